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
 * This class implements the SQRTPI(x) function. <br>
 * Syntax: SQRTPI(Number) <br>
 * x is the number by which pi is multiplied.
 * 
 */
public class FSqrtpi extends JFunction implements Function {
    /**
     * Returns the square root of the number multiplied by pi.
     */
    public Value Sqrtpi(double number) {
        // Pi multiplies the number before the root is taken. Example: 1 gives sqrt(pi) ≈ 1.7725,
        // and 4 gives about 3.5449.
        return new JNumber(Math.sqrt(number * Math.PI));
    }

    /**
     * Calculates a single cell.
     */
    Value calcSqrtpi(Value value) {
        double number;

        // try to convert
        try {
            number = Value.checkValue(value);
        } catch (NumConversionException e) {
            return e.getValue();
        }

        // A negative number gives error 5, since its product with pi is negative and Math.sqrt
        // would return NaN.
        if (number < 0)
            return ValueRegistry.getJError(JErrorType.NUM);
        return Sqrtpi(number);
    }

    /**
     * Calculates Sqrtpi as an array formula. They are calculated cell by cell.
     */
    Value calcSqrtpiArrayFormula(Value value) {
        Array rtnArray = new Array();
        Array array = FCup.getArray(value);
        int row = array.getRowSize();
        // A 1x1 argument gives a single value. Larger arrays give an Array of the same shape.
        int column = array.getColumnSize();

        // if the array is 1x1, return single formula
        if (row == 1 && column == 1)
            return calcSqrtpi(value);

        // calculate cell by cell
        for (int i = 0; i < row; i++) {
            ArrayRow arrayRow = new ArrayRow();
            for (int j = 0; j < column; j++) {
                // getValue takes the column index first, then the row, and each cell is checked
                // for sign on its own.
                Value tmp = calcSqrtpi(array.getValue(j, i));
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
            return calcSqrtpi(value);
        else {
            // If the array conversion throws, its error value is returned.
            try {
                // get array or convert single value
                value = Value.checkArrayFormula(value);
                return calcSqrtpiArrayFormula(value);
            } catch (NumConversionException e) {
                return e.getValue();
            }
        }
    }
}
