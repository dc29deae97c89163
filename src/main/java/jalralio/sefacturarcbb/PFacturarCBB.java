/*
 * Keeps a chosen month and customer RFC, lists that customer's sales for the month that have no
 * folio yet, lets rows be dropped, proposes the next folio and stamps it on the rows left. Each
 * button method wraps its job in a closure over state and runs it through around, so anything
 * thrown becomes a dialog. The static *_aroundBody methods take the panel as a parameter and hold
 * each job's steps. Periodo and Cliente must come before Buscar, since the query binds periodo and
 * cliente, and both clear the table so rows found under the old criteria are never invoiced.
 */
package jalralio.sefacturarcbb;

import java.awt.FlowLayout;
import java.time.YearMonth;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.jdbi.v3.core.Handle;
import org.jdbi.v3.core.Jdbi;

// Turns a customer's sales of one month into an invoice with a CBB folio, as AspectJ weaves it.
public class PFacturarCBB extends JPanel {

	/**
	 * Handed to every closure: slot 0 is this panel and slot 1 stays null.
	 */
	final Object[] state = {this, null};
	/**
	 * One connection is opened when the panel is built and kept for its life. H2's INIT clause
	 * runs facturacbb.sql from the classpath on each connect, and the facturacbb.db property can
	 * replace the default file database in the working directory.
	 */
	final Handle handle = Jdbi.open(System.getProperty("facturacbb.db", "jdbc:h2:./facturacbb") + ";INIT=RUNSCRIPT FROM 'classpath:facturacbb.sql'");
	YearMonth periodo = YearMonth.now();
	/**
	 * Null until cliente accepts an RFC; a search before that binds null, and rfc = NULL matches
	 * no rows.
	 */
	String cliente;
	final JTextField mes = new JTextField(periodo.toString(), 6);
	final JTextField rfc = new JTextField(13);
	final JTextField folio = new JTextField(6);
	/**
	 * Column 0 holds the sale id that crearFactura writes the folio against.
	 */
	final DefaultTableModel modelo = new DefaultTableModel(new Object[] {"Venta", "Fecha", "Importe"}, 0);
	final JTable tabla = new JTable(modelo);

	public PFacturarCBB() {
		super(new FlowLayout());
		add(mes);
		boton("Periodo", this::periodo);
		add(rfc);
		boton("Cliente", this::cliente);
		boton("Buscar", this::buscar);
		add(new JScrollPane(tabla));
		boton("Remover", this::remover);
		add(folio);
		boton("Folio", this::folio);
		boton("Facturar", this::facturar);
	}

	void boton(final String texto, final Runnable accion) {
		final JButton boton = new JButton(texto);
		boton.addActionListener(e -> accion.run());
		add(boton);
	}

	void buscar() {
		around(new PFacturarCBB$AjcClosure1(state));
	}

	void periodo() {
		around(new PFacturarCBB$AjcClosure3(state));
	}

	void cliente() {
		around(new PFacturarCBB$AjcClosure5(state));
	}

	void remover() {
		around(new PFacturarCBB$AjcClosure7(state));
	}

	void facturar() {
		around(new PFacturarCBB$AjcClosure9(state));
	}

	void folio() {
		around(new PFacturarCBB$AjcClosure11(state));
	}

	/**
	 * Any Throwable from the closure, checked or not, is shown as a dialog with its message
	 * instead of reaching the event thread.
	 */
	private void around(final AroundClosure closure) {
		try {
			closure.run(null);
		} catch (final Throwable t) {
			JOptionPane.showMessageDialog(this, t.getMessage());
		}
	}

	/**
	 * Clears the table, then adds one row per sale of cliente with a null folio, dated from day 1
	 * to the month's last day (day 1 to day 30 in a 30-day month).
	 */
	static final void buscar_aroundBody0(final PFacturarCBB cbb, final JoinPoint jp) {
		cbb.modelo.setRowCount(0);
		cbb.handle.createQuery("SELECT id, fecha, importe FROM venta WHERE rfc = ? AND fecha BETWEEN ? AND ? AND folio IS NULL")
				.bind(0, cbb.cliente).bind(1, cbb.periodo.atDay(1)).bind(2, cbb.periodo.atEndOfMonth())
				.mapToMap().forEach(venta -> cbb.modelo.addRow(venta.values().toArray()));
	}

	static final void periodo_aroundBody2(final PFacturarCBB cbb, final JoinPoint jp) {
		// Text that is not a year-month in ISO form throws a parse exception here, and periodo
		// keeps its old value.
		cbb.periodo = YearMonth.parse(cbb.mes.getText());
		cbb.modelo.setRowCount(0);
	}

	static final void cliente_aroundBody4(final PFacturarCBB cbb, final JoinPoint jp) {
		// The RFC must be three or four uppercase letters or &, then six digits, then three
		// uppercase letters or digits. 'ABC010101AB1' passes and 'ABC01' fails, leaving cliente
		// unchanged.
		if (!cbb.rfc.getText().matches("[\\p{Lu}&]{3,4}\\d{6}[\\p{Lu}\\d]{3}")) {
			throw new IllegalArgumentException("RFC incorrecto");
		}
		cbb.cliente = cbb.rfc.getText();
		cbb.modelo.setRowCount(0);
	}

	static final void remover_aroundBody6(final PFacturarCBB cbb, final JoinPoint jp) {
		final int[] filas = cbb.tabla.getSelectedRows();
		// Rows are removed from the highest selected index down, so each removal leaves the
		// indexes still to remove in place.
		for (int i = filas.length - 1; i >= 0; i--) {
			cbb.modelo.removeRow(filas[i]);
		}
	}

	static final void facturar_aroundBody8(final PFacturarCBB cbb, final JoinPoint jp) {
		// The empty check runs on the event thread, before any background work starts.
		if (cbb.modelo.getRowCount() == 0) {
			throw new IllegalStateException("No hay ventas que facturar");
		}
		new CrearFacturaWorker(cbb).execute(cbb);
	}

	static final void folio_aroundBody10(final PFacturarCBB cbb, final JoinPoint jp) {
		// Proposes one more than the highest stored folio, or 1 when no sale has one; it only
		// fills the field, which can still be edited before Facturar.
		cbb.folio.setText(cbb.handle.createQuery("SELECT COALESCE(MAX(folio), 0) + 1 FROM venta").mapTo(String.class).one());
	}

	/**
	 * Writes the folio field's text to every sale still listed, one UPDATE per row, then empties
	 * the table. Removed rows keep a null folio and show up again on the next search.
	 */
	void crearFactura() {
		for (int i = 0; i < modelo.getRowCount(); i++) {
			handle.execute("UPDATE venta SET folio = ? WHERE id = ?", folio.getText(), modelo.getValueAt(i, 0));
		}
		modelo.setRowCount(0);
	}
}
