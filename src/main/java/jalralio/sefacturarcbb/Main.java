/*
 * Starts an embedded Felix framework whose system bundle runs FacturacbbActivator, then asks its
 * context for the LazyElement service and puts the component it builds into a frame that ends the
 * program on close.
 */
package jalralio.sefacturarcbb;

import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;

import jalralio.selemento.LazyElement;

// The host's part: starts Felix with this bundle's activator and shows the screen it registers.
public class Main {

	public static void main(final String[] args) throws Exception {
		final Felix felix = new Felix(Map.of("felix.systembundle.activators", List.of(new FacturacbbActivator())));
		felix.start();
		final BundleContext context = felix.getBundleContext();
		final JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// This relies on the activator having registered a LazyElement during start, and the
		// component is only built here, when it is asked for.
		frame.add(context.getService(context.getServiceReference(LazyElement.class)).getComponent());
		frame.pack();
		frame.setVisible(true);
	}
}
