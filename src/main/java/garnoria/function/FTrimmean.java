/*
 * Averages a data set after dropping a share of its points. call extracts the first argument's
 * numbers into a list and returns any error from that step. calcTrimmean then checks the percent,
 * and Trimmean sums the middle of the list. In an array formula the percent argument alone is
 * spread over a grid, with the same list used for every cell.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FTrimmean extends JFunction implements Function {
    public FTrimmean() {
        super();
    }

    /**
     * An empty list gives error 5 before any arithmetic.
     */
    public Value Trimmean (ArrayList list, double percent) {
        
        int n = list.size();
        double sum = 0;
        
        if (n == 0) {
            return ValueRegistry.getJError ((byte) 5);
        }
        
        // number of points dropped from each end of the sorted list
        int r = (int) (n * percent);
        // n × percent is cut to a whole number and halved: n = 10 and percent 0.25 give 2.5, then
        // 2, then 1, so entries 1 to 8 are averaged over 8. With percent below 1, as calcTrimmean
        // checks, n − 2r stays at least 1.
        r = r/2;
        
        // Dropping r entries from each end trims the extremes only when the list is sorted, as the
        // list filled by extractSortedList is expected to be.
        for (int i = r ; i < n - r; i++) {
            sum += ((Double) list.get( i)).doubleValue();
        }
        
        return new JNumber (sum / (n - 2 * r));
    }
    
    Value calcTrimmean (ArrayList list, Value percentV) {
        
        double percent;
        
        try {
            percent = Value.checkValue (percentV);
        } catch (NumConversionException e) {
            return e.getValue();
        }
        
        // An empty percent means nothing is trimmed, giving the plain mean. Values outside [0, 1)
        // give error 5.
        if (percentV instanceof JNull) {
            percent = 0.00;
        }
        else if (percent < 0.00 || percent >= 1.00) {
            return ValueRegistry.getJError ((byte) 5);
        }
        
    return Trimmean (list, percent);
    }
    
    Value calcTrimmeanArrayFormula (ArrayList list, Value percentV) {
        Array rtnArray = new Array();
        final Array array1 = FCup.getArray(percentV);
        final int row = array1.getRowSize();
        final int column = array1.getColumnSize();
        Value tmp;
        
        if (row == 1 && column == 1) {
            return calcTrimmean (list, percentV);
        }

        for (int i = 0; i < row; i++) {
            ArrayRow arrayRow = new ArrayRow();
            for (int j = 0; j < column; j++) {
                tmp = calcTrimmean (list, array1.getValue(j,i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }
        
        return rtnArray;
    }
        
        
    public Value call (Arguments arguments, CellPosition position, boolean isNative, References refs) throws Exception {
       ArrayList list = new ArrayList();
        
       arguments.sizeCheck(2, 2);
       arguments.calcAll(position, isNative, refs);

       Value percentV = arguments.getValue(1);
       
       // A result other than JNull is an error from extraction and ends the call.
       Value rtnvalue = FCup.extractSortedList (arguments.getArgument(0), list);
       
        if (!(rtnvalue instanceof JNull)) {
            return rtnvalue;
        }

         if (!Expression.isArrayFormula(position)){
            return calcTrimmean (list, percentV);
         }
    
        try {
            // A conversion failure while preparing the percent returns that failure's value.
            percentV = Value.checkArrayFormula(percentV);
            return calcTrimmeanArrayFormula(list, percentV);
        } catch (NumConversionException nce) {
            return nce.getValue();
        }
    }
}
