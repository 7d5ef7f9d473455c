/*
 * Applies column width and visibility changes to every sheet in a Sheets group, with one static
 * entry point per command. Each method follows the same pattern: when isActionEntry is true it
 * first clones each sheet's width or hidden-column parts into a wrapper, then changes the columns,
 * and finally registers an action built from those pre-change clones with Actions. When
 * isActionEntry is false no snapshot or action is made, so the same methods can reapply a change
 * without recording a new action. Snapshots are taken per sheet, before that sheet is modified, so
 * they follow sheet order.
 */
package garnoria.process;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.WorkArea;
import garnoria.action.ActionAutoWidth;
import garnoria.action.ActionHiddenColumn;
import garnoria.action.ActionSetWidth;
import garnoria.action.ActionShowColumn;
import garnoria.action.ActionStandardWidth;
import garnoria.action.ActionWidth;
import garnoria.action.ActionWidthHideColumn;
import garnoria.action.Actions;
import garnoria.action.WrapHiddenParts;
import garnoria.action.WrapWidthParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class ColumnsProcess {
	/**
	 * Sets the width on every column of each selected range, start and end inclusive, on every
	 * sheet; an overlapping later range just sets the same width again.
	 */
	public static void setWidth(Sheets sheets, Selection selection, int width, boolean isActionEntry) {
		WrapWidthParts whps = null;
		if (isActionEntry) whps = new WrapWidthParts();

		int size = sheets.getSize();
		for (int i = 0; i < size; i++) {
			Sheet sheet = sheets.getSheet(i);
			if (isActionEntry) {
				// The clone must be taken before the setWidth calls below; taken afterwards it
				// would hold the new widths and leave the old ones unrecorded.
				whps.addWrapWidthParts(sheet.columns.getWidthParts().getClone());
			}
			for (int si = 0; si < selection.size(); si++) {
			    SelectedRange sr = selection.getSelectedRange(si);
				sheet.columns.setWidth(sr.getStartColumnIndex(), sr.getEndColumnIndex(), width);
			}
		}
		// register undoable action
		if (isActionEntry) {
			ActionSetWidth a = new ActionSetWidth(selection, width, whps);
			Actions.addAction(a);
		}	    
	}
	
	/**
	 * Single-column form used when an index is known rather than a selection; records an
	 * ActionWidth instead of an ActionSetWidth.
	 */
	public static void setWidth(Sheets sheets, int columnIndex, int width, boolean isActionEntry) {
		WrapWidthParts whps = null;
		if (isActionEntry) whps = new WrapWidthParts();

		int size = sheets.getSize();
		for (int i = 0; i < size; i++) {
			Sheet sheet = sheets.getSheet(i);
			if (isActionEntry) {
				whps.addWrapWidthParts(sheet.columns.getWidthParts().getClone());
			}
			sheet.columns.setWidth(columnIndex, width);
		}
		if (isActionEntry) {
			ActionWidth a = new ActionWidth(columnIndex, width, whps);
			Actions.addAction(a);
		}	    
	}

	public static void setStandardWidth(Sheets sheets, int width, boolean isActionEntry) {
		WrapWidthParts whps = null;
		if (isActionEntry) whps = new WrapWidthParts();

		int size = sheets.getSize();
		for (int i = 0; i < size; i++) {
			Sheet sheet = sheets.getSheet(i);
			if (isActionEntry) {
				whps.addWrapWidthParts(sheet.columns.getWidthParts().getClone());
			}
			// Changes the standard width on the width parts as a whole rather than column by
			// column.
			sheet.columns.widthParts.applyStandardWidth(width);
		}
		if (isActionEntry) {
			ActionStandardWidth a = new ActionStandardWidth(whps, width);
			Actions.addAction(a);
		}	    
	}
	
	public static void hideColumn(Sheets sheets, Selection selection, boolean isActionEntry) {
		WrapHiddenParts whps = null;
		// Looked up once; the view scrolls after each range is hidden, so with several ranges or
		// sheets the last range processed sets the final position.
		WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
		if (isActionEntry) whps = new WrapHiddenParts();

		int size = sheets.getSize();
		for (int i = 0; i < size; i++) {
			Sheet sheet = sheets.getSheet(i);
			if (isActionEntry) {
				whps.addWrapHiddenParts(sheet.columns.getHiddenColumnParts().getClone());
			}
			
			for (int j = 0; j < selection.size(); j++) {
			    SelectedRange sr = selection.getSelectedRange(j);
			    sheet.columns.hide(sr.getStartColumnIndex(), sr.getEndColumnIndex());
			    // scroll so a few columns before the hidden range stay visible
			    int index = sr.getStartColumnIndex() - 4;
			    // Clamps the scroll target to column 1 or higher: a start of 10 gives 6, a start
			    // of 3 gives -1, which becomes 1.
			    index = index < 1 ? 1: index;

			    workArea.moveToWorkArea(index, workArea.getStartRowIndex());
			}
		}
		if (isActionEntry) {
			ActionHiddenColumn a = new ActionHiddenColumn(whps);
			Actions.addAction(a);
		}
	}
	
	public static void showColumn(Sheets sheets, Selection selection, boolean isActionEntry) {
		WrapHiddenParts whps = null;
		if (isActionEntry) whps = new WrapHiddenParts();

		int size = sheets.getSize();
		for (int i = 0; i < size; i++) {
			Sheet sheet = sheets.getSheet(i);
			if (isActionEntry) {
				whps.addWrapHiddenParts(sheet.columns.getHiddenColumnParts().getClone());
			}
			
			for (int j = 0; j < selection.size(); j++) {
			    SelectedRange sr = selection.getSelectedRange(j);
			    sheet.columns.show(sr.getStartColumnIndex(), sr.getEndColumnIndex());
			}
		}
		if (isActionEntry) {
			ActionShowColumn a = new ActionShowColumn(whps);
			Actions.addAction(a);
		}	    
	}

	/**
	 * Collapses the span sci..eci into one visible column of the given width, or hides the whole
	 * span when the width is zero or less; both width and hidden parts are snapshot because both
	 * change.
	 */
	public static void setWidthHideColumn(Sheets sheets, int sci, int eci, int width, boolean isActionEntry) {
		WrapHiddenParts whps = null;
		WrapWidthParts wwps = null;
		if (isActionEntry) {
			wwps = new WrapWidthParts();
			whps = new WrapHiddenParts();
		}

		int size = sheets.getSize();
		for (int i = 0; i < size; i++) {
			Sheet sheet = sheets.getSheet(i);
			if (isActionEntry) {
				wwps.addWrapWidthParts(sheet.columns.getWidthParts().getClone());
				whps.addWrapHiddenParts(sheet.columns.getHiddenColumnParts().getClone());
			}
			sheet.columns.setWidth(sci, width);
			// Example: sci 3, eci 5, width 40 sets column 3 to 40 and hides 4 and 5; width 0 hides
			// 3 through 5, after column 3's width was still set to 0.
			if(width <= 0) {
				sheet.columns.hide(sci, eci);
			} else {
				sheet.columns.hide(sci + 1, eci);
			}
		}
		if (isActionEntry) {
			ActionWidthHideColumn a = new ActionWidthHideColumn(sci, eci, width, whps, wwps);
			Actions.addAction(a);
		}	    
	}

	public static void setAutoFitWidth(Sheets sheets, Selection selection, boolean isActionEntry) {
		WrapWidthParts whps = null;
		if (isActionEntry) whps = new WrapWidthParts();

		int size = sheets.getSize();
		for (int i = 0; i < size; i++) {
			Sheet sheet = sheets.getSheet(i);
			if (isActionEntry) whps.addWrapWidthParts(sheet.columns.getWidthParts().getClone());
			for (int j = 0; j < selection.size(); j++) {
			    SelectedRange sr = selection.getSelectedRange(j);
				// Each column is measured only over the range's own rows, sri to eri, so content
				// outside the selection does not affect the fit.
				for (int ci = sr.getStartColumnIndex(); ci <= sr.getEndColumnIndex(); ci++) {
				    int maxWidth = sheet.getCellPartsManager().getMaxWidth(ci, sr.sri(), sr.eri());
				    // A maximum of 0 or less leaves that column's current width unchanged.
				    if (maxWidth > 0) {
				        sheet.columns.setWidth(ci, maxWidth);
				    }
				    
				}
			}
		}
		if (isActionEntry) {
			ActionAutoWidth a = new ActionAutoWidth(whps);
			Actions.addAction(a);
		}	    
	}

	/**
	 * Delegates the fit to Sheet.setColumnAutoFit per sheet and records the same ActionAutoWidth
	 * type, since only widths are snapshot.
	 */
	public static void setAutoFit(Sheets sheets, int clickIndex, boolean isActionEntry) {
		WrapWidthParts whps = null;
		if (isActionEntry) whps = new WrapWidthParts();

		int size = sheets.getSize();
		for (int i = 0; i < size; i++) {
			Sheet sheet = sheets.getSheet(i);
			if (isActionEntry) {
				whps.addWrapWidthParts(sheet.columns.getWidthParts().getClone());
			}
			sheet.setColumnAutoFit(clickIndex);
		}
		if (isActionEntry) {
			ActionAutoWidth a = new ActionAutoWidth(whps);
			Actions.addAction(a);
		}	    
	}
}
