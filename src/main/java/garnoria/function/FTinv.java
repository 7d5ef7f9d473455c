/*
 * Computes the inverse of a two-tailed Student t probability. call evaluates two arguments,
 * calcTinv converts them to numbers, and Tinv searches for t by bisection, asking studT for the
 * upper-tail probability at each trial t. In an array formula, calcTinvArrayFormula pairs the two
 * arguments cell by cell over the smaller of their row and column counts.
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

public class FTinv extends JFunction implements Function {
    
    public FTinv () {
        super();
    }
    
    /**
     * The probability is halved to a one-tailed target and the degrees of freedom are floored. v
     * starts at 0.5 (t = 1) with step 0.5. While the tail at t is larger than the target, v
     * shrinks so that t grows; otherwise v grows. The step halves each pass, the loop ends once it
     * is no longer above 0.000001, and the t of the last pass is returned.
     */
    public Value Tinv (double pro, double free) {
        // bisection on v, where t = 1/v - 1, until the one-tailed probability matches
        double v = 0.5, dv = 0.5; double t = 0.0; double df = Math.floor(free);
        pro /= 2.0;
        while (dv > 0.000001) {
            t = 1.0/v - 1.0;
            dv /= 2.0;
            if (studT (t, df) > pro) {
                v = v - dv;
            }
            else {
                v = v + dv;
            }
        }
        return new JNumber (t);
    }

    /**
     * Sums a series in a over every second integer below v, then applies the even or odd closed
     * form. For v = 1 and t = 1, y = 1 and atan(1) times the constant is 0.5, giving (1 − 0.5)/2 =
     * 0.25. A v whose remainder by 2 is neither 0 nor 1, such as a negative one, returns 1.0.
     */
    public double studT (double t, double v) {
        double b = 1.0 + t*t/v;
        final double y = t/Math.sqrt(v);
        double a = 1.0;

        for (int i = (int) (v - 2.0); i >= 2; i -= 2) {
            a = 1.0 + a*(i - 1)/(i*b);
        }

        if (v % 2.0 == 0.0) {
            return ((1.0-a*y/Math.sqrt(b))/2.0);
        }
        else if (v % 2.0 == 1.0) {
            return (1.0 - 0.6366197723675814*(Math.atan(y) + (v == 1.0 ? 0.0 : a*y/b)))/2.0;
        }

        return 1.0;
    }

    Value calcTinv (Value pro, Value free) {
        double free_;
        double pro_;

        // A conversion failure in either argument returns that failure's value before any search
        // starts.
        try {
            pro_ = Value.checkValue (pro);
            free_ = Value.checkValue (free);
        } catch (NumConversionException nce) {
            return nce.getValue();
        }

        return Tinv (pro_,free_);
    }

    Value calcTinvArrayFormula (Value value1, Value value2) {
        Array rtnArray = new Array();
        final Array array1 = FCup.getArray(value1);
        final Array array2 = FCup.getArray(value2);
        final int row = FCup.getSmallerRowSize(array1,array2);
        final int column = FCup.getSmallerColumnSize(array1,array2);
        Value tmp;

        // For a 1 by 1 grid the original arguments are passed, not their extracted elements.
        if (row == 1 && column == 1) {
            return calcTinv (value1,value2);
        }

        for (int i = 0; i < row; i++) {
            ArrayRow arrayRow = new ArrayRow();
            for (int j = 0; j < column; j++) {
                tmp = calcTinv(FCup.getValueAnyway(array1,j,i),FCup.getValueAnyway(array2,j,i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }

        return rtnArray;
    }

    public Value call (Arguments arguments, CellPosition position, boolean isNative, References refs) throws Exception {
       arguments.sizeCheck(2, 2);
       arguments.calcAll(position, isNative, refs);
       Value value1 = arguments.getValue(0);
       Value value2 = arguments.getValue(1);

         if (!Expression.isArrayFormula(position)){
            return calcTinv (value1,value2);
         }
        try {
            value1 = Value.checkArrayFormula(value1);
            value2 = Value.checkArrayFormula(value2);
            return calcTinvArrayFormula(value1,value2);
        } catch (NumConversionException nce) {
            return nce.getValue();
        }
    }
}
