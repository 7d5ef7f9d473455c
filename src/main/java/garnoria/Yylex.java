package garnoria;

import garnoria.function.Arguments;
import garnoria.function.Functions;

/*+
 * GarnoRia Formula Scanner.
 */
public class Yylex implements com.dormedor.cups.Scanner
{
	public static final int YYEOF = -1;
	public static final int YYINITIAL = 0;
	private static final String yycmap_packed =
		"\t\0\u0001\u0004\u0001\u0002\u0015\0\u0001#\u0001)\u0001\u0001\u0001\u001e\u0001!\u0001\r\u0001\u0010\u0001\u0003\u0001\u0014\u0001\u0015\u0001\n\u0001%\u0001\u001a\u0001\b\u0001\u0006\u0001$\n\u0005\u0001\u0018\u0001\u0019\u0001(\u0001&\u0001'\u0001\u001f\u0001\0\u0004!\u0001\u0007\u0015!\u0001\u001c\u0001 \u0001\u001d\u0001\u000f\u0001\"\u0001\0\u0004!\u0001\u0007\u0015!\u0001\u0016\u0001\0\u0001\u0017\"\0\ufe61\"\u0001\u001b\u0003\0\u0001\r\u0001\u0010\u0001\0\u0001\u0014\u0001\u0015\u0001\n\u0001\f\u0001\u001a\u0001\u000e\u0001\0\u0001\u000b\n\t\u0001\u0018\u0001\u0019\u0001\u0013\u0001\u0011\u0001\u0012\u001c\0\u0001\u001c\u0001\0\u0001\u001d\u0001\u000f\u0002\0\u001a\"\u0001\u0016\u0001\0\u0001\u0017\u00a2\0";
	private static final char [] yycmap = 
		yy_unpack_cmap(yycmap_packed);
	private static final int [] yy_rowMap = { 
		0, 42, 84, 42, 126, 168, 210, 252, 42, 294, 
		42, 42, 42, 42, 42, 42, 42, 336, 378, 42, 
		42, 42, 42, 42, 42, 42, 42, 42, 42, 420, 
		462, 504, 546, 84, 42, 126, 42, 588, 630, 672, 
		714, 756, 798, 42, 42, 42, 840, 882, 924, 882, 
		966, 1008, 966
	};
	private static final String yy_packed =
		"\u0001\u0002\u0001\u0003\u0001\u0004\u0001\u0005\u0001\u0004\u0001\u0006\u0001\u0007\u0001\b\u0001\t\u0001\n\u0001\u000b\u0001\f\u0001\r\u0001\u000e\u0001\t\u0001\u000f\u0001\u0010\u0001\u0011\u0001\u0012\u0001\u0013\u0001\u0014\u0001\u0015\u0001\u0016\u0001\u0017\u0001\u0018\u0001\u0019\u0001\u001a\u0001\u001b\u0001\u001c\u0001\u001d\u0001\u001e\u0001\u0002\u0003\b\u0001\u001f\u0001\f\u0001\r\u0001\u0011\u0001 \u0001!\u0001\u001b*\0\u0001\"\u0002#'\"\u0002$\u0002%&$\u0005\0\u0001\u0006\u0001&\u0001'\u0001\0\u0001\n\u0017\0\u0002\b\f\0\u0001\u0007\u0001\0\u0001(\u0001\0\u0001)%\0\u0003\b\u0001\0\u0001\b\u0017\0\u0002\b\f\0\u0001\n\u0001*\u0001+\u0001\0\u0001\n\u0017\0\u0002\b\u0018\0\u0001,)\0\u0001-\u0001.\u001c\0\u0001\u001e\u0001\0\u0001\u001e\u0017\0\u0001\u001e\u0001\0\u0001\u001e\u0002\0\u0001\u001e\u0004\0\u0001\u001e#\0\u0001\u001f,\0\u0001,)\0\u0001-\u0001.\u0007\0\u0001&\u0001\b\u0001'\u0001\0\u0001*\u0017\0\u0002\b\f\0\u0001/\u0002\b\u00010\u00011\u0017\0\u0002\b\u0002\0\u00010\t\0\u00012\u0002\0\u00010\u00013\u001b\0\u00010\t\0\u0001)\u0001\0\u00014\u0001\0\u0001)%\0\u0001*\u0001\b\u0001+\u0001\0\u0001*\u0017\0\u0002\b\f\0\u00011\u0002\b\u00015\u00011\u0017\0\u0002\b\u0002\0\u00015\t\0\u0001/\u0002\b\u0001\0\u00011\u0017\0\u0002\b\f\0\u00012\u0003\0\u00013%\0\u00011\u0002\b\u0001\0\u00011\u0017\0\u0002\b\f\0\u00013\u0003\0\u00013%\0\u00013\u0002\0\u00015\u00013\u001b\0\u00015\u0004\0";
	private static final int [] yytrans = yy_unpack(yy_packed);
	private static final int YY_UNKNOWN_ERROR = 0;
	private static final int YY_ILLEGAL_STATE = 1;
	private static final int YY_NO_MATCH = 2;
	private static final int YY_PUSHBACK_2BIG = 3;
	private static final String yy_errorString[] =
	{
		"Unkown internal scanner error",
		"Internal error: unknown state",
		"Error: could not match input",
		"Error: pushback value was too large"
	};
	private static final byte [] YY_ATTRIBUTE = {
		0, 9, 1, 9, 1, 1, 1, 1, 9, 1, 
		9, 9, 9, 9, 9, 9, 9, 1, 1, 9, 
		9, 9, 9, 9, 9, 9, 9, 9, 9, 1, 
		1, 1, 1, 0, 9, 0, 9, 1, 1, 0, 
		1, 1, 1, 9, 9, 9, 1, 0, 1, 1, 
		1, 0, 0};

