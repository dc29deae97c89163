/*
 * Publishes a JComponent class as a LazyElement service with no properties.
 */
package jalralio.selemento;

import javax.swing.JComponent;

import org.osgi.framework.BundleContext;

// An OSGi service that holds a screen's class and builds the screen only when it is asked for.
public class LazyElement {

	final Class<? extends JComponent> type;

	LazyElement(final Class<? extends JComponent> type) {
		this.type = type;
	}

	public static void registerService(final BundleContext context, final Class<? extends JComponent> type) {
		context.registerService(LazyElement.class, new LazyElement(type), null);
	}

	public JComponent getComponent() throws Exception {
		// Every call builds a new instance, and a class without a public no-argument constructor
		// fails here.
		return type.getConstructor().newInstance();
	}
}
