/*
 * Records showing hidden rows so it can be repeated, redone or undone. Redo and doRepeat both act
 * on the current selection at the time they run, differing in the repeat flag, and undo sets back
 * the hidden-row parts recorded for each selected sheet.
 */
package garnoria.action;

import garnoria.parts.HiddenRowParts;
import garnoria.process.RowsProcess;

public class ActionShowRow extends Action {
    
    WrapHiddenParts whps;
    
    public ActionShowRow(WrapHiddenParts whps) {
        this.whps = whps;
        wCurrent = new WrapCurrent(wb);
    }
    
    public void doRepeat() {
        RowsProcess.showRow(wb.getSelectedSheets(), wb.currentSheet.currentSelection, true);
    }
    
    public void redo() {
        wCurrent.resetCurrent(wb);
        RowsProcess.showRow(wb.getSelectedSheets(), wb.currentSheet.currentSelection, false);
    }
    
    public void undo() {
        wCurrent.resetCurrent(wb);
        HiddenRowParts hiddenRowParts;
        // Entry i goes to selected sheet i, and a clone is set each time.
        for (int i = 0; i < whps.getSize(); i++) {
            hiddenRowParts = whps.getHiddenRowParts(i);
            wb.getSelectedSheets().getSheet(i).rows.setHiddenRowParts(hiddenRowParts.getClone());
        }
    }
    
    /**
     * Uses the same label as the row height action.
     */
    public String toString() {
        return bundle.getString("rowHeight");
    }
    
    public boolean isRepeatable() {
        return true;
    }
    
}
