/*
 * Returns the sign of a number as 1, -1 or 0, applied to each element when the calling cell holds
 * an array formula. call checks for a single argument. calcSign converts the argument to a number,
 * and Sign maps that number to its sign.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

/**
 * The FSign class represents the Sign function implemented in Java.
 */
public class FSign extends JFunction implements Function {
    
    public FSign() {
	super();
    }
    
    /**
     * Zero and NaN fail both comparisons and are returned as they were given.
     */
    public Value Sign(double number) {
	if(number > 0)
	    number = 1;
	else if(number < 0)
	    number = -1;
	
	return new JNumber(number);
    }
    
    Value calcSign(Value value) {
	double number;
	
	// A conversion failure returns the error carried by the exception, not a number.
	try {
	    number = Value.checkValue(value);
	} catch (NumConversionException e) {
	    return e.getValue();
	}
	return Sign(number);
    }
    
    Value calcSignArrayFormula(Value value) {
	Array rtnArray = new Array();
	Array array = FCup.getArray(value);
	int row = array.getRowSize();
	int column = array.getColumnSize();

	// For a single-cell array the original value is passed on, not the extracted element.
	if (row == 1 && column == 1)
	    return calcSign(value);
	for (int i = 0; i < row; ++i) {
	    ArrayRow arrayRow = new ArrayRow();
	    for (int j = 0; j < column; ++j) {
		Value tmp = calcSign(array.getValue(j,i));
		arrayRow.addValue(tmp);
	    }
	    rtnArray.addArrayRow(arrayRow);
	}

	return rtnArray;
    }
    
    public Value call(Arguments arguments, CellPosition position, boolean matrixProcessing, References references) throws Exception {
	Value value;
	
	arguments.sizeCheck(1, 1);
	arguments.calcAll(position, matrixProcessing, references);
	value = arguments.getValue(0);
	
	if (! Expression.isArrayFormula(position))
	    return calcSign(value);
	else {
	    try {
		// checkArrayFormula may reject the argument with a conversion error, which is returned as
		// the result.
		value = Value.checkArrayFormula(value);
	    } catch (NumConversionException e) {
		return e.getValue();
	    }
	    
	    return calcSignArrayFormula(value);
	}
    }
}
