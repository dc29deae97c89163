/*
 * OSGi bundle activator. On start it registers the PFacturarCBB class with this bundle's context
 * through LazyElement.registerService. Stop is empty and releases nothing itself.
 */
package jalralio.sefacturarcbb;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import jalralio.selemento.LazyElement;

public class FacturacbbActivator implements BundleActivator{

	@Override
	public void start(final BundleContext context) throws Exception {
		LazyElement.registerService(context, PFacturarCBB.class);
	}

	@Override
	public void stop(final BundleContext context) throws Exception {}

}
