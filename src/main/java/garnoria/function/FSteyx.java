/*
 * Computes the standard error of a linear regression of the first argument on the second. Each
 * argument is flattened row by row into a double array. Cells that are JNull, JString or JBoolean
 * are stored as 0, and their flat index goes into exceptArray, which both arguments share, so a
 * pair is dropped when either side is non-numeric. The arrays are then compacted without those
 * indices, and the surviving pairs feed running sums for the closed-form result. Any JError cell
 * or argument is returned as it is.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FSteyx extends JFunction implements Function{
	
	public Value call( Arguments arguments, CellPosition cellPosition, boolean byReal, References references ) throws Exception {
		double[] xArray=new double[0];
		double[] yArray=new double[0];
		double[] firstArray=new double[0];
		double[] secondArray=new double[0];
		double topNum=0;
		double downNum=0;
		double result=0;
		double num=0;
		
		// Flat indices are held as doubles; the array is sized to the larger cell count so the
		// distinct indices recorded from both arguments fit.
		double[] exceptArray=new double[0];
		// A scalar argument keeps the size 1 set here, and that size is what the size check before
		// the sums compares.
		int xArraySize = 1;
		int yArraySize = 1;
		int xCells = 0;
		int yCells = 0;
		int exceptCnt = 0;
		int cnt = 0;
		// add must be true whenever an element is tested; each branch that clears it sets it back,
		// so the compaction loops start from true.
		boolean add = true;
		double sumX = 0;
		double sumY = 0;
		double powSumX = 0;
		double powSumY = 0;
		double sumXY =0;
		int size;
		
		// Exactly two arguments are accepted; otherwise message 27 is shown and an exception is
		// thrown instead of an error value being returned.
		if( arguments.getSize() != 2 ){
			Message.show( 27 );
			throw new Exception();
		}
		
		arguments.calcAll( cellPosition, byReal, references );
		Value xValue = arguments.getValue(0);
		Value yValue = arguments.getValue(1);

		//xのセル数を取得
		if( xValue instanceof RangeReference ){
			Array array = ( (RangeReference)xValue ).getArray( true );
			xCells = array.getRowSize() * array.getColumnSize();
		}
		//yのセル数を取得
		if( yValue instanceof RangeReference ){
			Array array = ( (RangeReference)yValue ).getArray( true );
			yCells = array.getRowSize() * array.getColumnSize();
		}

		if( xValue instanceof Array ){
			xCells = ( (Array)xValue ).getRowSize() * ( (Array)xValue ).getColumnSize();
		}
		//yのセル数を取得
		if( yValue instanceof Array ){
			yCells = ( (Array)yValue ).getRowSize() * ( (Array)yValue ).getColumnSize();
		}
		// we have two tables, so take the size of the bigger one.
		xCells = Math.max( xCells, yCells );
		// For example, a 3-cell x range and a 2x2 y array leave room for 4 indices.
		exceptArray = new double[xCells];
		
		if( xValue instanceof RangeReference ) {
			//Referance cellの場合の処理に入る そのまま数値をテーブルに保存
			Array array = ( (RangeReference)xValue ).getArray( true );
			xArraySize = array.getRowSize() * array.getColumnSize();
			xArray = new double[xArraySize];
			cnt = 0;
			Value tempValue;
			double tempArray;
			for( int rowCnt = 0; rowCnt < array.getRowSize(); rowCnt++ ) {
				for( int colCnt = 0; colCnt < array.getColumnSize(); colCnt++ ) {
					tempValue = array.getValue( colCnt, rowCnt );

					// return the error value if the array has one
					if( tempValue instanceof JError ){
						return tempValue;	
					}
					// A non-numeric cell keeps its slot as 0, so positions in both arrays still
					// line up until compaction.
					if( tempValue instanceof JNull || tempValue instanceof JString || tempValue instanceof JBoolean) {
						// if the object is JNull, JString and JBoolean. choice 0 value on array
						tempArray = 0.0;
						exceptArray[exceptCnt] = cnt;
						exceptCnt++;
					} else {
						// convert to number
						tempValue = tempValue.toNumberValue();
						tempArray = ((JNumber)tempValue).number;
					}
					xArray[cnt] = tempArray;
					cnt++;
				}
			}
		} else if( xValue instanceof Array ) {
			Array array = (Array)xValue;
			xArraySize = array.getRowSize() * array.getColumnSize();
			xArray = new double[xArraySize];
			Value tempValue;
			double tempArray;

			for( int rowCnt = 0; rowCnt < array.getRowSize(); rowCnt++ ) {
				for( int colCnt = 0; colCnt < array.getColumnSize(); colCnt++ ) {
					tempValue = array.getValue( colCnt, rowCnt );
					if( tempValue instanceof JError ){
						return tempValue;	
					}
					if( tempValue instanceof JNull || tempValue instanceof JString || tempValue instanceof JBoolean) {
						// if the object is JNull, JString and JBoolean. choice 0 value on array
						tempArray = 0.0;
						exceptArray[exceptCnt] = cnt;
						exceptCnt++;
					} else {
						// convert to number
						tempValue = tempValue.toNumberValue();
						tempArray = ((JNumber)tempValue).number;
					}
					xArray[cnt] = tempArray;
					cnt++;
				}
			}
		} else if(xValue instanceof JNull || xValue instanceof JBoolean){
			return ValueRegistry.getJError( JErrorType.VALUE );
		} else if(xValue instanceof JError){
			return xValue;
		} else {
			xValue = xValue.toNumberValue();
			xArray = new double[1];
			xArray[0] = ((JNumber)xValue).number;
		}

		// yの処理をここから始める
		// Referance cellの場合の処理に入る そのまま数値をテーブルに保存
		if( yValue instanceof RangeReference ) {
			Array array = ( (RangeReference)yValue ).getArray( true );
			yArraySize = array.getRowSize() * array.getColumnSize();
			yArray = new double[yArraySize];
			cnt = 0;
			
			Value tempValue; 
			double tempArray;
			for( int rowCnt = 0; rowCnt < array.getRowSize(); rowCnt++ ) {
				for( int colCnt = 0; colCnt < array.getColumnSize(); colCnt++ ) {
					tempValue = array.getValue( colCnt, rowCnt );

					if( tempValue instanceof JError ){
						return tempValue;
					}
					if( tempValue instanceof JNull || tempValue instanceof JString || tempValue instanceof JBoolean) {

						// if the object is JNull, JString and JBoolean. choice 0 value on array
						tempArray = 0.0;
						// An index already recorded from x is not stored twice, which keeps
						// exceptCnt equal to the number of distinct dropped positions; size below
						// relies on that.
						if( exceptCnt != 0 ){
							for( int exart=0; exart < exceptCnt; exart++ ){
								if( exceptArray[exart] == cnt ) add = false;
							}
						} else {
							add = true;
						}
						if( add == true ){
							exceptArray[exceptCnt] = cnt;
							exceptCnt++;
						} else {
							add = true;
						}
					} else {
						// convert to number
						tempValue = tempValue.toNumberValue();
						tempArray = ((JNumber)tempValue).number;
					}
					yArray[cnt] = tempArray;
					cnt++;
				}
			}
		} else if( yValue instanceof Array ) {
			Array array = (Array)yValue;
			yArraySize = array.getRowSize() * array.getColumnSize();
			yArray = new double[yArraySize];
			cnt = 0;

			Value tempValue; 
			double tempArray;
			for( int rowCnt = 0; rowCnt < array.getRowSize(); rowCnt++ ) {
				for( int colCnt = 0; colCnt < array.getColumnSize(); colCnt++ ) {
					tempValue = array.getValue( colCnt, rowCnt );
					if( tempValue instanceof JError ){
						return tempValue;
					}
					if( tempValue instanceof JNull || tempValue instanceof JString || tempValue instanceof JBoolean) {

						// if the object is JNull, JString and JBoolean. choice 0 value on array
						tempArray = 0.0;
						if( exceptCnt != 0 ){
							for( int exart=0; exart < exceptCnt; exart++ ){
								if( exceptArray[exart] == cnt ) add = false;
							}
						} else {
							add = true;
						}
						if( add == true ){
							exceptArray[exceptCnt] = cnt;
							exceptCnt++;
						} else {
							add = true;
						}
					} else {
						// convert to number
						tempValue = tempValue.toNumberValue();
						tempArray = ((JNumber)tempValue).number;
					}
					yArray[cnt] = tempArray;
					cnt++;
				}
			}
		} else if(yValue instanceof JNull || yValue instanceof JBoolean){
			return ValueRegistry.getJError( JErrorType.VALUE );
		} else if(yValue instanceof JError){
			return yValue;
		} else {
			yValue = yValue.toNumberValue();
			yArray = new double[1];
			yArray[0] = ((JNumber)yValue).number;
		}

		// Different cell counts give NA. Shape is not compared, so a 1x4 and a 2x2 are paired
		// element by element in row-major order.
		if( xArraySize != yArraySize ) return ValueRegistry.getJError( JErrorType.NA );

		// drop the excluded positions from both arrays
		topNum = 0.0;
		cnt = 0;
		// Copies each value whose index is not in exceptArray to the front of firstArray, leaving
		// the tail past size unused. For example, arg0 {1, "a", 3} and arg1 {2, 5, "b"} record
		// indices 1 and 2, leaving the single pair (1, 2).
		firstArray = new double[xArray.length];	
		for( int xcnt=0; xcnt < xArray.length; xcnt++ ){
			for( int exart=0; exart < exceptCnt; exart++ ){
				if( xcnt == exceptArray[exart] )
					add = false;
			}
			if( add == true ){
				firstArray[cnt] = xArray[xcnt];
				cnt++;
			} else {
				add = true;
			}
		}
		topNum = 0.0;
		cnt = 0;
		secondArray = new double[yArray.length];	
		for( int xcnt=0; xcnt < yArray.length; xcnt++ ){
			for( int exart=0; exart < exceptCnt; exart++ ){
				if( xcnt == exceptArray[exart] )
					add = false;
			}
			if( add == true ){
				secondArray[cnt] = yArray[xcnt];
				cnt++;
			} else {
				add = true;
			}
		}
		
		topNum = 0.0;
		// The second argument feeds the x sums and the first feeds the y sums, so the first
		// argument is the dependent series.
		size = firstArray.length - exceptCnt;
		for( int i=0; i < size; i++ ){
			sumX += secondArray[i];
			sumY += firstArray[i];
			powSumX += secondArray[i] * secondArray[i];
			powSumY += firstArray[i] * firstArray[i];
			sumXY += secondArray[i] * firstArray[i];
		}
		// This is the squared numerator of the slope term, n*Σxy - Σx*Σy. Dividing it by n*Σx² -
		// (Σx)² gives the part of the y spread explained by the line.
		topNum = size * sumXY - sumX * sumY;
		topNum = Math.pow( topNum, 2 );
		
		downNum = size * powSumX - Math.pow( sumX, 2 );
		if( downNum == 0 ) return ValueRegistry.getJError( JErrorType.DIV0 );
		topNum = topNum / downNum;
		
		// The divisor is n(n-2), so 2 or 0 surviving pairs give DIV0. With 1 pair the check above
		// has already returned DIV0, because n*Σx² then equals (Σx)².
		if( size == 2 || size == 0 ){
			return ValueRegistry.getJError( JErrorType.DIV0 );
		} else {
			num = size * ( size - 2 );
			num = 1.0 / num;
			// For x 1,2,3 and y 2,4,7 the sums are Σx 6, Σy 13, Σx² 14, Σy² 69 and Σxy 31. The
			// slope term is 15²/6 = 37.5, so (207 - 169 - 37.5)/3 = 1/6, and the result is about
			// 0.408.
			result = size * powSumY - Math.pow( sumY, 2 ) - topNum;
			
			result = num * result;
			
			return new JNumber( Math.sqrt( result ) );
		}
	}
}
