/*
 * Assigns each named token kind a distinct int code, numbered consecutively from 0 through 34, so
 * tokens can be told apart by comparing against these constants.
 */
package garnoria.cellformat.formatscanner;

public class sym
{
    /**
     * EOF and error take the two lowest codes; a new kind needs a code not already in use, or two
     * kinds would compare equal.
     */
    public static final int EOF = 0;
    public static final int error = 1;
    public static final int PERCENT = 2;
    public static final int DOT = 3;
    public static final int EXPONET = 4;
    public static final int PLUS = 5;
    public static final int MINUS = 6;
    public static final int SEMICOLON = 7;
    public static final int QUOTED = 8;
    public static final int NUMBER = 9;
    public static final int SPACES = 10;
    public static final int PATTERN = 11;
    /**
     * The date and time field kinds run from 12 to 17, while WEEKDAY and ERA sit later at 25 and
     * 34.
     */
    public static final int YEAR = 12;
    public static final int MONTH = 13;
    public static final int DAY = 14;
    public static final int HOUR = 15;
    public static final int SECOND = 16;
    public static final int AMPM = 17;
    public static final int COMMAS = 18;
    public static final int STRING = 19;
    public static final int SYMBOLS = 20;
    public static final int UNDERLINE = 21;
    public static final int EXCLAMATION = 22;
    public static final int ASTERISK = 23;
    public static final int COLOR = 24;
    public static final int WEEKDAY = 25;
    public static final int SLASH = 26;
    public static final int TEXTS = 27;
    public static final int QUOTATION = 28;
    public static final int GLP = 29;
    public static final int GRP = 30;
    public static final int SLP = 31;
    public static final int SRP = 32;
    public static final int GENERAL = 33;
    public static final int ERA = 34;
}
