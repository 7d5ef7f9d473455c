/*
 * Compares two cell values as text, case-sensitively, and returns a boolean. call checks for
 * exactly two arguments and evaluates them. It then either compares once or, inside an array
 * formula, pairs the cells of both inputs position by position and returns an array of results.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FExact extends JFunction implements Function{
	
	public Value Exact(String text1, String text2){
		boolean tf = false;
		
		// String.equals is case- and length-sensitive, so "Abc" against "abc" gives false.
		if (text1.equals(text2)){
			tf = true;
		}

		return new JBoolean(tf);
	}
	
	Value calcExact(Value v1, Value v2){
		v1 = FCup.getFirstValue(v1);
		v2 = FCup.getFirstValue(v2);
		
		// An error in the first argument wins over one in the second, and only after both checks
		// are the values turned into text.
		if (v1 instanceof JError){
			return v1;
		}else if (v2 instanceof JError){
			return v2;
		}
		
		String text1 = v1.toString();
		String text2 = v2.toString();
		
		return Exact(text1, text2);
	}
	
	Value calcExactArrayFormula(Value argv1, Value argv2)
	{
		Array rtnArray = new Array();

		Array array1= FCup.getArray(argv1);
		Array array2= FCup.getArray(argv2);

		// Taking the smaller size in each dimension crops both inputs to their overlap, so a 2x3
		// against a 3x2 yields a 2x2 result.
		int row = FCup.getSmallerRowSize(array1, array2);
		int column = FCup.getSmallerColumnSize(array1, array2);

		// A single-cell overlap falls back to the scalar path with the untouched arguments rather
		// than building a one-element array.
		if ((row==1)&&(column==1)){
			return calcExact(argv1, argv2);
		}


		for(int i=0;i<row;i++){
			ArrayRow arrayRow = new ArrayRow();
			for (int j=0;j<column;j++){
				Value tmp = calcExact(FCup.getValueAnyway(array1, j, i), FCup.getValueAnyway(array2, j, i));
				arrayRow.addValue(tmp);
			}
			rtnArray.addArrayRow(arrayRow);
		}

		return rtnArray;
	}
	
	
	@Override
	public Value call(Arguments args, CellPosition pos, boolean isFirstTime, References refs) throws Exception {
		
		args.sizeCheck(2,2);

		args.calcAll(pos, isFirstTime, refs);
		
		Value v1 = args.getValue(0);
		Value v2 = args.getValue(1);
		
		if (!Expression.isArrayFormula(pos)){
			return calcExact(v1, v2);
		}else{
			try {
				v1 = Value.checkArrayFormula(v1);
				v2 = Value.checkArrayFormula(v2);
				return calcExactArrayFormula(v1, v2);
			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}
}
