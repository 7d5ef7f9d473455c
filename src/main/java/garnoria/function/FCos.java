/*
 * Returns the cosine of a number, read in radians as Math.cos does. Outside an array formula, the
 * argument is converted and passed to Cos. Inside one, the argument first goes through
 * checkArrayFormula; a 1x1 array is treated as a single value, and larger arrays yield an array of
 * the same shape holding each element's cosine or error.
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
 * Cos function
 */
public class FCos extends JFunction implements Function {

    public Value Cos(double x) {
		return new JNumber(Math.cos( x ));
	}
    
    Value calcCos(Value value) {
		double x;
	    try {
	    	// A value that cannot become a number yields the error carried by the exception
	    	// instead of a cosine.
	    	x = Value.checkValue(value);
	    } catch (NumConversionException e) {
			return e.getValue();
		}
		return Cos(x);
    }
    
    Value calcCosArrayFormula(Value value) {
		Array rtnArray = new Array();
		Array array = FCup.getArray(value);
		
		int row = array.getRowSize();
		int column = array.getColumnSize();
		if( row == 1 && column == 1 ) {
		    return calcCos(value);
		}
		
		for( int i=0; i<row; i++ ) {
		    ArrayRow arrayRow = new ArrayRow();
		    for( int j=0; j<column; j++ ) {
			    Value tmp = calcCos(array.getValue(j, i));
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
		    return calcCos(value);
		}		

		try {
		    value = Value.checkArrayFormula(value);
		    return calcCosArrayFormula(value);
		} catch (NumConversionException e) {
		    return e.getValue();
		}				
    }
}
