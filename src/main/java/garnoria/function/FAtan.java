/*
 * Returns the arc tangent in radians, between -π/2 and π/2, of one argument or, in an
 * array-formula cell, of each element of the argument. Every number is accepted, so errors arise
 * only when a value won't convert.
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

public class FAtan
extends JFunction
implements Function
{
	public Value Atan(double lfValue) {
		return new JNumber(Math.atan(lfValue));
	}

	Value calcAtan(Value v) {
		double lfValue;
		try {
			lfValue = Value.checkValue(v);
		} catch (NumConversionException nce) {
			return nce.getValue();
		}
		return Atan(lfValue);
	}
	
	Value calcAtanArrayFormula(Value v) {
		Array rtnArray = new Array();
		Array orgArray = FCup.getArray(v);
		int row = orgArray.getRowSize();
		int col = orgArray.getColumnSize();
		
		// A single-cell argument is computed as a plain value.
		if (row == 1 && col == 1) return calcAtan(v);
		
		for (int i=0; i<row; i++) {
			ArrayRow rtnRow = new ArrayRow();
			for (int j=0; j<col; j++) {
				Value tmp;
				// getValue takes the column, then the row; each result lands at the same position
				// of the new Array.
				tmp = calcAtan(orgArray.getValue(j, i));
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
			rtnValue = calcAtan(rtnValue);
		} else {
			try {
				rtnValue = Value.checkArrayFormula(rtnValue);
				rtnValue = calcAtanArrayFormula(rtnValue);
			} catch (NumConversionException nce) {
				return nce.getValue();
			}
		}
		return rtnValue;
	}
}
