/*
 * Computes a yield from a price and rate using three FYearfrac.Yearfrac numbers: issue to
 * settlement, issue to maturity, and settlement to maturity. call accepts 5 or 6 arguments and
 * evaluates them all, truncates the three dates and the basis to int, requires basis 0–4 and
 * settlement strictly before maturity, and then passes the values to Yieldmat.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FYieldmat extends JFunction implements Function
{
	private Value Yieldmat( int settlement,int maturity,int issue,double rate,double pr,int basis )
	{
		Value value = FYearfrac.Yearfrac( issue,settlement,basis );
		double issueToSettlement = ((JNumber)value).number;

		value = FYearfrac.Yearfrac( issue,maturity,basis );
		double dim = ((JNumber)value).number;

		value = FYearfrac.Yearfrac( settlement,maturity,basis );
		double dsm = ((JNumber)value).number;
		// A zero settlement-to-maturity span is rejected before it is inverted.
		if( dsm == 0 ) return ValueRegistry.getJError( JErrorType.NUM );
		dsm = 1/dsm;
		// Example: rate 0.05, price 100, issue-to-maturity 1 and issue-to-settlement 0.5 give
		// (100+5)/(100+2.5)−1 ≈ 0.02439; with a settlement-to-maturity span of 0.5, multiplying by
		// its inverse 2 gives ≈ 0.04878.
		double result = (100+dim*rate*100)/(pr+issueToSettlement*rate*100)-1;
		result *= dsm;
		return new JNumber( result );
	}

	public Value call( Arguments arguments, CellPosition cellPosition, boolean byReal,References references ) throws Exception
	{
		arguments.sizeCheck( 5, 6 );
		arguments.calcAll( cellPosition, byReal, references );

		// Paremeteres: settlement, maturity, issue, rate, price, base
		int settlement;
		int maturity;
		int issue;
		double rate;
		double pr;
		int basis = 0;

		try
		{
			settlement = (int)Value.checkValue( arguments.getValue( 0 ) );
			maturity = (int)Value.checkValue( arguments.getValue( 1 ) );
			issue = (int)Value.checkValue( arguments.getValue( 2 ) );
			rate = Value.checkValue( arguments.getValue( 3 ) );
			pr = Value.checkValue( arguments.getValue( 4 ) );
		}
		catch( NumConversionException e )
		{
			return e.getValue();
		}

		if( arguments.getSize() > 5 )
		{
			try
			{
				// Basis stays 0 when the sixth argument is absent.
				basis = (int)Value.checkValue( arguments.getValue( 5 ) );
			}
			catch( NumConversionException e )
			{
				return e.getValue();
			}
		}


		if( !(basis >= 0 && basis <= 4) ) return ValueRegistry.getJError( JErrorType.NUM );
		if( !(settlement < maturity) ) return ValueRegistry.getJError( JErrorType.NUM );
		return Yieldmat( settlement,maturity,issue,rate,pr,basis );
	}
}
