/*
 * Implements a LEFT-style text function that returns the leading characters of a string. call
 * defaults the count to 1 when only the text is given. It then either calls calcLeft directly or,
 * in an array-formula cell, normalizes both arguments and lets calcLeftArrayFormula apply calcLeft
 * cell by cell. calcLeft converts and validates its inputs and delegates the slicing to Left.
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
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FLeft extends JFunction implements Function
{

	/**
	 * @param str : text to take characters from
	 * @param len : number of characters you want to get
	 * @return the first len characters of str, or the whole str if it is shorter,
				as a JString 
	 */
	public Value Left(String str,int len)
	{
		// A count past the end returns the whole text, so LEFT("abc",5) gives "abc" instead of
		// substring throwing. A count of 0 gives an empty string.
		if (str.length() < len){
			return new JString(str);
		}
    	return new JString(str.substring(0,len));
    }
	
	Value calcLeft(Value strValue, Value numValue)
	{
		
		int numInt = 0;
		
		try {
			// The count is converted first, so an error in the count wins over an error in the
			// text. Fractional counts are truncated toward zero by the cast.
			numInt = (int)Value.checkValue(numValue);		
		} catch (NumConversionException e) {
			return e.getValue();
		}
		
		// A null text yields an empty string even when the count is negative, because this check
		// runs before the negative-count check.
		if (strValue instanceof JError)
			return strValue;
		else if (strValue instanceof JNull)
			return new JString("");
			
		if (numInt < 0)
			return ValueRegistry.getJError(JErrorType.VALUE);
	
		String str = strValue.toString();
		return Left(str, numInt);	
	}
	
	Value calcLeftArrayFormula(Value strValue, Value numValue)
	{
		Array rtnArray = new Array();
		Array strArray = FCup.getArray(strValue);
		Array numArray = FCup.getArray(numValue);
		
		// Result dimensions come from FCup's size helpers, and each cell reads both inputs through
		// getValueAnyway at the same column j and row i.
		int row = FCup.getSmallerRowSize(strArray,numArray);
		int column = FCup.getSmallerColumnSize(strArray,numArray);
		Value tmp;
		
		if (row == 1 && column == 1)
		{
			return calcLeft(strValue, numValue);
		}
	
		for (int i = 0; i < row; i++) 
		{
			ArrayRow arrayRow = new ArrayRow();
			
			for (int j = 0; j < column; j++) 
			{
				tmp = calcLeft(FCup.getValueAnyway(strArray, j, i), FCup.getValueAnyway(numArray, j, i));
				arrayRow.addValue(tmp);				
			}
		
			rtnArray.addArrayRow(arrayRow);
		}
	
		return rtnArray;
	}
		
	/**
	 * @return string
	 * 
	=LEFT("人人人", 2)
	*/
	public Value call(Arguments arguments,
    			      CellPosition cellPosition,
			          boolean byReal,
    			      References references) throws Exception
	{
		arguments.sizeCheck(1, 2);
		arguments.calcAll(cellPosition,byReal,references);

		Value strValue = arguments.getValue(0);
		Value numValue;
		if (arguments.getSize()==2)
			numValue = arguments.getValue(1);
		else
			numValue = new JNumber(1);

		if (!Expression.isArrayFormula(cellPosition))
			return calcLeft(strValue, numValue);
		else
		{
			try {
				strValue = Value.checkArrayFormula(strValue);
				numValue = Value.checkArrayFormula(numValue);
				return calcLeftArrayFormula(strValue, numValue);
			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}

}
