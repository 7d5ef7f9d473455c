/*
 * Implements a LOOKUP-style search. call reduces the arguments to a lookup value and two
 * one-dimensional rows: one to search and one to return from. Lookup scans the whole search row
 * for the largest comparable entry that does not exceed the lookup value and returns the entry at
 * the same index of the result row. Strings compare case-insensitively, dates count as numbers,
 * booleans as 0 or 1, and entries of other types are skipped. Because every entry is scanned, the
 * search row need not be sorted; finding no candidate gives #N/A.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FLookup extends JFunction implements Function {

	// LOOK UP RESULT
	public Value Lookup(Value lookUpValue, ArrayRow lookupArrayRow, ArrayRow resultArrayRow, int findIndex){
		
		// findIndex holds the running best match and arrives as -1 from call, meaning none found
		// yet; a date lookup value is converted to a number on a clone so it is compared like a
		// JNumber below.
		if(lookUpValue instanceof JDate)
			lookUpValue = ((JDate)lookUpValue.getClone()).toNumberValue();
		if(lookUpValue instanceof JString){
			String strSource = ((JString)lookUpValue).getString();
			for(int i = 0 ; i < lookupArrayRow.getSize(); i++){
				Value value = lookupArrayRow.getValue(i);
				if(value instanceof JString){
					String strDest = ((JString)value).getString();
					// Zero or more means this entry sorts at or before the lookup value, so it is
					// a candidate.
					double dResult = strSource.compareToIgnoreCase(strDest);
					if(dResult >= 0){
						if(findIndex == -1)
							findIndex = i;
						else{
							// The current best is replaced when it sorts at or before the
							// candidate, so the larger candidate wins and, among equal ones, the
							// later index; the cast holds because findIndex only ever points at a
							// JString here.
							String strValue = ((JString)lookupArrayRow.getValue(findIndex)).getString();
							dResult = strValue.compareToIgnoreCase(strDest);
							if(dResult <= 0)
								findIndex = i;
						}	
					}
				}
			}
		}
		
		else {
			if(lookUpValue instanceof JNumber){
				double dSource = ((JNumber)lookUpValue).number;
				for(int i = 0 ; i < lookupArrayRow.getSize(); i++){
					Value value = lookupArrayRow.getValue(i);
					double dDest;
					if(value instanceof JDate)
						dDest = ((JDate)value).getNumber();
					else if(value instanceof JNumber)
						dDest = ((JNumber)value).number;
					else
						continue;
					// Example: lookup 5 over [1, 7, 3, 5] takes index 0, skips 7, moves to 3 at
					// index 2 and then to 5 at index 3, so the value at index 3 of the result row
					// is returned.
					double dResult = dSource - dDest;
					if(dResult >= 0){
						if(findIndex == -1)
							findIndex = i;
						else{
							double dValue = lookupArrayRow.getValue(findIndex).toNumber();
							dResult = dValue - dDest;
							if(dResult <= 0)
								findIndex = i;
						}	
					}
				}
			}
			else if(lookUpValue instanceof JBoolean){
				// Booleans match only boolean entries. TRUE ends on the last TRUE entry, or on the
				// last FALSE when there is no TRUE, and FALSE ends on the last FALSE.
				double dSource;
				if (((JBoolean)lookUpValue).bool) 
					dSource = 1.0;
				else
					dSource = 0.0;
				for(int i = 0 ; i < lookupArrayRow.getSize(); i++){
					Value value = lookupArrayRow.getValue(i);
					if(value instanceof JBoolean){
						double dDest;
						if (((JBoolean)value).bool) 
							dDest = 1.0;
						else
							dDest = 0.0;
						double dResult = dSource - dDest;
						if(dResult >= 0){
							if(findIndex == -1)
								findIndex = i;
							else{
								double dValue;
								if (((JBoolean)lookupArrayRow.getValue(findIndex)).bool) 
									dValue = 1.0;
								else
									dValue = 0.0;
								dResult = dValue - dDest;
								if(dResult <= 0)
									findIndex = i;
							}	
						}
					}
				}
			}
			
			else
				return ValueRegistry.getJError(JErrorType.VALUE);
		}
	
		// The result row is read at the matched position, so a result row shorter than that
		// position yields #N/A.
		if(findIndex >= 0 && findIndex < resultArrayRow.getSize())
			return resultArrayRow.getValue(findIndex);
		return ValueRegistry.getJError(JErrorType.NA);
	}
	
	// CALL
	public Value call(Arguments arguments, CellPosition cellPosition,
			boolean value, References references) throws Exception {

		Value value_ = new JNumber(0);
		Value lookUpValue = null;
		Value rtnValue = null; // ret
		int findIndex = -1;
		
		arguments.sizeCheck(2 , 3);
		arguments.calcAll(cellPosition, value, references);	// calc arguments
		// get the lookup value
		lookUpValue = arguments.getValue(0);
		
		// if it is RangeReference, get the 1st value in the range
		if(lookUpValue instanceof RangeReference)
			lookUpValue = ((RangeReference)lookUpValue).getStartCellRefValue();
		// check if lookUpValue is JString, JNumber, JDate, or JBoolean
		if(!(lookUpValue instanceof JString) && !(lookUpValue instanceof JNumber) && 
				!(lookUpValue instanceof JDate) && !(lookUpValue instanceof JBoolean)){
			// A range as lookup value contributes only its start cell; a value of any type other
			// than these four gives #VALUE.
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		ArrayRow lookupArrayRow = new ArrayRow();
		ArrayRow resultArrayRow = new ArrayRow();
		
		// case 1: if there is 3 arguments
		if (arguments.getSize() == 3){
			value_ = arguments.getValue(1);
	    	if( !(value_ instanceof RangeReference) )
	    		return ValueRegistry.getJError(JErrorType.VALUE);
	    	// In the three-argument form both vectors must be range references. A two-column array
	    	// reads only column 1, and a one-row array reads columns 1 onward, so column 0 is
	    	// never used; any other shape gives #VALUE.
	    	Array array = ((RangeReference)value_).make2DArray();
	    	// if columnSize = 2 then to get the value
	    	if(array.getColumnSize() == 2)
	    		for(int r = 0 ; r < array.getRowSize(); r++)
	    			lookupArrayRow.addValue(array.getValue(1, r));
	    	else if(array.getRowSize() == 1)
	    		for(int c = 1 ; c < array.getColumnSize(); c++)
	    			lookupArrayRow.addValue(array.getValue(c, 0)); 
	    	else
	    		return ValueRegistry.getJError(JErrorType.VALUE);
	    	
			value_ = arguments.getValue(2);
	    	if( !(value_ instanceof RangeReference) )
	    		return ValueRegistry.getJError(JErrorType.VALUE);
	    	// The result vector is read by the same rule but independently, so its length may
	    	// differ from the search vector's.
	    	array = ((RangeReference)value_).make2DArray();
	    	// if columnSize = 2 then to get the value
	    	if(array.getColumnSize() == 2)
	    		for(int r = 0 ; r < array.getRowSize(); r++)
	    			resultArrayRow.addValue(array.getValue(1, r));
	    	else if(array.getRowSize() == 1)
	    		for(int c = 1 ; c < array.getColumnSize(); c++)
	    			resultArrayRow.addValue(array.getValue(c, 0)); 
	    	else
	    		return ValueRegistry.getJError(JErrorType.VALUE);
		}
		
		// case 2: 2 arguments
        // 2nd argument has to be an Array or a RangeReference
		else if (arguments.getSize() == 2) {
			value_ = arguments.getValue(1);
			if((value_ instanceof Array) || (value_ instanceof RangeReference)){
				int start;
				Array array;
				// Ranges are read from column 1 and plain arrays from column 0, matching the
				// column skipped in the three-argument form.
				if(value_ instanceof RangeReference){
					array = ((RangeReference)value_).make2DArray();
					start = 1;
				}
				else{
					array = (Array)value_;
					start = 0;
				}
				// if row size >= column size, search the row to find index and return the value
				if(array.getRowSize() >= (array.getColumnSize()-start)){
					// At least as many rows as usable columns means the first usable column is
					// searched and the last returned. For example, a plain 3x2 array searches
					// column 0 and returns column 1. A plain 2x5 array has 2 < 5, so row 0 is
					// searched and row 1 returned.
					for(int r = 0 ; r < array.getRowSize(); r++){
						lookupArrayRow.addValue(array.getValue(start, r));
						resultArrayRow.addValue(array.getValue(array.getColumnSize()-1, r));
					}
				}
				else{
					for(int c = start ; c < array.getColumnSize(); c++){
						lookupArrayRow.addValue(array.getValue(c, 0));
						resultArrayRow.addValue(array.getValue(c, array.getRowSize()-1));
					}   
				
				}
        	}
			else {
                // Any other second argument, such as a single number, gives #VALUE.
                return ValueRegistry.getJError(JErrorType.VALUE);
        	}
		}

		// check for any error in value_
		if (value_ instanceof JError)
            return value_;
		
		// end of the call, get the result
		rtnValue = Lookup(lookUpValue, lookupArrayRow, resultArrayRow, findIndex);
		return rtnValue;
	}
}
