package garnoria.action;

import com.dormedor.range.Range;

import java.util.Vector;

import garnoria.Sheet;
import garnoria.parts.FormatParts;
import garnoria.parts.ValidateCheckParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * FormatParts wrapping object (FormatParts list)
 */


public class WrapFormatParts{
    /**
     * partsList, mergeList and validatePartList each grow by one entry per addWrapInfo call. The
     * same index therefore gives the formats, merge ranges and validation taken in one call.
     */
    public java.util.Vector partsList = new java.util.Vector();
    private Vector mergeList = new Vector();
    private Vector validatePartList = new Vector();

    
    /**
     * Sheet에 속한 Selection의 정보와 Selection내의 특정 Range를 추가함
     * Range를 갖고 있을 필요가 있는가 ? 크기를 줄일 수 있다.
     * @param sheet  현재 wrapping을 수행할 Sheet
     * @param selection  현재 wrapping을 수행할 Selection
     */
    public void addWrapInfo(Sheet sheet, Selection selection){
        addWrapFormatParts(new FormatParts(sheet, selection));
        addMergeList(sheet, selection);
        addWrapValidate(new ValidateCheckParts(sheet,selection));
    }

    /**
     * FormatParts를 추가함
     * @param formatParts 추가할 Format 정보
     */
    private void addWrapFormatParts(FormatParts formatParts){
        partsList.addElement(formatParts);
    }

    /**
     * Validate 정보를 추가함.
     * @param validateParts  추가할 validate Format 정보
     */
    private void addWrapValidate(ValidateCheckParts validateParts){
        validatePartList.addElement(validateParts);
    }


    /**
     * wrapping된 FormatParts의 개수를 return
     * @return wrapping된 FormatParts의 개수
     */
    public int getSize(){
        return partsList.size();
    }


    /**
     * index에 해당하는 FormatParts를 return
     * @param index   return하려는 FormatParts의 index
     * @return index에 해당하는 FormatParts
     */
    public FormatParts getFormatParts(int index){
        return (FormatParts)partsList.elementAt(index);
    }

    /**
     * index에 해당하는 ValidateCheckParts를 return
     * @param index   return하려는 ValidateCheckParts의 index
     * @return index에 해당하는 ValidateCheckParts
     */
    public ValidateCheckParts getValidateParts(int index){
        return (ValidateCheckParts)validatePartList.elementAt(index);
    }
    

    /**
     * wrapping된 Merge Range의 개수를 return
     * @return wrapping된 Merge Range의 개수
     */
    public int getMergeListSize(){
        if(mergeList == null) return 0;
        return mergeList.size();
    }


    /**
     * Selection내의 Merge Range들의 복사본을 하나의 list로 추가함
     * @param sheet  현재 wrapping을 수행할 Sheet
     * @param selection  현재 wrapping을 수행할 Selection
     */
    private void addMergeList(Sheet sheet, Selection selection){
        Vector list = new Vector();
        int size = selection.size();

        for(int i=0; i<size ;i++){
            SelectedRange sr = selection.getSelectedRange(i);
            Vector tempList = sheet.getMergeList(sr, false);
            // Ranges without merges are skipped. Even so, one list, possibly empty, is still added
            // per call, keeping the indexes in line with partsList.
            if(tempList == null || tempList.size() < 1) continue;
            int mergeSize = tempList.size();
            
            for(int j=0; j < mergeSize; j++){
                Range range = (Range)tempList.elementAt(j);
                // The clone is stored rather than the Range object held by the sheet.
                list.addElement(range.getCloneRange());
            }
            tempList = null;
        }
        mergeList.addElement(list);
    }

    /**
     * index에 해당하는 Merge Range List를 return
     * @param index   return하려는 Merge Range List의 index
     * @return index 에 해당하는 Merge Range List
     */
    public Vector getMergeList(int index){
        // Returns the merge ranges of one addWrapInfo call, in selected-range order.
        return (Vector)mergeList.elementAt(index);
    }

}
