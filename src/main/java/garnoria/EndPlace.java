package garnoria;

/**
 * 셀 편집기의 소수점 자리 표시 상수.
 * <p>
 * ExpressionEditors hands these to Document.setDecimal and compares them with
 * getDecimalEndPoint(): Column_EndPlace shows the decimal end-place marker, Hidden_EndPlace hides
 * it. decimal_Point is the decimal mark of the Korean number-entry mode, word code 30 as the cell
 * editor's key handler reads it; while it were '.', every click and every '.' key would rebuild the
 * cell text from its plain characters and drop the selection and the character formats.
 */
public class EndPlace {
	public static final byte Hidden_EndPlace = 0;
	public static final byte Column_EndPlace = 1;

	public static char decimal_Point = (char) 30;

	private EndPlace() {
	}
}
