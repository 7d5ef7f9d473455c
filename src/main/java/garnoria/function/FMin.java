/*
 * Returns the minimum of the numbers FCup.extractSortedList gathers from up to twenty-nine
 * evaluated arguments, or that extraction's error value; with no numbers it returns 0.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;

public class FMin extends JFunction implements Function{
	public static Value Min( ArrayList listOfNumber ){
		// This check must come first, since on an empty list size()-1 would be -1 and get would
		// throw.
		if( listOfNumber.size() == 0 ){
			return new JNumber( 0 );
		}
		// the list is sorted, so its last element is the minimum
		int i = listOfNumber.size()-1;	
		double min =(( Double )listOfNumber.get(i));
		return new JNumber( min );
	}//Min
	public Value call(Arguments arguments, CellPosition nowCell, boolean abort, References references)
			throws Exception {
		ArrayList listOfNumber = new ArrayList();
		arguments.sizeCheck(1, 29);
		arguments.calcAll( nowCell, abort, references );
		Value errWithNum = FCup.extractSortedList( arguments, listOfNumber );
		if( errWithNum instanceof JNull ){
			return Min( listOfNumber );
		}else{
			return errWithNum;
		}
	 }
}
