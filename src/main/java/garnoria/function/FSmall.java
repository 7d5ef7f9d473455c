package garnoria.function;

import java.util.ArrayList;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * This class implements the SMALL(x) function. Syntax: SMALL(Array; k) <br>
 * Array is an array or range of data for which you want to determine the
 * k-smallest value. k is the position (from the smallest) in the array or cell
 * range of data to return.
 * 
 */
public class FSmall extends JFunction implements Function {
    /**
     * Reads index size - k. A k in 1..size, as calcSmall enforces, keeps the index within
     * 0..size-1; for example, size 5 and k 1 read index 4.
     */
    public static Value Small(ArrayList data, int k) {
        double tmp = 0;
        int size = 0;
        size = data.size();
        return new JNumber(((Double) data.get(size - k)).doubleValue());
    }

    public static Value calcSmall(ArrayList data, Value kValue) {
        // variable initializations
        int k = 0;

        // try to convert
        try {
            // The int cast truncates toward zero, so k 2.9 becomes 2 and 0.5 becomes 0, which then
            // fails the range check.
            k = (int) Value.checkValue(kValue);
        } catch (NumConversionException e) {
            return e.getValue();
        }

        // on empty data, return an error
        if (data.size() == 0) {
            return ValueRegistry.getJError(JErrorType.NUM);
        }

        // A k below 1 or above the number of data entries gives error 5.
        if (k <= 0 || k > data.size())
            return ValueRegistry.getJError(JErrorType.NUM);
        else
            return Small(data, k);
    }

    /**
     * Calculates Small as an array formula. They are calculated cell by cell.
     */
    Value calcSmallArrayFormula(ArrayList data, Value value) {
        Array rtnArray = new Array();
        Array array = FCup.getArray(value);
        int row = array.getRowSize();
        int column = array.getColumnSize();

        // if the array is 1x1, return single formula
        if (row == 1 && column == 1)
            return calcSmall(data, value);

        // calculate cell by cell
        for (int i = 0; i < row; i++) {
            ArrayRow arrayRow = new ArrayRow();
            for (int j = 0; j < column; j++) {
                // Every cell shares one data list and only k changes. Each k is validated on its
                // own, so a bad k gives an error in that cell only.
                Value tmp = calcSmall(data, array.getValue(j, i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }
        return rtnArray;
    }

    /**
     * All Value arguments are passed with calcAll() before it gets here, any
     * other argument must call its corresponding call method
     */
    @Override
    public Value call(Arguments arguments, CellPosition position,
            boolean pointerCopy, References refs) throws Exception {
        // variable initialization
        ArrayList data = new ArrayList();
        Value kValue;

        // check argument sizes
        arguments.sizeCheck(2, 2);

        // return calculated arguments
        arguments.calcAll(position, pointerCopy, refs);

        // get value object from arguments
        kValue = arguments.getValue(1);

        // Data is extracted before the array-formula branch, so an extraction error is returned in
        // both modes.
        Value resultValue = FCup.extractSortedList(arguments.getArgument(0),
                data);
        if (!(resultValue instanceof JNull))
            return resultValue;

        // for no array formula, return single value
        if (!Expression.isArrayFormula(position))
            return calcSmall(data, kValue);
        else {
            // get array or convert single k value
            try {
                kValue = Value.checkArrayFormula(kValue);
                return calcSmallArrayFormula(data, kValue);
            } catch (NumConversionException e) {
                return e.getValue();
            }
        }

    }
}