	/** the input device */
	private java.io.Reader yy_reader;

	/** the current state of the DFA */
	private int yy_state;

	/** the current lexical state */
	private int yy_lexical_state = YYINITIAL;

	/** this buffer contains the current text to be matched and is
		the source of the yytext() string */
	private char yy_buffer[] = new char[16384];

	/** the textposition at the last accepting state */
	private int yy_markedPos;

	/** the textposition at the last state to be included in yytext */
	private int yy_pushbackPos;

	/** the current text position in the buffer */
	private int yy_currentPos;

	/** the start position of the current token */
	private int yy_startRead;

	/** the end position of the current token */
	private int yy_endRead;

	/** the number of lines up to the start of the matched text */
	private int yyline;

	/** the number of characters up to the start of the matched text */
	private int yychar;

	/** the number of characters from the last newline up to the start of the matched text */
	private int yycolumn;

	/** yy_atBOL == true <=> the scanner is currently at the beginning of a line */
	private boolean yy_atBOL;

	/** yy_atEOF == true <=> the scanner has reached the end of the input */
	private boolean yy_atEOF;

	/** denotes if the user-EOF-code has already been executed */
	private boolean yy_eof_done;
	WorkBook workbook;
	CellPosition cellPosition;
	String string;

	/** Maps full-width characters to their ASCII counterparts. */
	private String getAsciiString(String str) {
		char [] array = str.toCharArray();
		int size = array.length;
		for (int i=0; i<size; i++) {
			char c = array[i];
			if (c>0xff00) {
				array[i]=(char)(c-0xff00+0x20);
			}
		}
		return new String(array);
	}

	/** Maps full-width digits to ASCII digits. */
	public String getUTF8String(String str) {
		char [] array = str.toCharArray();
		int size = array.length;
		for (int i=0; i<size; i++) {
			char c = array[i];
			switch(c) {
			case '０':
				array[i]='0';
				break;
			case '１':
				array[i]='1';
				break;
			case '２':
				array[i]='2';
				break;
			case '３':
				array[i]='3';
				break;
			case '４':
				array[i]='4';
				break;
			case '５':
				array[i]='5';
				break;
			case '６':
				array[i]='6';
				break;
			case '７':
				array[i]='7';
				break;
			case '８':
				array[i]='8';
				break;
			case '９':
				array[i]='9';
				break;
			}
		}
		return new String(array);
	}

