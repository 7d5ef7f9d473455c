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
	 * Inserts that start at or past maxLength are dropped. An insert starting earlier is cut so
	 * the text stays within maxLength.
	 */
	public void insertString(int offset, String str, AttributeSet att) throws BadLocationException {
		try {
			if (offset >= maxLength)
				return;
			if (str != null && getLength() + str.length() > maxLength)
				str = str.substring(0, maxLength - getLength());
			super.insertString(offset, str, att);
		} catch (NumberFormatException nfe) {
		}
	}
}
