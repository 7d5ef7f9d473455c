package garnoria.function;

import java.util.ArrayList;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FGrowth extends JFunction implements Function {

	/*
	 * Function
	 * 
	 * Returns
	 * corresponding y-values along an exponential trend that best fits the data represented by 'known_y's, 'known_x' s
	 * 
	 * Arguments
	 * known_y's: (req) The set of y-values you already know in the relationship y = b*m^x
	 * 
	 * known_ x's: (opt) The set of x-values you already know in the relationship y = b*m^x
	 * 
	 * new_x's: (opt) New x-values for which you want Growth to return y-values.
	 * 
	 */
	public static Value Growth(ArrayList knownYList, ArrayList knownXList, ArrayList newXList, int columns, boolean logic) {
		// Least-squares fit of ln y = ln b + x ln m. For y = {2, 4, 8} at x = {1, 2, 3}, ln y = ln
		// 2 * x, so m = 2 and b = 1. knownXList must hold at least as many entries as knownYList.
		double x, y, sumx, sump, sumxSq, sumxp, m, b;
		sumx = 0.0;
		sump = 0.0;
		sumxSq = 0.0;
		sumxp = 0.0;
		int size = knownYList.size();
		for (int i = 0; i < size; i++) {
			x = (Double) knownXList.get(i);
			y = (Double) knownYList.get(i);
			if (y <= 0)
				return new JError(JErrorType.NUM);
			sumx += x;
			sumxSq += Math.pow(x, 2);
			sump += Math.log(y);
			sumxp += (x * (Math.log(y)));
		}
		// Ax=B form:
		// [(n) (sumx)] * [m] = [(sumlny)]
		// [(sumx) sumx2)] [b] [sumxlny)]
		// Linear regression:
		// variant of above,[m] = [n sumx2]^-1 . [sumlny]
		// [b] [sumx^2 -sumx n ] [sumxlny]
		// [-------------------]
		// /[n * sumx2 - sumx^2]
		double tmp = (size * sumxSq) - Math.pow(sumx, (2));
		// The determinant is zero when all x values are equal, e.g. {3, 3}: 2*18 - 36 = 0. The
		// result is then error 1.
		if (tmp == 0)
			return new JError(JErrorType.DIV0);

		m = (((size * sumxp) - (sumx * sump)) / ((size * sumxSq) - Math.pow(sumx, 2)));
		b = ((sump - (m * sumx)) / size);

		m = Math.exp(m);
		b = Math.exp(b);

		// A false constant flag forces b to 1 and fits m alone, giving the curve m^x.
		if (!logic) {
			m = Math.exp(sumxp / sumxSq);
			b = 1;
		}
		// Each new x value gets its trend value, in rows as wide as the new x values were given.
		if (newXList.size() == 1)
			return new JNumber(b * Math.pow(m, (Double) newXList.get(0)));
		Array rtnArray = new Array();
		for (int i = 0; i < newXList.size(); i += columns) {
			ArrayRow arrayRow = new ArrayRow();
			for (int j = i; j < Math.min(i + columns, newXList.size()); j++)
				arrayRow.addValue(new JNumber(b * Math.pow(m, (Double) newXList.get(j))));
			rtnArray.addArrayRow(arrayRow);
		}
		return rtnArray;
	}

	/**
	 * x values are the 1-based positions in knownY. Non-Double entries are dropped from n but
	 * still use up a position, so the next value keeps its own index.
	 */
	public static double Growth(ArrayList knownY, double newX, boolean logic) {
		double y, sumx, sump, sumxSq, sumxp, m, b;
		sumx = 0;
		sump = 0;
		sumxSq = 0;
		sumxp = 0;
		y = 0;

		int size = knownY.size();

		for (int i = 0; i < knownY.size(); i++) {
			if (knownY.get(i) instanceof Double) {
				y = (Double) knownY.get(i);
				sumx += (i + 1);
				sumxSq += Math.pow(i + 1, 2);
				sump += Math.log(y);
				sumxp += ((i + 1) * (Math.log(y)));
			} else
				size--;
		}
		
		m = (((size * sumxp) - (sumx * sump)) / ((size * sumxSq) - Math.pow(sumx, 2)));
		b = ((sump - (m * sumx)) / size);

		m = Math.exp(m);
		b = Math.exp(b);

		if (!logic)
			b = 1;

		return b * Math.pow(m, newX);
	}

	/**
	 * Same fit as above without the constant flag, returning {b, m} in that order.
	 */
	public static double[] Growth(ArrayList knownY) {
		double y, sumx, sump, sumxSq, sumxp, m, b;
		sumx = 0;
		sump = 0;
		sumxSq = 0;
		sumxp = 0;
		y = 0;

		int size = knownY.size();

		for (int i = 0; i < knownY.size(); i++) {
			if (knownY.get(i) instanceof Double) {
				y = (Double) knownY.get(i);
				sumx += (i + 1);
				sumxSq += Math.pow(i + 1, 2);
				sump += Math.log(y);
				sumxp += ((i + 1) * (Math.log(y)));
			} else
				size--;
		// Ax=B form:
		// [(n) (sumx)] * [m] = [(sumlny)]
		// [(sumx) sumx2)] [b] [sumxlny)]
		// Linear regression:
		// variant of above,[m] = [n sumx2]^-1 . [sumlny]
		// [b] [sumx^2 -sumx n ] [sumxlny]
		// [-------------------]
		// /[n * sumx2 - sumx^2]
		}
		m = (((size * sumxp) - (sumx * sump)) / ((size * sumxSq) - Math.pow(sumx, 2)));
		b = ((sump - (m * sumx)) / size);

		m = Math.exp(m);
		b = Math.exp(b);

		return new double[]{b,m};
	}

	Value calcGrowth(ArrayList knownYList, ArrayList knownXList, ArrayList newXList, int columns, Value val) {
		boolean logic = true;
		if (val instanceof Array) {
			val = ((Array) val).getFirstValue();
		}
		// A one-cell range stands for the value in that cell.
		if (val.getValueType() == 7 && ((RangeReference) val).isOneCell()) {
			val = ((RangeReference) val).getStartCellRefValue();
		}
		// check if logic is a number
		if (val instanceof JNumber || val instanceof JBoolean) {
			// Numbers and booleans both become a boolean flag; an empty value means false, so b is
			// forced to 1.
			logic = ((JBoolean) val.toBooleanValue()).bool;
		} else if (val instanceof JNull) {
			logic = false;
		} else if (val instanceof JError) {
			return val;
		} else {
			return new JError(JErrorType.VALUE);
		}
		return Growth(knownYList, knownXList, newXList, columns, logic);
	}

	/**
	 * Each cell of the flag argument gives its own result, using the same data lists, and takes the
	 * trend value at its own position.
	 */
	Value calcGrowthArrayFormula(ArrayList knownYList, ArrayList knownXList, ArrayList newXList, int columns, Value val) {
		Array rtnArray = new Array();
		Array array = FCup.getArray(val);
		int row = array.getRowSize();
		int column = array.getColumnSize();
		if (row == 1 && column == 1) return calcGrowth(knownYList, knownXList, newXList, columns, val);
		for (int i = 0; i < row; i++) {
			ArrayRow arrayRow = new ArrayRow();
			for (int j = 0; j < column; j++) {
				Value tmp = calcGrowth(knownYList, knownXList, newXList, columns, array.getValue(j, i));
				arrayRow.addValue(FCup.getValueElseNa(FCup.getArray(tmp), j, i));
			}
			rtnArray.addArrayRow(arrayRow);
		}
		return rtnArray;
	}

	@Override
	public Value call(Arguments argumentList, CellPosition cellPos, boolean byReal, References refs) throws Exception {
		// At least one argument expected
		ArrayList knownYList, knownXList = null, newXList = null;
		Value r, val, newval = null, logicVal, KnownXVal = null;

		argumentList.sizeCheck(1, 4);
		argumentList.calcAll(cellPos, byReal, refs);

		val = argumentList.getValue(0);
		if (argumentList.getSize() == 4) {
			logicVal = argumentList.getValue(3);
		} else {
			logicVal = new JBoolean(true);
		}
		// the first argument must be a range or an array
		if (!(val instanceof RangeReference) && !(val instanceof Array))
			return (new JError(JErrorType.VALUE));
		// get number's list
		knownYList = new ArrayList();
		r = FCup.extractNumElseError(argumentList.getArgument(0), knownYList);
		if (!(r instanceof JNull))
			return r;
		// At least two y values are needed for a fit; otherwise error 5.
		if (knownYList.size() < 2)
			return ValueRegistry.getJError(JErrorType.NUM);
		knownXList = new ArrayList();
		// Default x values are 1 to n; they are kept when known_x's is empty.
		for (int i = 0; i < knownYList.size(); i++) // x values 1,2,3...n
			knownXList.add(new Double(i + 1));

		newXList = knownXList;
		int columns = FCup.getArray(val).getColumnSize();
		if (argumentList.getSize() > 1) {
			KnownXVal = argumentList.getValue(1);
			if (!(KnownXVal instanceof JNull)) {
				if (!(KnownXVal instanceof RangeReference) && !(KnownXVal instanceof Array)) {
					return (new JError(JErrorType.VALUE));
				}
				knownXList.clear();
				r = FCup.extractNumElseError(argumentList.getArgument(1), knownXList);
				if (!(r instanceof JNull))
					return r;
				columns = FCup.getArray(KnownXVal).getColumnSize();
			}
			// known_y's and known_x's must have the same length, otherwise error 6.
			if (knownYList.size() != knownXList.size())
				return new JError(JErrorType.REF);

			newXList = knownXList;
		}

		if (argumentList.getSize() > 2) {
			newval = argumentList.getValue(2);
			if (!(newval instanceof JNull)) {
				if (!(newval instanceof RangeReference) && !(newval instanceof Array)) {
					// A single number or date becomes a one-element list of new x values.
					if (newval instanceof JNumber || newval instanceof JDate) {
						double number;
						try {
							number = Value.checkValue(newval); // number
						} catch (NumConversionException exc) {
							return exc.getValue();
						}
						newXList = new ArrayList();
						newXList.add(new Double(number));
					} else {
						return (new JError(JErrorType.VALUE));
					}
				} else {
					newXList = new ArrayList();
					r = FCup.extractNumElseError(argumentList.getArgument(2), newXList);
					if (!(r instanceof JNull))
						return r;
					columns = FCup.getArray(newval).getColumnSize();
				}
			}
		}

		// Set Non-Array Formulas
		if (!Expression.isArrayFormula(cellPos)) {
			return FCup.getFirstValue(calcGrowth(knownYList, knownXList, newXList, columns, logicVal));
		} else {
			try {
				logicVal = Value.checkArrayFormula(logicVal);
				return calcGrowthArrayFormula(knownYList, knownXList, newXList, columns, logicVal);
			} catch (NumConversionException exc) {
				return exc.getValue();
			}
		}
	}
}
