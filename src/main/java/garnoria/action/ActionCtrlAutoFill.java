/*
 * Undoable fill of a target range from a source range through FillProcess.dragCtrlAutoFill. redo
 * restores the recorded position, fills, and sets the target as the current range on each selected
 * sheet. undo selects the target, restores value kinds 0 and 1, formats and parts of the wrapped
 * cells, then selects the source range and makes it current. It cannot be repeated.
 */
package garnoria.action;

import garnoria.Cell;
import garnoria.GarnoRia;
import garnoria.JNull;
import garnoria.process.FillProcess;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class ActionCtrlAutoFill extends Action{
	WrapCell bwCell;	
	SelectedRange sourceSR;
	SelectedRange targetSR;
	boolean isPlusDirect; // +방향 유무
	boolean isRow;
	
	public ActionCtrlAutoFill(WrapCell bwCell,SelectedRange sourceSR, SelectedRange targetSR,boolean isPlusDirect,
		boolean isRow)	{
		this.isRow = isRow;
		this.bwCell = bwCell;		
		// Unlike ActionAutoFill, the ranges are cloned without a sheet argument and no separate
		// undo target is kept.
		this.sourceSR = sourceSR.getClone();
		this.targetSR = targetSR.getClone();	
		this.isPlusDirect = isPlusDirect;
		wCurrent  = new WrapCurrent(wb);
	}	
	public void redo() {
		wCurrent.resetCurrent(wb);
		FillProcess.dragCtrlAutoFill(sourceSR,targetSR,false);
		for(int i = 0; i < wb.getSelectedSheets().getSize();i++){
			wb.getSheet(i).setCurrentSelectedRange(targetSR.getClone());
		}
	}
	public void undo() {
		wCurrent.resetCurrent(wb);
		
		//현재 selection을 새롭게 만든다.
		Selection sel = GarnoRia.getCurrentSheet().currentSelection;
		sel.removeAll();
		// The whole target is selected while the wrapped cells are restored; the source selection
		// replaces it below.
		sel.add(targetSR.getClone());
		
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
	
	private void removeCell(){
		int sci,sri;
		if(!isRow){
			sci = sourceSR.getEndIndex(true); 
			sri = sourceSR.getEndIndex(false) + 1;
		}
		else{
			sci = sourceSR.getEndIndex(true) + 1;
			sri = sourceSR.getEndIndex(false); 
		} 
		
		int eci = targetSR.getEndIndex(true);
		int eri = targetSR.getEndIndex(false);		
		for(int k = 0; k < wb.getSelectedSheets().getSize();k++){			
			Cell cell;
			for(int i = sci; i <= eci;i++){		
				for(int j = sri;j <= eri;j++){							
					cell = wb.getSheet(k).getCell(i,j);
					cell.setValue(new JNull());
				}	
			}
		}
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
