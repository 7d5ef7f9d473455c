/*
 * Vector of conditional formats used in one of two ways. The two-argument addConditionalCellFormat
 * and getConditionalCellFormatRange work on ConditionalCellFormatRange entries that group ranges
 * per format. The other methods work on ConditionalCellFormat entries kept free of duplicates. A
 * list must hold one kind only, since each method casts its elements and a mismatch throws
 * ClassCastException.
 */
package garnoria;

import com.dormedor.range.Range;

import java.util.Vector;

public class ConditionalCellFormatList extends Vector{

    /**
     * Adds the range to the entry whose format matches, or else appends a new entry. The matched
     * entry goes back at the same index, so the list order is kept.
     */
    public void addConditionalCellFormat(ConditionalCellFormat conditionalCellFormat, Range range){
        int size = size();

        for(int i=0;i<size;i++){
            ConditionalCellFormatRange formatRange = (ConditionalCellFormatRange)elementAt(i);

            if(formatRange.isEqualConditionalCellFormat(conditionalCellFormat)){
                formatRange.addRange(range);
                
                removeElementAt(i);
                add(i,formatRange);
                return;
            }
        }

        add(new ConditionalCellFormatRange(conditionalCellFormat, range));
    }

    public ConditionalCellFormatRange getConditionalCellFormatRange(int index){
        return (ConditionalCellFormatRange)elementAt(index);
    }

    public void init(){
        removeAllElements();
    }
    
    /**
     * Null is ignored, and a format equal by ConditionalCellFormat.isSame to one already present
     * is not added again.
     */
    public void addConditionalCellFormat(ConditionalCellFormat condCF){
        if(condCF==null) return;

        if(!isExist(condCF))
            addElement(condCF);
    }

    public ConditionalCellFormat getConditionalCellFormat(int index){
        int size = size();
        if(index<0||index>=size) return null;
        
        return (ConditionalCellFormat)elementAt(index);
    }

    public int getConditionalCellFormatIndex(ConditionalCellFormat condCF){
        int size = size();

        for(int i=0; i<size; i++){
            ConditionalCellFormat tempCCF = (ConditionalCellFormat)elementAt(i);
            if(ConditionalCellFormat.isSame(tempCCF,condCF))
                return i;
        }
        
        return -1;
    }
    
    private boolean isExist(ConditionalCellFormat condCF){
        int size = size();

        for(int i=0; i<size; i++){
            ConditionalCellFormat tempCCF = (ConditionalCellFormat)elementAt(i);
            if(ConditionalCellFormat.isSame(tempCCF,condCF))
                return true;
        }

        return false;
    }
}
