/*
 * Gives the standard normal quantile for probability p through Statistics.inverseNormalCdf. The
 * scalar path rejects p outside the open interval from 0 to 1 with NUM. In array formulas each
 * element of the argument is evaluated the same way, and a single-cell argument takes the scalar
 * path.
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

public class FNormsinv extends JFunction implements Function {

	/**
	 * There is no range check here, and FNorminv calls this directly, so from there p of 0 or 1
	 * reaches inverseNormalCdf.
	 */
	public static Value Normsinv(double p) {
		return new JNumber(Statistics.inverseNormalCdf(p));
	}

	Value calcNormsinv(Value pv) {
		double p;
		try {
			p = Value.checkValue(pv);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
		// The endpoints 0 and 1 are rejected along with values outside them.
		if (p <= 0 || p >= 1) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		return Normsinv(p);
	}

	Value calcNormsinvArrayFormula(Value pv) {
		Array rtnArray = new Array();
		Array arr = FCup.getArray(pv);
		int rs = arr.getRowSize();
		int cs = arr.getColumnSize();
		// A 1x1 argument is handled as a scalar so the result is not wrapped in an array.
		if (rs == 1 && cs == 1)
			return calcNormsinv(pv);

		Value tmp;
		for (int j1 = 0; j1 < rs; j1++) {
			ArrayRow arow = new ArrayRow();
			for (int j2 = 0; j2 < cs; j2++) {
				// getValue takes the column index before the row index.
				tmp = calcNormsinv(arr.getValue(j2, j1));
				arow.addValue(tmp);
			}
			rtnArray.addArrayRow(arow);
		}
		return rtnArray;
	}

	@Override
	public Value call(Arguments argList, CellPosition currentCellPos,
			boolean isSubExpression, References parentRefs) throws Exception {
		argList.sizeCheck(1, 1);
		argList.calcAll(currentCellPos, isSubExpression, parentRefs);
		Value pValue = argList.getValue(0);
		if (!Expression.isArrayFormula(currentCellPos))
			return calcNormsinv(pValue);
		try {
			pValue = Value.checkArrayFormula(pValue);
			return calcNormsinvArrayFormula(pValue);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
	}
}
