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
 * This class implements the STDEVP(x) function. <br>
 * Syntax: STDEVP(Number1; [Number2]; ...) <br>
 * This method assumes that its arguments are the entire population.
 * 
 */
public class FStdevp extends JFunction implements Function {
    /**
     * Returns the population standard deviation of the given numbers.
     */
    public static Value Stdevp(ArrayList numbers) {
        // A null entry is skipped and lowers n, so n and the sums always cover the same values.
        double sum = 0, sumSq = 0;
        double n = numbers.size();
        for (int i = 0; i < numbers.size(); i++) {
            if (numbers.get(i) == null) {
                n--;
            } else {
                double tmp = (Double) numbers.get(i);
                sum += tmp;
                sumSq += Math.pow(tmp, 2.0);
            }
        }
        // Only an empty list gives error 1. A single number gives tmp 0 and a result of 0.
        if (n == 0)
            return ValueRegistry.getJError(JErrorType.DIV0);
        double tmp = n * sumSq - Math.pow(sum, 2.0);
        // The population formula divides by n squared. Example 2, 4, 4, 4, 5, 5, 7, 9: sum 40,
        // sumSq 232, tmp 8*232 - 1600 = 256, 256 / 64 = 4, result 2.
        double dev = Math.sqrt(tmp / (n * n));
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

        // Any extraction error is returned as is; Stdevp runs only when extraction reports JNull.
        Value resultValue = FCup.extractValidList(arguments, numbers);
        if (resultValue instanceof JNull)
            return Stdevp(numbers);
        else
            return resultValue;
    }

}
