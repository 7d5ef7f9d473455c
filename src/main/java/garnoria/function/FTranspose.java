/*
 * Swaps the rows and columns of an area argument in an array formula. A non-area argument is
 * returned unchanged, and an area outside an array formula gives error 7.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FTranspose extends JFunction implements Function {
    public FTranspose() {
        super();
    }

    /**
     * Each input column becomes an output row: getValue(i, j) reads column i of row j, so a 2-row
     * by 3-column array yields 3 rows of 2. The cast expects checkArrayFormula to have produced an
     * Array.
     */
    public Value Transpose (Value value1) {
        Array rtnArray = new Array();
        Array array1 = (Array) value1;
        final int row = array1.getRowSize();
        final int column = array1.getColumnSize();
        Value tmp;

        for (int i = 0; i < column; i++) {
            ArrayRow arrayRow = new ArrayRow();
            for (int j = 0; j < row; j++) {
                tmp = array1.getValue(i,j);
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }

        return rtnArray;

    }

    public Value call (Arguments arguments, CellPosition position, boolean isNative, References refs) throws Exception {

        arguments.sizeCheck(1, 1);
        arguments.calcAll(position, isNative, refs);


        Value value1 = arguments.getValue(0);
        
        if (!(value1 instanceof Areable)) {
            return value1;
        }
        else if (!Expression.isArrayFormula(position)){
            return new JError ((byte) 7);
        }

        // A conversion failure while preparing the argument returns that failure's value.
        try {
            value1 = Value.checkArrayFormula(value1);
            return Transpose (value1);
        } catch (NumConversionException nce) {
            return nce.getValue();
        }
    }
}
