/*
 * Checks that its one argument converts to a number, or, in an array-formula cell, that each
 * element of an Areable argument does. It then hands the number to Amordegrc, which returns the
 * same fixed text for any number. A value that won't convert returns the error the conversion
 * carries, element by element in the array case, so each result is either that text or an error.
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

public class FAmordegrc
extends JFunction
implements Function
{
	private Value Amordegrc(double lfValue) {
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
			rtnValue = calcAmordegrc(param);
		} else {
			try {
				param = Value.checkArrayFormula(arguments.getValue(0));
				// Only Areable values are walked as arrays and cast to Array; anything else is
				// handled as a single value.
				if (param instanceof Areable) {
					rtnValue = calcAmordegrcArrayFormula(param);
				} else {
					rtnValue = calcAmordegrc(param);
				}
			} catch (NumConversionException nce) {
				return nce.getValue();
			}
		}
		return rtnValue;
	}

	public Value calcAmordegrcArrayFormula(Value v) {
		Array orgArray = (Array) v;
		Array rtnArray = new Array();
		ArrayRow rtnRow;
		int ri;
		int ci = orgArray.getColumnSize();
		
		for (ri=0; ri<orgArray.getRowSize(); ri++) {
			rtnRow = new ArrayRow();
			for (ci=0; ci<orgArray.getColumnSize(); ci++) {
				// getValue takes the column index first, then the row, and each cell gets its own
				// result.
				rtnRow.addValue(calcAmordegrc(orgArray.getValue(ci,ri)));
			}
			rtnArray.addArrayRow(rtnRow);
		}
		return rtnArray;
	}

	public Value calcAmordegrc(Value v) {
		double lfValue = 0.0d;
		try {
			lfValue = Value.checkValue(v);
		} catch (NumConversionException nce) {
			return nce.getValue();
		}
		return Amordegrc(lfValue);
	}
}
