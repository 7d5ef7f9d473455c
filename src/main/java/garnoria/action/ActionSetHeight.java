/*
 * Records a row height change on the selected sheets so it can be repeated, redone or undone. Redo
 * and doRepeat call RowsProcess.setHeight with the stored selection and height, differing only in
 * the repeat flag, and undo sets back the recorded height parts sheet by sheet.
 */
package garnoria.action;

import garnoria.parts.HeightParts;
import garnoria.process.RowsProcess;
import garnoria.selection.Selection;

public class ActionSetHeight extends Action {

	int height;
	WrapWidthParts wwps;
	Selection heightSelection;

	public ActionSetHeight(Selection selection, int height,
			WrapWidthParts wwps) {
		heightSelection = selection;
		this.height = height;
		this.wwps = wwps;
		wCurrent = new WrapCurrent(wb);
	}

	public void doRepeat() {
		RowsProcess
				.setHeight(wb.getSelectedSheets(), heightSelection, height, true);
	}

	public void redo() {
		wCurrent.resetCurrent(wb);
		RowsProcess
				.setHeight(wb.getSelectedSheets(), heightSelection, height, false);
	}

	public void undo() {
		wCurrent.resetCurrent(wb);
		HeightParts hps;
		// Entry i goes to selected sheet i, so the selected sheets must be in the same order and
		// count as when the heights were recorded.
		for (int i = 0; i < wwps.getSize(); i++) {
			hps = wwps.getWrapHeightParts(i);
			// A clone is set each time, not the stored object itself.
			wb.getSelectedSheets().getSheet(i).rows.setHeightParts(hps.getClone());
		}
	}

        public String toString() {
                return bundle.getString("rowHeight");
        }

        public boolean isRepeatable() {
                return true;
        }
}
