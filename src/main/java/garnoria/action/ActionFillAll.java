/*
 * Undoable fill of the current selection on every selected sheet from one base cell. Redo reruns
 * FillProcess.fillAll after resetting the saved position, and undo writes back the saved cell
 * values with mode 1 but does not touch formats. Repeat is disabled.
 */
package garnoria.action;

import garnoria.Cell;
import garnoria.CircularReferenceException;
import garnoria.process.FillProcess;

public class ActionFillAll extends Action{
    WrapCell bwCell;
    Cell baseCell;
    public ActionFillAll(WrapCell bW, Cell baseC) {
        bwCell = bW;
        baseCell = baseC;
        wCurrent = new WrapCurrent(wb);
    }
    public void doRepeat() {
    }

    public void redo() throws CircularReferenceException, Exception {
        wCurrent.resetCurrent(wb);
        // Any exception from the fill propagates, so redo reports it to the caller.
        FillProcess.fillAll(wb.getSelectedSheets(), wb.currentSheet.currentSelection, baseCell);
    }
    public void undo() {
        wCurrent.resetCurrent(wb);
        bwCell.resetValue((byte)1);
    }
    public String toString() {
        String[] cs = (String[])bundle.getObject("fillAll");
        // The label is cs[0], the quoted base cell, cs[1] and the saved selection.
        return cs[0] + " " + "\"" + baseCell.toString() + "\" " +
            cs[1] + wCurrent.selection.toString();
    }
    public boolean isRepeatable() { return false; }

}
