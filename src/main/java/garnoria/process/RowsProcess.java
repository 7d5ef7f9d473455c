/*
 * Applies row changes to every sheet in a Sheets group: set height, hide, show, merge rows under
 * one height, and fit height to content. Each method runs the same pattern: when isActionEntry is
 * true it first clones each sheet's height or hidden-row parts into a wrapper, then changes that
 * sheet, and finally records one action holding those clones. Because each clone is taken before
 * its sheet is changed, the recorded action carries the state from before the change, one entry
 * per sheet in sheet order.
 */
package garnoria.process;

import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.action.ActionAutoHeight;
import garnoria.action.ActionAutoWidth;
import garnoria.action.ActionHeight;
import garnoria.action.ActionHeightHideRow;
import garnoria.action.ActionHiddenRow;
import garnoria.action.ActionSetHeight;
import garnoria.action.ActionShowRow;
import garnoria.action.Actions;
import garnoria.action.WrapHiddenParts;
import garnoria.action.WrapWidthParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class RowsProcess {

	//setHeight with entry
	public static void setHeight(Sheets sheets, Selection s, int height, boolean isActionEntry){
		// Stays null unless an action is being recorded, and is only touched under the same flag.
		WrapWidthParts wwps = null; //for setting height
		if(isActionEntry){
			wwps = new WrapWidthParts();
		}
		
		for(int i=0, size=sheets.getSize(); i<size; i++){
			Sheet sheet = sheets.getSheet(i);

			if(isActionEntry){
				// The clone must come before setHeight below, or the recorded state would already
				// hold the new height.
				wwps.addWrapHeightParts(sheet.rows.getHeightParts().getClone());
			}
			
			for(int si=0; si<s.size(); si++){
				SelectedRange sr = s.getSelectedRange(si);
				// Start and end row indexes of each selected range are passed together, so every
				// range in the selection gets the same height on every sheet.
				sheet.rows.setHeight(sr.getStartRowIndex(),
						sr.getEndRowIndex(), height);
			}
		}//next sheet

		if(isActionEntry){	
			ActionSetHeight action = new ActionSetHeight(s, height, wwps);
			Actions.addAction(action);
		}
	}
	public static void setHeight(Sheets sheets, int rowIndex, int height, boolean isActionEntry){
		WrapWidthParts wwps = null; //for setting height
		if(isActionEntry){
			wwps = new WrapWidthParts();
		}
		
		for(int i=0, size=sheets.getSize(); i<size; i++){
			Sheet sheet = sheets.getSheet(i);

			if(isActionEntry){
				// Snapshot of this sheet's heights before the single row is changed.
				wwps.addWrapHeightParts(sheet.rows.getHeightParts().getClone());
			}
			
			sheet.rows.setHeight(rowIndex, height);
		}//next sheet

		if(isActionEntry){	
			ActionHeight action = new ActionHeight(rowIndex, height, wwps);
			Actions.addAction(action);
		}
	}	
	
	//Hide
	public static void hideRow(Sheets sheets, Selection s, boolean isActionEntry) {
		WrapHiddenParts whps = null;
		
		//entries
		if(isActionEntry) {		
			whps = new WrapHiddenParts();
		}
		
		for(int i=0, size=sheets.getSize(); i<size; i++){
			Sheet sheet = sheets.getSheet(i);
			
			//entries
			if(isActionEntry){
				// Hidden-row state is cloned before hiding so the action keeps each sheet's prior
				// visibility.
				whps.addWrapHiddenParts(sheet.rows.getHiddenRowParts().getClone());
			}
			
			//hide
			for(int j=0; j<s.size(); j++){
				SelectedRange sr = s.getSelectedRange(j);
				sheet.rows.hide(sr.getStartRowIndex(), sr.getEndRowIndex());
			}
		}//next sheet
			
		//entries
		if(isActionEntry){
			ActionHiddenRow action = new ActionHiddenRow(whps);
			Actions.addAction(action);
		}
	}
	
	//show
	public static void showRow(Sheets sheets, Selection s, boolean isActionEntry) {
		WrapHiddenParts whps = null;
		
		//entries
		if(isActionEntry) {		
			whps = new WrapHiddenParts();
		}
		
		for(int i=0, size=sheets.getSize(); i<size; i++){
			Sheet sheet = sheets.getSheet(i);
			
			//entries
			if(isActionEntry){
				// Same snapshot as in hideRow, taken before the rows are made visible again.
				whps.addWrapHiddenParts(sheet.rows.getHiddenRowParts().getClone());
			}
			
			//show
			for(int j=0; j<s.size(); j++){
				SelectedRange sr = s.getSelectedRange(j);
				sheet.rows.show(sr.getStartRowIndex(), sr.getEndRowIndex());
			}
		}//next sheet
			
		//entries
		if(isActionEntry){
			ActionShowRow action = new ActionShowRow(whps);
			Actions.addAction(action);
		}
	}
	
	//setHeight and hide
	public static void setHeightHideRow(Sheets sheets, int sri, int eri, int height, boolean isActionEntry) {
		// This operation changes both heights and visibility, so both kinds of parts are cloned
		// per sheet.
		WrapWidthParts wwps = null;
		WrapHiddenParts whps = null;
		
		//entries
		if(isActionEntry) {		
			wwps = new WrapWidthParts();
			whps = new WrapHiddenParts();
		}
		
		for(int i=0, size=sheets.getSize(); i<size; i++){
			Sheet sheet = sheets.getSheet(i);
			
			//entries
			if(isActionEntry){
				wwps.addWrapHeightParts(sheet.rows.getHeightParts().getClone());
		
				whps.addWrapHiddenParts(sheet.rows.getHiddenRowParts().getClone());
			}
			
			//set height
			sheet.rows.setHeight(sri, height);
			
			//hide
			sheet.rows.hide(sri + 1, eri);

		}//next sheet
			
		//entries
		if(isActionEntry){
			ActionHeightHideRow action = new ActionHeightHideRow(
					sri, eri, height, whps, wwps);
			
			Actions.addAction(action);
		}
	}
	
	//Set auto fit height
	public static void setAutoFitHeight(Sheets sheets, Selection s, boolean isActionEntry) {
		//entry for resize
		WrapWidthParts wwps = null;
		
		if(isActionEntry){
			wwps = new WrapWidthParts();
		}
		
		for(int i=0, size=sheets.getSize(); i<size; i++){
			Sheet sheet = sheets.getSheet(i);

			//entry for resize
			if(isActionEntry){
				wwps.addWrapHeightParts(sheet.rows.getHeightParts().getClone());
			}
			
			//resize
			for(int j=0; j<s.size(); j++){
				SelectedRange sr = s.getSelectedRange(j);
				
				// The end row index is inclusive, so a range from row 2 to row 2 still fits one
				// row.
				for(int r=sr.getStartRowIndex(); r<=sr.getEndRowIndex(); r++){
					// getMaxHeight is read from the cell parts for each row; a value of zero or
					// less falls back to 18. For example, an empty row gets height 18, while a row
					// whose tallest cell gives 30 gets 30.
					if(sheet.getCellPartsManager().getMaxHeight(r) > 0){
						sheet.rows.setAutoHeight(r, sheet.getCellPartsManager().getMaxHeight(r));
					} else {
						sheet.rows.setAutoHeight(r, 18);
					}
				}
			}
			
		}//next sheet
		
		if(isActionEntry){
			ActionAutoHeight action = new ActionAutoHeight(wwps);
			Actions.addAction(action);
		}
	}
	
	//Set auto fit
	public static void setAutoFit(Sheets sheets, int clickIndex, boolean isActionEntry) {
		//entry for resize
		WrapWidthParts whps = null;
		
		if(isActionEntry){
			whps = new WrapWidthParts();
		}
		
		for(int i=0, size=sheets.getSize(); i<size; i++){
			Sheet sheet = sheets.getSheet(i);

			//entry for resize
			if(isActionEntry){
				// The wrapper here holds height parts, as in setAutoFitHeight, and is recorded as
				// the same action type.
				whps.addWrapHeightParts(sheet.rows.getHeightParts().getClone());
			}
			
			//resize
			sheet.setRowAutoFit(clickIndex);
			
		}//next sheet
		
		if(isActionEntry){
			ActionAutoHeight action = new ActionAutoHeight(whps);
			Actions.addAction(action);
		}
	}
	
}
