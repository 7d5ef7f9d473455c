/*
 * Returns the median of the numbers that FCup.extractSortedList gathers from up to thirty
 * evaluated arguments, or the error value that extraction reports; an empty list gives 0.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;

public class FMedian extends JFunction implements Function{
	public Value Median( ArrayList listOfNumber ){
		int length 	= listOfNumber.size();
		double median;
		if( length == 0 )	return new JNumber( 0 );
		// length/2 is already integer division: for length 4, i = 2 and entries 1 and 2 are
		// averaged; for length 5 the single entry 2 is returned.
		int i		= (int)Math.floor( length/2 );
		
		if(length%2 == 0){
			median	= (( Double )listOfNumber.get( i ))+(( Double )listOfNumber.get( i-1 ));
			median /= 2;
			return new JNumber( median );
		}
		return new JNumber( ((Double)listOfNumber.get( i )).doubleValue() );
	}//Median
	public Value call(Arguments arguments, CellPosition nowCell, boolean abort, References references)
			throws Exception {
		ArrayList listOfNumber = new ArrayList();
		arguments.sizeCheck(1, 30);
		arguments.calcAll( nowCell, abort, references );
		Value errWithNum = FCup.extractSortedList( arguments, listOfNumber );

		if( errWithNum instanceof JNull ){
			return Median( listOfNumber );
		}else{
			return errWithNum;
		}
	}
}
