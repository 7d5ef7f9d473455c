/*
 * Implements ISNA. The result is TRUE only when the value, or the first value of an array, is an
 * #N/A error; other errors and all other values give FALSE.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * Is Not Applicable Function
 */
public class FIsna extends JFunction implements Function {

	public Value Isna(Value value) {
		if (value instanceof Array) {
			// The element is taken with getFirstValue, unlike the getValue(0, 0) used by the other
			// IS functions here.
			value = ((Array)value).getFirstValue();
		}

		if (value instanceof JError) {
			if (((JError)value).getType() == JErrorType.NA) {
				return ValueRegistry.getJBoolean(true);
			}
		}

		return ValueRegistry.getJBoolean(false);
	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References ref) throws Exception {
		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition, byReal, ref);

		// No range is unwrapped, so a RangeReference gives FALSE even when it covers one cell.
		Value val = arguments.getValue(0);

		return Isna(val);
	}
}
