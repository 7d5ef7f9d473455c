/*
 * Counts the data rows of resultArray whose value in a chosen column is anything but JNull, so
 * text, errors and booleans are counted too. The column is found from field by header label or by
 * number, and the count is returned as a JNumber.
 */
package garnoria.function;

import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FDcounta extends DFunction {

    public FDcounta(){
        super("DCOUNTA");
    }

    public Value doMain(){

        int columnIndex = -1;
        int count      =  0;

        if(field instanceof JNumber == false){
            
            for(int c=1; c<resultArray.getColumnSize(); c++){
                Value label = resultArray.getValue(c,0);
                label = label.getClone();
                label = label.toStringValue();

                if(isSameValue(field,label)){
                    columnIndex = c;
                    break;
                }
            }
        }else{
            columnIndex = (int)( ( (JNumber)field ).number);
        }
                    
        // An index of 0, an unmatched label (-1) and an index past the last column all give VALUE.
        if(columnIndex < 1 || columnIndex >= resultArray.getColumnSize()){
            return ValueRegistry.getJError( JErrorType.VALUE );
        }

        // Row 0 holds the header labels, so counting starts at row 1.
        for(int r=1; r<resultArray.getRowSize(); r++ ){
            Value value = resultArray.getValue(columnIndex,r);
            
            if(value instanceof JNull ) continue;
            count++;
        }
        
        return new JNumber( count );
    }
}
