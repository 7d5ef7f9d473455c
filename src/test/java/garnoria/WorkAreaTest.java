/*
 * Starts the whole spreadsheet program once and checks the work area by calling its mouse and key
 * handlers directly with synthetic events. Each test then reads back the current sheet's
 * selection, cells, scroll position or painted pixels. All tests share the one static WorkArea
 * fetched after startup. Every test that touches it runs on the event dispatch thread through edt
 * and begins from reset, which stops any edit, moves the view to column 1, row 1 and clicks that
 * cell. Helpers turn column and row indices into pixel centres, so events land inside cells
 * whatever the widths and heights are. Painting tests render into an off-screen image and count
 * dark pixels in cell rectangles.
 */
package garnoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dormedor.editor.StyledText;
import com.dormedor.range.Range;
import com.dormedor.table.ScrollEvent;
import com.dormedor.table.ScrollListener;
import com.dormedor.table.selection.SelectionAddListener;
import com.dormedor.table.selection.SelectionChangeListener;
import com.dormedor.table.selection.SelectionEvent;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatSource;
import garnoria.filter.FilterUI;
import garnoria.process.FormatProcessor;
import garnoria.process.RowsProcess;
import garnoria.referencerange.ReferenceRange2;
import garnoria.selection.SelectedRange;
import garnoria.twrapper.GarnoRiaObjectWrapper;

/**
 * Drives the work area as the program builds it: GarnoRia.main, then mouse and key events on
 * GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.
 */
public class WorkAreaTest {

