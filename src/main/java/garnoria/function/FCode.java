/*
 * Gives the numeric code of the first character of a value's text. calcCode reduces ranges and
 * arrays to their first value, passes errors through, and rejects blanks and empty text. In an
 * array formula, calcCodeArrayFormula applies calcCode to each element and returns an array of the
 * same shape, or a scalar for a single element.
 */
package garnoria.function;

import garnoria.Areable;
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

public class FCode extends JFunction implements Function{

    /**
    * Returns a numeric code for the first character in a text string, in the character set used by your computer.
    **/

    public Value Code(String text){
        // The result is the UTF-16 code unit, so "Abc" gives 65.
        int result = (int)text.charAt(0);
        return new JNumber(result);
    }

    Value calcCode(Value v1){
        // Outside an array formula a range argument yields only its first value.
        if ( (v1 instanceof Areable) ) {
            v1 = FCup.getFirstValue(v1);
        }

        if (v1 instanceof JError) {
            return v1;
        }

        if (v1 instanceof JNull) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }

        String text = v1.toString();
        // An empty string has no first character and charAt(0) would throw, so it is mapped to a
        // VALUE error instead.
        if (text.isEmpty()) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }

        return Code(text);
    }

    Value calcCodeArrayFormula(Value v1){
        Array rtnArray = new Array();

        Array arr1 = FCup.getArray(v1);

        int rs = arr1.getRowSize();
        int cs = arr1.getColumnSize();

        if(rs == 1 && cs == 1){
            return calcCode(v1);
        }

        for(int i = 0; i < rs; i++){
            ArrayRow aR = new ArrayRow();
            for(int j = 0; j < cs; j++){
                // Elements are read column index first, then row.
                Value tmp = calcCode(arr1.getValue(j, i));
                aR.addValue(tmp);
            }
            rtnArray.addArrayRow(aR);
        }
        return rtnArray;
    }


    public Value call(Arguments arguments,CellPosition refCell, boolean forceToCalc, References references) throws Exception{
        arguments.sizeCheck(1, 1);
        arguments.calcAll(refCell, forceToCalc, references);
        Value v1 = arguments.getValue(0);
        if (!Expression.isArrayFormula(refCell)) {
            return calcCode(v1);
        }
        else {
            try {
                v1 = Value.checkArrayFormula(v1);
                return calcCodeArrayFormula(v1);
            }
            catch (NumConversionException e) {
              return e.getValue();
            }
        }

    }



}
