package garnoria.stringparser;

import java_cup.runtime.Symbol;

import java.io.StringReader;

class Yylex implements com.dormedor.cups.Scanner {

    public final static int YYEOF = -1;
    /**
     * initial size of the lookahead buffer
     */
    private final static int YY_BUFFERSIZE = 16384;
    /**
     * lexical states
     */
    public final static int YYINITIAL = 0;
    /**
     * translates characters to character classes
     */
    private final static String yycmap_packed
            = "\t\0\u0001\u0006\u0001\u0002\u0015\0\u0001\b\u0001\u0015\u0001\u0001\u0001\u000f\u0001\u000e\u0001'\u0002\0\u0001,"
            + "\u0001-\u0001\u0002\u0001$\u0001*\u0001%\u0001(\u0001\u0013\u0001\u0014\t\u0003\u0001+\u0004\0\u0001\u001a\u0001\0\u0001\u0017"
            + "\u0002\u0005\u0001\u0010\u0001\u0019\u0001\u001e\u0001\u0005\u0001\"\u0001\u0011\u0002\u0005\u0001\u001c\u0001\u0018\u0001\u0016\u0001\u0005\u0001\u001f"
            + "\u0001\u0005\u0001\u001d\u0001 \u0001#\u0001\u001b\u0001\u0012\u0001\u0005\u0001!\u0002\u0005\u0001\u0002\u0001\u000e\u0001\u0002" + "\u0003\0\u0001\u0017\u0002\u0005\u0001\u0010\u0001\u0019\u0001\u001e\u0001\u0005\u0001\"\u0001\u0011\u0002\u0005\u0001\u001c\u0001\u0018\u0001\u0016\u0001\u0005\u0001\u001f"
            + "\u0001\u0005\u0001\u001d\u0001 \u0001#\u0001\u001b\u0001\u0012\u0001\u0005\u0001!\u0002\u0005\u2f85"
            + "\0\u0001\u0006\u0001\0\u0001)\u00f9\0\u0001%\u8047\0\u0001\u0007\u0c3f\0\u0001\f\u0557\0\u0001\u000b\u03f7\0\u0001\t" + "\u00a7\0\u0001\n\u058b\0\u0001\r\u31fc\0\u0001'\u0002\0\u0001,\u0001-"
            + "\u0001\0\u0001$\u0003\0\u0001&\n\u0004" + "\u0001+\u00e5\0";
    private final static char[] yycmap = yy_unpack_cmap(yycmap_packed);
    /**
     * yy_rowMap[i] maps a state to an index into the trans array
     */
    private final static int[] yy_rowMap = {
        0, 46, 92, 138, 184, 230, 276, 322, 368, 46,
        414, 460, 46, 46, 506, 46, 230, 46, 46, 46,
        138, 46, 138, 46, 46, 46, 46, 46, 46, 46,
        46, 552, 598, 644, 690, 736, 782, 828, 874, 920,
        966, 1012, 1058, 1104, 1150, 1196, 1242, 1288, 1334, 46,
        1380, 1426, 1472, 1518, 1564, 1610, 1656, 1702, 1748, 1794,
        1840
    };
    private final static String yy_packed0
            = "\u0001\u0002\u0001\u0003\u0001\u0002\u0001\u0004\u0001\u0005\u0001\u0006\u0001\u0007\u0001\b\u0001\u0007\u0001\t\u0001\n\u0001\u000b\u0001\f\u0001\r\u0001\u000e\u0001\u000f\u0003\u0006\u0001\u0010\u0001\u0004\u0001\u0002\u0003\u0006\u0001\u0011\u0001\u0002\t\u0006\u0001\u0012\u0001\u0013\u0001\u0010\u0001\u0014\u0001\u0015\u0001\u0016\u0001\u0017\u0001\u0018\u0001\u0019\u0001\u001a.\0\u0002\u001b\u0001\0+\u001b\u0003\0\u0001\u0004\u0001\u0005\u000f\0\u0001\u0004\u0013\0\u0001\u0004\u0001\0\u0001\u0004\u0006\0\u0002\u0005\u000f\0\u0001\u0005\u0013\0\u0001\u0005\u0001\0\u0001\u0005\b\0\u0001\u0006\n\0\u0003\u0006\u0003\0\u0004\u0006\u0001\0\t\u0006\u0010\0\u0001\u0007\u0001\0\u0001\u0007-\0\u0001\u001c-\0\u0001\u001d-\0\u0001\u001e-\0\u0001\u001f5\0\u0001 \u0001\0\u0001!\u0003\0\u0001\"\u0005\0\u0001#\u0001$\u0001\0\u0001%\u0001&\u001e\0\u0001'3\0\u0001()\0\u0001)\u0003\0\u0001*\u0003\0\u0001++\0\u0001,-\0\u0001-+\0\u0001.8\0\u0001/\u001d\0\u000107\0\u00011(\0\u00012.\0\u00013-\0\u00014\u0003\0\u000152\0\u00014*\0\u00014,\0\u00016)\0\u00017'\0\u000185\0\u00019+\0\u0001:)\0\u000124\0\u000141\0\u0001;&\0\u0001<(\0\u000142\0\u00014.\0\u00012,\0\u0001=7\0\u0001:'\0\u00014\u0010\0";
    /**
     * the transition table of the DFA
     */
    private final static int[] yytrans = yy_unpack();
    /**
     * the input device
     */
    private java.io.Reader yy_reader;
    /**
     * current state of the DFA
     */
    private int yy_state;
    /**
     * number of newlines encountered up to the start of the matched text
     */
    private int yyline;
    /**
     * the number of characters up to the start of the matched text
     */
    private int yychar;
    /**
     * the number of characters from the last newline up to the start of the matched text
     */
    private int yycolumn;
    /**
     * the current lexical state
     */
    private int yy_lexical_state = YYINITIAL;
    /**
     * the textposition at the last accepting state
     */
    private int yy_markedPos;
    /**
     * the pushback position in the buffer
     */
    private int yy_pushbackPos;
    /**
     * the current text position in the buffer
     */
    private int yy_currentPos;
    /**
     * startRead marks the beginning of the yytext() string in the buffer
     */
    private int yy_startRead;
    /**
     * endRead marks the last character in the buffer, that has been read from input
     */
    private int yy_endRead;
    /**
     * this buffer contains the current text to be matched and is the source of the yytext() string
     */
    private char[] yy_buffer = new char[16384];
    private boolean yy_atBOL = true;
    /**
     * true once the end of input has been reached
     */
    private boolean yy_atEOF;
    /**
     * true once the end-of-file handling has been done
     */
    private boolean yy_eof_done;
    String[] monthArray = {"JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE", "JULY", "AUGUST", "SEPTEMBER", "OCTOBER", "NOVEMBER",
        "DECEMBER"};
    String[] monArray = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

