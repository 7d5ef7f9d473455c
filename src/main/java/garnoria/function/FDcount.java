/*
 * Counts the data rows of resultArray whose value in one chosen column is a JNumber or JDate, and
 * returns the count as a JNumber. A non-number field is matched against the header labels in row
 * 0; a number field is used directly as the column index.
 */
package garnoria.function;

import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FDcount extends DFunction {

    public FDcount(){
        super("DCOUNT");
    }

    public Value doMain(){
        int columnIndex = -1;
        int count       =  0;

        if( field instanceof JNumber == false ){

            for(int c=1; c<resultArray.getColumnSize(); c++){
                Value label = resultArray.getValue(c,0);
                label = label.getClone();
                label = label.toStringValue();

                if(isSameValue(field,label)){
                    columnIndex =c;
                    break;
                }
            }
        }else{
            columnIndex = (int)( ( (JNumber)field ).number);
        }

        // Column 0 is never searched or accepted, and an unmatched label leaves -1, so both give a
        // VALUE error.
        if(columnIndex < 1 || columnIndex >= resultArray.getColumnSize()){
            return ValueRegistry.getJError( JErrorType.VALUE );
        }

        for(int r=1; r<resultArray.getRowSize(); r++ ){
            Value value = resultArray.getValue(columnIndex,r);

            if(value instanceof JNumber || value instanceof JDate ){
                count++;
            }
        }

        return new JNumber( count );
    }
}
