/*
 * Returns the #N/A error value; call first requires that no arguments were given, through
 * sizeCheck(0, 0), then delegates to Na.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FNa extends JFunction implements Function {

	public Value Na() {
		/* return a specific error */
		return ValueRegistry.getJError(JErrorType.NA);
	}

	public Value call(Arguments arguments, CellPosition pos, boolean locale, References refs) throws Exception {

		arguments.sizeCheck(0, 0);

		return Na();
	}
}
