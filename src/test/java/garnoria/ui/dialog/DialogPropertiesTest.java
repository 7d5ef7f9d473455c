/*
 * Opens the properties dialog with invokeLater, polls until it shows, and fills title, author and
 * comments on the summary tab. It then presses OK and reads the workbook's Property back on the
 * event thread.
 */
package garnoria.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Property;
import garnoria.process.FileProcessor;

/**
 * File ▸ Properties: what the summary tab holds when OK is pressed becomes the workbook's.
 */
public class DialogPropertiesTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	@Test
	public void okStoresTheSummary() throws Exception {
		// invokeLater, not invokeAndWait, keeps the test thread free to find the dialog while
		// changeProperty is running.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				FileProcessor.changeProperty();
			}
		});
		DialogProperties dialog = null;
		for (int i = 0; i < 100 && dialog == null; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof DialogProperties && w.isShowing()) dialog = (DialogProperties) w;
			}
			Thread.sleep(50);
		}
		assertNotNull(dialog);
		final DialogProperties shown = dialog;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				shown.tabSummary.txTitle.setText("Budget");
				shown.tabSummary.txAuthor.setText("Kim");
				shown.tabSummary.txComments.setText("draft");
				shown.btnOK.doClick();
			}
		});
		// This task queues behind the events of the OK click, so the check sees their result.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Property property = GarnoRia.getWorkBook().property;
				assertEquals("Budget", property.getTitle());
				assertEquals("Kim", property.getAuthor());
				assertEquals("draft", property.getComments());
			}
		});
	}
}
