/*
 * Undoable call of RowsProcess.setHeightHideRow for rows sri to eri on the selected sheets; redo
 * and repeat differ only in the flag. Undo restores two backups per sheet, first the hidden-row
 * parts and then the height parts, each as a clone.
 */
package garnoria.action;

import garnoria.parts.HeightParts;
import garnoria.parts.HiddenRowParts;
import garnoria.process.RowsProcess;

public class ActionHeightHideRow extends Action {
	int sri;
	int eri;
	int height;
	WrapHiddenParts whps;
	WrapWidthParts wwps;

	
	public ActionHeightHideRow(int sri, int eri,int h, WrapHiddenParts wW, WrapWidthParts wW2) {
		this.sri = sri;
		this.eri = eri;
		height = h;
		whps = wW;
		wwps = wW2;
		wCurrent = new WrapCurrent(wb);
	}

	public void doRepeat() {
		RowsProcess.setHeightHideRow(wb.getSelectedSheets(), sri, eri,
							height, true);
	}
	public void redo() {
		wCurrent.resetCurrent(wb);
		RowsProcess.setHeightHideRow(wb.getSelectedSheets(), sri, eri, 
							height, false);
	}
	public void undo() {
		wCurrent.resetCurrent(wb);
		// Both loops pair backup i with selected sheet i, so the sheet order must match the order
		// at backup time.
		for(int i=0; i<whps.getSize(); i++) {
			HiddenRowParts hps = whps.getHiddenRowParts(i);
			wb.getSelectedSheets().getSheet(i).rows.setHiddenRowParts(hps.getClone());
		}
		for(int i=0; i<wwps.getSize(); i++) {
			HeightParts hps = wwps.getWrapHeightParts(i);
			wb.getSelectedSheets().getSheet(i).rows.setHeightParts(hps.getClone());
		}
	}
	/**
	 * Shares the row-height label with ActionHeight.
	 */
	public String toString() {
		return bundle.getString("rowHeight");
	}
	public boolean isRepeatable() { return true; }
}
