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
import garnoria.ValueRegistry;

/**
 * MMULT: multiplies two numeric matrices. Outside an array formula only the top-left cell of the
 * product is returned.
 */
public class FMmult extends JFunction implements Function {

	public Value Mmult(Array m1, Array m2) {

		/* how many columns in the first matrix? */
		int columnsOne = m1.getColumnSize();

		/* how many columns in the second matrix? */
		int columnsTwo = m2.getColumnSize();

		/* how many rows in the first matrix? */
		int rowsOne = m1.getRowSize();

		/* how many rows in the second matrix? */
		int rowsTwo = m2.getRowSize();

		/* if the number of columns in the first matrix and the number of rows in the second matrix */
		/* is different report an error */
		if (columnsOne != rowsTwo) {
			// The column count of the first matrix must equal the row count of the second. For
			// example, 2x3 times 3x4 gives a 2x4 result.
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		/* arrays holding the double values, indexed [column][row] */
		double[][] m1double = new double[columnsOne][rowsOne];
		// Both buffers are indexed [column][row], the same order getDoubleArray uses with
		// getValue(column, row).
		double[][] m2double = new double[columnsTwo][rowsTwo];

		/* convert the array values to double */
		Value cellResult = getDoubleArray(m1double, m1);
		// The first matrix is converted before the second, so an error in the first matrix is the
		// one reported.
		if (cellResult instanceof JError) {
			return cellResult;
		}

		cellResult = getDoubleArray(m2double, m2);
		if (cellResult instanceof JError) {
			return cellResult;
		}

		/* the result is an array */
		Array rtnArray = new Array();

		/* for each row of the first matrix */
		for (int i = 0; i < rowsOne; i++) {
			/* create a new array row */
			ArrayRow currentRow = new ArrayRow();
			/* for each column of the second matrix */
			for (int j = 0; j < columnsTwo; j++) {
				double sum = 0.0;
				for (int k = 0; k < columnsOne; k++) {
					// m1double[k][i] is row i, column k of the first matrix, and m2double[j][k] is
					// row k, column j of the second. For example, [1 2] times the column [3;4]
					// gives 1*3 + 2*4 = 11.
					sum += m1double[k][i] * m2double[j][k];
				}
				Value cell = new JNumber(sum);
				currentRow.addValue(cell);
			}
			rtnArray.addArrayRow(currentRow);
		}
		return rtnArray;
	}

	/**
	 * Fills doubleArray, which must be at least [columns][rows] of inputArray, scanning row by
	 * row. Returns JNull on success, the first error cell found, or error 7 for a non-numeric
	 * cell.
	 */
	Value getDoubleArray(double[][] doubleArray, Array inputArray) {

		/* get row and column size */
		int rowSize = inputArray.getRowSize();
		int columnSize = inputArray.getColumnSize();

		for (int row = 0; row < rowSize; row++) {
			for (int column = 0; column < columnSize; column++) {
				Value Ma = inputArray.getValue(column, row);
				/* if is an error return it */
				if (Ma instanceof JError) {
					return Ma;
				}
				/* if is not a number it is impossible convert it to nr */
				if (!(Ma instanceof JNumber)) {
					return ValueRegistry.getJError(JErrorType.VALUE);
				}
				doubleArray[column][row] = Ma.toNumber();
			}
		}
		return ValueRegistry.getJNull();
	}

	/**
	 * Each argument must be an area of values. The first argument is fully checked before the
	 * second is examined, so its problems take precedence.
	 */
	Value calcMmult(Value Ma, Value Mb) {

		/* JBoolean or JNull cannot be converted to a Double Array */
		if ((Ma instanceof JBoolean) || (Ma instanceof JNull)) {
			return new JError(JErrorType.VALUE);
		}
		/* if is an error return it */
		if (Ma instanceof JError) {
			return Ma;
		}
		/* if is a string it is impossible convert it to nr */
		if (Ma instanceof JString) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		/* an array type that contain values */
		if (!(Ma instanceof Areable)) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		/* transform to array object */
		Array m1 = FCup.getArray(Ma);

		/* JBoolean or JNull cannot be converted to a Double Array */
		if ((Mb instanceof JBoolean) || (Mb instanceof JNull)) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		/* if is an error return it */
		if (Mb instanceof JError) {
			return Mb;
		}
		/* if is a string it is impossible convert it to nr */
		if (Mb instanceof JString) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		/* an array type that contain values */
		if (!(Mb instanceof Areable)) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		/* transform to array object */
		Array m2 = FCup.getArray(Mb);

		return Mmult(m1, m2);
	}

	public Value call(Arguments arguments, CellPosition pos, boolean locale, References refs) throws Exception {

		/* the MMULT function must have two arguments */
		arguments.sizeCheck(2, 2);

		/* calculate every specified argument */
		arguments.calcAll(pos, locale, refs);

		/* get the first and second matrix */
		Value Ma = arguments.getValue(0);
		Value Mb = arguments.getValue(1);

		Value cellResult = calcMmult(Ma, Mb);

		/* if one of the values is an error */
		if (cellResult instanceof JError) {
			return cellResult;
		}

		// calcMmult yields either a JError or the Array built by Mmult, so once errors are
		// returned the cast holds.
		Array m = (Array) cellResult;

		/* if this function is not called as an array formula, return the array extracting */
		/* its first value */
		if (!Expression.isArrayFormula(pos)) {
			// Not an array formula, so only the first cell of the product becomes the cell value.
			ArrayRow row = m.getArrayRow(0);
			return row.getValue(0);
		} else {
			return m;
		}
	}
}
