package garnoria.cellformat.formatscanner;

import java_cup.runtime.Symbol;

/**
 * Scanner for cell format strings.
 */
class Yylex implements com.dormedor.cups.Scanner {

  /** This character denotes the end of file */
  public static final int YYEOF = -1;

  /** initial size of the lookahead buffer */
  private static final int YY_BUFFERSIZE = 16384;

  /** lexical states */
  public static final int YYINITIAL = 0;

  /**
   * Translates characters to character classes
   */
  private static final String yycmap_packed =
    "\t\0\u0001\u0005\u0001\u0002\u0015\0\u0001\u0005\u0001\u0015\u0001\u0001\u0001\u0006\u0001\u0013\u0001$\u0002\u0013\u0001)\u0001*\u0001\u0016\u0001%\u0001\u0012\u0001&\u0001\r\u0001\u0010\u0001\u000e\t\u0004\u0001\u0013\u0001+\u0003\u0013\u0001\u0006\u0001\u0007\u0001\u000f\u0001\u0017\u0001\u0019\u0001\n\u0001\u001c\u0001\u0003\u0001\u001e\u0001\u000b\u0001\"\u0001\u0003\u0001\u001a\u0001\u0018\u0001\t\u0001\u001d\u0001#\u0001\u0011\u0001\u0003\u0001\u001f\u0001\f\u0001 \u0001\u001b\u0001\u0003\u0001!\u0001\u0003\u0001\b\u0001\u0003\u0001'\u0001\u0013\u0001(\u0001\u0013\u0001\u0014\u0001\u0013\u0001\u000f\u0001\u0017\u0001\u0019\u0001\n\u0001\u001c\u0001\u0003\u0001\u001e\u0001\u000b\u0001\"\u0001\u0003\u0001\u001a\u0001\u0018\u0001\t\u0001\u001d\u0001#\u0001\u0011\u0001\u0003\u0001\u001f\u0001\f\u0001 \u0001\u001b\u0001\u0003\u0001!\u0001\u0003\u0001\b\u0001\u0003\u0001\u0013\u0001\0\u0002\u0013\uff81\0";

  /**
   * Translates characters to character classes
   */
  private static final char [] yycmap = yy_unpack_cmap(yycmap_packed);

  /**
   * Translates a state to a row index in the transition table
   */
  private static final int yy_rowMap[] = { 
        0,    44,    88,   132,   176,   220,   264,   308,   352,   396, 
      440,   484,   528,    44,   572,   616,   660,   616,   704,   748, 
      792,   836,   880,    44,   924,   968,  1012,    44,    44,    44, 
       44,    44,    44,    44,    44,    88,    44,  1056,  1100,  1144, 
     1188,  1232,  1276,  1320,  1364,    44,    44,    44,  1408,  1452, 
     1496,  1540,  1584,  1628,  1672,  1716,  1760,  1804,    44,  1848, 
     1892,  1936,  1980,  2024,    44,  2068,  2112,  2156,  2200,  2244, 
     2288,  2332,  2376,  2420,  2464,  2508,  2552,    44 
  };

