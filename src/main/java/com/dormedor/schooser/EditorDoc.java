package com.dormedor.schooser;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class EditorDoc extends PlainDocument {

	private int maxLength;
	
	public EditorDoc(int length	)	{
		maxLength = length;
	}

	/**
	 * Only inserts that start at or past maxLength are dropped. An insert starting earlier can
	 * still make the text longer than maxLength.
	 */
	public void insertString(int offset, String str, AttributeSet att) throws BadLocationException {
		try {
			if (offset >= maxLength)
				return;
			super.insertString(offset, str, att);
		} catch (NumberFormatException nfe) {
		}
	}
}
