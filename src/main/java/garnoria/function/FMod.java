package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * MOD: the remainder always takes the sign of the divisor.
 */
public class FMod extends JFunction implements Function {

	public Value Mod(double divid, double divis) {
		double res;
		/* quotient and remainder of integer division */
		double quot = (int) (divid / divis);
		double remainder;

		/* both divid and divis are > 0 or < 0 */
		if (divid > 0 && divis > 0 || divid < 0 && divis < 0) {
			// Java % keeps the sign of the dividend, which here matches the divisor, so no
			// adjustment is needed. For example, -7 % -3 = -1.
			remainder = divid % divis;

			/* the divid is > 0 and divis < 0 */
		} else if (divid > 0 && divis < 0) {
			// For example, 7 and -3 give 7 % 3 = 1, then 1 + (-3) = -2.
			remainder = Math.abs(divid) % Math.abs(divis);
			if (remainder != 0) {
				remainder += divis;
			}

			/* the divid is <= 0 and divis > 0, or divid is 0 */
		} else {
			// This branch also covers a zero dividend, whose remainder stays 0. For example, -7
			// and 3 give 7 % 3 = 1, then 3 - 1 = 2.
			remainder = Math.abs(divid) % Math.abs(divis);
			if (remainder != 0) {
				remainder = divis - remainder;
			}
		}

		res = remainder;
		return new JNumber(res);
	}

	Value calcMod(Value dividend, Value divisor) {

		/* the divisor is a text, return an error */
		if (divisor instanceof JString) {
			// A text divisor is rejected before conversion, with the same error as a zero divisor.
			return ValueRegistry.getJError(JErrorType.DIV0);
		}

		/* signed double values */
		double divid;
		double divis;

		try {
			/* convert the values to double */
			divid = Value.checkValue(dividend);
			divis = Value.checkValue(divisor);

		} catch (NumConversionException e) {
			/* if it's not possible return the value provided by the exeption */
			return e.getValue();
		}

		/* the divisor is zero, return an error */
		if (divis == 0.0) {
			return ValueRegistry.getJError(JErrorType.DIV0);
		}

		/* quotient of integer division */
		double quot = divid / divis;

		/* exception for too high numbers */
		if ((int) quot > 134217727) {
			// Quotients whose truncated value exceeds 134217727 are refused. A cast of a larger
			// double saturates at Integer.MAX_VALUE and so still trips this check.
			return ValueRegistry.getJError(JErrorType.NUM);
		}

		return Mod(divid, divis);
	}

	Value calcModArrayFormula(Value dividend, Value divisor) {

		Array earray = new Array();

		/* transform to array objects */
		Array dividendArray = FCup.getArray(dividend);
		Array divisorArray = FCup.getArray(divisor);

		// Only the overlapping part of the two arrays is computed.
		int rowSize = FCup.getSmallerRowSize(dividendArray, divisorArray);
		int columnSize = FCup.getSmallerColumnSize(dividendArray, divisorArray);

		/* if only one cell in one of the two array */
		if (rowSize == 1 && columnSize == 1) {
			// A single overlapping cell is computed from the original values, not from the array
			// forms.
			return calcMod(dividend, divisor);
		}

		for (int row = 0; row < rowSize; row++) {
			/* create a new array row */
			ArrayRow aRow = new ArrayRow();
			for (int column = 0; column < columnSize; column++) {
				/* calculate the function */
				Value cellResult = calcMod(FCup.getValueAnyway(dividendArray, column, row),
						FCup.getValueAnyway(divisorArray, column, row));
				aRow.addValue(cellResult);
			}
			earray.addArrayRow(aRow);
		}
		return earray;
	}

	public Value call(Arguments arguments, CellPosition pos, boolean locale, References refs) throws Exception {

		/* the mod function must have two arguments */
		arguments.sizeCheck(2, 2);

		/* calculate every specified argument */
		arguments.calcAll(pos, locale, refs);

		/* get the dividend and the divisor */
		Value dividend = arguments.getValue(0);
		Value divisor = arguments.getValue(1);

		if (!Expression.isArrayFormula(pos)) {
			/* it's not an array formula */
			return calcMod(dividend, divisor);
		} else {
			/* it's an array formula */
			try {
				// Conversion failures raise NumConversionException, which carries the value to
				// return.
				dividend = Value.checkArrayFormula(dividend);
				divisor = Value.checkArrayFormula(divisor);

				return calcModArrayFormula(dividend, divisor);

			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}
}
