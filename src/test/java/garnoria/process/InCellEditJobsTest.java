/*
 * Tests in-cell editing driven by synthetic key and mouse events. A click selects B2, F2 starts
 * the in-cell editor, Shift+Left selects characters, and a right click opens the in-editor popup.
 * The shared wa and its ice2 editor are set once before the tests. editAndSelectLastThree builds
 * the editing state that both tests then act on through the popup's Copy and Format Cells...
 * items.
 */
package garnoria.process;

import static garnoria.process.JobDriver.all;
import static garnoria.process.JobDriver.button;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dormedor.component.SICInputList;
import com.dormedor.editor.DefaultFont;
import com.dormedor.editor.StyledText;

import garnoria.GarnoRia;
import garnoria.JString;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.process.JobDriver.Job;
import garnoria.ui.editor.ICE2;
import garnoria.ui.popup.GarnoRiaPopup;

/**
 * In-cell editing with the mouse: F2 on a cell, characters selected with Shift+Left, then the
 * in-cell popup that a right click opens, as the user does it.
 */
public class InCellEditJobsTest {

	private static WorkArea wa;

	/**
	 * The work area's in-cell editor, which receives the keys and mouse events once editing has
	 * started.
	 */
	private static ICE2 ice;

	@BeforeClass
	public static void startProgram() throws Exception {
		wa = JobDriver.start();
		ice = wa.ice2;
	}

	/** A key as the focused component's key listeners get it. */
	private static void key(Component c, int code, char ch, int mods) {
		// The listeners are called directly rather than through the event queue. Every listener
		// therefore sees press, typed and release in that order before key returns.
		KeyListener[] listeners = c.getKeyListeners();
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, mods, code, ch));
		}
		// Keys without a character, such as F2 or the arrows, get no KEY_TYPED event, as AWT
		// delivers them.
		for (int i = 0; ch != KeyEvent.CHAR_UNDEFINED && i < listeners.length; i++) {
			listeners[i].keyTyped(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, mods, KeyEvent.VK_UNDEFINED, ch));
		}
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].keyReleased(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, mods, code, ch));
		}
	}

	private static void mouse(int button, int mask, int x) {
		// The click is placed at half the editor's height so it falls on the text line. Only x
		// chooses the position.
		int y = ice.getHeight() / 2;
		ice.dispatchEvent(new MouseEvent(ice, MouseEvent.MOUSE_PRESSED, 0, mask, x, y, 1, false, button));
		ice.dispatchEvent(new MouseEvent(ice, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, button));
	}

	/** Puts "abcdef" in B2, edits it with F2, selects "def" and right-clicks it. */
	private static void editAndSelectLastThree() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				int x = wa.getX(2) + 2, y = wa.getY(2) + 2;
				wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1,
					false, MouseEvent.BUTTON1));
				wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
				Sheet sheet = GarnoRia.getCurrentSheet();
				// The text is written after the click on B2 and before F2, so the editor opens on
				// "abcdef".
				sheet.setCell("abcdef", false, false, sheet.createCell(2, 2));
				key(wa, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED, 0);
				assertTrue(wa.isEditing());
				// From the caret at the end of the text, three Shift+Left steps select f, e and d.
				for (int i = 0; i < 3; i++) {
					key(ice, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED, InputEvent.SHIFT_DOWN_MASK);
				}
				// A right click 2 pixels from the editor's left edge opens the popup. The tests
				// then expect the "def" selection to still be in place.
				mouse(MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK, 2);
			}
		});
	}

	@Test
	public void popupCopyTakesTheSelectedCharacters() throws Exception {
		// The clipboard is set to "old" first, so "def" can only have come from the popup's Copy.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("old"), null);
		editAndSelectLastThree();
		edt(new Job() {
			public void run() throws Exception {
				button(GarnoRiaPopup.inEditorPopup, "Copy").doClick();
				assertEquals("def", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
				// Escape, with character 27, leaves the editor so the next test starts from a work
				// area that is not editing.
				key(ice, KeyEvent.VK_ESCAPE, (char) 27, 0);
			}
		});
	}

	@Test
	public void popupFormatOfSelectedCharactersIsKeptAfterEnter() throws Exception {
		editAndSelectLastThree();
		final JDialog dialog = open(new Job() {
			public void run() {
				button(GarnoRiaPopup.inEditorPopup, "Format Cells...").doClick();
			}
		});
		edt(new Job() {
			public void run() throws Exception {
				List lists = all(dialog, SICInputList.class, new ArrayList());
				// the dialog starts from the selected characters' size; style Bold is chosen
				assertEquals("10", ((SICInputList) lists.get(2)).getSelectedValue());
				((SICInputList) lists.get(1)).setSelectedIndex(2);
				button(dialog, "OK").doClick();
			}
		});
		edt(new Job() {
			public void run() throws Exception {
				// a left click between "a" and "b" moves the caret there and keeps the formats
				int x = ice.leftMargin + ice.getDocument().getWord(0, 1).getX() + 1;
				mouse(MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK, x);
				assertEquals(1, ice.getDocument().getCurrentWordIndex());
				// Enter commits the edit, and the cell's value then holds the styled text that is
				// checked.
				key(ice, KeyEvent.VK_ENTER, '\n', 0);
				assertFalse(wa.isEditing());
				StyledText st = ((JString) GarnoRia.getCurrentSheet().getCell(2, 2).value).getStyledText();
				assertEquals("abcdef", st.getText());
				// Index 2 is "c", outside the selection, so it stays plain. Index 3 is "d", the
				// first bold character. Index 0 keeps the default font name.
				assertFalse(st.getFont(2).isBold());
				assertTrue(st.getFont(3).isBold());
				assertEquals(DefaultFont.FONT_NAME, st.getFont(0).getName());
			}
		});
	}
}
