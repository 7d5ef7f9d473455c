/*
 * Implements ISTEXT, which is TRUE only for a JString. Outside an array-formula cell, calcIstext
 * unwraps a one-cell range and tests the value, while a multi-cell range gives FALSE. Inside one,
 * the value goes through checkArrayFormula and then calcIstextArrayFormula. That method applies
 * calcIstext to each element of FCup.getArray and builds an array of results with the same shape.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FIstext extends JFunction implements Function {

	public Value Istext(Value value) {
		if (value instanceof JString) {
			return ValueRegistry.getJBoolean(true);
		}

		return ValueRegistry.getJBoolean(false);
	}

	public Value calcIstextArrayFormula(Value value) {
		Array rtnArray = new Array();

		Array array = FCup.getArray(value);

		int row = array.getRowSize();
		int column = array.getColumnSize();

		// A 1x1 shape is tested through calcIstext on the original value, not on the array
		// element.
		if ((row == 1) && (column == 1)) {
			return calcIstext(value);
		}

		for (int i = 0; i < row; i++) {
			ArrayRow arrayRow = new ArrayRow();

			for (int j = 0; j < column; j++) {
				// getValue takes the column index before the row index.
				Value tmp = calcIstext((array).getValue(j, i));
				arrayRow.addValue(tmp);
			}

			rtnArray.addArrayRow(arrayRow);
		}
		return rtnArray;
	}

	public Value calcIstext(Value v) {
		if (v instanceof RangeReference) {
			// A range of more than one cell is never text.
			if (((RangeReference)v).isOneCell() == false) {
				return ValueRegistry.getJBoolean(false);
			}

			v = ((RangeReference)v).getStartCellRefValue();
		}

		return Istext(v);
	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References ref) throws Exception {
		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition, byReal, ref);

		Value value = arguments.getValue(0);

		if (Expression.isArrayFormula(cellPosition)) {
			// A failed conversion returns the exception's error value.
			try {
				value = Value.checkArrayFormula(value);
			} catch (NumConversionException e) {
				return e.getValue();
			}

			return calcIstextArrayFormula(value);
		}

		return calcIstext(value);
	}
}
