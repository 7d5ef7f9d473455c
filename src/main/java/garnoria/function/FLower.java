package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FLower extends JFunction implements Function {

    /**
     * String.toLowerCase() uses the JVM default locale, so results can vary with it.
     */
    public Value Lower (String text) {
    	return new JString(text.toLowerCase());
    }
	
    /**
     * A range is reduced to its first value. Errors pass through unchanged, and any other value is
     * lowercased in its toString form.
     */
    Value calcLower (Value value) {
    	if (value instanceof Areable) {
            value = FCup.getFirstValue(value);
        }
        if (value instanceof JError) {
            return value;
        }
    	String text = value.toString();
    	return Lower(text);
    }
    
	/**
	 * Applies calcLower to each cell. A 1x1 array gives a single JString, not an Array.
	 */
	Value calcLowerArrayFormula (Value value) {
		// make an empty Array
    	Array rtnArray = new Array();
    	ArrayRow arrayRow;
    	
    	// Get the column size and row size of the array
    	Array array = FCup.getArray(value);
    	int row = array.getRowSize();
    	int column = array.getColumnSize();
    	// if row = 1 and column = 1, return a value
    	if(row == 1 && column == 1){
    		return calcLower(value);
    	}
    	
    	//if not, return a multi-valued array
    	for(int i = 0; i < row; i++){
    		arrayRow = new ArrayRow();
    		// in each loop create an arrayRow object depending on columnSize
        	for(int j = 0; j < column; j++){
        		Value tmp = calcLower(array.getValue(j,i));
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
        if(!Expression.isArrayFormula(thisCell))
        {
        	return calcLower(value); 
        }
        else {
        	try{
        		// A failing checkArrayFormula returns the error value from the exception.
        		value = Value.checkArrayFormula(value);
        		return calcLowerArrayFormula(value);
        	}
        	catch(NumConversionException e) {
        		return e.getValue();
        	}
        }
    }
}