  /**
   * The packed transition table of the DFA (part 0)
   */
  private static final String yy_packed0 =
    "\u0001\u0002\u0001\u0003\u0001\u0002\u0001\u0004\u0001\u0005\u0001\u0006\u0001\u0007\u0001\b\u0001\t\u0001\n\u0001\u000b\u0001\f\u0001\r\u0001\u000e\u0001\u0007\u0001\u000f\u0001\u0010\u0001\u0004\u0001\u0011\u0001\u0012\u0001\u0013\u0001\u0014\u0001\u0015\u0001\u0016\u0001\u0004\u0001\u0017\u0002\u0004\u0001\u0018\u0001\u0004\u0001\u0019\u0001\u001a\u0001\u0004\u0001\u001b\u0002\u0004\u0001\u001c\u0001\u001d\u0001\u001e\u0001\u001f\u0001 \u0001!\u0001\"\u0001#,\0\u0001$\u0002%)$\u0003\0\u0001\u0004\r\0\u0001\u0004\u0005\0\u0005\u0004\u0001\0\u0001\u0004\u0001\0\u0005\u0004\f\0\u0001\u0005,\0\u0001\u0006,\0\u0001\u0007\u0007\0\u0001\u0007$\0\u0001\b,\0\u0001&\u0013\0\u0001'\u0018\0\u0001(\u0005\0\u0001)&\0\u0001\u000b,\0\u0001\f,\0\u0001\r\u0001*'\0\u0001+\u0005\0\u0001,\u0001-+\0\u0001\u0012\u0002\0\u0001\u0012*\0\u0001\u0011\u0019\0\u0002.\u0001\0).\u0002/\u0001\0)/\u00020\u0001\0)0\u0003\0\u0001\u0004\r\0\u0001\u0004\u0005\0\u0001\u0004\u00011\u0003\u0004\u0001\0\u0001\u0004\u0001\0\u0005\u0004\u000b\0\u0001\u0004\u0004\0\u00012\b\0\u0001\u0004\u0005\0\u0005\u0004\u0001\0\u0001\u0004\u0001\0\u0005\u0004$\0\u00013\u0001\0\u00014\u00015\u000f\0\u0001\u0004\r\0\u0001\u0004\u0005\0\u0005\u0004\u00016\u0001\u0004\u0001\0\u0005\u0004\u000b\0\u0001\u0004\u0007\0\u00017\u0005\0\u0001\u0004\u0005\0\u0005\u0004\u0001\0\u0001\u0004\u0001\0\u0005\u0004\u0010\0\u0001&;\0\u00018\u001c\0\u0001(@\0\u00019\u001b\0\u0001*-\0\u0001:*\0\u0001,-\0\u0001;\u001d\0\u0001\u0004\u000b\0\u0001<\u0001\0\u0001\u0004\u0005\0\u0004\u0004\u0001=\u0001\0\u0001\u0004\u0001\0\u0005\u0004\u0017\0\u0001>9\0\u0001?,\0\u00014)\0\u0001@\u0019\0\u0001AC\0\u0001B!\0\u0001C/\0\u0001D \0\u0001E3\0\u0001F\u0015\0\u0001\u0004\r\0\u0001\u0004\u0005\0\u0005\u0004\u0001A\u0001\u0004\u0001\0\u0005\u0004%\0\u0001A*\0\u0001G+\0\u0001>/\0\u0001H.\0\u0001I%\0\u0001J\u0017\0\u0001;<\0\u0001A0\0\u0001K(\0\u0001A0\0\u0001A*\0\u0001L\u001a\0\u0001M+\0\u0001A4\0\u0001N\u0013\0";

  /**
   * The transition table of the DFA
   */
  private static final int yytrans[] = yy_unpack();

  /**
   * Unpacks a compressed row-packed transition table of the DFA
   *
   * Contains a pair of bytes (numberOfEntries, value) for each transition
   *
   * @return the unpacked transition table
   */
  private static int [] yy_unpack() {
    int [] trans = new int[2596];
    int offset = 0;
    offset = yy_unpack(yy_packed0, offset, trans);
    return trans;
  }

  /**
   * Unpacks a compressed row-packed transition table of the DFA
   *
   * Contains a pair of bytes (numberOfEntries, value) for each transition
   *
   * @param packed a packed transition table
   * @param offset the offset of the pack in the transition table
   * @param result the array to unpack into
   * @return the new offset
   */
  private static int yy_unpack(String packed, int offset, int [] result) {
    int i = 0;     /* index in packed string  */
    int j = offset;  /* index in unpacked array */
    int l = packed.length();

    while (i < l) {
      int count = packed.charAt(i++);
      int value = packed.charAt(i++);
      value--;
      do result[j++] = value; while (--count > 0);
    }
    return j;
  }


  /**
   * Unpacks the compressed character translation table.
   *
   * @param packed the packed character translation table
   * @return the unpacked character translation table
   */
  private static char [] yy_unpack_cmap(String packed) {
    char [] map = new char[0x10000];
    int i = 0;  /* index in packed string  */
    int j = 0;  /* index in unpacked array */

    while (i < 176) {
      int  count = packed.charAt(i++);
      char value = packed.charAt(i++);
      do map[j++] = value; while (--count > 0);
    }
    return map;
  }

  /* error codes */
  private static final int YY_UNKNOWN_ERROR = 0;
  private static final int YY_ILLEGAL_STATE = 1;
  private static final int YY_NO_MATCH = 2;
  private static final int YY_PUSHBACK_2BIG = 3;

  /* error messages for the codes above */
  private static final String YY_ERROR_MSG[] = {
    "Unkown internal scanner error",
    "Internal error: unknown state",
    "Error: could not match input",
    "Error: pushback value was too large"
  };

