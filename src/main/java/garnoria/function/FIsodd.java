/*
 * Implements ISODD with the same call checks as ISEVEN but the opposite results. No argument gives
 * #N/A and extra arguments give #VALUE!. Booleans, arrays and multi-cell ranges give #VALUE!, and
 * errors pass through. An empty cell counts as zero, so it is not odd. Everything else is
 * converted and tested by Isodd.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FIsodd extends JFunction implements Function {

	/**
	 * Only the integer part of the remainder counts. For example, 3.7 becomes 1.7, then 1, giving
	 * TRUE; -2.2 becomes 2.2, then 0.2, then 0, giving FALSE.
	 */
	public Value Isodd(double v) {
		v = Math.abs(v);
		v = v % 2;
		v = Math.floor(v);

		if (v == 0) {
			return ValueRegistry.getJBoolean(false);
		}

		return ValueRegistry.getJBoolean(true);
	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References ref) throws Exception {

		if (arguments.getSize() == 0) {
			return ValueRegistry.getJError(JErrorType.NA);
		}

		if (arguments.getSize() > 1) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		arguments.calcAll(cellPosition, byReal, ref);

		Argument argument = arguments.getArgument(0);

		Value value = arguments.getValue(0);

		if (value instanceof JBoolean) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		// An empty value from a direct cell reference is read as zero and gives FALSE. From any
		// other expression it gives #N/A.
		if (value instanceof JNull) {
			if (arguments.getSize() == 1) {
				if (argument.getExpression().value instanceof CellReference) {
					return ValueRegistry.getJBoolean(false);
				} else {
					return ValueRegistry.getJError(JErrorType.NA);
				}
			} else {
				return ValueRegistry.getJError(JErrorType.NA);
			}
		}

		if (value instanceof JError) {
			return value;
		}

		if (value instanceof Array) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		if (value instanceof RangeReference) {
			if (((RangeReference)value).isOneCell() == false) {
				return ValueRegistry.getJError(JErrorType.VALUE);
			} else {
				value = ((RangeReference)value).getStartCellRefValue();

				// An empty start cell of a one-cell range also gives FALSE, and a boolean there
				// gives #VALUE!.
				if (value instanceof JNull) {
					return ValueRegistry.getJBoolean(false);
				}

				if (value instanceof JBoolean) {
					return ValueRegistry.getJError(JErrorType.VALUE);
				}
			}
		}

		double d;

		try	{
			// A failed conversion returns the exception's error value.
			d = Value.checkValue(value);
		} catch (NumConversionException e) {
			return e.getValue();
		}

		return Isodd(d);
	}

}
