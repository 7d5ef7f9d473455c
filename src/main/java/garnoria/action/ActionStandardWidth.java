/*
 * Records setting the standard column width so it can be repeated, redone or undone. Redo and
 * doRepeat call ColumnsProcess.setStandardWidth with the stored width, differing only in the
 * repeat flag, and undo sets back the recorded width parts sheet by sheet.
 */
package garnoria.action;

import garnoria.parts.WidthParts;
import garnoria.process.ColumnsProcess;

public class ActionStandardWidth extends Action{
    int width;
    WrapWidthParts wwps;
    
    public ActionStandardWidth(WrapWidthParts wwps, int width){
        this.width=width;
        this.wwps=wwps;
        wCurrent = new WrapCurrent(wb);
    }
    
    public void doRepeat() {
        ColumnsProcess.setStandardWidth(wb.getSelectedSheets(), width, true);
    }
    
    public void redo(){
        wCurrent.resetCurrent(wb);        
        ColumnsProcess.setStandardWidth(wb.getSelectedSheets(),width, false);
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
        return bundle.getString("standardWidth");
    }
    
    public boolean isRepeatable() {
        return true;
    }
}
