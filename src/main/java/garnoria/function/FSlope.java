package garnoria.function;

import java.util.ArrayList;

import garnoria.Areable;
import garnoria.CellPosition;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * This class implements the SLOPE(x) function. Syntax: SLOPE(Data_Y; Data_X)
 * <br>
 * Calculates the slope of the linear regression line through the data points.
 * 
 */
public class FSlope extends JFunction implements Function {
    /**
     * Returns the slope for pairs of y and x values, skipping pairs with a
     * missing value.
     */
    public static Value Slope(ArrayList y, ArrayList x) {
        // A pair with a null on either side is skipped and lowers size, so all sums cover the same
        // complete pairs. Example x 1, 2, 3 with y 2, 4, 6: tmp 3*28 - 6*12 = 12, tmp2 3*14 - 36 =
        // 6, slope 2.
        double result = 0, sumx = 0, sumy = 0, sumxy = 0, sumxSq = 0;
        double tmp, tmp2;
        int size = y.size();
        for (int i = 0; i < y.size(); i++) {
            Object obj1 = y.get(i);
            Object obj2 = x.get(i);
            if ((obj1 == null) || (obj2 == null))
                size--;
            else {
                double a = (Double) obj1;
                double b = (Double) obj2;
                sumx += b;
                sumy += a;
                sumxy += b * a;
                sumxSq += Math.pow(b, 2);
            }
        }
        // Fewer than two complete pairs give an error.
        if (size < 2)
            return new JError(JErrorType.DIV0);
        tmp = size * sumxy - sumx * sumy;
        tmp2 = size * sumxSq - Math.pow(sumx, 2);
        // tmp2 is zero when every x is equal, so an error is returned instead of dividing.
        if (tmp2 == 0)
            return new JError(JErrorType.DIV0);
        result = tmp / tmp2;
        return new JNumber(result);
    }

    /**
     * Returns the slope of the values against their positions 1, 2, 3, ...,
     * or 0 when it is undefined.
     */
    public static double Slope(ArrayList x) {
        // The x positions are list index + 1, so a skipped non-Double entry still uses up its
        // position. Example 3, 5, 7: tmp1 12, tmp2 6, slope 2.
        double sumx = 0, sumy = 0, sumxy = 0, sumxSq = 0, tmp1, tmp2;
        int size = x.size();
        for (int i = 0; i < x.size(); i++) {
            if (x.get(i) instanceof Double) {
                double y = (Double) x.get(i);
                sumx += i + 1;
                sumy += y;
                sumxy += ((i + 1) * y);
                sumxSq += Math.pow(i + 1, 2);
            } else {
                size--;
            }
        }
        tmp1 = size * sumxy - sumx * sumy;
        tmp2 = size * sumxSq - Math.pow(sumx, 2);
        // With one numeric entry or none, both terms are zero and 0/0 is NaN; 0 is returned then.
        if (Double.isNaN(tmp1 / tmp2))
            return 0;
        return tmp1 / tmp2;
    }

    /**
     * All Value arguments are passed with calcAll() before it gets here, any
     * other argument must call its corresponding call method
     */
    @Override
    public Value call(Arguments arguments, CellPosition position,
            boolean pointerCopy, References refs) throws Exception {
        // variable initialization
        ArrayList y = new ArrayList(), x = new ArrayList();

        // check argument sizes
        arguments.sizeCheck(2, 2);

        // return calculated arguments
        arguments.calcAll(position, pointerCopy, refs);

        // variable initialization
        Value xValue, yValue;

        // get value object from arguments
        xValue = arguments.getValue(0);
        yValue = arguments.getValue(1);

        // Both arguments must be Areable, otherwise error 1. Argument 0 fills y and argument 1
        // fills x. An extraction error from argument 0 is reported before one from argument 1, and
        // unequal list lengths give error 2.
        if (xValue instanceof Areable && yValue instanceof Areable) {
            Value result1Value = FCup.extractListWithNull(arguments
                    .getArgument(0), y);
            Value result2Value = FCup.extractListWithNull(arguments
                    .getArgument(1), x);
            if (!(result1Value instanceof JNull))
                return result1Value;
            else if (!(result2Value instanceof JNull))
                return result2Value;
            else if (y.size() != x.size())
                return ValueRegistry.getJError(JErrorType.NA);
            else
                return Slope(y, x);
        } else {
            return ValueRegistry.getJError(JErrorType.DIV0);
        }
    }
}
