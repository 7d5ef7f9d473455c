/*
 * Builds a matrix inverse by row reduction: every swap, scaling and row combination applied to the
 * input is repeated on an identity matrix E, and E's entries are returned. call rejects booleans,
 * empty values, text and non-square ranges with VALUE, and returns the reciprocal for a single
 * non-range number. It converts ranges with FCup.arrayToDoubleArray and gives NUM when the
 * determinant from FMdeterm.calcDeterm is zero. The whole result Array is returned only in an
 * array-formula cell; elsewhere only its top-left value is returned.
 */
package garnoria.function;

import garnoria.Areable;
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
import garnoria.References;
import garnoria.Value;

public class FMinverse extends JFunction implements Function {
	public Value Minverse(double[][] doubleArray, int n) {
		if (n == 1)
			return new JNumber(1 / doubleArray[0][0]);
		double[][] E = new double[n][n]; // 単位行列;
		initE(E, n);

		// Column i is processed after its pivot swap: the diagonal row is scaled and every other
		// row is combined with row i.
		for (int i = 0; i < n; i++) {
			swapPivot(doubleArray, E, n, i);
			for (int j = 0; j < n; j++) {
				if (i == j) {
					makeOne(doubleArray, E, n, j, i);
				} else {
					makeZero(doubleArray, E, n, j, i);
				}
			}
		}
		Array rtnArray = new Array();

		for (int y = 0; y < n; y++) {
			ArrayRow arrayRow = new ArrayRow();
			for (int x = 0; x < n; x++) {
				// The outer loop walks y while E is read as E[x][y], so row y of the result is
				// taken from column y of E.
				arrayRow.addValue(new JNumber(E[x][y]));
			}
			rtnArray.addArrayRow(arrayRow);
		}
		return rtnArray;
	}

	/**
	 * If the diagonal entry in row y is zero, the first lower row with a non-zero entry in column
	 * y is swapped in, and the same rows of E are swapped too; if no such row exists, nothing
	 * changes.
	 */
	private void swapPivot(double[][] doubleArray, double[][] E, int n, int y) {
		if (doubleArray[y][y] != 0)
			return;
		for (int k = y + 1; k < n; k++) {
			if (doubleArray[k][y] != 0) {
				double[] t = doubleArray[y];
				doubleArray[y] = doubleArray[k];
				doubleArray[k] = t;
				t = E[y];
				E[y] = E[k];
				E[k] = t;
				return;
			}
		}
	}

	/**
	 * Scales row x of both matrices by 1/doubleArray[x][y]; a pivot of 4 multiplies every entry by
	 * 0.25, and a pivot already equal to 1 is left alone.
	 */
	void makeOne(double[][] doubleArray, double[][] E, int n, int x, int y) {
		double div;
		div = doubleArray[x][y];
		if (div == 1)
			return;
		div = 1 / div;
		for (int i = 0; i < n; i++) {
			doubleArray[x][i] *= div;
			E[x][i] *= div;
		}
	}

	/**
	 * Adds row y divided by -b/a to row x in both matrices, which zeroes column y of row x: with a
	 * = 3 and b = 2 the divisor is -2/3, row y is scaled by -1.5, and 3 - 1.5*2 = 0. Rows whose
	 * entry is already zero are skipped.
	 */
	void makeZero(double[][] doubleArray, double[][] E, int n, int x, int y) {
		double a;
		a = doubleArray[x][y];
		if (a == 0)
			return;
		double b = doubleArray[y][y];
		a = -b / a;
		for (int i = 0; i < n; i++) {
			doubleArray[x][i] = doubleArray[x][i] + doubleArray[y][i] / a;
			E[x][i] = E[x][i] + E[y][i] / a;
		}
	}

	void initE(double[][] E, int n) {
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				double d;
				if (i == j)
					d = 1;
				else
					d = 0;
				E[i][j] = d;
			}
		}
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
			value = value.toNumberValue();
			return new JNumber(1 / ((JNumber) value).number);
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
		int size = (int) ((JNumber) returnValue).number;

		// A 1x1 range uses its single entry as the determinant, because calcDeterm's base case is
		// 2x2; a zero determinant is reported as NUM before any inversion is attempted.
		double determ = size == 1 ? doubleArray[0][0] : FMdeterm.calcDeterm(doubleArray, size);
		if (determ == 0)
			return new JError(JErrorType.NUM);

		Value inverse = Minverse(doubleArray, size);
		if (!(inverse instanceof Array))
			return inverse;
		Array rtnArray = (Array) inverse;
		if (Expression.isArrayFormula(nowCell))
			return rtnArray;

		return rtnArray.getArrayRow(0).getValue(0);

	}
}
