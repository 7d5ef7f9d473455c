/*
 * Integer token codes that Yylex passes as the first argument of each Symbol it returns, so a
 * parser can tell token kinds apart; the 27 constants are distinct and cover 0 to 26.
 */
package garnoria.stringparser;

public class sym
{
	/* terminals */

	public static final int SPACES = 13;

	public static final int LP = 25;

	/**
	 * Full-width digits also arrive as NUMBER, already converted to ASCII.
	 */
	public static final int NUMBER = 2;

	public static final int EXPONET = 10;

	public static final int COLON = 12;

	public static final int DIV = 6;

	public static final int RP = 26;

	public static final int MINUS = 5;

	public static final int KMON = 19;

	public static final int MON = 17;

	public static final int KYEAR = 18;

	public static final int MONTH = 14;

	/**
	 * Distinct from ERROR (3), which the scanner itself returns.
	 */
	public static final int error = 1;

	public static final int CURRENCY = 8;

	public static final int COMMA = 9;

	public static final int KHOUR = 21;

	/**
	 * Returned only when input ends at a token boundary.
	 */
	public static final int EOF = 0;

	public static final int ERROR = 3;

	public static final int DOT = 11;

	public static final int KMIN2 = 23;

	public static final int KSEC = 24;

	public static final int KDAY = 20;

	public static final int PERCENT = 7;

	public static final int PLUS = 4;

	public static final int NOON = 16;

	public static final int KMIN1 = 22;

	public static final int STRING = 15;
}
