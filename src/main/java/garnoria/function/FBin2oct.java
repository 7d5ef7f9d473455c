/*
 * Converts a binary number, written as a long of 0 and 1 digits, to an octal string with optional
 * zero padding. call validates the arguments in a fixed order and returns an error value for the
 * first bad one. It then passes the number and width to Bin2oct. Bin2oct uses FBin2dec.Bin2dec for
 * the decimal value and returns that call's error unchanged.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FBin2oct extends JFunction implements Function
{
    /**
     * Builds the octal text from the decimal value. A places value of 0 means no padding. For
     * example, 1001 gives decimal 9 and octal "11"; with places 4 this becomes "0011". If places
     * is smaller than the digit count, the result is #NUM!.
     */
    public Value Bin2oct(long number, int places)
    {
        Value tmpValue = FBin2dec.Bin2dec(number);

        if (tmpValue instanceof JError)
        {
            return tmpValue;
        }

        int dec = (int) ((JNumber) tmpValue.toNumberValue()).number;
        String oct = Integer.toOctalString(dec);
        int length = oct.length();

        if (places == 0)
            places = length;

        int more;

        // A negative decimal gives toOctalString's eleven-digit two's-complement form, and
        // dropping its first digit leaves ten digits. For example, -1 gives 37777777777 and then
        // 7777777777. Places is ignored in this branch.
        if(dec < 0)
        {
            oct = oct.substring(1);
            more = 0;
        }
        else if (places < length)
            return ValueRegistry.getJError(JErrorType.NUM);
        else
            more = places - length;

        oct = oct.toUpperCase();
        
        for(int i = 0; i < more; i++)
            oct = new StringBuffer("0").append(oct).toString();

        return new JString(oct);
    }


    /**
     * Returns #N/A when called with no arguments. Otherwise it checks the number (fractions cut
     * off) before places, so errors in the number are reported first.
     */
    public Value call(Arguments arguments, CellPosition position, boolean forceDisplay, References refs)
            throws Exception
    {
        int places = 0;

        if (arguments.getSize() == 0)
            return ValueRegistry.getJError(JErrorType.NA);

        arguments.sizeCheck(1, 2);
        arguments.calcAll(position, forceDisplay, refs);

        Value numberValue = arguments.getValue(0);

        if (numberValue instanceof JBoolean)
        {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        else if (numberValue instanceof Array)
        {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        else if (numberValue instanceof JError)
        {
            return numberValue;
        }

        long number;

        try
        {
            number = (long) Value.checkValue(numberValue);
        }
        catch (NumConversionException e)
        {
            return ValueRegistry.getJError(JErrorType.NUM);
        }

        // Unlike the hex version, numbers above 1111111111 give #VALUE! here rather than #NUM!.
        if(number > 1111111111)
            return ValueRegistry.getJError(JErrorType.VALUE);

        if (arguments.getSize() == 2)
        {
            // For places, arrays and booleans give #VALUE!, errors pass through, and an empty
            // referenced cell gives #NUM!.
            Value placesValue = arguments.getValue(1);

            if (placesValue instanceof Array)
            {
                return ValueRegistry.getJError(JErrorType.VALUE);
            }
            else if (placesValue instanceof JError)
            {
                return placesValue;
            }
            else if (placesValue instanceof JNull && arguments.getArgument(1).getExpression().value instanceof CellReference)
            {
                return ValueRegistry.getJError(JErrorType.NUM);
            }
            else if (placesValue instanceof JBoolean)
            {
                return ValueRegistry.getJError(JErrorType.VALUE);
            }

            try
            {
                // A fractional width is cut off by the int cast. A conversion failure returns the
                // error value held by the exception.
                places = (int) Value.checkValue(arguments.getValue(1));
            }
            catch (NumConversionException e)
            {
                return e.getValue();
            }
        }

        // A zero number with places 0 or omitted gives #NUM!, and any width outside 0 to 10 is
        // refused before Bin2oct runs.
        if(number == 0 && places == 0)
            return ValueRegistry.getJError(JErrorType.NUM);

        if (places < 0 || places > 10)
            return ValueRegistry.getJError(JErrorType.NUM);
        
        return Bin2oct(number, places);
    }
}
