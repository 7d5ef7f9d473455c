/*
 * Trims text: leading and trailing spaces are removed and each inner run of spaces shrinks to one.
 * call evaluates the argument and uses calcTrim once, or per grid cell in an array formula.
 * calcTrim rejects ranges, takes the first value of other areas, passes errors on and turns the
 * rest into a string for Trim.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FTrim extends JFunction implements Function {
    public FTrim() {
        super();
    }

    public Value Trim (String value1) {
        return new JString (trimIt (value1.trim()));
    }

    // collapses each run of inner spaces to a single space
    String trimIt (String value1) {
        // Each call trims, keeps the text up to and including the first space, and recurses on the
        // rest, whose own trim drops the remaining spaces of that run. "a   b" becomes "a " plus
        // trimIt("  b") = "b", giving "a b".
        value1 = value1.trim();
        int index = value1.indexOf(' ');

        if (index == -1) {
            return value1;
        }

        return new StringBuffer().append(value1.substring(0, index + 1)).append(
                trimIt(value1.substring(index + 1))).toString();
    }
    
    Value calcTrim (Value value) {
        String string;
        
        // A range reference, even one of a single cell, gives a VALUE error here.
        if (value instanceof RangeReference) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        if (value instanceof Areable) {
            value = FCup.getFirstValue (value);
        }
        if (value instanceof JError) {
            return value;
        }
        
        // The cast relies on toStringValue returning a JString.
        string = ((JString) value.toStringValue()).getString();
        
        return Trim (string);
        
    }
    
    Value calcTrimArrayFormula (Value value1) {
        Array rtnArray = new Array();
        final Array array1 = FCup.getArray(value1);
        final int row = array1.getRowSize();
        final int column = array1.getColumnSize();
        Value tmp;
        
        // A 1 by 1 grid passes the whole argument, whose first value calcTrim then takes.
        if (row == 1 && column == 1) {
            return calcTrim (value1);
        }

        for (int i = 0; i < row; i++) {
            ArrayRow arrayRow = new ArrayRow();
            for (int j = 0; j < column; j++) {
                tmp = calcTrim(array1.getValue(j,i));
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

         if (!Expression.isArrayFormula(position)){
            return calcTrim (value1);
         }
        try {
            value1 = Value.checkArrayFormula(value1);
            return calcTrimArrayFormula(value1);
        } catch (NumConversionException nce) {
            return nce.getValue();
        }
    }
}
