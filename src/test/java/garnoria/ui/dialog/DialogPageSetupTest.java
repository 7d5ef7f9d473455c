/*
 * Opens Page Setup on a fresh workbook through an invokeLater call, polls the open windows for the
 * dialog, sets landscape and in-place comments, presses OK and reads the sheet's ExtendPageFormat
 * back. The second test builds the sheet tab alone and checks that its three print check boxes sit
 * clear of the comments label and combo box.
 */
package garnoria.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.awt.Window;
import java.awt.print.PageFormat;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.ExtendPageFormat;
import garnoria.GarnoRia;
import garnoria.process.FileProcessor;

/**
 * File ▸ Page Setup: OK applies the tabs to the sheet's page format and keeps the margins it was
 * shown with.
 */
public class DialogPageSetupTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	@Test
	public void okAppliesOrientationAndCommentsAndKeepsMargins() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				FileProcessor.pageSetup(false);
			}
		});
		DialogPageSetup dialog = null;
		// Up to 100 polls 50 ms apart; the loop stops on the check after the dialog is found, so
		// one extra sleep still happens.
		for (int i = 0; i < 100 && dialog == null; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof DialogPageSetup && w.isShowing()) dialog = (DialogPageSetup) w;
			}
			Thread.sleep(50);
		}
		assertNotNull(dialog);
		final DialogPageSetup shown = dialog;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				shown.pageTab.radioBtnLandscape.doClick();
				// The combo index is used directly as the location code, so its entries must stay
				// in the order of the PRINT_LOCATION constants.
				shown.sheetTab.comboBoxComments.setSelectedIndex(ExtendPageFormat.PRINT_LOCATION_IN_PLACE);
				shown.okBtn.doClick();
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ExtendPageFormat format = GarnoRia.getCurrentSheet().pageFormat;
				assertEquals(PageFormat.LANDSCAPE, format.getOrientation());
				assertEquals(ExtendPageFormat.PRINT_LOCATION_IN_PLACE, format.getPrintCommentsLocation());
				// The test never touches the margins, so after fileNew they must still hold the
				// default values.
				assertEquals(ExtendPageFormat.DEFAULT_TOP_MARGIN, format.getTopMargin());
				assertEquals(ExtendPageFormat.DEFAULT_HEADER_MARGIN, format.getHeaderMargin());
				assertEquals(ExtendPageFormat.DEFAULT_FOOTER_MARGIN, format.getFooterMargin());
				GarnoRia.getWorkBook().setModifed(false);
				// Leaves a new workbook, not the landscape one, for the other tests sharing the
				// same running program.
				FileProcessor.fileNew();
			}
		});
	}

	@Test
	public void sheetTabShowsPrintCheckBoxesClearOfComments() {
		DialogPageSetupSheetTab tab = new DialogPageSetupSheetTab(null);
		for (JCheckBox box : new JCheckBox[] { tab.checkBoxBlackAndWhite, tab.checkBoxDraftQuality, tab.checkBoxRowAndColumn }) {
			// A shared parent means all these bounds are in one coordinate space, so the overlap
			// checks compare like with like.
			assertSame(tab, box.getParent());
			assertFalse(box.getBounds().intersects(tab.commentsLabel.getBounds()));
			assertFalse(box.getBounds().intersects(tab.comboBoxComments.getBounds()));
		}
	}
}
