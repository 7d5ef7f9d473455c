package com.dormedor.component;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * 문자 갯수을 제한하는 Document
 *
 */
public class EditorDoc extends PlainDocument {
 	private int maxLength;
  public EditorDoc(int maxlength ) {
    maxLength = maxlength;
  }

  /**
   * The check adds the inserted length to the current length: any insertion that would take the
   * text past maxLength characters is dropped.
   */
  public void insertString(int offset,
                           String  str,
                           AttributeSet a) throws BadLocationException {
      try {
        if (str != null && getLength() + str.length() > maxLength)
            return;
        super.insertString(offset,str,a);
      } catch (NumberFormatException exception) {
    }
 }
}
