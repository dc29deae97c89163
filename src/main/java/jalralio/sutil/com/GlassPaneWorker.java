/*
 * execute(Component) shows the wait cursor on the component's glass pane, then starts the worker.
 * done hides the pane again and reports a failed task's cause in a dialog.
 */
package jalralio.sutil.com;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

// Works off the event thread while the glass pane of a component's window shows the wait cursor.
public abstract class GlassPaneWorker extends SwingWorker<Object, Object> {

	Component glassPane;

	public void execute(final Component c) {
		glassPane = SwingUtilities.getRootPane(c).getGlassPane();
		glassPane.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		glassPane.setVisible(true);
		execute();
	}

	@Override
	protected void done() {
		glassPane.setVisible(false);
		try {
			get();
		} catch (final Exception e) {
			JOptionPane.showMessageDialog(glassPane, e.getCause().getMessage());
		}
	}
}
