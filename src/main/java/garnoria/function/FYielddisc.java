/*
 * Computes a yield from the gain in price: (redemption − price) / price, divided by the number
 * FYearfrac.Yearfrac returns for settlement to maturity under the given basis. call accepts 4 or 5
 * arguments and evaluates them all, truncates the dates and basis to int, requires basis 0–4 and
 * settlement before maturity, then hands off to Yielddisc.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FYielddisc extends JFunction implements Function
{
	private Value Yielddisc( int settlement,int maturity,double pr,double redemption,int basis )
	{
		// A zero price would divide by zero in the gain ratio, so it is rejected before anything
		// else is computed.
		if( pr == 0 ) return ValueRegistry.getJError( JErrorType.NUM );
		Value value = FYearfrac.Yearfrac( settlement,maturity,basis );
		double dateRate = ((JNumber)value).number;
		// Example: price 95, redemption 100 and a date fraction of 0.5 give (100−95)/95 ≈ 0.05263,
		// then 0.05263/0.5 ≈ 0.10526.
		double result = (redemption-pr)/pr;
		result /= dateRate;
		// With a zero date fraction the quotient above is infinite or NaN, so NUM is returned
		// instead of that value.
		if( dateRate == 0 ) return ValueRegistry.getJError( JErrorType.NUM );
		return new JNumber( result );
	}

	public Value call( Arguments arguments, CellPosition cellPosition, boolean byReal,References references ) throws Exception
	{
		arguments.sizeCheck( 4, 5 );
		arguments.calcAll( cellPosition, byReal, references );

		// Paremeteres: settlement, maturity, prize, redemption, base
		int settlement;
		int maturity;
		double pr;
		double redemption;
		int basis = 0;

		try
		{
			settlement = (int)Value.checkValue( arguments.getValue( 0 ) );
			maturity = (int)Value.checkValue( arguments.getValue( 1 ) );
			pr = Value.checkValue( arguments.getValue( 2 ) );
			redemption = Value.checkValue( arguments.getValue( 3 ) );
		}
		catch( NumConversionException e )
		{
			// A non-numeric argument returns the error value carried by the exception rather than
			// propagating it.
			return e.getValue();
		}

		if( arguments.getSize() > 4 )
		{
			try
			{
				basis = (int)Value.checkValue( arguments.getValue( 4 ) );
			}
			catch( NumConversionException e )
			{
				return e.getValue();
			}
		}


		if( !(basis >= 0 && basis <= 4) ) return ValueRegistry.getJError( JErrorType.NUM );
		if( !(settlement < maturity) ) return ValueRegistry.getJError( JErrorType.NUM );
		return Yielddisc( settlement,maturity,pr,redemption,basis );
	}
}
