/*
 * Computes the determinant of a square numeric range by cofactor expansion down the first column.
 * call evaluates its single argument and rejects booleans, empty values, text and non-square
 * ranges with a VALUE error. It passes other non-range values and conversion errors straight
 * through. Otherwise it converts the range into a double matrix with FCup.arrayToDoubleArray and
 * hands it to Mdeterm, where calcDeterm recurses through setSmallArray minors down to the 2x2
 * closed form.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.References;
import garnoria.Value;

public class FMdeterm extends JFunction implements Function {
	public Value Mdeterm(double[][] array, int size) {
		double result = 0;
		if (size == 1)
			return new JNumber(array[0][0]);
		result = calcDeterm(array, size);
		return new JNumber(result);
	}

	/**
	 * Closed form ad - bc; for [[1,2],[3,4]] it gives 1*4 - 2*3 = -2.
	 */
	static double basicDeterm(double a, double b, double c, double d) {
		return a * d - b * c;
	}

	static double calcDeterm(double[][] array, int size) {
		double result = 0;
		if (size == 2)
			return basicDeterm(array[0][0], array[0][1], array[1][0],
					array[1][1]);
		for (int i = 0; i < size; i++) {
			double[][] arraySmall = setSmallArray(array, i, size);
			// The sign alternates with the row index because the expansion always runs along
			// column 0: a 3x3 gives +a00*M0 - a10*M1 + a20*M2.
			result += Math.pow(-1., i) * array[i][0]
					* calcDeterm(arraySmall, size - 1);
		}
		return result;
	}

	/*
	 * set a smaller array without the x th row and the 0 th column
	 */
	static double[][] setSmallArray(double[][] array, int x, int size) {
		double[][] smallArray = new double[size - 1][size - 1];
		// k is the destination row, so rows after the removed one move up by one: for x = 1 in a
		// 3x3, source rows 0 and 2 land in rows 0 and 1.
		int k = 0;
		for (int i = 0; i < size; i++) {
			if (i != x) {
				for (int j = 0; j < size - 1; j++) {
					smallArray[k][j] = array[i][j + 1];
				}
				k++;
			}
		}
		return smallArray;
	}

	public Value call(Arguments arguments, CellPosition nowCell, boolean abort,
			References references) throws Exception {
		arguments.sizeCheck(1, 1);
		arguments.calcAll(nowCell, abort, references);

		double[][] doubleArray;

		Value value = arguments.getValue(0);

		if (value instanceof JBoolean || value instanceof JNull) {
			return new JError(JErrorType.VALUE);
		} else if (value instanceof JError) {
			return value;
		} else if (value instanceof JString) {
			return new JError(JErrorType.VALUE);
		}
		if (!(value instanceof Areable)) {
			return value;
		}

		Array array = FCup.getArray(value);
		int x = array.getRowSize();
		int y = array.getColumnSize();
		doubleArray = new double[x][y];
		if (x != y)
			return new JError(JErrorType.VALUE);

		Value returnValue = FCup.arrayToDoubleArray(value, doubleArray);
		if (returnValue instanceof JError)
			return returnValue;
		returnValue = returnValue.toNumberValue();
		// The number returned by arrayToDoubleArray becomes the matrix order that Mdeterm and
		// calcDeterm recurse on.
		int size = (int) ((JNumber) returnValue).number;

		return Mdeterm(doubleArray, size);
	}
}