	/**
	 * Set once in startProgram; the tests that use it reach it inside edt, so it is used on the
	 * event dispatch thread.
	 */
	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		// main builds the frame; the frame is then taken out of any maximized state and set to a
		// fixed 1000 by 750, so cell positions in the tests don't depend on the screen.
		GarnoRia.main(new String[0]);
		edt(new Runnable() {
			public void run() {
				GarnoRia.frame.setExtendedState(java.awt.Frame.NORMAL);
				GarnoRia.frame.setSize(1000, 750);
				GarnoRia.frame.validate();
				// Reached through the same field chain the program uses, so the tests act on the
				// live component.
				wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
			}
		});
	}

	@Before
	public void reset() throws Exception {
		edt(new Runnable() {
			public void run() {
				// Each test starts with no edit open, the view at column 1, row 1 and that cell
				// clicked, so the current cell and selection are A1 unless the test changes them.
				wa.expressionEditors.stopCellEditing(false);
				wa.moveToWorkArea(1, 1);
				wa.repaint();
				click(1, 1, 0);
			}
		});
	}

	private static void edt(Runnable r) throws Exception {
		// Runs in place when already on the event dispatch thread, since invokeAndWait throws if
		// called from it. Otherwise it blocks until the runnable ends, and an assertion failure
		// inside comes back wrapped in InvocationTargetException, which still fails the test.
		if (SwingUtilities.isEventDispatchThread())
			r.run();
		else
			SwingUtilities.invokeAndWait(r);
	}

	private static int cx(int ci) {
		// Pixel centre of column ci: its left edge plus half its width; an x of 40 and a width of
		// 64 give 72.
		return wa.getX(ci) + wa.getWidth(ci) / 2;
	}

	private static int cy(int ri) {
		return wa.getY(ri) + wa.getHeight(ri) / 2;
	}

	private static MouseEvent mouse(int id, int x, int y, int mods) {
		// Button 1 is ORed into whatever modifiers the caller passes and the click count is 1, so
		// ctrl- and shift-clicks still arrive as left-button presses.
		return new MouseEvent(wa, id, System.currentTimeMillis(), mods | InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
			MouseEvent.BUTTON1);
	}

	private static void click(int ci, int ri, int mods) {
		// A click is a press and a release at the same cell centre, with no drag between them.
		wa.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, cx(ci), cy(ri), mods));
		wa.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, cx(ci), cy(ri), mods));
	}

	private static void drag(int x0, int y0, int x1, int y1) {
		// A single MOUSE_DRAGGED step goes straight to the end point, so the work area sees one
		// press, one drag and one release.
		wa.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, x0, y0, 0));
		wa.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, x1, y1, 0));
		wa.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, x1, y1, 0));
	}

	/** A key as the work area gets it: KEY_PRESSED, then KEY_TYPED for a character. */
	private static void key(int code, char ch, int mods) {
		// A char of 0 marks a non-character key such as an arrow: only KEY_PRESSED is sent, with
		// CHAR_UNDEFINED. The KEY_TYPED that follows for a character carries VK_UNDEFINED, as AWT
		// delivers typed keys.
		wa.keyPressed(new KeyEvent(wa, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), mods, code,
			ch == 0 ? KeyEvent.CHAR_UNDEFINED : ch));
		if (ch != 0)
			wa.keyTyped(new KeyEvent(wa, KeyEvent.KEY_TYPED, System.currentTimeMillis(), mods, KeyEvent.VK_UNDEFINED, ch));
	}

	private static void put(int ci, int ri, String text) {
		try {
			Sheet sheet = GarnoRia.getCurrentSheet();
			// Writes through Sheet.setCell on a freshly created cell. Checked exceptions become
			// RuntimeException so this can be called inside Runnable.run, which declares none.
			sheet.setCell(text, false, false, sheet.createCell(ci, ri));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static String text(int ci, int ri) {
		Cell cell = GarnoRia.getCurrentSheet().getCell(ci, ri);
		// Gives null for a missing cell or one without a value, and otherwise the value's
		// toString, so assertions compare text whether the cell holds a number or a string.
		return (cell == null || cell.getValue() == null) ? null : cell.getValue().toString();
	}

	private static void assertRange(int sci, int sri, int eci, int eri) {
		SelectedRange sr = GarnoRia.getCurrentSheet().getCurrentSelectedRange();
		// Compares start column, start row, end column and end row of the current selected range
		// through Range.toString. One assertEquals checks all four and prints both ranges on
		// failure.
		assertEquals(new Range(sci, sri, eci, eri).toString(),
			new Range(sr.sci(), sr.sri(), sr.eci(), sr.eri()).toString());
	}

	@Test
	public void mouseDragSelectsRangeAndReportsPressDragRelease() throws Exception {
		// Filled on the event dispatch thread and read on the test thread after edt returns;
		// Vector's methods are synchronized.
		final Vector statuses = new Vector();
		edt(new Runnable() {
			public void run() {
				SelectionChangeListener l = new SelectionChangeListener() {
					public void selectionChanged(SelectionEvent e) {
						statuses.add(Byte.valueOf(e.getMouseStatus()));
					}
				};
				wa.addSelectionChangeListener(l);
				// Dragging from B2 to D5 selects B2:D5, while the current cell stays at the press
				// point, B2.
				drag(cx(2), cy(2), cx(4), cy(5));
				wa.removeSelectionChangeListener(l);
				assertRange(2, 2, 4, 5);
				assertEquals(2, wa.getCurrentColumnIndex());
				assertEquals(2, wa.getCurrentRowIndex());
			}
		});
		// Three selection-change events arrive, with mouse statuses 1, 2 and 3 in the order the
		// press, the drag and the release came.
		assertEquals("[1, 2, 3]", statuses.toString());
	}

	@Test
	public void ctrlClickAppendsAndShiftClickExtendsFromTheBaseCell() throws Exception {
		final Vector types = new Vector();
		edt(new Runnable() {
			public void run() {
				SelectionAddListener l = new SelectionAddListener() {
					public void selectionAdded(SelectionEvent e) {
						types.add(Integer.valueOf(e.getType()));
					}
				};
				wa.addSelectionAddListener(l);
				click(2, 2, 0);
				// After the plain click on B2, the ctrl-click on D4 adds a second range to the
				// current selection.
				click(4, 4, InputEvent.CTRL_DOWN_MASK);
				wa.removeSelectionAddListener(l);
				assertEquals(2, GarnoRia.getCurrentSheet().getCurrentSelection().size());
				// Shift-click extends from D4, the cell of the last ctrl-click, to F6; the current
				// cell stays at D4.
				click(6, 6, InputEvent.SHIFT_DOWN_MASK);
				assertRange(4, 4, 6, 6);
				assertEquals(4, wa.getCurrentColumnIndex());
			}
		});
		// The add listener saw exactly one event, of type 3, so the plain click on B2 fired none.
		assertEquals("[3]", types.toString());
	}

	@Test
	public void arrowKeysMoveJumpToDataEdgeAndExtend() throws Exception {
		edt(new Runnable() {
			public void run() {
				// Values in B5 and B6 give ctrl+Down a data edge to stop at.
				put(2, 5, "1");
				put(2, 6, "2");
				// From A1, Down then Right lands on B2.
				key(KeyEvent.VK_DOWN, (char) 0, 0);
				key(KeyEvent.VK_RIGHT, (char) 0, 0);
				assertRange(2, 2, 2, 2);
				// Ctrl+Down from the empty B2 jumps to the first filled cell below it, B5.
				key(KeyEvent.VK_DOWN, (char) 0, InputEvent.CTRL_DOWN_MASK);
				assertEquals(5, wa.getCurrentRowIndex());
				// Shift+Down grows the range to B5:B6, while the current cell stays at B5.
				key(KeyEvent.VK_DOWN, (char) 0, InputEvent.SHIFT_DOWN_MASK);
				assertRange(2, 5, 2, 6);
				assertEquals(5, wa.getCurrentRowIndex());
			}
		});
	}

	@Test
	public void tabAndEnterCycleInsideAMultiCellSelection() throws Exception {
		edt(new Runnable() {
			public void run() {
				// With B2:C3 selected, Tab and Enter move the current cell inside the range
				// instead of leaving it.
				drag(cx(2), cy(2), cx(3), cy(3));
				// A Tab event through keyProcess moves the current cell from B2 to C2, as
				// keyProcess_Tab does.
				wa.keyProcess(new KeyEvent(wa, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_TAB, '\t'));
				assertEquals(3, wa.getCurrentColumnIndex());
				// Tab past the range's last column wraps to the first column of the next row: C2
				// to B3.
				wa.keyProcess_Tab();
				assertEquals(2, wa.getCurrentColumnIndex());
				assertEquals(3, wa.getCurrentRowIndex());
				// Enter moves down and, past the last row, wraps to the top of the next column: B3
				// to C2, then C3.
				wa.keyProcess_Enter();
				wa.keyProcess_Enter();
				assertEquals(3, wa.getCurrentColumnIndex());
				assertEquals(3, wa.getCurrentRowIndex());
				// past the end the current cell wraps to the range's start; the range stays
				wa.keyProcess_Enter();
				assertEquals(2, wa.getCurrentColumnIndex());
				assertEquals(2, wa.getCurrentRowIndex());
				assertRange(2, 2, 3, 3);
			}
		});
	}

	@Test
	public void moveToWorkAreaScrollsAndReportsOneEventPerAxis() throws Exception {
		final Vector directions = new Vector();
		edt(new Runnable() {
			public void run() {
				ScrollListener l = new ScrollListener() {
					public void scrollPerformed(ScrollEvent e) {
						directions.add(Integer.valueOf(e.getDirection()));
					}
				};
				wa.addScrollListener(l);
				// Bringing column 60, row 300 into view from A1 scrolls both axes and returns 10.
				assertEquals(10, wa.moveToWorkArea(60, 300));
				assertTrue(wa.getEndRowIndex() >= 300 && wa.getStartRowIndex() > 1);
				assertTrue(wa.getEndColumnIndex() >= 60);
				// Moving to the cell already at the view's top-left returns 0 and fires no scroll
				// event.
				assertEquals(0, wa.moveToWorkArea(wa.getStartColumnIndex(), wa.getStartRowIndex()));
				// Going back to A1 returns 5 and puts row 1 at the top again.
				assertEquals(5, wa.moveToWorkArea(1, 1));
				assertEquals(1, wa.getStartRowIndex());
				wa.removeScrollListener(l);
			}
		});
		// Four scroll events in all, two for each move that scrolled and one per axis; the move
		// that changed nothing added none.
		assertEquals("[2, 8, 1, 4]", directions.toString());
	}

	@Test
	public void typingStartsAnEditAndEnterCommitsAndMovesDown() throws Exception {
		edt(new Runnable() {
			public void run() {
				// A printable key on a selected cell opens an edit on it without F2.
				key(KeyEvent.VK_X, 'x', 0);
				assertTrue(wa.isEditing());
				// Enter commits x to A1 and moves the current cell down to A2.
				key(KeyEvent.VK_ENTER, '\n', 0);
				assertFalse(wa.isEditing());
				assertEquals("x", text(1, 1));
				assertEquals(2, wa.getCurrentRowIndex());
				// arrows during a typed-over edit commit without an extra move
				key(KeyEvent.VK_Y, 'y', 0);
				key(KeyEvent.VK_RIGHT, (char) 0, 0);
				// The arrow committed y to A2 and moved only one column, to B2.
				assertEquals("y", text(1, 2));
				assertEquals(2, wa.getCurrentColumnIndex());
				assertEquals(2, wa.getCurrentRowIndex());
			}
		});
	}

	@Test
	public void keysTypedInTheFormulaBarReachTheEditors() throws Exception {
		edt(new Runnable() {
			public void run() {
				// The key listeners registered on expressionEditors.ife are called directly, with
				// events sourced from that component.
				java.awt.Component ife = wa.expressionEditors.ife;
				KeyListener[] listeners = ife.getKeyListeners();
				char[] chars = {'z', '\n'};
				int[] codes = {KeyEvent.VK_Z, KeyEvent.VK_ENTER};
				// Each character goes as KEY_PRESSED to every listener, then as KEY_TYPED to every
				// listener. After z an edit is open, and the Enter closes it.
				for (int k = 0; k < chars.length; k++) {
					for (int i = 0; i < listeners.length; i++)
						listeners[i].keyPressed(new KeyEvent(ife, KeyEvent.KEY_PRESSED, 0, 0, codes[k], chars[k]));
					for (int i = 0; i < listeners.length; i++)
						listeners[i].keyTyped(new KeyEvent(ife, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, chars[k]));
					if (k == 0)
						assertTrue(wa.isEditing());
				}
				assertFalse(wa.isEditing());
				// The Enter committed z to A1, the current cell when typing began.
				assertEquals("z", text(1, 1));
			}
		});
	}

	@Test
	public void formulaEditingPicksReferencesByClickAndByKey() throws Exception {
		edt(new Runnable() {
			public void run() {
				// Typing = opens a formula edit in A1 and switches the work area to reference
				// mode.
				key(KeyEvent.VK_EQUALS, '=', 0);
				assertTrue(wa.isReferenceMode());
				// In reference mode the drag adds one reference, C3:D4, and writes it into ice's
				// document instead of moving the selection.
				drag(cx(3), cy(3), cx(4), cy(4));
				assertEquals(1, wa.referenceManager.size());
				assertTrue(wa.referenceManager.getRange(0) instanceof ReferenceRange2);
				assertEquals("=C3:D4", wa.expressionEditors.ice.getDocument().getText());
				// After an operator, an arrow key picks the cell below the edited one, A2, as a
				// new reference.
				key(KeyEvent.VK_ADD, '+', 0);
				key(KeyEvent.VK_DOWN, (char) 0, 0);
				assertEquals("=C3:D4+A2", wa.expressionEditors.ice.getDocument().getText());
				// the selection stayed on the edited cell
				assertRange(1, 1, 1, 1);
				// Enter commits the formula, leaves reference mode and clears every reference.
				key(KeyEvent.VK_ENTER, '\n', 0);
				assertFalse(wa.isReferenceMode());
				assertEquals(0, wa.referenceManager.size());
			}
		});
	}

	@Test
	public void borderDragMovesTheCellAndHandleDragFillsIt() throws Exception {
		edt(new Runnable() {
			public void run() {
				put(2, 2, "7");
				click(2, 2, 0);
				// right edge of B2: move it to D2
				int ex = wa.getX(2) + wa.getWidth(2) - 1;
				// The end point is B2's right border plus the widths of C and D, which is D2's
				// right border, so the cell moves two columns to D2.
				drag(ex, cy(2), ex + wa.getWidth(3) + wa.getWidth(4), cy(2));
				// B2 may be left with no cell or with an empty value; either one counts as moved.
				assertTrue(text(2, 2) == null || text(2, 2).length() == 0);
				assertEquals("7", text(4, 2));
				assertRange(4, 2, 4, 2);
				// south-east handle of D2: fill down to D4
				int hx = wa.getX(4) + wa.getWidth(4) - 1;
				// The bottom-right pixel of D2, where the fill handle is grabbed.
				int hy = wa.getY(2) + wa.getHeight(2) - 1;
				// Dragging the handle to D4 fills D3:D4 from D2 and leaves the selection on D2:D4.
				drag(hx, hy, cx(4), cy(4));
				assertNotNull(text(4, 4));
				assertRange(4, 2, 4, 4);
				// moveRange holds nothing once the mouse is released.
				assertNull(wa.moveRange);
			}
		});
	}

	@Test
	public void paintDrawsValuesHidesZerosAndResetsScrollState() throws Exception {
		edt(new Runnable() {
			public void run() {
				put(2, 2, "88888");
				put(3, 2, "0");
				Sheet sheet = GarnoRia.getCurrentSheet();
				// viewZero is set back right after painting, so later tests draw zeros again.
				sheet.viewZero = false;
				// A scroll status of 8 is set before painting; painting must reset it to 0.
				ScrollInfo.setScrollStatus(8);
				BufferedImage image = painted();
				sheet.viewZero = true;
				assertEquals(0, ScrollInfo.getScrollStatus());
				assertTrue(darkPixels(image, cellInside(2, 2)) > 0);
				// C2 has no dark pixel: its zero is hidden.
				assertEquals(0, darkPixels(image, cellInside(3, 2)));
			}
		});
	}

	@Test
	public void textIsDrawnWhereItsAlignmentAndIndentPutIt() throws Exception {
		edt(new Runnable() {
			public void run() {
				put(8, 10, "ab");
				put(8, 11, "cd");
				put(8, 12, "ef");
				// Column H, rows 10 to 13: centre, right, two indent levels, and Title merged and
				// centred across H13:J13.
				put(8, 13, "Title");
				click(8, 10, 0);
				FormatProcessor.setCenterAlign();
				click(8, 11, 0);
				FormatProcessor.setRightAlign();
				click(8, 12, 0);
				FormatProcessor.setIncreaseIndentaion();
				FormatProcessor.setIncreaseIndentaion();
				drag(cx(8), cy(13), cx(10), cy(13));
				FormatProcessor.setMergeAndCenter();
				click(1, 1, 0);
				BufferedImage image = painted();
				Rectangle r = cellInside(8, 10);
				// Centred ab leaves the left third of H10 blank and draws in its middle third.
				int third = r.width / 3;
				assertEquals(0, darkPixels(image, new Rectangle(r.x, r.y, third, r.height)));
				assertTrue(darkPixels(image, new Rectangle(r.x + third, r.y, third, r.height)) > 0);
				r = cellInside(8, 11);
				// Right-aligned cd leaves the left half of H11 blank but still draws inside the
				// cell.
				assertEquals(0, darkPixels(image, new Rectangle(r.x, r.y, r.width / 2, r.height)));
				assertTrue(darkPixels(image, cellInside(8, 11)) > 0);
				// two indent levels of 12 pixels each stay blank
				r = cellInside(8, 12);
				assertEquals(0, darkPixels(image, new Rectangle(r.x, r.y, 2 * CellFormat.INDENT_PIXEL, r.height)));
				assertTrue(darkPixels(image, r) > 0);
				// Merged across H13:J13 and centred, Title draws only in the middle cell, I13.
				assertEquals(0, darkPixels(image, cellInside(8, 13)));
				assertTrue(darkPixels(image, cellInside(9, 13)) > 0);
				assertEquals(0, darkPixels(image, cellInside(10, 13)));
			}
		});
	}

	@Test
	public void textIsDrawnInTheFontItsFormatHolds() throws Exception {
		edt(new Runnable() {
			public void run() {
				click(8, 15, 0);
				// Italic is set while H15 is still empty and the other attributes after its value
				// is written. The shown text must carry all of them.
				FormatProcessor.setFontItalic(true);
				put(8, 15, "gh");
				FormatProcessor.setFontBold(true);
				FormatProcessor.setFontUnderLine((byte) 1);
				FormatProcessor.setFontSize(14);
				FormatProcessor.setFontColor(Color.red);
				FormatProcessor.setFont("Monospaced");
				// getShownText builds the styled text the cell draws; the attributes of its first
				// character are checked.
				StyledText text = WorkArea.getShownText(wa.sheetModel, GarnoRia.getCurrentSheet(), 8, 15);
				Font font = text.getFont(0);
				assertEquals("Monospaced", font.getName());
				assertEquals(Font.BOLD | Font.ITALIC, font.getStyle());
				assertEquals(14, font.getSize());
				assertEquals(1, text.getUnderLine(0));
				assertEquals(Color.red, text.getColor(0));
			}
		});
	}

	@Test
	public void underlineIsDrawnInsideACellOfTheFontsHeight() throws Exception {
		edt(new Runnable() {
			public void run() {
				put(8, 17, "55");
				click(8, 17, 0);
				FormatProcessor.setFontUnderLine((byte) 1);
				click(1, 1, 0);
				// cellInside stops 3 pixels short of the next cell, so r.y + r.height is the
				// second-to-last pixel row of H17.
				Rectangle r = cellInside(8, 17);
				// the row above the bottom grid line, below the digits
				assertTrue(darkPixels(painted(), new Rectangle(r.x, r.y + r.height, r.width, 1)) > 0);
			}
		});
	}

	@Test
	public void charactersFormattedInTheCellKeepTheirFontWhenDrawn() throws Exception {
		edt(new Runnable() {
			public void run() {
				put(8, 19, "abcdef");
				click(8, 19, 0);
				// F2 opens an edit on H19 with the caret at the end, so three Shift+Left select
				// the last three characters, def.
				key(KeyEvent.VK_F2, (char) 0, 0);
				for (int i = 0; i < 3; i++)
					key(KeyEvent.VK_LEFT, (char) 0, InputEvent.SHIFT_DOWN_MASK);
				// while editing, the toolbar's size and colour change the selected characters only
				FormatProcessor.setFontSize(16);
				FormatProcessor.setFontColor(Color.red);
				key(KeyEvent.VK_ENTER, '\n', 0);
				StyledText text = WorkArea.getShownText(wa.sheetModel, GarnoRia.getCurrentSheet(), 8, 19);
				// c, at index 2, keeps the default black; d, at index 3, took size 16 and red.
				assertEquals(Color.black, text.getColor(2));
				assertEquals(16, text.getFont(3).getSize());
				assertEquals(Color.red, text.getColor(3));
			}
		});
	}

	@Test
	public void topCentreAndBottomAreDrawnAsFormatCellsSetsThem() throws Exception {
		edt(new Runnable() {
			public void run() {
				for (int i = 0; i < 3; i++) {
					put(4 + i, 21, "xx");
					click(4 + i, 21, 0);
					CellFormatSource source = new CellFormatSource();
					// D21, E21 and F21 get vertical alignments 0, 1 and 2 through a
					// CellFormatSource.
					source.setVerticalAlignment((byte) i);
					FormatProcessor.setCellFormat(source);
				}
				// The row of the current selection, row 21, is made 60 pixels high so that the
				// three thirds are far apart.
				RowsProcess.setHeight(GarnoRia.getWorkBook().getSelectedSheets(), GarnoRia.getCurrentSheet().currentSelection,
					60, true);
				FormatProcessor.afterSetting((byte) 1);
				click(1, 1, 0);
				BufferedImage image = painted();
				// Top, Center and Bottom draw in the top, middle and bottom third of the row
				for (int i = 0; i < 3; i++) {
					Rectangle r = cellInside(4 + i, 21);
					int third = r.height / 3;
					for (int j = 0; j < 3; j++)
						assertEquals(i == j, darkPixels(image, new Rectangle(r.x, r.y + j * third, r.width, third)) > 0);
				}
			}
		});
	}

	private static BufferedImage painted() {
		// Paints the whole work area at its current size into an off-screen RGB image, so the
		// pixel checks don't depend on the screen.
		BufferedImage image = new BufferedImage(wa.getWidth(), wa.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		wa.paint(g);
		g.dispose();
		return image;
	}

	private static Rectangle cellInside(int ci, int ri) {
		// The cell less 1 pixel at the top and left and 2 at the right and bottom, which keeps
		// grid lines out of the count; an x of 100 and a width of 64 give pixels 101 to 161.
		return new Rectangle(wa.getX(ci) + 1, wa.getY(ri) + 1, wa.getWidth(ci) - 3, wa.getHeight(ri) - 3);
	}

	private static int darkPixels(BufferedImage image, Rectangle r) {
		int count = 0;
		for (int x = r.x; x < r.x + r.width; x++)
			for (int y = r.y; y < r.y + r.height; y++) {
				Color c = new Color(image.getRGB(x, y));
				// Dark means red, green and blue add up to less than 300, so white (765) never
				// counts and black text (0) always does.
				if (c.getRed() + c.getGreen() + c.getBlue() < 300)
					count++;
			}
		return count;
	}

	@Test
	public void frozenPanesKeepFrozenCellsAndMapScrolledOnes() throws Exception {
		edt(new Runnable() {
			public void run() {
				// Freezes with C3 selected; the finally block unfreezes, so later tests see an
				// unfrozen sheet.
				click(3, 3, 0);
				SheetPanel sheetPanel = GarnoRia.getGarnoRia().workView.view.sheetPanel;
				sheetPanel.freeze();
				try {
					assertTrue(wa.isFixed());
					assertEquals(8, wa.moveToWorkArea(3, 200));
					// a frozen row never scrolls
					assertEquals(0, wa.moveToWorkArea(3, 1));
					int my = wa.getY(200) + 1;
					// convertY maps a screen y in the scrolled part back to the sheet's own y for
					// row 200, within 1 pixel.
					assertEquals(GarnoRia.getCurrentSheet().rows.getY(200) + 1, wa.convertY(my), 1);
					Sheet sheet = GarnoRia.getCurrentSheet();
					int x1 = sheet.columns.getX(1);
					int y1 = sheet.rows.getY(1);
					int x5 = sheet.columns.getX(5);
					int y250 = sheet.rows.getY(250);
					// getFixedArea takes rectangles in sheet coordinates: one at A1, one at E250
					// and one spanning both.
					assertEquals(1, wa.getFixedArea(new Rectangle(x1, y1, 5, 5)));
					assertEquals(8, wa.getFixedArea(new Rectangle(x5, y250, 5, 5)));
					assertEquals(15, wa.getFixedArea(new Rectangle(x1, y1, x5 - x1 + 5, y250 - y1 + 5)));
					assertFalse(wa.isNonFrozenViewArea(3, 100, 3, 100));
				} finally {
					sheetPanel.unFreeze();
				}
			}
		});
	}

	@Test
	public void drawingAShapePassesItsChangeEventOnForTheNameBox() throws Exception {
		final Vector sources = new Vector();
		edt(new Runnable() {
			public void run() {
				ChangeListener l = new ChangeListener() {
					public void stateChanged(ChangeEvent e) {
						sources.add(e.getSource());
					}
				};
				wa.addChangeListener(l);
				// actionInsertAutoShape(1200) arms shape insertion, so the drag that follows draws
				// the shape from 200,150 to 300,250.
				wa.tObjects.actionInsertAutoShape(1200);
				drag(200, 150, 300, 250);
				// A click inside the new shape selects it. The last ChangeEvent's source must be a
				// GarnoRiaObjectWrapper.
				wa.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, 250, 200, 0));
				wa.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, 250, 200, 0));
				wa.removeChangeListener(l);
				// The shape is deleted so that later paints and clicks don't hit it.
				wa.tObjects.deleteSelectedTObjects();
			}
		});
		assertFalse(sources.isEmpty());
		assertTrue(sources.lastElement() instanceof GarnoRiaObjectWrapper);
	}

	@Test
	public void filterButtonsFollowTheirCellsAndHideOutOfView() throws Exception {
		edt(new Runnable() {
			public void run() {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// An autofilter over B2:C5 adds FilterUI buttons as child components of the work
				// area; the one for column 2 is looked up among them.
				sheet.setAutoFilter(new SelectedRange(sheet, 2, 2, 3, 5));
				try {
					wa.repaint();
					FilterUI button = null;
					for (int i = 0; i < wa.getComponentCount(); i++)
						if (wa.getComponent(i) instanceof FilterUI && ((FilterUI) wa.getComponent(i)).getColumnIndex() == 2)
							button = (FilterUI) wa.getComponent(i);
					assertNotNull(button);
					Rectangle cell = new Rectangle(wa.getX(2), wa.getY(2), wa.getWidth(2), wa.getHeight(2));
					// While B2 is in view the button lies inside B2's bounds; after scrolling to
					// row 300 it is hidden.
					assertTrue(button.isVisible() && cell.contains(button.getBounds()));
					wa.moveToWorkArea(1, 300);
					wa.repaint();
					assertFalse(button.isVisible());
				} finally {
					// The filter is removed from both the sheet and the work area, so later tests
					// see no buttons.
					sheet.setFilter(null);
					wa.removeFilter();
				}
			}
		});
	}

	@Test
	public void fillTargetStretchesAlongTheFartherAxisOnly() {
		// A static call, so no event dispatch thread is needed. Only one axis of B2:C3 stretches:
		// for column 5, row 9 the row lies six beyond and the column two beyond, so only the rows
		// grow, to 9.
		Range source = new Range(2, 2, 3, 3);
		assertEquals(new Range(2, 2, 3, 9).toString(), WorkArea.getFillTarget(source, 5, 9).toString());
		assertEquals(new Range(2, 2, 7, 3).toString(), WorkArea.getFillTarget(source, 7, 4).toString());
		assertEquals(new Range(1, 2, 3, 3).toString(), WorkArea.getFillTarget(source, 1, 3).toString());
		// A point inside the source, C2, trims it to end at row 2.
		assertEquals(new Range(2, 2, 3, 2).toString(), WorkArea.getFillTarget(source, 3, 2).toString());
	}

	@Test
	public void dialogModeAddsOneReferenceAndKeysMoveIt() throws Exception {
		edt(new Runnable() {
			public void run() {
				// setReferenceMode(3) must turn on both dialog and reference mode. The finally
				// block clears the references and sets mode 0 for later tests.
				wa.setReferenceMode(3);
				try {
					assertTrue(wa.isDialogMode() && wa.isReferenceMode());
					wa.referenceManager.removeAll();
					// With no references, Down adds one at the cell below A1, namely A2;
					// Shift+Right then widens it to A2:B2 without moving the cell selection.
					wa.keyProcess_Down();
					assertEquals(1, wa.referenceManager.size());
					wa.keyProcess_ShiftRight();
					Range r = wa.referenceManager.getCurrentRange();
					assertEquals(new Range(1, 2, 2, 2).toString(), new Range(r.sci(), r.sri(), r.eci(), r.eri()).toString());
					// the cell selection does not move
					assertEquals(1, wa.getCurrentRowIndex());
				} finally {
					wa.referenceManager.removeAll();
					wa.setReferenceMode(0);
				}
			}
		});
	}
}
