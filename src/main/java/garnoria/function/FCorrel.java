/*
 * Computes the correlation coefficient of two equally sized sets of values. call rejects boolean
 * and null arguments, converts single values to numbers, and flattens arrays and cell ranges row
 * by row into two Vectors, returning the first error cell it meets. It also checks that both sides
 * hold the same number of cells. Correl then pairs elements by position, skips any pair where
 * either side is not a JNumber, and divides the covariance by the product of the standard
 * deviations. It returns DIV0 when no pair is left or when one side does not vary.
 */
package garnoria.function;

import java.util.Vector;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * Arrays or cell reference may be mixed
 */
public class FCorrel extends JFunction implements Function {

	/**
	 * Makes two passes over the pairs. The first pass sums x, y, x² and y² and counts n; the
	 * second sums the products of the deviations from the means. Example: x = 1,2,3 and y = 2,4,6
	 * give Sxy = 4, var_x = 6/9 and var_y = 24/9, so (4/3) / (0.8165 * 1.633) = 1.
	 */
	public Value Correl(Vector vec0, Vector vec1){
        double Sxy = 0.0;
        double Sx = 0.0;
        double Sy = 0.0;
        
        double temp_x = 0.0;
        double temp_y = 0.0;
        double temp_xy = 0.0;
        
        double sum_x = 0.0;
        double sum_y = 0.0;
        double sum_x2 = 0.0;
        double sum_y2 = 0.0;
        
        double SQRsum_x = 0.0;
        double SQRsum_y = 0.0;
        
        double Ex = 0.0;
        double Ey = 0.0;
        
        double x = 0.0;
        double y = 0.0;

        int n = 0;        
        // Indexes run over vec1 and read vec0 at the same position, so vec0 must hold at least as
        // many elements as vec1.
        for (int i = 0; i<vec1.size(); i++){
        	if( !(vec1.elementAt(i) instanceof JNumber) || !(vec0.elementAt(i) instanceof JNumber) ){
		        continue;
			}
		
            x = ((JNumber)vec0.elementAt(i)).number;
            y = ((JNumber)vec1.elementAt(i)).number;
            sum_x += x;
            sum_y += y;
            sum_x2 += Math.pow(x, 2);
            sum_y2 += Math.pow(y, 2);
            n++;
        }
        SQRsum_x += Math.pow(sum_x, 2);
        SQRsum_y += Math.pow(sum_y, 2);
                
        // With n = 0 these are NaN, but the n == 0 test below returns DIV0 before they are used.
        Ex = sum_x / (double)n;
        Ey = sum_y / (double)n;

        for (int i = 0; i<vec1.size(); i++){
        	// Skip the string and empty one
			if( !(vec1.elementAt(i) instanceof JNumber) || !(vec0.elementAt(i) instanceof JNumber) ){
			    continue;
			}
			
		    temp_x = ((JNumber)vec0.elementAt(i)).number - Ex;
		    temp_y = ((JNumber)vec1.elementAt(i)).number - Ey;
		    temp_xy = temp_x * temp_y;
		    Sxy += temp_xy;
        }
        sum_x2 *= (double)n;
        sum_y2 *= (double)n;
        
        // This is (n·Σx² − (Σx)²) / n², the population variance.
        double var_x = (sum_x2 - SQRsum_x) / Math.pow((double)n, 2);
        double var_y = (sum_y2 - SQRsum_y) / Math.pow((double)n, 2);
        
        // A side whose numbers are all equal has variance 0, which would make the denominator
        // zero.
        if (n == 0 || var_x == 0 || var_y == 0) {
        	return ValueRegistry.getJError(JErrorType.DIV0);
        } else {
            Sx = Math.sqrt(var_x);
            Sy = Math.sqrt(var_y);
            return new JNumber(Sxy / (double)n / (Sx * Sy) );
        }
    }

