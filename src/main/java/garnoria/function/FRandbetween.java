/*
 * Returns a random whole number between two bounds. call validates the first two arguments and
 * Randbetween draws the number.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JBoolean;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FRandbetween extends JFunction implements Function {

    public static Value Randbetween(double bottom, double top) {
        // Both bounds are truncated toward zero by the long cast, so 1.7 becomes 1 and -1.7
        // becomes -1.
        bottom = (long) (bottom);
        top = (long) top;
        if (bottom == top)
            return new JNumber(top);
        if (bottom > top)
            return ValueRegistry.getJError(JErrorType.NUM);
        else
            return new JNumber(bottom + Math.floor(Math.random() * (top - bottom + 1)));
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception {
        double bottom = 0;
        double top = 0;

        // Zero or one argument gives NA before the count check. Up to thirty arguments pass
        // sizeCheck, but only the first two are read.
        if (arguments.getSize() == 0)
            return ValueRegistry.getJError(JErrorType.NA);

        if (arguments.getSize() == 1)
            return ValueRegistry.getJError(JErrorType.NA);

        arguments.sizeCheck(2, 30);
        arguments.calcAll(cellPosition, byReal, references);
        Value bottValue = arguments.getValue(0);
        try {
            bottom = Value.checkValue(bottValue);
        } catch (NumConversionException e) {
            return e.getValue();
        }
        // If the argument's expression is neither an empty value nor a cell reference but still
        // evaluates to empty, the result is NA. An empty result from a direct cell reference is
        // not rejected here.
        if (!(arguments.getArgument(0).getExpression().value instanceof JNull)
                && !(arguments.getArgument(0).getExpression().value instanceof CellReference)) {
            if (bottValue instanceof JNull) {
                    return ValueRegistry.getJError(JErrorType.NA);
            }
        }

        // Arrays and booleans give the VALUE error, but only after number conversion has
        // succeeded.
        if (bottValue instanceof Array)
            return ValueRegistry.getJError(JErrorType.VALUE);
        if (bottValue instanceof JBoolean) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        
        Value topValue = arguments.getValue(1);
        try {
            top = Value.checkValue(topValue);
        } catch (NumConversionException e) {
            return e.getValue();
        }
        if (!(arguments.getArgument(1).getExpression().value instanceof JNull)
                && !(arguments.getArgument(1).getExpression().value instanceof CellReference)) {
            if (topValue instanceof JNull) {
                return ValueRegistry.getJError(JErrorType.NA);
            }
        }
        
        if (topValue instanceof Array)
            return ValueRegistry.getJError(JErrorType.VALUE);
        if (topValue instanceof JBoolean)
            return ValueRegistry.getJError(JErrorType.VALUE);
        return Randbetween(bottom, top);

    }
}