    Yylex(String string) {
        StringReader sr = new StringReader(string);
        yy_reader = sr;

    }

    boolean isMonth(String month) {
        month = month.toUpperCase();
        for (int i = 0; i < monthArray.length; i++) {
            if (monthArray[i].equals(month)) {
                return true;
            }
        }
        return false;
    }

    boolean isMon(String mon) {
        mon = mon.toUpperCase();
        for (int i = 0; i < monArray.length; i++) {
            if (monArray[i].equals(mon)) {
                return true;
            }
        }
        return false;
    }

    boolean isAPM(String apm) {
        apm = apm.toUpperCase();
        if (apm.equals("AM") || apm.equals("PM") || apm.equals("A") || apm.equals("P")) {
            return true;
        }
        return false;

    }

    boolean isValidString(String str) {
        if (str.length() < 2) {
            return false;
        }
        char first = str.charAt(0);
        char last = str.charAt(str.length() - 1);
        if (first == '\"' && last == '\"') {
            return true;
        }
        return false;
    }

    String getPureString(String str) {
        String s = str.substring(1, str.length() - 1);
        return s;
    }

    /**
     * Converts the full-width digits of a string to ASCII digits.
     *
     * @param widechar is the string to convert
     * @return the String with ASCII digits
     */
    public String getUTF8String(String widechar) {
        char[] UTF8chars = widechar.toCharArray();
        int numChars = UTF8chars.length;

        /**
         * loop over the characters
         */
        for (int i = 0; i < numChars; i++) {
            /**
             * Replace a full-width digit by its ASCII digit
             */
            switch (UTF8chars[i]) {
                case '\uFF10':
                    UTF8chars[i] = '0';
                    break;
                case '\uFF11':
                    UTF8chars[i] = '1';
                    break;
                case '\uFF12':
                    UTF8chars[i] = '2';
                    break;
                case '\uFF13':
                    UTF8chars[i] = '3';
                    break;
                case '\uFF14':
                    UTF8chars[i] = '4';
                    break;
                case '\uFF15':
                    UTF8chars[i] = '5';
                    break;
                case '\uFF16':
                    UTF8chars[i] = '6';
                    break;
                case '\uFF17':
                    UTF8chars[i] = '7';
                    break;
                case '\uFF18':
                    UTF8chars[i] = '8';
                    break;
                case '\uFF19':
                    UTF8chars[i] = '9';
                    break;
            }
        }

        /**
         * return our new string
         */
        return new String(UTF8chars);
    }

