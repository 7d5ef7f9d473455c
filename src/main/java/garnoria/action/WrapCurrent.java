/*
 * Takes a snapshot of the workbook's view state when it is constructed: current sheet name,
 * selected sheets, cursor, scroll start, selection, selected-range index, frozen-pane indices and
 * the clipboard selection. resetCurrent writes this back to every selected sheet and the UI, and
 * can take a replacement selection and clipboard range. resetSelection restores only the
 * selection, on the sheets selected in the workbook at that moment.
 */
package garnoria.action;

import javax.swing.event.ChangeEvent;

import garnoria.ClipSelection;
import garnoria.GarnoRia;
import garnoria.GarnoRiaOption;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.WorkBook;
import garnoria.selection.Selection;

/**
 * 현재 Sheet, Selection 및 Columns/Rows index 정보를 관리함.
 *      
 */


public class WrapCurrent {
	
    public String sheetName;
    public int columnIndex, rowIndex;
    public int startColumnIndex, startRowIndex;
    public Selection selection;
    public int selectedRangeIndex;
    public Selection clipSelection;
    public Sheets selectedSheet;
    private int baseColumnIndex, baseRowIndex;
    private int fixedColumnIndex, fixedRowIndex;
    private boolean isFixed;
	
	/**
	 * 현재 Sheet, Selection 및 Columns/Rows index 정보를 얻어옴.
	 * @param wb WorkBook
	 */
    public WrapCurrent(WorkBook wb){
		
        // Stays null when the clipboard has no selection, and resetCurrent then leaves the
        // clipboard unchanged.
        if(ClipSelection.getSelection() != null) 
            clipSelection = ClipSelection.getSelection().getClone();

        sheetName = wb.getCurrentSheet().getName();
        
        selectedSheet = wb.getSelectedSheets().Clone();
        Sheet cSheet = wb.getCurrentSheet();
        
        columnIndex = cSheet.columns.currentIndex;
        rowIndex = cSheet.rows.currentIndex;
        startColumnIndex = cSheet.getStartColumnIndex();
        startRowIndex = cSheet.getStartRowIndex();
        selection = cSheet.currentSelection.getClone();
        // A negative index makes both restore methods skip setting the current selected range.
        selectedRangeIndex = cSheet.currentSelection.indexOf(wb.getCurrentSheet().getCurrentSelectedRange());
        
        isFixed = cSheet.isFixed();
        // When panes are not fixed, the base indices take the start indices and the fixed indices
        // take 0. These values are written back only when isFixed is true.
        if(isFixed){
            baseColumnIndex = cSheet.columns.getBaseIndex();
            baseRowIndex = cSheet.rows.getBaseIndex();
        	fixedColumnIndex = cSheet.columns.getFixedIndex();
        	fixedRowIndex = cSheet.rows.getFixedIndex();
        }else{
            baseColumnIndex = startColumnIndex;
            baseRowIndex = startRowIndex;
            fixedColumnIndex = 0;
            fixedRowIndex = 0;        
        }
        
    }
	
	
	/**
	 * 새로운 clipSelection으로 refresh 함
	 * @param wb wrapping된 sheet들의 정보를 reset할 target workBook
	 */
    public void resetCurrent(WorkBook wb){
        resetCurrent(wb, this.selection, this.clipSelection, false);
    }


	/**
	 * 새로운 clipSelection 및 currentSelection으로 refresh 함.
	 * @param wb                     wrapping된 Sheet들의 정보를 reset할 target workBook
	 * @param newCurrentSelection
	 * @param newClipSelection
	 * @param isCut
	 */
    public void resetCurrent(WorkBook wb, Selection newCurrentSelection, Selection newClipSelection, boolean isCut){
		
        // The clipboard is replaced only if a clip selection existed when the snapshot was taken.
        if(clipSelection != null)
            ClipSelection.setSelection(newClipSelection.getClone());
        
        // Type 6 marks the clipboard selection as a cut. This line dereferences the clipboard
        // selection, so isCut needs one to be present.
        if(isCut){
            ClipSelection.getSelection().setType((byte)6);    
        }
        
        // Selection marks are reset first. The snapshot's selected sheets are then re-marked by
        // looking each one up in wb by name, not by the stored Sheet object.
        wb.resetSelection();

        int size = (selectedSheet !=null ? selectedSheet.getSize(): 0);
        for(int i=0;i<size ;i++){
            Sheet sheet = selectedSheet.getSheet(i);
            sheet = wb.getSheet(sheet.getName());
            sheet.setSelected(true);
        }
        
        Sheet sheet = wb.getSheet(sheetName);
        
        // The current sheet is set before view options and header visibility are read from it.
        wb.setCurrentSheet(sheet);
        
        GarnoRiaOption.setViewOption(sheet);
        GarnoRia.getGarnoRia().workView.view.setVisibleRowColumnHeaders(sheet.viewHeader);
        
        // Each sheet now selected gets the cursor, its own clone of the selection, the range at
        // the stored index and the scroll start. Frozen-pane indices are restored only if the
        // snapshot had fixed panes.
        Sheets selectedSheets = wb.getSelectedSheets();
        size = selectedSheets.getSize();
        for(int i=0;i<size;i++){
            sheet = selectedSheets.getSheet(i);
            sheet.setCurrentColumnIndex(columnIndex);
            sheet.setCurrentRowIndex(rowIndex);
            sheet.setCurrentSelection(newCurrentSelection.getClone(sheet));
            if(selectedRangeIndex>=0){
                sheet.setCurrentSelectedRange(
                    sheet.currentSelection.getSelectedRange(selectedRangeIndex));
            }
            sheet.setStartColumnIndex(startColumnIndex);
            sheet.setStartRowIndex(startRowIndex);
            if(isFixed){
                sheet.columns.setBaseIndex(baseColumnIndex);
                sheet.rows.setBaseIndex(baseRowIndex);
            	sheet.columns.setFixedIndex(fixedColumnIndex);
            	sheet.rows.setFixedIndex(fixedRowIndex);
            }
        }
		
		
        //UI에서 해당 위치에 해당하는 것을 처리함.
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.setCurrentCellIndex(columnIndex, rowIndex );

        // The change event is fired last, after all sheet and view state has been restored.
        wb.processChangeEvent(new ChangeEvent(wb));
		
    }

    /**
     *  wrapping된 WrapCurrent의 정보에 따라 현재 wb의 selection을 다시 
     *  설정함.
     *  @param wb  현재 활성화된 workBook     
     */
    public void resetSelection(WorkBook wb){
        // Unlike resetCurrent, this uses the sheets selected in wb now and always the snapshot's
        // selection.
        for(int i=0; i<wb.getSelectedSheets().getSize() ;i++){       
            Sheet sheet = wb.getSelectedSheets().getSheet(i);                
            sheet.setCurrentSelection(selection.getClone(sheet));
            if(selectedRangeIndex>=0)
                sheet.setCurrentSelectedRange(sheet.currentSelection.getSelectedRange(selectedRangeIndex));
        }
    }
}