	public Yylex(WorkBook wb, CellPosition pos, String str) {
		workbook = wb;
		cellPosition = pos;
		string = str.toUpperCase();
		java.io.Reader reader = new java.io.StringReader(str);
		this.yy_reader = reader;
	}
	CellReference createCellReference(String str) throws Exception {
		int cp = 0;
		boolean isColumnRelative = true;
		boolean isRowRelative = true;
		String columnString = new String();
		String rowString = new String();
		char cc = str.charAt(cp);
		if (cc=='$') {
			isColumnRelative = false;
			cp++;
			if (cp==str.length()) {
				return null;
			}
			cc = str.charAt(cp);
		}
		columnString += cc;
		cp++;
		if (cp==str.length()) {
			if (Character.isDigit(cc)) {
				rowString = columnString;
				columnString = "";
				if (!isColumnRelative) {
					isColumnRelative = true;
					isRowRelative = false;
				}
			}
			return createCellReference(columnString, rowString, isColumnRelative, isRowRelative, str);
		}
		cc = str.charAt(cp);
		if (!Character.isDigit(columnString.charAt(0))) {
			while (cc!='$'&&!Character.isDigit(cc)) {
				columnString += cc;
				cp++;
				if (cp==str.length()) {
					return createCellReference(columnString, rowString, isColumnRelative, isRowRelative, str);
				}
				cc = str.charAt(cp);
			}
			if (cc=='$') {
				isRowRelative = false;
			} else {
				rowString += cc;
			}
		} else {
			rowString = columnString;
			columnString = "";
			if (!isColumnRelative) {
				isColumnRelative = true;
				isRowRelative = false;
			}
			if (!Character.isDigit(cc)) {
				return createCellReference(columnString, rowString, isColumnRelative, isRowRelative, "");
			} else {
				rowString += cc;
			}
		}
		while (true) {
			cp++;
			if (cp==str.length()) {
				return createCellReference(columnString, rowString, isColumnRelative, isRowRelative, "");
			}
			cc = str.charAt(cp);
			rowString += cc;
		}
	}
	CellReference createCellReference(String cs, String rs, boolean ac, boolean ar, String ts) {
		int c = 0;
		int r = 0;
		c = getColumnIndex(cs);
		r = getRowIndex(rs);
		if (c<0 || c>256) {
			return null;
		}
		if (c==0 && cs.length()!=0) {
			return null;
		}
		if (r<0 || r>65536) {
			return null;
		}
		if (r==0 && rs.length()!=0) {
			return null;
		}
		CellReference cf = null;
		if (c>0 || r>0) {
			if (r ==0) {
				cf = new CellReference(new java.awt.Point(0, 0), cellPosition.getSheet(), ac, c, ar, 65536, ts);
				cf.type = 1;
			} else if (c==0) {
				cf = new CellReference(new java.awt.Point(0, 0), cellPosition.getSheet(), ac, 256, ar, r, ts);
				if (!ar) {
					cf.isInvalid = true;
				}
				cf.type = 2;
			} else {
				cf = new CellReference(new java.awt.Point(0, 0), cellPosition.getSheet(), ac, c, ar, r, ts);
			}
		}
		return cf;
	}

	int getColumnIndex(String columnString) {
		String str = columnString.toUpperCase();
		int index = 0;
		int cl = str.length();
		if (cl==0) return 0;
		for (int i=0; i<str.length(); i++) {
			char cc = str.charAt(i);
			int cv = (int)cc;
			int cn;
			if (cv>0xff20 && cv<0xff3b) {
				cn = (int)cc - 0xff20;
			} else {
				cn = (int)cc - 0x40;
			} 
			if (cn>26 || cn<1) return 0;
			index += cn * (int)java.lang.Math.pow(26, (cl-i-1));
		}
		return index;
	}

	int getRowIndex (String str) {
		int index = 0;
		if (str.length()==0) return 0;
		int cv = (int)str.charAt(0);
		if (cv>0xff0f) {
			str = getUTF8String(str);
		}
		Integer ri = Integer.valueOf(str);

		return ri.intValue();
	}
	boolean isValidString(String str) {
		if (str.length()<2) {
			return false;
		}
		char firstChar = str.charAt(0);
		char lastChar = str.charAt(str.length()-1);
		if (firstChar=='"' && lastChar=='"') {
			return true;
		}
		return false;
	}
	String getPureString(String str) {
		String result = str.substring(1, str.length()-1);
		return result;
	}
	boolean isSheetRange(String str) {
		if (str.indexOf(':')!=-1) {
			return true;
		}
		return false;
	}
	String getSheetRange(String str, boolean isStart) {
		str = this.getPureString(str);
		int pos = str.indexOf(':');
		if (isStart) {
			return str.substring(0, pos);
		} else {
			return str.substring(pos+1);
		}
	}

