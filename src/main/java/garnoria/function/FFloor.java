/*
 * Rounds a number down to a multiple of a significance value, both given as arguments. call
 * requires two arguments and refuses value types 2 and 3 before any conversion; calcFloor
 * converts, checks signs and divides, and Floor floors the quotient and scales it back. Array
 * formulas apply calcFloor per cell over the sizes FCup derives from both arrays.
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

public class FFloor extends JFunction implements Function
{
    /**
     * Expects number already divided by significance. Example: 7.3 and 2 give 3.65, floored to 3,
     * times 2 is 6; -7.3 and -2 also give 3.65 and then -6.
     */
    public Value Floor(double number, double significance)
    {
        number = Math.floor(number);
        return new JNumber(number * significance);
    }

    Value calcFloor(Value numValue, Value significanceValue)
    {
        double number, significance;
        try
        {
            number = Value.checkValue(numValue);
            significance = Value.checkValue(significanceValue);
        }
        catch(NumConversionException e)
        {
            return e.getValue();
        }

        // Opposite signs give NUM; a zero on either side passes this check.
        if((number < 0 && significance > 0) || (number > 0 && significance < 0))
        {
            return ValueRegistry.getJError(JErrorType.NUM);
        }

        // A zero number needs no division and a zero significance is caught next; with number 0
        // the result is 0 for any significance, including 0.
        if(number != 0 && significance != 0)
        {
            number = number / significance;
        }

        if(number != 0 && significance == 0)
        {
            return ValueRegistry.getJError(JErrorType.DIV0);
        }

        return Floor(number, significance);
    }

    Value calcFloorArrayFormula(Value numValue, Value significanceValue)
    {
        Array rtnArray = new Array();

        Array numArray = FCup.getArray(numValue);
        Array significanceArray = FCup.getArray(significanceValue);

        int row = FCup.getSmallerRowSize(numArray, significanceArray);
        int column = FCup.getSmallerColumnSize(numArray, significanceArray);

        if(row == 1 && column == 1)
        {
            return calcFloor(numValue, significanceValue);
        }

        for(int i=0; i<row; i++)
        {
            ArrayRow arrayRow = new ArrayRow();

            for(int j=0; j<column; j++)
            {
                Value tmp = calcFloor(FCup.getValueAnyway(numArray, j, i),
                                      FCup.getValueAnyway(significanceArray, j, i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }

        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception
    {
        arguments.sizeCheck(2, 2);
        arguments.calcAll(cellPosition, byReal, references);

        Value numValue = arguments.getValue(0);
        Value significanceValue = arguments.getValue(1);
        // Either argument with value type 2 or 3 gives VALUE before the array-formula branch, so
        // the rule also holds inside array formulas.
        if(numValue.valueType == 3
        	|| numValue.valueType == 2
        	|| significanceValue.valueType == 3
        	|| significanceValue.valueType == 2)
        {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }

        if(!Expression.isArrayFormula(cellPosition))
        {
            return calcFloor(numValue, significanceValue);
        }

        try
        {
            numValue = Value.checkArrayFormula(numValue);
            significanceValue = Value.checkArrayFormula(significanceValue);
            return calcFloorArrayFormula(numValue, significanceValue);
        }
        catch(NumConversionException e)
        {
            return e.getValue();
        }
    }
}
