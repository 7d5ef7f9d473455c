/*
 * Returns the arc sine in radians of one argument or, in an array-formula cell, of each element.
 * Each element's number or error goes in the same position of a new Array.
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

public class FAsin	
extends JFunction
implements Function
{
	public Value Asin(double lfValue) {
		return new JNumber(Math.asin(lfValue));
	}

	Value calcAsin(Value v) {
		double lfValue;
		try {
			lfValue = Value.checkValue(v);
		} catch (NumConversionException nce) {
			return nce.getValue();
		}
		// Math.asin gives NaN outside -1 to 1, so such inputs are reported as a NUM error instead;
		// both ends are accepted.
		if ((lfValue > 1.0d) || (lfValue < -1.0d)) 
			return ValueRegistry.getJError(JErrorType.NUM);
		return Asin(lfValue);
	}
	
	Value calcAsinArrayFormula(Value v) {
		Array rtnArray = new Array();
		Array orgArray = FCup.getArray(v);
		int row = orgArray.getRowSize();
		int col = orgArray.getColumnSize();
		
		// A single-cell argument yields a plain value rather than a 1 by 1 Array.
		if (row == 1 && col == 1) return calcAsin(v);
		
		for (int i=0; i<row; i++) {
			ArrayRow rtnRow = new ArrayRow();
			for (int j=0; j<col; j++) {
				Value tmp;
				tmp = calcAsin(orgArray.getValue(j, i));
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
			rtnValue = calcAsin(rtnValue);
		} else {
			try {
				// If normalising the argument fails, the error held by the exception is returned
				// for the whole cell.
				rtnValue = Value.checkArrayFormula(rtnValue);	
				rtnValue = calcAsinArrayFormula(rtnValue);
			} catch (NumConversionException nce) {
				return nce.getValue();
			}
		}
		return rtnValue;
	}
}
