/*
 * Pairs one conditional format with the list of cell ranges it applies to, and can compute a
 * single rectangle that covers all of them.
 */
package garnoria;

import com.dormedor.range.Range;

import java.util.Vector;

public class ConditionalCellFormatRange {
    private ConditionalCellFormat conditionalCellFormat;
    private Vector formatRange = new Vector();
    
    public ConditionalCellFormatRange(){
        
    }
    public ConditionalCellFormatRange(ConditionalCellFormat conditionalCellFormat, Range range){
        this.conditionalCellFormat = conditionalCellFormat;
        formatRange.add(range);
    }

    /**
     * ConditionalCellFormat does not override equals, so only the same instance matches. A null
     * stored format throws NullPointerException.
     */
    public boolean isEqualConditionalCellFormat(ConditionalCellFormat conditionalCellFormat){
        if(this.conditionalCellFormat.equals(conditionalCellFormat))
            return true;
        else
            return false;
    }

    /**
     * A range equal to one already in the list is not added again.
     */
    public void addRange(Range range){
        int rangeNumber = formatRange.size();

        for(int i=0;i<rangeNumber;i++){
            Range rg = (Range)formatRange.elementAt(i);
            if(rg.equals(range))
                return;
        }

        formatRange.add(range);
    }

    /**
     * Bounding box of all ranges: the starts come from the first range and only shrink, while the
     * ends begin at 0 and only grow. Example: (col 1, row 2)-(3, 5) and (0, 4)-(2, 8) give columns
     * 0-3 and rows 2-8. An empty list gives a box at 0,0.
     */
    public Range getEntierRange(){
        int rangeNumber = formatRange.size();
        int startRow=0, endRow=0, startColumn=0, endColumn=0;

        for(int i=0;i<rangeNumber;i++){
            Range rg = (Range)formatRange.elementAt(i);
            
            if(i==0 || rg.getStartRowIndex()<startRow)
                startRow = rg.getStartRowIndex();
            if(endRow<rg.getEndRowIndex())
                endRow = rg.getEndRowIndex();
            if(i==0 || rg.getStartColumnIndex()<startColumn)
                startColumn = rg.getStartColumnIndex();
            if(endColumn<rg.getEndColumnIndex())
                endColumn = rg.getEndColumnIndex();
        }
        return new Range(startColumn, startRow, endColumn, endRow);
    }

    public ConditionalCellFormat getConditionalCellFormat(){
        return conditionalCellFormat;
    }
    
    /**
     * Returns the internal vector itself, so changes the caller makes to it change this object.
     */
    public Vector getRangeList(){
        return formatRange;
    }
}