    /**
     * Creates a new scanner There is also a java.io.InputStream version of this constructor.
     *
     * @param in the java.io.Reader to read input from.
     */
    Yylex(java.io.Reader in) {
        this.yy_reader = in;
    }

    /**
     * Creates a new scanner. There is also java.io.Reader version of this constructor.
     *
     * @param in the java.io.Inputstream to read input from.
     */
    Yylex(java.io.InputStream in) {
        this(new java.io.InputStreamReader(in));
    }

    /* error codes */
    private final static int YY_UNKNOWN_ERROR = 0;
    private final static int YY_ILLEGAL_STATE = 1;
    private final static int YY_NO_MATCH = 2;
    private final static int YY_PUSHBACK_2BIG = 3;

    /* error messages for the codes above */
    private final static String YY_ERROR_MSG[] = {
        "Unkown internal scanner error",
        "Internal error: unknown state",
        "Error: could not match input",
        "Error: pushback value was too large"
    };

    /**
     * YY_ATTRIBUTE[aState] contains the attributes of state aState
     */
    private final static byte[] YY_ATTRIBUTE = {
        1, 9, 1, 1, 1, 1, 1, 1, 1, 9,
        1, 1, 9, 9, 1, 9, 1, 9, 9, 9,
        1, 9, 1, 9, 9, 9, 9, 9, 9, 9,
        9, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 9,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0
    };

    /**
     * unpacks the compressed character translation table.
     *
     * @param packed the packed character translation table
     *
     * @return the unpacked character translation table
     */
    private static char[] yy_unpack_cmap(String packed) {
        char[] map = new char[0x10000];
        int i = 0; /* index in packed string */
        int j = 0; /* index in unpacked array */
        while (i < 210) {
            int count = packed.charAt(i++);
            char value = packed.charAt(i++);
            do {
                map[j++] = value;
            } while (--count > 0);
        }
        return map;
    }

    /**
     * unpacks the compressed state table.
     *
     * @return the transition table
     */
    private static int[] yy_unpack() {
        int[] trans = new int[1886];
        int offset = 0;
        offset = yy_unpack(yy_packed0, offset, trans);
        return trans;
    }

    /**
     * unpacks one row of the compressed state table.
     *
     * @param packed the packed character translation table
     * @param offset the index of the last character unpacked so far
     * @param trans the transistion table
     *
     * @return the new index of the last character unpacked so far
     */
    private static int yy_unpack(String packed, int offset, int[] trans) {
        int i = 0;       /* index in packed string  */
        int j = offset;  /* index in unpacked array */
        int l = packed.length();
        while (i < l) {
            int count = packed.charAt(i++);
            int value = packed.charAt(i++);
            value--;
            do {
                trans[j++] = value;
            } while (--count > 0);
        }
        return j;
    }

    /**
     * Refills the input buffer.
     *
     * @return <code>false</code>, iff there was new input.
     *
     * @exception java.io.IOException if an I/O-Error occurs
     */
    private boolean yy_refill() throws java.io.IOException {
        /* first: make room (if you can) */
        if (yy_startRead > 0) {
            System.arraycopy(yy_buffer, yy_startRead, yy_buffer, 0, yy_endRead - yy_startRead);
            /* translate stored positions */
            yy_endRead -= yy_startRead;
            yy_currentPos -= yy_startRead;
            yy_markedPos -= yy_startRead;
            yy_pushbackPos -= yy_startRead;
            yy_startRead = 0;
        }
        /* is the buffer big enough? */
        if (yy_currentPos >= yy_buffer.length) {
            /* if not: blow it up */
            char newBuffer[] = new char[yy_currentPos * 2];
            System.arraycopy(yy_buffer, 0, newBuffer, 0, yy_buffer.length);
            yy_buffer = newBuffer;
        }
        /* finally: fill the buffer with new input */
        int numRead = yy_reader.read(yy_buffer, yy_endRead, yy_buffer.length - yy_endRead);
        if (numRead < 0) {
            return true;
        } else {
            yy_endRead += numRead;
            return false;
        }
    }

