/*
 * Capitalises text word by word. Everything is lowercased, then each character is raised to upper
 * case when the one before it is not a lowercase ASCII letter. calcProper turns the argument into
 * a string first, and calcProperArrayFormula applies it cell by cell for array formulas.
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
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FProper extends JFunction implements Function {

	public Value Proper(String text) {
		if (text.length() == 0) {
			return new JString(text);
		}
		//1.被演算値をすべて小文字に変換
		text = text.toLowerCase();
		//2.頭文字を大文字に変換
		char oldCh=text.charAt(0);
		text = Character.toUpperCase(oldCh) + text.substring(1);
		//3.2文字目以降に関して処理
		for (int i=1;i<text.length();i++){
			char ch = text.charAt(i);
			// Any character outside a to z starts a new word, so digits, spaces and apostrophes
			// all count: "o'neil 2nd" becomes "O'Neil 2Nd".
			if (oldCh < 'a' || oldCh > 'z'){
				text = text.substring(0,i) + 
				Character.toUpperCase(ch) + 
				text.substring(i+1);
			}
			// oldCh keeps the lowercased character, not the one just raised to upper case.
			oldCh = ch;
		}
		return new JString(text);

	}

	Value calcProperArrayFormula(Value text){
		Array rtnArray = new Array();
		Array array = FCup.getArray(text);
		int row = array.getRowSize();
		int column = array.getColumnSize();

		// A 1x1 input goes to calcProper with the original value rather than the extracted cell.
		if ( row == 1 && column == 1 ){
			return calcProper(text);
		} else {
			for (int i = 0;i < row;i++){
				ArrayRow arrayRow = new ArrayRow();
				for (int j = 0;j < column;j++){
					Value tmp = calcProper(array.getValue(j, i));
					arrayRow.addValue(tmp);
				}
				rtnArray.addArrayRow(arrayRow);
			}
			return rtnArray;
		}		
	}

	Value calcProper(Value textValue){
		/* numberをそのまま文字列に変更する */
		if (textValue instanceof JNumber) {
			// Numbers are returned in their string form without going through Proper.
			return new JString(textValue.toString());
		} else if (textValue instanceof RangeReference) {
			// A one-cell range is reduced to its single value; a larger range gives VALUE.
			if(((RangeReference) textValue).isOneCell()) {
				textValue = ((RangeReference) textValue).getArray().getValue(0, 0);
			} else {
				return(ValueRegistry.getJError(JErrorType.VALUE));
			}			
		}
		// An Array keeps only its top-left value.
		if (textValue instanceof Array) {
			textValue = ((Array)textValue).getValue(0, 0);
		} 
		// Blank input becomes an empty string, and errors pass through unchanged.
		if (textValue instanceof JNull) {
			return new JString("");
		} else if (textValue instanceof JError) {
			return textValue;
		} 
		String text = textValue.toString();
		return Proper(text);
	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean parenthesesFlag, References reference) throws Exception {
		Value textValue;
		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition, parenthesesFlag, reference);
		textValue = arguments.getValue(0);
		if (!Expression.isArrayFormula(cellPosition)) {
			return calcProper(textValue);
		} else {
			try {
				textValue = Value.checkArrayFormula(textValue);
				return calcProperArrayFormula(textValue);
			} catch ( NumConversionException e ) {
				return e.getValue();					
			}
		}

	}
}
