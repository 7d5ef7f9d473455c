/*
 * Holds one scanned token: its index, matched text, line number, and start and end character
 * offsets, and prints them as a labelled multi-line string.
 */
package garnoria;

public class Yytoken {
	public int m_index;
	public String m_text;
	public int    m_line;
	public int m_charBegin;
	public int m_charEnd;

	public Yytoken (int index, String text, int line,int charBegin,int charEnd) {
		m_index = index; m_text = text; m_line = line;
		m_charBegin = charBegin;
		m_charEnd = charEnd;
	}
	public String toString (){
	return  "Text   : "+m_text+"\n"+
	        "index : "+m_index+"\n"+
	        "line  : "+m_line+"\n"+
	        "cBeg. : "+m_charBegin+"\n"+
	        "cEnd. : "+m_charEnd;
	}
}
