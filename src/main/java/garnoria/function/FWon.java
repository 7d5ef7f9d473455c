/*
 * Formats a number as currency text. call evaluates one or two arguments, with the decimals
 * defaulting to 0. It then routes to calcWon for a single cell, or to calcWonArrayFormula, which
 * applies calcWon pairwise over the two arrays. Won rounds with FRound.Round and turns the rounded
 * value into a string. It passes that string through FCup.makeCurrencyFormat and
 * FCup.meetDecimals, then adds a backslash character as the currency mark.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

/**
 * 文字・テキスト関数
 * 指定した小数点以下の桁数からなる数値を表し、数値を通貨形式の文字に変換します。<BR>
 * </p><p>
 * 手続は次のようになります。<BR>
 * 引数を変換する。<BR>
 * 値を計算する。<BR>
 * </p>
 * 
 * 
 */
public class FWon extends JFunction implements Function {

	/**
	 * Wonの値を計算します。<BR>
	 * @param number 指定した小数点以下の桁数からなる数値
	 * @param decimals 小数点以下の桁数
	 */
	public Value Won(double number, int decimals) {
		Value tmp = FRound.Round(number, decimals);
		tmp = tmp.toStringValue();
		
		// The rounded number is formatted from its text form, so the FCup helpers work on strings,
		// not doubles.
		String str = ((JString) tmp).getString();
		
		str = FCup.makeCurrencyFormat(str);
		str = FCup.meetDecimals(str, decimals);
		
		// The mark goes after a leading minus sign, so "-5" becomes "-\5" and "5" becomes "\5".
		if (str.charAt(0) == '-') {
			str = "-\\" + str.substring(1);
		} else {
			str = "\\" + str;
		}
		
		return new JString(str);
	}
	
	/**
	 * 1セルのWon()の値を計算して返します。<BR>
	 * @return Value オブジェクト
	 */
	Value calcWon(Value num, Value decimal) {
		
		double dNum;
		int dDecimal;
		
		try  {
			dNum = Value.checkValue(num);
			// The decimals count is truncated toward zero, so 2.9 behaves as 2.
			dDecimal = (int)Value.checkValue(decimal);
		} catch (NumConversionException e) {
			return e.getValue();
		}
		
		return Won(dNum, dDecimal);

	}
	
	/**
	 * 1セルの配列版のWon()の値を計算して返します。<BR>
	 * @return Value オブジェクト
	 */
	Value calcWonArrayFormula(Value num, Value decimal) {
		Array rtnArray = new Array();
		Array arrayNum = FCup.getArray(num);
		Array arrayDecimal = FCup.getArray(decimal);
		int rowSize = FCup.getSmallerRowSize(arrayNum, arrayDecimal);
		int columnSize = FCup.getSmallerColumnSize(arrayNum, arrayDecimal);
		
		// A 1×1 shape reuses calcWon on the original arguments rather than wrapping one value in
		// an array.
		if (rowSize == 1 && columnSize == 1) {
			return calcWon(num, decimal);
		}
		
		for (int i = 0; i < rowSize; i++) {
			ArrayRow arrayRow = new ArrayRow();
			// Elements are fetched with the column index first and the row index second.
			for (int j = 0; j < columnSize; j++) {	
				Value tmp = calcWon( 
							FCup.getValueAnyway(arrayNum, j, i),
							FCup.getValueAnyway(arrayDecimal, j, i)
						);
				arrayRow.addValue(tmp);
			}

			rtnArray.addArrayRow(arrayRow);
		}
		return rtnArray;
	}
	
	/**
	 * 配列もしくは配列ではないかをチェックして、それぞれの計算をするメソッドを呼び出します。<BR>
	 * @return Value 計算結果
	 */
	public Value call(Arguments arguments, CellPosition cellPosition, boolean isListMax, References references)
			throws Exception {
		Value num;
		Value decimal;
		
		Value result;
		
		arguments.sizeCheck(1, 2);
		arguments.calcAll(cellPosition, isListMax, references);
		num = arguments.getValue(0);
		
		// With only the number given, decimals defaults to 0.
		if (arguments.getSize() == 2) {
			decimal = arguments.getValue(1);
		} else {
			decimal = new JNumber(0);
		}
		
		if (!Expression.isArrayFormula(cellPosition)) {
			result = calcWon(num, decimal);
		} else{
			try {
				num = Value.checkArrayFormula(num);
				decimal = Value.checkArrayFormula(decimal);
				result = calcWonArrayFormula(num, decimal);
			} catch (NumConversionException e) {
				result = e.getValue();
			}
		}

		return result;
	}
}
