package garnoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.process.FormatProcessor;

/**
 * Select All Sheets from the sheet-tab popup, with a sheet hidden: the visible sheets make a
 * group.
 */
public class SelectAllSheetsTest {

	private static SheetTabsPanel tabs;

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tabs = GarnoRia.getGarnoRia().workView.view.sheetTabsPanel;
			}
		});
	}

	@Test
	public void selectAllSheetsGroupsTheVisibleSheetsWhenASheetIsHidden() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				WorkBook book = GarnoRia.getWorkBook();
				// Sheet2 clicked and hidden through Format > Sheet > Hide
				tabs.getTabsPanel().select(1);
				FormatProcessor.hideSheet();
				assertTrue(book.getSheet(1).getIsHidden());
				assertEquals(book.getSheet(2), GarnoRia.getCurrentSheet());
				tabs.selectAll.doClick();
				assertTrue(book.getSheet(0).isSelected());
				assertFalse(book.getSheet(1).isSelected());
				assertTrue(book.getSheet(2).isSelected());
				assertEquals(2, GarnoRia.getSelectedSheets().getSize());
				assertTrue(GarnoRia.frame.getTitle(), GarnoRia.frame.getTitle().contains("[Group]"));
				// with every visible sheet selected, clicking Sheet1's tab leaves Sheet1 alone
				tabs.getTabsPanel().select(0);
				assertEquals(1, GarnoRia.getSelectedSheets().getSize());
				assertFalse(GarnoRia.frame.getTitle(), GarnoRia.frame.getTitle().contains("[Group]"));
			}
		});
	}
}
