/*
 * Implements ISNONTEXT, which is TRUE for any value that is not a JString. A one-cell range is
 * judged by its start cell's value.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JString;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FIsnontext extends JFunction implements Function {

	public Value Isnontext(Value value) {
		if (value instanceof JString) {
			return ValueRegistry.getJBoolean(false);
		}

		return ValueRegistry.getJBoolean(true);
	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References ref) throws Exception {
		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition, byReal, ref);

		arguments.getArgument(0);

		Value value = arguments.getValue(0);

		if (value instanceof RangeReference) {
			RangeReference rangeValue = (RangeReference)value;
			if (rangeValue.isOneCell()) {
				value = ((RangeReference)value).getStartCellRefValue();
			} else {
				// A multi-cell range gives FALSE here, even though Isnontext on the RangeReference
				// itself would give TRUE because it is not a JString.
				return ValueRegistry.getJBoolean(false);
			}
		}

		return Isnontext(value);
	}
}
