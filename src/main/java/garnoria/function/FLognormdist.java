/*
 * Computes the standard normal distribution value of (ln x - mean) / stDev through
 * FNormsdist.Normsdist, after converting the three arguments to numbers and rejecting a
 * non-positive x or stDev with #NUM. call evaluates exactly three arguments. It then either
 * computes one result or, in an array-formula cell, repeats the scalar calculation for each
 * element position the argument arrays share.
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

public class FLognormdist extends JFunction implements Function {

    public Value Lognormdist (double x, double mean, double stDev) {
    	// x and stDev are already positive here, so the log is defined and the divisor is not
    	// zero; for example x = 1, mean 0, stDev 2 standardizes to (0 - 0) / 2 = 0.
    	double result = (Math.log(x) - mean)/stDev;
    	
    	Value tmxValue = FNormsdist.Normsdist(result);
    	// The cast to JNumber reads the raw double out of the converted Normsdist result before it
    	// is wrapped again.
    	tmxValue = tmxValue.toNumberValue();
    	result = ((JNumber)tmxValue).number;
		return new JNumber(result);		
       }
    
    Value calcLognormdist (Value xValue, Value meanValue, Value stDevValue) {
    	double x, mean, stDev;
    	try{
    		x = Value.checkValue(xValue);
    		mean = Value.checkValue(meanValue);
    		stDev = Value.checkValue(stDevValue);
    	}
    	catch (NumConversionException e){
    		// A failed conversion carries its own error value, which becomes the cell result;
    		// arguments after the failing one are not converted.
    		return e.getValue();
    	}
    	// return error if x is non-positive
    	if(x <= 0)
    		return ValueRegistry.getJError(JErrorType.NUM);
    	// return error if stDev is non-positive
    	if(stDev <= 0)
    		return ValueRegistry.getJError(JErrorType.NUM);
      	
    	return Lognormdist(x, mean, stDev); 
    }
    
    Value calcLognormdistArrayFormula (Value value1, Value value2, Value value3) {
    	// make an empty Array
    	Array rtnArray = new Array();
    	ArrayRow arrayRow;
    	
    	// Get the column size and row size of the array
    	Array array1 = FCup.getArray(value1);
    	Array array2 = FCup.getArray(value2);
    	Array array3 = FCup.getArray(value3);
    	// The loop bounds come from FCup's smaller-size helpers over all three arrays; when they
    	// give a single element, the scalar path runs on the original values instead of building
    	// an Array.
    	int row = FCup.getSmallerRowSize(array1, array2, array3);
    	int column = FCup.getSmallerColumnSize(array1, array2, array3);
    	// if row = 1 and column = 1, return a value
    	if(row == 1 && column == 1){
    		return calcLognormdist(value1, value2, value3);
    	}
    	
    	//if not, return a multi-valued array
    	for(int i = 0; i < row; i++){
    		arrayRow = new ArrayRow();
    		// in each loop create an arrayRow object depending on columnSize
        	for(int j = 0; j < column; j++){
        		Value tmp = calcLognormdist(FCup.getValueAnyway(array1,j,i),
        									FCup.getValueAnyway(array2,j,i), 
        									FCup.getValueAnyway(array3,j,i));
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
        arguments.sizeCheck(3, 3);
        arguments.calcAll(thisCell, isCalculateRequested, references);
        Value xValue = arguments.getValue(0);
        Value meanValue = arguments.getValue(1);
        Value stDevValue = arguments.getValue(2);
        if(!Expression.isArrayFormula(thisCell))
        {
        	return calcLognormdist(xValue, meanValue, stDevValue); 
        }
        else {
        	try{
        		xValue = Value.checkArrayFormula(xValue);
        		meanValue = Value.checkArrayFormula(meanValue);
        		stDevValue = Value.checkArrayFormula(stDevValue);
        		return calcLognormdistArrayFormula(xValue, meanValue, stDevValue);
        	}
        	catch(NumConversionException e) {
        		return e.getValue();
        	}
        }
    }
}
