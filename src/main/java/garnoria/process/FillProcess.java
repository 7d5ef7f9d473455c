/*
 * Fills cells across sheet selections. One group of methods fills a whole selection in one
 * direction on every selected sheet. The drag methods extend a source range into a larger target
 * range. A drag fill first finds its direction with getDirection, stops when
 * testMergetConflictByAutoFill reports a clash, copies merged regions with fillCellMerge, then
 * applies values through SeriesFill and formats through the current sheet's fill methods.
 * shiftResize grows or shrinks a range by inserting or deleting the rows or columns that differ,
 * and a lazily built UserDefineList is kept in a static field.
 */
package garnoria.process;

import com.dormedor.range.Range;

import java.util.ArrayList;
import java.util.Vector;

import garnoria.Cell;
import garnoria.CircularReferenceException;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.RepaintInfo;
import garnoria.SeriesFill;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.UserDefineList;
import garnoria.WorkArea;
import garnoria.action.Action;
import garnoria.action.ActionFillDirection;
import garnoria.action.Actions;
import garnoria.action.WrapCell;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class FillProcess {

    /**
     * Direction codes used by getDirection, the drag fills and the merge helpers. UP and DOWN
     * select the row arithmetic in the merge helpers; LEFT and RIGHT select the column arithmetic.
     */
    public static final int DIRECTION_UP    = 0;
    public static final int DIRECTION_DOWN  = 1;
    public static final int DIRECTION_LEFT  = 2;
    public static final int DIRECTION_RIGHT = 3;
    
    public static boolean isSeries = false;

	public static UserDefineList userDefineList;
    
    /**
     * The list is built on the first call only, so isDefault has an effect on that call alone;
     * later calls return the same instance whatever flag they pass.
     */
    public static UserDefineList getUserDefineList(boolean isDefault) {
        if (userDefineList == null) {
            userDefineList = new UserDefineList(isDefault);
        }
    	return userDefineList;
    }
    
    public static void fillDirection(Sheets sheets, Selection selection, byte direction, boolean isActionEntry) throws CircularReferenceException, Exception {

		WrapCell bwCell;
		bwCell = null;
		// Every sheet is checked before any sheet is changed, so a failure on a later sheet leaves
		// all sheets untouched. A false from isEditableArrayFormula returns with no message, while
		// a false from hasProtectedRange shows message 77 first.
		for (int i = 0; i < sheets.getSize(); i++) {
			Sheet sheet = sheets.getSheet(i);
			if (!EditProcessor.isEditableArrayFormula(sheet.getCurrentSelection(), true, true)) {
				return;
			} else if (!EditProcessor.hasProtectedRange(sheet.getCurrentSelection())) {
				Message.show(77);
				return;
			}
		}
		// The WrapCell exists only when the fill is recorded as an action; otherwise bwCell stays
		// null, and every use of it is behind the same flag.
		if (isActionEntry) {
			bwCell = new WrapCell();
		}
		for (int i = 0; i < sheets.getSize(); i++) {
            Sheet sheet = sheets.getSheet(i);
			// getWrapCell is called on each sheet before that sheet is filled, so one WrapCell
			// collects every sheet's current selection ahead of its change.
			if (isActionEntry) {
				bwCell.getWrapCell(sheet, sheet.currentSelection);
			}
			// Each sheet is filled with the shared selection argument, although the checks above
			// used each sheet's own current selection; cell parts are then copied in the same
			// direction.
			sheet.fillDirection(selection, direction);
			sheet.getCellPartsManager().copyCellParts(direction);
		}
		// A single ActionFillDirection covers all sheets and is added only after every sheet has
		// been filled.
		if (isActionEntry) {
			Action act = new ActionFillDirection(direction, bwCell);
			Actions.addAction(act);
		}
		RepaintInfo.setUpdateInfo((byte) 12);

    }
    
	
    /**
     * Applies baseCell to the selection on each sheet in turn. Both the loop and the repaint
     * request sit inside one try, so an exception from any sheet skips the remaining sheets and
     * the repaint.
     */
    public static void fillAll(Sheets sheets, Selection selection, Cell baseCell) {

        try {
        
            for (int i = 0; i < sheets.getSize(); i++) {
                Sheet sheet = sheets.getSheet(i);
                sheet.fillAll(selection, baseCell);
            }
            RepaintInfo.setUpdateInfo((byte) 12);
        
        } catch (Exception err) {
        }	
    }
    
    /**
     * The SeriesFill is built from the caller's arrays and applied with true; no range is passed
     * here, so it works out its own targets.
     */
    public static void fillSeries(boolean[] bools, byte[] types, double[] doubles, ArrayList yList) {
		SeriesFill sFill = new SeriesFill(bools, types, doubles, yList);
		GarnoRia.getSelectedSheets();
		sFill.apply(true);
		sFill = null;
		RepaintInfo.setUpdateInfo((byte) 12);
    }
    
    public static void fillDateUnit(SelectedRange sr, SelectedRange tsr, boolean isActionEntry) {
    }
    
    /**
     * Returns true when copying the source's merged regions into the target would clash with
     * merges already there. The number of whole copies is (t - s) / s with integer division. A
     * source 2 rows high dragged down to a 7-row target gives repeat 2, so each merge is checked
     * at offsets of 2 and 4 rows, and the leftover row is not checked. A merge exactly equal to
     * the shifted copy is accepted; any other merge found there is a conflict.
     */
    public static boolean testMergetConflictByAutoFill(SelectedRange source, SelectedRange target, int direct) {
        
        Sheet sheet = source.getSheet();
        
        switch (direct) {
            case DIRECTION_UP:
            case DIRECTION_DOWN:
                {
	                int s = source.getHeight();
	                int t = target.getHeight();
	                int repeat = (t - s)/ s;
	                int step = s;
	                if (direct == DIRECTION_UP) {
	                    // When going up, the offset is negative, so the copies are placed above
	                    // the source.
	                    step = -step;
	                }

	                Vector list = sheet.getCellMergeInfo().getMergeList(source);
	                // A null merge list counts as empty, so a source with no merges never
	                // conflicts.
	                int listSize = (list != null) ? list.size() : 0;
	                for (int j = 0; j < repeat; j++) {
		                for (int i = 0; i < listSize; i++) {
		                    Range range = (Range) list.elementAt(i);
		                    range = range.getCloneRange();
		                    // The clone, not the stored merge, is shifted, by (j+1) source
		                    // heights: the first copy sits one height away and the second copy two
		                    // heights away.
		                    range.move(0, step * (j+1));
		                    Vector tempList = sheet.getCellMergeInfo().getMergeList(range, false);
			                int tempListSize = (tempList != null) ? tempList.size() : 0;
			                for (int k = 0; k < tempListSize; k++) {
			                    Range tempRange = (Range) tempList.elementAt(k);
			                    if (!range.equals(tempRange)) {
			                        return true;
			                    }
			                }
		                }
	                }
                }
                break;
            case DIRECTION_LEFT:
            case DIRECTION_RIGHT:
                {
	                // The same arithmetic is applied to widths with a column shift. A 3-column
	                // source dragged right to a 9-column target gives repeat 2 and offsets of 3
	                // and 6 columns.
	                int s = source.getWidth();
	                int t = target.getWidth();
	                int repeat = (t- s)/ s;
	                int step = s;
	                if (direct == DIRECTION_LEFT) {
	                    step = -step;
	                }

	                Vector list = sheet.getCellMergeInfo().getMergeList(source);
	                int listSize = (list != null) ? list.size() : 0;
	                for (int j = 0; j < repeat; j++) {
		                for (int i = 0; i < listSize; i++) {
		                    Range range = (Range) list.elementAt(i);
		                    range = range.getCloneRange();
		                    range.move(step * (j+1), 0);
		                    Vector tempList = sheet.getCellMergeInfo().getMergeList(range, false);
			                int tempListSize = (tempList != null) ? tempList.size() : 0;
			                for (int k = 0; k < tempListSize; k++) {
			                    Range tempRange = (Range) tempList.elementAt(k);
			                    if (!range.equals(tempRange)) {
			                        return true;
			                    }
			                }
		                }
	                }
                }
                break;
        }
        return false;
    }
    				
    /**
     * The drag fill checks merges, copies merged regions, fills values through SeriesFill.apply2,
     * then copies formats with the direction's format helper. The SeriesFill constructor flag is
     * false for vertical fills and true for horizontal ones. The third argument to apply2 is true
     * for down and right and false for up and left.
     */
    public static void dragCtrlAutoFill(SelectedRange currentSR, SelectedRange targetSR, boolean isActionEntry) {

        int direct = getDirection(currentSR, targetSR);
        
        // The conflict test runs before fillCellMerge because fillCellMerge adds merges without
        // checking. On a conflict, message 106 is shown and nothing is changed.
        if (testMergetConflictByAutoFill(currentSR, targetSR, direct)) {
            Message.show(106);
            return;
        }
        
        fillCellMerge(currentSR, targetSR, direct);

		switch (direct) {
			case DIRECTION_UP:
				{
				SeriesFill sFill = new SeriesFill(false);
				sFill.apply2(currentSR, targetSR, false, isActionEntry);
				formatAutoFillUp(currentSR, targetSR);
				sFill = null;
				}
				break;
			case DIRECTION_DOWN:
				{
				SeriesFill sFill = new SeriesFill(false);
				sFill.apply2(currentSR, targetSR, true, isActionEntry);
				formatAutoFillDown(currentSR, targetSR);
				sFill = null;
				}
				break;
			case DIRECTION_LEFT:
				{
				SeriesFill sFill = new SeriesFill(true);
				sFill.apply2(currentSR, targetSR, false, isActionEntry);
				formatAutoFillLeft(currentSR, targetSR);
				sFill = null;
				}
				break;
			case DIRECTION_RIGHT:
				{
				SeriesFill sFill = new SeriesFill(true);
				sFill.apply2(currentSR, targetSR, true, isActionEntry);
				formatAutoFillRight(currentSR, targetSR);
				sFill = null;
				}
				break;
		}
    }
    
    /**
     * Follows the same sequence as dragCtrlAutoFill, except that values go through
     * SeriesFill.apply instead of apply2.
     */
    public static void dragFillAll(SelectedRange currentSR, SelectedRange targetSR, boolean isActionEntry) {
        int direct = getDirection(currentSR, targetSR);
        
        if (testMergetConflictByAutoFill(currentSR, targetSR, direct)) {
            Message.show(106);
            return;
        }
        
        fillCellMerge(currentSR, targetSR, direct);

		switch (direct) {
			case DIRECTION_UP:
				{
				SeriesFill sFill = new SeriesFill(false);
				sFill.apply(currentSR, targetSR, false, isActionEntry);
				formatAutoFillUp(currentSR, targetSR);
				sFill = null;
				}
				break;
			case DIRECTION_DOWN:
				{
				SeriesFill sFill = new SeriesFill(false);
				sFill.apply(currentSR, targetSR, true, isActionEntry);
				formatAutoFillDown(currentSR, targetSR);
				sFill = null;
				}
				break;
			case DIRECTION_LEFT:
				{
				SeriesFill sFill = new SeriesFill(true);
				sFill.apply(currentSR, targetSR, false, isActionEntry);
				formatAutoFillLeft(currentSR, targetSR);
				sFill = null;
				}
				break;
			case DIRECTION_RIGHT:
				{
				SeriesFill sFill = new SeriesFill(true);
				sFill.apply(currentSR, targetSR, true, isActionEntry);
				formatAutoFillRight(currentSR, targetSR);
				sFill = null;
				}
				break;
		}
    }
    
    /**
     * Fills values only: merges are checked for conflicts but not copied, and no format helper
     * runs.
     */
    public static void dragFillValue(SelectedRange currentSR, SelectedRange targetSR, boolean isActionEntry) {
        int direct = getDirection(currentSR, targetSR);
        
        if (testMergetConflictByAutoFill(currentSR, targetSR, direct)) {
            Message.show(106);
            return;
        }
        
		switch (direct) {
			case DIRECTION_UP:
				{
				SeriesFill sFill = new SeriesFill(false);
				sFill.apply(currentSR, targetSR, false, isActionEntry);
				sFill = null;
				}
				break;
			case DIRECTION_DOWN:
				{
				SeriesFill sFill = new SeriesFill(false);
				sFill.apply(currentSR, targetSR, true, isActionEntry);
				sFill = null;
				}
				break;
			case DIRECTION_LEFT:
				{
				SeriesFill sFill = new SeriesFill(true);
				sFill.apply(currentSR, targetSR, false, isActionEntry);
				sFill = null;
				}
				break;
			case DIRECTION_RIGHT:
				{
				SeriesFill sFill = new SeriesFill(true);
				sFill.apply(currentSR, targetSR, true, isActionEntry);
				sFill = null;
				}
				break;
		}
    }
    
    /**
     * Copies merged regions and formats with no SeriesFill step, so the target's cell values are
     * not set here.
     */
    public static void dragFillFormat(SelectedRange currentSR, SelectedRange targetSR, boolean isActionEntry) {

        int direct = getDirection(currentSR, targetSR);
        
        if (testMergetConflictByAutoFill(currentSR, targetSR, direct)) {
            Message.show(106);
            return;
        }

        fillCellMerge(currentSR, targetSR, direct);
        
		switch (direct) {
			case DIRECTION_UP:
				formatAutoFillUp(currentSR, targetSR);
				break;
			case DIRECTION_DOWN:
				formatAutoFillDown(currentSR, targetSR);
				break;
			case DIRECTION_LEFT:
				formatAutoFillLeft(currentSR, targetSR);
				break;
			case DIRECTION_RIGHT:
				formatAutoFillRight(currentSR, targetSR);
				break;
		}
    }
	
	/**
	 * Each format helper works on GarnoRia.getCurrentSheet(), not on the sheet of sourceSR, and
	 * shows message 14 when the sheet's fill throws CircularReferenceException.
	 */
	private static void formatAutoFillDown(SelectedRange sourceSR, SelectedRange targetSR) {
	    try {
			GarnoRia.getCurrentSheet().fillDown(sourceSR, targetSR);
		} catch (CircularReferenceException evt) {
			Message.show(14);
		} catch (Exception e) {

		}
	}

	private static void formatAutoFillUp(SelectedRange sourceSR, SelectedRange targetSR) {
	    
	    try {
			GarnoRia.getCurrentSheet().fillUp(sourceSR, targetSR);
		} catch (CircularReferenceException evt) {
			Message.show(14);
		} catch (Exception e) {

		}
	}

	private static void formatAutoFillRight(SelectedRange sourceSR, SelectedRange targetSR) {
	    
	    try {
			GarnoRia.getCurrentSheet().fillRight(sourceSR, targetSR);
		} catch (CircularReferenceException evt) {
			Message.show(14);
		} catch (Exception e) {

		}
	}

	private static void formatAutoFillLeft(SelectedRange sourceSR, SelectedRange targetSR) {
		try {
			GarnoRia.getCurrentSheet().fillLeft(sourceSR, targetSR);
		} catch (CircularReferenceException evt) {
			Message.show(14);
		} catch (Exception e) {

		}
	}
	
	/**
	 * Picks the drag direction from how the target differs from the source. Widths are compared
	 * first, so equal widths mean a vertical drag. If the source's end index (flag false) is at or
	 * beyond the target's, the drag is UP; for example, source rows 5-6 and target rows 3-6 end
	 * together, giving UP. Otherwise, equal heights mean a horizontal drag, judged the same way
	 * with flag true. If neither size matches, DOWN is returned.
	 */
	public static int getDirection(SelectedRange sourceSR, SelectedRange targetSR) {

	    int direct = DIRECTION_DOWN;
		if (sourceSR.getWidth() == targetSR.getWidth()) {
			if (sourceSR.getEndIndex(false) >= targetSR.getEndIndex(false)) {
				direct = DIRECTION_UP;
			} else {
				direct = DIRECTION_DOWN;
			}
		} else if (sourceSR.getHeight() == targetSR.getHeight()) {
			if (sourceSR.getEndIndex(true) >= targetSR.getEndIndex(true)) {
				direct = DIRECTION_LEFT;
			} else {
				direct = DIRECTION_RIGHT;
			}
		}
		return direct;
	}
	
    /**
     * A check run before a fill. It shows message 43 and returns false when isEditableArrayFormula
     * fails, shows message 77 and returns false when hasProtectedRange fails, and returns true
     * only when both checks pass.
     */
    public static boolean beforeFillProcess(Selection selection) {
        if (!EditProcessor.isEditableArrayFormula(true, (byte) 0, selection, true, false)) {
            Message.show(43);
            return false;
        } else if (!EditProcessor.hasProtectedRange(selection)) {
            Message.show(77);
            return false;
        }
        return true;
    }
    
    /**
     * Resizes sr toward a range on the current sheet whose four bounds come from index, passed in
     * order to the SelectedRange constructor. Only the first matching case runs, checked in this
     * order: bottom grows, right grows, top grows, left grows, bottom shrinks, right shrinks. sr
     * is first narrowed to the strip that differs; for example, sr rows 3-5 with a target ending
     * at row 8 becomes rows 6-8 before the insert.
     */
    public static void shiftResize(SelectedRange sr, int[] index) {

		SelectedRange tsr = new SelectedRange(GarnoRia.getCurrentSheet(), index[0], index[1], index[2], index[3]);
                                                         
		GarnoRia.getWorkBook();
		WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;

        sr.getWidth();
        sr.getHeight();
        
        tsr.getWidth();
        tsr.getHeight();

		if (sr.getEndRowIndex() < tsr.getEndRowIndex()) {
			sr.setStartRowIndex(sr.getEndRowIndex() + 1);
			sr.setEndRowIndex(tsr.getEndRowIndex());
			// A type of 2 inserts whole rows through InsertProcessor; any other type uses
			// editInsert with mode 1.
			if (sr.getType() == 2) {
				InsertProcessor.insertRows();
			} else {
				EditProcessor.editInsert((byte) 1, true, true);
			}
		} else if (sr.getEndColumnIndex() < tsr.getEndColumnIndex()) {
			sr.setStartColumnIndex(sr.getEndColumnIndex() + 1);
			sr.setEndColumnIndex(tsr.getEndColumnIndex());
			// For columns, type 1 inserts whole columns; any other type uses editInsert with mode
			// 0.
			if (sr.getType() == 1) {
				InsertProcessor.insertColumns();
			} else {
 			    EditProcessor.editInsert((byte) 0, true, true);
			}
		} else if (sr.getStartRowIndex() > tsr.getStartRowIndex()) {
			// For upward growth, sr becomes the rows from the target's start to just above the old
			// start; sr starting at row 6 with a target starting at row 2 becomes rows 2-5.
			sr.setEndRowIndex(sr.getStartRowIndex() - 1);
			sr.setStartRowIndex(tsr.getStartRowIndex());
			if (sr.getType() == 2) {
				InsertProcessor.insertRows();
			} else {
 			    EditProcessor.editInsert((byte) 1, true, true);
			}
		} else if (sr.getStartColumnIndex() > tsr.getStartColumnIndex()) {
			sr.setEndColumnIndex(sr.getStartColumnIndex() - 1);
			sr.setStartColumnIndex(tsr.getStartColumnIndex());
			if (sr.getType() == 1) {
				InsertProcessor.insertColumns();
			} else {
 			    EditProcessor.editInsert((byte) 0, true, true);
			}
		} else if (sr.getEndRowIndex() > tsr.getEndRowIndex()) {
			// For shrinking at the bottom, sr keeps its end and its start moves to the row after
			// the target's end. The delete calls receive the selected sheets and the current
			// sheet's currentSelection, not sr itself.
			sr.setStartRowIndex(tsr.getEndRowIndex() + 1);
			if (sr.getType() == 2) {
				EditProcessor.delete((byte) 2, GarnoRia.getSelectedSheets(), GarnoRia.getCurrentSheet().currentSelection, true, false, true);
			} else {
				EditProcessor.delete((byte) 1, GarnoRia.getSelectedSheets(), GarnoRia.getCurrentSheet().currentSelection, true, false, false);
			}
		} else if (sr.getEndColumnIndex() > tsr.getEndColumnIndex()) {
			sr.setStartColumnIndex(tsr.getEndColumnIndex() + 1);
			if (sr.getType() == 1) {
				EditProcessor.delete((byte) 3, GarnoRia.getSelectedSheets(), GarnoRia.getCurrentSheet().currentSelection, true, false, true);
			} else {
				EditProcessor.delete((byte) 0, GarnoRia.getSelectedSheets(), GarnoRia.getCurrentSheet().currentSelection, true, false, false);
			}
		}
    }
	
    /**
     * Adds shifted copies of each merge inside source across the target, using the same repeat and
     * offset arithmetic as testMergetConflictByAutoFill, so only whole multiples of the source
     * size are covered. It performs no conflict check itself; the drag fills call it only after
     * the conflict test returns false.
     */
    public static void fillCellMerge(SelectedRange source, SelectedRange target, int direct) {
        
        Sheet sheet = source.getSheet();
        
        switch (direct) {
            case DIRECTION_UP:
            case DIRECTION_DOWN:
                {
	                int s = source.getHeight();
	                int t = target.getHeight();
	                int repeat = (t - s)/ s;
	                int step = s;
	                if (direct == DIRECTION_UP) {
	                    step = -step;
	                }

                	Vector list = sheet.getCellMergeInfo().getMergeList(source);
	                int listSize = (list != null) ? list.size() : 0;
	                for (int j = 0; j < repeat; j++) {
		                for (int i = 0; i < listSize; i++) {
		                    Range range = (Range) list.elementAt(i);
		                    range = range.getCloneRange();
		                    range.move(0, step * (j+1));
		                    sheet.addCellMerge(range);
		                }
                    }
                }
                break;
            case DIRECTION_LEFT:
            case DIRECTION_RIGHT:
                {
	                int s = source.getWidth();
	                int t = target.getWidth();
	                int repeat = (t - s)/ s;
	                int step = s;
	                if (direct == DIRECTION_LEFT) {
	                    step = -step;
	                }

                	Vector list = sheet.getCellMergeInfo().getMergeList(source);
	                int listSize = (list != null) ? list.size() : 0;
	                for (int j = 0; j < repeat; j++) {
		                for (int i = 0; i < listSize; i++) {
		                    Range range = (Range) list.elementAt(i);
		                    range = range.getCloneRange();
		                    range.move(step * (j+1), 0);
		                    sheet.addCellMerge(range);
		                }
                    }
                }
                break;
        }
    }
    
}
