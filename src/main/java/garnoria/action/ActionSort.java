/*
 * Records a sort so it can be repeated, redone or undone. Redo and doRepeat call
 * DataProcessor.sort with the stored criteria, orders and user-defined order, differing only in
 * the repeat flag, and undo resets the wrapped cells' values with 0 and then their formats.
 */
package garnoria.action;

import garnoria.ListCircularArray;
import garnoria.process.DataProcessor;

public class ActionSort extends Action {
	WrapCell bwCell;
	/**
	 * Kept with sortOrder as given, so changes to these arrays by the caller change what redo and
	 * doRepeat sort by.
	 */
	int[] criterion;
	boolean[] sortOrder;
        ListCircularArray userDefineOrder;
	
	public ActionSort(int[] criterion, 
			boolean[] sortOrder, ListCircularArray userDefineOrder,
			WrapCell bwCell){
	    wCurrent = new WrapCurrent(wb);
	    this.bwCell=bwCell;
	    
	    this.criterion=criterion;
	    this.sortOrder=sortOrder;
            this.userDefineOrder=userDefineOrder;
	}
	
	public void doRepeat(){
            DataProcessor.sort(criterion, sortOrder, 
					userDefineOrder, true);
        }

	public void redo(){
            wCurrent.resetCurrent(wb);
            DataProcessor.sort(criterion, sortOrder, 
					userDefineOrder, false);
	}
	
	/**
	 * Values are reset before formats.
	 */
	public void undo(){
	    wCurrent.resetCurrent(wb);
	    bwCell.resetValue((byte) 0);
	    bwCell.resetFormat();
	}
	
        public String toString() {
                // 아래 문자열은 번역하지 않습니다.
                return "Sort";
        }

        public boolean isRepeatable() {
                return true;
        }	

}
