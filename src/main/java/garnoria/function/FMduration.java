/*
 * Derives a modified duration by dividing the value FDuration.Duration returns by 1 +
 * yld/frequency. call evaluates five or six arguments and converts each to a number, returning the
 * conversion error on failure. Dates, frequency and basis are truncated to int, and basis defaults
 * to 0. A frequency other than 1, 2 or 4, a basis outside 0..4, or a settlement that is not before
 * maturity each give NUM before Mduration runs.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FMduration extends JFunction implements Function{
	
	public static Value Mduration( int settlement, int maturity, double coupon, double yld, int frequency, int basis ){
		Value tmp = FDuration.Duration( settlement, maturity, coupon, yld, frequency, basis); //don't check anything here
		double duration = ((JNumber)tmp).number;
		double denominator;
		// Example: yld 0.08 with frequency 2 gives 1.04, so a duration of 5.2 becomes 5.0.
		denominator = 1.0 + yld / frequency;
		
		// Only a yield of exactly -frequency makes this zero, for instance yld -2 with frequency
		// 2.
		if ( denominator == 0.0 )
			return ValueRegistry.getJError( JErrorType.DIV0 );
		else {
			duration = duration / denominator;
			return new JNumber( duration );
		}
	}
	
	
	public Value call( Arguments args, CellPosition nowCell, boolean clear, References references ) throws Exception{
		int settlement, maturity, frequency, basis=0;
		double coupon, yld;
		
		args.sizeCheck(5, 6);
		args.calcAll( nowCell, clear, references );
		
		try {
			settlement	= (int) Value.checkValue( args.getValue( 0 ) );
			maturity	= (int) Value.checkValue( args.getValue( 1 ) );
			coupon		= Value.checkValue( args.getValue( 2 ) );
			yld		= Value.checkValue( args.getValue( 3 ) );
			frequency	= (int) Value.checkValue( args.getValue( 4 ) );
		} catch ( NumConversionException e ) {
			return e.getValue();
		}
		
		// The sixth argument is optional; when it is absent, basis keeps its initial 0.
		if ( args.getSize() > 5 ) {
			try {
				basis	= (int) Value.checkValue( args.getValue( 5 ) );
			} catch ( NumConversionException e ) {
				return e.getValue();
			}
		}
	
		//check basis and frequency here
		if ( frequency != 1 && frequency != 2 && frequency != 4 )
			return ValueRegistry.getJError( JErrorType.NUM );
		if ( basis < 0 || basis > 4 )
			return ValueRegistry.getJError( JErrorType.NUM );

		
		if ( settlement >= maturity ) //settlement date must be before maturity.
			return ValueRegistry.getJError( JErrorType.NUM );
		
		return Mduration( settlement, maturity, coupon, yld, frequency, basis );
	}
}
