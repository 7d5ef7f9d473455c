/*
 * Implements ISREF. The result is TRUE when the evaluated value is a RangeReference of any size,
 * or when the argument's expression is a CellReference. Because it checks the form of the argument
 * and not the cell's contents, a reference to an empty cell still gives TRUE.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JNull;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FIsref extends JFunction implements Function {

	public Value Isref(Argument argument) {
		// These checks look at the parsed expression, not the evaluated value.
		if (argument.getExpression().value instanceof JNull) {
			return ValueRegistry.getJBoolean(false);
		}

		if (argument.getExpression().value instanceof CellReference) {
			return ValueRegistry.getJBoolean(true);
		}

		return ValueRegistry.getJBoolean(false);
	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References ref) throws Exception {
		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition, byReal, ref);

		Value value = arguments.getValue(0);

		Argument argument = arguments.getArgument(0);

		// A range is accepted before the expression is inspected, whatever its size.
		if (value instanceof RangeReference) {
			return ValueRegistry.getJBoolean(true);
		}

		return Isref(argument);
	}
}
