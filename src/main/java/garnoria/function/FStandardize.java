package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * This class implements the STANDARDIZE(x) function. <br>
 * Syntax: STANDARDIZE(x; t; s) <br>
 * 
 */
public class FStandardize extends JFunction implements Function {
    /**
     * Returns the standardized value, or an error for a non-positive standard
     * deviation.
     */
    public Value Standardize(double x, double mean, double standard) {
        // A zero or negative deviation gives error 5 before the division.
        if (standard <= 0) {
            return ValueRegistry.getJError(JErrorType.NUM);
        }
        // Example: x 10, mean 4, deviation 2 gives (10 - 4) / 2 = 3.
        return new JNumber((x - mean) / standard);
    }

    /**
     * Calculates a single cell.
     * 
     * @param xValue
     *            a single JNumber or JString.
     * @param meanValue
     *            a single JNumber or JString.
     * @param standardValue
     *            a single JNumber or JString.
     * @return a JNumber or JError.
     */
    Value calcStandardize(Value xValue, Value meanValue, Value standardValue) {
        // variable initialization
        double x, mean, standard;

        // pass errors through, then try to convert
        if (xValue instanceof JError)
            return xValue;
        else if (meanValue instanceof JError)
            return meanValue;
        else if (standardValue instanceof JError)
            return standardValue;
        // Conversion runs only when no argument is a JError. An existing error therefore wins over
        // a later conversion failure, and the first failing conversion returns its error value.
        try {
            x = Value.checkValue(xValue);
            mean = Value.checkValue(meanValue);
            standard = Value.checkValue(standardValue);
        } catch (NumConversionException e) {
            return e.getValue();
        }
        return Standardize(x, mean, standard);
    }

    /**
     * Calculates Standardize as an array formula. They are calculated cell by
     * cell.
     * 
     * @param xValue
     *            a JNumber, JNull, JString, JBool or Array
     * @param meanValue
     *            a JNumber, JNull, JString, JBool or Array
     * @param standardValue
     *            a JNumber, JNull, JString, JBool or Array
     * @return an Array of the smallest argument size
     */
    Value calcStandardizeArrayFormula(Value xValue, Value meanValue,
            Value standardValue) {
        Array rtnArray = new Array();
        Array xArray = FCup.getArray(xValue);
        Array meanArray = FCup.getArray(meanValue);
        Array standardArray = FCup.getArray(standardValue);
        // The result takes the smallest row count and the smallest column count of the three
        // arrays.
        int row = FCup.getSmallerRowSize(xArray, meanArray, standardArray);
        int column = FCup.getSmallerColumnSize(xArray, meanArray, standardArray);

        // if the smallest size is 1x1, return single formula
        if (row == 1 && column == 1)
            return calcStandardize(xValue, meanValue, standardValue);

        // calculate cell by cell
        for (int i = 0; i < row; i++) {
            ArrayRow arrayRow = new ArrayRow();
            for (int j = 0; j < column; j++) {
                // The column index comes first, then the row. Each cell goes through
                // calcStandardize, so a bad cell becomes an error in its own position without
                // stopping the others.
                Value tmp = calcStandardize(FCup.getValueAnyway(xArray, j, i),
                        FCup.getValueAnyway(meanArray, j, i), FCup
                                .getValueAnyway(standardArray, j, i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }
        return rtnArray;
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
        // three arguments are needed
        arguments.sizeCheck(3, 3);

        // variable initialization
        Value xValue, meanValue, standardValue;

        // return calculated arguments
        arguments.calcAll(position, pointerCopy, refs);

        // get value object from arguments
        xValue = arguments.getValue(0);
        meanValue = arguments.getValue(1);
        standardValue = arguments.getValue(2);

        // Three JNull arguments give error 5 before the mode is chosen, so this applies to both
        // single and array formulas.
        if (xValue instanceof JNull && meanValue instanceof JNull
                && standardValue instanceof JNull)
            return ValueRegistry.getJError(JErrorType.NUM);

        // for no array formula, return single value
        if (!Expression.isArrayFormula(position))
            return calcStandardize(xValue, meanValue, standardValue);
        else {
            // get arrays or convert single values
            try {
                // The arguments are converted in order x, mean, deviation. The first that throws
                // ends the call with its error value.
                xValue = Value.checkArrayFormula(xValue);
                meanValue = Value.checkArrayFormula(meanValue);
                standardValue = Value.checkArrayFormula(standardValue);
                return calcStandardizeArrayFormula(xValue, meanValue,
                        standardValue);
            } catch (NumConversionException e) {
                return e.getValue();
            }
        }
    }

}
