/*
 * Finds where one text first occurs inside another, case-sensitively, and returns it as a 1-based
 * position. The optional start position defaults to 1. An empty cell as the text to search, a
 * start below 1 or past the end, or no match each give #VALUE. Array formulas crop the three
 * inputs to their overlap and search cell by cell.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FFind extends JFunction implements Function{
	
	public Value Find(String find_text, String within_text, int start_num){
		// start_num is 1-based, so it is shifted down for indexOf and the result is shifted back
		// up: "b" in "abc" from 1 searches from index 0, finds 1 and returns 2.
		int result = within_text.indexOf(find_text, start_num - 1);
		if(result == -1){
			return new JError(JErrorType.VALUE);
		}
		return new JNumber(result + 1);
	}

	Value calcFind(Value argV1, Value argV2, Value argV3){
		
		// An empty cell to search in fails before the error checks, so it wins even over an error
		// in the first argument.
		if (argV2 instanceof JNull){
			return new JError(JErrorType.VALUE);
		}
		
		if (argV1 instanceof JError){
			return argV1;
		}else if (argV2 instanceof JError){
			return argV2;
		}

		String find_text = argV1.toString();
		String within_text = argV2.toString();
		int start_num;
		
		try {
			start_num = (int) Value.checkValue(argV3);
		} catch (NumConversionException e) {
			return e.getValue();
		}
		
		// A start one past the last character is refused, while a start on the last character is
		// allowed.
		if (within_text.length() < start_num){
			return new JError(JErrorType.VALUE);
		}

		if (start_num < 1){
			return new JError(JErrorType.VALUE);
		}
		
		// An empty search text matches at the start position itself, once the start has passed the
		// bounds checks.
		if (argV1 instanceof JNull){
			return new JNumber(start_num);
		}
		
		return Find(find_text, within_text, start_num);
	}
	
	Value calcFindArrayFormula(Value argv1, Value argv2, Value argv3)
	{
		Array rtnArray = new Array();

		Array array1= FCup.getArray(argv1);
		Array array2= FCup.getArray(argv2);
		Array array3 = FCup.getArray(argv3);

		int row = FCup.getSmallerRowSize(array1, array2, array3);
		int column = FCup.getSmallerColumnSize(array1, array2, array3);

		if ((row==1)&&(column==1)){
			return calcFind(argv1, argv2, argv3);
		}


		for(int i=0;i<row;i++){
			ArrayRow arrayRow = new ArrayRow();
			for (int j=0;j<column;j++){
				Value tmp = calcFind(FCup.getValueAnyway(array1, j, i), FCup.getValueAnyway(array2, j, i), FCup.getValueAnyway(array3, j, i));
				arrayRow.addValue(tmp);
			}
			rtnArray.addArrayRow(arrayRow);
		}

		return rtnArray;
	}
	
	@Override
	public Value call(Arguments args, CellPosition pos, boolean isFirstTime, References refs) throws Exception {
		
		args.sizeCheck(2,3);
		
		args.calcAll(pos, isFirstTime, refs);
		
		Value v1 = args.getValue(0);
		Value v2 = args.getValue(1);
		Value v3;
		
		
		if (args.getSize() == 3){
			v3 = args.getValue(2);
		}else{
			// With only two arguments the search begins at the first character.
			v3 = new JNumber(1);
		}
		
		
		if (!Expression.isArrayFormula(pos)){
			return calcFind(v1, v2, v3);
		}else{
			try {
				v1 = Value.checkArrayFormula(v1);
				v2 = Value.checkArrayFormula(v2);
				v3 = Value.checkArrayFormula(v3);
				return calcFindArrayFormula(v1, v2, v3);
			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}
}
