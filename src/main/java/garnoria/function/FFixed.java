/*
 * Formats a number as text with a fixed count of decimals, passing it through
 * FCup.makeCurrencyFormat unless the third argument is true. call accepts one to three arguments,
 * defaulting decimals to 2 and the no-commas flag to false. calcFixed converts and checks each
 * argument, resolving the flag from arrays, one-cell ranges, numbers, booleans and blanks, and
 * Fixed then rounds, formats and restores the sign. Inside an array formula calcFixedArrayFormula
 * repeats calcFixed for each cell position.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;

public class FFixed extends JFunction implements Function
{
    public Value Fixed(double number, int decimals, boolean noCommas)
    {
        // Only the magnitude is rounded and formatted, so the minus sign is added once at the end
        // and never passes through makeCurrencyFormat or meetDecimals.
        Value rounded = FRound.Round(Math.abs(number), decimals);
        rounded = rounded.toStringValue();

        // The cast relies on toStringValue returning a JString.
        String value = ((JString)rounded).getString();
        if(!noCommas)
        {
            value = FCup.makeCurrencyFormat(value);
        }
        
        value = FCup.meetDecimals(value, decimals);
        
        if(number < 0)
        {
            value = "-"+value;
        }
        return new JString(value);
    }

    Value calcFixed(Value numValue, Value decimalValue, Value noCommasValue)
    {
        double number;
        int decimals;
        boolean noCommas;
        try
        {
            number = Value.checkValue(numValue);
            // The int cast truncates toward zero, so 2.9 decimals becomes 2 and -1.5 becomes -1;
            // negative counts are passed on to rounding.
            decimals = (int)Value.checkValue(decimalValue);
        }
        catch(NumConversionException e)
        {
            return e.getValue();
        }
        
        // An array flag uses only its first value and a one-cell range uses its cell's value; a
        // wider range falls through to the VALUE error below.
        if(noCommasValue instanceof Array)
        {
            noCommasValue = ((Array)noCommasValue).getFirstValue();
        }

        if(noCommasValue instanceof RangeReference && ((RangeReference)noCommasValue).isOneCell())
        {
            noCommasValue = ((RangeReference)noCommasValue).getStartCellRefValue();
        }

        // Numbers and booleans go through toBooleanValue, a blank flag counts as false, an error
        // flag is returned as is, and any other value, such as text, gives VALUE.
        if(noCommasValue instanceof JNumber || noCommasValue instanceof JBoolean)
        {
            noCommas = ((JBoolean)noCommasValue.toBooleanValue()).bool;
        }
        else
        if(noCommasValue instanceof JNull)
        {
            noCommas = false;
        }
        else
        if(noCommasValue instanceof JError)
        {
            return noCommasValue;
        }
        else
        {
            return new JError(JErrorType.VALUE);
        }

        // Decimal counts above 127 are refused with VALUE; because this check follows the flag, a
        // bad flag's error takes precedence.
        if(decimals > 127)
        {
            return new JError(JErrorType.VALUE);
        }

        return Fixed(number, decimals, noCommas);
    }

    Value calcFixedArrayFormula(Value numValue, Value decimalValue, Value noCommasValue)
    {
        Array rtnArray = new Array();

        Array numArray = FCup.getArray(numValue);
        Array decimalArray = FCup.getArray(decimalValue);
        Array noCommasArray = FCup.getArray(noCommasValue);

        int row = FCup.getSmallerRowSize(numArray, decimalArray, noCommasArray);
        int column = FCup.getSmallerColumnSize(numArray, decimalArray, noCommasArray);

        if(row == 1 && column == 1)
        {
            return calcFixed(numValue, decimalValue, noCommasValue);
        }

        for(int i=0; i<row; i++)
        {
            ArrayRow arrayRow = new ArrayRow();

            for(int j=0; j<column; j++)
            {
                Value tmp = calcFixed(FCup.getValueAnyway(numArray, j, i),
                                      FCup.getValueAnyway(decimalArray, j, i),
                                      FCup.getValueAnyway(noCommasArray, j, i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }

        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception
    {
        arguments.sizeCheck(1, 3);
        arguments.calcAll(cellPosition, byReal, references);

        Value numValue = arguments.getValue(0);
        Value decimalValue = new JNumber(2);
        Value noCommasValue = new JBoolean(false);
        // With two arguments only the decimals are overridden; with three, both the decimals and
        // the flag are.
        if(arguments.getSize() == 2)
        {
            decimalValue = arguments.getValue(1);
        }

        if(arguments.getSize() == 3)
        {
            decimalValue = arguments.getValue(1);
            noCommasValue = arguments.getValue(2);
        }

        if(!Expression.isArrayFormula(cellPosition))
        {
            return calcFixed(numValue, decimalValue, noCommasValue);
        }

        try
        {
            numValue = Value.checkArrayFormula(numValue);
            decimalValue = Value.checkArrayFormula(decimalValue);
            noCommasValue = Value.checkArrayFormula(noCommasValue);
            return calcFixedArrayFormula(numValue, decimalValue, noCommasValue);
        }
        catch(NumConversionException e)
        {
            return e.getValue();
        }
    }
}
