/*
 * Returns the hyperbolic cosine of a number. It follows the same single-value and array-formula
 * paths as the cosine function: it works element by element over arrays larger than 1x1, and
 * returns a conversion failure or a checkArrayFormula exception as the error it carries.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * Hyperbolic Cosine function
 */
public class FCosh extends JFunction implements Function {

	/**
	 * Cosh is even, so the bound is tested on the absolute value. Both -700 and 700 give NUM,
	 * while 675 itself still reaches Special.cosh.
	 */
	public static Value Cosh(double x) {
		// too large an argument overflows
		if( Math.abs(x) > 675.0 ) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		return new JNumber(Special.cosh( x ));
	}
	
	Value calcCosh(Value value) {
		double x;
	    try {
	    	x = Value.checkValue(value);
	    } catch (NumConversionException e) {
			return e.getValue();
		}
		return Cosh(x);
	}
    
    Value calcCoshArrayFormula(Value value) {
		Array rtnArray = new Array();
		Array array = FCup.getArray(value);
		
		int row = array.getRowSize();
		int column = array.getColumnSize();
		if( row == 1 && column == 1 ) {
		    return calcCosh(value);
		}
		
		for( int i=0; i<row; i++ ) {
		    ArrayRow arrayRow = new ArrayRow();
		    for( int j=0; j<column; j++ ) {
			    // Each element is computed on its own, so an out-of-range cell gives NUM only at
			    // its own position.
			    Value tmp = calcCosh(array.getValue(j, i));
		        arrayRow.addValue(tmp);
			}
		    rtnArray.addArrayRow(arrayRow);
		}
		return rtnArray;        
    }        
    
    public Value call(Arguments args, CellPosition currentPosition, boolean needName, References refs) throws Exception {

        args.sizeCheck(1, 1);
        args.calcAll(currentPosition, needName, refs);
		Value value = args.getValue(0);

		if (!Expression.isArrayFormula(currentPosition)) {
		    return calcCosh(value);
		}		

		try {
		    value = Value.checkArrayFormula(value);
		    return calcCoshArrayFormula(value);
		} catch (NumConversionException e) {
		    return e.getValue();
		}				
    }	
}
