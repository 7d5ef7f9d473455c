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
			// The limit applies only before inserting: at length 8 with maxLength 10, a
			// 5-character paste goes in whole and gives 13.
			if (this.getLength() >= maxLength) return;
			super.insertString(offset, text, attributes);
			
		} catch (java.lang.NumberFormatException ex)  {
		}
	}
}
