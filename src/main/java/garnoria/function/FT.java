/*
 * Filters a value to text. Empty, boolean, numeric and date values become an empty string, and any
 * other value is returned unchanged. call evaluates its single argument and sends it straight to
 * calcT. Inside an array formula it goes to calcTArrayFormula instead, which applies calcT to
 * every cell of the argument's array and builds a result of the same row and column count.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FT extends JFunction implements Function
{
    public Value T(Value v)
    {
        if (
        (v instanceof JNull) ||
        (v instanceof JBoolean) ||
        (v instanceof JNumber) ||
        (v instanceof JDate)
        )
        {
          return new JString("");
        }
        else
        {
            return v;
        }
    }
    
    Value calcT(Value value)
    {
        // An area value is first reduced to the value FCup.getFirstValue picks, and only then is
        // its type tested.
        if (value instanceof Areable) value=FCup.getFirstValue(value);
        // Errors are passed back unchanged.
        if (value instanceof JError) return value;
        return T(value);
    }

    Value calcTArrayFormula(Value value)
    {
        Array rtnArray=new Array();
        Array array=FCup.getArray(value);
        int row=array.getRowSize();
        int column=array.getColumnSize();
        
        // A single cell is treated as a plain value, so the result is not wrapped in an array.
        if (row==1 && column==1) {
            return calcT(value);
        }
            
        for(int i=0;i<row;i++) {
            ArrayRow arrayRow=new ArrayRow();
            for(int j=0;j<column;j++) {
                Value tmp=calcT(array.getValue(j,i));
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
        return calcT(value);
        
        try {
            value=Value.checkArrayFormula(value);
            return calcTArrayFormula(value);
        } catch (NumConversionException e) {
            return e.getValue();
        }
    }
}
