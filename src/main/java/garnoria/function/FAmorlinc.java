/*
 * Converts its single argument to a number, or, in an array-formula cell, each element of an
 * Areable argument. It passes the number to Amorlinc, which answers with the same fixed text
 * whatever the number is. A value that won't convert yields the error carried by the
 * NumConversionException, element by element in the array case.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FAmorlinc
extends JFunction
implements Function
{
	private Value Amorlinc(double lfValue) {
		return new JString("Not Yet Implemented");
	}

	public Value call(Arguments arguments, CellPosition fCell, boolean arrayFormulaFlag, 
	                             References references) throws Exception {
		Value param;
		Value rtnValue;

		arguments.sizeCheck(1, 1);
		arguments.calcAll(fCell, arrayFormulaFlag, references);

		if (!Expression.isArrayFormula(fCell)) {
			param = arguments.getValue(0);
			rtnValue = calcAmorlinc(param);
		} else {
			try {
				param = Value.checkArrayFormula(arguments.getValue(0));
				// The cast to Array in calcAmorlincArrayFormula relies on this Areable test; other
				// values take the single-value path.
				if (param instanceof Areable)
					rtnValue = calcAmorlincArrayFormula(param);
				else 
					rtnValue = calcAmorlinc(param);
			} catch (NumConversionException nce) {
				return nce.getValue();
			}
		}
		return rtnValue;
	}

	public Value calcAmorlincArrayFormula(Value v) {
		Array orgArray = (Array)v;
		Array rtnArray = new Array();
		ArrayRow rtnRow;
		int ri;
		int ci = orgArray.getColumnSize();
		
		for (ri=0; ri<orgArray.getRowSize(); ri++) {
			rtnRow = new ArrayRow();
			for (ci=0; ci<orgArray.getColumnSize(); ci++) {
				// Results keep the argument's row and column layout, read with the column index
				// first.
				rtnRow.addValue(calcAmorlinc(orgArray.getValue(ci,ri)));
			}
			rtnArray.addArrayRow(rtnRow);
		}
		return rtnArray;
	}

	public Value calcAmorlinc(Value v) {
		double lfValue = 0.0d;
		try {
			lfValue = Value.checkValue(v);
		} catch (NumConversionException nce) {
			return nce.getValue();
		}
		return Amorlinc(lfValue);
	}
}