  /**
   * YY_ATTRIBUTE[aState] contains the attributes of state <code>aState</code>
   */
  private static final byte YY_ATTRIBUTE[] = {
    1,  9,  1,  1,  1,  1,  1,  1,  1,  1,  1,  1,  1,  9,  1,  1, 
    1,  1,  1,  1,  1,  1,  1,  9,  1,  1,  1,  9,  9,  9,  9,  9, 
    9,  9,  9,  0,  9,  1,  0,  1,  0,  1,  0,  1,  0,  9,  9,  9, 
    1,  0,  0,  1,  0,  0,  0,  0,  0,  0,  9,  0,  1,  0,  0,  0, 
    9,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  9
  };

  /** the input device */
  private java.io.Reader yy_reader;

  /** the current state of the DFA */
  private int yy_state;

  /** the current lexical state */
  private int yy_lexical_state = YYINITIAL;

  /** this buffer contains the current text to be matched and is
      the source of the yytext() string */
  private char yy_buffer[] = new char[YY_BUFFERSIZE];

  /** the textposition at the last accepting state */
  private int yy_markedPos;

  /** the textposition at the last state to be included in yytext */
  private int yy_pushbackPos;

  /** the current text position in the buffer */
  private int yy_currentPos;

  /** startRead marks the beginning of the yytext() string in the buffer */
  private int yy_startRead;

  /** endRead marks the last character in the buffer, that has been read
      from input */
  private int yy_endRead;

  /** number of newlines encountered up to the start of the matched text */
  private int yyline;

  /** the number of characters up to the start of the matched text */
  private int yychar;

  /**
   * the number of characters from the last newline up to the start of the 
   * matched text
   */
  private int yycolumn;

  /** 
   * yy_atBOL == true <=> the scanner is currently at the beginning of a line
   */
  private boolean yy_atBOL = true;

  /** yy_atEOF == true <=> the scanner is at the EOF */
  private boolean yy_atEOF;

  /** denotes if the user-EOF-code has already been executed */
  private boolean yy_eof_done;


  /**
   * Creates a new scanner
   * There is also a java.io.InputStream version of this constructor.
   *
   * @param   in  the java.io.Reader to read input from.
   */
  Yylex(java.io.Reader in) {
    this.yy_reader = in;
  }

  Yylex(String string) {
    java.io.StringReader sr = new java.io.StringReader(string);
    this.yy_reader = sr;
  }

  /**
   * Creates a new scanner.
   * There is also java.io.Reader version of this constructor.
   *
   * @param   in  the java.io.Inputstream to read input from.
   */
  Yylex(java.io.InputStream in) {
    this(new java.io.InputStreamReader(in));
  }

  /**
   * Refills the input buffer.
   *
   * @return      <code>false</code>, iff there was new input.
   * 
   * @exception   java.io.IOException  if any I/O-Error occurs
   */
  private boolean yy_refill() throws java.io.IOException {

    /* first: make room (if you can) */
    if (yy_startRead > 0) {
      System.arraycopy(yy_buffer, yy_startRead, 
                       yy_buffer, 0, 
                       yy_endRead-yy_startRead);

      /* translate stored positions */
      yy_endRead-= yy_startRead;
      yy_currentPos-= yy_startRead;
      yy_markedPos-= yy_startRead;
      yy_pushbackPos-= yy_startRead;
      yy_startRead = 0;
    }

    /* is the buffer big enough? */
    if (yy_currentPos >= yy_buffer.length) {
      /* if not: blow it up */
      char newBuffer[] = new char[yy_currentPos*2];
      System.arraycopy(yy_buffer, 0, newBuffer, 0, yy_buffer.length);
      yy_buffer = newBuffer;
    }

    /* finally: fill the buffer with new input */
    int numRead = yy_reader.read(yy_buffer, yy_endRead, 
                                            yy_buffer.length-yy_endRead);

    if ( numRead < 0 ) {
      return true;
    }
    else {
      yy_endRead+= numRead;  
      return false;
    }
  }

    
  /**
   * Closes the input stream.
   */
  public final void yyclose() throws java.io.IOException {
    yy_atEOF = true;            /* indicate end of file */
    yy_endRead = yy_startRead;  /* invalidate buffer    */

    if (yy_reader != null)
      yy_reader.close();
  }


