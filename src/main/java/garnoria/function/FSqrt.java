package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * This class implements the SQRT(x) function. <br>
 * Syntax: SQRT(Number) <br>
 * x is the number for which you want the square root.
 * 
 */
public class FSqrt extends JFunction implements Function {
    /**
     * Returns the square root of the number.
     */
    public Value Sqrt(double number) {
        return new JNumber(Math.sqrt(number));
    }

    /**
     * Calculates a single cell.
     */
    Value calcSqrt(Value value) {
        double number;

        // try to convert
        try {
            // A conversion error is returned as the cell result before the sign check.
            number = Value.checkValue(value);
        } catch (NumConversionException e) {
            return e.getValue();
        }

        // A negative number gives error 5 instead of the NaN Math.sqrt would return. Zero is
        // allowed and gives 0.
        if (number < 0)
            return ValueRegistry.getJError(JErrorType.NUM);
        return Sqrt(number);
    }

    /**
     * Calculates Sqrt as an array formula. They are calculated cell by cell.
     */
    Value calcSqrtArrayFormula(Value value) {
        Array rtnArray = new Array();
        Array array = FCup.getArray(value);
        int row = array.getRowSize();
        // A 1x1 argument gives a single value. Larger arrays give an Array of the same shape, with
        // each cell checked on its own.
        int column = array.getColumnSize();

        // if the array is 1x1, return single formula
        if (row == 1 && column == 1)
            return calcSqrt(value);

        // calculate cell by cell
        for (int i = 0; i < row; i++) {
            ArrayRow arrayRow = new ArrayRow();
            for (int j = 0; j < column; j++) {
                // getValue takes the column index first, then the row.
                Value tmp = calcSqrt(array.getValue(j, i));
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
            return calcSqrt(value);
        else {
            // If the array conversion throws, its error value is returned.
            try {
                // get array or convert single value
                value = Value.checkArrayFormula(value);
                return calcSqrtArrayFormula(value);
            } catch (NumConversionException e) {
                return e.getValue();
            }
        }
    }

}
