/*
 * Drives an Editor through keyProcess calls, as typed keys, and checks the document: a long run of
 * characters wraps so that the first line ends inside the editable width, and Enter splits a
 * paragraph at the cursor.
 */
package jchart.editor;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class EditorTest {

	@Test
	public void chartTextWrapsInsideTheMargins() throws Exception {
		Editor editor = new Editor();
		editor.setMargins(0, 0, 2, 2);
		editor.setBounds(0, 0, 60, 200);
		// The empty task returns only after every event queued before it has run on the event
		// thread, so typing starts after them.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		for (int i = 0; i < 30; i++) {
			editor.keyProcess(0, KeyEvent.VK_W, 'W');
		}
		// 56 is the width of 60 less the two margins of 2.
		assertEquals(56, editor.getEditableWidth());
		AParagraph p = editor.getDocument().getParagraph(0);
		assertTrue(p.lines.size() > 1);
		ALine first = p.lines.getLine(0);
		AWord last = p.getWord(first.getEndIndex());
		assertTrue(last.getX() + last.getWidth() <= editor.getEditableWidth());
	}

	@Test
	public void enterInsideAParagraphKeepsTheTextBeforeTheCursor() throws Exception {
		Editor editor = new Editor();
		editor.setBounds(0, 0, 400, 100);
		for (int i = 0; i < 3; i++) {
			editor.keyProcess(0, KeyEvent.VK_A, "abc".charAt(i));
		}
		// Two moves left from the end of "abc" leave the cursor after "a", so Enter gives "a" and
		// "bc".
		editor.keyProcess(0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		editor.keyProcess(0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		editor.keyProcess(0, KeyEvent.VK_ENTER, '\n');
		assertEquals("a\nbc", editor.getDocument().getText());
	}
}
