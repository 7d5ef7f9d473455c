package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;

public class FN extends JFunction implements Function {

	public Value N(double number) {

		return new JNumber(number);
	}

	/**
	 * Arrays and ranges reduce to their first cell. Text gives 0, and other values go through
	 * checkValue, whose failure value is returned.
	 */
	Value calcN(Value value) {

		if (value instanceof Array) {
			/* extract the 1th element (0) of the array */
			value = ((Array) value).getFirstValue();
		}

		if (value instanceof RangeReference) {
			/* transform in array and extract the 1th element (0) */
			value = ((RangeReference) value).getArray(true).getFirstValue();
		}

		/* if the argument is a string, the result is 0 */
		if (value instanceof JString) {
			return new JNumber(0);
		}

		double number;
		try {
			/* get the number */
			number = Value.checkValue(value);

		} catch (NumConversionException e) {
			/* if it's not possible return the value provided by the exception */
			return e.getValue();
		}

		return N(number);
	}

	Value calcNArrayFormula(Value value) {

		Array earray = new Array();

		/* transform to array object */
		Array earr = FCup.getArray(value);

		int rowSize = earr.getRowSize();
		int columnSize = earr.getColumnSize();

		/* if only one cell in the array */
		if ((rowSize == 1) && (columnSize == 1)) {
			// A single cell is evaluated from the original value, not from its array form.
			return calcN(value);
		}

		for (int row = 0; row < rowSize; row++) {
			/* create a new array row */
			ArrayRow aRow = new ArrayRow();
			for (int column = 0; column < columnSize; column++) {
				/* calculate the function */
				Value cellResult = calcN(earr.getValue(column, row));
				aRow.addValue(cellResult);
			}
			earray.addArrayRow(aRow);
		}
		return earray;
	}

	public Value call(Arguments arguments, CellPosition pos, boolean locale, References refs) throws Exception {

		/* the N function must have exactly one argument */
		arguments.sizeCheck(1, 1);

		/* calculate every specified argument */
		arguments.calcAll(pos, locale, refs);

		/* get the value */
		Value value = arguments.getValue(0);

		if (!Expression.isArrayFormula(pos)) {
			/* it's not an array formula */
			return calcN(value);
		} else {
			/* it's an array function */
			try {
				value = Value.checkArrayFormula(value);

				return calcNArrayFormula(value);

			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}
}
