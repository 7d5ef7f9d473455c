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

public class FLoginv extends JFunction implements Function {

    /**
     * Computes exp(mean + stDev * z) with z from Normsinv(p). For example, z = 0 with mean 1 gives
     * e = 2.718. The value from Normsinv must convert to a JNumber, or the cast throws.
     */
    public Value Loginv (double p, double mean, double stDev) {
    	Value tmpValue = FNormsinv.Normsinv(p);
    	tmpValue = tmpValue.toNumberValue();
    	
    	double tmp =((JNumber)tmpValue).number;
		double result = stDev*tmp + mean;
		// A NaN here becomes error code 5. No other result is mapped to an error.
		result = Math.exp(result);
		// return an error if result is NaN
		if (Double.isNaN(result))
			return ValueRegistry.getJError(JErrorType.NUM);	
		else
			return new JNumber(result);		
    }
    
    /**
     * All three values are converted before any range check, so the first failing conversion, in
     * argument order, decides the error.
     */
    Value calcLoginv (Value pValue, Value meanValue, Value stDevValue) {
    	double p, mean, stDev;
    	try{
    		p = Value.checkValue(pValue);
    		mean = Value.checkValue(meanValue);
    		stDev = Value.checkValue(stDevValue);
    	}
    	catch (NumConversionException e){
    		return e.getValue();
    	}

    	// The endpoints p = 0 and p = 1 are rejected along with values outside them.
    	if(p <= 0 || p >= 1)
    		return ValueRegistry.getJError(JErrorType.NUM);
    	if(stDev <= 0)
    		return ValueRegistry.getJError(JErrorType.NUM);
    	
      	return Loginv(p, mean, stDev);
  	
    }
    
    /**
     * The result size is the smallest row count and the smallest column count of the three arrays,
     * so extra cells in larger arrays are dropped. A 1x1 result is passed to calcLoginv as the
     * original values.
     */
    Value calcLoginvArrayFormula (Value value1, Value value2, Value value3) {
    	// make an empty Array
    	Array rtnArray = new Array();
    	ArrayRow arrayRow;
    	
    	// Get the column size and row size of the array
    	Array array1 = FCup.getArray(value1);
    	Array array2 = FCup.getArray(value2);
    	Array array3 = FCup.getArray(value3);
    	int row = FCup.getSmallerRowSize(array1, array2, array3);
    	int column = FCup.getSmallerColumnSize(array1, array2, array3);
    	// if row = 1 and column = 1, return a value
    	if(row == 1 && column == 1){
    		return calcLoginv(value1, value2, value3);
    	}
    	
    	//if not, return a multi-valued array
    	for(int i = 0; i < row; i++){
    		arrayRow = new ArrayRow();
    		// in each loop create an arrayRow object depending on columnSize
        	for(int j = 0; j < column; j++){
        		Value tmp = calcLoginv(FCup.getValueAnyway(array1,j,i),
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
        // Exactly three arguments: p, mean and stDev.
        arguments.sizeCheck(3, 3);
        arguments.calcAll(thisCell, isCalculateRequested, references);
        Value pValue = arguments.getValue(0);
        Value meanValue = arguments.getValue(1);
        Value stDevValue = arguments.getValue(2);
        if(!Expression.isArrayFormula(thisCell))
        {
        	return calcLoginv(pValue, meanValue, stDevValue); 
        }
        else {
        	try{
        		pValue = Value.checkArrayFormula(pValue);
        		meanValue = Value.checkArrayFormula(meanValue);
        		stDevValue = Value.checkArrayFormula(stDevValue);
        		return calcLoginvArrayFormula(pValue, meanValue, stDevValue);
        	}
        	catch(NumConversionException e) {
        		return e.getValue();
        	}
        }
    }
}
