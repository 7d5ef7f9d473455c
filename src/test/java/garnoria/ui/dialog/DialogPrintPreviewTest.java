/*
 * Starts the program if needed, then builds the current sheet's pages and a DialogPrintPreview on
 * the event thread. It polls until the dialog shows, then checks that its content pane holds only
 * a PrintPreviewPanel.
 */
package garnoria.ui.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.PrintPreviewPanel;

/**
 * The print preview dialog shows the preview panel of the current sheet's pages.
 */
public class DialogPrintPreviewTest {

	@Test
	public void dialogHoldsThePreview() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// the sheet's pages, as File ▸ Print Preview makes them
				GarnoRia.getCurrentSheet().createPages();
				// Construction alone must show the dialog; nothing else here makes it visible.
				new DialogPrintPreview();
			}
		});
		DialogPrintPreview dialog = null;
		for (int i = 0; i < 100 && dialog == null; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof DialogPrintPreview && w.isShowing()) dialog = (DialogPrintPreview) w;
			}
			Thread.sleep(50);
		}
		assertNotNull(dialog);
		final DialogPrintPreview shown = dialog;
		// The check is stored and asserted on the test thread after dispose, so the dialog is
		// closed even when the check fails.
		final boolean[] holds = new boolean[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				holds[0] = shown.getContentPane().getComponentCount() == 1
					&& shown.getContentPane().getComponent(0) instanceof PrintPreviewPanel;
				shown.dispose();
			}
		});
		assertTrue(holds[0]);
	}
}
