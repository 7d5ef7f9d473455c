/*
 * Returns Special.tanh of a numeric argument wrapped as a number. call evaluates the single
 * argument and passes it to calcTanh, which converts it to a double and returns the conversion's
 * error value if that fails. Inside an array formula, calcTanhArrayFormula applies calcTanh cell
 * by cell and builds a result with the same row and column count.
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

public class FTanh extends JFunction implements Function
{
    public Value Tanh(double value)
    {
        return new JNumber(Special.tanh(value));
    }
    
    Value calcTanh(Value value)
    {
        double x;
        try {
            x=Value.checkValue(value);
        } catch (NumConversionException e) {
            return e.getValue();
        }
        return Tanh(x);
    }

    Value calcTanhArrayFormula(Value value)
    {
        Array rtnArray=new Array();
        Array array=FCup.getArray(value);
        int row=array.getRowSize();
        int column=array.getColumnSize();
        
        // A 1x1 array is computed from the original value, so the result is a plain number.
        if (row==1 && column==1) {
            return calcTanh(value);
        }
            
        for(int i=0;i<row;i++) {
            ArrayRow arrayRow=new ArrayRow();
            for(int j=0;j<column;j++) {
                // j runs over columns and i over rows, matching the input's layout.
                Value tmp=calcTanh(array.getValue(j,i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }
        return rtnArray;
    }
    
    public Value call(Arguments arguments,CellPosition cellPosition, boolean isFormula, References params) throws Exception
    {
        arguments.sizeCheck(1,1);
        arguments.calcAll(cellPosition,isFormula,params);
        Value value=arguments.getValue(0);

        if (!Expression.isArrayFormula(cellPosition))
        return calcTanh(value);
        
        try {
            value=Value.checkArrayFormula(value);
            return calcTanhArrayFormula(value);
        } catch (NumConversionException e) {
            return e.getValue();
        }
    }
}
