/*
 * Returns the logical negation of one argument. calcNot turns an empty value into TRUE and returns
 * an error unchanged. It takes the first element of an array and reads a one-cell range through to
 * its cell. A number or boolean is converted through toBooleanValue and negated, and any other
 * type gives VALUE. In array formulas each element is negated separately.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FNot extends JFunction implements Function {

	public Value Not(boolean logic) {
		return ValueRegistry.getJBoolean(!logic);
	}

	Value calcNot(Value v) {
		// Both of these checks run before any unwrapping, so they apply only to the value as it
		// was passed in.
		if(v instanceof JNull){
			return ValueRegistry.getJBoolean(true);
		}
		if(v instanceof JError){
			return v;
		}
		
		if (v instanceof Array) {
			v = ((Array) v).getFirstValue();
		}

		if (v instanceof RangeReference
				&& ((RangeReference) v).isOneCell()) {
			v = ((RangeReference) v).getStartCellRefValue();
		}

		boolean logic=false;
		
		// Text and multi-cell ranges reach the else branch and give VALUE.
		if ((v instanceof JNumber) || (v instanceof JBoolean)) {
			logic = ((JBoolean) v.toBooleanValue()).bool;
		} 
		else {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		return Not(logic);
	}

	Value calcNotArrayFormula(Value v) {
		Array rtnArray = new Array();
		Array arr = FCup.getArray(v);
		int rs = arr.getRowSize();
		int cs = arr.getColumnSize();
		if (rs == 1 && cs == 1)
			return calcNot(v);

		Value tmp;
		for (int j1 = 0; j1 < rs; j1++) {
			ArrayRow arow = new ArrayRow();
			for (int j2 = 0; j2 < cs; j2++) {
				// getValue takes the column index before the row index.
				tmp = calcNot(arr.getValue(j2, j1));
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
		Value v1 = argList.getValue(0);
		if (!Expression.isArrayFormula(currentCellPos))
			return calcNot(v1);
		try {
			v1 = Value.checkArrayFormula(v1);
			return calcNotArrayFormula(v1);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
	}
}
