/*
 * Returns the fixed text "Not yet implemented" for every call; call neither size-checks nor
 * evaluates its arguments.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JString;
import garnoria.References;
import garnoria.Value;

public class FGetpivotdata extends JFunction implements Function {

	// ------------------------------------------------------------------------
	public Value Getpivotdata() {
		return (new JString("Not yet implemented"));
	}

	// ------------------------------------------------------------------------
	@Override
	public Value call(Arguments argumentList, CellPosition cellPos, boolean byReal, References refs) throws Exception {
		// No Args

		return (Getpivotdata()); 
	}
}
