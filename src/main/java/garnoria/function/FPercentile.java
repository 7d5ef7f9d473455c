/*
 * Evaluates the spreadsheet PERCENTILE function by linear interpolation between sorted values.
 * `call` handles the case where both arguments are empty and, inside array formulas, sends the k
 * argument to `calcPercentileArrayFormula`, which runs `calcPercentile` once per k element and
 * returns a grid of the same shape. `calcPercentile` converts k and collects the numbers from a
 * range or array. It handles the single-value and out-of-range cases, and then `Percentile` sorts
 * the numbers and interpolates.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.CellReference;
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

public class FPercentile extends JFunction implements Function {

//	PERCENTILE(array, k)

	public Value Percentile(double[] realArray, double[] tempArray, double k) {
		double xRight = 0, xLeft = 0, yRight = 0, yLeft = 0;
		double mid = 0;
		int position = 0;
		double key = 0;

		// Both arrays are sorted in place; the interpolation reads only `realArray`.
		select_sort(realArray);
		select_sort(tempArray);

		// With no numbers there is nothing to interpolate, so the result is #NUM!.
		if (realArray.length == 0)
			return ValueRegistry.getJError(JErrorType.NUM);

		// k = 1 returns the largest value directly, because interpolating there would read past
		// the end of the array.
		if (k == 1)
			return new JNumber(realArray[realArray.length - 1]);

		// term is the step of 0..1 between neighbouring entries. With 5 values term is 0.25, and
		// k = 0.6 gives position (int)(0.6 / 0.25) = 2.
		double term = 1.0 / (realArray.length - 1);

		if (k == 0)
			position = 0;
		else position = (int) (k / term);

		// With [10,20,30,40,50] and k = 0.6, the position is 2, so the ends are 30 and 40 at 0.5
		// and 0.75. The result is 30 + 0.1 * 10 / 0.25 = 34.
		xRight = realArray[position + 1];
		xLeft = realArray[position];
		yRight = (float) (position + 1) * term;
		yLeft = (float) position * term;
		key = k;
		mid = xLeft + (key - yLeft) * (xRight - xLeft) / (yRight - yLeft);

		return new JNumber(mid);
	}

	/**
	 * Sorts the array in ascending order in place with selection sort, which does one swap per
	 * outer pass.
	 */
	public static void select_sort(double[] array) {
		for (int i = 0; i < array.length - 1; i++) {
			int min_index = i;  // 최소값을 첫번째 인덱스로 설정
			for (int j = i + 1; j < array.length; j++) {  // 첫번째 뒤에부터 끝까지
				// 최소값을 저장하는 인덱스의 값이 array[j]보다 크면
				if (array[min_index] > array[j])
					min_index = j;  // min_index를 j로 교환
			}
			// swap
			double temp_value = array[i];
			array[i] = array[min_index];
			array[min_index] = temp_value;
		}
	}


	/**
	 * Returns the k-th percentile of the numbers in `arrayValue`, or an error value. `i` counts
	 * the numbers kept, and `tempArray` is sized for every cell, so only its first `i` entries are
	 * used.
	 */
	Value calcPercentile(Value arrayValue, Value kValue) {

		Value tempValue = null;

		double[] tempArray = new double[0];
		double[] realArray = new double[0];
		int i = 0;


		double k = 0;
		try
		{
			// k is converted first, so a non-numeric k returns its conversion error before the
			// data is read.
			k = Value.checkValue(kValue);
		} catch (NumConversionException e)
		{
			return e.getValue();
		}


		if (arrayValue instanceof RangeReference) {
			Array array = ((RangeReference) arrayValue).getArray(true);
			tempArray = new double[array.getRowSize() * array.getColumnSize()];
			for (int r = 0; r < array.getRowSize(); r++) {
				for (int c = 0; c < array.getColumnSize(); c++) {
					tempValue = array.getValue(c, r);

					if (tempValue instanceof JError)
						return tempValue;
					// Strings, booleans and empty cells in a range are skipped, and a cell error
					// ends the call with that error.
					if (!(tempValue instanceof JString) && !(tempValue instanceof JBoolean) && !(tempValue instanceof JNull)) {
						tempArray[i] = ((JNumber) array.getValue(c, r)).number;
						i++;
					}
				}
			}
		}

		// When k is a range, its bottom-right cell is read and an error there is returned; the k
		// used below is the number converted at the start.
		if (kValue instanceof RangeReference)
		{
			Array array = ((RangeReference) kValue).getArray();

			int c = 0;
			int r = 0;

			c = array.getRowSize() - 1;
			r = array.getColumnSize() - 1;

			tempValue = array.getValue(r, c);

			if (tempValue instanceof JError)
				return tempValue;
			kValue = ((JNumber) array.getValue(r, c)).toNumberValue();


		}
		if (arrayValue instanceof Array)
		{
			Array array = (Array) arrayValue;
			tempArray = new double[array.getRowSize() * array.getColumnSize()];
			for (int r = 0; r < array.getRowSize(); r++)
			{
				for (int c = 0; c < array.getColumnSize(); c++)
				{
					tempValue = array.getValue(c, r);

					if (tempValue instanceof JError)
						return tempValue;
					// For an array, only strings and booleans are skipped.
					if (!(tempValue instanceof JString) && !(tempValue instanceof JBoolean))
					{
						tempArray[i] = ((JNumber) array.getValue(c, r)).number;
						i++;
					}
				}
			}

		}



		realArray = new double[i];

		for (int a = 0; a < i; a++)
			realArray[a] = tempArray[a];

		// Exactly one number is returned as it is, before k is range-checked.
		if (i == 1)
			return new JNumber(tempArray[0]);



        if (arrayValue instanceof JError)
            return arrayValue;

        // k must lie within 0..1 inclusive; otherwise the result is #NUM!.
        if(k > 1 || k < 0)
            return ValueRegistry.getJError(JErrorType.NUM);



        if (arrayValue instanceof JNumber)
            return new JNumber(((JNumber) arrayValue).number);

		return Percentile(realArray, tempArray, k);
	}


	 /**
	  * A 1x1 k gives a single result; otherwise each k element gets its own percentile in a grid
	  * of the same shape.
	  */
	 Value calcPercentileArrayFormula(Value arrayValue, Value value) {

		Array rtnArray = new Array();

		Array array = FCup.getArray(value);
		int row = array.getRowSize();
		int column = array.getColumnSize();


		if (row == 1 && column == 1)
			return calcPercentile(arrayValue, value);

		for (int i = 0; i < row; i++) {
			ArrayRow arrayRow = new ArrayRow();
			for (int j = 0; j < column; j++) {
				Value tmp = calcPercentile(arrayValue, array.getValue(j, i));
				arrayRow.addValue(tmp);
			}
			rtnArray.addArrayRow(arrayRow);
		}

		return rtnArray;

	}


	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
			throws Exception {

		arguments.sizeCheck(2, 2);


		arguments.calcAll(cellPosition, byReal, references);

		Value arrayValue = arguments.getValue(0);
		Value kValue = arguments.getValue(1);


		// When both arguments are empty, the result is 0 unless the first argument is written as a
		// cell reference, in which case it is #NUM!.
		if (arrayValue instanceof JNull && kValue instanceof JNull)
		{
			if (!(arguments.getArgument(0).getExpression().value instanceof CellReference))
				return new JNumber(0);

			return ValueRegistry.getJError(JErrorType.NUM);

		}

		if (!Expression.isArrayFormula(cellPosition))
			return calcPercentile(arrayValue, kValue);

		try
		{
			// A k that fails the array-formula check returns its conversion error instead of a
			// grid.
			kValue = Value.checkArrayFormula(kValue);
			return calcPercentileArrayFormula(arrayValue, kValue);
		} catch (NumConversionException e)
		{
			return e.getValue();
		}

	}


}
