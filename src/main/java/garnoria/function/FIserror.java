/*
 * Implements ISERROR, which is TRUE for every JError including #N/A. Iserror itself reduces an
 * array to element (0, 0) and unwraps a one-cell range, so it accepts raw evaluated values.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JError;
import garnoria.JNull;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FIserror extends JFunction implements Function {

	public Value Iserror(Value value) {

		if (value instanceof Array) {
			value = ((Array)value).getValue(0, 0);
		}

		if (value instanceof RangeReference) {
			RangeReference rangeValue = (RangeReference)value;

			// A range of more than one cell always counts as an error here.
			if (rangeValue.isOneCell() == false) {
				return ValueRegistry.getJBoolean(true);
			} else {
				value = ((RangeReference)value).getStartCellRefValue();
			}
		}

		// An empty cell is not an error.
		if (value instanceof JNull) {
			return ValueRegistry.getJBoolean(false);
		}

		if (value instanceof JError) {
			return ValueRegistry.getJBoolean(true);
		}

		return ValueRegistry.getJBoolean(false);
	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References ref) throws Exception {
		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition, byReal, ref);

		Value value = arguments.getValue(0);

		return Iserror(value);
	}
}
