/*
 * Undoable automatic row-height fit over the current selection of the selected sheets. undo puts
 * back the saved row height parts sheet by sheet, pairing the i-th saved entry with the i-th
 * selected sheet.
 */
package garnoria.action;

import garnoria.parts.HeightParts;
import garnoria.process.RowsProcess;

public class ActionAutoHeight extends Action{
    WrapWidthParts wwps;
    
    public ActionAutoHeight(WrapWidthParts wwps){
        this.wwps = wwps;
        wCurrent  = new WrapCurrent(wb);
    }
    
	public void doRepeat() {
	    // Repeat skips resetCurrent and passes true, so it acts on the selection current now.
	    RowsProcess.setAutoFitHeight(wb.getSelectedSheets(),wb.currentSheet.currentSelection,true);
	}
	
	public void redo() {		
	    wCurrent.resetCurrent(wb);
	    RowsProcess.setAutoFitHeight(wb.getSelectedSheets(),wb.currentSheet.currentSelection,false);
	}
	
	public void undo() {
	    wCurrent.resetCurrent(wb);  
		for(int i = 0 ; i < wwps.getSize(); i++){
			HeightParts hps = wwps.getWrapHeightParts(i);
			wb.getSelectedSheets().getSheet(i).rows.setHeightParts(hps.getClone());
		}
	}
	public String toString(){
		return "Auto Height ";
	}
	
	public boolean isRepeatable(){
		return true;
	}	
}
