package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.Message;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FNegbinomdist extends JFunction implements Function {	
	
	/**
	 * Both counts are truncated toward zero before use. For example, f = 2 and s = 3 give up_value
	 * = 4, factor_xy = 2 and factor_xz = 2. The result is up_value * prob^s * (1-prob)^f, with
	 * up_value recomputed from the factorials.
	 */
	public Value Negbinomdist(double number_f, double number_s, double prob) {
		
		double lower_value = 0, up_value = 0, faktor_x = 0, faktor_xx = 0, 
		factor_xy = 0, factor_xz = 0, factor_xww = 0, factor_xwv = 0;

		number_f = (long) number_f;
		number_s = (long) number_s;

		faktor_x = Math.pow(prob, number_s);

		faktor_xx = Math.pow((1 - prob), number_f);

		up_value = number_f + number_s - 1;

		factor_xy = number_s - 1;

		factor_xz = up_value - factor_xy;

		factor_xww = FCup.factorial(up_value, factor_xz);
		// An overflowing or undefined factorial term gives 0, not an error.
		if (Double.isInfinite(factor_xww) || Double.isNaN(factor_xww)) {
			return new JNumber(0);
		}

		factor_xwv = FCup.factorial(factor_xy);
		if (Double.isInfinite(factor_xwv) || Double.isNaN(factor_xwv)) {
			return new JNumber(0);
		}

		up_value = factor_xww / factor_xwv;
		if (Double.isInfinite(up_value) || Double.isNaN(up_value)) {
			return new JNumber(0);
		}

		lower_value = (up_value * faktor_x * faktor_xx);
		// A product that comes out exactly 0 gives error 5 instead of a zero probability.
		if (lower_value == 0.0) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}

		return new JNumber((up_value * faktor_x * faktor_xx));
	}

	Value calcNegbinomdist(Value valueNumberF, Value valueNumberS, Value valueProb) {
		double number_f, number_s, prob;

		/* if all of the values are empty */
		if (valueNumberF instanceof JNull && valueNumberS instanceof JNull && valueProb instanceof JNull) {

			return ValueRegistry.getJError(JErrorType.NUM);
		}

		/* if any of the value fail to convert to double. */
		try {
			number_f = Value.checkValue(valueNumberF);
			number_s = Value.checkValue(valueNumberS);
			prob = Value.checkValue(valueProb);

		} catch (NumConversionException e) {
			/* return exception if failed */
			return e.getValue();
		}

		/* check that number_f is not negative, number_s is positive and the "prob" (probability) of every try is between 0 and 1 */
		if (number_f < 0 || number_s <= 0) {

			return ValueRegistry.getJError(JErrorType.NUM);

		} else if (prob <= 0 || prob >= 1) {

			return ValueRegistry.getJError(JErrorType.NUM);
		}

		return Negbinomdist(number_f, number_s, prob);
	}

	Value calcNegbinomdistArrayFormula(Value valueNumberF, Value valueNumberS, Value valueProb) {

		Array earray = new Array();
		Array numArray1 = FCup.getArray(valueNumberF);
		Array numArray2 = FCup.getArray(valueNumberS);
		Array numArray3 = FCup.getArray(valueProb);

		/* row and coloumn size for the 3 arrays */
		int rowSize = FCup.getSmallerRowSize(numArray1, numArray2, numArray3);

		int colSize = FCup.getSmallerColumnSize(numArray1, numArray2, numArray3);

		/* if only one cell in one of the three arrays */
		if (rowSize == 1 && colSize == 1) {
			// A single shared cell is computed from the original values.
			return calcNegbinomdist(valueNumberF, valueNumberS, valueProb);
		}

		for (int row = 0; row < rowSize; row++) {
			/* create a new array row */
			ArrayRow aRow = new ArrayRow();
			for (int col = 0; col < colSize; col++) {
				/* calculate the function */
				Value cellResult = calcNegbinomdist(FCup.getValueAnyway(numArray1, col, row),
						FCup.getValueAnyway(numArray2, col, row), FCup.getValueAnyway(numArray3, col, row));
				aRow.addValue(cellResult);
			}
			earray.addArrayRow(aRow);
		}
		return earray;
	}

	public Value call(Arguments arguments, CellPosition pos, boolean locale, References refs) throws Exception {

		/* the NEGBINOMDIST function must have exactly three arguments */
		if (arguments.getSize() == 0) {
			/* if there aren't arguments return a syntax error */
			Message.show(27);
			// With no arguments, message 27 is shown and the call aborts by exception.
			throw new Exception();
		}
		arguments.sizeCheck(3, 3);

		/* calculate every specified argument */
		arguments.calcAll(pos, locale, refs);

		/* get the first number / number_f */
		Value valueNumberF = arguments.getValue(0);

		/* get the second number / number_s */
		Value valueNumberS = arguments.getValue(1);

		/* get the probability of a success / prob */
		Value valueProb = arguments.getValue(2);

		if (!Expression.isArrayFormula(pos)) {
			/* it's not an array formula */
			return calcNegbinomdist(valueNumberF, valueNumberS, valueProb);

		} else {
			/* it's an array formula */
			try {
				valueNumberF = Value.checkArrayFormula(valueNumberF);
				valueNumberS = Value.checkArrayFormula(valueNumberS);
				valueProb = Value.checkArrayFormula(valueProb);

				return calcNegbinomdistArrayFormula(valueNumberF, valueNumberS, valueProb);

			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}
}
