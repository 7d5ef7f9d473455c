/*
 * Formats characters in the middle of a cell's text through the in-cell popup, then checks after
 * Enter which characters got the new font. The test starts the work area itself. One Job clicks
 * B2, writes "abcdefgh", starts editing with F2 and selects with Shift+Right, then right-clicks to
 * open the popup. The Format Cells... dialog is got from that popup, and later Jobs set it and
 * commit the edit.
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
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

import org.junit.Test;

import com.dormedor.component.SICInputList;
import com.dormedor.editor.StyledText;

import garnoria.GarnoRia;
import garnoria.JString;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.process.JobDriver.Job;
import garnoria.ui.editor.ICE2;
import garnoria.ui.popup.GarnoRiaPopup;

/**
 * In-cell Format on characters in the middle of a cell's text: F2, Shift+Right over "cd" of
 * "abcdefgh", the in-cell popup's Format Cells..., Bold 14, OK, Enter.
 */
public class InCellFormatTest {

	/** A key as the focused component's key listeners get it. */
	private static void key(Component c, int code, char ch, int mods) {
		// Each listener gets the press first, then typed only for keys with a character, then the
		// release, all called directly in that order.
		KeyListener[] listeners = c.getKeyListeners();
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, mods, code, ch));
		}
		for (int i = 0; ch != KeyEvent.CHAR_UNDEFINED && i < listeners.length; i++) {
			listeners[i].keyTyped(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, mods, KeyEvent.VK_UNDEFINED, ch));
		}
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].keyReleased(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, mods, code, ch));
		}
	}

	@Test
	public void formatOfSelectedCharactersLeavesTheNextOneAlone() throws Exception {
		final WorkArea wa = JobDriver.start();
		final ICE2 ice = wa.ice2;
		edt(new Job() {
			public void run() throws Exception {
				int x = wa.getX(2) + 2, y = wa.getY(2) + 2;
				wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1,
					false, MouseEvent.BUTTON1));
				wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("abcdefgh", false, false, sheet.createCell(2, 2));
				key(wa, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED, 0);
				assertTrue(wa.isEditing());
				// Home and two plain Right steps put the caret between "b" and "c". The two
				// Shift+Right steps then select "c" and "d", indices 2 and 3.
				key(ice, KeyEvent.VK_HOME, KeyEvent.CHAR_UNDEFINED, 0);
				key(ice, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED, 0);
				key(ice, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED, 0);
				key(ice, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED, InputEvent.SHIFT_DOWN_MASK);
				key(ice, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED, InputEvent.SHIFT_DOWN_MASK);
				int y2 = ice.getHeight() / 2;
				// This right click near the editor's left edge opens GarnoRiaPopup.inEditorPopup,
				// which the next step reads.
				ice.dispatchEvent(new MouseEvent(ice, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 2, y2,
					1, false, MouseEvent.BUTTON3));
				ice.dispatchEvent(new MouseEvent(ice, MouseEvent.MOUSE_RELEASED, 0, 0, 2, y2, 1, false,
					MouseEvent.BUTTON3));
			}
		});
		final JDialog dialog = open(new Job() {
			public void run() {
				button(GarnoRiaPopup.inEditorPopup, "Format Cells...").doClick();
			}
		});
		edt(new Job() {
			public void run() throws Exception {
				// The second SICInputList is set to index 2 and the third to "14". The assertions
				// below read these as Bold and size 14.
				List lists = all(dialog, SICInputList.class, new ArrayList());
				((SICInputList) lists.get(1)).setSelectedIndex(2);
				((SICInputList) lists.get(2)).setSelectedByValue("14");
				button(dialog, "OK").doClick();
			}
		});
		edt(new Job() {
			public void run() throws Exception {
				// Enter ends editing and stores the styled text in B2's value.
				key(ice, KeyEvent.VK_ENTER, '\n', 0);
				assertFalse(wa.isEditing());
				StyledText st = ((JString) GarnoRia.getCurrentSheet().getCell(2, 2).value).getStyledText();
				assertEquals("abcdefgh", st.getText());
				// Index 1 is "b", before the selection, and must stay plain. Indices 2 and 3 are
				// the bold, size-14 "cd".
				assertFalse(st.getFont(1).isBold());
				assertTrue(st.getFont(2).isBold());
				assertEquals(14, st.getFont(3).getSize());
				// "e", the character after the selection, keeps the cell's font
				assertFalse(st.getFont(4).isBold());
				// "e" is compared with "f" rather than with a fixed size, so the check holds
				// whatever size the cell's own font has.
				assertEquals(st.getFont(5).getSize(), st.getFont(4).getSize());
			}
		});
	}
}
