package garnoria;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class EditorDoc extends PlainDocument {

	private int maxLength;
	
	public EditorDoc(int maxLength)
	{
		super();
		this.maxLength = maxLength;
	}
	
	public void insertString(int offset, String text, AttributeSet attributes)  throws BadLocationException
	{
		try {
			// The limit caps the result: at length 8 with maxLength 10, a
			// 5-character paste is cut to its first 2 characters.
			if (this.getLength() >= maxLength) return;
			if (text != null && this.getLength() + text.length() > maxLength) text = text.substring(0, maxLength - this.getLength());
			super.insertString(offset, text, attributes);
			
		} catch (java.lang.NumberFormatException ex)  {
		}
	}
}