	/** Tells whether the token at the given column is directly followed by an opening parenthesis. */
	boolean isLPRP(int yycolumn, String ytext) {
		int npos = 0;
		String boolStr = "";
		byte leng = 5;
		if (yycolumn==0) {
			npos = yycolumn + ytext.length();
			if (npos<string.length() && (string.charAt(npos))=='(') {
				return true;
			}
		}
		char lp = string.charAt(yycolumn);
		if (lp=='F') {
			npos = yycolumn + leng;
		} else if (lp=='T'){
			leng = 4;
			npos = yycolumn + leng;
		} else {
			npos = yycolumn;
		}
		if (npos<=string.length()) {
			boolStr = string.substring(yycolumn, npos);
		}
		if (boolStr.equals("TRUE") || boolStr.equals("FALSE")) {
			if (npos<string.length() && string.charAt(npos)=='(') {
				return true;
			} else {
				return false;
			}
		} else {
			npos = yycolumn + ytext.length();
			if (npos<string.length() && string.charAt(npos)=='(') {
				return true;
			} else {
				return false;
			}
		}
	}

	/** Tells whether the whitespace at the given column acts as the intersection operator. */
	boolean isIntersect(int yycolumn, int leng) {
		boolean isFlag = true;
		String temp = string.substring(yycolumn).trim();
		if (temp.equals("")) {
			return false;
		}
		int pos = yycolumn - 1;
		if (pos>=0) {
			if (!isValidChar(string.charAt(pos))) {
				isFlag = false;
			}
		} else {
			isFlag = false;
		}
		pos = yycolumn + leng;
		if (pos<string.length() && isFlag && !isValidChar(string.charAt(pos))) {
			isFlag = false;
		}
		if (isFlag) {
			return true;
		} else {
			return false;
		}
	}
	boolean isValidChar(char c) {
		String str ="";
		if(c=='*') return false ;
		if(c=='/') return false ;
		if(c=='+') return false ; 
		if(c=='%') return false ; 
		if(c=='-') return false ; 
		if(c=='^') return false ; 
		if(c=='&') return false ; 
		if(c=='=') return false ; 
		if(c=='>') return false ;
		if(c=='<') return false ; 
		if(c=='{') return false ;
		if(c=='}') return false ;
		if(c=='[') return false ;
		if(c==']') return false ;
		if(c==':') return false ;
		if(c==';') return false ;
		if(c==',') return false ;
		if(c=='!') return false ; 
		return true ;
	}

	Yylex(java.io.Reader in)
	{
		this.yy_reader = in;
	}
	Yylex(java.io.InputStream in)
	{
		this(new java.io.InputStreamReader(in));
	}
	private static int [] yy_unpack(String packed)
	{
		int [] trans = new int[1050];
		int i = 0, j = 0;
		int count, value;
		while (i < 352)
		{
			count = packed.charAt(i++);
			value = packed.charAt(i++);
			value--;
			do trans[j++] = value; while (--count > 0);
		}
		return trans;
	}

	private static char [] yy_unpack_cmap(String packed)
	{
		char [] map = new char[0x10000];
		int i = 0;
		int j = 0;
		while (i < 150)
		{
			int  count = packed.charAt(i++);
			char value = packed.charAt(i++);
			do map[j++] = value; while (--count > 0);
		}
		return map;
	}

