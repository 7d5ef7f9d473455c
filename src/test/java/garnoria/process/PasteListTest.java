package garnoria.process;

import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dormedor.TUtil;
import com.dormedor.editor.StyledText;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.twrapper.TAutoShapeWrapper;

/**
 * Insert > Name > Paste > Paste List in a workbook that also holds a name which is not defined
 * (used by a formula only), as the dialog's Paste List button runs it.
 */
public class PasteListTest {

	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		wa = JobDriver.start();
	}

	private static void select(int sci, int sri, int eci, int eri) {
		wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, wa.getX(sci) + 2,
			wa.getY(sri) + 2, 1, false, MouseEvent.BUTTON1));
		wa.mouseDragged(new MouseEvent(wa, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, wa.getX(eci) + 2,
			wa.getY(eri) + 2, 1, false, MouseEvent.BUTTON1));
		wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, wa.getX(eci) + 2, wa.getY(eri) + 2, 1, false,
			MouseEvent.BUTTON1));
	}

	/** the list starts on the selected row, with no blank row for the undefined name "aa" */
	@Test
	public void undefinedNameTakesNoRow() throws Exception {
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("5", false, false, sheet.createCell(1, 2));
				sheet.setCell("=aa+1", false, false, sheet.createCell(1, 1));
				select(1, 2, 1, 2);
				GarnoRia.getWorkBook().names.setName("beta");

				select(3, 1, 3, 1);
				InsertProcessor.pasteNameList(true);
				assertEquals("beta", text(3, 1));
				assertEquals("=Sheet1!$A$2", text(4, 1));

				select(6, 1, 7, 3);
				InsertProcessor.pasteNameList(true);
				assertEquals("beta", text(6, 1));
				assertEquals("=Sheet1!$A$2", text(7, 1));
			}
		});
	}

	/** a text paste that records no undo action still writes its values */
	@Test
	public void textPasteWithoutUndoActionWritesTheCells() throws Exception {
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				select(2, 5, 2, 5);
				ClipboardProcessor.clipBoardObjectType = ClipboardProcessor.STRING;
				ClipboardProcessor.clipBoardObject = "x\ty\n";
				ClipboardProcessor.pasteFromClipboard(false);
				assertEquals("x", text(2, 5));
				assertEquals("y", text(3, 5));
			}
		});
	}

	/** a shape copied together with a shown comment in another running copy pastes here alone */
	@Test
	public void shapeCopiedWithACommentPastesWithoutIt() throws Exception {
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				select(2, 8, 2, 8);
				InsertProcessor.insertComment(false, new StyledText("note"));
				wa.tObjects.stopEditing();
				Sheet sheet = GarnoRia.getCurrentSheet();
				Vector list = new Vector();
				list.add(sheet.getCell(2, 8).getComment());
				TObjectWrapper box = new TAutoShapeWrapper(TObjects.createTAutoShape(1200));
				box.setTObject(10, 10, 50, 30);
				sheet.getTObjectList().addTObject(box);
				list.add(box);
				wa.tObjects.setUpCellPositionInfoes(list);
				wa.tObjects.actionCopy(list);
				int size = sheet.getTObjectList().size();
				ClipboardProcessor.clipBoardObject = "CALC*another copy*1*" + TUtil.getTempPath();
				EditProcessor.pasteFromOtherApp();
				assertEquals(size + 1, sheet.getTObjectList().size());
				assertTrue(sheet.getTObjectList().get(size) instanceof TAutoShapeWrapper);
			}
		});
	}
}