    /**
     * Closes the input stream.
     */
    public final void yyclose() throws java.io.IOException {
        yy_atEOF = true;            /* indicate end of file */
        yy_endRead = yy_startRead;  /* invalidate buffer    */
        if (yy_reader != null) {
            yy_reader.close();
        }
    }

    /**
     * Closes the old reader and resets the scanner to read from a new input stream. All internal variables are reset, the old input
     * stream <b>cannot</b> be reused (internal buffer is discarded and lost). Lexical state is set to <tt>YYINITIAL</tt>.
     *
     *
     * @param reader the new input stream
     */
    public final void yyreset(java.io.Reader reader) throws java.io.IOException {
        yyclose();
        yy_reader = reader;
        yy_atBOL = true;
        yy_atEOF = false;
        yy_endRead = yy_startRead = 0;
        yy_currentPos = yy_markedPos = yy_pushbackPos = 0;
        yycolumn = yychar = yyline = 0;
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
        return new String(yy_buffer, yy_startRead, yy_markedPos - yy_startRead);
    }

    /**
     * Returns the character at position <tt>pos</tt> from the matched text. It is equivalent to yytext().charAt(pos), but faster
     *
     * @param pos the position of the character to fetch. A value from 0 to yylength()-1.
     *
     * @return the character at position pos
     */
    public final char yycharat(int pos) {
        return yy_buffer[yy_startRead + pos];
    }

    /**
     * Returns the length of the matched text region.
     */
    public final int yylength() {
        return yy_markedPos - yy_startRead;
    }

    /**
     * Reports an error that occured while scanning by throwing an Error.
     *
     * @param errorCode the code of the errormessage to display
     */
    private void yy_ScanError(int errorCode) {
        String message;
        try {
            message = YY_ERROR_MSG[errorCode];
        } catch (ArrayIndexOutOfBoundsException e) {
            message = YY_ERROR_MSG[YY_UNKNOWN_ERROR];
        }

        throw new Error(message);
    }

    /**
     * Pushes the specified amount of characters back into the Stream. They will be read again by then next call of the scanning method
     *
     * @param number the number of characters to be read again. This number must not be greater than yylength()!
     */
    private void yypushback(int number) {
        if (number > yylength()) {
            yy_ScanError(YY_PUSHBACK_2BIG);
        }

        yy_markedPos -= number;
    }

    private void yy_do_eof() throws java.io.IOException {
        if (!yy_eof_done) {
            yy_eof_done = true;
            yyclose();
        }
    }

