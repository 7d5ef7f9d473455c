/*
 * Returns a MAX-style result over 1 to 29 arguments: FCup.extractSortedList gathers the numbers,
 * and Max returns the list's first element, or 0 when the list is empty.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;

public class FMax extends JFunction implements Function {

    // MAX
    public static Value Max(ArrayList numbers){
        double max;
        if (numbers.size()==0) {
            max = 0;
        }
        else {
            max      = (Double)numbers.get(0);
        }
        return new JNumber(max);
    }
    public Value call(Arguments arguments,
			CellPosition thisCell, boolean isCalculateRequested, References references) throws Exception {
        ArrayList numbers = new ArrayList();
        arguments.sizeCheck(1 , 29);
    	arguments.calcAll(thisCell, isCalculateRequested, references);
        // A JNull result means the numbers were gathered; any other value, such as an error, is
        // returned as is without calling Max.
        Value resultValue=FCup.extractSortedList(arguments, numbers);
        if (resultValue instanceof JNull ) {
            resultValue=Max(numbers);
        }
        return resultValue;
    }
}
