/*
 * Implements ISEVEN. call checks the argument count itself: none gives #N/A and more than one
 * gives #VALUE!. It rejects booleans, arrays and multi-cell ranges with #VALUE! and passes errors
 * through. An empty cell counts as even. Anything else is converted to a number and tested by
 * Iseven.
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

public class FIseven extends JFunction implements Function {

	/**
	 * The fraction is dropped after the remainder. For example, -3.5 becomes 3.5, then 1.5, then
	 * 1, giving FALSE; 4.9 becomes 0.9, then 0, giving TRUE.
	 */
	public Value Iseven(double v) {
		v = Math.abs(v);
		v = v % 2;
		v = Math.floor(v);

		if (v == 0) {
			return ValueRegistry.getJBoolean(true);
		}

		return ValueRegistry.getJBoolean(false);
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

		// When an empty value comes from a direct cell reference it is read as zero, which is
		// even. From any other expression it gives #N/A.
		if (value instanceof JNull) {
			if (arguments.getSize() == 1) {
				if (argument.getExpression().value instanceof CellReference) {
					return ValueRegistry.getJBoolean(true);
				} else {
					return ValueRegistry.getJError(JErrorType.NA);
				}
			} else {
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
		}

		if (value instanceof JError) {
			return value;
		}

		if (value instanceof Array) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		// A one-cell range is read through its start cell: an empty cell gives TRUE and a boolean
		// gives #VALUE!.
		if (value instanceof RangeReference) {
			RangeReference rangeValue = (RangeReference)value;

			if (rangeValue.isOneCell() == false) {
				return ValueRegistry.getJError(JErrorType.VALUE);
			} else {
				value = ((RangeReference)value).getStartCellRefValue();

				if (value instanceof JNull) {
					return ValueRegistry.getJBoolean(true);
				}

				if (value instanceof JBoolean) {
					return ValueRegistry.getJError(JErrorType.VALUE);
				}
			}
		}

		double d;

		// A value that cannot be converted returns the exception's error value.
		try	{
			d = Value.checkValue(value);
		} catch (NumConversionException e) {
			return e.getValue();
		}

		return Iseven(d);
	}
}