    public Value call(Arguments args, CellPosition currentPosition, boolean needName, References refs) throws Exception {

        Array arry0;
        Value temp_value0 = new JNumber();
        Value temp_value1 = new JNumber();
        Value value;
        int temp_int0 = 0;
        int temp_int1 = 0;
        Vector vec0 = new Vector();
        Vector vec1 = new Vector();

        args.sizeCheck(2, 2);
        args.calcAll(currentPosition, needName, refs);

        value = args.getValue(0);
        temp_value1 = args.getValue(1);

        // These checks apply only to whole arguments; elements inside arrays and ranges are
        // filtered later by Correl.
        if( value instanceof JBoolean ) { 
        	return ValueRegistry.getJError(JErrorType.VALUE);
        } 
        if( temp_value1 instanceof JBoolean ) { 
        	return ValueRegistry.getJError(JErrorType.VALUE);
        } 
        if( value instanceof JNull ) { 
        	return ValueRegistry.getJError(JErrorType.VALUE);
        } 
        if( temp_value1 instanceof JNull ) { 
        	return ValueRegistry.getJError(JErrorType.VALUE);
        } 
       
        // turn text to number; an array keeps its elements
		if( !(value instanceof Array) ) value = value.toNumberValue();
    	if( !(temp_value1 instanceof Array) ) temp_value1 = temp_value1.toNumberValue();

    	// return JError value 
        if( value instanceof JError ){ 
        	return value;
		}        		
        if( temp_value1 instanceof JError ){ 
        	return temp_value1;
		}        		

		// same procedure for Array and RangeReference
    	if( value instanceof Array ){ 
            arry0 = (Array)value;
    		// The cell count is kept apart from the Vector so that it can be compared with the
    		// other side's count.
    		temp_int0 = arry0.getColumnSize() * arry0.getRowSize();
    
    		for( int row = 0; row<arry0.getRowSize(); row++ ) { 
    			for( int col = 0; col<arry0.getColumnSize(); col++ ) { 
    				temp_value0 = arry0.getValue( col, row);
    				vec0.addElement(temp_value0);
    				if(temp_value0 instanceof JError) return temp_value0;
                }
            }
    	}
    	if( temp_value1 instanceof Array ){ 
            arry0 = (Array)temp_value1;
    		temp_int1 = arry0.getColumnSize() * arry0.getRowSize();
    
    		for( int row = 0; row<arry0.getRowSize(); row++ ) { 
    			for( int col = 0; col<arry0.getColumnSize(); col++ ) { 
    				temp_value0 = arry0.getValue( col, row);
    				vec1.addElement(temp_value0);
    				if(temp_value0 instanceof JError) return temp_value0;
                }
            }
    	}
    	if( value instanceof RangeReference ){ 
            arry0 = ((RangeReference)value).getArray(true);
            // For a range, the count is the selected range's width times its height, and JDate
            // cells are stored as number values.
            temp_int0 = ((RangeReference)value).getSelectedRange().getWidth() * ((RangeReference)value).getSelectedRange().getHeight(); 
    		for( int row = 0; row<arry0.getRowSize(); row++ ) { 
    			for( int col = 0; col<arry0.getColumnSize(); col++ ) { 
    				temp_value0 = arry0.getValue( col, row);
    				if( temp_value0 instanceof JDate ) {
    			    temp_value0 = temp_value0.toNumberValue();
                    }
    				vec0.addElement(temp_value0);
    				if(temp_value0 instanceof JError) return temp_value0;
                }
            }
    	}
    	if( temp_value1 instanceof RangeReference ){ 
            arry0 = ((RangeReference)temp_value1).getArray(true);
            temp_int1 = ((RangeReference)temp_value1).getSelectedRange().getWidth() * ((RangeReference)temp_value1).getSelectedRange().getHeight(); 
    		for( int row = 0; row<arry0.getRowSize(); row++ ) { 
    			for( int col = 0; col<arry0.getColumnSize(); col++ ) { 
    				temp_value0 = arry0.getValue( col, row);
    				if( temp_value0 instanceof JDate ) {
    			    temp_value0 = temp_value0.toNumberValue();
                    }
    				vec1.addElement(temp_value0);
    				if(temp_value0 instanceof JError) return temp_value0;
                }
            }
    	}
    	// Two single numbers give 0 without calling Correl.
    	if ( (value instanceof JNumber) && (temp_value1 instanceof JNumber) ) {
		    return new JNumber(0);
    	}
    	// A lone value keeps a count of 0, so against any non-empty array or range it gives NA.
    	// Only cell counts are compared, so shapes of 2x3 and 3x2 agree.
    	if ( (temp_int1 != temp_int0) ) {
		    return ValueRegistry.getJError(JErrorType.NA);
    	}
    	
    	value = Correl(vec0, vec1);

        return value;
    }
}
