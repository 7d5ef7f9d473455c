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

public class FLog10 extends JFunction implements Function {

    /**
     * Change of base, ln(x)/ln(10): for 1000, 6.9078/2.3026 = 3. There is no range check here, so
     * callers must pass a positive number.
     */
    public Value Log10 (double number) {
    	return new JNumber(Math.log(number)/Math.log(10.0));	
    }
    
    /**
     * All conversion failures return the error value carried by the exception. Zero and negative
     * inputs give error code 5 rather than NaN or -Infinity from Math.log.
     */
    Value calcLog10 (Value value) {
    	double number;
    	try{
    		number = Value.checkValue(value);
    	}
    	catch(NumConversionException e) {
    		return e.getValue();
    	}
      	// if the number is not positive
      	if (number <= 0)
      		return ValueRegistry.getJError(JErrorType.NUM);
      	
    	else
    		return Log10(number);  	
    }
    
    /**
     * Applies calcLog10 to each cell. A 1x1 array is handled as a scalar and returns a single
     * value, not an Array.
     */
    Value calcLog10ArrayFormula (Value value) {
    	// make an empty Array
    	Array rtnArray = new Array();
    	ArrayRow arrayRow;
    	
    	// Get the column size and row size of the array
    	Array array = FCup.getArray(value);
    	int row = array.getRowSize();
    	int column = array.getColumnSize();
    	// if row = 1 and column = 1, return a value
    	if(row == 1 && column == 1){
    		return calcLog10(value);
    	}
    	
    	//if not, return a multi-valued array
    	for(int i = 0; i < row; i++){
    		arrayRow = new ArrayRow();
    		// in each loop create an arrayRow object depending on columnSize
        	for(int j = 0; j < column; j++){
        		// getValue takes the column index first, then the row.
        		Value tmp = calcLog10(array.getValue(j,i));
        		arrayRow.addValue(tmp);
        	}
        	// add the arrayRow to the Array
        	rtnArray.addArrayRow(arrayRow);
        }
    	// return the Array
        return rtnArray;
    }
    
    public Value call(Arguments arguments,
			CellPosition thisCell, boolean isCalculateRequested, References references) throws Exception {
        arguments.sizeCheck(1, 1);
        arguments.calcAll(thisCell, isCalculateRequested, references);
        Value value = arguments.getValue(0);
        // Only array formulas pass the argument through checkArrayFormula; its conversion error is
        // returned as the result.
        if(!Expression.isArrayFormula(thisCell))
        {
            return calcLog10(value); 
        }
        else {
            try{
                value = Value.checkArrayFormula(value);
                return calcLog10ArrayFormula(value);
            }
            catch(NumConversionException e) {
                return e.getValue();
            }
        }
    }
}
