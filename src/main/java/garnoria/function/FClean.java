/*
 * Removes control characters from a single text value. call reduces its one argument to a single
 * cell value, passes errors through, rejects blanks and hands the text form to Clean.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JString;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FClean extends JFunction implements Function{

    public Value Clean(String text){
        String result = "";
        String temp = "";
        int d = 0;
        for(int i = 0; i < text.length(); i++){
            d = text.charAt(i);
            temp = text.charAt(i) + "";
            // Only code points above 31 are kept; control characters are dropped.
            if(d > 31){
                // For example a, tab, b becomes "ab", since tab is code 9.
                result += temp;
            }
        }

        return new JString(result);
    }

    public Value call(Arguments arguments, CellPosition refCell, boolean forceToCalc, References references) throws Exception{
        arguments.sizeCheck(1, 1);
        arguments.calcAll(refCell, forceToCalc, references);
        Value v1 = arguments.getValue(0);

        String text = "";

        if (v1 instanceof RangeReference) {
            // A multi-cell range cannot be reduced to one text, so it gives a VALUE error.
            if (! ( (RangeReference) v1).isOneCell()) {
                return ValueRegistry.getJError(JErrorType.VALUE);
            }
            v1 = ( (RangeReference) v1).getArray().getValue(0, 0);
        }

        if (v1 instanceof Array) {
            // Only the top-left element of an array is used.
            v1 = ( (Array) v1).getValue(0, 0).toStringValue();
        }

        if (v1 instanceof JError) {
            return v1;
        }

        if (v1 instanceof JNull) {
            return new JError(JErrorType.VALUE);
        }
        // The cast below relies on toStringValue returning a JString.
        v1 = v1.toStringValue();
        text = ( (JString) v1).getString();

        return Clean(text);
    }
}
