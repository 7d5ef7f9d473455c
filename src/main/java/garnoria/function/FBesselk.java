package garnoria.function;

import garnoria.CellPosition;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

//
//	Implementation of the Besselk function           
//

public class FBesselk extends JFunction implements Function
{
	// BESSELK
	public Value Besselk (double x, long n)
	{
		double tmp1,tmp2;

		// Combines FCup.jn at orders -n and n, scaled by PI / 2 / sin(n * PI).
		tmp1 = FCup.jn(x, -n) - FCup.jn(x, n);
		// n is a whole number, so sin(n * PI) is at or near zero. At n = 0 it is exactly 0, and
		// the double division gives infinity or NaN rather than throwing.
		tmp2 = Math.PI / 2 / Math.sin(n * Math.PI);
		tmp2 = tmp2 * tmp1;

		return(new JNumber(tmp2));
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
			x = Value.checkValue(xValue);
			n = (long) Value.checkValue(nValue);
		} catch (NumConversionException nce)
		{
			return (nce.getValue());
		}

		// need to make sure its positive
		if(n < 0)
			return( ValueRegistry.getJError((byte) 5));

		return(Besselk(x, n));
	}
}
