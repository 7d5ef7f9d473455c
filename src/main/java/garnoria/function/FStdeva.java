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
 * This class implements the STDEVA(x) function. <br>
 * Syntax: STDEVA(Number1, [Number2]; ...) <br>
 * 
 */
public class FStdeva extends JFunction implements Function {
    /**
     * Returns the sample standard deviation of the given numbers.
     */
    public Value Stdeva(ArrayList numbers) {
        // A null entry is skipped and lowers n, so n and the sums always cover the same values.
        double sum = 0, sumSq = 0;
        double n = numbers.size();
        for (int i = 0; i < numbers.size(); i++) {
            if ((Double) numbers.get(i) == null) {
                n--;
            } else {
                double tmp = (Double) numbers.get(i);
                sum += tmp;
                sumSq += Math.pow(tmp, 2.0);
            }
        }
        // At least two numbers are needed, otherwise error 1. This also keeps n - 1 from being
        // zero.
        if (n <= 1)
            return ValueRegistry.getJError(JErrorType.DIV0);
        double tmp = n * sumSq - Math.pow(sum, 2.0);
        // This is the sample formula from the running sums. Example 1, 2, 3: tmp 3*14 - 36 = 6, 6
        // / (3*2) = 1, result 1.
        double dev = Math.sqrt(tmp / (n * (n - 1)));
        return new JNumber(dev);
    }

    /**
     * All Value arguments are passed with calcAll() before it gets here, any
     * other argument must call its corresponding call method
     * 
     * @param arguments
     *            list of arguments that can be: JNumber, JBool, JNull, JString,
     *            JDate, JError or Areable
     * @param position
     *            CellPosition where this function is, for sheet pointer copy
     *            that will return that information
     * @param pointerCopy
     *            set to TRUE to return information about the sheet where each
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

        // The list comes from extractListWithBool; any error it reports is returned, and Stdeva
        // runs only on JNull.
        Value resultValue = FCup.extractListWithBool(arguments, numbers);
        if (resultValue instanceof JNull)
            return Stdeva(numbers);
        else
            return resultValue;
    }

}
