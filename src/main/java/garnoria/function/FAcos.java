/*
 * Returns the arc cosine in radians of one argument or, in an array-formula cell, of each element
 * of the argument. Values outside -1 to 1 give a NUM error, and a value that won't convert gives
 * the error the conversion carries.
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

public class FAcos 
extends JFunction
implements Function
{
	public Value Acos(double lfValue) {
		return new JNumber(Math.acos(lfValue));
	}

	Value calcAcos(Value v) {
		double lfValue;
		try {
			lfValue = Value.checkValue(v);
		} catch (NumConversionException nce) {
			return nce.getValue();
		}
		// Math.acos would return NaN outside this range, so the check reports such inputs as a NUM
		// error instead; both ends, -1 and 1, are accepted.
		if ((lfValue > 1.0d) || (lfValue < -1.0d)) return ValueRegistry.getJError(JErrorType.NUM);
		return Acos(lfValue);
	}
	
	Value calcAcosArrayFormula(Value v) {
		Array rtnArray = new Array();
		Array orgArray = FCup.getArray(v);
		int row = orgArray.getRowSize();
		int col = orgArray.getColumnSize();
		
		// A 1 by 1 array is computed as a single value rather than wrapped in a new Array.
		if (row == 1 && col == 1) return calcAcos(v);
		
		for (int i = 0; i < row; i ++) {
			ArrayRow rtnRow = new ArrayRow();
			for (int j = 0; j < col; j ++) {
				Value tmp;
				// getValue takes the column index first, then the row; each result lands at the
				// same position of the new Array.
				tmp = calcAcos(orgArray.getValue(j, i));
				rtnRow.addValue(tmp);
			}
			rtnArray.addArrayRow(rtnRow);
		}
		return rtnArray;	
	}

	public Value call(Arguments arguments, CellPosition fCell, boolean arrayFormulaFlag, 
	                             References references) throws Exception {
		Value rtnValue;

		arguments.sizeCheck(1, 1);
		arguments.calcAll(fCell, arrayFormulaFlag, references);

		rtnValue = arguments.getValue(0);
		if (!Expression.isArrayFormula(fCell)) {
			rtnValue = calcAcos(rtnValue);
		} else {
			try {
				rtnValue = Value.checkArrayFormula(rtnValue);
				rtnValue = calcAcosArrayFormula(rtnValue);
			} catch (NumConversionException nce) {
				return nce.getValue();
			}
		}
		return rtnValue;
	}
}
