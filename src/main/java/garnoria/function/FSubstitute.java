/*
 * Replaces either every occurrence or only the n-th occurrence of one string inside another and
 * returns the result upper-cased. call reads three or four arguments, and an omitted fourth
 * becomes the private EVERY_OCCURRENCE marker. Outside an array formula, calcSubstitute reduces
 * each argument to a single value and calls Substitute. Inside one, calcSubstituteArrayFormula
 * runs calcSubstitute element by element and builds a result Array.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FSubstitute extends JFunction implements Function{

	// Stands for an omitted instance_num, which replaces every occurrence; a given 0 stays an error.
	private static final Value EVERY_OCCURRENCE = new JNumber( 0 );

	public Value Substitute (String text, String before, String after, int startPosition){
		// All three strings are upper-cased first, so matching ignores case and the returned text
		// is upper case too.
		String rtnString = text.toUpperCase();
		before = before.toUpperCase();
		after = after.toUpperCase();

		int fromIndex = 0;
		int beforeLength = 0;
		String part1 = "";
		if( startPosition == 0 ){
			// Every occurrence is replaced, left to right and without overlap. An empty before only
			// puts after in front of the text.
			if( before.length() == 0 )
				return new JString( after + rtnString );
			return new JString( rtnString.replace( before, after ) );
		} 
		// Skips past the first startPosition-1 matches, resuming after each so matches never
		// overlap; if fewer exist, the upper-cased text comes back unchanged. For "abab", "ab",
		// "x" and 2, the first match ends at 2 and the second is found at 2, giving "ABX".
		for(int i=1; i < startPosition; i++ ){
			fromIndex = rtnString.indexOf( before, fromIndex );
			if(fromIndex == -1){
					return new JString( rtnString );
			} else {
				fromIndex = fromIndex + before.length();
			}
		}
		fromIndex = rtnString.indexOf( before, fromIndex );
		
		if(fromIndex == -1){
			return new JString( rtnString );
		} else {
			// Only the single match found here is replaced; the text on either side of it is kept.
			part1 = rtnString.substring( 0, fromIndex );
			beforeLength = before.length();
			rtnString = rtnString.substring( fromIndex + beforeLength, rtnString.length() );

			return new JString( part1 + after + rtnString );
			
		}
	}

	Value calcSubstitute( Value text, Value before, Value after, Value startPosition ) {
		String TextWork = "";
		String beforeWork = "";
		String afterWork = "";

		// A one-cell range stands for its cell value, while a multi-cell range is a VALUE error;
		// arrays below keep only their first value.
		if( text instanceof RangeReference ){
			if( ((RangeReference)text).isOneCell() ){
				text = ((RangeReference)text).getStartCellRefValue();
			} else {
				return ValueRegistry.getJError( JErrorType.VALUE );
			}
		}
		if( before instanceof RangeReference ){
			if( ((RangeReference)before).isOneCell() ){
				before= ((RangeReference)before).getStartCellRefValue();
			} else {
				return ValueRegistry.getJError( JErrorType.VALUE );
			}
		}
		if( after instanceof RangeReference ){
			if( ((RangeReference)after).isOneCell() ){
				after= ((RangeReference)after).getStartCellRefValue();
			} else {
				return ValueRegistry.getJError( JErrorType.VALUE );
			}
		}
		if( text instanceof Array ){
			text = ((Array)text).getFirstValue();
		}
		if( before instanceof Array ){
			before = ((Array)before).getFirstValue();
		}
		if( after instanceof Array ){
			after = ((Array)after).getFirstValue();
		}

		// args are error
		if( text instanceof JError ) return text;
		if( before instanceof JError ) return before;
		if( after instanceof JError ) return after;

		// before is blank
		if( before instanceof JNull ) return new JString( text.toString() );

		// startPosition
		if( startPosition instanceof JNull ) return ValueRegistry.getJError( JErrorType.VALUE );
		if( startPosition instanceof JBoolean ) return ValueRegistry.getJError( JErrorType.VALUE );
		
		if(text instanceof JNull && before instanceof JNull && after instanceof JNull && startPosition instanceof JNull ) 
			return ValueRegistry.getJError( JErrorType.VALUE );

		// start position
		int start;
		try{
			// The instance number is truncated to int; a value that cannot be converted returns
			// the error carried by the exception.
			start = (int) Value.checkValue( startPosition );
		} catch( NumConversionException e ){
			return e.getValue();
		}
		// The identity test lets only the private marker mean every occurrence, so a given 0 or a
		// negative number is a VALUE error.
		if( start <= 0 && startPosition != EVERY_OCCURRENCE ) return ValueRegistry.getJError( JErrorType.VALUE );
		
		
		// Numbers and other values are matched and substituted in whatever form their toString
		// gives.
		TextWork = text.toString();
		beforeWork = before.toString();
		afterWork = after.toString();
		
		return Substitute( TextWork, beforeWork, afterWork, start );
	}
	
	Value calcSubstituteArrayFormula( Value text, Value before, Value after, Value startPosition ){
		Array rtnArray = new Array();
		Array textArray = FCup.getArray( text );
		Array beforeArray = FCup.getArray( before );
		Array afterArray = FCup.getArray( after );
		Array startPositionArray = FCup.getArray( startPosition );

		// The result's dimensions come from FCup's smaller-size helpers, applied across all four
		// argument arrays.
		int rowSize = FCup.getSmallerRowSize( textArray, beforeArray, afterArray, startPositionArray );
		int columnSize = FCup.getSmallerColumnSize( textArray, beforeArray, afterArray, startPositionArray );

		// A 1x1 result falls back to calcSubstitute with the original values, so the range and
		// marker handling there still apply.
		if( rowSize == 1 && columnSize == 1 ){
			return calcSubstitute(  text,  before,  after,  startPosition );
		}
		
		for( int rowCnt = 0; rowCnt < rowSize; rowCnt++ ){
			ArrayRow arrayRow = new ArrayRow();

			for( int columnCnt = 0; columnCnt < columnSize; columnCnt++ ){
				// Each cell is computed on its own, so an error affects only the element that
				// produced it.
				Value tmp = calcSubstitute( FCup.getValueAnyway( textArray, columnCnt, rowCnt ),
											FCup.getValueAnyway( beforeArray, columnCnt, rowCnt ),
											FCup.getValueAnyway( afterArray, columnCnt, rowCnt ),
											FCup.getValueAnyway( startPositionArray, columnCnt, rowCnt ) );

				arrayRow.addValue( tmp );
			}

			rtnArray.addArrayRow( arrayRow );
		}

		return rtnArray;
	}
	
	public Value call( Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception {
		arguments.sizeCheck( 3, 4 );
		arguments.calcAll( cellPosition, byReal, references );

		Value text =  arguments.getValue(0);
		Value before =  arguments.getValue(1);
		Value after =  arguments.getValue(2);
		Value startPosition;

		if( arguments.getSize() == 4 ){
			startPosition = arguments.getValue(3);
		} else {
			// Without a fourth argument every occurrence is replaced.
			startPosition = EVERY_OCCURRENCE;
		}

		if( !Expression.isArrayFormula( cellPosition ) ){
			return calcSubstitute( text, before, after, startPosition );
		} else {
			try{
				// Each argument passes through Value.checkArrayFormula first; a conversion failure
				// returns its error value instead of an array.
				text = Value.checkArrayFormula( text );
				before = Value.checkArrayFormula( before );
				after = Value.checkArrayFormula( after );
				return calcSubstituteArrayFormula( text, before, after, startPosition );
			} catch( NumConversionException e ){
				return e.getValue();
			}
		}
	}
}
