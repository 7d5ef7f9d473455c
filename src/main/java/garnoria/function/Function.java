/*
 * Contract for spreadsheet functions: evaluate the arguments at a cell, and expose the argument
 * list.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.References;
import garnoria.Value;

public interface Function
{
	Value call( Arguments arguments, CellPosition position, boolean refresh, References referencesToRecalculate ) throws Exception;
	Arguments getArguments();
}
