package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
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
		double tmp2;

		// n is a whole number, so K is taken from its integral over exp(-x cosh t) cosh(n t),
		// which has a value only for x above 0.
		if (x <= 0)
			return ValueRegistry.getJError(JErrorType.NUM);
		tmp2 = besselKWhole(x, n);

		return(new JNumber(tmp2));
	}

	// Trapezoid sum of exp(-x cosh t) cosh(n t) over t from 0 upward
	private static double besselKWhole(double x, long n)
	{
		double h = Math.min(0.1, 0.25 / Math.sqrt(x));
		double sum = 0.5 * Math.exp(-x);
		for (double t = h; t < 710; t += h)
		{
			double e = x * Math.cosh(t);
			double term = 0.5 * (Math.exp(n * t - e) + Math.exp(-n * t - e));
			sum += term;
			if (x * Math.sinh(t) > n && term <= sum * 1e-17)
				break;
		}
		return h * sum;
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
			return( ValueRegistry.getJError(JErrorType.NUM));

		return(Besselk(x, n));
	}
}
