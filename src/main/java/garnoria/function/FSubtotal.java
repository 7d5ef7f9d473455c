/*
 * Evaluates a subtotal whose first argument selects one of eleven aggregations over numbers
 * gathered from the remaining arguments. call fills the list through FCup.extractSubtotalList. For
 * code 3 with a non-Areable selector, it instead counts the arguments into the counta field.
 * Subtotal then dispatches to the matching function class. In an array formula, each element of
 * the selector array is applied to the same list.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FSubtotal extends JFunction implements Function{
	/**
	 * call writes this and Subtotal reads it for code 3, so call must reset and fill it before
	 * Subtotal runs on the same instance.
	 */
	int counta;
	
	public Value Subtotal( int funcNum, ArrayList numbers ){
		
		// Codes outside 1 to 11 give VALUE; code 3 ignores the list and reports counta.
		if( funcNum == 1 )
			return FAverage.Average( numbers );
		else if( funcNum == 2 )
			return FCount.Count( numbers ); 
		else if( funcNum == 3 )
			return new JNumber( counta );
		else if( funcNum == 4 )
			return new JNumber( max( numbers ) );
		else if( funcNum == 5 )
			return new JNumber( min( numbers ) );
		else if( funcNum == 6 )
			return FProduct.Product( numbers );
		else if( funcNum == 7 )
			return FStdev.Stdev( numbers );
		else if( funcNum == 8 )
			return FStdevp.Stdevp( numbers );
		else if( funcNum == 9 )
			return FSum.Sum( numbers );
		else if( funcNum == 10  )
			return FVar.Var( numbers );
		else if( funcNum == 11 )
			return FVarp.Varp( numbers );
		else
			return ValueRegistry.getJError( JErrorType.VALUE );
	}

	double max( ArrayList numbers ){
		double max = -Double.MAX_VALUE;
		double tmp;
		
		// An empty list or any null entry yields 0; otherwise the largest value is returned, so 3,
		// -1 and 7 give 7.
		if( numbers.size() == 0 )
			return 0;
		
		for( int i=0; i < numbers.size(); i++ ){
			if( numbers.get(i) == null )
				return 0;
			tmp = (Double) numbers.get(i);
			if( tmp > max )
				max = tmp;
		}
		
		return max;
	}

	double min( ArrayList numbers ){
		double min = Double.MAX_VALUE;
		double tmp;
		
		// Mirrors max: empty or any null gives 0, and 3, -1, 7 give -1.
		if( numbers.size() == 0 )
			return 0;
		
		for( int i=0; i < numbers.size(); i++ ){
			if( numbers.get(i) == null )
				return 0;
			tmp = (Double) numbers.get(i);
			if( tmp < min )
				min = tmp;
		}
		
		return min;
	}
	
	Value calcSubtotal( Value funcValue, ArrayList numbers ){
		int funcNum;
		
		try{
			// The selector is truncated to int, so 9.7 selects code 9; a failed conversion returns
			// the exception's error value.
			funcNum = (int) Value.checkValue( funcValue );
		} catch( NumConversionException e ){
			return e.getValue();
		}
		
		return Subtotal( funcNum , numbers );
	}

	Value calcArrayFormula( Value value, ArrayList numbers ){
		Array rtnArray = new Array();
		Array array = FCup.getArray( value );

		int row = array.getRowSize();
		int column = array.getColumnSize();

		if( row == 1 && column == 1 ){
			return calcSubtotal( value, numbers );
		}

		// Every element of the selector array runs against the same numbers list, so one call can
		// return several aggregations side by side.
		for( int rowCnt = 0; rowCnt < row; rowCnt++ ){
			ArrayRow arrayRow = new ArrayRow();

			for( int columnCnt = 0; columnCnt < column; columnCnt++ ){
				Value tmp = calcSubtotal( array.getValue( columnCnt, rowCnt ), numbers);

				arrayRow.addValue( tmp );
			}

			rtnArray.addArrayRow( arrayRow );
		}

		return rtnArray;
	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references ) throws Exception{
		ArrayList numbers = new ArrayList();
		arguments.sizeCheck( 1, 29 );
		arguments.calcAll( cellPosition, byReal, references );

		Value funcValue = arguments.getValue(0);
		int funcNum;
		
		try{
			funcNum = (int) Value.checkValue( funcValue );
		} catch( NumConversionException e ){
			return e.getValue();
		}

		Value resultValue = null;
		
		counta = 0;

		// counta is filled only on this branch; when the selector is Areable, it stays at the 0
		// set just above.
		if( !( funcValue instanceof Areable ) && funcNum == 3 ){
			for( int i=1; i < arguments.getSize(); i++ )
				counta += FCup.countExceptNull( arguments.getArgument( i ) );
			
			resultValue = ValueRegistry.getJNull();
		} else {		
			for( int i=1; i < arguments.getSize(); i++ ){
				resultValue = FCup.extractSubtotalList( arguments.getArgument( i ), numbers );
				// The first argument whose extraction returns anything other than JNull ends the
				// call with that value.
				if( !( resultValue instanceof JNull ) ) return resultValue;
			}
		}

		if( !Expression.isArrayFormula( cellPosition ) ){
			return calcSubtotal( funcValue, numbers );
		} else {
			try{
				funcValue = Value.checkArrayFormula( funcValue );
				return calcArrayFormula( funcValue, numbers );
			} catch( NumConversionException e ){
				return e.getValue();
			}
		}
	}
}
