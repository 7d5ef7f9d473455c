/*
 * Records a column width change on the selected sheets so it can be repeated, redone or undone.
 * Redo and doRepeat call ColumnsProcess.setWidth with the stored selection and width, differing
 * only in the repeat flag, and undo sets back the recorded width parts sheet by sheet.
 */
package garnoria.action;

import garnoria.parts.WidthParts;
import garnoria.process.ColumnsProcess;
import garnoria.selection.Selection;

public class ActionSetWidth extends Action {
    
    int width;
    /**
     * Needed by undo; a null value here fails when undo calls getSize.
     */
    WrapWidthParts wwps = null;
    Selection widthSelection;
    
    public ActionSetWidth(Selection selection, int width, WrapWidthParts wwps) {
        widthSelection = selection;
        this.width = width;
        this.wwps = wwps;
        wCurrent = new WrapCurrent(wb);
    }
    
    public void doRepeat() {
        ColumnsProcess.setWidth(wb.getSelectedSheets(), widthSelection, width, true);
    }
    
    public void redo() {
        wCurrent.resetCurrent(wb);
        ColumnsProcess.setWidth(wb.getSelectedSheets(), widthSelection, width, false);
    }
    
    public void undo() {
        wCurrent.resetCurrent(wb);
        WidthParts wps;
        // Entry i goes to selected sheet i, so two recorded entries restore the first two selected
        // sheets.
        for (int i = 0; i < wwps.getSize(); i++) {
            wps = wwps.getWrapWidthParts(i);
            // Sets a clone rather than the stored object.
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
