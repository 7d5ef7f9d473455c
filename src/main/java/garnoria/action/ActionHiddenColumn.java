/*
 * Undoable column hiding for the current selection on the selected sheets. Redo and repeat call
 * ColumnsProcess.hideColumn and differ only in the flag. Undo replaces each sheet's hidden-column
 * parts with a clone of its backup, matched by sheet index.
 */
package garnoria.action;

import garnoria.parts.HiddenColumnParts;
import garnoria.process.ColumnsProcess;

public class ActionHiddenColumn extends Action {
	WrapHiddenParts whps;
	
	public ActionHiddenColumn(WrapHiddenParts wW) {
		whps = wW;
		wCurrent = new WrapCurrent(wb);
	}

	public void doRepeat() {
		ColumnsProcess.hideColumn(wb.getSelectedSheets(), 
					wb.currentSheet.currentSelection, true);
	}
	public void redo() {
		wCurrent.resetCurrent(wb);
		ColumnsProcess.hideColumn(wb.getSelectedSheets(), 
					wb.currentSheet.currentSelection, false);
	}
	public void undo() {
		wCurrent.resetCurrent(wb);
		for(int i=0; i<whps.getSize(); i++) {
			HiddenColumnParts hps = whps.getHiddenColumnParts(i);
			wb.getSelectedSheets().getSheet(i).columns.setHiddenColumnParts(hps.getClone());
		}
	}
	public String toString() {
		return bundle.getString("columnWidth");
	}
	public boolean isRepeatable() { return true; }
}
