/*
 * Computes the square of the correlation coefficient between two equally sized series of numbers.
 * call evaluates both arguments and flattens each range or array, row by row, into a double array.
 * Along the way it records, in one shared exceptArray, every flat position whose cell is blank,
 * text or boolean, so a position skipped in either series is skipped in both. Rsq then drops those
 * positions from both arrays, accumulates the sums, sums of squares and cross products, and
 * returns r squared. An error cell in either input is returned as it is, and unequal flat sizes
 * give NA.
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
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FRsq extends JFunction implements Function {

	/**
	 * exceptArray holds flat indices stored as doubles, and only its first exceptCnt entries
	 * count. Each input is compacted to the front of a new array of its own length, so the
	 * trailing slots stay 0.
	 */
	public Value Rsq(double [] xArray, double [] yArray, double[] exceptArray, int exceptCnt) {

		double [] firstArray = new double [0];
		double [] secondArray = new double [0];
		double downNum = 0;
		boolean add = true;
		double sumX = 0;
		double sumY = 0;
		double powSumX = 0;
		double powSumY = 0;
		double sumXY = 0;
		double number = 0;
		int cnt = 0;

		firstArray = new double [xArray.length];
		for(int i = 0; i < xArray.length; i++){
			// Linear scan of the exclusion list for index i. add is set back to true after each
			// skipped index, so the flag affects only that one position.
			for(int j = 0; j < exceptCnt; j++){
				if(i == exceptArray[j]){
					add = false;
				}
			}
			if(add){
				firstArray[cnt] = xArray[i];
				cnt++;
			}
			else{
				add = true;
			}
		}

		number = 0;
		cnt = 0;
		secondArray = new double [yArray.length];
		for(int i = 0; i < yArray.length; i++){
			for(int j = 0; j < exceptCnt; j++){
				if(i == exceptArray[j]){
					add = false;
				}
			}
			if(add){
				secondArray[cnt] = yArray[i];
				cnt++;
			}
			else{
				add = true;
			}
		}

		number = 0;
		// Only the first size entries are compacted values; for example, 5 cells with 1 exclusion
		// give size 4, and the zero in the last slot is not summed.
		int size = firstArray.length-exceptCnt;
		// Which series feeds sumX and which feeds sumY does not change the result, because the
		// formula below is symmetric in the two series.
		for(int i = 0; i < size; i++){
			sumX = sumX + secondArray[i];
			sumY = sumY + firstArray[i];
			powSumX = powSumX + secondArray[i]*secondArray[i];
			powSumY = powSumY + firstArray[i]*firstArray[i];
			sumXY = sumXY + secondArray[i]*firstArray[i];
		}

		// The numerator is n·Σxy − Σx·Σy, and the denominator is the square root of (n·Σx² −
		// (Σx)²)·(n·Σy² − (Σy)²). For example, x = 1,2,3 and y = 2,4,6 give n=3, Σx=6, Σy=12,
		// Σxy=28, Σx²=14 and Σy²=56. That makes the numerator 84−72=12 and the denominator
		// sqrt(6·24)=12, so the result is 1.
		number = size*sumXY - sumX*sumY;
		downNum = (size*powSumX - Math.pow(sumX, 2))*(size*powSumY - Math.pow(sumY, 2));
		downNum = Math.sqrt(downNum);
		// The denominator is zero when either series is constant after exclusions, or when fewer
		// than two points remain. A single point gives n·Σx² − (Σx)² = 0.
		if(downNum == 0){
			return ValueRegistry.getJError(JErrorType.DIV0);
		}
		// Squaring drops the sign of r, so a perfect negative relation also yields 1.
		return new JNumber(Math.pow((number/downNum),2));
	}

	public Value call(Arguments arguments, CellPosition position, boolean matrixProcessing, References references) throws Exception
	{
		double[] xArray = new double [0];
		double[] yArray = new double [0];
		double[] exceptArray = new double [0];
		boolean add = true;
		int xArraySize = 1;
		int yArraySize = 1;
		int xSize = 0;
		int ySize = 0;
		int exceptCnt = 0;
		int cnt = 0;

		// Exactly two arguments are required, and both are evaluated before their types are
		// inspected.
		arguments.sizeCheck(2, 2);
		arguments.calcAll(position, matrixProcessing, references);
		Value xValue = arguments.getValue(0);
		Value yValue = arguments.getValue(1);

		// A text value given directly as an argument is rejected with VALUE before any flattening.
		if(xValue instanceof JString){
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		if(yValue instanceof JString){
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		// exceptArray holds the indices of cells skipped in either series
		if(xValue instanceof RangeReference){
			Array xRange = ((RangeReference)xValue).getArray(true);
			xSize = xRange.getRowSize()*xRange.getColumnSize();
		}
		if(yValue instanceof RangeReference){
			Array yRange = ((RangeReference)yValue).getArray(true);
			ySize = yRange.getRowSize()*yRange.getColumnSize();
		}
		if(xValue instanceof Array){
			xSize = ((Array)xValue).getRowSize()*((Array)xValue).getColumnSize();
		}
		if(yValue instanceof Array){
			ySize = ((Array)yValue).getRowSize()*((Array)yValue).getColumnSize();
		}

		// exceptArray is sized by the larger flat size, because each position can be recorded at
		// most once across both series.
		xSize = Math.max(xSize, ySize);
		exceptArray = new double[xSize];
		// Cells are read row by row with getValue(column, row), so cnt is the flat index r·columns
		// + c that Rsq later compares against exceptArray.
		if (xValue instanceof RangeReference) {
			Array array = ((RangeReference)xValue).getArray(true);
			xArraySize = array.getRowSize()*array.getColumnSize();
			xArray = new double[xArraySize];
			cnt = 0;
			for (int r = 0; r < array.getRowSize(); r++) {
				for (int c = 0; c < array.getColumnSize(); c++) {
					Value tempValue = array.getValue(c,r);
					double number;

					if (tempValue instanceof JError) {
						return tempValue;
					}
					else if (tempValue instanceof JNull || tempValue instanceof JString || tempValue instanceof JBoolean) {
						// Blank, text and boolean cells are recorded as excluded and stored as 0,
						// so later indices stay aligned with the cell positions.
						exceptArray[exceptCnt] = cnt;
						number = 0;
						exceptCnt++;
					}else {
						try {
							// Any other cell is converted to a number, and a conversion failure
							// returns its error value at once.
							number = Value.checkValue(tempValue);
						} catch (NumConversionException ex) {
							return ex.getValue();
						}
					}
					xArray[cnt] = number;
					cnt++;
				}
			}
		} else if (xValue instanceof Array) {
			Array array = (Array)xValue;
			xArraySize = array.getRowSize()*array.getColumnSize();
			xArray = new double[xArraySize];
			for (int r = 0; r < array.getRowSize(); r++) {
				for (int c = 0; c < array.getColumnSize(); c++) {
					Value tempValue = array.getValue(c,r);
					double number;
					if (tempValue instanceof JError) {
						return tempValue;
					} else if (tempValue instanceof JNull || tempValue instanceof JString || tempValue instanceof JBoolean) {
						exceptArray[exceptCnt] = cnt;
						number = 0;
						exceptCnt++;
					} else {
						try {
							number = Value.checkValue(tempValue);
						} catch (NumConversionException ex) {
							return ex.getValue();
						}
					}
					xArray[cnt] = number;
					cnt++;
				}
			}
		} else {
			// A scalar argument becomes a one-element series and keeps the initial size of 1. A
			// blank or boolean scalar gives VALUE.
			if (xValue instanceof JNull || xValue instanceof JBoolean ) {
				return ValueRegistry.getJError(JErrorType.VALUE);
			} else if (xValue instanceof JError) {
				return xValue;
			} else {
				xValue = xValue.toNumberValue();
				xArray = new double[1];
				xArray[0] = ((JNumber)xValue).number;
			}
		}
		if (yValue instanceof RangeReference) {
			Array array = ((RangeReference)yValue).getArray(true);
			yArraySize = array.getRowSize()*array.getColumnSize();
			yArray = new double[yArraySize];
			cnt = 0;
			for (int r = 0; r < array.getRowSize(); r++) {
				for (int c = 0; c < array.getColumnSize(); c++) {
					Value tempValue = array.getValue(c,r);
					double number;
					if (tempValue instanceof JError) {
						return tempValue;
					} else if (tempValue instanceof JNull || tempValue instanceof JString || tempValue instanceof JBoolean) {
						// For the y series, a position already excluded through x is not added
						// again. The k loop clears add on a match, and add is then restored to
						// true for the next cell.
						if(exceptCnt != 0){
							for (int k = 0; k < exceptCnt; k++) {
								if(exceptArray[k] == cnt){
									add = false;
								}
							}
						}else{
							add = true;
						}
						if(add){
							exceptArray[exceptCnt] = cnt;
							exceptCnt++;
						}else{
							add = true;
						}
						number = 0;
					} else {
						try {
							number = Value.checkValue(tempValue);
						} catch (NumConversionException ex) {
							return ex.getValue();
						}
					}
					yArray[cnt] = number;
					cnt++;
				}
			}
		} else if (yValue instanceof Array) {
			Array array = (Array)yValue;
			yArraySize = array.getRowSize()*array.getColumnSize();
			yArray = new double[yArraySize];
			cnt = 0;
			for (int r = 0; r < array.getRowSize(); r++) {
				for (int c = 0; c < array.getColumnSize(); c++) {
					Value tempValue = array.getValue(c,r);
					double number;
					if (tempValue instanceof JError) {
						return tempValue;
					} else if (tempValue instanceof JNull || tempValue instanceof JString || tempValue instanceof JBoolean) {
						if(exceptCnt != 0){
							for (int k = 0; k < exceptCnt; k++) {
								if(exceptArray[k] == cnt){
									add = false;
								}
							}
						}else{
							add = true;
						}
						if(add){
							exceptArray[exceptCnt] = cnt;
							exceptCnt++;
						}else{
							add = true;
						}
						number = 0;
					} else {
						try {
							number = Value.checkValue(tempValue);
						} catch (NumConversionException ex) {
							return ex.getValue();
						}
					}
					yArray[cnt] = number;
					cnt++;
				}
			}
		} else {
			if (yValue instanceof JNull || yValue instanceof JBoolean )
				return ValueRegistry.getJError(JErrorType.VALUE);
			else if (yValue instanceof JError)
				return yValue;
			else {
				yValue = yValue.toNumberValue();
				yArray = new double[1];
				yArray[0] = ((JNumber)yValue).number;
			}
		}
		// Sizes are compared by total cell count, so a 1×3 row and a 3×1 column pass this check.
		if (xArraySize != yArraySize) {
			return ValueRegistry.getJError(JErrorType.NA);
		}

		return Rsq(xArray, yArray, exceptArray, exceptCnt);
	}
}
