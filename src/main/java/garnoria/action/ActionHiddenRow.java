/*
 * Undoable row hiding for the current selection on the selected sheets. Redo and repeat call
 * RowsProcess.hideRow and differ only in the flag. Undo replaces each sheet's hidden-row parts
 * with a clone of its backup, matched by sheet index.
 */
package garnoria.action;

import garnoria.parts.HiddenRowParts;
import garnoria.process.RowsProcess;

public class ActionHiddenRow extends Action {
	WrapHiddenParts whps;
	
	public ActionHiddenRow(WrapHiddenParts wW) {
		whps = wW;
		wCurrent = new WrapCurrent(wb);
	}

	public void doRepeat() {
		RowsProcess.hideRow(wb.getSelectedSheets(), 
					wb.currentSheet.currentSelection, true);
	}
	public void redo() {
		wCurrent.resetCurrent(wb);
		RowsProcess.hideRow(wb.getSelectedSheets(), 
					wb.currentSheet.currentSelection, false);
	}
	public void undo() {
		wCurrent.resetCurrent(wb);
		for(int i=0; i<whps.getSize(); i++) {
			HiddenRowParts hps = whps.getHiddenRowParts(i);
			wb.getSelectedSheets().getSheet(i).rows.setHiddenRowParts(hps.getClone());
		}
	}
	public String toString() {
		return bundle.getString("rowHeight");
	}
	public boolean isRepeatable() { return true; }
}
