/*
 * Adds the numbers gathered from one to thirty arguments. call collects them through
 * FCup.extractValidList and returns that helper's value whenever it is not JNull.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;

public class FSum extends JFunction implements Function{

	public static Value Sum( ArrayList numbers ){
		double sum = 0.0;
		double tmp;
		for( int i = 0 ; i < numbers.size(); i++){
			// Null entries count as 0, so an empty or all-null list sums to 0.
			tmp = ((Double) numbers.get(i)) == null ? 0.0 : ((Double) numbers.get(i));
			sum += tmp;
		}
		return new JNumber( sum );
	}
	
	public Value call( Arguments arguments, CellPosition cellPosition, boolean byReal, References references ) throws Exception {
		ArrayList numbers = new ArrayList();
		arguments.sizeCheck( 1, 30 );
		arguments.calcAll( cellPosition, byReal, references );
		
		Value resultValue = FCup.extractValidList( arguments, numbers );
		if( resultValue instanceof JNull ){
			return Sum( numbers );
		} else {
			return resultValue;
		}
	}
}
