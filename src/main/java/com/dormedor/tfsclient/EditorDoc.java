package com.dormedor.tfsclient;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Limits where text may be inserted and the final length. With maxLength 5, inserting "abcd" at
 * offset 3 is cut to "ab", which gives 5 characters.
 */
public class EditorDoc extends PlainDocument {

	private int maxLength;

	public EditorDoc(int maxLength) {

		super();
		this.maxLength = maxLength;
	}

	public void insertString(int offset, String str, AttributeSet attributeset)
		throws BadLocationException {

		try {
			// Inserts starting at or past maxLength are dropped silently.
			if (offset >= maxLength)
				return;
			if (str != null && getLength() + str.length() > maxLength)
				str = str.substring(0, maxLength - getLength());
			super.insertString(offset, str, attributeset);
		}
		catch (NumberFormatException e) {
		}
	}
}
