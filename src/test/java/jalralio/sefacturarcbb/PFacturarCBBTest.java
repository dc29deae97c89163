/*
 * Starts the whole program on an in-memory H2 database, seeds four sales and takes the panel
 * through bad input, search, removal, folio and invoicing.
 */
package jalralio.sefacturarcbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import javax.swing.JFrame;

import org.junit.Test;

// Runs the six jobs on the screen that Main shows.
public class PFacturarCBBTest {

	@Test
	public void factura() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, and the
		// property must be set before Main builds the panel.
		System.setProperty("facturacbb.db", "jdbc:h2:mem:t;DB_CLOSE_DELAY=-1");
		Main.main(null);
		final PFacturarCBB cbb = (PFacturarCBB) ((JFrame) JFrame.getFrames()[0]).getContentPane().getComponent(0);
		cbb.handle.execute("INSERT INTO venta (id, rfc, fecha) VALUES (1, 'ABC010101AB1', '2026-11-03'), (2, 'ABC010101AB1', '2026-11-20'),"
				+ " (3, 'ABC010101AB1', '2026-10-20'), (4, 'XYZ010101AB1', '2026-11-05')");
		cbb.rfc.setText("ABC01");
		// The body methods are called directly so their exceptions reach assertThrows rather than
		// around's dialog.
		assertThrows(IllegalArgumentException.class, () -> PFacturarCBB.cliente_aroundBody4(cbb, null));
		assertThrows(IllegalStateException.class, () -> PFacturarCBB.facturar_aroundBody8(cbb, null));
		cbb.mes.setText("2026-11");
		cbb.periodo();
		cbb.rfc.setText("ABC010101AB1");
		cbb.cliente();
		cbb.buscar();
		// Only sales 1 and 2 match, since sale 3 is in another month and sale 4 has another RFC.
		// Row 1 is sale 2, so sale 1 is left to invoice.
		cbb.tabla.setRowSelectionInterval(1, 1);
		cbb.remover();
		cbb.folio();
		cbb.facturar();
		// Polls up to 100 times at 50 ms, about 5 s, until the table is empty.
		for (int i = 0; i < 100 && cbb.modelo.getRowCount() > 0; i++) {
			Thread.sleep(50);
		}
		cbb.folio();
		// Sale 1 now has folio 1, so the next proposal is 2, and the search finds only the removed
		// sale 2.
		assertEquals("2", cbb.folio.getText());
		cbb.buscar();
		assertEquals(1, cbb.modelo.getRowCount());
		assertEquals(2, cbb.modelo.getValueAt(0, 0));
	}
}
