/*
 * Implements a MATCH-style search: the lookup value is located in a one-row or one-column table
 * and its 1-based position is returned, or #N/A. call defaults the match type to 1 and wraps a
 * table given as a single cell reference into a 1x1 Array. In an array-formula cell it applies
 * calcMatch per element of the lookup and match-type arrays while every element shares the whole
 * table. calcMatch truncates the match type to an int, Match chooses the scan direction, and
 * getIndex scans with every comparison made by FCup.checkOrder.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.Message;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FMatch extends JFunction implements Function {
    private Value Match(Value lookup, Value tableValue, int matchType){
        Array table;
        int index=0;
        // A range is converted with makeRealArray; a table that is neither a range nor an Array
        // gives #VALUE.
        if(tableValue instanceof RangeReference) {
            table = ((RangeReference)tableValue).makeRealArray();
        }
        else if(tableValue instanceof Array) {
            table = (Array)tableValue;
        }
        else {
            return new JError(JErrorType.VALUE);
        }
        // Only a single row or single column is searchable, so a 2x2 table gives #N/A; a 1x1 table
        // takes the row path.
        if (table.getRowSize() != 1 && table.getColumnSize() != 1) {
            return new JError(JErrorType.NA);
        }

        if (table.getRowSize() == 1) {
            index = getIndex(lookup, table, matchType, true);
        }
        else {
            index = getIndex(lookup, table, matchType, false);
        }
        if (index == -1) {
            return new JError(JErrorType.NA);
        }
        // getIndex is 0-based, so index 2 is reported as position 3.
        return new JNumber(index+1);    
    }
    /**
     * Returns a 0-based position or -1. Match types 1 and 0 have their own branches; any other
     * value, such as -1 or 2, uses the third branch, which skips JNull entries.
     */
    int getIndex(Value lookup, Array table, int matchType, boolean isRow){
        int i;
        int index        = -1;
        boolean isOneTwo = false;//check for one or two
        Value tmp, oldValue, tmpValue;
        int count = 0;
        int size = isRow?table.getColumnSize():table.getRowSize();
        if (matchType == 1) {
            for(i = 0; i < size; i++) {
                tmp = (isRow?table.getValue(i,0):table.getValue(0,i));
                // Match type 1 stops at an exact match or at the first entry with a positive
                // checkOrder against the lookup, returning the position before it; e.g. signs
                // negative, negative, positive stop at index 2 and return 1, and all-negative
                // entries keep the last index.
                if (FCup.checkOrder(tmp, lookup) == 0) { //exact match
                    index = i;
                    break;
                }
                else if (FCup.checkOrder(tmp, lookup) > 0) {
                    // A positive first entry does not stop the scan: a positive second entry then
                    // gives -1, otherwise a later stop returns its previous position; a one-entry
                    // table with a positive sign stays at -1.
                    if(i == 0) {
                        isOneTwo = true;
                    }
                    else if ((i == 1) && isOneTwo) {
                        index = -1;
                        break;
                    }
                    else {
                        index = i - 1;
                        break;
                    }
                }
                else {
                    if (i == size - 1) {
                        index = size - 1;
                    }
                }
            }
        }
        else if (matchType == 0) {
            // Match type 0 returns the first exact match in position order, or -1.
            for(i = 0; i < size; i++) {
                tmp = (isRow?table.getValue(i,0):table.getValue(0,i));
                if (FCup.checkOrder(tmp, lookup) == 0) { //exact match
                    index = i;
                    break;
                }
            }
        }
        else {
            oldValue = ValueRegistry.getJNull();
            tmpValue = ValueRegistry.getJNull();
            for(i = 0; i < size; i++) {
                tmp = (isRow?table.getValue(i,0):table.getValue(0,i));
                // count numbers only non-empty entries, so the count == 1 and count == 2 tests
                // refer to the first and second non-empty entries, while the i == 1 test and index
                // = i - 1 use raw positions.
                if(!(tmp instanceof JNull)) {
                    //special handling for 0, -1
                    count++;
                    if (count == 1) {
                        oldValue = tmp;
                    }
                    // A negative sign against the lookup ends the scan at the previous position.
                    // The exceptions are the first non-empty entry, which is remembered in
                    // tmpValue and isOneTwo, and a second entry following a negative first one,
                    // which gives -1. E.g. signs positive, positive, negative over three non-empty
                    // entries return index 1.
                    if (FCup.checkOrder(tmp, lookup) < 0) {
                        if (count == 1) {
                            isOneTwo = true;
                            tmpValue = tmp; //special handling for -1                            
                        }
                        else if (((count == 2) && isOneTwo) || (isOneTwo && tmp instanceof JNull)) {
                            
                            index = -1;
                            break;
                        }
                        else {
                            index = i-1;
                            break;
                        }
                    }
                    else {
                        // An entry ranking after the previous kept entry by checkOrder ends the
                        // scan with -1, so entries must not rise from one to the next.
                        if(FCup.checkOrder(tmp, oldValue) > 0) {
                            index = -1;
                            break;
                        }
                        if (FCup.checkOrder(tmp, lookup) == 0) { //exact match
                            if ((i == 1) && (isOneTwo)) {
                                 index = -1;
                            }
                            else {
                                //special handling for -1
                                index = i;
                            }
                            break;
                        }
                        else {
                            //special handling for -1
                            if ((FCup.checkOrder(tmp, tmpValue) >= 0) && (FCup.checkOrder(lookup, tmpValue) > 0)) {
                                index = -1;
                            }
                            oldValue = tmp;
                        }
                        // A non-empty last entry reached through this branch returns its own
                        // position, replacing any -1 set just above.
                        if (i == size - 1) {
                             index = i;
                        }
                    }
                }
            }
        }        
        return index;
    }
    public Value call(Arguments arguments, CellPosition thisCell, boolean isCalculateRequested, References references) throws Exception {
        Value  lookupValue, tableValue, matchTypeValue, rtnValue;
        // Fewer than two arguments shows message 27 and throws, instead of returning an error
        // value.
        if(arguments.getSize() <= 1) {
            Message.show(27);
            throw new Exception();
        }
        else {
            arguments.sizeCheck(2, 3);
            arguments.calcAll(thisCell, isCalculateRequested, references);
            lookupValue    = arguments.getValue(0);
            tableValue     = arguments.getValue(1);
            if (arguments.getSize() > 2) {
                matchTypeValue = arguments.getValue(2);
            }
            else {
                matchTypeValue = new JNumber(1);
            }
            // A table written as a single cell reference has its value wrapped in a one-element
            // Array so Match accepts it as a table.
            if(arguments.getArgument(1).getExpression().value instanceof CellReference) {
                Array array = new Array();
                ArrayRow arrayRow = new ArrayRow();
                arrayRow.addValue(tableValue);
                array.addArrayRow(arrayRow);
                tableValue = array;
            }
            if (!Expression.isArrayFormula(thisCell)) {
                rtnValue = calcMatch(lookupValue, tableValue, matchTypeValue);
            }
            else {
                try{
                    // Only the lookup and match-type arguments are normalized for array formulas;
                    // the table is passed unchanged to every element.
                    lookupValue = Value.checkArrayFormula(lookupValue);
                    matchTypeValue = Value.checkArrayFormula(matchTypeValue);
                    rtnValue = calcMatchArrayFormula(lookupValue, tableValue, matchTypeValue);
                }
                catch(NumConversionException e) {
                    return e.getValue();
                }
            }
            return rtnValue;
            }
    }
    
    Value calcMatchArrayFormula (Value lookupValue, Value tableValue, Value matchTypeValue) {
        // make an empty Array
        Array rtnArray = new Array();
        ArrayRow arrayRow;
        
        // Get the column size and row size of the array
        Array lookupArray = FCup.getArray(lookupValue);
        Array matchTypeArray = FCup.getArray(matchTypeValue);
        // The result covers the area that FCup's smaller-size helpers give for both arrays; a
        // single element uses calcMatch on the original values.
        int row = FCup.getSmallerRowSize(lookupArray, matchTypeArray);
        int column = FCup.getSmallerColumnSize(lookupArray, matchTypeArray);
        // if row = 1 and column = 1, return a value
        if(row == 1 && column == 1){
            return calcMatch(lookupValue, tableValue, matchTypeValue);
        }
        
        //if not, return a multi-valued array
        for(int i = 0; i < row; i++){
            arrayRow = new ArrayRow();
            // in each loop create an arrayRow object depending on columnSize
            for(int j = 0; j < column; j++){
                Value tmp = calcMatch(FCup.getValueAnyway(lookupArray,j,i), tableValue, FCup.getValueAnyway(matchTypeArray,j,i));
                arrayRow.addValue(tmp);
            }
            // add the arrayRow to the Array
            rtnArray.addArrayRow(arrayRow);
        }
        // return the Array
        return rtnArray;
    }
    public Value calcMatch(Value lookupValue, Value tableValue, Value matchTypeValue) {
        int matchType;        
        // getFirstValue reduces the lookup to one value; an error passes through and an empty
        // value gives #VALUE.
        lookupValue=FCup.getFirstValue(lookupValue);
        if(lookupValue instanceof JError) {
            return lookupValue;
        }
        if(lookupValue instanceof JNull) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }   
        try {            
            // The cast truncates toward zero: 0.9 becomes 0 (exact match), 1.7 becomes 1, and -1.2
            // becomes -1, which selects the third getIndex branch.
            matchType      = (int)Value.checkValue(matchTypeValue);
        }
        catch(NumConversionException e) {
            return e.getValue();
        }
        return Match(lookupValue, tableValue, matchType);
    }
}
