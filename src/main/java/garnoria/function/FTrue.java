/*
 * Returns boolean true from ValueRegistry. call accepts no arguments, and sizeCheck enforces that
 * before the value is returned.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FTrue extends JFunction implements Function {
    public FTrue() {
        super();
    }

    public Value True () {
        return ValueRegistry.getJBoolean(true);
    }
    
    public Value call (Arguments arguments, CellPosition position, boolean isNative, References refs) throws Exception {
       arguments.sizeCheck(0, 0);
       return True ();
    }
}
