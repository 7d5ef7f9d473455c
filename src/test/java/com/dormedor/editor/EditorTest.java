/*
 * Tests Editor and its Document by calling their key, mouse and input-method handlers directly
 * with modifier ints and key codes, then reading back the text, block, current word and styles.
 * Every editor gets fixed margins and a 400 by 100 size before its text is set, so word positions
 * and wrapping are repeatable. Other tests cover StyleParts lookup, DefaultFont's size switch and
 * the exact-modifier helpers.
 */
package com.dormedor.editor;

import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.InputMethodEvent;
import java.awt.font.TextHitInfo;
import java.text.AttributedString;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class EditorTest {

	/**
	 * The empty task passed to invokeAndWait returns only after the events queued before it,
	 * including the resize from setBounds, have been handled.
	 */
	private static Editor newEditor(String text) throws Exception {
		Editor editor = new Editor();
		editor.setMargins(0, 0, 2, 2);
		editor.setBounds(0, 0, 400, 100);
		// let the resize event run before the test edits the document
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		editor.setText(text);
		return editor;
	}

	/**
	 * Each character goes in with no modifiers and VK_A as the key code, so the test expects the
	 * character, not the code, to decide what is inserted.
	 */
	private static void type(Editor editor, String keys) {
		for (int i = 0; i < keys.length(); i++) {
			editor.keyProcess(0, KeyEvent.VK_A, keys.charAt(i));
		}
	}

	@Test
	public void typingEnterAndBackspaceEditTheText() throws Exception {
		Editor editor = newEditor("");
		type(editor, "ab");
		editor.keyProcess(0, KeyEvent.VK_ENTER, '\n');
		type(editor, "c");
		assertEquals("ab\nc", editor.getText());
		editor.keyProcess(0, KeyEvent.VK_BACK_SPACE, '\b');
		// The first backspace removes c and the second removes the line break, joining the text
		// back into ab.
		editor.keyProcess(0, KeyEvent.VK_BACK_SPACE, '\b');
		assertEquals("ab", editor.getText());
	}

	@Test
	public void controlShiftHomeSelectsToTheStartAndFormattingAllReturnsFalse() throws Exception {
		Editor editor = newEditor("hello");
		int ctrlShift = InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK;
		// Ctrl+Shift+Home selects back to the start of hello. Bold then applies to the block, and
		// setFontBold is expected to return false for a block.
		editor.keyProcess(ctrlShift, KeyEvent.VK_HOME, KeyEvent.CHAR_UNDEFINED);
		assertTrue(editor.getDocument().isBlocked());
		assertFalse(editor.setFontBold(true));
		assertTrue(editor.getDocument().getWord(0, 0).isBold());
		// a plain key drops the block; formatting then only sets the typing font
		editor.keyProcess(0, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED);
		// With no block, setFontItalic returns true and leaves the existing first word plain.
		assertTrue(editor.setFontItalic(true));
		assertFalse(editor.getDocument().getWord(0, 0).isItalic());
	}

	@Test
	public void scriptAppliesToTheBlock() throws Exception {
		Editor editor = newEditor("x2");
		// Shift+Left from the end of x2 blocks only the 2, so only word 1 takes script 1.
		editor.keyProcess(InputEvent.SHIFT_MASK, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		editor.setScript((byte) 1);
		assertEquals(1, editor.getDocument().getWord(0, 1).getScript());
		assertEquals(0, editor.getDocument().getWord(0, 0).getScript());
	}

	@Test
	public void indentedWrappedTextWrapsInsideTheWidth() throws Exception {
		Editor editor = newEditor("");
		StyledText st = new StyledText("WWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWW");
		st.setIndentation(2);
		editor.getDocument().setStyledText(st);
		Paragraph p = editor.getDocument().getParagraph(0);
		Word last = p.getWord(p.lines.getLine(0).getEndIndex());
		assertTrue(2 * Document.INDENTATION_GAP + last.getX() + last.getWidth() <= editor.getEditableWidth());
	}

	@Test
	public void mousePressPlacesTheCaretOnTheIndentedWord() throws Exception {
		Editor editor = newEditor("abcdef");
		editor.getDocument().setIndentation(2);
		Word w = editor.getDocument().getWord(0, 3);
		// The press lands 1 pixel inside word 3, after the left margin and two indentation gaps,
		// so the hit test must count the indentation.
		int x = editor.leftMargin + 2 * Document.INDENTATION_GAP + w.getX() + 1;
		assertTrue(editor.mousePressed(x, 2, InputEvent.BUTTON1_MASK));
		assertEquals(3, editor.getDocument().getCurrentWordIndex());
		// a press with a modifier does not move the caret
		assertFalse(editor.mousePressed(0, 2, InputEvent.BUTTON1_MASK | InputEvent.SHIFT_MASK));
		assertEquals(3, editor.getDocument().getCurrentWordIndex());
	}

	@Test
	public void dragExtendsTheBlockFromTheAnchor() throws Exception {
		Editor editor = newEditor("abcdef");
		editor.mousePressed_Process(0, 1);
		editor.mouseDragged_Process(0, 4);
		assertTrue(editor.getDocument().isBlocked());
		assertTrue(editor.getDocument().containsBlock(0, 2));
		assertFalse(editor.getDocument().containsBlock(0, 5));
	}

	@Test
	public void documentKeyProcessIgnoresEnterOutsideKoreanNumberMode() throws Exception {
		Editor editor = newEditor("1.5");
		Document doc = editor.getDocument();
		// Outside Korean number mode, Enter sent to the document does not split 1.5, so there is
		// still one paragraph.
		doc.keyProcess(0, KeyEvent.VK_ENTER, '\n');
		assertEquals(1, doc.size());
		doc.keyProcess(0, KeyEvent.VK_HOME, KeyEvent.CHAR_UNDEFINED);
		// At Home no word comes before the caret, so the code is -1; two Right moves then pass the
		// 1 and the dot.
		assertEquals(-1, doc.getCurrentWordCode());
		doc.keyProcess(0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
		doc.keyProcess(0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
		assertEquals('.', doc.getCurrentWordCode());
		// The 7 goes in after the dot and before the 5. The text line of paragraph 0 ends with a
		// space that getText leaves out.
		doc.keyProcess(0, 0, '7');
		assertEquals("1.75", editor.getText());
		assertEquals("1.75 ", doc.getParagraph(0).getTextLine(-1));
	}

	@Test
	public void withoutAutomataHangulSwitchesAreHarmless() throws Exception {
		Editor editor = newEditor("a");
		// The English flag is static, so its value is saved before the Hangul switches, which are
		// expected to leave it unchanged.
		boolean english = Document.isEnglish();
		editor.setDubulSic(true);
		editor.toggleInputMode();
		assertEquals(english, Document.isEnglish());
	}

	@Test
	public void endedCompositionIsTakenAsTheFinalCommit() throws Exception {
		Editor editor = newEditor("");
		// A composing event with no committed characters puts the syllable into the document with
		// an IME index. Sent again after isCompositionOver is set, it must count as the commit:
		// the flag clears, composition ends and the index returns to -1.
		InputMethodEvent composing = new InputMethodEvent(editor, InputMethodEvent.INPUT_METHOD_TEXT_CHANGED,
				new AttributedString("\uAC00").getIterator(), 0, TextHitInfo.leading(0), null);
		editor.inputMethodTextChanged(composing);
		assertTrue(editor.isCompositionMode());
		assertTrue(editor.getDocument().getWord(0, 0).imeIndex != -1);
		editor.isCompositionOver = true;
		editor.inputMethodTextChanged(composing);
		assertFalse(editor.isCompositionOver);
		assertFalse(editor.isCompositionMode());
		assertEquals(-1, editor.getDocument().getWord(0, 0).imeIndex);
		assertEquals("\uAC00", editor.getText());
	}

	@Test
	public void exactModifierCombinations() throws Exception {
		// The helpers test for an exact combination: Ctrl plus Shift does not satisfy CTRL_MASK,
		// and Alt plus Ctrl does not satisfy ALT_MASK.
		int ctrl = InputEvent.CTRL_MASK, shift = InputEvent.SHIFT_MASK, alt = InputEvent.ALT_MASK;
		assertTrue(Editor.CTRL_MASK(ctrl));
		assertFalse(Editor.CTRL_MASK(ctrl | shift));
		assertTrue(Editor.CTRL_SHIFT_MASK(ctrl | shift));
		assertFalse(Editor.ALT_MASK(alt | ctrl));
		assertTrue(Editor.SHIFT_MASK(shift));
	}

	@Test
	public void defaultFontSizeRebuildsFontAndHeight() throws Exception {
		// The default size is static and shared, so the old value is restored in finally. Each
		// getDefaultStyledFont call must also return a separate object.
		short size = DefaultFont.FONT_SIZE;
		try {
			DefaultFont.setFontSize((short) 30);
			assertEquals(30, DefaultFont.FONT.getSize());
			assertEquals(MetricsInfo.getFontMetrics(DefaultFont.FONT).getHeight(), DefaultFont.FONT_HEIGHT);
			assertNotSame(DefaultFont.getDefaultStyledFont(), DefaultFont.getDefaultStyledFont());
		} finally {
			DefaultFont.setFontSize(size);
		}
	}

	@Test
	public void pastedNewlinesSplitTheParagraphWithoutCopyingText() throws Exception {
		Editor editor = newEditor("abcdef");
		Document doc = editor.getDocument();
		doc.setCurrentIndex(0, 2);
		doc.insertText("\n");
		assertEquals("ab\ncdef", editor.getText());
		// A second break inserted at index 2 of paragraph 0 leaves an empty paragraph between ab
		// and cdef.
		doc.setCurrentIndex(0, 2);
		doc.insertText("\n");
		assertEquals("ab\n\ncdef", editor.getText());
	}

	@Test
	public void deletingABlockRemovesExactlyTheSelectedText() throws Exception {
		Editor editor = newEditor("abcd\nxy");
		Document doc = editor.getDocument();
		doc.setCurrentIndex(0, 3);
		// The block end is inclusive: 0,0 to 0,1 removes a and b. Below, 0,2 to 1,0 removes cdef,
		// the break and x.
		doc.setBlock(0, 0, 0, 1);
		doc.deleteBlock();
		assertEquals("cd\nxy", editor.getText());
		editor = newEditor("abcdef\nxy");
		doc = editor.getDocument();
		doc.setCurrentIndex(0, 4);
		doc.setBlock(0, 2, 1, 0);
		doc.deleteBlock();
		assertEquals("aby", editor.getText());
	}

	@Test
	public void aStyleRunPastTheLastPartReplacesThePartsItCovers() throws Exception {
		StyledFont a = new StyledFont(), b = new StyledFont(), c = new StyledFont(), d = new StyledFont();
		b.setFontBold(true);
		c.setFontItalic(true);
		d.setFontSize(20);
		StyleParts parts = new StyleParts();
		parts.addStylePart(new StylePart(0, 2, a));
		parts.addStylePart(new StylePart(3, 5, b));
		parts.addStylePart(new StylePart(6, 8, c));
		// This last part overlaps b and c and runs past the end of c, so lookups at 4 and 20 find
		// d, while 0, before it, still finds a.
		parts.addStylePart(new StylePart(1, 20, d));
		assertSame(a, parts.searchStylePart(0).getStyledFont());
		assertSame(d, parts.searchStylePart(4).getStyledFont());
		assertSame(d, parts.searchStylePart(20).getStyledFont());
	}

	@Test
	public void onePressOfDeleteRemovesOneCharacter() throws Exception {
		Editor editor = newEditor("abc");
		editor.getDocument().setCurrentIndex(0, 0);
		// AWT follows the Delete press with a typed event for the DEL character
		editor.keyPressed(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
		// The DEL character typed after the press must not delete a second character, so abc loses
		// only the a.
		editor.keyTyped(new KeyEvent(editor, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\u007f'));
		assertEquals("bc", editor.getText());
	}
}
