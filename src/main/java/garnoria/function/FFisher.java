/*
 * Applies the Fisher transformation, half the natural log of (1+x)/(1-x), to one argument or,
 * inside an array formula, to each cell of it. call checks for one argument; calcFisher converts
 * it, enforces the open range (-1, 1) and passes it to Fisher.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FFisher extends JFunction implements Function
{
    public Value Fisher(double number)
    {
        // Example: x = 0.5 gives 0.5*ln(1.5/0.5) = 0.5*ln(3), about 0.5493.
        return new JNumber(0.5*Math.log((1+number)/(1-number)));
    }

    Value calcFisher(Value value)
    {
        double number;
        try
        {
            number = Value.checkValue(value);
        }
        catch(NumConversionException e)
        {
            return e.getValue();
        }
        // At -1 the log would get zero and at 1 the division would be by zero, so both ends and
        // anything beyond return NUM before Fisher runs.
        if(number <= -1 || number >= 1)
        {
            return ValueRegistry.getJError(JErrorType.NUM);
        }
        return Fisher(number);
    }

    Value calcFisherArrayFormula(Value value)
    {
        Array rtnArray = new Array();

        Array array = FCup.getArray(value);
        int row = array.getRowSize();
        int column = array.getColumnSize();

        // A single cell keeps the scalar path and returns a plain value instead of a 1x1 array.
        if(row == 1 && column == 1)
        {
            return calcFisher(value);
        }

        for(int i=0; i<row; i++)
        {
            ArrayRow arrayRow = new ArrayRow();
            for(int j=0; j<column; j++)
            {
                Value tmp = calcFisher(array.getValue(j, i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }

        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception
    {
        arguments.sizeCheck(1, 1);
        arguments.calcAll(cellPosition, byReal, references);

        Value value = arguments.getValue(0);

        if(!Expression.isArrayFormula(cellPosition))
        {
            return calcFisher(value);
        }

        try
        {
            value = Value.checkArrayFormula(value);
            return calcFisherArrayFormula(value);
        }
        catch(NumConversionException e)
        {
            return e.getValue();
        }
    }
}
