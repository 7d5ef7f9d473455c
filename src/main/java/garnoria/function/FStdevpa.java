/*
 * Computes the population standard deviation of numbers gathered from up to 29 arguments. call
 * fills a list through FCup.extractListWithBool and passes it to Stdevpa, unless that helper
 * returns something other than JNull, which then becomes the result.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FStdevpa extends JFunction implements Function{
	
	public Value Stdevpa( ArrayList numbers ){
		double sum = 0;
		double sumSq = 0;
		// Null entries are skipped and each lowers n; an empty or all-null list gives DIV0.
		double n = numbers.size();
		double tmp;
		double dev;
		
		for( int i = 0; i < numbers.size(); i++ ){
			if( (Double) numbers.get(i) == null ){
				n--;
			} else {
				tmp = (Double) numbers.get(i);
				sum += tmp;
				sumSq += Math.pow( tmp, 2);
			}
		}
		
		if( n == 0 ) return ValueRegistry.getJError( JErrorType.DIV0 );
		// Single-pass form sqrt((n*Σx² - (Σx)²) / n²); for 2 and 4 it is (2*20 - 36) / 4 = 1, so
		// the result is 1.
		tmp = ( n * sumSq ) - Math.pow( sum, 2);
		dev = Math.sqrt( tmp / ( n * n ) );

		return new JNumber( dev );
	}
	
	public Value call( Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception{
		ArrayList numbers = new ArrayList();
		arguments.sizeCheck( 1, 29 );
		arguments.calcAll( cellPosition, byReal, references );
		
		Value resultValue = FCup.extractListWithBool( arguments, numbers );
		if( resultValue instanceof JNull ){
			return Stdevpa( numbers );
		} else {
			return resultValue;
		}
	}
	
}
