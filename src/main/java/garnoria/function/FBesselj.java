/*
 * Evaluates BESSELJ with a truncated power series. call requires two arguments, converts x and the
 * order n, truncates n to a whole number and rejects negative orders with NUM. It then passes them
 * to Besselj, which sums terms until they become negligible or the sum breaks down.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

//
//	Implementation of the Besselj function           
//

public class FBesselj extends JFunction implements Function
{
	// BESSELJ
	public Value Besselj(double x, long n)
	{
		double sum = 0;
		double dx = 1E-16;
		double tmp1,tmp2;
		double lastSum = 0;
		
		// Each pass adds the term (-1)^i (x/2)^(2i) / i! times (x/2)^n / gamma(n+i+1), with at
		// most 21 terms.
		for(long i = 0; i < 21; i++)
		{
			tmp1 = Math.pow(-1, i);
			tmp1 *= Math.pow(x/2, 2*i);
			tmp1 /= FCup.factorial(i);
			tmp2 = Math.pow(x/2, n)/Special.gamma(n+i+1);
			sum += tmp1 * tmp2;
			// The stop tests run after the term is added, so the term that triggers the stop is
			// left out: lastSum keeps the previous sum. If the first pass breaks, the result is 0.
			if(Double.isNaN(sum) || Double.isInfinite(sum) || Math.abs(tmp1) <= dx)
				break;
			else
				lastSum = sum;
		}

		return(new JNumber(lastSum));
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
			// The cast truncates the order toward zero, so 2.7 becomes 2.
			n = (long) Value.checkValue(nValue);
		} catch (NumConversionException nce)
		{
			return (nce.getValue());
		}

		// need to make sure its positive
		if(n < 0)
			return( ValueRegistry.getJError(JErrorType.NUM));

		return(Besselj(x, n));
	}
}
