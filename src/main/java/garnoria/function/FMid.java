/*
 * Extracts a substring by a 1-based start position and a character count. call evaluates exactly
 * three arguments. In an ordinary cell, calcMid works on them directly. In an array-formula cell,
 * each argument is first checked with Value.checkArrayFormula, and calcMidArrayFormula then
 * applies calcMid element by element across the smallest common extent of the three arrays.
 * calcMid maps errors, empty values and out-of-range numbers to results before it clamps the end
 * index and calls Mid.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FMid extends JFunction implements Function {
	public Value Mid( String text, int num, int size ){
		return new JString( text.substring( num, size ) );
	}

	/**
	 * Order matters here: an error in the text wins, then an empty start gives VALUE, then empty
	 * text gives an empty string, so an empty start with empty text is still an error.
	 */
	Value calcMid( Value textV, Value numV, Value sizeV ){
		if( textV instanceof JError ){
			return textV;
		}else if( numV instanceof JNull ){
			return ValueRegistry.getJError( JErrorType.VALUE );
		}else if( textV instanceof JNull ){
			return new JString( "" );
		}

		// A range used as text contributes only its first value.
		if( textV instanceof Areable ){
			textV = FCup.getFirstValue( textV );
		}
		String text = textV.toString();
		int num, size;

		try{
			num		= ( int )Value.checkValue( numV );
			size	= ( int )Value.checkValue( sizeV );
		}catch( NumConversionException NCE ){
			return NCE.getValue();
		}
		// The start must be at least 1, and a negative count is refused with VALUE as well.
		if( num <= 0 ){
			return ValueRegistry.getJError( JErrorType.VALUE );
		}else if( num < 0 || size < 0 ){
			return ValueRegistry.getJError( JErrorType.VALUE );
		}else if( num > text.length() ){
			return new JString("");
		}else{
			// Converts to a 0-based begin and an exclusive end for substring: "spreadsheet" with
			// start 3 and count 4 gives begin 2, end 6, "read"; a count of 100 is clamped to the
			// length 11.
			num --;
			size += num;
			if( size >= text.length() ){
				size = text.length();
			}
			return Mid( text, num, size );
		}
	}//calcMid

	Value calcMidArrayFormula( Value text, Value numV, Value sizeV ){
		Array rtnArray	= new Array();
		Array textArray	= FCup.getArray( text );
		Array numArray	= FCup.getArray( numV );
		Array sizeArray	= FCup.getArray( sizeV );

		int sx = FCup.getSmallerRowSize( textArray, numArray, sizeArray );
		int sy = FCup.getSmallerColumnSize( textArray, numArray, sizeArray );
		// When every operand is a single cell, the unwrapped original values go to calcMid.
		if( sx == 1 && sy == 1 ){
			return calcMid( text, numV, sizeV );
		}else{
			// The outer loop walks sx rows and the inner loop sy columns; getValueAnyway takes the
			// column index x before the row index y.
			for( int y=0; y<sx; y++ ){
				ArrayRow arrayRow = new ArrayRow();
				for( int x=0; x<sy; x++ ){
					Value tmp = calcMid(
						FCup.getValueAnyway( textArray, x, y ),
						FCup.getValueAnyway( numArray, x, y ),
						FCup.getValueAnyway( sizeArray, x, y )
					);
					arrayRow.addValue( tmp );
				}
				rtnArray.addArrayRow( arrayRow );
			}
			return rtnArray;
		}
	}//calcMidArrayFormula

	public Value call(Arguments arguments, CellPosition nowCell, boolean abort, References references)
			throws Exception {
		arguments.sizeCheck( 3, 3 );
		arguments.calcAll( nowCell, abort, references );
		Value text, numV, sizeV;

		text = arguments.getValue( 0 );
		numV = arguments.getValue( 1 );
		sizeV = arguments.getValue( 2 );

		if( ! Expression.isArrayFormula( nowCell ) ){
			return calcMid( text, numV, sizeV );
		}else{
			try{
				text	= Value.checkArrayFormula( text );
				numV	= Value.checkArrayFormula( numV );
				sizeV	= Value.checkArrayFormula( sizeV );
				return calcMidArrayFormula( text, numV, sizeV );
			}catch( NumConversionException NCE ){
				return NCE.getValue();
			}
		}
	}
}
