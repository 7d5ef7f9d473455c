/*
 * Computes the greatest common divisor of up to 29 arguments by Euclid's algorithm. call reduces
 * each argument to one number in gcdValue: arrays and multi-cell ranges are first folded to the
 * gcd of their cells, single numbers and one-cell ranges are copied, and empty arguments leave 0.
 * Gcd then folds gcdValue into the final result; a 0 slot leaves the running gcd unchanged,
 * because gcd(x, 0) is x.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FGcd extends JFunction implements Function {

	/**
	 * Folds the first size entries left to right, storing the running result back in gcdValue[0];
	 * values are truncated to int. Example 12, 18, 8: k=0 gives gcd(12,12)=12, then gcd(12,18)=6,
	 * then gcd(6,8)=2.
	 */
	public Value Gcd(double[] gcdValue, int size) {
		double gcd = 0;
		for (int k = 0; k < size; k++) {
			gcd = gcd((int) gcdValue[0], (int) gcdValue[k]);
			gcdValue[0] = gcd;
		}
		return new JNumber(gcd);
	}

	/**
	 * The order of the arguments does not matter: if min exceeds max, the first step swaps them,
	 * since max % min is then max.
	 */
	int gcd(int min, int max) {
		while (min != 0) {
			int temp = max % min;
			max = min;
			min = temp;
		}
		return max;
	}

	@Override
	public Value call(Arguments argumentList, CellPosition cellPos, boolean byReal, References refs) throws Exception {
		// 1 to 29 arguments
		Value val, lastVal;
		int cnt = 0;

		int size = argumentList.getSize();
		double[] gcdValue = new double[size];
		double[] tempValue;

		// No arguments at all gives NA before sizeCheck is reached.
		if (argumentList.getSize() == 0) {
			return ValueRegistry.getJError(JErrorType.NA);
		}

		argumentList.sizeCheck(1, 29);
		argumentList.calcAll(cellPos, byReal, refs);

		for (int i = 0; i < size; i++) {
			val = argumentList.getValue(i);
			if (val instanceof JBoolean) {
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
			if (val instanceof JNull) {
				cnt++;
				if (size == 1) {
					if (argumentList.getArgument(i).getExpression().value instanceof CellReference) {
						return ValueRegistry.getJError(JErrorType.VALUE);
					}
				}
			}
			if (val instanceof JNull && size == 1) {
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
			if (val instanceof Array) {
				int count = 1;
				Array arrayTempMin = (Array) val;

				int cellSizeRet = arrayTempMin.getColumnSize() * arrayTempMin.getRowSize();

				tempValue = new double[cellSizeRet];

				val = arrayTempMin.getValue(0, 0).toNumberValue();
				tempValue[0] = (int) ((JNumber) val).number;
				for (int r = 0; r < arrayTempMin.getRowSize(); r++) {
					// the first cell has already been read
					for (int c = (r == 0 ? 1 : 0); c < arrayTempMin.getColumnSize(); c++) {
						val = arrayTempMin.getValue(c, r).toNumberValue();
						tempValue[count] = ((JNumber) val).number;
						count++;
					}
				}
				// Starts at 1 since tempValue[0] already holds the first cell; a 1x1 array keeps
				// its single value.
				for (int idx = 1; idx < cellSizeRet; idx++) {
					gcdValue[i] = gcd((int) tempValue[0], (int) tempValue[idx]);
					tempValue[0] = gcdValue[i];
				}
				gcdValue[i] = tempValue[0];
			} else if (val instanceof RangeReference) {
				RangeReference range = (RangeReference) val;
				if (range.isOneCell()) {
					val = range.getStartCellRefValue();
					if (val instanceof JNull) {
						return ValueRegistry.getJError(JErrorType.VALUE);
					}
					if (val instanceof JNumber) {
						gcdValue[i] = ((JNumber) val).number;
					}
				}

				else {

					int count = 1;

					Array arrayTempMin = ((RangeReference) val).getArray();

					int lengthRet = arrayTempMin.getColumnSize() * arrayTempMin.getRowSize();
					tempValue = new double[lengthRet];

					val = arrayTempMin.getValue(0, 0);
					// A cell of value type 3 anywhere in the range gives a VALUE error.
					if (val.valueType == 3) {
						return ValueRegistry.getJError(JErrorType.VALUE);
					}

					val = val.toNumberValue();
					tempValue[0] = ((JNumber) val).number;

					for (int r = 0; r < arrayTempMin.getRowSize(); r++) {
						// the first cell has already been read
						for (int c = (r == 0 ? 1 : 0); c < arrayTempMin.getColumnSize(); c++) {
							lastVal = arrayTempMin.getValue(c, r);
							if (lastVal.valueType == 3) {
								return ValueRegistry.getJError(JErrorType.VALUE);
							}
							val = lastVal.toNumberValue();
							tempValue[count] = ((JNumber) val).number;
							count++;
						}
					}
					for (int idx = 0; idx < lengthRet; idx++) {
						gcdValue[i] = gcd((int) tempValue[0], (int) tempValue[idx]);
						tempValue[0] = gcdValue[i];
					}
					gcdValue[i] = tempValue[0];
				}
			} else {
				if (val instanceof JNumber) {
					val = val.toNumberValue();
					if (((JNumber) val).number < 0) {
						return ValueRegistry.getJError(JErrorType.NUM);
					}
					gcdValue[i] = ((JNumber) val).number;
				}
			}
			// val may by now hold a value read from inside the argument, such as a one-cell
			// range's start value, so this check covers that value and not only the argument
			// itself.
			if (val instanceof JError) {
				return val;
			}
		}
		// Only empty arguments gives NA.
		if (cnt == size) {
			return ValueRegistry.getJError(JErrorType.NA);
		}
		return Gcd(gcdValue, size);
	}
}
