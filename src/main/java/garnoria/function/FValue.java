/*
 * Converts a value to a number through Value.checkValue. Range references and booleans are
 * rejected with VALUE, and a conversion failure returns the error value carried by its exception.
 * In an array formula cell the argument is turned into an array and each element is converted on
 * its own, giving an array of the same shape.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * VALUE 스프레드시트 함수.<br>
 * 텍스트 함수들 중의 하나.
 * 텍스트 스트링에 의해 표현되는 숫자값을 돌려줍니다.
 * 범위 참조나 논리값이 주어지면 에러값을 돌려줍니다.
 */
public class FValue extends JFunction implements Function {
	public Value TValue(double value) {
		return new JNumber(value);
	}

	Value calcValue(Value v1) {
		// Both rejections come before checkValue, so neither kind of value reaches conversion.
		if (v1 instanceof RangeReference) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		if (v1 instanceof JBoolean) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		double value;
		try {
			value = Value.checkValue(v1);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
		return TValue(value);
	}

	Value calcValueArrayFormula(Value v1) {
		Array rtnArray = new Array();
		Array v1Array = FCup.getArray(v1);
		int rowMax = v1Array.getRowSize();
		int columnMax = v1Array.getColumnSize();
		// A one-by-one input returns a plain number or error from the original argument, not a
		// one-cell array.
		if ((rowMax == 1) && (columnMax == 1)) {
			return calcValue(v1);
		}
		for (int i = 0; i < rowMax; i++) {
			ArrayRow arrayRow = new ArrayRow();
			for (int j = 0; j < columnMax; j++) {
				// Elements are read column index first, and each goes through the same rejections
				// and conversion as a single value.
				Value tmp2 = v1Array.getValue(j, i);
				Value tmpValue = calcValue(tmp2);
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
			return calcValue(v1);
		} else {
			try {
				v1 = Value.checkArrayFormula(v1);
				return calcValueArrayFormula(v1);
			} catch (NumConversionException ex) {
				return ex.getValue();
			}
		}
	}
}
