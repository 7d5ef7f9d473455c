/*
 * Inserts blank space at each range of the current selection, shifting cells right, down, or by
 * whole rows or columns. The sheet's formats, validation checks, filters, cell parts, merges and
 * row or column sizes move along with the cells. setSheet must run before any action, since it
 * binds the sheet and copies its current selection; it also clears countParts, so setCountParts
 * must follow it before isValidInsert is called. doAction and doSubTotalAction sort the ranges,
 * ask testDestructByShift whether merged cells would break and let the user cancel, widen the
 * selection when needed, then run the matching per-range shift loop.
 */
package garnoria;

import com.dormedor.MainResource;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

import garnoria.action.WrapCell;
import garnoria.parts.CountParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class Insert {

	/**
	 * Cell-count threshold: when the sheet holds fewer cells than this, isValidInsert checks each
	 * non-empty cell on its own instead of the whole sheet at once.
	 */
	int              searchTime;
	CountParts       countParts;
	WorkBook         workbook;
	Sheet            workSheet;
	/**
	 * workSelection is the selection the shift loops walk; setSheet takes it from the sheet, and a
	 * row or column insert may replace it with an entire-row or entire-column version.
	 */
	Selection        workSelection,targetSelection;
    /**
     * Chooses the kind of insert, as dispatched in doAction: 0 shifts right, 1 shifts down, 2
     * inserts rows, 3 inserts columns.
     */
    byte             insertType;
    public WrapCell bwCell = null;
    /**
     * When true, the shift loops visit the selection's ranges from the last index to the first;
     * otherwise from the first to the last.
     */
    boolean isDescend;
    boolean        isDeleteCall=false;

    public Insert(WorkBook workbook,byte insertType,boolean isDescend){
	    this.workbook=workbook;
        this.insertType = insertType;
        this.isDescend = isDescend;
    }

	public void setSheet(Sheet workSheet){
	    this.workSheet = workSheet;
        this.workSelection = this.workSheet.currentSelection;
	    countParts = null;
	}

	public void setCountParts(CountParts countParts,int searchTime){
        this.countParts = countParts;
		this.searchTime = searchTime;
	}

    /**
     * Reorders the selection's ranges in place. Down and row inserts (types 1, 2) pass true to
     * sortList, and right and column inserts (types 0, 3) pass false; a selection with zero or one
     * range is left as it is.
     */
    public void sortByGrade(){
         Vector srList=null;
        if(workSelection.size()<=1){
	       return;
        }
        switch(insertType){
             case 0:
                case 3:
                     srList=workSelection.sortList(workSelection,false);
                     break;
                case 1:
                case 2:
                     srList=workSelection.sortList(workSelection,true);
                     break;
            }
        // The sorted list refills the same Selection object, so every holder of workSelection sees
        // the new order.
        workSelection.removeAll();
          workSelection.addAll(srList);
	}

    // Returns true when the shift would break merged cells and the user cancels.
    private boolean testDestructByShift(Selection selection,byte type){
        boolean beDestruct=false;
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale());
        // Types 2 and 3 test against a selection widened to entire rows or columns unless its
        // first range already has that type (2 for rows, 1 for columns); the widening only rebinds
        // the parameter, so the caller's selection stays as passed.
        switch(type){
            case 0:
                beDestruct=workSheet.testDestructByShiftRightCellMerge(selection,false);
            break;
            case 1:
                beDestruct=workSheet.testDestructByShiftDownCellMerge(selection,false);
            break;
            case 2:
                if(selection.getSelectedRange(0).getType()!=2){
                    selection=selection.setEntireRow();
                }
                beDestruct=workSheet.testDestructByShiftDownCellMerge(selection,true);
            break;
            case 3:
                if(selection.getSelectedRange(0).getType()!=1){
                    selection=selection.setEntireColumn();
                }
                beDestruct=workSheet.testDestructByShiftRightCellMerge(selection,true);
            break;
        }
        if(beDestruct){
            int result;
            // The Japanese locale gets a dialog whose two buttons are labelled from the bundle,
            // and other locales get the standard OK/Cancel dialog. Either way, closing the dialog
            // or choosing anything but the first (OK) button counts as a cancel.
            if(MainResource.getLocale()==Locale.JAPAN){
                Object[] button={
                                bundle.getString("okJP"),
                                bundle.getString("cancelJP")};
                result = JOptionPane.showOptionDialog(garnoria.GarnoRia.frame,
                                        bundle.getString("UNMERGE_CELL"),
                                        "uOffice GarnoRia",
                                        JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                                        null, button, button[0]);

            }else{
                result=JOptionPane.showConfirmDialog(garnoria.GarnoRia.frame, bundle.getString("UNMERGE_CELL"), "uOffice GarnoRia", JOptionPane.OK_CANCEL_OPTION);
            }
            if(result!=JOptionPane.OK_OPTION){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }

    }

    /**
     * Inserts whole rows for subtotals: the selection is widened to entire rows unless its first
     * range is already a row range, and the merge test uses the stored insertType.
     */
    public void doSubTotalAction(){
        sortByGrade();
        insertType=insertType;
        // The test works on a clone so that its own widening does not replace workSelection; a
        // cancel ends the action with nothing shifted.
        if(testDestructByShift(workSelection.getClone(),insertType))return;
        if(workSelection.getSelectedRange(0).getType()!=2){
            workSelection=workSelection.setEntireRow();
        }
        subTotalShiftRow();
    }

    /**
     * Runs the insert of the given type. Returns true once the shifts are done, and false when the
     * user cancels at the merge prompt or the type is not 0 to 3.
     */
    public boolean doAction(byte insertType) {
		sortByGrade();
         this.insertType=insertType;
         if(testDestructByShift(workSelection.getClone(),insertType))return false;

         switch(insertType){

             case 0:
                insertShiftRight();
                break;
             case 1:
                insertShiftDown();
                break;
             case 2:
                // Row inserts widen the selection to entire rows unless its first range is already
                // a row range (type 2); column inserts below do the same with type 1.
                if(workSelection.getSelectedRange(0).getType()!=2){
                    workSelection=workSelection.setEntireRow();
                }
                insertShiftRow();
                break;
             case 3:
                if(workSelection.getSelectedRange(0).getType()!=1){
                    workSelection=workSelection.setEntireColumn();
                }
                insertShiftColumn();
                break;
             default:
                 return false;
         }
         return true;
    }

	/**
	 * Asks countParts whether the insert may go ahead. Formats and merged cells are checked first,
	 * and any refusal returns false at once. countParts must have been set by setCountParts after
	 * setSheet.
	 */
	public boolean isValidInsert() {
		boolean isCellSearch = false;
		int cellSize = workSheet.getCellsSize();
		// Example: with searchTime 100, a sheet of 40 cells is checked cell by cell, skipping
		// cells whose value type is NULL, while a sheet of 100 or more cells goes whole to
		// isValidInsertValue.
		if (cellSize < searchTime) {
			isCellSearch = true;
		}

       if (!countParts.isValidInsertFormat(workSheet.getFormatParts()))return false;
	   if (!countParts.isValidInsertCellMerge(workSheet))return false;
	   if (isCellSearch) {
           for (Iterator iter = workSheet.entrySet().iterator(); iter.hasNext();) {
               Map.Entry e = (Map.Entry) iter.next();
               Cell cell = (Cell) e.getValue();
               byte valueType=cell.value.getValueType();
               if(valueType!=ValueType.NULL){
                   if(!countParts.isValidInsertValue(cell)) return false;
               }
           }
       }else{
		   if (!countParts.isValidInsertValue(workSheet))return false;
	   }
	   return true;
   }

    /**
     * For each range, formats and validation checks move first, then cells and filters, then cell
     * parts, and finally merges. Both branches run the same steps and differ only in the order the
     * ranges are visited.
     */
    public void insertShiftRight() {
        SelectedRange cSr;
        if (isDescend) {
            for (int i = workSelection.size() - 1; i >= 0; i--) {
                cSr = workSelection.getSelectedRange(i);
                insertShiftRightFormat(cSr);
                insertShiftCells(cSr,true);
                workSheet.cellPartsManager.insertShiftRight(cSr);
                workSheet.insertShiftRightCellMerge(cSr, false);
            }
        }else {
            for (int i = 0; i < workSelection.size(); i++) {
                cSr = workSelection.getSelectedRange(i);
                insertShiftRightFormat(cSr);
                insertShiftCells(cSr,true);
                workSheet.cellPartsManager.insertShiftRight(cSr);
                workSheet.insertShiftRightCellMerge(cSr, false);
            }
        }
    }

    /**
     * Besides the steps of a right shift, a column insert also shifts column widths, calls
     * setPreviousWidth on the range, shifts hidden-column parts, and passes true to treat merges
     * as whole columns.
     */
    public void insertShiftColumn() {
        SelectedRange cSr;
        if (isDescend) {
            for (int i = workSelection.size() - 1; i >= 0; i--) {
                cSr = (SelectedRange) workSelection.elementAt(i);
                insertShiftColumnFormat(cSr);
                insertShiftCells(cSr,true);
                workSheet.cellPartsManager.insertShiftRightByColumn(cSr);
                workSheet.columns.getWidthParts().insertShiftRightByColumn(cSr);
                workSheet.columns.getWidthParts().setPreviousWidth(cSr);
                workSheet.columns.getHiddenColumnParts().insertShiftRightByColumn(cSr);
                workSheet.insertShiftRightCellMerge(cSr, true);
                // The fixed area grows only in this descending branch; the ascending branch leaves
                // it unchanged.
                workSheet.columns.increaseFixedArea(cSr);
            }
        }else {
            for (int i = 0; i < workSelection.size(); i++) {
                cSr = (SelectedRange) workSelection.elementAt(i);
                insertShiftColumnFormat(cSr);
                insertShiftCells(cSr,true);
                workSheet.cellPartsManager.insertShiftRightByColumn(cSr);
                workSheet.columns.getWidthParts().insertShiftRightByColumn(cSr);
                workSheet.columns.getWidthParts().setPreviousWidth(cSr);
                workSheet.columns.getHiddenColumnParts().insertShiftRightByColumn(cSr);
                workSheet.insertShiftRightCellMerge(cSr, true);
            }
        }
    }

    /**
     * A down shift also moves row heights along with formats, cells, filters, cell parts and
     * merges, and it passes false so merges are handled as partial rows.
     */
    public void insertShiftDown() {
        SelectedRange cSr;
        if (isDescend) {
            for (int i = workSelection.size() - 1; i >= 0; i--) {
                cSr = (SelectedRange) workSelection.elementAt(i);
                insertShiftDownFormat(cSr);
                insertShiftCells(cSr,false);
                workSheet.cellPartsManager.insertShiftDown(cSr);
                workSheet.rows.getHeightParts().insertShiftDown(cSr);
                workSheet.insertShiftDownCellMerge(cSr, false);
            }
        }else {
            for (int i = 0; i < workSelection.size(); i++) {
                cSr = (SelectedRange) workSelection.elementAt(i);
                insertShiftDownFormat(cSr);
                insertShiftCells(cSr,false);
                workSheet.cellPartsManager.insertShiftDown(cSr);
                workSheet.rows.getHeightParts().insertShiftDown(cSr);
                workSheet.insertShiftDownCellMerge(cSr, false);
            }
        }
    }

   /**
    * Subtotal rows are always inserted from the last range to the first, whatever isDescend holds.
    * Unlike insertShiftRow, this loop does not move cell parts, previous heights or hidden-row
    * parts.
    */
   public void subTotalShiftRow(){
        SelectedRange cSr;
            for (int i = workSelection.size() - 1; i >= 0; i--) {
                cSr = (SelectedRange) workSelection.elementAt(i);
                insertSubTotalDownFormat(cSr);
                insertShiftCells(cSr,false);
                workSheet.rows.getHeightParts().insertShiftDown(cSr);
                workSheet.insertShiftDownCellMerge(cSr, true);
            }
    }

    /**
     * Row counterpart of insertShiftColumn: heights, previous heights and hidden-row parts shift
     * with the cells, and merges are handled as whole rows. Only the descending branch grows the
     * fixed area.
     */
    public void insertShiftRow() {
        SelectedRange cSr;
        if (isDescend) {
            for (int i = workSelection.size() - 1; i >= 0; i--) {
                cSr = (SelectedRange) workSelection.elementAt(i);
                insertShiftDownFormat(cSr);
                insertShiftCells(cSr,false);
                workSheet.cellPartsManager.insertShiftDown(cSr);
                workSheet.rows.getHeightParts().insertShiftDown(cSr);
                workSheet.rows.getHeightParts().setPreviousHeight(cSr);
                workSheet.rows.getHiddenRowParts().insertShiftDown(cSr);
                workSheet.insertShiftDownCellMerge(cSr, true);
                workSheet.rows.increaseFixedArea(cSr);
            }
        }else {
            for (int i = 0; i < workSelection.size(); i++) {
                cSr = (SelectedRange) workSelection.elementAt(i);
                insertShiftDownFormat(cSr);
                insertShiftCells(cSr,false);
                workSheet.cellPartsManager.insertShiftDown(cSr);
                workSheet.rows.getHeightParts().insertShiftDown(cSr);
                workSheet.rows.getHeightParts().setPreviousHeight(cSr);
                workSheet.rows.getHiddenRowParts().insertShiftDown(cSr);
                workSheet.insertShiftDownCellMerge(cSr, true);
            }
        }
    }

    public void insertShiftRightFormat(SelectedRange cSr) {
         workSheet.getFormatParts().insertShiftRight(cSr);
    	 workSheet.getValidateCheckParts().insertShiftRight(cSr);
    }

    public void insertShiftDownFormat(SelectedRange cSr) {
        workSheet.getFormatParts().insertShiftDown(cSr);
   	    workSheet.getValidateCheckParts().insertShiftDown(cSr);
     }

    /**
     * The format parts use their row shift here, while validation checks take the plain down
     * shift.
     */
    public void insertSubTotalDownFormat(SelectedRange cSr) {
        workSheet.getFormatParts().insertShiftRow(cSr);
   	    workSheet.getValidateCheckParts().insertShiftDown(cSr);
     }

    public void insertShiftColumnFormat(SelectedRange cSr){
        workSheet.getFormatParts().insertShiftColumn(cSr);
        workSheet.getValidateCheckParts().insertShiftColumn(cSr);
    }

        /**
         * isColumn true shifts cells to the right, as for right and column inserts; false shifts
         * them down. The filter is moved after the cells.
         */
        public void insertShiftCells(SelectedRange cSr,boolean isColumn) {

            workSheet.insertShift(cSr,isColumn);
	        workSheet.insertShiftFilter(cSr,isColumn);

    }

    public void insertSubTotalShiftCells(Selection selection){
        workSheet.insertSubTotalShift(selection);
    }

    /**
     * Returns a new Vector holding a getClone copy of each Cell in cellList, in the same order. An
     * empty list yields an empty Vector, and an element that is not a Cell throws
     * ClassCastException.
     */
    public Vector getCloneCellList(Vector cellList) {
        Vector tempList = new Vector();
        for (int i = 0;i < cellList.size(); i++) {
            Cell cell = (Cell) cellList.elementAt(i);
            tempList.addElement(cell.getClone());
        }
        return tempList;
    }

}
