/*
 * Runs Insert, Format, Formatting toolbar and Drawing align actions in the running program and
 * checks the cells, formats, sheets and shapes they leave. startProgram launches the program only
 * when no frame exists, then reads the work area on the event thread. home runs before each test
 * to stop any cell edit and move to A1. Processor calls run inside Jobs given to edt, and their
 * dialogs are got from open and answered by press. Results are read back through text, format and
 * shown. All tests share one workbook.
 */
package garnoria.process;

import static garnoria.process.JobDriver.all;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;
import static garnoria.process.JobDriver.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dormedor.component.SICInputList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.toolbar.ToolBarDrawing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import garnoria.process.JobDriver.Job;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.Cell;
import garnoria.ClipSelection;
import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.Style;
import garnoria.WorkArea;
import garnoria.WorkBook;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.Formats;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.ui.AutoCellFormatPreviewPanel;
import garnoria.ui.dialog.DialogAutoCellFormat;
import garnoria.ui.dialog.DialogFormatCellsFontTab;
import garnoria.ui.dialog.DialogFormatCellsNumberTab;
import garnoria.ui.dialog.ReferenceField;
import garnoria.ui.popup.EditorPopup;
import garnoria.ui.popup.GarnoRiaPopup;
import garnoria.ui.toolbar.ToolBarFormat;

/**
 * The Insert and Format menu jobs, the Formatting toolbar and the Drawing toolbar's Align, run in
 * the started program the way the menus run them: the processor call on the event thread, its
 * dialog answered by pressing its buttons.
 */
public class InsertFormatJobsTest {