  /**
   * Resets the scanner to read from a new input stream.
   * Closes the old reader first.
   *
   * All internal variables are reset, the old input stream 
   * <b>cannot</b> be reused (internal buffer is discarded and lost).
   * Lexical state is set to <tt>YYINITIAL</tt>.
   *
   * @param reader   the new input stream 
   */
  public final void yyreset(java.io.Reader reader) throws java.io.IOException {
    yyclose();
    yy_reader = reader;
    yy_atBOL  = true;
    yy_atEOF  = false;
    yy_endRead = yy_startRead = 0;
    yy_currentPos = yy_markedPos = yy_pushbackPos = 0;
    yyline = yychar = yycolumn = 0;
    yy_lexical_state = YYINITIAL;
  }


  /**
   * Returns the current lexical state.
   */
  public final int yystate() {
    return yy_lexical_state;
  }


  /**
   * Enters a new lexical state
   *
   * @param newState the new lexical state
   */
  public final void yybegin(int newState) {
    yy_lexical_state = newState;
  }


  /**
   * Returns the text matched by the current regular expression.
   */
  public final String yytext() {
    return new String( yy_buffer, yy_startRead, yy_markedPos-yy_startRead );
  }


  /**
   * Returns the character at position <tt>pos</tt> from the 
   * matched text. 
   * 
   * It is equivalent to yytext().charAt(pos), but faster
   *
   * @param pos the position of the character to fetch. 
   *            A value from 0 to yylength()-1.
   *
   * @return the character at position pos
   */
  public final char yycharat(int pos) {
    return yy_buffer[yy_startRead+pos];
  }


  /**
   * Returns the length of the matched text region.
   */
  public final int yylength() {
    return yy_markedPos-yy_startRead;
  }


  /**
   * Reports an error that occured while scanning.
   *
   * In a wellformed scanner (no or only correct usage of 
   * yypushback(int) and a match-all fallback rule) this method 
   * will only be called with things that "Can't Possibly Happen".
   * If this method is called, something is seriously wrong.
   *
   * Usual syntax/scanner level error handling should be done
   * in error fallback rules.
   *
   * @param   errorCode  the code of the errormessage to display
   */
  private void yy_ScanError(int errorCode) {
    String message;
    try {
      message = YY_ERROR_MSG[errorCode];
    }
    catch (ArrayIndexOutOfBoundsException e) {
      message = YY_ERROR_MSG[YY_UNKNOWN_ERROR];
    }

    throw new Error(message);
  } 


  /**
   * Pushes the specified amount of characters back into the input stream.
   *
   * They will be read again by then next call of the scanning method
   *
   * @param number  the number of characters to be read again.
   *                This number must not be greater than yylength()!
   */
  private void yypushback(int number)  {
    if ( number > yylength() )
      yy_ScanError(YY_PUSHBACK_2BIG);

    yy_markedPos -= number;
  }


