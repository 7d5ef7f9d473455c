package garnoria.process;

import static garnoria.process.JobDriver.edt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

import com.dormedor.clipboard.MultiDataSelection;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import garnoria.Cell;
import garnoria.ClipSelection;
import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.process.JobDriver.Job;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.twrapper.Comment;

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

	/**
	 * a comment on B8: a copy of D2 puts the program's flavour, a copy of A7:C9 leaves the comment
	 * where it is and pastes it at E10, and a copy of the comment itself leaves it too
	 */
	@Test
	public void copyOnASheetWithACommentPutsTheProgramsFlavourAndPastesTheComment() throws Exception {
		wa = JobDriver.start();
		edt(new Job() {
			public void run() throws Exception {
				click(2, 8);
				InsertProcessor.insertComment(true);
				Comment comment = GarnoRia.getCurrentSheet().getCell(2, 8).getComment();
				String at = comment.getX() + "," + comment.getY();
				click(4, 2);
				Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
				clipboard.setContents(new StringSelection(""), null);
				EditProcessor.editCopy();
				assertTrue(clipboard.isDataFlavorAvailable(MultiDataSelection.dormedorFlavor));
				select(1, 7, 3, 9);
				EditProcessor.editCopy();
				assertEquals(at, comment.getX() + "," + comment.getY());
				click(5, 10);
				EditProcessor.paste();
				Cell cell = GarnoRia.getCurrentSheet().getCell(6, 11);
				assertTrue(cell != null && cell.isComment());
				wa.tObjects.tObjectList.selectedTObjects.add(comment);
				EditProcessor.editCopy();
				assertEquals(at, comment.getX() + "," + comment.getY());
				wa.tObjects.tObjectList.selectedTObjects.removeAllElements();
			}
		});
	}

	/**
	 * a copy of B19:D22 over a value, a comment on C19 and a shape, pasted at H30 as another program
	 * window reads it, puts the value at H30 and the shape as far from H30
	 */
	@Test
	public void aCopyOfCellsPastesTheShapeAtItsPlaceFromTheirCorner() throws Exception {
		wa = JobDriver.start();
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("7", false, false, sheet.createCell(2, 19));
				click(3, 19);
				InsertProcessor.insertComment(true);
				wa.tObjects.actionInsertAutoShape(1200);
				int x = wa.getX(3) + 5, y = wa.getY(20) + 5;
				wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
				wa.mouseDragged(new MouseEvent(wa, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x + 50, y + 30, 1, false, MouseEvent.BUTTON1));
				wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, x + 50, y + 30, 1, false, MouseEvent.BUTTON1));
				TObjectWrapper shape = wa.tObjects.tObjectList.selectedTObjects.getTObject(0);
				click(12, 2);
				select(2, 19, 4, 22);
				EditProcessor.editCopy();
				ClipSelection.clearSelection();
				click(8, 30);
				EditProcessor.paste();
				assertEquals("7", JobDriver.text(8, 30));
				TObjectWrapper pasted = sheet.getTObjectList().getTObject(sheet.getTObjectList().size() - 1);
				assertEquals((shape.getX() - sheet.columns.getX(2)) + "," + (shape.getY() - sheet.rows.getY(19)),
					(pasted.getX() - sheet.columns.getX(8)) + "," + (pasted.getY() - sheet.rows.getY(30)));
			}
		});
	}
}
