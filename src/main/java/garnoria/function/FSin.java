/*
 * Computes the sine of a number taken as radians. In an array-formula cell it applies the sine to
 * each element of the argument and returns an array of the same shape. Otherwise calcSin converts
 * the single argument and Sin applies Math.sin.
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
 * The FSin class represents the Sin function implemented in Java.
 */
public class FSin extends JFunction implements Function {
    
    public FSin() {
	super();
    }
    
    public Value Sin(double number) {
	return new JNumber(Math.sin(number));
    }
    
    Value calcSin(Value value) {
	double arg;
	
	// A conversion failure returns the error carried by NumConversionException.
	try {
	    arg = Value.checkValue(value);
	} catch (NumConversionException e) {
	    return e.getValue();
	}
	return Sin(arg);
    }
    
    Value calcSinArrayFormula(Value value) {
	Array rtnArray = new Array();
	Array array = FCup.getArray(value);
	int row = array.getRowSize();
	int column = array.getColumnSize();
	
	// A 1×1 shape is handled by one scalar call on the original value.
	if (row == 1 && column == 1)
	    return calcSin(value);
	// getValue takes the column first and the row second, and each output row is filled in that
	// same order.
	for (int i = 0; i < row; ++i) {
	    ArrayRow arrayRow = new ArrayRow();
	    for (int j = 0; j < column; ++j) {
		Value tmp = calcSin(array.getValue(j,i));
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
	
	// Outside array formulas the argument goes straight to scalar conversion, without
	// checkArrayFormula.
	if (! Expression.isArrayFormula(position))
	    return calcSin(value);
	else {
	    try {
		value = Value.checkArrayFormula(value);
	    } catch (NumConversionException e) {
		return e.getValue();
	    }
	    
	    return calcSinArrayFormula(value);
	}
    }
}
