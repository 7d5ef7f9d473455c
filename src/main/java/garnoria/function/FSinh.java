package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

/**
 * This class implements the sinh(x) function. <br>
 * Syntax: sinh(x)  <br>
 * x is the real parameter to calculate the hyperbolic sine.
 */
public class FSinh extends JFunction implements Function {
    /**
     * Returns the hyperbolic sine of the number.
     */
    public Value Sinh(double number) {
        // Delegates to Special.sinh with no range check, so any double the conversion yields
        // reaches it.
        return new JNumber(Special.sinh(number));
    }

    /**
     * Calculates a single cell.
     * 
     * @param value a single JNumber or JString.
     * @return a JNumber or JError.
     */
    Value calcSinh(Value value) {
        double number;

        // try to convert
        try {
            // A failed conversion returns the error value the exception carries, so a JError or
            // non-numeric input becomes the cell result.
            number = Value.checkValue(value);
        } 
        catch (NumConversionException e) {
            return e.getValue();
        }

        return Sinh(number);
    }

    /**
     * Calculates Sinh as an array formula. They are calculated cell by cell.
     * 
     * @param value
     *            a JNumber, JNull, JString, JBool or Array
     * @return an Array of the same size
     */
    Value calcSinhArrayFormula(Value value) {
        Array rtnArray = new Array();
        Array array = FCup.getArray(value);
        int row = array.getRowSize();
        // A 1x1 argument is computed with the original value rather than the one-cell array, so
        // the result is a single value, not an Array.
        int column = array.getColumnSize();

        // if the array is 1x1, return single formula
        if (row == 1 && column == 1)
            return calcSinh(value);

        // calculate cell by cell
        for (int i = 0; i < row; i++) {
            ArrayRow arrayRow = new ArrayRow();
            for (int j = 0; j < column; j++) {
                // getValue takes the column index first, then the row. The output keeps the
                // input's row and column count, and each cell is converted on its own.
                Value tmp = calcSinh(array.getValue(j, i));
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
     * @param arguments list of arguments that can be: JNumber, JBool, JNull,
     *            JString, JDate, JError or Areable
     * @param position CellPosition where this function is, for sheet pointer
     *            copy that will return that information
     * @param pointerCopy set to TRUE to return information about the sheet
     *            where each value was taken from, set to FALSE where this
     *            function will be the first function and information will go
     *            through other operators
     * @return JNumber, JDate, JString, JBool, JError, JNull or Array with
     *         ArrayRow and Value objects
     */
    @Override
    public Value call(Arguments arguments, CellPosition position,
            boolean pointerCopy, References refs) throws Exception {
        // one argument is needed
        arguments.sizeCheck(1, 1);

        // variable initialization
        Value value;

        // return calculated arguments
        arguments.calcAll(position, pointerCopy, refs);

        // get value object from arguments
        value = arguments.getValue(0);

        // for no array formula, return single value
        if (!Expression.isArrayFormula(position))
            return calcSinh(value);
        else {
            // If checkArrayFormula throws, its error value is returned instead of an Array.
            try {
                // get array or convert single value
                value = Value.checkArrayFormula(value);
                return calcSinhArrayFormula(value);
            } catch (NumConversionException e) {
                return e.getValue();
            }
        }
    }

}
