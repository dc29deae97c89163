/*
 * Wraps invoice creation as a GlassPaneWorker task: doInBackground calls the owner's crearFactura
 * and returns null.
 */
package jalralio.sefacturarcbb;

import jalralio.sutil.com.GlassPaneWorker;

class CrearFacturaWorker extends GlassPaneWorker{

	final PFacturarCBB owner;

	CrearFacturaWorker(final PFacturarCBB cbb) {
		owner = cbb;
	}

	@Override
	protected Object doInBackground() throws Exception {
		owner.crearFactura();
		return null;
	}
}
