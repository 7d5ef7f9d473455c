/*
 * Converts an angle in degrees to radians, element by element when the cell is an array formula.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FRadians extends JFunction implements Function {

    public Value Radians(double number) {
        // Math.toRadians multiplies by pi / 180, so 180 gives pi.
        return new JNumber(Math.toRadians(number));
    }

    Value calcRadians(Value value) {
        double number;
        try {
            number = Value.checkValue(value);
        } catch (NumConversionException e) {
            return e.getValue();
        }
        return Radians(number);
    }

    Value calcRadiansArrayFormula(Value value) {
        Array rtnArray = new Array();
        // A 1 by 1 input goes to a single scalar call; otherwise each element is converted on its
        // own, and an error stays in its own cell.
        Array array = FCup.getArray(value);
        int row = array.getRowSize();
        int column = array.getColumnSize();
        if (row == 1 && column == 1)
            return calcRadians(value);
        else

            for (int i = 0; i < row; i++) {
                ArrayRow arrayRow = new ArrayRow();
                for (int j = 0; j < column; j++) {
                    Value tmp = calcRadians(array.getValue(j, i));
                    arrayRow.addValue(tmp);
                }
                rtnArray.addArrayRow(arrayRow);
            }
        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception {

        arguments.sizeCheck(1, 1);
        arguments.calcAll(cellPosition, byReal, references);
        Value value = arguments.getValue(0);
        // Outside an array formula the value goes straight to calcRadians, and any conversion
        // error is returned as the result.
        if (Expression.isArrayFormula(cellPosition) == false) {
            return calcRadians(value);
        }
        try {
            value = Value.checkArrayFormula(value);
            return calcRadiansArrayFormula(value);
        } catch (NumConversionException e) {
            return e.getValue();
        }
    }
}
