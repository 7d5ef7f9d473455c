/*
 * Computes the interest part of one payment of a loan or annuity for the IPMT function. call
 * checks for four to six arguments, evaluates them and defaults fv and type to 0. Outside an
 * array-formula cell it passes them straight to calcIpmt. Inside one, it converts each argument
 * and calcIpmtArrayFormula runs calcIpmt element by element. calcIpmt turns each input into a
 * number and passes a type of 0 or 1 to Ipmt. Ipmt first gets the fixed payment from FPmt.Pmt,
 * then finds the interest either with a loop or through FCup.calcPrincipal, depending on the type.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

/**
 * Calc IPMT.
 * @return Monthly pay is Repay principal + Interest payment.
 * @param rate ,Interest.
 * @param per ,(1, 2 ,3 ,...).
 * @param nper ,Total payments.
 * @param pv ,Present value.
 * @param fv ,Future value.
 * @param type ,0 = end of period, 1 = begining of period.
 */
public class FIpmt extends JFunction implements Function {

	/**
	 * An error from FPmt.Pmt is returned unchanged. Otherwise the payment is read as a number, so
	 * its sign follows whatever Pmt returns.
	 */
	public static Value Ipmt(double rate, double per, double nper, double pv, double fv, int type) {
		// ym is fixed monthly pay.
		double ym = 0.0;
		double ipmt = 0.0;

		// Let's get pmt.
		Value value = FPmt.Pmt(rate, nper, pv, fv, type);
		if (value instanceof JError) {
			return value;
		}

		value = value.toNumberValue();
		ym = ((JNumber)value).number;

		// For type 1 (payment at the start of the period), the balance is rolled forward from
		// period 2 to per, and each step's interest is (pv + principal) * rate. For example, with
		// per = 2 the loop runs once and gives -((pv + ym) * rate). The loop bound compares
		// against a double, so per = 2.5 also runs only i = 2.
		if (type != 0) {
			double principal = ym;
			for (int i = 2; i <= per; i++) {
				ipmt = (pv + principal) * rate;
				principal += ym + ipmt;
			}
			ipmt = -ipmt;

			// When per is 1 the loop never runs and negating 0.0 gives -0.0, so this sets a plain
			// 0.0 for the first period.
			if (per == 1.0) {
				ipmt = 0.0;
			}
		} else {
			// For type 0, the interest for period per is rate times the negated value of
			// FCup.calcPrincipal after per - 1 periods.
			double principal = -FCup.calcPrincipal(pv, ym, rate, per - 1.0);
			ipmt = principal * rate;
		}

		return new JNumber(ipmt);
	}

	/**
	 * A failed conversion returns the exception's value instead of throwing. type is truncated to
	 * an int and any non-zero result becomes 1, so 2 or -1 become 1, while 0.7 truncates to 0.
	 */
	Value calcIpmt(Value rateValue, Value perValue, Value nperValue, Value pvValue, Value fvValue, Value typeValue) {
		double rate;
		double per;
		double nper;
		double pv;
		double fv;
		int type;

		try	{
			rate = Value.checkValue(rateValue);
			per = Value.checkValue(perValue);
			nper = Value.checkValue(nperValue);
			pv = Value.checkValue(pvValue);
			fv = Value.checkValue(fvValue);
			type = (int)Value.checkValue(typeValue);
		} catch (NumConversionException e) {
			return e.getValue();
		}

		if (type != 0) {
			type = 1;
		}

		return Ipmt(rate, per, nper, pv, fv, type);
	}

	/**
	 * The result takes the smallest row count and the smallest column count of the six arguments.
	 * A 1x1 shape falls back to scalar calcIpmt on the original values. getValueAnyway takes the
	 * column index before the row index.
	 */
	Value calcIpmtArrayFormula(Value rateValue, Value perValue, Value nperValue, Value pvValue, Value fvValue,
		Value typeValue) {
		Array rtnArray = new Array();

		Array rateArray = FCup.getArray(rateValue);
		Array perArray = FCup.getArray(perValue);
		Array nperArray = FCup.getArray(nperValue);
		Array pvArray = FCup.getArray(pvValue);
		Array fvArray = FCup.getArray(fvValue);
		Array typeArray = FCup.getArray(typeValue);

		int row = FCup.getSmallerRowSize(rateArray, perArray, nperArray, pvArray, fvArray, typeArray);
		int column = FCup.getSmallerColumnSize(rateArray, perArray, nperArray, pvArray, fvArray, typeArray);

		if ((row == 1) && (column == 1)) {
			return calcIpmt(rateValue, perValue, nperValue, pvValue, fvValue, typeValue);
		}

		for (int i = 0; i < row; i++) {
			ArrayRow arrayRow = new ArrayRow();

			for (int j = 0; j < column; j++) {
				Value tmp = calcIpmt(
					FCup.getValueAnyway(rateArray, j, i),
					FCup.getValueAnyway(perArray, j, i),
					FCup.getValueAnyway(nperArray, j, i),
					FCup.getValueAnyway(pvArray, j, i),
					FCup.getValueAnyway(fvArray, j, i),
					FCup.getValueAnyway(typeArray, j, i));

				arrayRow.addValue(tmp);
			}

			rtnArray.addArrayRow(arrayRow);
		}
		return rtnArray;
	}

	public Value call(Arguments arguments,
	                  CellPosition cellPosition,
	                  boolean byReal,
	                  References ref) throws Exception {

		// Check error.
		int minSize = 4, maxSize = 6;
		arguments.sizeCheck(minSize, maxSize);
		arguments.calcAll(cellPosition, byReal, ref);

		// Get argument.
		Value rateValue = arguments.getValue(0);
		Value perValue = arguments.getValue(1);
		Value nperValue = arguments.getValue(2);
		Value pvValue = arguments.getValue(3);
		// When arguments are left out, fv and type stay 0. Five arguments supply fv only.
		Value fvValue = new JNumber(0);
		Value typeValue = new JNumber(0);

		if (arguments.getSize() == 5) {
			fvValue = arguments.getValue(4);
		}
		if (arguments.getSize() == 6) {
			fvValue = arguments.getValue(4);
			typeValue = arguments.getValue(5);
		}

		if (Expression.isArrayFormula(cellPosition) == false) {
			return calcIpmt(rateValue, perValue, nperValue, pvValue, fvValue, typeValue);
		}

		// If checkArrayFormula throws a NumConversionException, its error value becomes the
		// result.
		try {
			rateValue = Value.checkArrayFormula(rateValue);
			perValue = Value.checkArrayFormula(perValue);
			nperValue = Value.checkArrayFormula(nperValue);
			pvValue = Value.checkArrayFormula(pvValue);
			fvValue = Value.checkArrayFormula(fvValue);
			typeValue = Value.checkArrayFormula(typeValue);
			return calcIpmtArrayFormula(rateValue, perValue, nperValue, pvValue, fvValue, typeValue);
		} catch (NumConversionException e) {
			return e.getValue();
		}
	}
}
