package garnoria;

/**
 * This is the class, which stands for an existing Sheet column.
 */

public class Column {

  /**
 * DEFAULT_WIDTH=79
 */
public static final int DEFAULT_WIDTH = 79;

  /**
 * This is the position index of the column.
 */
public int pos;

  /**
   * Columns.getColumn treats an invalid column as absent, and Columns.addColumn only re-adds
   * invalid ones.
   */
  public boolean isInvalid = false;

  /**
 * The constructor method.
 * @param pos This is the position index of the column.
 */
  public Column(int pos) {
    this.pos = pos;
  }

  /**
 * Returns the column index.
 * @return the column position index.
 */
  public int getColumnIndex() {
    return pos;
  }

  public boolean isInvalid() {
    return isInvalid;
  }

  public void invalid() {
    isInvalid = true;
  }

  /**
 * Return a clone of this column.
 * @return the cloned column.
 */
  public Column getClone() {
    // Only the position is copied; the clone always starts valid.
    return new Column(pos);
  }

  /**
 * Override this super method. Return the column name.
 * @return the column name.
 */
  public String toString() {
    return getColumnString(pos);
  }

  /**
 * Returns the column name for the specified column position index.
 * The mapping is as follows.
 * <ul>
 * <li>1 -> 	"A"
 * <li>2 -> 	"B"
 * <li>26 ->     "Z"
 * <li>27 ->     "AA"
 * <li>256 ->    "IV"
 * </ul>
 * @param index This is the column position index.
 * @return the column name.
 */
  public static String getColumnString(int index) {

    StringBuffer sbff = new StringBuffer();
    // Base 26 without a zero digit, so a remainder of 0 means 'Z' and borrows one from the first
    // letter, e.g. 52 gives 2 and 0, then 1 and 26, so "AZ". At most two letters are built.
    int intPart = index / 26;
    int remain = index % 26;
    if (remain == 0) {
      intPart--;
      remain = 26;
    }

    if (intPart != 0)
      sbff.append(getChar(intPart));

    sbff.append(getChar(remain));
    return sbff.toString();
  }

  private static char getChar(int index) {
    // 1 becomes 'A' (code 65).
    return (char) (index + 64);
  }

  /**
 * Return the column position index for the specified column name.
 * The mapping is as follows.
 * 	<ul>
 * 	<li>"A"		->   1
 * 	<li>"B"		->   2
 * 	<li>"Z"		->  26
 * 	<li>"AA"	->  27
 * 	<li>"IV"	-> 256
 * 	</ul>
 * @param columnString This is the specified column name.
 * @return the column position index.
 */
  public static int getColumnIndex(String columnString) {

    String cs = columnString.toUpperCase();
    int columnIndex = 0;
    int cl = cs.length();
    // An empty name, or any character outside A to Z, returns 0, which is not a column index.
    if (cl == 0)
      return 0;

    for (int i = 0; i < cs.length(); i++) {
      char cc = cs.charAt(i);
      int cn = cc - 64;
      if (cn > 26 || cn < 1) {
        return 0;
      }
      // Each letter is a base-26 digit, e.g. "AB" is 1 * 26 + 2 = 28. The double from Math.pow is
      // narrowed back by the compound assignment.
      columnIndex += cn * Math.pow(26, cl - i - 1);
    }
    return columnIndex;
  }

  /**
  * Set this column to the specified index.
  * @param columnIndex The column index to set.
  */
  public void setColumnIndex(int columnIndex) {
    this.pos = columnIndex;
  }
}
