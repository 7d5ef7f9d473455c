/*
 * Feeds input-method events to a TITextArea on the event thread and checks its
 * InputMethodRequests: composed text shows in the area but is not counted as committed, and once
 * committed it can be taken back with cancelLatestCommittedText.
 */
package com.dormedor.component;

import static org.junit.Assert.*;

import java.awt.event.InputMethodEvent;
import java.awt.font.TextHitInfo;
import java.awt.im.InputMethodRequests;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class TITextAreaTest {

	/**
	 * committed is how many leading characters of text are committed; the caret hit sits at the
	 * end of the rest, which is still being composed.
	 */
	private static void input(TITextArea area, String text, int committed) {
		area.dispatchEvent(new InputMethodEvent(area, InputMethodEvent.INPUT_METHOD_TEXT_CHANGED,
			new AttributedString(text).getIterator(), committed, TextHitInfo.leading(text.length() - committed), null));
	}

	private static String text(AttributedCharacterIterator it) {
		StringBuffer s = new StringBuffer();
		for (char c = it.first(); c != AttributedCharacterIterator.DONE; c = it.next())
			s.append(c);
		return s.toString();
	}

	@Test
	public void inputMethodRequestsTellComposedFromCommittedText() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				TITextArea area = new TITextArea("abc");
				InputMethodRequests requests = area.getInputMethodRequests();
				area.setCaretPosition(3);
				input(area, "xy", 0);
				assertEquals("abcxy", area.getText());
				assertEquals(3, requests.getCommittedTextLength());
				assertEquals(3, requests.getInsertPositionOffset());
				assertEquals("bc", text(requests.getCommittedText(1, 3, null)));
				// The same two characters, now both committed, replace the composed text, so 3 + 2
				// = 5 are committed.
				input(area, "xy", 2);
				assertEquals(5, requests.getCommittedTextLength());
				assertEquals("xy", text(requests.cancelLatestCommittedText(null)));
				assertEquals("abc", area.getText());
			}
		});
	}
}
