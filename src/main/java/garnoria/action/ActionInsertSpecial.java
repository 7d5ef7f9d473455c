/*
 * Undoable insert-special. Redo reruns EditProcessor.insertSpecial. setAction must be called
 * before undo to supply the direction and selection of the cells that the insert shifted.
 */
package garnoria.action;

import garnoria.CircularReferenceException;
import garnoria.ClipSelection;
import garnoria.GarnoRia;
import garnoria.process.EditProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class ActionInsertSpecial extends Action {
	byte insertType;
	WrapCell bwCell;
	byte deleteDirection;
	Selection deleteSL;
	WrapCell ewCells;

	public ActionInsertSpecial(byte iT) {
		insertType = iT;
		wCurrent = new WrapCurrent(wb);
	}
	public void setAction(byte dS, Selection sL) {
		deleteDirection = dS;
		deleteSL = sL;
	}
	public void redo() throws CircularReferenceException {
		wCurrent.resetCurrent(wb);
		EditProcessor.insertSpecial(false);
	}
	public void undo() throws CircularReferenceException {
		// The steps run in order: select deleteSL, reinsert in deleteDirection, shift the
		// clipboard range against the new selection, paste, then reset to the saved position and
		// delete with insertType.
		wCurrent.resetCurrent(wb, deleteSL, wCurrent.clipSelection, false);
		EditProcessor.editInsert(deleteDirection, false, true);

		// Only the first range of the clipboard and the first range of the current selection are
		// used.
		SelectedRange cSR = ClipSelection.getSelection().getSelectedRange(0);
		SelectedRange tSR = wb.currentSheet.currentSelection.getSelectedRange(0);
		cSR.shiftByDelete(deleteDirection, tSR);

		EditProcessor.paste(GarnoRia.getSelectedSheets(), (byte)0, (byte)-1, false, false, false, false);
	
		wCurrent.resetCurrent(wb);
		EditProcessor.delete(insertType, wb.getSelectedSheets(), 
			wb.currentSheet.currentSelection, true, false, false);
		
	}
	public String toString() {
		return bundle.getString("insertSpecial");
	}
	public boolean isRepeatable() { return false; }
	public void doRepeat() {
	}
}
