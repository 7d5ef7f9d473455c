/*
 * Records showing hidden columns so it can be repeated, redone or undone. Redo and doRepeat both
 * act on the current selection at the time they run, differing in the repeat flag, and undo sets
 * back the hidden-column parts recorded for each selected sheet.
 */
package garnoria.action;

import garnoria.parts.HiddenColumnParts;
import garnoria.process.ColumnsProcess;

public class ActionShowColumn extends Action {
    
    WrapHiddenParts whps;
    
    public ActionShowColumn(WrapHiddenParts whps) {
        this.whps = whps;
        wCurrent = new WrapCurrent(wb);
    }
    
    public void doRepeat() {
        ColumnsProcess.showColumn(wb.getSelectedSheets(), wb.currentSheet.currentSelection, true);
    }
    
    public void redo() {
        wCurrent.resetCurrent(wb);
        ColumnsProcess.showColumn(wb.getSelectedSheets(), wb.currentSheet.currentSelection, false);
    }
    
    public void undo() {
        wCurrent.resetCurrent(wb);
        HiddenColumnParts hiddenColumnParts;
        // Entry i goes to selected sheet i, so the sheet order must match the recording.
        for (int i = 0; i < whps.getSize(); i++) {
            hiddenColumnParts = whps.getHiddenColumnParts(i);
            wb.getSelectedSheets().getSheet(i).columns.setHiddenColumnParts(hiddenColumnParts.getClone());
        }
    }
    /**
     * Uses the same label as the column width actions.
     */
    public String toString() {
        return bundle.getString("columnWidth");
    }
    
    public boolean isRepeatable() {
        return true;
    }
    
}
