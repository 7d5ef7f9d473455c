/*
 * Undoable drag fill from a source range into a target range. The constructor keeps clones of both
 * ranges made against the current sheet, plus a second target clone for undo. redo fills the
 * target and makes it the current range on each selected sheet and the current selection. undo
 * restores the saved cell values, formats and parts through the wrapped cell, then selects the
 * source range again and makes it current.
 */
package garnoria.action;

import garnoria.GarnoRia;
import garnoria.process.FillProcess;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class ActionAutoFill extends Action{
	WrapCell bwCell;	
	SelectedRange sourceSR;
	SelectedRange targetSR;
	SelectedRange tempTarget;
	boolean isPlusDirect; // +방향 유무
	boolean isRow;
	
	public ActionAutoFill(WrapCell bwCell,SelectedRange sourceSR, SelectedRange targetSR,boolean isPlusDirect,
		boolean isRow)	{
		this.isRow = isRow;
		this.bwCell = bwCell;		
		this.sourceSR = sourceSR.getClone(GarnoRia.getCurrentSheet());
		this.targetSR = targetSR.getClone(GarnoRia.getCurrentSheet());
		this.tempTarget = targetSR.getClone(GarnoRia.getCurrentSheet());
		this.isPlusDirect = isPlusDirect;
		wCurrent  = new WrapCurrent(wb);
	}	
	public void redo() {
		wCurrent.resetCurrent(wb);
		FillProcess.dragFillAll(sourceSR,targetSR,false);
		// Each sheet gets its own clone of the target rather than a shared range object.
		for(int i = 0; i < wb.getSelectedSheets().getSize();i++){
			wb.getSheet(i).setCurrentSelectedRange(targetSR.getClone());	
		}
		//현재 selection을 새롭게 만든다.
		Selection sel = GarnoRia.getCurrentSheet().currentSelection;
		sel.removeAll();
		sel.add(targetSR.getClone());
	}
	public void undo() {
		wCurrent.resetCurrent(wb);
		
		//현재 selection을 새롭게 만든다.
		Selection sel = GarnoRia.getCurrentSheet().currentSelection;
		// The saved target clone is selected while the wrapped cells are restored; the source
		// selection replaces it afterwards.
		sel.removeAll();
		sel.add(tempTarget);
		
		// Value kinds 0 and 1 are both reset, then format and parts, so every saved aspect of the
		// filled cells is put back.
		bwCell.resetValue((byte) 0);
		bwCell.resetValue((byte) 1);
		bwCell.resetFormat();
		bwCell.resetParts();
		
		//현재 selection을 새롭게 만든다.
		Selection sel2 = GarnoRia.getCurrentSheet().currentSelection;
		sel2.removeAll();
		sel2.add(sourceSR.getClone());
		sel2.setCurrentSelectedRange(sourceSR.getClone());
	}
	
	public String toString(){		
		return bundle.getString("autoFill");
	}
	
	public boolean isRepeatable()	{
		return false;
	}
	
	public void doRepeat()	{	
	}
}
