/*
 * Records a width change for one column index so it can be repeated, redone or undone. Redo and
 * doRepeat call ColumnsProcess.setWidth on the selected sheets with the stored index and width,
 * differing only in the repeat flag, and undo sets back the recorded width parts sheet by sheet.
 */
package garnoria.action;

import garnoria.parts.WidthParts;
import garnoria.process.ColumnsProcess;

public class ActionWidth extends Action {
    
    int ci, width;
    WrapWidthParts wwps;
    
    public ActionWidth(int ci, int width, WrapWidthParts wwps) {
        this.ci = ci;
        this.width = width;
        this.wwps = wwps;
        wCurrent = new WrapCurrent(wb);
    }
    
    public void doRepeat() {
        ColumnsProcess.setWidth(wb.getSelectedSheets(), ci, width, true);
    }
    
    public void redo() {
        wCurrent.resetCurrent(wb);
        ColumnsProcess.setWidth(wb.getSelectedSheets(), ci, width, false);
    }
    
    public void undo(){
        wCurrent.resetCurrent(wb);
        WidthParts wps;
        // Entry i goes to selected sheet i, and a clone is set each time rather than the stored
        // object.
        for(int i=0; i<wwps.getSize(); i++){
            wps=wwps.getWrapWidthParts(i);
            wb.getSelectedSheets().getSheet(i).columns.setWidthParts(wps.getClone());
        }
    }
    
    public String toString() {
        return bundle.getString("columnWidth");
    }

    public boolean isRepeatable() {
        return true;
    }        
}
