/*
 * Implements ISBLANK. The result is TRUE only when a one-cell range or a direct cell-reference
 * argument evaluates to JNull; every other case gives FALSE.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JNull;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FIsblank extends JFunction implements Function {

	public Value Isblank(Value value) {
		if (value instanceof JNull) {
			return ValueRegistry.getJBoolean(true);
		}

		return ValueRegistry.getJBoolean(false);
	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References ref) throws Exception {
		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition, byReal, ref);

		Argument argument = arguments.getArgument(0);
		Value value = arguments.getValue(0);

		// A one-cell range is judged by its start cell's value. A multi-cell range falls through
		// and ends as FALSE.
		if (value instanceof RangeReference) {
			RangeReference rangeValue = (RangeReference)value;

			if (rangeValue.isOneCell()) {
				value = ((RangeReference)value).getStartCellRefValue();

				return Isblank(value);
			}
		}

		// This tests the form of the argument's expression, not its value, so a non-reference
		// expression that evaluates to JNull still gives FALSE.
		if (argument.getExpression().value instanceof CellReference) {
			return Isblank(value);
		}

		return ValueRegistry.getJBoolean(false);
	}

}
