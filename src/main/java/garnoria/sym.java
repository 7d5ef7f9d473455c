/*
 * Assigns an integer code to each token kind: operators, brackets, separators, literals,
 * references, names and error markers. The 42 codes cover 0 through 41 with each value used once,
 * so a code identifies exactly one kind; EOF is 0.
 */
package garnoria;

public class sym {
  public static final int INTERSECTS = 41;
  public static final int ERRORVALUE = 39;
  public static final int LTE = 13;
  public static final int MULT = 5;
  public static final int CONCAT = 8;
  /**
   * Unary signs have their own codes, 26 and 27, distinct from PLUS and MINUS at 3 and 4.
   */
  public static final int UMINUS = 27;
  public static final int SHEETRANGE = 37;
  public static final int UPLUS = 26;
  public static final int WORKBOOK = 29;
  public static final int MINUS = 4;
  public static final int SEMICOLON = 25;
  public static final int LT = 11;
  public static final int ERRORSTRING = 38;
  public static final int LP = 15;
  public static final int SEPARATOR = 23;
  public static final int DIV = 6;
  public static final int RP = 16;
  public static final int CELLREF = 36;
  public static final int WBLP = 21;
  public static final int PLUS = 3;
  public static final int SHEET = 28;
  public static final int EXP = 7;
  public static final int WBRP = 22;
  public static final int EOF = 0;
  public static final int BOOLEAN = 32;
  public static final int LB = 17;
  public static final int EQUAL = 9;
  /**
   * error (1) and ERROR (2) differ only in letter case and are separate codes.
   */
  public static final int error = 1;
  public static final int RB = 18;
  public static final int PERCENT = 24;
  public static final int EXC = 20;
  public static final int NUMBER = 30;
  public static final int NAME = 35;
  public static final int GTE = 12;
  public static final int ERROR = 2;
  public static final int COLON = 19;
  public static final int FUNC = 34;
  public static final int NE = 14;
  public static final int STRING = 31;
  public static final int VALUE = 33;
  public static final int INTERSECT = 40;
  public static final int GT = 10;
}
