/*
 * Computes the quartile of numeric data, in the style of a spreadsheet QUARTILE function. call
 * evaluates the data argument and the quart argument. calcQuartile handles single values directly.
 * For an Array or a RangeReference it collects the numeric cells into a buffer, counts the
 * non-numeric ones, and passes both to Quartile. Quartile sorts the numbers and picks or
 * interpolates the result by position. In an array-formula cell only the quart argument is spread,
 * giving one quartile of the same data per quart element.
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

public class FQuartile extends JFunction implements Function {

    /**
     * tempValue holds s slots. The first s - cnt hold numbers, and the last cnt were never filled
     * and stay 0.0. Its first s - cnt slots are sorted in place, so the caller's array is reordered.
     */
    public Value Quartile(double[] tempValue, double quart, int cnt, int s) {
    	double result = 0.0;
        // Only the filled prefix is sorted, so the unfilled trailing 0.0 slots cannot mix into the
        // data.
        java.util.Arrays.sort(tempValue, 0, tempValue.length - cnt);
        // After sorting, the last cnt entries are dropped and s becomes the count of kept values.
        double []tempValue1 = new double[tempValue.length - cnt];
        for (int k = 0; k < tempValue1.length; k++) {
            tempValue1[k] = tempValue[k];
        }
        s = s - cnt;
        // quart arrives floored and within 0..4, so exactly one of the branches below applies: 0
        // gives the minimum, 2 the median, 4 the maximum.
        if (quart == 0)
            return new JNumber(tempValue1[0]);
        // For the first quartile the index depends on the parity of s and of s / 2. For the sorted
        // values 1,2,3,4: s is 4 and tempS is 2 (even), giving 1 + (2-1)/4*3 = 1.75. For 1,2,3:
        // tempS is 1 (odd), giving (1+2)/2 = 1.5. For 1..5: tempS is 2, giving the element at
        // index 1, which is 2.
        if (quart == 1) {
            if (s % 2 == 1) {
            	int tempS = s / 2;
                if (tempS % 2 == 1)
                    result = (tempValue1[tempS / 2] + tempValue1[(tempS / 2 + 1)]) / 2;
                else
                    result = tempValue1[(tempS / 2)];
            } else {
            	int tempS = s / 2;
                if (tempS % 2 == 1){
                    result = tempValue1[(tempS / 2)] + (tempValue1[(tempS / 2 + 1)] - tempValue1[(tempS / 2)]) / 4;
                }
                else{
                    result = tempValue1[(tempS / 2 - 1)]  + (tempValue1[(tempS / 2)] - tempValue1[(tempS / 2 - 1)]) / 4 * 3;
                }
            }
        }
        if (quart == 2) {
            if (s % 2 == 1)
                return new JNumber(tempValue1[(s / 2)]);
            else
                result = (tempValue1[(s / 2 - 1)] + tempValue1[(s / 2)]) / 2;
        }
        // This mirrors the first quartile from the top. For 1,2,3,4: tempS becomes (2+4)/2 = 3,
        // giving 3 + (4-3)/4 = 3.25. For 1..5: s/2 is 2 (even), giving the element at index 3,
        // which is 4.
        if (quart == 3) {
            if (s % 2 == 1) {
                if (s / 2 % 2 == 1) {
                    result = (tempValue1[(s / 2 + s - 1) / 2] + tempValue1[(s / 2 + s) / 2]) / 2;
                } else {
                    result = tempValue1[(s - 1 + s / 2) / 2];
                }
            } else {
            	int tempS = s / 2;
                if (tempS % 2 == 1) {
                	tempS = (tempS + s) / 2;
                    result = tempValue1[tempS - 1] + (tempValue1[tempS] - tempValue1[tempS  - 1]) / 4 * 3;
                } else {
                	tempS = (tempS + s) / 2;
                    result = tempValue1[tempS - 1] + (tempValue1[tempS] - tempValue1[tempS  - 1]) / 4;
                }
            }
        }
        if (quart == 4)
            return new JNumber(tempValue1[s - 1]);
        return new JNumber(result);
    }

    Value calcQuartile(Value arrayValue, Value quartValue) {
    	// h is the next free slot in tempValue, s is the total cell count, and cnt is the number
    	// of non-numeric cells skipped.
    	int h = 0;
        int s = 0;
        int cnt = 0;
    	double[] tempValue = new double[0];
        double quart;
        try {
            quart = Value.checkValue(quartValue);
        }
        catch (NumConversionException e) {
            return e.getValue();
        }
        // Single values are resolved before the quart range check. A string gives the VALUE error,
        // a boolean or an empty value gives 0, an error passes through, and a number is returned
        // unchanged for any quart.
        if (arrayValue instanceof JString)
            return ValueRegistry.getJError(JErrorType.VALUE);
        else if (arrayValue instanceof JBoolean)
            return new JNumber(0);
        else if (arrayValue instanceof JError)
            return arrayValue;
        else if (arrayValue instanceof JNumber) {
            return arrayValue;
        } else if (arrayValue instanceof JNull)
            return new JNumber(0);
        // quart is floored first, so 1.9 acts as 1, and only 0 to 4 are accepted after that.
        quart = Math.floor(quart);
        if (quart < 0 || quart >= 5)
            return ValueRegistry.getJError(JErrorType.NUM);
        if (arrayValue instanceof Array) {
            Array array = (Array)arrayValue;
            s = array.getRowSize() * array.getColumnSize();
            tempValue = new double[s];
            for (int r = 0; r < array.getRowSize(); r++)
                for (int c = 0; c < array.getColumnSize(); c++) {
                    Value temp = array.getValue(c, r);
                    if (temp instanceof JError)
                        return temp;
                    // Text, booleans and empty cells are counted and skipped. Numbers fill
                    // tempValue from the front, which leaves the trailing cnt slots unused, as
                    // Quartile expects.
                    if (temp instanceof JString || temp instanceof JBoolean || temp instanceof JNull)
                        cnt++;
                    else {
                        tempValue[h] = ((JNumber)array.getValue(c, r).toNumberValue()).number;
                        h++;
                    }
                }
            // If every cell was non-numeric there is nothing to rank, so the NUM error is
            // returned.
            if (cnt == s)
                return ValueRegistry.getJError(JErrorType.NUM);
        }
        if (arrayValue instanceof RangeReference) {
            // A range reference is first read into an Array and then scanned exactly like an array
            // literal.
            Array array = ((RangeReference)arrayValue).getArray(true);
            s = array.getRowSize() * array.getColumnSize();
            tempValue = new double[s];
            for (int r = 0; r < array.getRowSize(); r++)
                for (int c = 0; c < array.getColumnSize(); c++) {
                    Value temp = array.getValue(c, r);
                    if (temp instanceof JError)
                        return temp;
                    else if (temp instanceof JString || temp instanceof JBoolean || temp instanceof JNull)
                        cnt++;
                    else {
                        tempValue[h] = ((JNumber)array.getValue(c, r).toNumberValue()).number;
                        h++;
                    }
                }
            if (cnt == s)
                return ValueRegistry.getJError(JErrorType.NUM);
        }
        return Quartile(tempValue, quart, cnt, s);
    }

    /**
     * The data argument is passed whole on each call, and only the quart value varies per element.
     * A 1 by 1 quart falls back to a single scalar call.
     */
    Value calcQuartileArrayFormula(Value arrayValue, Value value) {
        Array rtnArray = new Array();
        Array array = FCup.getArray(value);
        int row = array.getRowSize();
        int column = array.getColumnSize();
        if (row == 1 && column == 1)
            return calcQuartile(arrayValue, value);
        else
            for (int i = 0; i < row; i++) {
                ArrayRow arrayRow = new ArrayRow();
                for (int j = 0; j < column; j++) {
                    Value tmp = calcQuartile(arrayValue, array.getValue(j, i));
                    arrayRow.addValue(tmp);
                }
                rtnArray.addArrayRow(arrayRow);
            }
        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception {
        arguments.sizeCheck(2, 2);
        arguments.calcAll(cellPosition, byReal, references);
        Value arrayValue = arguments.getValue(0);
        Value quartValue = arguments.getValue(1);
        if (Expression.isArrayFormula(cellPosition) == false)
            return calcQuartile(arrayValue, quartValue);
        try {
            quartValue = Value.checkArrayFormula(quartValue);
            return calcQuartileArrayFormula(arrayValue, quartValue);
        }
        catch (NumConversionException e) {
            return e.getValue();
        }
    }
}
