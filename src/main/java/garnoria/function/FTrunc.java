/*
 * Truncates a number to a given count of decimal places. call takes one or two arguments,
 * defaulting the places to 0, and calcTrunc converts both before Trunc cuts the digits. In an
 * array formula both arguments are paired cell by cell over the smaller of their row and column
 * counts.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FTrunc extends JFunction implements Function {
    public FTrunc() {
        super();
    }

    /**
     * Scales by 10^index, cuts the fraction toward zero with the long cast, then scales back.
     * 3.789 with index 2 gives 378.9, then 378, then 3.78. Index -1 on 1234 gives 1230, and -2.5
     * with index 0 gives -2. A scaled value beyond the long range is already whole and is kept
     * as it is.
     */
    public Value Trunc (double value1, long index) {
        double result = value1 * Math.pow(10, index);
        if (Math.abs(result) < Long.MAX_VALUE) {
            result = (long) result;
        }

        result = result /(Math.pow(10, index));

        return new JNumber(result);
    }

    Value calcTrunc (Value numval, Value tenval) {
        double num;
        long ten;

        // A failed conversion of either argument returns that failure's value.
        try {
            num = Value.checkValue (numval);
            // The places count is cut to a long, so 1.9 acts as 1 and -1.5 as -1.
            ten = (long) Value.checkValue (tenval);
        } catch (NumConversionException nce){
            return nce.getValue();
        }

        return Trunc (num, ten);
    }

    Value calcTruncArrayFormula (Value numValue, Value tenValue) {
        Array rtnArray = new Array();
        final Array array1 = FCup.getArray(numValue);
        final Array array2 = FCup.getArray(tenValue);
        final int row = FCup.getSmallerRowSize(array1, array2);
        final int column = FCup.getSmallerColumnSize(array1, array2);
        Value tmp;

        // A 1 by 1 grid uses the original arguments, not their extracted elements.
        if (row == 1 && column == 1) {
            return calcTrunc (numValue, tenValue);
        }

        for (int i = 0; i < row; i++) {
            ArrayRow arrayRow = new ArrayRow();
            for (int j = 0; j < column; j++) {
                tmp = calcTrunc(FCup.getValueAnyway(array1,j,i), FCup.getValueAnyway(array2,j,i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }

        return rtnArray;
}

    public Value call (Arguments arguments, CellPosition position, boolean isNative, References refs) throws Exception {
       arguments.sizeCheck(1, 2);
       arguments.calcAll(position, isNative, refs);

       Value numValue = arguments.getValue(0);
       Value tenValue;
       // With a single argument the places default to 0, so 3.7 gives 3.
       if (arguments.getSize() == 2){
            tenValue = arguments.getValue(1);
       }
       else tenValue = new JNumber (0);

         if (!Expression.isArrayFormula(position)){
            return calcTrunc (numValue, tenValue);
         }
        try {
            // Both arguments are prepared as arrays, and a conversion failure in either returns
            // that failure's value.
            numValue = Value.checkArrayFormula(numValue);
            tenValue = Value.checkArrayFormula(tenValue);
            return calcTruncArrayFormula(numValue, tenValue);
        } catch (NumConversionException nce) {
            return nce.getValue();
        }

    }
}
