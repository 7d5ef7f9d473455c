/*
 * Sums the probabilities whose paired x values fall in a closed range. call reads x values and
 * probabilities from arrays, range references or single numbers into two flat double arrays in
 * row-major order. It rejects bad types, negative probabilities and probability totals that are
 * not 1. Both inputs must have the same cell count before Prob adds up the matching entries. Only
 * the counts must match, not the shapes, so a 1x4 range pairs with a 4x1 range.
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

public class FProb extends JFunction implements Function {

	public Value Prob(double[] tempA, double[] tempB, double lower,
			double upper, int cellSize) {
		double sumProb = 0.0;
		int no1;
		double temp;
		// Reversed bounds are swapped, so lower 5 with upper 2 covers 2 through 5.
		if (lower > upper) {
			temp = lower;
			lower = upper;
			upper = temp;
		}
		temp = ((upper - lower) + 1.0);
		// Bounds are inclusive, so x values {1, 2, 3} with probabilities {0.2, 0.3, 0.5} and
		// bounds 2 to 3 give 0.8.
		for (no1 = 0; no1 < cellSize; no1++) {
			if (tempA[no1] >= lower && tempA[no1] <= upper)
				sumProb += tempB[no1];
		}
		return new JNumber(sumProb);
	}

	public Value call(Arguments arguments, CellPosition cellPosition,
			boolean parenthesesFlag, References reference) throws Exception {
		Value xValue;
		Value probValue;
		Value lowerValue;
		Value upperValue = new JNumber(0);
		Value numberValue = new JNumber(0);
		double lower;
		double upper;
		int cellSize = 0; // The number of cells that be specified
		int cellA = 0; // XValueのセル数
		int cellB = 0; // ProbValueのセル数
		int count; // Index into tempA / tempB
		double[] tempA = new double[1]; // Values of the 1st argument
		double[] tempB = new double[1]; // Values of the 2nd argument
		double tempNum = 0;
		arguments.sizeCheck(3, 4);
		arguments.calcAll(cellPosition, parenthesesFlag, reference);
		xValue = arguments.getValue(0);
		probValue = arguments.getValue(1);
		lowerValue = arguments.getValue(2);
		// Type checks run before error checks, so a string in lowerValue yields VALUE even when x
		// or prob holds an error.
		if (xValue instanceof JNull) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		if (probValue instanceof JNull) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		if (xValue instanceof JBoolean) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		if (probValue instanceof JBoolean) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		if (xValue instanceof JString) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		if (probValue instanceof JString) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		if (lowerValue instanceof JString) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		if (xValue instanceof JError) {
			return xValue;
		}
		if (probValue instanceof JError) {
			return probValue;
		}
		if (lowerValue instanceof JError) {
			return lowerValue;
		}
		// With three arguments upper equals lower, so only x values equal to lower are counted.
		if (arguments.getSize() == 3) {
			upperValue = new JNumber(lowerValue.toNumber());
		} else {
			upperValue = arguments.getValue(3);
			if (upperValue instanceof JString) {
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
			if (upperValue instanceof JError) {
				return upperValue;
			}
		}
		// Inspecting XValue
		if (xValue instanceof Array) {
			count = 0;
			Array array = (Array) xValue;
			cellSize = array.getColumnSize() * array.getRowSize();
			cellA = cellSize;
			tempA = new double[cellSize];
			for (int r = 0; r < array.getRowSize(); r++) {
				for (int c = 0; c < array.getColumnSize(); c++) {
					numberValue = array.getValue(c, r);
					// A blank, boolean or text cell inside an array makes the whole result NUM,
					// unlike the VALUE given for such scalar arguments.
					if ((numberValue instanceof JNull)
							|| (numberValue instanceof JBoolean)
							|| (numberValue instanceof JString)) {
						return ValueRegistry.getJError(JErrorType.NUM);
					} else {
						numberValue = numberValue.toNumberValue();
						if (numberValue instanceof JError) {
							return numberValue;
						} else {
							tempA[count] = ((JNumber) numberValue).number;
							count = count + 1;
						}
					}
				}
			}
		}
		// Inspecting ProbValue
		if (probValue instanceof Array) {
			count = 0;
			double sum = 0.0;
			Array array = (Array) probValue;
			cellSize = array.getColumnSize() * array.getRowSize();
			cellB = cellSize;
			tempB = new double[cellSize];
			for (int r = 0; r < array.getRowSize(); r++) {
				for (int c = 0; c < array.getColumnSize(); c++) {
					numberValue = array.getValue(c, r);
					if ((numberValue instanceof JNull)
							|| (numberValue instanceof JBoolean)
							|| (numberValue instanceof JString)) {
						return ValueRegistry.getJError(JErrorType.NUM);
					} else {
						numberValue = numberValue.toNumberValue();
						if (numberValue instanceof JError) {
							return numberValue;
						}
						if (((JNumber) numberValue).number < 0) {
							return ValueRegistry.getJError(JErrorType.NUM);
						}
						sum = sum + ((JNumber) numberValue).number;
						tempNum = tempNum + ((JNumber) numberValue).number;
						tempB[count] = ((JNumber) numberValue).number;
						count = count + 1;
					}
				}
			}
			// The total may differ from 1 by at most count ulps of 1.0; with three cells that is
			// about 6.7e-16, so cells summing to 0.9 give NUM.
			if (Math.abs(sum - 1.0) > count * Math.ulp(1.0)) {
				return ValueRegistry.getJError(JErrorType.NUM);
			}
		}
		// Inspacting RangeReference XValue
		if (xValue instanceof RangeReference) {
			count = 0;
			// The range's cells are read through getArray(true) and then checked like the array
			// branch.
			Array array = ((RangeReference) xValue).getArray(true);
			cellSize = array.getColumnSize() * array.getRowSize();
			cellA = cellSize;
			tempA = new double[cellSize];
			for (int r = 0; r < array.getRowSize(); r++) {
				for (int c = 0; c < array.getColumnSize(); c++) {
					numberValue = array.getValue(c, r);
					if ((numberValue instanceof JNull)
							|| (numberValue instanceof JBoolean)
							|| (numberValue instanceof JString)) {
						return ValueRegistry.getJError(JErrorType.NUM);
					} else {
						numberValue = numberValue.toNumberValue();
						if (numberValue instanceof JError) {
							return numberValue;
						} else {
							tempA[count] = ((JNumber) numberValue).number;
							count = count + 1;
						}
					}
				}
			}
		}
		// Inspacting RangeReference ProbValue
		if (probValue instanceof RangeReference) {
			double sum = 0.0;
			count = 0;
			Array array = ((RangeReference) probValue).getArray(true);
			cellSize = array.getColumnSize() * array.getRowSize();
			cellB = cellSize;
			tempB = new double[cellSize];
			for (int r = 0; r < array.getRowSize(); r++) {
				for (int c = 0; c < array.getColumnSize(); c++) {
					// Unlike the other branches, probability range cells are not tested for blank,
					// boolean or text before toNumberValue; a JError from the conversion is
					// returned.
					numberValue = array.getValue(c, r);
					numberValue = numberValue.toNumberValue();
					if (numberValue instanceof JError) {
						return numberValue;
					}
					if (((JNumber) numberValue).number < 0) {
						return ValueRegistry.getJError(JErrorType.NUM);
					}
					sum = sum + ((JNumber) numberValue).number;
					tempNum = tempNum + ((JNumber) numberValue).number;
					tempB[count] = ((JNumber) numberValue).number;
					count = count + 1;
				}
			}
			if (Math.abs(sum - 1.0) > count * Math.ulp(1.0)) {
				return ValueRegistry.getJError(JErrorType.NUM);
			}
		}
		// Inspecting JNumber values
		if (xValue instanceof JNumber) {
			// A single number fills slot 0 of the initial one-element array.
			tempA[0] = ((JNumber) xValue).number;
			cellA = 1;
			cellSize = 1;
		}
		if (probValue instanceof JNumber) {
			tempB[0] = ((JNumber) probValue).number;
			// A single probability must be exactly 1, otherwise NUM.
			if (tempB[0] == 1){
				cellB = 1;
				cellSize = 1;
			} else {
				return ValueRegistry.getJError(JErrorType.NUM);
			}
		}
		// Mismatched cell counts give NA, for example a scalar x against a two-cell probability
		// range; since cellSize was last set from one of these counts, it equals both here.
		if (cellA != cellB){
			return ValueRegistry.getJError(JErrorType.NA);
		}
		try {
			// Bounds are converted last, so their conversion errors appear only after every other
			// check passes.
			lower = Value.checkValue(lowerValue);
			upper = Value.checkValue(upperValue);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
		return Prob(tempA, tempB, lower, upper, cellSize);
	}
}
