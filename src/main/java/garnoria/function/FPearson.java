/*
 * Computes the Pearson correlation coefficient of two series. `call` flattens each argument (a
 * range reference, an array or a single value) row by row into a double array. It records in
 * `exceptArray` every position where either series holds an empty value, a string or a boolean,
 * returns the first cell error it meets, and gives #N/A when the element counts differ. `Pearson`
 * then drops the recorded positions from both series so the remaining pairs stay aligned, and
 * applies the sum-based formula for r.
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
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FPearson extends JFunction implements Function {

// PEARSON(data_y, data_x)

	public Value Pearson(double[] xArray, double[] yArray, double[] exceptArray, int exceptCnt) {

		double number = 0.0d;
		double downNum = 0.0d;

		double[] firstArray = new double[0];
		double[] secondArray = new double[0];
		double sumX = 0.0d, sumY = 0.0d, powSumX = 0.0d, powSumY = 0.0d, sumXY = 0.0d;

		int cnt = 0;
		boolean add = true;

		// drop the positions that hold non-numeric values in either series
		firstArray = new double[xArray.length];
		// The kept values are packed to the front in their original order, and the unused tail
		// stays 0. For example, x = [1, "a", 3] with excluded index 1 gives [1, 3, 0].
		for (int a = 0; a < xArray.length; a++) {
			for (int c = 0; c < exceptCnt; c++) {
				// The excluded positions are stored as doubles; the int index is widened for the
				// comparison.
				if (a == exceptArray[c])
					add = false;
			}
			if (add) {
				firstArray[cnt] = xArray[a];
				cnt++;
			} else add = true;
		}

		number = 0.0d;
		cnt = 0;
		secondArray = new double[yArray.length];

		// The same excluded positions are removed from y, so element n of both packed arrays comes
		// from the same original position.
		for (int b = 0; b < yArray.length; b++) {
			for (int c = 0; c < exceptCnt; c++) {
				if (b == exceptArray[c])
					add = false;
			}

			if (add) {
				secondArray[cnt] = yArray[b];
				cnt++;
			} else add = true;
		}

		number = 0.0d;

		// This is the number of kept pairs; only the packed front part of each array is read.
		int size = firstArray.length - exceptCnt;

		// The formula is symmetric in the two series, so the array that feeds the X sums does not
		// change the result.
		for (int a = 0; a < size; a++) {
			sumX += secondArray[a];
			sumY += firstArray[a];
			powSumX += secondArray[a] * secondArray[a];
			powSumY += firstArray[a] * firstArray[a];
			sumXY += secondArray[a] * firstArray[a];
		}

		// Worked example with x = [1,2,3] and y = [2,4,6]: the numerator is 3*28 - 6*12 = 12, the
		// denominator is sqrt((42-36)*(168-144)) = sqrt(144) = 12, so r = 1.
		number = (size * sumXY) - (sumX * sumY);
		downNum = ((size * powSumX) - Math.pow(sumX, 2)) * ((size * powSumY) - Math.pow(sumY, 2));
		downNum = Math.sqrt(downNum);

		// If every kept value in one series is the same, its variance term is 0, and the result is
		// #DIV/0! instead of a division by zero.
		if (downNum == 0d)
			return ValueRegistry.getJError(JErrorType.DIV0);

		return new JNumber(number / downNum);
	}


	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
			throws Exception {


		double[] xArray = new double[0];
		double[] yArray = new double[0];
		double[] exceptArray = new double[0];
		double number = 0.0d;

		int xArraySize = 1, yArraySize = 1;
		int x = 0, y = 0, exceptCnt = 0, cnt = 0;
		boolean add = true;

		arguments.sizeCheck(2, 2);
		arguments.calcAll(cellPosition, byReal, references);

		Value xValue = arguments.getValue(0);
		Value yValue = arguments.getValue(1);

		// A text argument gives #VALUE!, while text inside a range or array is only excluded.
		if (xValue instanceof JString)
			return ValueRegistry.getJError(JErrorType.VALUE);

		if (yValue instanceof JString)
			return ValueRegistry.getJError(JErrorType.VALUE);

		// This first pass only measures the element counts, so that `exceptArray` can hold one
		// entry for every position of the larger series.
		if (xValue instanceof RangeReference) {
			Array array = ((RangeReference) xValue).getArray(true);
			x = array.getRowSize() * array.getColumnSize();
		}
		if (yValue instanceof RangeReference) {
			Array array = ((RangeReference) yValue).getArray(true);
			y = array.getRowSize() * array.getColumnSize();
		}
		if (xValue instanceof Array) {
			x = ((Array) xValue).getRowSize() * ((Array) xValue).getColumnSize();
		}
		if (yValue instanceof Array) {
			y = ((Array) yValue).getRowSize() * ((Array) yValue).getColumnSize();
		}
		x = Math.max(x, y);
		// indexes of the elements that are left out of the calculation
		exceptArray = new double[x];


		if (xValue instanceof RangeReference)
		{
			Array array = ((RangeReference) xValue).getArray(true);
			xArraySize = array.getRowSize() * array.getColumnSize();
			xArray = new double[xArraySize];
			cnt = 0;

			for (int r = 0; r < array.getRowSize(); r++)
			{
				for (int c = 0; c < array.getColumnSize(); c++) {
					// `getValue` takes the column first; the loops walk each row from left to
					// right, and `cnt` is the flat position.
					Value tempValue = array.getValue(c, r);

					if (tempValue instanceof JError)
						return tempValue;
					// An excluded entry keeps its slot with a 0 placeholder so positions stay
					// aligned; its index is logged for removal.
					if ((tempValue instanceof JNull) || (tempValue instanceof JString) || (tempValue instanceof JBoolean))
					{
						exceptArray[exceptCnt] = cnt;
						number = 0;
						exceptCnt++;
					} else
					{
						tempValue = tempValue.toNumberValue();
						number = ((JNumber) tempValue).number;
					}

					xArray[cnt] = number;
					cnt++;
				}
			}
		} else if (xValue instanceof Array)
		{
			Array array = (Array) xValue;
			xArraySize = array.getRowSize() * array.getColumnSize();
			xArray = new double[xArraySize];
			for (int r = 0; r < array.getRowSize(); r++) {
				for (int c = 0; c < array.getColumnSize(); c++) {
					Value tempValue = array.getValue(c, r);

					if (tempValue instanceof JError)
						return tempValue;
					if ((tempValue instanceof JNull) || (tempValue instanceof JString) || (tempValue instanceof JBoolean)) {
						exceptArray[exceptCnt] = cnt;
						number = 0;
						exceptCnt++;
					}
					else
					{
						tempValue = tempValue.toNumberValue();
						number = ((JNumber) tempValue).number;
					}

					xArray[cnt] = number;
					cnt++;
				}
			}

		}
		else
		{

			// For a single value, empty or boolean gives #VALUE!, an error is passed on, and
			// anything else becomes a one-element series.
			if((xValue instanceof JNull) || (xValue instanceof JBoolean))
				return ValueRegistry.getJError(JErrorType.VALUE);
			else if (xValue instanceof JError)
				return xValue;

			xValue = xValue.toNumberValue();
			xArray = new double[1];
			xArray[0] = ((JNumber) xValue).number;

		}

		if (yValue instanceof RangeReference)
		{
			Array array = ((RangeReference) yValue).getArray(true);
			yArraySize = array.getRowSize() * array.getColumnSize();
			yArray = new double[yArraySize];
			cnt = 0;
			for (int r = 0; r < array.getRowSize(); r++)
			{
				for (int c = 0; c < array.getColumnSize(); c++)
				{
					Value tempValue = array.getValue(c, r);

					if (tempValue instanceof JError)
						return tempValue;

					if ((tempValue instanceof JNull) || (tempValue instanceof JString) || (tempValue instanceof JBoolean))
					{
						// A position already logged from the x series is not added again, so each
						// excluded index appears once; `add` is reset to true after every
						// decision.
						if (exceptCnt != 0) {
							for (int k = 0; k < exceptCnt; k++) {
								if (exceptArray[k] == cnt)
									add = false;
							}
						} else
							add = true;
						if (add) {
							exceptArray[exceptCnt] = cnt;
							exceptCnt++;
						} else add = true;
						number = 0;
					} else
					{
						tempValue = tempValue.toNumberValue();
						number = ((JNumber) tempValue).number;
					}

					yArray[cnt] = number;
					cnt++;
				}
			}
		} else if (yValue instanceof Array) {
			Array array = (Array) yValue;
			yArraySize = array.getRowSize() * array.getColumnSize();
			yArray = new double[yArraySize];
			cnt = 0;
			for (int r = 0; r < array.getRowSize(); r++)
			{
				for (int c = 0; c < array.getColumnSize(); c++)
				{
					Value tempValue = array.getValue(c, r);

					if (tempValue instanceof JError)
						return tempValue;

					if ((tempValue instanceof JNull) || (tempValue instanceof JString) || (tempValue instanceof JBoolean))
					{
						if (exceptCnt != 0) {
							for (int k = 0; k < exceptCnt; k++) {
								if (exceptArray[k] == cnt)
									add = false;
							}
						} else
							add = true;
						if (add) {
							exceptArray[exceptCnt] = cnt;
							exceptCnt++;
						} else add = true;
						number = 0;
					} else
					{
						tempValue = tempValue.toNumberValue();
						number = ((JNumber) tempValue).number;
					}

					yArray[cnt] = number;
					cnt++;
				}
			}

		} else
		{
			if((yValue instanceof JNull) || (yValue instanceof JBoolean))
				return ValueRegistry.getJError(JErrorType.VALUE);
			else if (yValue instanceof JError)
				return yValue;

			yValue = yValue.toNumberValue();
			yArray = new double[1];
			yArray[0] = ((JNumber) yValue).number;
		}

		// The sizes start at 1, so a single value counts as one element; any count mismatch gives
		// #N/A.
		if (xArraySize != yArraySize)
			return ValueRegistry.getJError(JErrorType.NA);

		return Pearson(xArray, yArray, exceptArray, exceptCnt);
	}

}
