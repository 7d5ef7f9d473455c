/*
 * Converts a binary number, written as a long of 0 and 1 digits, to an upper-case hexadecimal
 * string with optional zero padding. call evaluates the arguments and checks them in a fixed
 * order, returning a spreadsheet error value for the first bad one. It then passes the number and
 * width to Bin2hex. Bin2hex uses FBin2dec.Bin2dec for the binary-to-decimal step and returns that
 * step's error unchanged.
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

public class FBin2hex extends JFunction implements Function
{
    /**
     * Turns the decimal value into hex digits. A places value of 0 means the result is just the
     * digits with no padding. For example, 1010 gives decimal 10 and hex "a"; with places 3, two
     * zeros are added in front, giving "00A".
     */
    public Value Bin2hex(long number, int places)
    {
        Value tmpValue = FBin2dec.Bin2dec(number);

        if(tmpValue instanceof JError)
            return tmpValue;

        int dec = (int) ((JNumber) tmpValue.toNumberValue()).number;
        String hex = Integer.toHexString(dec);
        int length = hex.length();

        if (places == 0)
            places = length;

        int more;
        String add = "0";

        // Ten-digit inputs starting with 1 ignore places and are filled with F up to ten
        // characters. If Bin2dec yields -1, toHexString gives eight f digits, and two more F make
        // FFFFFFFFFF.
        if(number >= 1000000000)
        {
            add = "F";
            more = 10 - length;
        }

        else if(places < length)
            return ValueRegistry.getJError(JErrorType.NUM);

        else
            more = places - length;

        // Upper-casing happens before padding, so every digit comes out upper case, including
        // those produced by toHexString.
        hex = hex.toUpperCase();

        for(int i = 0; i < more; i++)
            hex = new StringBuffer(String.valueOf(add)).append(hex).toString();

        return new JString(hex);
    }


    /**
     * With no arguments this returns #N/A before sizeCheck runs. Otherwise the number is checked
     * fully before places is looked at, so an error in the number wins over any problem with
     * places.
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
            // The cast to long drops any fraction, so 101.7 is handled as 101. A value that cannot
            // be converted gives #NUM!.
            number = (long) Value.checkValue(numberValue);
        }
        catch (NumConversionException e)
        {
            return ValueRegistry.getJError(JErrorType.NUM);
        }

        if(number > 1111111111)
            return ValueRegistry.getJError(JErrorType.NUM);

        if (arguments.getSize() == 2)
        {
            // For places, an array or boolean gives #VALUE!, an error value passes through, and an
            // empty referenced cell gives #NUM!.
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
                // Fractions are cut off by the int cast. A conversion failure returns the error
                // value carried by the exception.
                places = (int) Value.checkValue(arguments.getValue(1));
            }
            catch (NumConversionException e)
            {
                return e.getValue();
            }
        }

        // Because 0 also stands for an omitted width, a zero number gives #NUM! both when places
        // is left out and when it is 0.
        if(number == 0 && places == 0)
            return ValueRegistry.getJError(JErrorType.NUM);

        // Only widths from 0 to 10 reach Bin2hex.
        if (places < 0 || places > 10)
            return ValueRegistry.getJError(JErrorType.NUM);
        
        return Bin2hex(number, places);
    }
}
