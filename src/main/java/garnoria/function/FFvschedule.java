/*
 * Grows a principal through a schedule of interest rates by multiplying it by (1 + rate) for each
 * rate. call rejects empty, boolean, error and array inputs and converts the principal, then
 * Vschedule reads the rates. The schedule may be an inline Array, a RangeReference read into an
 * Array, or one JNumber. Any other schedule value leaves the principal unchanged.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FFvschedule extends JFunction implements Function {

   public Value Vschedule(double principal, Value scheduleValue) {

        int valuesNumber = 0;
        double[] valuesArray = new double[0];
        double fvscheduleNumber = 0;
        double result = 1;
        int h;

        // Entries are read row by row; the first error entry is returned as is and a boolean entry
        // gives #VALUE!.
        if (scheduleValue instanceof Array) {
            h = 0;
            Array array = (Array) scheduleValue;
            valuesNumber = array.getColumnSize() * array.getRowSize();
            valuesArray = new double[valuesNumber];

            for (int row = 0; row < array.getRowSize(); row++) {
                for (int column = 0; column < array.getColumnSize(); column++) {

                    Value tempValue = array.getValue(column, row);

                    if (tempValue instanceof JError) {
                        return tempValue;
                    }
                    if (tempValue instanceof JBoolean) {
                        return ValueRegistry.getJError(JErrorType.VALUE);
                    }

                    valuesArray[h] = ((JNumber) tempValue.toNumberValue()).number;
                    h++;
                }
            }
        }

        if (scheduleValue instanceof RangeReference) {

            h = 0;
            // The slot count is the selected range's width times height, and cells follow the same
            // rules as an inline array.
            Array array = ((RangeReference) scheduleValue).getArray(true);
            valuesNumber = (((RangeReference) scheduleValue).getSelectedRange().getWidth())
                    * (((RangeReference) scheduleValue).getSelectedRange().getHeight());
            valuesArray = new double[valuesNumber];

            for (int r = 0; r < array.getRowSize(); r++) {
                for (int c = 0; c < array.getColumnSize(); c++) {

                    Value tempValue = array.getValue(c, r);

                    if (tempValue instanceof JError) {
                        return tempValue;
                    }
                    if (tempValue instanceof JBoolean) {
                        return ValueRegistry.getJError(JErrorType.VALUE);
                    }

                    valuesArray[h] = ((JNumber) tempValue.toNumberValue()).number;
                    h++;
                }
            }
        }

        // Example: principal 100 and schedule {0.1, 0.2} give 100 × 1.1 × 1.2 = 132. With no
        // values read, result stays 1.
        for (int i = 0; i < valuesNumber; i++) {
            fvscheduleNumber = 1 + valuesArray[i];
            result *= fvscheduleNumber;
        }

        // A single number is one rate: principal 100 and 0.05 give 100 + 5 = 105.
        if (scheduleValue instanceof JNumber) {
            result = ((JNumber) scheduleValue).number * principal;
            return new JNumber(principal + (result));
        }

        return new JNumber(principal * result);
    }

    @Override
    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
            throws Exception {

        arguments.sizeCheck(2, 2);
        arguments.calcAll(cellPosition, byReal, references);

        Value principalValue, scheduleValue;
        principalValue = arguments.getValue(0);
        scheduleValue = arguments.getValue(1);

        // An empty argument is #N/A only when it is not written as a cell reference, so an empty
        // referenced cell gets past this check.
        if ((principalValue instanceof JNull) && !(arguments.getArgument(0).getExpression().value instanceof CellReference)) {
            return ValueRegistry.getJError(JErrorType.NA);
        }
        if ((scheduleValue instanceof JNull) && !(arguments.getArgument(1).getExpression().value instanceof CellReference)) {
            return ValueRegistry.getJError(JErrorType.NA);
        }
        if (principalValue instanceof JBoolean) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        // An error schedule is reported as #VALUE! instead of being passed through.
        if (scheduleValue instanceof JBoolean || scheduleValue instanceof JError) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        if (principalValue instanceof Array) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        // Only a scalar principal reaches conversion, and a conversion failure returns the value
        // the exception carries.
        double principal;
        try {
            principal = Value.checkValue(principalValue);
        } catch (NumConversionException e) {
            return e.getValue();
        }

        return Vschedule(principal,scheduleValue);
    }
}
