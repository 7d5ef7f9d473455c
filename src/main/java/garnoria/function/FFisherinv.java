/*
 * Inverts the Fisher transformation by computing (e^(2y) - 1)/(e^(2y) + 1), the hyperbolic tangent
 * of y, for one argument or, inside an array formula, for each of its cells. call checks for one
 * argument, calcFisherinv converts it with no range check, and Fisherinv does the arithmetic. A
 * conversion failure comes back as the error value the exception carries.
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

public class FFisherinv extends JFunction implements Function
{
    public Value Fisherinv(double number)
    {
        // Near y = 355, e^(2y) overflows double range, both terms become infinite and their
        // quotient is NaN; past 354 the result is 1 to double precision, so 1 is returned
        // directly. Large negative y needs no guard, as e^(2y) tends to 0 and the result to -1.
        if (number > 354) {
            return new JNumber(1);
        }
        
        double first = Math.pow(Math.E, 2 * number) - 1;
        double second = Math.pow(Math.E, 2 * number) + 1;
        
        // Example: y = 0 gives 0/2 = 0, and y = 0.5493 gives about 0.5, undoing the Fisher
        // example.
        return new JNumber(first / second);
    }

    Value calcFisherinv(Value value)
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
        return Fisherinv(number);
    }

    Value calcFisherinvArrayFormula(Value value)
    {
        Array rtnArray = new Array();

        Array array = FCup.getArray(value);
        int row = array.getRowSize();
        int column = array.getColumnSize();

        if(row == 1 && column == 1)
        {
            return calcFisherinv(value);
        }

        for(int i=0; i<row; i++)
        {
            ArrayRow arrayRow = new ArrayRow();
            for(int j=0; j<column; j++)
            {
                Value tmp = calcFisherinv(array.getValue(j, i));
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
            return calcFisherinv(value);
        }

        try
        {
            value = Value.checkArrayFormula(value);
            return calcFisherinvArrayFormula(value);
        }
        catch(NumConversionException e)
        {
            return e.getValue();
        }
    }
}
