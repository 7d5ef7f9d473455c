package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.Message;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FMonth extends JFunction implements Function {

	/**
	 * serial must convert to a JNumber or already be a JDate, otherwise the cast below fails.
	 * Numbers that JDate rejects give error 5.
	 */
	public Value Month(Value serial) {
		serial = serial.toNumberValue();
		if (serial instanceof JNumber) {
			try {
				serial = new JDate(((JNumber) serial).number);
			} catch (SDateException e) {
				return ValueRegistry.getJError(JErrorType.NUM);
			}
		}
		/* get the month as a number */
		return new JNumber(((JDate) serial).getMonth());
	}

	Value calcMonth(Value serial) {

		try {
			// The converted number is discarded. This call only rejects values that cannot become
			// numbers.
			Value.checkValue(serial);
		} catch (NumConversionException e) {
			/* if it's not possible return the value provided by the exeption */
			return e.getValue();
		}

		return Month(serial);
	}

	Value calcMonthArrayFormula(Value serial) {

		Array earray = new Array();

		/* transform to array object */
		Array earr = FCup.getArray(serial);

		int rowSize = earr.getRowSize();
		int columnSize = earr.getColumnSize();

		/* if only one cell in the array */
		if (rowSize == 1 && columnSize == 1) {
			// A one-cell array is passed as a whole rather than iterated cell by cell.
			return calcMonth(earr);
		}

		for (int row = 0; row < rowSize; row++) {
			/* create a new array row */
			ArrayRow aRow = new ArrayRow();
			for (int column = 0; column < columnSize; column++) {
				/* calculate the function */
				Value cellResult = calcMonth(earr.getValue(column, row));
				aRow.addValue(cellResult);
			}
			earray.addArrayRow(aRow);
		}
		return earray;
	}

	public Value call(Arguments arguments, CellPosition pos, boolean locale, References refs) throws Exception {

		/* the month function must have exactly one arguments */
		if (arguments.getSize() == 0) {
			/* if there aren't arguments return a syntax error */
			Message.show(27);
			// With no arguments, message 27 is shown and the call aborts by exception instead of
			// returning an error value.
			throw new Exception();
		}
		arguments.sizeCheck(1, 1);

		/* calculate every specified argument */
		arguments.calcAll(pos, locale, refs);

		/* get the serial date */
		Value serial = arguments.getValue(0);

		/* the format of the result cell must be set to general */
		FCup.setGeneralFormat(pos);

		if (!Expression.isArrayFormula(pos)) {
			/* it's not an array formula */
			return calcMonth(serial);
		} else {
			/* it's an array formula */
			try {
				serial = Value.checkArrayFormula(serial);

				return calcMonthArrayFormula(serial);

			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}
}
