/*
 * Undoable row-height change for one row index across the selected sheets. Redo and repeat both
 * call RowsProcess.setHeight with the stored height and differ only in the flag. Undo puts back a
 * clone of each sheet's saved height parts.
 */
package garnoria.action;

import garnoria.parts.HeightParts;
import garnoria.process.RowsProcess;

public class ActionHeight extends Action {
	int ri;
	int height;
	WrapWidthParts wwps;

	public ActionHeight(int ri, int h, WrapWidthParts wW) {
		this.ri = ri;
		height = h;
		wwps = wW;
		wCurrent = new WrapCurrent(wb);
	}

	public void doRepeat() {
		RowsProcess.setHeight(wb.getSelectedSheets(), ri,
							height, true);
	}
	public void redo() {
		wCurrent.resetCurrent(wb);
		RowsProcess.setHeight(wb.getSelectedSheets(), ri,
							height, false);
	}
	public void undo() {
		wCurrent.resetCurrent(wb);
		for(int i=0; i<wwps.getSize(); i++) {
			HeightParts hps = wwps.getWrapHeightParts(i);
			// Backup i is applied to selected sheet i, so the sheet order must match the order at
			// backup time.
			wb.getSelectedSheets().getSheet(i).rows.setHeightParts(hps.getClone());
		}
	}
	public String toString() {
		return bundle.getString("rowHeight");
	}
	public boolean isRepeatable() { return true; }
}
