/*
 * Predicts one value from a fitted line. call collects the first argument's numbers into one list,
 * and the second argument's numbers into another (or 1 to n when only one argument is given).
 * calcTrend then reads the new x and the constant flag, and Trend does the fit. The first
 * argument's list is passed as Trend's y, so it holds the dependent values. In an array formula
 * only the fourth argument is spread over a grid; the lists and the new x stay the same for every
 * cell.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FTrend extends JFunction implements Function {
    public FTrend() {
        super();
    }
    
    /**
     * With linear false the line is forced through the origin with slope Σxy / Σxx: x = {1, 2} and
     * y = {2, 4} give 10 / 5 = 2, so newX 3 gives 6. Otherwise FIntercept and FSlope supply the
     * line, and an error from either is returned.
     */
    Value Trend (ArrayList y, ArrayList x, double newX, boolean linear) {
        if (!linear) {
            double sxy = 0;
            double sxx = 0;
            for (int i = 0; i < x.size(); i++) {
                double xi = ((Double) x.get(i)).doubleValue();
                sxy += xi * ((Double) y.get(i)).doubleValue();
                sxx += xi * xi;
            }
            return new JNumber (sxy / sxx * newX);
        }
        Value IntV = FIntercept.Intercept(y,x);
        Value SlopeV = FSlope.Slope (y,x);
        double Int;
        double Slope;
        
        try {
            Int = Value.checkValue (IntV);
            Slope = Value.checkValue (SlopeV);
        } catch (NumConversionException nce) {
            return nce.getValue();
        }
        
        double newY = Int + Slope*newX;
        return new JNumber (newY);
    }
    
    Value calcTrend (ArrayList y, ArrayList x, Value NewXV, Value ConstV) {
        double newX;
        try {
            newX = Value.checkValue (NewXV);
        } catch (NumConversionException nce) {
            return nce.getValue();
        }
    
         boolean linear;
         
         // The flag is unwrapped from an array to its first value. When its type code marks it as
         // a range, a one-cell range is replaced by that cell's value.
         if (ConstV instanceof Array) { 
            ConstV = ((Array) ConstV).getFirstValue();
        }
    
        if (ConstV.getValueType() == 7 ) { 
            if (((RangeReference) ConstV).isOneCell()) {
                ConstV = ((RangeReference) ConstV).getStartCellRefValue();
            }
        } 
    
         // Numbers and booleans become the flag through toBooleanValue, and an empty value forces
         // the through-origin fit. Errors pass through, and anything else gives error 7.
         if (ConstV instanceof JNumber || ConstV instanceof JBoolean) {
            linear = ((JBoolean)ConstV.toBooleanValue()).bool;
        }
        else if (ConstV instanceof JNull) {
            linear = false;
        }
        else if (ConstV instanceof JError) {
            return ConstV;
        }
        else {
            return new JError ((byte) 7);
        }
         
    return Trend (y, x, newX, linear);
    }
    
    Value calcTrendArrayFormula (ArrayList y, ArrayList x, Value newXV, Value ConstV) {
        Array rtnArray = new Array();
        final Array array1 = FCup.getArray(ConstV);
        final int row = array1.getRowSize();
        final int column = array1.getColumnSize();
        Value tmp;
        
        if (row == 1 && column == 1) {
            return calcTrend (y, x, newXV, ConstV);
        }

        for (int i = 0; i < row; i++) {
            ArrayRow arrayRow = new ArrayRow();
            for (int j = 0; j < column; j++) {
                tmp = calcTrend (y,x, newXV, array1.getValue(j,i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }
        
        return rtnArray;
    }
    
    public Value call (Arguments arguments, CellPosition position, boolean isNative, References refs) throws Exception {
        // Defaults are new x 1 and a true flag, which gives a line fitted with an intercept.
        Value NewXV = new JNumber (1);
        Value ConstV = new JBoolean (true);
        ArrayList x = new ArrayList();
        ArrayList y = new ArrayList();
        
        // The count is read before sizeCheck, which then enforces one to four arguments.
        int arguments_size = arguments.getSize();
        
        arguments.sizeCheck (1, 4);
        arguments.calcAll (position, isNative, refs);
        
        Value firstValue = arguments.getValue(0);
    
        if (!(firstValue instanceof RangeReference) && !(firstValue instanceof Array)) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        
        // extractNumElseError returns JNull when every value was taken; anything else is an error
        // to return as it is.
        Value rtnvalue = FCup.extractNumElseError (arguments.getArgument(0), x);
        
        if (!(rtnvalue instanceof JNull)) {
            return rtnvalue;
        }
        
        // With one argument the second list is 1, 2, …, n for the n numbers taken, and the default
        // new x of 1 is its first entry.
        if (arguments_size == 1) {
            for (int i = 1; i <= x.size(); i++) {
                y.add (new Double (i));
            }
        }
        
        if (arguments_size > 1) {
            Value secondValue = arguments.getValue(1);
            if (!(secondValue instanceof RangeReference) && !(secondValue instanceof Array)) {
                return ValueRegistry.getJError(JErrorType.VALUE);
            }
            rtnvalue = FCup.extractNumElseError (arguments.getArgument(1), y);
            if (!(rtnvalue instanceof JNull)) {
                return rtnvalue;
            }
            
            // Both lists must be the same length, or an NA error is returned. After that check the
            // default new x becomes the first entry of the second list.
            if (x.size() != y.size()) {
                return ValueRegistry.getJError(JErrorType.NA);
            }
            
            ((JNumber) NewXV).number = ((Double) (y.get(0))).doubleValue();
        }
        
        if (arguments_size >= 3) {
            NewXV = arguments.getValue(2);
        }
        if (arguments_size == 4) {
            ConstV = arguments.getValue(3);
        }
        
         if (!Expression.isArrayFormula(position)){
            return calcTrend (x, y, NewXV, ConstV);
         }
        
        try {
            // Only the flag is prepared as an array. A conversion failure returns that failure's
            // value.
            ConstV = Value.checkArrayFormula(ConstV);
            return calcTrendArrayFormula(x, y, NewXV, ConstV);
        } catch (NumConversionException nce) {
            return nce.getValue();
        }
    }
}
