package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * This class implements the SKEW(x) function. <br>
 * Syntax: SKEW(Number1; [Number2]; ...) <br>
 * This function estimates the skewness of a distribution:
 * A negative result indicates a distribution that is skewed to the left. <br>
 * A positive result indicates a distribution that is skewed to the right. At
 * least 3 values are required.
 */
public class FSkew extends JFunction implements Function {
    /**
     * Returns the skewness of the given numbers, or an error for fewer than
     * three numbers or zero deviation.
     */
    public static Value Skew(ArrayList numbers) {
        // Only non-null entries count. n starts at the list size and drops by one per null, so n
        // and the sums always cover the same values.
        double sum = 0, sumSq = 0;
        double n = numbers.size();
        double result = 0;
        for (int i = 0; i < numbers.size(); i++) {
            if ((Double) numbers.get(i) == null) {
                n--;
            } else {
                double tmp = (Double) numbers.get(i);
                sum += tmp;
                sumSq += Math.pow(tmp, 2.0);
            }
        }
        // Fewer than three numbers give error 1. This also keeps n - 2 in the final factor from
        // being zero.
        if (n <= 2)
            return ValueRegistry.getJError(JErrorType.DIV0);
        double average = sum / n;
        double tmp = n * sumSq - Math.pow(sum, 2.0);
        // This is the sample standard deviation from the running sums. Example 1, 2, 6: sum 9,
        // sumSq 41, tmp 3*41 - 81 = 42, dev = sqrt(42 / 6) ≈ 2.646.
        double dev = Math.sqrt(tmp / (n * (n - 1)));
        // All-equal values give dev 0, so an error is returned before dividing by it.
        if (dev == 0)
            return ValueRegistry.getJError(JErrorType.DIV0);
        for (int i = 0; i < numbers.size(); i++) {
            if (numbers.get(i) != null) {
                tmp = (Double) numbers.get(i);
                result += Math.pow((tmp - average) / dev, 3.0);
            }
        }
        // Continuing the example, the mean is 3, so the cubed deviations sum to 18 / dev³ ≈ 0.972,
        // and 3 / (2 * 1) * 0.972 ≈ 1.458.
        tmp = n / ((n - 1) * (n - 2));
        return new JNumber(tmp * result);
    }

    /**
     * All Value arguments are passed with calcAll() before it gets here, any
     * other argument must call its corresponding call method
     * 
     * @param arguments list of arguments that can be: JNumber, JBool, JNull,
     *            JString, JDate, JError or Areable
     * @param position CellPosition where this function is, for sheet pointer
     *            copy that will return that information
     * @param pointerCopy set to TRUE to return information about the sheet where each
     *            value was taken from, set to FALSE where this function will be
     *            the first function and information will go through other
     *            operators
     * @return JNumber, JDate, JString, JBool, JError, JNull or Array with
     *         ArrayRow and Value objects
     */
    @Override
    public Value call(Arguments arguments, CellPosition position,
            boolean pointerCopy, References refs) throws Exception {
        // variable initialization
        ArrayList numbers = new ArrayList();

        // check argument sizes
        arguments.sizeCheck(1, 30);

        // return calculated arguments
        arguments.calcAll(position, pointerCopy, refs);

        // at least three values required
        if (arguments.getSize() < 3)
            ValueRegistry.getJError(JErrorType.DIV0);

        // Any extraction error is returned as is; Skew runs only when extraction reports JNull.
        Value resultValue = FCup.extractValidList(arguments, numbers);
        if (resultValue instanceof JNull)
            return Skew(numbers);
        else
            return resultValue;
    }

}
