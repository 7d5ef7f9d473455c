/*
 * Implements ISERR, which is TRUE for any error value except #N/A. call reduces an array to its
 * top-left element and unwraps a one-cell range to its start cell's value. It then hands the
 * result to Iserr, which returns FALSE for empty, non-error and #N/A values.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FIserr extends JFunction implements Function {

	public Value Iserr(Value value) {

		if (value instanceof JNull) {
			return ValueRegistry.getJBoolean(false);
		}

		if (value instanceof JError == false) {
			return ValueRegistry.getJBoolean(false);
		}

		// #N/A is the one error type that ISERR reports as FALSE.
		if (((JError)value).getType() == JErrorType.NA) {
			return ValueRegistry.getJBoolean(false);
		}

		return ValueRegistry.getJBoolean(true);
	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References ref) throws Exception {
		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition, byReal, ref);

		Value value = arguments.getValue(0);
		value = arguments.getValue(0);

		// Only element (0, 0) of an array is judged, so an array whose first element is a number
		// gives FALSE even if later elements are errors.
		if (value instanceof Array) {
			value = ((Array)value).getValue(0, 0);
		}

		// A multi-cell range gives TRUE, and a one-cell range is judged by its cell's value.
		if (value instanceof RangeReference) {
			if (((RangeReference)value).isOneCell() == false) {
				return ValueRegistry.getJBoolean(true);
			}
			value = ((RangeReference)value).getStartCellRefValue();
		}

		return Iserr(value);
	}
}