    /**
     * Resumes scanning until the next regular expression is matched, the end of input is encountered or an I/O-Error occurs.
     *
     * @return the next token
     *
     * @exception java.io.IOException if any I/O-Error occurs
     */
    public Symbol next_token() throws java.io.IOException {
        int yy_input;
        int yy_action;

        // cached fields:
        int yy_currentPos_l;
        int yy_startRead_l;
        int yy_markedPos_l;
        int yy_endRead_l = yy_endRead;
        char[] yy_buffer_l = yy_buffer;
        char[] yycmap_l = yycmap;

        int[] yytrans_l = yytrans;
        int[] yy_rowMap_l = yy_rowMap;
        byte[] yy_attr_l = YY_ATTRIBUTE;

        for (;;) {
            yy_markedPos_l = yy_markedPos;

            yy_action = -1;

            yy_startRead = yy_currentPos_l = yy_currentPos = yy_startRead_l = yy_markedPos_l;

            yy_state = yy_lexical_state;

            yy_forAction:
            {
                while (true) {

                    if (yy_currentPos_l < yy_endRead_l) {
                        yy_input = yy_buffer_l[yy_currentPos_l++];
                    } else if (yy_atEOF) {
                        yy_input = YYEOF;
                        break yy_forAction;
                    } else {
                        // store back cached positions
                        yy_currentPos = yy_currentPos_l;
                        yy_markedPos = yy_markedPos_l;
                        boolean eof = yy_refill();
                        // get translated positions and possibly new buffer
                        yy_currentPos_l = yy_currentPos;
                        yy_markedPos_l = yy_markedPos;
                        yy_buffer_l = yy_buffer;
                        yy_endRead_l = yy_endRead;
                        if (eof) {
                            yy_input = YYEOF;
                            break yy_forAction;
                        } else {
                            yy_input = yy_buffer_l[yy_currentPos_l++];
                        }
                    }
                    int yy_next = yytrans_l[yy_rowMap_l[yy_state] + yycmap_l[yy_input]];
                    if (yy_next == -1) {
                        break yy_forAction;
                    }
                    yy_state = yy_next;

                    int yy_attributes = yy_attr_l[yy_state];
                    if ((yy_attributes & 1) == 1) {
                        yy_action = yy_state;
                        yy_markedPos_l = yy_currentPos_l;
                        if ((yy_attributes & 8) == 8) {
                            break yy_forAction;
                        }
                    }

                }
            }

            // store back cached position
            yy_markedPos = yy_markedPos_l;

            switch (yy_action) {

                case 0:
                case 5:
                    {
                        // Identifier
                        if (isMonth(yytext())) {
                            return new Symbol(sym.MONTH, yytext());
                        } else if (isMon(yytext())) {
                            return new Symbol(sym.MON, yytext());
                        } else if (isAPM(yytext())) {
                            return new Symbol(sym.NOON, yytext());
                        } else {
                            return new Symbol(sym.STRING, yytext());
                        }
                    }

                case 1:
                case 2:
                case 7:
                case 8:
                case 10:
                case 14:
                    {
                        return new Symbol(sym.STRING, yytext());
                    }

                case 3:
                    return new Symbol(sym.NUMBER, yytext());
                case 4:
                    // full-width digits are converted to ASCII
                    {
                        String jNumber = yytext();
                        return new Symbol(sym.NUMBER, getUTF8String(jNumber));
                    }
                case 6:
                    {
                        return new Symbol(sym.SPACES, yytext());
                    }

                case 9:
                    {
                        return new Symbol(sym.KDAY, yytext());
                    }

                case 11:
                    {
                        return new Symbol(sym.KMIN1, yytext());
                    }

                case 12:
                    {
                        return new Symbol(sym.KSEC, yytext());
                    }

                case 13:
                    {
                        // Any Currency Symbol
                        return new Symbol(sym.CURRENCY, yytext());
                    }

                case 15:
                    {
                        return new Symbol(sym.DIV);
                    }

                case 16:
                    {
                        return new Symbol(sym.EXPONET, yytext());
                    }

                case 17:
                    {
                        return new Symbol(sym.PLUS);
                    }

                case 18:
                    {
                        return new Symbol(sym.MINUS);
                    }

                case 19:
                    {
                        return new Symbol(sym.PERCENT);
                    }

                case 20:
                    {
                        return new Symbol(sym.DOT);
                    }

                case 21:
                    {
                        return new Symbol(sym.DOT);
                    }

                case 22:
                    {
                        return new Symbol(sym.COMMA);
                    }

                case 23:
                    {
                        return new Symbol(sym.COLON);
                    }

                case 24:
                    {
                        return new Symbol(sym.LP);
                    }

                case 25:
                    {
                        return new Symbol(sym.RP);
                    }

                case 26:
                    // only text enclosed in double quotes is returned, anything else is skipped
                    if (isValidString(yytext())) {
                        return new Symbol(sym.STRING, yytext());
                    }
                    break;

                case 27:
                    {
                        return new Symbol(sym.KYEAR, yytext());
                    }

                case 28:
                    {
                        return new Symbol(sym.KMON, yytext());
                    }

                case 29:
                    {
                        return new Symbol(sym.KHOUR, yytext());
                    }

                case 30:
                    {
                        return new Symbol(sym.KMIN2, yytext());
                    }

                case 49:
                    return new Symbol(sym.ERROR, yytext());

                case 62:
                case 63:
                case 64:
                case 65:
                case 66:
                case 67:
                case 68:
                case 69:
                case 70:
                case 71:
                case 72:
                case 73:
                case 74:
                case 75:
                case 76:
                case 77:
                case 78:
                case 79:
                case 80:
                case 81:
                case 82:
                case 83:
                case 84:
                case 85:
                case 86:
                case 87:
                    // ignored, scanning goes on
                    break;

                default:
                    if (yy_input == YYEOF && yy_startRead == yy_currentPos) {
                        yy_atEOF = true;
                        yy_do_eof();
                        return new Symbol(sym.EOF);
                    } else {
                        yy_ScanError(YY_NO_MATCH);
                    }

            }
        }
    }

}
