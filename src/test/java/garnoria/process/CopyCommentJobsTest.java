package garnoria.process;

import static garnoria.process.JobDriver.edt;

import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

import com.dormedor.clipboard.MultiDataSelection;

import garnoria.Cell;
import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.process.JobDriver.Job;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Edit ▸ Copy on a sheet that holds a comment.
 */
public class CopyCommentJobsTest {

	private static WorkArea wa;

	private static void click(int ci, int ri) {
		int x = wa.getX(ci) + 2, y = wa.getY(ri) + 2;
		wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
		wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	private static void select(int sci, int sri, int eci, int eri) {
		Sheet sheet = GarnoRia.getCurrentSheet();
		sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, sci, sri, eci, eri)));
	}

	/** a comment on B8: a copy of D2 puts the program's flavour, and a copy of A7:C9 pastes the comment at E10 */
	@Test
	public void copyOnASheetWithACommentPutsTheProgramsFlavourAndPastesTheComment() throws Exception {
		wa = JobDriver.start();
		edt(new Job() {
			public void run() throws Exception {
				click(2, 8);
				InsertProcessor.insertComment(true);
				click(4, 2);
				Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
				clipboard.setContents(new StringSelection(""), null);
				EditProcessor.editCopy();
				assertTrue(clipboard.isDataFlavorAvailable(MultiDataSelection.dormedorFlavor));
				select(1, 7, 3, 9);
				EditProcessor.editCopy();
				click(5, 10);
				EditProcessor.paste();
				Cell cell = GarnoRia.getCurrentSheet().getCell(6, 11);
				assertTrue(cell != null && cell.isComment());
			}
		});
	}
}