	/**
	 * Set once on the event thread by startProgram and used by every test for mouse events, cell
	 * positions, editors and drawn shapes.
	 */
	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		// The program is started only when no frame exists, so a run after other test classes in
		// the same JVM reuses the program already open.
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		// invokeAndWait reads the work area on the event thread and returns only after wa is set.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
			}
		});
	}

	@Before
	public void home() throws Exception {
		edt(new Job() {
			public void run() {
				// Any edit left open by an earlier test is stopped before the move to A1.
				wa.expressionEditors.stopCellEditing(false);
				wa.moveToWorkArea(1, 1);
			}
		});
	}

	private static Component first(Component c, Class type) {
		// Returns the first component of the given type under c. The get(0) throws when there is
		// none.
		return (Component) all(c, type, new ArrayList()).get(0);
	}

	private static void press(Component c, String text) throws Exception {
		// A button matches by its label or its tooltip, so toolbar buttons known only by tooltip
		// can be pressed too.
		List buttons = all(c, AbstractButton.class, new ArrayList());
		for (int i = 0; i < buttons.size(); i++) {
			final AbstractButton b = (AbstractButton) buttons.get(i);
			if (text.equals(b.getText()) || text.equals(b.getToolTipText())) {
				// The click is posted with invokeLater instead of being run here, because a click
				// that opens a modal dialog would not return until that dialog closed. The 400 ms
				// sleep gives the click time to take effect.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						b.doClick();
					}
				});
				Thread.sleep(400);
				return;
			}
		}
		// When no button matches, the test fails and reports the label it looked for.
		throw new AssertionError("no button " + text);
	}

	private static void put(int ci, int ri, String text) throws Exception {
		Sheet sheet = GarnoRia.getCurrentSheet();
		sheet.setCell(text, false, false, sheet.createCell(ci, ri));
	}

	private static CellFormat format(int ci, int ri) {
		return GarnoRia.getCurrentSheet().getFormatParts().getCellFormat(ci, ri);
	}

	private static String shown(int ci, int ri) {
		// The cell's value is passed through its own number format to give the displayed text,
		// such as "1,235" or "26%".
		return Formats.applyFormat(format(ci, ri).getFormat(), GarnoRia.getCurrentSheet().getCell(ci, ri).getValue())
				.getText();
	}

	/** A mouse click on a cell, as the user selects it. */
	private static void select(final int ci, final int ri) throws Exception {
		edt(new Job() {
			public void run() {
				// The point is the middle of the cell, so the click lands inside it whatever its
				// width and height.
				int x = wa.getX(ci) + wa.getWidth(ci) / 2;
				int y = wa.getY(ri) + wa.getHeight(ri) / 2;
				wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1,
					false, MouseEvent.BUTTON1));
				wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y,
					1, false, MouseEvent.BUTTON1));
			}
		});
	}

	private static void select(int sci, int sri, int eci, int eri) {
		Sheet sheet = GarnoRia.getCurrentSheet();
		// This overload sets the selection directly, without mouse events, and is called from
		// inside Jobs.
		sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, sci, sri, eci, eri)));
	}

	@Test
	public void insertRowsColumnsAndCellsMoveContentAndFormulas() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				put(1, 2, "a1");
				put(1, 3, "a2");
				put(1, 4, "=A2");
				// Starting point: A2 holds a1, A3 holds a2, and A4 holds =A2. A row inserted at
				// row 3 moves a2 to A4 and the formula to A5. A column inserted at A then moves
				// them to B4 and B5, and the reference becomes B2.
				select(1, 3, 1, 3);
				InsertProcessor.insertRows();
				select(1, 2, 1, 2);
				InsertProcessor.insertColumns();
			}
		});
		assertEquals("a2", text(2, 4));
		assertEquals("B2", GarnoRia.getCurrentSheet().getCell(2, 5).getExpression().toString());
		// Insert Cells at B2 with Shift cells right moves a1 from B2 to C2 and leaves B2 empty.
		// The reference in B5 becomes C2.
		select(2, 2);
		JDialog dialog = open(new Job() {
			public void run() {
				InsertProcessor.insertCells();
			}
		});
		press(dialog, "Shift cells right");
		press(dialog, "OK");
		assertEquals("a1", text(3, 2));
		assertEquals(null, text(2, 2));
		assertEquals("C2", GarnoRia.getCurrentSheet().getCell(2, 5).getExpression().toString());
	}

	@Test
	public void insertCellsOffersEntireRowAgainAfterInsertCopiedCells() throws Exception {
		// After A40:B40 is copied, Insert offers the copied cells. Once that is cancelled and
		// ClipSelection is cleared, plain Insert Cells must show the Entire row choice again.
		select(1, 40, 2, 40);
		edt(new Job() {
			public void run() {
				EditProcessor.editCopy();
			}
		});
		select(1, 42);
		press(open(new Job() {
			public void run() {
				InsertProcessor.insertPasteCells();
			}
		}), "cancel");
		edt(new Job() {
			public void run() {
				ClipSelection.clear();
			}
		});
		JDialog dialog = open(new Job() {
			public void run() {
				InsertProcessor.insertCells();
			}
		});
		// isShowing is read before cancel closes the dialog. The assertion comes afterwards, so
		// the dialog is closed even if it fails.
		boolean shown = JobDriver.button(dialog, "Entire row").isShowing();
		press(dialog, "cancel");
		assertTrue(shown);
	}

	@Test
	public void insertCopiedCellsRightOfTheCopyInsertsTheCopy() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				put(1, 36, "a");
				put(2, 36, "b");
				// Only A36, holding "a", is copied. Inserting it at C36 with Shift cells right
				// puts "a" in C36 and leaves "b" in B36.
				select(1, 36, 1, 36);
				EditProcessor.editCopy();
			}
		});
		select(3, 36);
		JDialog dialog = open(new Job() {
			public void run() {
				InsertProcessor.insertPasteCells();
			}
		});
		press(dialog, "Shift cells right");
		press(dialog, "OK");
		assertEquals("a", text(3, 36));
		assertEquals("b", text(2, 36));
	}

	@Test
	public void insertWorksheetPutsANewSheetBeforeTheCurrentOne() throws Exception {
		// The size and name are read before the insert. The previous current sheet must then sit
		// one index after the new current sheet.
		final int size = GarnoRia.getWorkBook().getSize();
		final String current = GarnoRia.getCurrentSheet().getName();
		edt(new Job() {
			public void run() {
				InsertProcessor.insertSheet();
			}
		});
		assertEquals(size + 1, GarnoRia.getWorkBook().getSize());
		int index = GarnoRia.getWorkBook().getCurrentIndex();
		assertEquals(current, GarnoRia.getWorkBook().getSheet(index + 1).getName());
	}

	@Test
	public void definedNameIsUsedByFormulasAndApplied() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				put(5, 2, "10");
				put(5, 3, "20");
				put(6, 2, "=SUM($E$2:$E$3)");
				// With E2:E3 selected, the Define Name dialog's first field must hold
				// =Sheet!$E$2:$E$3 for the current sheet. The second field takes the name "pair".
				select(5, 2, 5, 3);
			}
		});
		JDialog define = open(new Job() {
			public void run() {
				InsertProcessor.nameDefine();
			}
		});
		List fields = all(define, JTextComponent.class, new ArrayList());
		assertEquals("=" + GarnoRia.getCurrentSheet().getName() + "!$E$2:$E$3",
			((JTextComponent) fields.get(0)).getText());
		((JTextComponent) fields.get(1)).setText("pair");
		press(define, "Ok");
		edt(new Job() {
			public void run() throws Exception {
				put(7, 2, "=SUM(pair)");
				select(6, 2, 6, 2);
			}
		});
		// =SUM(pair) in G2 must give 10 + 20 = 30.
		assertEquals("30", text(7, 2));
		// Apply Names with F2 selected and the first listed name chosen must rewrite F2's
		// SUM($E$2:$E$3) as SUM(pair).
		final JDialog apply = open(new Job() {
			public void run() {
				InsertProcessor.nameApply();
			}
		});
		edt(new Job() {
			public void run() {
				((JList) first(apply, JList.class)).setSelectedIndex(0);
			}
		});
		press(apply, "OK");
		assertEquals("SUM(pair)", GarnoRia.getCurrentSheet().getCell(6, 2).getExpression().toString());
	}

	@Test
	public void functionWizardBuildsTheFormulaFromItsFields() throws Exception {
		select(8, 5);
		final JDialog chooser = open(new Job() {
			public void run() {
				InsertProcessor.insertFunction();
			}
		});
		final List lists = all(chooser, JList.class, new ArrayList());
		// The first list gets index 1 and the second list gets SUM. The OK press then opens the
		// wizard, which open returns after an empty Job.
		edt(new Job() {
			public void run() {
				((JList) lists.get(0)).setSelectedIndex(1);
				((JList) lists.get(1)).setSelectedValue("SUM", true);
			}
		});
		press(chooser, "OK");
		final JDialog wizard = open(new Job() {
			public void run() {
			}
		});
		// The first two ReferenceFields take the arguments 1 and 2, so H5 must hold SUM(1,2) and
		// show 3.
		final List fields = all(wizard, ReferenceField.class, new ArrayList());
		edt(new Job() {
			public void run() {
				((ReferenceField) fields.get(0)).setText("1");
				((ReferenceField) fields.get(1)).setText("2");
			}
		});
		press(wizard, "OK");
		assertEquals("3", text(8, 5));
		assertEquals("SUM(1,2)", GarnoRia.getCurrentSheet().getCell(8, 5).getExpression().toString());
	}

	@Test
	public void commentIsTypedHiddenAfterLeavingAndDeleted() throws Exception {
		select(2, 10);
		edt(new Job() {
			public void run() {
				// The two characters are sent as KEY_TYPED events to the ise component straight
				// after insertComment(true).
				InsertProcessor.insertComment(true);
				for (char ch : "Hi".toCharArray())
					wa.expressionEditors.ise.dispatchEvent(new KeyEvent(wa.expressionEditors.ise, KeyEvent.KEY_TYPED, 0,
						0, KeyEvent.VK_UNDEFINED, ch));
			}
		});
		// Selecting D12 leaves B10. The comment must then hold "Hi" and stay hidden until
		// showComment.
		select(4, 12);
		Cell cell = GarnoRia.getCurrentSheet().getCell(2, 10);
		assertEquals("Hi", cell.getComment().getStyledText().toString());
		assertFalse(cell.getComment().isVisible());
		select(2, 10);
		edt(new Job() {
			public void run() {
				InsertProcessor.showComment();
			}
		});
		assertTrue(cell.getComment().isVisible());
		edt(new Job() {
			public void run() {
				InsertProcessor.deleteComment(true);
			}
		});
		assertFalse(cell.isComment());
	}

	@Test
	public void formatCellsOpensTitledOnTheCellFontAndAppliesANumberFormat() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				// B14 holds 1234.5678. With category Number and the 1000 separator chosen, the
				// shown text must be "1,235", rounded to no decimals.
				put(2, 14, "1234.5678");
			}
		});
		select(2, 14);
		final JDialog dialog = open(new Job() {
			public void run() {
				FormatProcessor.formatCells();
			}
		});
		JTabbedPane tabs = (JTabbedPane) first(dialog, JTabbedPane.class);
		assertEquals("Number", tabs.getTitleAt(0));
		assertEquals("Font", tabs.getTitleAt(2));
		// The Font tab's third SICInputList holds the size. Its text must equal the cell's font
		// size as an integer, which shows the dialog opened on the cell's font.
		SICInputList size = (SICInputList) all(first(dialog, DialogFormatCellsFontTab.class), SICInputList.class,
			new ArrayList()).get(2);
		assertEquals(String.valueOf((int) format(2, 14).getFontSize()),
			((JTextComponent) first(size, JTextComponent.class)).getText());
		final List lists = all(first(dialog, DialogFormatCellsNumberTab.class), JList.class, new ArrayList());
		edt(new Job() {
			public void run() {
				((JList) lists.get(lists.size() - 1)).setSelectedIndex(1); // category Number
			}
		});
		press(dialog, "Use 1000 Separator (,)");
		press(dialog, "OK");
		assertEquals("1,235", shown(2, 14));
	}

	@Test
	public void autoFormatAppliesThePreviewClicked() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				// These values form a table F15:G17 with F15 empty. G16 is selected before
				// AutoFormat runs.
				put(7, 15, "Q1");
				put(6, 16, "East");
				put(7, 16, "5");
				put(6, 17, "West");
				put(7, 17, "3");
			}
		});
		select(7, 16);
		final DialogAutoCellFormat dialog = (DialogAutoCellFormat) open(new Job() {
			public void run() {
				FormatProcessor.applyAutoCellFormat();
			}
		});
		// The fourth preview panel is chosen. The point 10,10 is converted to dialog coordinates
		// because the press is sent to the dialog's own mousePressed.
		final AutoCellFormatPreviewPanel preview = (AutoCellFormatPreviewPanel) all(dialog,
			AutoCellFormatPreviewPanel.class, new ArrayList()).get(3);
		edt(new Job() {
			public void run() {
				Point p = SwingUtilities.convertPoint(preview, 10, 10, dialog);
				dialog.mousePressed(new MouseEvent(dialog, MouseEvent.MOUSE_PRESSED, 0, 0, p.x, p.y, 1, false));
			}
		});
		assertEquals(preview.getAutoCellFormat().getName(), dialog.getSelectedAutoCellFormat().getName());
		press(dialog, "Ok");
		// Position 0,0 of the preview's format, the table corner, must give F15 the same back
		// colour.
		CellFormat corner = preview.getAutoCellFormat(preview.getAutoCellFormat(), 0, 0);
		assertEquals(corner.getBackColor(), format(6, 15).getBackColor());
	}

	@Test
	public void autoFormatClosedByItsWindowAfterAnOkAppliesNothing() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				// Two tables are written: F29:G30 and F32:G33. The first is formatted with Ok.
				// F32's format is recorded afterwards and must be unchanged once the second dialog
				// is closed through its window.
				put(7, 29, "Q1");
				put(6, 30, "East");
				put(7, 30, "5");
				put(7, 32, "Q2");
				put(6, 33, "West");
				put(7, 33, "3");
			}
		});
		Job autoFormat = new Job() {
			public void run() {
				FormatProcessor.applyAutoCellFormat();
			}
		};
		select(7, 30);
		press(open(autoFormat), "Ok");
		CellFormat before = format(6, 32);
		select(7, 33);
		final JDialog dialog = open(autoFormat);
		edt(new Job() {
			public void run() {
				dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
			}
		});
		// The sleep gives the window close time to be handled before F32's format is compared.
		Thread.sleep(400);
		assertTrue(before.equals(format(6, 32)));
	}

	@Test
	public void formattingToolbarButtonsFormatTheSelection() throws Exception {
		final ToolBarFormat bar = (ToolBarFormat) first(GarnoRia.frame, ToolBarFormat.class);
		edt(new Job() {
			public void run() throws Exception {
				put(2, 19, "0.256");
			}
		});
		select(2, 19);
		// 0.256 in Percent Style shows as 26%. Increase Decimal adds one place, giving 25.6%.
		press(bar, "Percent Style");
		assertEquals("26%", shown(2, 19));
		press(bar, "Increase Decimal");
		assertEquals("25.6%", shown(2, 19));
		press(bar, "Bold");
		assertTrue(format(2, 19).getFontBold());
		// Center and then Right are pressed. The first comma-separated part of the alignment must
		// be Right, so the later press wins.
		press(bar, "Center");
		press(bar, "Right");
		assertEquals("Right", format(2, 19).alignment.toString().split(",")[0]);
		// The toolbar's second combo box is used as the font size box.
		final JComboBox size = (JComboBox) all(bar, JComboBox.class, new ArrayList()).get(1);
		edt(new Job() {
			public void run() {
				size.setSelectedItem("14");
			}
		});
		assertEquals(14, (int) format(2, 19).getFontSize());
	}

	@Test
	public void increaseIndentIndentsEverySelectedCellByOneLevel() throws Exception {
		final ToolBarFormat bar = (ToolBarFormat) first(GarnoRia.frame, ToolBarFormat.class);
		edt(new Job() {
			public void run() throws Exception {
				put(3, 22, "a");
				put(3, 23, "b");
				// C22 alone is made bold first, so C22 and C23 differ in format when Increase
				// Indent runs on both. Each must still end at indentation 1.
				select(3, 22, 3, 22);
			}
		});
		press(bar, "Bold");
		edt(new Job() {
			public void run() {
				select(3, 22, 3, 23);
			}
		});
		press(bar, "Increase Indent");
		assertEquals(1, format(3, 22).getIndentation());
		assertEquals(1, format(3, 23).getIndentation());
	}

	@Test
	public void rowAndColumnCommandsResizeHideAndShow() throws Exception {
		final Sheet sheet = GarnoRia.getCurrentSheet();
		select(3, 22);
		JDialog height = open(new Job() {
			public void run() {
				FormatProcessor.rowHeight();
			}
		});
		((JTextComponent) first(height, JTextComponent.class)).setText("30");
		press(height, "OK");
		// Height 30 typed into the dialog must appear as rows.getHeight(22).
		assertEquals(30, sheet.rows.getHeight(22));
		edt(new Job() {
			public void run() {
				// Hiding rows 23 and 24 sets their height to 0. Unhiding over C22:C25 must bring
				// row 24 back above 0.
				select(3, 23, 3, 24);
				FormatProcessor.rowHide();
			}
		});
		assertEquals(0, sheet.rows.getHeight(23));
		edt(new Job() {
			public void run() {
				select(3, 22, 3, 25);
				FormatProcessor.rowUnHide();
			}
		});
		assertTrue(sheet.rows.getHeight(24) > 0);
		JDialog width = open(new Job() {
			public void run() {
				// The column width dialog runs with C22:C25 still selected, so 120 must reach
				// column C.
				FormatProcessor.columnWidth();
			}
		});
		((JTextComponent) first(width, JTextComponent.class)).setText("120");
		press(width, "OK");
		assertEquals(120, sheet.columns.getWidth(3));
	}

	@Test
	public void hiddenSheetComesBackThroughUnhide() throws Exception {
		final int size = GarnoRia.getWorkBook().getSize();
		final String name = GarnoRia.getCurrentSheet().getName();
		edt(new Job() {
			public void run() {
				// The hidden current sheet must be the first entry in the Unhide list. After
				// unhiding it, no sheet is hidden and the workbook size is unchanged.
				FormatProcessor.hideSheet();
			}
		});
		assertTrue(FormatProcessor.isThereHiddenSheet());
		final JDialog dialog = open(new Job() {
			public void run() {
				FormatProcessor.unHideSheet();
			}
		});
		final JList list = (JList) first(dialog, JList.class);
		assertEquals(name, String.valueOf(list.getModel().getElementAt(0)));
		edt(new Job() {
			public void run() {
				list.setSelectedIndex(0);
			}
		});
		press(dialog, "Ok");
		assertFalse(FormatProcessor.isThereHiddenSheet());
		assertEquals(size, GarnoRia.getWorkBook().getSize());
	}

	@Test
	public void theLastVisibleSheetIsNotHidden() throws Exception {
		final WorkBook wb = GarnoRia.getWorkBook();
		final String first = GarnoRia.getCurrentSheet().getName();
		edt(new Job() {
			public void run() {
				// Sheets are hidden until only one is visible. The next hideSheet must then open a
				// dialog and leave the hidden count unchanged.
				while (wb.getHiddenSheetSize() < wb.getSize() - 1)
					FormatProcessor.hideSheet();
			}
		});
		JDialog refusal = open(new Job() {
			public void run() {
				FormatProcessor.hideSheet();
			}
		});
		press(refusal, "OK");
		assertEquals(wb.getSize() - 1, wb.getHiddenSheetSize());
		edt(new Job() {
			public void run() {
				// Every sheet is unhidden by name from last to first, then the sheet that was
				// current at the start is unhidden by name.
				for (int i = wb.getSize() - 1; i >= 0; i--)
					FormatProcessor.unHideSheet(wb.getSheet(i).getName());
				FormatProcessor.unHideSheet(first);
			}
		});
	}

	/** A rectangle AutoShape drawn with the mouse from the corner of a cell; it is left selected. */
	private static TObjectWrapper draw(int ci, int ri) {
		// The shape is drawn by a press at the cell's top-left corner and two drags to 60 by 40
		// pixels, then a release. The result is read back as selected object 0.
		wa.tObjects.actionInsertAutoShape(1200);
		int x = wa.getX(ci), y = wa.getY(ri);
		wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
			MouseEvent.BUTTON1));
		wa.mouseDragged(new MouseEvent(wa, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x + 30, y + 20,
			1, false, MouseEvent.BUTTON1));
		wa.mouseDragged(new MouseEvent(wa, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x + 60, y + 40,
			1, false, MouseEvent.BUTTON1));
		wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, InputEvent.BUTTON1_DOWN_MASK, x + 60, y + 40,
			1, false, MouseEvent.BUTTON1));
		return wa.tObjects.tObjectList.selectedTObjects.getTObject(0);
	}

	@Test
	public void alignLeftMovesTheSelectedShapesToTheLeftmostOfThem() throws Exception {
		final TObjectWrapper[] shapes = new TObjectWrapper[3];
		edt(new Job() {
			public void run() {
				GarnoRia.getGarnoRia().bottomToolBars.createToolBarDrawing();
				shapes[0] = draw(2, 30);
				shapes[1] = draw(5, 34);
				shapes[2] = draw(8, 38);
				// draw leaves shapes[2] selected, and shapes[1] is added, so only those two are
				// aligned. shapes[0], drawn at B30, must not move.
				wa.tObjects.tObjectList.selectedTObjects.add(shapes[1]);
			}
		});
		// left is the x of shapes[1], drawn at column E, which is left of shapes[2] at column H.
		int left = shapes[1].getRectangle().x;
		int other = shapes[0].getRectangle().x;
		JDialog dialog = open(new Job() {
			public void run() {
				ToolBarDrawing toolbar = GarnoRia.getGarnoRia().bottomToolBars.toolbarDrawing;
				toolbar.actionPerformed(new ActionEvent(toolbar.drawPopupBtn, 0, "ALIGN_OR_DISTRIBUTE"));
			}
		});
		// With two shapes selected, Distribute Horizontally must be disabled.
		assertFalse(JobDriver.button(dialog, "Distribute Horizontally(V)").isEnabled());
		press(dialog, "Left(L)");
		press(dialog, "Ok");
		assertEquals(left, shapes[2].getRectangle().x);
		assertEquals(left, shapes[1].getRectangle().x);
		assertEquals(other, shapes[0].getRectangle().x);
		edt(new Job() {
			public void run() {
				wa.tObjects.tObjectList.selectedTObjects.add(shapes[0]);
				// shapes[0] is added to the selection so that the delete removes all three shapes.
				wa.tObjects.deleteSelectedTObjects();
			}
		});
	}

	@Test
	public void styleDialogAppliesTheChosenStyle() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				put(2, 27, "5");
			}
		});
		select(2, 27);
		final JDialog dialog = open(new Job() {
			public void run() {
				FormatProcessor.applyStyle();
			}
		});
		edt(new Job() {
			public void run() {
				JComboBox styles = (JComboBox) first(dialog, JComboBox.class);
				// The style combo is searched by text for "Currency". The value 5 must then show
				// as "$5.00".
				for (int i = 0; i < styles.getItemCount(); i++)
					if ("Currency".equals(String.valueOf(styles.getItemAt(i)))) styles.setSelectedIndex(i);
			}
		});
		press(dialog, "Ok");
		assertNotNull(format(2, 27).getFormat());
		assertEquals("$5.00", shown(2, 27));
	}

	@Test
	public void styleChosenAfterModifyingAnotherKeepsItsName() throws Exception {
		select(2, 30);
		final JDialog dialog = open(new Job() {
			public void run() {
				FormatProcessor.applyStyle();
			}
		});
		// Modify opens a Format Cells dialog, found among the showing windows by its simple class
		// name.
		press(dialog, "Modify");
		JDialog formatCells = null;
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++) {
			if (windows[i].isShowing() && windows[i].getClass().getSimpleName().equals("DialogFormatCells"))
				formatCells = (JDialog) windows[i];
		}
		press(formatCells, "OK");
		final Style[] other = new Style[1];
		final String[] name = new String[1];
		edt(new Job() {
			public void run() {
				// Modify was run on Normal; the last listed style is chosen next
				List combos = all(dialog, JComboBox.class, new ArrayList());
				for (int i = 0; i < combos.size(); i++) {
					JComboBox combo = (JComboBox) combos.get(i);
					// Only a combo with Style items and more than one entry is changed. The last
					// style's name is saved before it is selected, so a rename caused by the
					// earlier Modify would show up.
					if (combo.getItemCount() > 1 && combo.getItemAt(0) instanceof Style) {
						other[0] = (Style) combo.getItemAt(combo.getItemCount() - 1);
						name[0] = other[0].getName();
						combo.setSelectedItem(other[0]);
					}
				}
			}
		});
		press(dialog, "Ok");
		// The chosen style must keep its name and must be the style of the current selection.
		assertEquals(name[0], other[0].getName());
		assertEquals(name[0], GarnoRia.getCurrentSheet().getFormatParts().getStyle(
			GarnoRia.getCurrentSheet().getCurrentSelection()).getName());
	}

	@Test
	public void cellPopupOverAShownCommentOffersEditCommentEachTime() throws Exception {
		select(2, 33);
		// offered[k] records whether the popup listed Edit Comment on its k-th showing.
		final boolean[] offered = new boolean[2];
		edt(new Job() {
			public void run() {
				InsertProcessor.insertComment(true);
			}
		});
		select(4, 35);
		select(2, 33);
		edt(new Job() {
			public void run() {
				InsertProcessor.showComment();
				int x = wa.getX(2) + 2, y = wa.getY(33) + 2;
				for (int k = 0; k < 2; k++) {
					// The popup is shown twice at B33's corner over the shown comment, and hidden
					// after each check.
					GarnoRiaPopup.showEditorPopup(wa, x, y, EditorPopup.POPUP_WORKAREA);
					Component[] items = GarnoRiaPopup.editorPopup.getComponents();
					for (int i = 0; i < items.length; i++)
						if (items[i] instanceof AbstractButton && "Edit Comment".equals(((AbstractButton) items[i]).getText()))
							offered[k] = true;
					GarnoRiaPopup.editorPopup.setVisible(false);
				}
				// The comment is deleted at the end so it does not affect later tests.
				InsertProcessor.deleteComment(true);
			}
		});
		assertTrue(offered[0]);
		assertTrue(offered[1]);
	}
}
