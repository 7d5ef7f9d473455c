/*
 * Gives the standard normal cumulative probability of z through Statistics.normalCdf. A scalar
 * argument is converted with checkValue, and a conversion failure returns the error carried by the
 * exception. In array formulas each element of the argument array is handled the same way, while a
 * single-cell argument takes the scalar path.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FNormsdist extends JFunction implements Function {

	/**
	 * FNormdist calls this with a value it has already standardized.
	 */
	public static Value Normsdist(double z) {
		return new JNumber(Statistics.normalCdf(z));
	}

	Value calcNormsdist(Value vz) {
		double z;
		try {
			z = Value.checkValue(vz);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
		return Normsdist(z);
	}

	Value calcNormsdistArrayFormula(Value vz) {
		Array rtnArray = new Array();
		Array arr = FCup.getArray(vz);
		int rs = arr.getRowSize();
		int cs = arr.getColumnSize();
		// A 1x1 argument is handled as a scalar so the result is not wrapped in an array.
		if (rs == 1 && cs == 1)
			return calcNormsdist(vz);

		Value tmp;
		for (int j1 = 0; j1 < rs; j1++) {
			ArrayRow arow = new ArrayRow();
			for (int j2 = 0; j2 < cs; j2++) {
				// getValue takes the column index before the row index.
				tmp = calcNormsdist(arr.getValue(j2, j1));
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
		Value vValue = argList.getValue(0);
	
		if (!Expression.isArrayFormula(currentCellPos))
			return calcNormsdist(vValue);
		try {
			vValue = Value.checkArrayFormula(vValue);
			return calcNormsdistArrayFormula(vValue);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
	}
}
