/*
 * Evaluates up to thirty arguments, lets FCup.extractListWithBool fill a list of Double entries,
 * and returns either the error value it reports or the largest non-null entry as a JNumber.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;

public class FMaxa extends JFunction implements Function{
	public static Value Maxa( ArrayList listOfNumber ){
	    int length = listOfNumber.size();
	    // Starting at -Double.MAX_VALUE rather than 0 keeps all-negative lists right: for {-5.0,
	    // -2.0} the loop ends with max = -2.0.
	    double max = -Double.MAX_VALUE;
	    double tmp;
	    for(int i=0; i<listOfNumber.size(); i++){
	        if( (( Double )listOfNumber.get(i)) == null ){
	            // Each null shrinks length, so a list holding only nulls returns 0 instead of the
	            // sentinel.
	            length --;
	            tmp = -Double.MAX_VALUE;
	        }else{
	            tmp = (( Double )listOfNumber.get(i));
	        }
	        if(max < tmp) max = tmp;
	    }
	    if( length == 0 ) return new JNumber( 0 );
		return new JNumber( max );
	}//Maxa
	public Value call(Arguments arguments, CellPosition nowCell, boolean abort, References references)
			throws Exception {
		ArrayList listOfNumber = new ArrayList();
		arguments.sizeCheck(1, 30);
		arguments.calcAll( nowCell, abort, references );
		Value errWithNum = FCup.extractListWithBool( arguments, listOfNumber );

		if( errWithNum instanceof JNull ){
			return Maxa( listOfNumber );
		}else{
			return errWithNum;
		}
	}
}
