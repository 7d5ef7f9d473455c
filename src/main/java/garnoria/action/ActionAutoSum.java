/*
 * Undoable automatic sum over the current selection. undo resets wrapped cell value kind 0 and
 * formats, clears the recorded selection and makes the selection passed at construction current
 * again; it cannot be repeated.
 */
package garnoria.action;

import garnoria.process.EditProcessor;
import garnoria.selection.Selection;

public class ActionAutoSum extends Action{
	WrapCell bwCell;
	Selection selection;
	
	public ActionAutoSum(WrapCell bwCell,Selection tempSelection){
		this.selection = tempSelection;
		this.bwCell = bwCell;
		wCurrent  = new WrapCurrent(wb);
	}    
    public void redo() {
	    wCurrent.resetCurrent(wb);
	    EditProcessor.setAutoSum(false);
	}
    public void undo() {
	    wCurrent.resetCurrent(wb);
	    bwCell.resetValue((byte) 0);
	    bwCell.resetFormat();	    
	    wCurrent.selection.removeAll();
	    wCurrent.selectedSheet.setCurrent(selection);   	    	   
	}	
	public String toString(){
		return bundle.getString("autoSum");
	}
	
	public boolean isRepeatable()	{
		return false;
	}	
	public void doRepeat()	{
	}
}
