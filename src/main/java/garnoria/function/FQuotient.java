/*
 * Returns the integer part of a division, rejecting booleans, range references and a zero divisor.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FQuotient extends JFunction implements Function {

    public Value Quotient(double numerator, double denominator) {
        // The cast to long truncates toward zero: 7 / 2 gives 3, and -7 / 2 gives -3.
        return new JNumber((long) (numerator / denominator));
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception {
        double numerator = 0;
        double denominator = 0;
        // The argument count is checked before anything is evaluated: fewer than two gives NA,
        // more than two gives VALUE.
        if (arguments.getSize() < 2) {
            return ValueRegistry.getJError(JErrorType.NA);
        }
        if (arguments.getSize() > 2) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        arguments.calcAll(cellPosition, byReal, references);
        Value numValue = arguments.getValue(0);
        try {
            numerator = Value.checkValue(numValue);
        } catch (NumConversionException e) {
            return e.getValue();
        }
        // The boolean and range checks run only after conversion succeeds, so a conversion error
        // is returned in preference to them.
        if (numValue instanceof JBoolean) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        if (numValue instanceof RangeReference) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        Value denoValue = arguments.getValue(1);
        try {
            denominator = Value.checkValue(denoValue);
        } catch (NumConversionException e) {
            return e.getValue();
        }
        if (denoValue instanceof JBoolean) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        if (denoValue instanceof RangeReference) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        // The zero check comes last, after both operands have converted and passed their type
        // checks.
        if (denominator == 0) {
            return ValueRegistry.getJError(JErrorType.DIV0);
        }
        return Quotient(numerator, denominator);
    }
}
