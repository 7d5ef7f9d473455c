/*
 * Converts a value's text form to upper case. In an ordinary cell an array or range argument is
 * rejected with VALUE. In an array formula cell the argument is turned into an array and each
 * element is converted, giving an array with the same rows and columns.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * UPPER 스프레드시트 함수.<br>
 * 텍스트 함수들 중의 하나.
 * 전부 대문자로된 텍스트를 변환합니다.
 * 이 함수에 의해 영향을 받지 않는 문자들은 숫자 그리고 통화 기호를 포함합니다.
 */
public class FUpper extends JFunction implements Function {
	public Value Upper(String str) {
		// String.toUpperCase() without a locale follows the default locale.
		return new JString(str.toUpperCase());
	}

	Value calcUpper(Value v1) {
		// Areable values are cut down to their first value by FCup.getFirstValue. Errors pass
		// through unchanged, and anything else, numbers and booleans included, is converted
		// through toString.
		if (v1 instanceof Areable) {
			v1 = FCup.getFirstValue(v1);
		}
		if (v1 instanceof JError) {
			return v1;
		}
		String str = v1.toString();
		return Upper(str);
	}

	Value calcUpperArrayFormula(Value v1) {
		Array rtnArray = new Array();
		Array v1Array = FCup.getArray(v1);
		int rowMax = v1Array.getRowSize();
		int columnMax = v1Array.getColumnSize();
		// A one-by-one input returns a plain value computed from the original argument rather than
		// a one-cell array.
		if ((rowMax == 1) && (columnMax == 1)) {
			return calcUpper(v1);
		}
		for (int i = 0; i < rowMax; i++) {
			ArrayRow arrayRow = new ArrayRow();
			for (int j = 0; j < columnMax; j++) {
				// getValue takes the column index first.
				Value tmp2 = v1Array.getValue(j, i);
				Value tmpValue = calcUpper(tmp2);
				arrayRow.addValue(tmpValue);
			}
			rtnArray.addArrayRow(arrayRow);
		}
		return rtnArray;
	}

	public Value call(Arguments args, CellPosition containingCellPosition, boolean arrayFormula, References refs) throws Exception {
		args.sizeCheck(1, 1);
		args.calcAll(containingCellPosition, arrayFormula, refs);
		Value v1 = args.getValue(0);

		if (!Expression.isArrayFormula(containingCellPosition)) {
			if ((v1 instanceof Array) || (v1 instanceof RangeReference)) {
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
			return calcUpper(v1);
		} else {
			try {
				v1 = Value.checkArrayFormula(v1);
				return calcUpperArrayFormula(v1);
			} catch (NumConversionException ex) {
				return ex.getValue();
			}
		}
	}
}
