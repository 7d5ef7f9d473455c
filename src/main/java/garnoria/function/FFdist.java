/*
 * Returns the right-tail probability of the F distribution for a value and two degrees of freedom,
 * using the incomplete beta function from Statistics. The degrees of freedom are rounded to whole
 * numbers and must lie between 1 and 10^10, and a negative value gives #NUM. Array formulas crop
 * the three inputs to their overlap and evaluate each cell.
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

public class FFdist extends JFunction implements Function {

	public static Value Fdist(double var, double dfree1, double dfree2) {
		// 自由度は整数に丸める
		dfree1 = Math.round(dfree1);
		// Math.round yields a long that widens back to a double, so 2.5 becomes 3 and 2.4 becomes
		// 2 before the range checks below.
		dfree2 = Math.round(dfree2);
		if (var < 0) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		if (dfree1 < 1 || dfree1 > 10000000000d) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		if (dfree2 < 1 || dfree2 > 10000000000d) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		if (dfree1 <= 0) {
			return new JNumber(Double.NaN);
		}
		if (dfree2 <= 0) {
			return new JNumber(Double.NaN);
		}
		// Only zero reaches this line after the negative check, and it returns 1, the whole upper
		// tail.
		if (var <= 0) {
			return new JNumber(1d);
		}
		// The F value maps to u = d2 / (d2 + d1·x), which lies in [0,1]; with d1 = 2, d2 = 4 and x
		// = 1, u = 4/6 ≈ 0.667 and the beta call uses parameters 2 and 1.
		double u = dfree2 / (dfree2 + dfree1 * var);
		return new JNumber(Statistics.beta_incomplete(u, 0.5 * dfree2, 0.5 * dfree1));
	}

	Value calcFdist(Value argV1, Value argV2, Value argV3) {

		double var, dfree1, dfree2;
		try {
			var = Value.checkValue(argV1);
			dfree1 = Value.checkValue(argV2);
			dfree2 = Value.checkValue(argV3);
		} catch (NumConversionException e) {
			return e.getValue();
		}

		return Fdist(var, dfree1, dfree2);
	}

	Value calcFdistArrayFormula(Value argv1, Value argv2, Value argv3) {
		Array rtnArray = new Array();

		Array array1 = FCup.getArray(argv1);
		Array array2 = FCup.getArray(argv2);
		Array array3 = FCup.getArray(argv3);

		int row = FCup.getSmallerRowSize(array1, array2, array3);
		int column = FCup.getSmallerColumnSize(array1, array2, array3);

		if ((row == 1) && (column == 1)) {
			return calcFdist(argv1, argv2, argv3);
		}

		for (int i = 0; i < row; i++) {
			ArrayRow arrayRow = new ArrayRow();
			for (int j = 0; j < column; j++) {
				Value tmp = calcFdist(FCup.getValueAnyway(array1, j, i), FCup.getValueAnyway(array2, j, i), FCup.getValueAnyway(array3, j, i));
				arrayRow.addValue(tmp);
			}
			rtnArray.addArrayRow(arrayRow);
		}

		return rtnArray;
	}

	@Override
	public Value call(Arguments args, CellPosition pos, boolean isFirstTime, References refs) throws Exception {

		args.sizeCheck(3, 3);

		args.calcAll(pos, isFirstTime, refs);

		Value v1 = args.getValue(0);
		Value v2 = args.getValue(1);
		Value v3 = args.getValue(2);

		if (!Expression.isArrayFormula(pos)) {
			return calcFdist(v1, v2, v3);
		} else {
			try {
				v1 = Value.checkArrayFormula(v1);
				v2 = Value.checkArrayFormula(v2);
				v3 = Value.checkArrayFormula(v3);
				return calcFdistArrayFormula(v1, v2, v3);
			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}
}
