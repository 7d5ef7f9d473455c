/*
 * Clears cell content or formatting on a set of sheets after checking, on every sheet, that the
 * clear would not break an array formula or split a merged range. If any sheet fails a check,
 * nothing is cleared. The clear itself gives each sheet's cells to a wrapper for undo, clears the
 * sheet, deletes cell parts of the same type and may turn off the auto filter, then registers one
 * ActionClear.
 */
package garnoria.process;

import com.dormedor.range.Range;

import java.util.Vector;

import garnoria.ClipSelection;
import garnoria.Message;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.action.Action;
import garnoria.action.ActionClear;
import garnoria.action.Actions;
import garnoria.action.WrapCellClear;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class ClearProcess {
	
	public static void clear(Sheets sheets, Selection selection, byte clearType, boolean isActionEntry){
		Action action = null;
		WrapCellClear bwCell = null;
		
		for(int i=0; i<sheets.getSize(); i++){
			Sheet sheet = sheets.getSheet(i);
			
			//配列数式を編集できない場合は中止
			if(clearType == 0 || clearType == 1){
				if(!EditProcessor.isEditableArrayFormula(sheet.getCurrentSelection(), false, true)){
					return;
				}
			}
			
			//結合範囲を分割するクリアは中止
			if(clearType == 0 || clearType == 1 || clearType == 2){
				// Both checks read the sheet's current selection, not the selection passed in.
				if(!containMergeRange(sheet)){
					return;
				}
			}
		}

		ClipSelection.clear();
		if(isActionEntry){
			bwCell = new WrapCellClear(clearType);
		}
		
		for(int i=0; i<sheets.getSize(); i++){
			Sheet sheet = sheets.getSheet(i);
			if(isActionEntry){
				// Cells go to the wrapper before the sheet is cleared, so undo sees the old
				// contents.
				bwCell.setCell(sheet, clearType);
			}
			sheet.clear(selection, clearType, true);
			sheet.getCellPartsManager().deleteCellParts(clearType);
			
			//クリアしたときにオートフィルタも解除
			if(sheet.getFilter() != null &&
					sheet.getFilter().isAutoFilter() &&
					sheet.currentSelection.isIn(sheet.getFilter().getSourceRange())){
				DataProcessor.setAutoFilter(false);
			}
			
		}
		
		if(isActionEntry){
			action = new ActionClear(clearType, bwCell);
			Actions.addAction(action);
		}
	}
	
	/** 
	 * クリア対象範囲が結合範囲を包括しているかチェックをして結果をメッセージ表示
	 * 結合範囲を包括しない場合は　false
	 *            包括している場合は　true　を返す
	 */
	public static boolean containMergeRange(Sheet s){
		Selection selection = s.currentSelection;
		int size = selection.size();
				
		for(int i=0; i<size; i++){
			SelectedRange aSR = selection.getSelectedRange(i);
			Vector list = s.getCellMergeInfo().getMergeList(aSR, false);
			int listSize = list != null ? list.size() : 0;
			for(int j=0; j<listSize; j++){
				Range range = (Range)list.elementAt(j);
				if(!aSR.contains(range)){
					Message.show(107);
					return false;
				}
			}
		}
		return true;
	}
	
	
}
