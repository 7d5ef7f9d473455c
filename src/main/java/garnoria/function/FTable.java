/*
 * Ignores its arguments and returns a new JNull value without evaluating anything.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.References;
import garnoria.Value;

public class FTable extends JFunction implements Function
{
    public Value call(Arguments args,CellPosition cellPosition, boolean isFormula, References params)
    {
        // Always yields an empty value
        return new JNull();
    }
}
