/*
 * Byte codes for find options: row or column order, the target (expression, value, memo) and the
 * action; all eight values are distinct.
 */
package garnoria.ui.dialog;

public interface FindType {

	public static final byte ROW = 0;
	public static final byte COLUMN = 1;
	
	public static final byte EXPRESSION = 2;
	public static final byte VALUE = 3;
	public static final byte MEMO = 4;
	public static final byte FIND = 5;
	public static final byte REPLACE = 6;
	public static final byte REPLACEALL = 7;
}
