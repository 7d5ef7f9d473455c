package garnoria;

/**
 * 셀 편집기의 소수점 자리 표시 상수.
 * <p>
 * ExpressionEditors hands these to Document.setDecimal and compares them with
 * getDecimalEndPoint(): Column_EndPlace shows the decimal end-place marker, Hidden_EndPlace hides
 * it. decimal_Point is the decimal separator in use.
 */
public class EndPlace {
	public static final byte Hidden_EndPlace = 0;
	public static final byte Column_EndPlace = 1;

	public static char decimal_Point = '.';

	private EndPlace() {
	}
}
