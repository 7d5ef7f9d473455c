/*
 * Undoable automatic column-width fit over the current selection of the selected sheets. undo puts
 * back the saved column width parts sheet by sheet, pairing the i-th saved entry with the i-th
 * selected sheet.
 */
package garnoria.action;

import garnoria.parts.WidthParts;
import garnoria.process.ColumnsProcess;

public class ActionAutoWidth extends Action{
    WrapWidthParts wwps;
    
    public ActionAutoWidth(WrapWidthParts wwps){
        this.wwps = wwps;
        wCurrent  = new WrapCurrent(wb);
    }
    
	public void doRepeat() {
	    // Repeat skips resetCurrent and passes true, so it acts on the selection current now.
	    ColumnsProcess.setAutoFitWidth(wb.getSelectedSheets(),wb.currentSheet.currentSelection,true);
	}
	
	public void redo() {		
	    wCurrent.resetCurrent(wb);
	    ColumnsProcess.setAutoFitWidth(wb.getSelectedSheets(),wb.currentSheet.currentSelection,false);
	}
	
	public void undo() {
	    wCurrent.resetCurrent(wb);  
		for(int i = 0 ; i < wwps.getSize(); i++){
			WidthParts wps = wwps.getWrapWidthParts(i);
			wb.getSelectedSheets().getSheet(i).columns.setWidthParts(wps.getClone());
		}
	}
	public String toString(){
		return "Auto Width";
	}
	
	public boolean isRepeatable(){
		return true;
	}	
}
