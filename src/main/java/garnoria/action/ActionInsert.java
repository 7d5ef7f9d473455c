/*
 * Records a cell insert so that it can be redone, repeated and undone. Redo and repeat call
 * EditProcessor.editInsert with the stored type. Undo deletes with the same type over the current
 * selection. When setWrapFPS has supplied merge backups, undo then clears the merges under each
 * backed-up sheet's selection and adds the saved ranges back.
 */
package garnoria.action;

import com.dormedor.range.Range;

import java.util.Vector;

import garnoria.CircularReferenceException;
import garnoria.Sheet;
import garnoria.parts.FormatParts;
import garnoria.process.EditProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * <h1>다수의 Cell 삽입 작업을 Action으로 예약.</h1>
 */
public class ActionInsert extends Action {
	byte insertType;
	WrapFormatParts wrapFormatParts;

	public ActionInsert(byte insertType) {
		this.insertType = insertType;
		wCurrent = new WrapCurrent(wb);
	}

	public void doRepeat() {
		EditProcessor.editInsert(insertType, true, true);
	}

	public void redo() throws CircularReferenceException {
		wCurrent.resetCurrent(wb);
		EditProcessor.editInsert(insertType, false, true);
	}

	public void setWrapFPS(WrapFormatParts wFPS) {
		wrapFormatParts = wFPS;
	}

	public void undo() {
		wCurrent.resetCurrent(wb);
		// Undo reverses the insert by deleting with the same type code, so insert and delete rely
		// on the same type numbering, as the matching label mapping below also shows.
		EditProcessor.delete(insertType, wb.getSelectedSheets(), wb.currentSheet.currentSelection, false, false, false);

		// Without setWrapFPS the size is zero, and only the delete runs.
		int wrapSize = (wrapFormatParts == null ) ? 0 : wrapFormatParts.getSize();

		for(int i=0; i<wrapSize; i++){

			FormatParts bFPS = wrapFormatParts.getFormatParts(i);
			Sheet sheet = bFPS.sheet;
			Selection sl = sheet.currentSelection;
			int size = (sl == null) ? 0 : sl.size();

			for(int j=0; j<size; j++) {
				SelectedRange sr = sl.getSelectedRange(j);
				sheet.removeCellMerge(sr);
			}

			Vector list = wrapFormatParts.getMergeList(i);
			size = (list == null) ? 0 : list.size();

			for(int j=0; j<size; j++) {
				Range rg = (Range) list.elementAt(j);
				sheet.addCellMerge(rg);
			}
		}
	}
	public String toString() {
		String s = "";
		String[] cs = (String[])bundle.getObject("insert");
		switch (insertType) {
			case 0 :
				s = cs[1];
				break;
			case 1 :
				s = cs[2];
				break;
			case 2 :
				s = cs[4];
				break;
			case 3 :
				s = cs[3];
				break;
		}
		// Unlike ActionDelete, the label is always cs[0] followed directly by the type text, with
		// no language check.
		return cs[0]+s;
	}
	public boolean isRepeatable() {
		return true;
	}
}
