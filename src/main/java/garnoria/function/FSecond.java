/*
 * Returns the seconds part, from 0 to 59, of a date-time serial number, and works element-wise in
 * array-formula cells. call checks for one argument. calcSecond returns 0 for a blank value.
 * Second converts the number to a JDate and rounds its seconds.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FSecond extends JFunction implements Function {
    public Value Second(Value serialNumberValue) {
	double number;
	
	// A conversion failure returns its error value. A number that JDate rejects, or one below 0,
	// gives NUM.
	try {
	    number = Value.checkValue(serialNumberValue);
	} catch (NumConversionException ex) {
	    return ex.getValue();
	}
	
	try {
	    serialNumberValue = new JDate(number);
	}
	catch (SDateException e) {
	    return ValueRegistry.getJError(JErrorType.NUM);
	}

	if(number < 0)
	    return ValueRegistry.getJError(JErrorType.NUM);
	// Seconds are rounded to the nearest whole number. A value that rounds up to 60, such as 59.6,
	// is reported as 0, and no minute is carried.
	if(Math.round(((JDate)serialNumberValue).getSecond()) == 60)
	    return new JNumber(0);
	else
	    return new JNumber(Math.round(((JDate)serialNumberValue).getSecond()));
    }
    
    Value calcSecond(Value value) {
	try {
	    // checkValue runs here only to surface a conversion error. Its result is discarded, and
	    // Second converts the value again.
	    Value.checkValue(value);
	} catch (NumConversionException e) {
	    return e.getValue();
	}

	if (value instanceof JNull)
	    return new JNumber(0);
	else
	    return Second(value);
    }
    
    Value calcSecondArrayFormula(Value value) {
	Array rtnArray = new Array();
	Array array = FCup.getArray(value);
	int row = array.getRowSize();
	int column = array.getColumnSize();

	// A 1×1 shape is handled by one scalar call instead of building a result array.
	if (row == 1 && column == 1)
	    return calcSecond(array);
	for (int i = 0; i < row; ++i) {
	    ArrayRow arrayRow = new ArrayRow();
	    for (int j = 0; j < column; ++j) {
		Value tmp = calcSecond(array.getValue(j,i));
		arrayRow.addValue(tmp);
	    }
	    rtnArray.addArrayRow(arrayRow);
	}

	return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition position, boolean matrixProcessing, References references) throws Exception
    {
	Value value;
	
	arguments.sizeCheck(1, 1);
	arguments.calcAll(position, matrixProcessing, references);
	value = arguments.getValue(0);
	
	if (! Expression.isArrayFormula(position))
	    return calcSecond(value);
	else {
	    try {
		value = Value.checkArrayFormula(value);
	    } catch (NumConversionException e) {
		return e.getValue();
	    }
	    return calcSecondArrayFormula(value);
	}
    }
}
