/*
 * Computes a one-sided z-test probability for a sample against a value x. call evaluates the
 * arguments, then walks a range or array to count its numeric cells and accumulate their sum and
 * sum of squares. Sigma comes from the optional third argument or, when it is absent, from the
 * sample standard deviation of those totals. Ztest then forms z from the sum, count and sigma and
 * applies a closed-form normal tail approximation to it.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FZtest extends JFunction implements Function
{
	/**
	 * Takes the sum and count rather than the mean; z = (mean − x)/(stdev/√count), so z is
	 * positive when the sample mean exceeds x.
	 */
	public Value Ztest( double x, double sumResult, double number, double stdev )
	{
		double z = 0;
		double sik1 = 0;
		double sik2 = 0;
		double tempSik = 0;
		double p = 0;
		double avg = 0;
		double sqrtNum = 0;

		avg = sumResult / number;
		sqrtNum = Math.sqrt( number );
		z = (avg-x) / (stdev / sqrtNum);
		// approximation of the normal distribution tail probability
		sik1 = -2 * z * z / Math.PI;
		tempSik = 0.28318530717958623 * Math.pow( z,4 );
		sik2 = 1 + tempSik / 29.608813203268074;
		double temp = 1 - Math.exp( sik1 ) * sik2;
		p = (1 - Math.sqrt( temp ) ) / 2;
		// The two flips make the returned 1−p equal the initial small value when z > 0, and one
		// minus that value when z ≤ 0.
		if( z > 0 ) p = 1-p;
		return new JNumber( 1-p );
	}

	public Value call( Arguments arguments, CellPosition cellPosition, boolean byReal,References references ) throws FunctionArgumentsException, Exception
	{
		double powNum = 0;
		double powResult = 0;
		double sumNum = 0;
		double sumResult = 0;
		double number = 0;
		double stdev = 0;
		arguments.sizeCheck( 2, 3 );
		arguments.calcAll( cellPosition, byReal, references );

		//array
		Value arrayValue = arguments.getValue( 0 );
		//x
		Value xValue = arguments.getValue( 1 );
		// An error in the data argument is returned unchanged, before x is converted.
		if( arrayValue instanceof JError ) return arrayValue;
		double x;
		try
		{
			x = Value.checkValue( xValue );
		}
		catch( NumConversionException e )
		{
			return e.getValue();
		}
		if( arrayValue instanceof RangeReference )
		{
			Array array = ((RangeReference)arrayValue).getArray();
			number = array.getColumnSize() * array.getRowSize();
			// These checks use the total cell count, before text and boolean cells are skipped;
			// they are repeated on the numeric cell count after the loop.
			if( number == 1 ) return ValueRegistry.getJError( JErrorType.DIV0 );
			if( number == 0 ) return ValueRegistry.getJError( JErrorType.NA );
			for( int row = 0; row < array.getRowSize(); ++row )
			{
				for( int column = 0; column < array.getColumnSize(); ++column )
				{
					arrayValue = array.getValue( column,row );
					if( arrayValue instanceof JError ) return arrayValue;
					// Text and boolean cells are dropped from the count as well as from both sums;
					// any other cell is converted with toNumberValue and added.
					if( arrayValue instanceof JString || arrayValue instanceof JBoolean )
						--number;
					else
					{
						arrayValue = arrayValue.toNumberValue();
						powNum += Math.pow( ((JNumber)arrayValue).number,2 );
						sumNum += ((JNumber)arrayValue).number;
					}
				}
			}
			powResult = powNum;
			sumResult = sumNum;
			// With one numeric cell, the n−1 factor in the sample deviation would be zero.
			if( number == 1 ) return ValueRegistry.getJError( JErrorType.DIV0 );
			if( number == 0 ) return ValueRegistry.getJError( JErrorType.NA );
		}
		if( arrayValue instanceof Array )
		{
			Array array = (Array)arrayValue;
			number = array.getColumnSize() * array.getRowSize();
			if( number == 1 ) return ValueRegistry.getJError( JErrorType.DIV0 );
			if( number == 0 ) return ValueRegistry.getJError( JErrorType.NA );
			for( int row = 0; row < array.getRowSize(); ++row )
			{
				for( int column = 0; column < array.getColumnSize(); ++column )
				{
					arrayValue = array.getValue( column,row );
					if( arrayValue instanceof JError ) return arrayValue;
					if( arrayValue instanceof JString || arrayValue instanceof JBoolean )
						--number;
					else
					{
						arrayValue = arrayValue.toNumberValue();
						powNum += Math.pow( ((JNumber)arrayValue).number,2 );
						sumNum += ((JNumber)arrayValue).number;
					}
				}
			}
			powResult = powNum;
			sumResult = sumNum;
			if( number == 1 ) return ValueRegistry.getJError( JErrorType.DIV0 );
			if( number == 0 ) return ValueRegistry.getJError( JErrorType.NA );
		}
		// optional sigma
		if( arguments.getSize() == 2 )
		{
			// Sample deviation from the totals: values 1, 2, 3 give n=3, Σx²=14 and Σx=6, so
			// (3·14−36)/(3·2)=1 and stdev=1; with x=1 this yields mean 2 and z=(2−1)/(1/√3)≈1.732.
			stdev = Math.sqrt( (number * powResult - Math.pow( sumResult,2 )) / (number * (number - 1)) );
		}
		else
			if( arguments.getSize() == 3 )
			{
				Value sigmaValue = arguments.getValue( 2 ).getClone();
				// A range sigma uses its bottom-right cell and an array sigma its top-left cell;
				// the conversion below also turns a plain value into a number.
				if( sigmaValue instanceof RangeReference )
				{
					Array array = ((RangeReference)sigmaValue).getArray();
					sigmaValue = array.getValue( array.getColumnSize() - 1,array.getRowSize() - 1 ).toNumberValue();
				}
				else
					if( sigmaValue instanceof Array )
					{
						sigmaValue = ((Array)sigmaValue).getValue( 0,0 ).toNumberValue();
					}
				sigmaValue = sigmaValue.toNumberValue();
				// An error produced by the conversion becomes the function's result.
				if( sigmaValue instanceof JError ) return sigmaValue;
				stdev = ((JNumber)sigmaValue).number;
			}
		return Ztest( x,sumResult,number,stdev );
	}
}
