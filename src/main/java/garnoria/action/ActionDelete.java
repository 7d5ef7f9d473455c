/*
 * Records a multi-cell delete so that it can be undone, redone and repeated. The setters must
 * supply the delete type, the saved cells and values, and optionally names and merge backups
 * before undo runs, because undo reads bwCell and cwValue directly. Redo and repeat both call
 * EditProcessor.delete on the current selection, only with different flags. Undo reinserts cells
 * with editInsert and then restores, in order, values and formats, name expressions, calculated
 * cells and the merged ranges of each backed-up sheet.
 */
package garnoria.action;

import com.dormedor.MainResource;
import com.dormedor.range.Range;

import java.util.Iterator;
import java.util.Vector;

import garnoria.CalcCells;
import garnoria.CircularReferenceException;
import garnoria.Name;
import garnoria.Names;
import garnoria.Sheet;
import garnoria.parts.FormatParts;
import garnoria.process.EditProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * <h1>다수의 Cell 삭제 작업</h1>
 */
public class ActionDelete extends Action {
	byte deleteType;
	Selection targetSelection;
	WrapCell bwCell;
	public WrapValue cwValue;
	public WrapValue ewValue;
	private Names names = null;
	public WrapFormatParts wrapFormatParts;
	public ActionDelete() {
		// wCurrent is built from wb here and handed back to resetCurrent at the start of redo and
		// undo.
		wCurrent = new WrapCurrent(wb);
	}
	public void setTargetSelection(Selection sL) {
		targetSelection = sL;
	}
	public void setWrapCell(byte dT, WrapCell bW, WrapValue cW, WrapValue eW) {
		deleteType = dT;
		bwCell = bW;
		cwValue = cW;
		ewValue = eW;
	}
	/**
	 * 부합되는 names set
	 * @param names Names
	 **/
	public void setNames(Names names) {
		this.names = names;
	}
	public void doRepeat() {
		EditProcessor.delete(deleteType, wb.getSelectedSheets(), 
			wb.currentSheet.currentSelection, true, false, true);
	}
	public void redo() throws CircularReferenceException {
		wCurrent.resetCurrent(wb);
		EditProcessor.delete(deleteType, wb.getSelectedSheets(), 
			wb.currentSheet.currentSelection, false, true, true);

	}
	public void undo() {
		wCurrent.resetCurrent(wb);
		// Cells are reinserted before the saved values and formats are written back, so the
		// restore targets the reopened positions.
		EditProcessor.editInsert(deleteType, false, false);
		bwCell.resetValue((byte)-1, false);
		bwCell.resetFormat();

		// cell 값에 깊은 복사가 된 name들을 다시 원상태로 복귀한다.
		if(names != null) {

			// Each saved name's clone replaces the live expression, reversing changes the delete
			// made to names.
			Iterator iter = names.iterator();
			while(iter.hasNext()) {
				Name name = (Name)iter.next();
				wb.names.changeExpression(name.getClone());
			}
		}

		// value(Expression 포함)의 깊은 복사 또는 약한 복사의 복원
		for(int i=0; i<cwValue.size(); i++) {
			CalcCells cells = cwValue.getCalcCells(i) ;
			if(cells != null) cells.carbonCopy();
		}

		// A missing merge backup gives a size of zero, so the merge restore is skipped.
		int wrapSize = (wrapFormatParts == null ) ? 0 : wrapFormatParts.getSize();

		for(int i=0; i<wrapSize; i++){

			FormatParts bFPS = wrapFormatParts.getFormatParts(i);
			Sheet sheet = bFPS.sheet;
			Selection sl = sheet.currentSelection;
			int size = (sl == null) ? 0 : sl.size();

			// Merges over the sheet's current selection are cleared before the saved merge list is
			// added again.
			for(int j=0; j<size; j++) {
				SelectedRange sr = sl.getSelectedRange(j);
				sheet.removeCellMerge(sr);
			}

			Vector list = wrapFormatParts.getMergeList(i);
			size = (list == null) ? 0 : list.size();

			for(int j=0; j<size; j++) {
				Range rg = (Range) list.elementAt(j);
				sheet.addCellMerge(rg.getCloneRange());
			}
		}
	}
	public String toString() {
		String s = "";
		String[] cs = (String[])bundle.getObject("delete");
		// Type 0 picks entry 1, type 1 entry 2, type 2 entry 4 and type 3 entry 3; any other type
		// leaves the label empty.
		switch (deleteType) {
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
		// In Korean mode the action word cs[0] follows the type text after a space; otherwise it
		// comes first with no space.
		if(MainResource.isKoreanLangMode())
			return s+" "+cs[0];
		else
			return cs[0]+s;
	}
	public boolean isRepeatable() {
		return true;
	}
}
