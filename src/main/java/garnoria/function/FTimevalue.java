/*
 * Turns a single argument into its time-of-day fraction. call evaluates the argument, then either
 * runs calcTimevalue once or, inside an array formula, runs it for every cell of the argument's
 * grid through calcTimevalueArrayFormula. calcTimevalue unwraps arrays and one-cell ranges, passes
 * errors through and rejects numbers, booleans and empty values. Only values that Value.checkValue
 * can convert reach Timevalue, which keeps the fraction.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FTimevalue extends JFunction implements Function {
    public FTimevalue() {
        super();
    }

    /**
     * Values above 1.0 lose their whole part, so 2.75 gives 0.75. Values from 0 to 1 inclusive,
     * including exactly 1.0, come back unchanged, and negative values give error 7.
     */
    public Value Timevalue (double time) {
        // keep only the time-of-day fraction of a date serial
        if (time > 1.0) {
            return new JNumber (time - (int) (time));
        }
        else if (time >= 0.00 && time <= 1.00) {
            return new JNumber (time);
        }
        else
            return ValueRegistry.getJError ((byte) 7);
    }

    /**
     * An array keeps only its first value. A range must be a single cell, otherwise error 7 is
     * returned before any conversion.
     */
    Value calcTimevalue (Value value1) {
        if (value1 instanceof Array) {
             value1 = ((Array) value1).getFirstValue();
        }

        if (value1 instanceof RangeReference) {
            if (((RangeReference) value1).isOneCell()) {
                value1 = ((RangeReference) value1).getStartCellRefValue();
            }
            else {
                return  ValueRegistry.getJError ((byte) 7);
            }
        }

        double time;

        if (value1 instanceof JError) {
            return value1;
        }

        else if (value1 instanceof JNumber) {
            return ValueRegistry.getJError ((byte) 7);
        }

        else if (value1 instanceof JBoolean) {
           return ValueRegistry.getJError ((byte) 7);
        }

        else if (value1 instanceof JNull) {
            return ValueRegistry.getJError ((byte) 7);
        }

        // A failed conversion carries its own error value, which is returned as the result.
        try {
            time = Value.checkValue(value1);
        } catch (NumConversionException e) {
            return e.getValue();
        }

        return Timevalue (time);
        
    }
    Value calcTimevalueArrayFormula (Value value1) {
        Array rtnArray = new Array();
        final Array array1 = FCup.getArray(value1);
        final int row = array1.getRowSize();
        final int column = array1.getColumnSize();
        Value tmp;

        // A 1 by 1 grid is handled by the single-value path, where calcTimevalue takes the array's
        // first value.
        if (row == 1 && column == 1) {
            return calcTimevalue (array1);
        }

        // Elements are read as getValue(column, row), so each result row matches the argument's
        // row.
        for (int i = 0; i < row; i++) {
            ArrayRow arrayRow = new ArrayRow();
            for (int j = 0; j < column; j++) {
                tmp = calcTimevalue(array1.getValue(j, i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }

        return rtnArray;
}

    public Value call (Arguments arguments, CellPosition position, boolean isNative, References refs) throws Exception {
       arguments.sizeCheck(1, 1);
       arguments.calcAll(position, isNative, refs);

       Value value1 = arguments.getValue(0);

         // Outside an array formula the raw argument goes straight to calcTimevalue. Otherwise
         // checkArrayFormula prepares it, and a conversion failure ends the call with that
         // failure's value.
         if (!Expression.isArrayFormula(position)){
            return calcTimevalue (value1);
         }
        try {
            value1 = Value.checkArrayFormula(value1);
            return calcTimevalueArrayFormula(value1);
        } catch (NumConversionException nce) {
            return nce.getValue();
        }
    }
}
