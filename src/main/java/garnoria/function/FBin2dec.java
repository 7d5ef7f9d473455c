/*
 * Reads a number whose decimal digits are all 0 or 1 as a binary value for BIN2DEC. Up to nine
 * digits are read as a non-negative value. A ten-digit value is read as two's complement, with its
 * leading 1 marking a negative result. call rejects booleans, arrays, unconvertible values and
 * anything above 1111111111 before Bin2dec runs.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

//
//	Implements the BIN2DEC function
//
public class FBin2dec extends JFunction implements Function
{

	// BIN2DEC
	public static Value Bin2dec(long number)
	{
		int result = 0;
		int tmp = 0;
		int length = 0; 
		
		// Below 1000000000 there are at most nine digits; for example 101 gives 1*1 + 0*2 + 1*4 =
		// 5.
		if(number < 1000000000)
		{
			while (number != 0)
			{
				// The cast binds before the modulo, and the cap of 1111111111 in call keeps the
				// value within int range.
				tmp = (int) number % 10;
				number /= 10;
				// Any digit other than 0 or 1, such as the 2 in 102, returns the NUM error.
				if(tmp != 0 && tmp != 1)
					return(ValueRegistry.getJError(JErrorType.NUM));
				result = (int) (result + tmp * Math.pow(2, length));
				length++;
			} 
		}
		else
		{
			// two's complement case
			while(number != 0)
			{
				tmp = (int) number % 10;
				number /= 10;
				if(tmp != 0 && tmp != 1)
					return(ValueRegistry.getJError(JErrorType.NUM));
				if(tmp == 1)
					tmp = 0;
				else
					tmp = 1;
				result = (int) (result + tmp * Math.pow(2, length));
				length++;
			}
			// Each digit was inverted above, so negating and subtracting one completes the two's
			// complement; for example 1111111110 inverts to 1, and -1 - 1 gives -2.
			result *= -1;
			result --;
		}
		return(new JNumber(result));
		
	}

	//
	// Implements the interface
	//
	public Value call(Arguments arguments, CellPosition cellPosition,
			boolean c1style, References externalReferences) throws Exception
	{

		// No arguments returns NA before sizeCheck runs.
		if (arguments.getSize() == 0)
			return(ValueRegistry.getJError(JErrorType.NA));

		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition, c1style, externalReferences);
		Value inputValue = arguments.getValue(0);

		// check for all the type mismatches
		if (inputValue instanceof JBoolean)
			return (ValueRegistry.getJError(JErrorType.VALUE));

		if(inputValue instanceof Array)
			return (ValueRegistry.getJError(JErrorType.VALUE));
			
		long number;
		// a value that cannot be converted is reported as an error
		try 
		{
			// The cast drops any fractional part, and a conversion failure returns NUM rather than
			// the error the exception carries.
			number = (long) Value.checkValue(inputValue);
		} 
		catch (NumConversionException e)
		{
			return (ValueRegistry.getJError(JErrorType.NUM));
		}

		// Anything with more than ten binary digits exceeds this cap and returns NUM.
		if(number > 1111111111)
			return(ValueRegistry.getJError(JErrorType.NUM));
		return (Bin2dec(number));

	}

}
