/*
 * Builds a cell address as text from a row and column number, in A1 or R1C1 style, with optional
 * absolute markers and an optional sheet prefix. call fills defaults for missing arguments (style
 * 1, A1 style, empty sheet name) and passes all five values with the argument count to
 * calcAddress. In an array-formula cell it passes them to calcArrayFormula instead, which applies
 * calcAddress at each position. calcAddress converts and checks the inputs, and Address assembles
 * the text, stopping at the stage that matches the number of arguments given.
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
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FAddress
extends JFunction
implements Function
{

	/**
	 * paramCount decides how far the result is built: 2 always gives an absolute A1 address, 3
	 * gives A1 text with the requested markers, 4 may switch to R1C1, and 5 also adds the sheet
	 * name and "!". Rows must lie in 1 to 65536 and columns in 1 to 256, otherwise the result is a
	 * VALUE error.
	 */
	public Value Address(int row, int col, int flag, boolean refType, String tableName , int paramCount) {
		String formula = "";
		String tmpStr = "";
		int tmp1;
		int tmp2;
		char c;
		
		if ((row > 65536) || (row <= 0)) 
			return ValueRegistry.getJError(JErrorType.VALUE);
		if ((col > 256) || (col <= 0))
			return ValueRegistry.getJError(JErrorType.VALUE);

		tmp1 = col;
		tmp2 = col;
		
		// column number to letters: first letter omitted for columns A..Z
		tmp1 = (tmp1 - 1) / 26;
		c = (char) (64 + tmp1);
		tmpStr = "" + c;
		if (tmp1 == 0) tmpStr = "";
		
		tmp2 = (tmp2 - 1) % 26 + 1;
		c = (char) (64 + tmp2);
		tmpStr = tmpStr + c;
		
		if (paramCount == 2) return new JString ("$" + tmpStr + "$" + row);
		// Styles 1 to 4 and 5 to 8 map to the same markers: absolute row and column, absolute row
		// only, absolute column only, or none. For example, row 3, column 2 with style 2 gives
		// "B$3". Style 0 has already been turned into 1 by calcAddress.
		if ((flag == 1) || (flag == 5))
			formula = "$" + tmpStr + "$" + row;
		else if ((flag == 2) || (flag == 6))
			formula = tmpStr + "$" + row;
		else if ((flag == 3) || (flag == 7))
			formula = "$" + tmpStr + row;
		else if ((flag == 4) || (flag == 8))
			formula = tmpStr + row;
		else if ((flag > 8) || (flag < 0)) 
			return ValueRegistry.getJError(JErrorType.VALUE);
		
		if (paramCount == 3) return new JString (formula);
		// refType false selects R1C1 style, where bracketed numbers mark the relative parts, so
		// style 4 at row 3, column 2 gives "R[3]C[2]".
		if (refType == false) {
			if ((flag == 1) || (flag == 5)) {
				formula = "R" + row + "C" + col;
			} else if ((flag == 2) || (flag == 6)) {
				formula = "R" + row + "C" + "[" + col + "]";
			} else if ((flag == 3) || (flag == 7)) {
				formula = "R" + "[" + row + "]" + "C" + col;
			} else if ((flag == 4) || (flag == 8)) { 
				formula = "R" + "[" + row + "]" + "C" + "[" + col + "]";
			}
		}
		if (paramCount == 4) return new JString (formula);
		tableName = tableName + "!" + formula;
		return new JString(tableName);
	}

	Value calcAddress(Value firstValue, Value secondValue, Value thirdValue, Value fourthValue, Value fifthValue, int paramCount) {
		boolean refType = false;
		String tableName = "";
		int flag;
		int row, col;
		Value rtnValue;
		
		// An error in the sheet name argument wins over any other problem.
		if (fifthValue instanceof JError) return fifthValue;
		try {
			row = (int) Value.checkValue(firstValue);
			col = (int) Value.checkValue(secondValue);
			flag = (int) Value.checkValue(thirdValue);
		} catch (NumConversionException nce) {
			return nce.getValue();
		}
		if (flag == 0) flag = 1;
		tableName = ((JString) fifthValue.toStringValue()).getString();
		
		// For an array, only its first element serves as the style flag.
		if (fourthValue instanceof Array)
			fourthValue = ((Array)fourthValue).getFirstValue();
		
		// A value with type code 7 that covers one cell is replaced by that cell's value so it can
		// be read as a flag.
		if (fourthValue.getValueType() == 7 && ((RangeReference) fourthValue).isOneCell())
			fourthValue = ((RangeReference)fourthValue).getStartCellRefValue();
		
		// Numbers and booleans are converted to a boolean. An empty value means A1 style, an error
		// is passed back, and any other type, such as text, gives a VALUE error.
		if ((fourthValue instanceof JNumber) || (fourthValue instanceof JBoolean)) {
			rtnValue = ((JBoolean)fourthValue.toBooleanValue());
			refType = ((JBoolean)rtnValue).bool;
		} else if (fourthValue instanceof JNull) {
			refType = true;
		} else if (fourthValue instanceof JError) {
			return (fourthValue);
		} else return new JError(JErrorType.VALUE);
		rtnValue = Address(row, col, flag, refType, tableName, paramCount);
		return rtnValue;
	}

        Value calcArrayFormula(Value firstValue, Value secondValue, Value thirdValue, Value fourthValue, Value fifthValue, int paramCount) {
                Array rtnArray = new Array();
                Array firstArray = FCup.getArray(firstValue);
                Array secondArray = FCup.getArray(secondValue);
                Array thirdArray = FCup.getArray(thirdValue);
                Array fourthArray = FCup.getArray(fourthValue);
                Array fifthArray = FCup.getArray(fifthValue);

                // The output size comes from FCup.getSmallerRowSize and getSmallerColumnSize over
                // all five arrays.
                int row = FCup.getSmallerRowSize(firstArray, secondArray, thirdArray, fourthArray, fifthArray);
                int col = FCup.getSmallerColumnSize(firstArray, secondArray, thirdArray, fourthArray, fifthArray);
                if (row == 1 && col == 1) return calcAddress (firstValue, secondValue, thirdValue, fourthValue, fifthValue, paramCount);

                for (int i = 0; i < row; i ++) {
                        ArrayRow rtnRow = new ArrayRow();
                        for (int j=0; j<col; j++) {
                                Value tmp;
                                // Each argument is read at the same column and row through
                                // FCup.getValueAnyway.
                                Value tmp1 = FCup.getValueAnyway(firstArray, j, i);
                                Value tmp2 = FCup.getValueAnyway(secondArray, j, i);
                                Value tmp3 = FCup.getValueAnyway(thirdArray, j, i);
                                Value tmp4 = FCup.getValueAnyway(fourthArray, j, i);
                                Value tmp5 = FCup.getValueAnyway(fifthArray, j, i);
                                tmp = calcAddress (tmp1, tmp2, tmp3, tmp4, tmp5, paramCount);
                                rtnRow.addValue(tmp);
                        }
                        rtnArray.addArrayRow(rtnRow);
                }
                return rtnArray;
        }

	public Value call(Arguments arguments, CellPosition fCell, boolean arrayFormulaFlag, 
	                             References references) throws Exception {
		Value rtnValue;
		int paramCount;
		
		// paramCount is the number of arguments actually given. The defaults filled in below don't
		// change it, so Address still stops at the matching stage.
		paramCount = arguments.getSize();
		arguments.sizeCheck(2, 5);
		arguments.calcAll(fCell, arrayFormulaFlag, references);
		
		Value param1 = arguments.getValue(0);
		Value param2 = arguments.getValue(1);
		Value param3 = new JNumber(1);
		Value param4 = new JBoolean(true);
		Value param5 = new JString("");
		
		if (paramCount == 3) param3 = arguments.getValue(2);
		
		if (paramCount == 4) {
			param3 = arguments.getValue(2);
			param4 = arguments.getValue(3);
		}
		
		if (paramCount == 5) {
			param3 = arguments.getValue(2);
			param4 = arguments.getValue(3);
			param5 = arguments.getValue(4);
		}
		
		if (!Expression.isArrayFormula(fCell)) {
			rtnValue = calcAddress (param1, param2, param3, param4, param5, paramCount);
		} else {
			try {
				param1 = Value.checkArrayFormula(param1);
				param2 = Value.checkArrayFormula(param2);
				param3 = Value.checkArrayFormula(param3);
				param4 = Value.checkArrayFormula(param4);
				param5 = Value.checkArrayFormula(param5);

				rtnValue = calcArrayFormula(param1, param2, param3, param4, param5, paramCount);
			} catch (NumConversionException nce) {
				return nce.getValue();
			}
		}
		return rtnValue;
	}
}
