/*
 * Returns the calendar year of a date serial number. call evaluates one argument and uses calcYear
 * for a single cell, or calcYearArrayFormula inside an array formula. calcYear truncates the input
 * to int, and Year builds a JDate to read its year, with an SDateException becoming the NUM error.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * 日付/時刻関数
 * 指定した日付 (シリアル値) の年数を整数で返します。
 * </p><p>
 * 手続は次のようになります。<BR>
 * 引数を変換する。<BR>
 * 値を計算する。<BR>
 * </p>
 * 
 * 
 */
public class FYear extends JFunction implements Function {

	/**
	 * Yearの値を計算します。<BR>
	 * @param serialNumber 年数を求めたい日付
	 */
	Value Year(int serialNumber) {
		Value tmp;
		
		try {
			tmp = new JDate(serialNumber);
		} catch (SDateException e) {
			return ValueRegistry.getJError(JErrorType.NUM); 
		}
		
		int year = ((JDate)tmp).getYear();
		return new JNumber(year);
		
	}

	/**
	 * 1セルのYear()の値を計算して返します。<BR>
	 * @return Value オブジェクト
	 */
	Value calcYear(Value serialNumber) {
		
		int dSerialNumber;
		
		try {
			// Fractional serials are truncated, so 40000.75 is treated as 40000.
			dSerialNumber = (int) Value.checkValue(serialNumber);
		} catch (NumConversionException e) {
			return e.getValue();
		}
		
		return(Year(dSerialNumber));
	}
	
	/**
	 * 1セルの配列版のYear()の値を計算して返します。<BR>
	 * @return Value オブジェクト
	 */
	Value calcYearArrayFormula(Value serialNumber) {
		Array rtnArray = new Array();
		Array array= FCup.getArray(serialNumber);
		
		// The output shape is the input array's own row and column counts.
		int rowSize = array.getRowSize();
		int columnSize = array.getColumnSize();
		
		if (rowSize == 1 && columnSize == 1) {
			// A 1×1 array is handed whole to calcYear instead of its single element.
			return calcYear(array);
		}
		
		for (int i = 0; i < rowSize; i++) {
			ArrayRow arrayRow = new ArrayRow();
			for (int j = 0; j < columnSize; j++) {	
				// Elements are read column index first, row index second.
				Value tmp = calcYear(array.getValue(j, i));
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
	public Value call(Arguments arguments, CellPosition cellPosition, boolean isListMax, 
		References references) throws Exception {
		Value result;
		Value serialNumber;
		
		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition, isListMax, references);
		serialNumber = arguments.getValue(0);
		// The format is set before branching, so it applies on both paths and also when the result
		// is an error.
		FCup.setGeneralFormat(cellPosition);
		
		if (!Expression.isArrayFormula(cellPosition)) {
			result = calcYear(serialNumber);
		} else {			
			try {
				serialNumber = Value.checkArrayFormula(serialNumber);
				result = calcYearArrayFormula(serialNumber);
			} catch (NumConversionException e) {
				result = e.getValue();
			}
		}

		return result;
	}
}
