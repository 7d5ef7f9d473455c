package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

//
//	Implementation of the Besseli function           
//

public class FBesseli extends JFunction implements Function
{
	// BESSELI
	public static Value Besseli(double x, long n)
	{
		// The whole result is computed by FCup.jn from x and the order n.
		return(new JNumber(FCup.jn(x, n)));
	}

	//
	// Implements the interface
	//
	public Value call(Arguments arguments, CellPosition cellPosition,
			boolean c1style, References externalReferences) throws Exception
	{
		double x;
		long n;
		Value xValue;
		Value nValue;
		
		arguments.sizeCheck(2, 2);
		arguments.calcAll(cellPosition, c1style, externalReferences);
		xValue = arguments.getValue(0);
		nValue = arguments.getValue(1);

		// FIXME - add array formula support for this function

		
		try
		{
			// x is converted first, so its error wins if both fail.
			x = Value.checkValue(xValue);
			// The order is truncated toward zero: 2.7 becomes 2 and -0.5 becomes 0, which passes
			// the sign check below.
			n = (long) Value.checkValue(nValue);
		} catch (NumConversionException nce)
		{
			return (nce.getValue());
		}

		// need to make sure its positive
		if(n < 0)
			return( ValueRegistry.getJError(JErrorType.NUM));

		return(Besseli(x, n));
	}
}