  /**
   * Resumes scanning until the next regular expression is matched,
   * the end of input is encountered or an I/O-Error occurs.
   *
   * @return      the next token
   * @exception   java.io.IOException  if any I/O-Error occurs
   */
  public Symbol next_token() throws java.io.IOException {
    int yy_input;
    int yy_action;

    int yy_currentPos_l;
    int yy_startRead_l;
    int yy_markedPos_l;
    int yy_endRead_l = yy_endRead;
    char [] yy_buffer_l = yy_buffer;
    char [] yycmap_l = yycmap;

    int [] yytrans_l = yytrans;
    int [] yy_rowMap_l = yy_rowMap;
    byte [] yy_attr_l = YY_ATTRIBUTE;

    while (true) {
      yy_markedPos_l = yy_markedPos;

      yy_action = -1;

      yy_startRead_l = yy_currentPos_l = yy_currentPos = 
                       yy_startRead = yy_markedPos_l;

      yy_state = yy_lexical_state;

      
      yy_forAction: {
        while (true) {
    
          if (yy_currentPos_l < yy_endRead_l)
            yy_input = yy_buffer_l[yy_currentPos_l++];
          else if (yy_atEOF) {
            yy_input = YYEOF;
            break yy_forAction;
          }
          else {
            // store back cached positions
            yy_currentPos  = yy_currentPos_l;
            yy_markedPos   = yy_markedPos_l;
            boolean eof = yy_refill();
            // get translated positions and possibly new buffer
            yy_currentPos_l  = yy_currentPos;
            yy_markedPos_l   = yy_markedPos;
            yy_buffer_l      = yy_buffer;
            yy_endRead_l     = yy_endRead;
            if (eof) {
              yy_input = YYEOF;
              break yy_forAction;
            }
            else {
              yy_input = yy_buffer_l[yy_currentPos_l++];
            }
          }
          int yy_next = yytrans_l[ yy_rowMap_l[yy_state] + yycmap_l[yy_input] ];
          if (yy_next == -1) break yy_forAction;
          yy_state = yy_next;
    
          int yy_attributes = yy_attr_l[yy_state];
          if ( (yy_attributes & 1) == 1 ) {
            yy_action = yy_state; 
            yy_markedPos_l = yy_currentPos_l; 
            if ( (yy_attributes & 8) == 8 ) break yy_forAction;
          }
    
        }
      }

      // store back cached position
      yy_markedPos = yy_markedPos_l;

      switch (yy_action) {

        case 103: 
        case 90: 
        case 105: 
        case 100: 
        case 87: 
        case 107: 
        case 111: 
        case 86: 
        case 82: 
        case 94: 
        case 104: 
        case 93: 
        case 84: 
        case 110: 
        case 88: 
        case 79: 
        case 83: 
        case 108: 
        case 80: 
        case 81: 
        case 99: 
        case 91: 
        case 102: 
        case 92: 
        case 97: 
        case 85: 
        case 112: 
        case 106: 
        case 96: 
        case 89: 
        case 95: 
        case 98: 
        case 101: 
        case 109: 
          { 
            /* do nothing */ 
          }
          break;
        case 77: 
          { 
            return new Symbol(33, "GENERAL"); 
          }
        case 64: 
          { 
            return new Symbol(24, yytext()); 
          }
        case 58: 
          { 
            return new Symbol(17, yytext()); 
          }
        case 36: 
          { 
            return new Symbol(8, yytext()); 
          }
        case 34: 
          { 
            return new Symbol(7); 
          }
        case 33: 
          { 
            return new Symbol(32); 
          }
        case 32: 
          { 
            return new Symbol(31); 
          }
        case 31: 
          { 
            return new Symbol(30); 
          }
        case 30: 
          { 
            return new Symbol(29); 
          }
        case 29: 
          { 
            return new Symbol(6); 
          }
        case 28: 
          { 
            return new Symbol(5); 
          }
        case 27: 
          { 
            return new Symbol(2); 
          }
        case 24: 
        case 51: 
          { 
            return new Symbol(34, yytext()); 
          }
        case 23: 
          { 
            return new Symbol(4, yytext()); 
          }
        case 20: 
        case 47: 
          { 
            return new Symbol(23, yytext()); 
          }
        case 19: 
        case 46: 
          { 
            return new Symbol(22, yytext()); 
          }
        case 18: 
        case 45: 
          { 
            return new Symbol(21, yytext()); 
          }
        case 17: 
          { 
            return new Symbol(20, yytext()); 
          }
        case 16: 
          { 
            return new Symbol(18, yytext()); 
          }
        case 15: 
          { 
            return new Symbol(26); 
          }
        case 14: 
        case 43: 
          { 
            return new Symbol(25, yytext()); 
          }
        case 13: 
          { 
            return new Symbol(3); 
          }
        case 12: 
        case 41: 
          { 
            return new Symbol(16, yytext()); 
          }
        case 11: 
          { 
            return new Symbol(15, yytext()); 
          }
        case 10: 
          { 
            return new Symbol(14, yytext()); 
          }
        case 9: 
        case 39: 
          { 
            return new Symbol(13, yytext()); 
          }
        case 8: 
        case 37: 
          { 
            return new Symbol(12, yytext()); 
          }
        case 7: 
          { 
            return new Symbol(27, yytext()); 
          }
        case 6: 
          { 
            return new Symbol(11, yytext()); 
          }
        case 5: 
          { 
            return new Symbol(10, yytext()); 
          }
        case 3: 
        case 21: 
        case 22: 
        case 25: 
        case 26: 
        case 48: 
        case 60: 
          { 
            return new Symbol(19, yytext()); 
          }
        case 4: 
        case 0: 
          { 
            return new Symbol(9, yytext()); 
          }
        case 2: 
          { 
            return new Symbol(28, "\""); 
          }
        case 1: 
          { 
            return new Symbol(19, yytext()); 
          }
        default: 
          if (yy_input == YYEOF && yy_startRead == yy_currentPos) {
            yy_atEOF = true;
              {
                    yy_do_eof();
                return new Symbol(0);
              }
          } 
          else {
            yy_ScanError(YY_NO_MATCH);
          }
      }
    }
  }

  private void yy_do_eof() throws java.io.IOException {
  	if (!yy_eof_done) {
  		yy_eof_done = true;
  		yyclose();
  	}
  }

}
