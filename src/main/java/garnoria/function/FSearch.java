/*
 * Finds the 1-based position of one text inside another, ignoring case, starting from an optional
 * 1-based offset that defaults to 1. call evaluates two or three arguments. In an ordinary cell it
 * computes one result through calcSearch. In an array-formula cell, calcSearchArrayFormula applies
 * calcSearch to each position of a shape taken from all three arguments.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FSearch extends JFunction implements Function{
	/**
	 * old is searched for inside word, and both are lower-cased so case is ignored. The 1-based
	 * start becomes a 0-based fromIndex. For example, searching "b" in "ABCB" from 3 runs
	 * indexOf("b", 2), which finds 3, returned as 4. No match gives VALUE.
	 */
	public Value Search(String old,String word,int number){

		old = old.toLowerCase();
		word = word.toLowerCase();
		number = word.indexOf(old,number-1);

		if(number == -1)
			return ValueRegistry.getJError(JErrorType.VALUE);
		else
			return new JNumber(number+1);
	}

	Value calcSearch(Value old, Value word, Value numValue) {
		if(old instanceof JNull && numValue instanceof JNull && word instanceof JNull)
			return ValueRegistry.getJError(JErrorType.VALUE);
		// In scalar mode, a range or array argument contributes only the single value returned by
		// FCup.getFirstValue.
		if(old instanceof Areable) old = FCup.getFirstValue(old);
		if(word instanceof Areable) word = FCup.getFirstValue(word);

		if (old instanceof JError)
			return old;
		else if (word instanceof JError)
			return word;
		else {
			String text = ((JString)old.toStringValue()).getString();
			String searchNum = ((JString)word.toStringValue()).getString();
			int number;

			try {
				number = (int)Value.checkValue(numValue);
			} catch (NumConversionException e) {
				return e.getValue();
			}
			// The start is truncated to int first, so 0.9 becomes 0 and is rejected with VALUE
			// like any start below 1.
			if(number <= 0 )
				return ValueRegistry.getJError(JErrorType.VALUE);
			return Search(text, searchNum, number);
		}
	}

	Value calcSearchArrayFormula(Value old, Value word, Value numValue) {
		Array rtnArray = new Array();
		Array oldArray = FCup.getArray(old);
		Array wArray = FCup.getArray(word);
		Array iArray = FCup.getArray(numValue);

		// The result shape comes from the FCup size helpers over all three arrays. A 1×1 shape
		// falls back to one scalar call on the original values.
		int row = FCup.getSmallerRowSize(oldArray, wArray, iArray);
		int column = FCup.getSmallerColumnSize(oldArray, wArray, iArray);

		if (row == 1 && column == 1)
			return calcSearch(old, word, numValue);
		for (int i = 0; i < row; ++i) {
			ArrayRow arrayRow = new ArrayRow();
			for (int j = 0; j < column; ++j) {
				Value tmp = calcSearch(FCup.getValueAnyway(oldArray,j,i), FCup.getValueAnyway(wArray,j,i), FCup.getValueAnyway(iArray,j,i));
				arrayRow.addValue(tmp);
			}
			rtnArray.addArrayRow(arrayRow);
		}

		return rtnArray;
	}

	public Value call(Arguments arguments, CellPosition position, boolean matrixProcessing, References references) throws Exception
	{
		Value old;
		Value word;
		Value numValue;

		arguments.sizeCheck(2, 3);
		arguments.calcAll(position, matrixProcessing, references);
		old = arguments.getValue(0);
		word = arguments.getValue(1);

		// An omitted start argument defaults to position 1.
		if (arguments.getSize() > 2)
			numValue = arguments.getValue(2);
		else
			numValue = new JNumber(1);

		if (! Expression.isArrayFormula(position))
			return calcSearch(old, word, numValue);
		else {
			try {
				old = Value.checkArrayFormula(old);
				word = Value.checkArrayFormula(word);
				numValue = Value.checkArrayFormula(numValue);
			} catch (NumConversionException e) {
				return e.getValue();
			}

			return calcSearchArrayFormula(old, word, numValue);
		}
	}
}
