package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JNumber;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FIsnumber extends JFunction implements Function {

	public Value Isnumber(Value value) {
		if (value instanceof JNumber) {
			return ValueRegistry.getJBoolean(true);
		}

		return ValueRegistry.getJBoolean(false);
	}

	/**
	 * Only the top-left element of an array is tested, as it is. A multi-cell range
	 * stays a RangeReference and so gives FALSE.
	 */
	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References ref) throws Exception {
		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition, byReal, ref);

		Value value = arguments.getValue(0);

		if (value instanceof Array) {
			Array arrayValue = (Array)value;
			value = arrayValue.getValue(0, 0);
		}

		if (value instanceof RangeReference) {
			RangeReference rangeValue = (RangeReference)value;

			if (rangeValue.isOneCell()) {
				value = ((RangeReference)value).getStartCellRefValue();
			}
		}

		return Isnumber(value);
	}
}
