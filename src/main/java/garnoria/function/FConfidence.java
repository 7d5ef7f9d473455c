/*
 * Computes a confidence half-width from a significance level alpha, a standard deviation and a
 * sample size. call evaluates exactly three arguments. For an ordinary cell, calcConfidence
 * converts and range-checks them and Confidence does the arithmetic. Inside an array formula, each
 * argument first goes through Value.checkArrayFormula, and calcConfidenceArrayFormula runs the
 * same scalar calculation element by element.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FConfidence extends JFunction implements Function {

    /**
     * Takes the magnitude of FNormsinv.Normsinv at alpha/2, so its sign does not matter, and
     * multiplies it by dev over the square root of size. Example: dev 2 and size 16 give |z| *
     * 0.5; size is not rounded to an integer.
     */
    public Value Confidence(double alpha, double dev, double size) {
	Value tmpValue = FNormsinv.Normsinv(alpha / 2.0);
	tmpValue = tmpValue.toNumberValue();
	double z = ((JNumber) tmpValue).number;
	z = Math.abs(z);
	double result = z * (dev / Math.sqrt(size));
	return new JNumber(result);
    }

    Value calcConfidence(Value alphaValue, Value devValue, Value sizeValue) {
	double alpha;
	double dev;
	double size;

	// The first argument that fails to convert stops the calculation, and its error is returned.
	try {
	    alpha = Value.checkValue(alphaValue);
	    dev = Value.checkValue(devValue);
	    size = Value.checkValue(sizeValue);
	} catch (NumConversionException e) {
	    return e.getValue();
	}

	// alpha must lie strictly between 0 and 1, dev must be positive and size must be at least 1,
	// else the result is #NUM!; alpha 1.0 and size 0.5 are both rejected.
	if (alpha <= 0.0 || alpha >= 1.0) {
	    return ValueRegistry.getJError(JErrorType.NUM);
	}
	if (dev <= 0.0) {
	    return ValueRegistry.getJError(JErrorType.NUM);
	}
	if (size < 1.0) {
	    return ValueRegistry.getJError(JErrorType.NUM);
	}
	return Confidence(alpha, dev, size);
    }

    Value calcConfidenceArrayFormula(Value value1, Value value2, Value value3) {
	Array rtnArray = new Array();
	Array array1 = FCup.getArray(value1);
	Array array2 = FCup.getArray(value2);
	Array array3 = FCup.getArray(value3);
	// The grid takes the row and column counts FCup reports for the three arrays; a 1x1 result is
	// computed from the original values rather than the wrapped arrays.
	int row = FCup.getSmallerRowSize(array1, array2, array3);
	int column = FCup.getSmallerColumnSize(array1, array2, array3);
	if (row == 1 && column == 1) {
	    return calcConfidence(value1, value2, value3);
	}
	for (int i = 0; i < row; i++) {
	    ArrayRow arrayRow = new ArrayRow();
	    for (int j = 0; j < column; j++) {
		// Each element is validated on its own, so one bad entry gives an error in its own cell
		// only.
		Value tmp = calcConfidence(FCup.getValueAnyway(array1, j, i), FCup.getValueAnyway(array2, j, i), FCup
			.getValueAnyway(array3, j, i));
		arrayRow.addValue(tmp);
	    }
	    rtnArray.addArrayRow(arrayRow);
	}
	return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
	    throws Exception {

	arguments.sizeCheck(3, 3);
	arguments.calcAll(cellPosition, byReal, references);

	Value alphaValue = arguments.getValue(0);
	Value devValue = arguments.getValue(1);
	Value sizeValue = arguments.getValue(2);
	if (!Expression.isArrayFormula(cellPosition)) {
	    return calcConfidence(alphaValue, devValue, sizeValue);
	} else {
	    // If any argument fails its array-formula check, that error is returned for the whole
	    // call.
	    try {
		alphaValue = Value.checkArrayFormula(alphaValue);
		devValue = Value.checkArrayFormula(devValue);
		sizeValue = Value.checkArrayFormula(sizeValue);
	    } catch (NumConversionException e) {
		return e.getValue();
	    }
	    return calcConfidenceArrayFormula(alphaValue, devValue, sizeValue);
	}
    }
}