	private int yy_advance() throws java.io.IOException
	{
		if (yy_currentPos < yy_endRead)
			return yy_buffer[yy_currentPos++];
		if (yy_atEOF)
			return YYEOF;
		if (yy_startRead > 0)
		{
			System.arraycopy(yy_buffer,yy_startRead,
					yy_buffer,0,
					yy_endRead-yy_startRead);
			yy_endRead -= yy_startRead;
			yy_currentPos -= yy_startRead;
			yy_markedPos -= yy_startRead;
			yy_pushbackPos -= yy_startRead;
			yy_startRead = 0;
		}
		if (yy_currentPos >= yy_buffer.length)
		{
			char newBuffer[] = new char[yy_currentPos*2];
			System.arraycopy(yy_buffer, 0, newBuffer, 0, yy_buffer.length);
			yy_buffer = newBuffer;
		}
		int numRead = yy_reader.read(yy_buffer, yy_endRead, yy_buffer.length-yy_endRead);
		if (numRead == -1)
			return YYEOF;
		yy_endRead += numRead;
		return yy_buffer[yy_currentPos++];
	}
	public final void yyclose() throws java.io.IOException
	{
		yy_atEOF = true;
		yy_endRead = yy_startRead;
		yy_reader.close();
	}
	public final int yystate()
	{
		return yy_lexical_state;
	}
	public final void yybegin(int newState)
	{
		yy_lexical_state = newState;
	}
	public final String yytext()
	{
		return new String( yy_buffer, yy_startRead, yy_markedPos-yy_startRead );
	}
	public final int yylength()
	{
		return yy_markedPos-yy_startRead;
	}
	private void yy_ScanError(int errorCode)
	{
		try {
			System.out.println(yy_errorString[errorCode]);
		}
		catch (ArrayIndexOutOfBoundsException e) {
			System.out.println(yy_errorString[YY_UNKNOWN_ERROR]);
		}
		System.exit(1);
	}
	private void yypushback(int number)
	{
		if (number > yylength())
			yy_ScanError(YY_PUSHBACK_2BIG);
		yy_markedPos -= number;
	}
	private void yy_do_eof() throws java.io.IOException
	{
		if (!yy_eof_done) {
			yy_eof_done = true;
			yyclose();
		}
	}
	public java_cup.runtime.Symbol next_token () throws java.io.IOException
	{
		int yy_input;
		int yy_action;
		int yy_next;
		int yy_current;
		while (true)
		{
			boolean yy_counted = false;
			for (yy_currentPos = yy_startRead; yy_currentPos < yy_markedPos; yy_currentPos++)
				switch (yy_buffer[yy_currentPos])
				{
				case '\r':
					yycolumn = 0;
					yy_counted = true;
					break;
				case '\n':
					if (yy_counted) {
						yy_counted = false;
					} else { 
						yycolumn = 0;
					}
					break;
				default:
					yy_counted = false;
					yycolumn++;
				}
			yy_action = -1;
			yy_currentPos = yy_startRead = yy_markedPos;
			yy_state = yy_lexical_state;
			while (true)
			{
				yy_input = yy_advance();
				if (yy_input == YYEOF)
					break;
				if ((yy_next = yytrans[yy_rowMap[yy_state] + yycmap[yy_input]]) == -1)
					break;
				yy_state = yy_next;
				if (((yy_current = YY_ATTRIBUTE[yy_state]) & 1) > 0)
				{
					yy_action = yy_state;
					yy_markedPos = yy_currentPos;
					if ((yy_current & 8) > 0)
						break;
				}
			}
			switch (yy_action)
			{
			case 1: case 2: case 4:
				{
					return new java_cup.runtime.Symbol(33, ValueRegistry.getJError((byte)9));
				}
			case 3: case 54: case 55: case 56: case 57: case 58:
			case 59: case 60: case 61: case 62: case 63: case 64:
			case 65: case 66: case 67: case 68: case 69: case 70:
			case 71: case 72: case 73: case 74: case 75: case 76:
			case 77: case 78: case 79: case 80: case 81: case 82:
			case 83: case 84: case 85:
				break;
			case 5: case 6: case 37: case 46: case 49:
				{
					return new java_cup.runtime.Symbol(30, new Expression((byte)19, new JNumber(Double.valueOf(yytext()).doubleValue())));
				}
			case 7: case 38: case 42:
				{
					String source = getAsciiString(yytext());
					String str = source.toUpperCase(java.util.Locale.ENGLISH);
					if (Functions.isDefinedFunction(str)) {
						if (!isLPRP(yycolumn, source)) {
							if (str.equals("TRUE")) {
								return new java_cup.runtime.Symbol(32, new Expression((byte)19, ValueRegistry.getJBoolean(true)));
							}
							if (str.equals("FALSE")) {
								return new java_cup.runtime.Symbol(32, new Expression((byte)19, ValueRegistry.getJBoolean(false)));
							}
							Name name = this.workbook.names.getName(yytext());
							if (name != null) {
								return new java_cup.runtime.Symbol(35, new Expression((byte)18, name));
							}
							return new java_cup.runtime.Symbol(34, new Expression((byte)17, str, new Arguments()));
						}
						return new java_cup.runtime.Symbol(34, new Expression((byte)17, str, new Arguments()));
					}
					Sheet sheet = this.workbook.getSheet(source);
					if (sheet != null) {
						return new java_cup.runtime.Symbol(28, sheet);
					}
					if (Character.isDigit(source.charAt(0))) {
						return new java_cup.runtime.Symbol(2);
					}
					try {
						CellReference cellReference = this.createCellReference(yytext());
						if (cellReference != null) {
							return new java_cup.runtime.Symbol(36, cellReference);
						}
					}
					catch (java.lang.Exception e) {
						// not a cell reference; treated as a name below
					}
					Name name = this.workbook.names.getName(yytext());
					if (name != null) {
						return new java_cup.runtime.Symbol(35, new Expression((byte)18, name));
					}
					return new java_cup.runtime.Symbol(35, new Expression((byte)18, yytext(), this.workbook));
				}
			case 8:
				{
					return new java_cup.runtime.Symbol(4);
				}
			case 9: case 40: case 41: case 48: case 50:
				{
					String str = yytext();
					return new java_cup.runtime.Symbol(30, new Expression((byte)19, new JNumber(Double.valueOf(getUTF8String(str)).doubleValue())));
				}
			case 10:
				{
					return new java_cup.runtime.Symbol(5);
				}
			case 11:
				{
					return new java_cup.runtime.Symbol(6);
				}
			case 12:
				{
					return new java_cup.runtime.Symbol(3);
				}
			case 13:
				{
					return new java_cup.runtime.Symbol(24);
				}
			case 14:
				{
					return new java_cup.runtime.Symbol(7);
				}
			case 15:
				{
					return new java_cup.runtime.Symbol(8);
				}
			case 16:
				{
					return new java_cup.runtime.Symbol(9);
				}
			case 17: case 31:
				{
					return new java_cup.runtime.Symbol(10);
				}
			case 18: case 32:
				{
					return new java_cup.runtime.Symbol(11);
				}
			case 19:
				{
					return new java_cup.runtime.Symbol(15);
				}
			case 20:
				{
					return new java_cup.runtime.Symbol(16);
				}
			case 21:
				{
					return new java_cup.runtime.Symbol(17);
				}
			case 22:
				{
					return new java_cup.runtime.Symbol(18);
				}
			case 23:
				{
					return new java_cup.runtime.Symbol(19);
				}
			case 24:
				{
					return new java_cup.runtime.Symbol(25);
				}
			case 25:
				{
					return new java_cup.runtime.Symbol(23);
				}
			case 26:
				{
					return new java_cup.runtime.Symbol(20);
				}
			case 27:
				{
					return new java_cup.runtime.Symbol(21);
				}
			case 28:
				{
					return new java_cup.runtime.Symbol(22);
				}
			case 29:
				{
					JError error = JError.getError(yytext());
					if (error.getType() == 6 || error.getType() == 11) {
						return new java_cup.runtime.Symbol(38, new Expression((byte)19, error));
					}
					return new java_cup.runtime.Symbol(39, new Expression((byte)19, error));
				}
			case 30:
				{
					if (isIntersect(yycolumn, yytext().length())) {
						if (yytext().length() == 1) {
							return new java_cup.runtime.Symbol(40);
						}
						return new java_cup.runtime.Symbol(41);
					}
					break;
				}
			case 34:
				{
					if (isValidString(yytext())) {
						return new java_cup.runtime.Symbol(31, new Expression((byte)19, new JString(getPureString(yytext()))));
					}
					break;
				}
			case 36:
				{
					if (isSheetRange(this.yytext())) {
						Sheet sheet1 = this.workbook.getSheet(this.getSheetRange(this.yytext(), true));
						Sheet sheet2 = this.workbook.getSheet(this.getSheetRange(this.yytext(), false));
						if (sheet1 != null && sheet2 != null) {
							return new java_cup.runtime.Symbol(37, new SheetRange(sheet1, sheet2));
						}
						return new java_cup.runtime.Symbol(37, null);
					}
					Sheet sheet = this.workbook.getSheet(this.getPureString(this.yytext()));
					if (sheet != null) {
						return new java_cup.runtime.Symbol(28, sheet);
					}
					return new java_cup.runtime.Symbol(37, null);
				}
			case 43:
				{
					return new java_cup.runtime.Symbol(12);
				}
			case 44:
				{
					return new java_cup.runtime.Symbol(13);
				}
			case 45:
				{
					return new java_cup.runtime.Symbol(14);
				}
			default:
				if (yy_input == YYEOF && yy_startRead == yy_currentPos)
				{
					yy_atEOF = true;
					yy_do_eof();
					return new java_cup.runtime.Symbol(0);
				}
				else
					yy_ScanError(YY_NO_MATCH);
			}
		}
	}
}
