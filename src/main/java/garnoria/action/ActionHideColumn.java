/*
 * Holds a hidden-column backup for columns sci to eci. Redo only resets the saved position and
 * repeat does nothing. Undo replaces each selected sheet's hidden-column parts with a clone of its
 * backup.
 */
package garnoria.action;

import garnoria.parts.HiddenColumnParts;

public class ActionHideColumn extends Action {
	int sci;
	int eci;
	WrapHiddenParts whps;
	
	public ActionHideColumn(int sci, int eci, WrapHiddenParts wW) {
		this.sci = sci;
		this.eci = eci;
		whps = wW;
		wCurrent = new WrapCurrent(wb);
	}

	public void doRepeat() {
	}
	public void redo() {
		wCurrent.resetCurrent(wb);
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
