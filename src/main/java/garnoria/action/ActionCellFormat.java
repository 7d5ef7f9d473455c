/*
 * Undoable cell-format change over the current selection of each selected sheet, driven either by
 * one CellFormatSource per sheet or by a Style, with optional cell merge. redo applies the format
 * and merge, then recomputes cell size and automatic height and width. undo re-adds the saved
 * format parts, resizes cells to match, removes merges on the selection and re-adds the merge
 * ranges saved per sheet. setCellFormat must be called before redo, with one element per selected
 * sheet.
 */
package garnoria.action;

import com.dormedor.editor.DefaultFont;
import com.dormedor.range.Range;

import java.awt.Font;
import java.util.Vector;

import garnoria.AutoSizeManager;
import garnoria.CellSizeManager;
import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.Style;
import garnoria.cellformat.CellFormatSource;
import garnoria.parts.FormatParts;
import garnoria.process.CellFormatProcess;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class ActionCellFormat extends Action{
	WrapFormatParts bwFPs;
	/**
	 * Element i belongs to selected sheet i; a null element passes no format source, and the font
	 * for auto height then comes from style.
	 */
	Vector cellFormatList;
	Style style=null;
	/**
	 * Passed to setCellMerge in redo; when true, toString uses the merge label regardless of type
	 * or style.
	 */
	boolean isCellMergeMode = false;
	
	WrapCell bwCell;	
	boolean isAutoHeight;
	boolean isAutoWidth;
	
	public ActionCellFormat(WrapFormatParts bwFPs){
		this.bwFPs = bwFPs;
		wCurrent  = new WrapCurrent(wb);
	}
	
	public void setCellFormat(Vector cfsVector){
		this.cellFormatList = cfsVector;
	}
	
	public void setStyle(Style style){
		this.style = style;
	}
	
	/**
	 * auto resize 옵션을 세팅한다.
	 * @param isAutoH
	 * @param isAutoW
	 */
	public void setAuto(boolean isAutoH,boolean isAutoW){
		isAutoHeight = isAutoH;
		isAutoWidth = isAutoW;
	}
	
	public void undo() {
		wCurrent.resetCurrent(wb);
		// With no saved parts wrapper the format loop is skipped and only the wrapped cell is
		// reset.
		int bwSize = (bwFPs != null)?bwFPs.getSize():0;
		for(int i = 0; i < bwSize; i++){	
			FormatParts bagFPs = bwFPs.getFormatParts(i);
			bagFPs.addFormatPart();
			Sheet sheet = bagFPs.sheet;
			Selection sel = sheet.currentSelection; 
			int size = sel.size();
			//되돌린 서식에 맞춰 셀 크기를 다시 맞춘다.
			for(int k = 0; k < size;k++){
				SelectedRange sr = sel.getSelectedRange(k);
				Selection selection = new Selection(sheet,sr);
				// The font at (sr.sci(), sr.sri()) of the restored format drives the automatic
				// height of the whole range.
				Font font = bagFPs.getCellFormatFont(sr.sci(),sr.sri()).getFont();
				CellSizeManager.setCellSize(sheet,selection);
				AutoSizeManager.setAutoWidth(sheet,selection);
				AutoSizeManager.setAutoHeight(sheet,selection,font);
			}
			//cell merge를 백업된 상태로 되돌린다.
			for(int k = 0; k < size;k++){
				SelectedRange sr = sel.getSelectedRange(k);
				// Merges over each selected range are removed before the saved list is re-added,
				// so merges made by redo do not survive undo.
				sheet.removeCellMerge(sr);
				
			}
			// getMergeList(i) is paired with getFormatParts(i), both indexed by saved sheet
			// position.
			Vector mergeRangeList = bwFPs.getMergeList(i);
			size = mergeRangeList.size(); 
			for(int k = 0; k < size;k++){
				Range range = (Range)mergeRangeList.elementAt(k);
				sheet.addCellMerge(range);
				
			}
		}
		FormatParts bagFPs = null;
		// bwCell is optional; when set through setWrapCell, its value kind 1 and comments are
		// restored as well.
		if(bwCell != null){
		    bwCell.resetValue((byte) 1);
		    bwCell.resetComment();
		}
	}
	
	public void setWrapCell(WrapCell wCell){
	    this.bwCell = wCell;
	}
	
	public boolean isRepeatable(){
		return true;
	}
	
	public void doRepeat(){
		// Repeat uses only the first format source and applies it to the selection current now.
		if(style == null)
			CellFormatProcess.setCellFormat(wb.getSelectedSheets(),wb.currentSheet.currentSelection,(CellFormatSource)cellFormatList.elementAt(0),true);
		else
			CellFormatProcess.setCellFormat(wb.getSelectedSheets(),wb.currentSheet.currentSelection,style,true);
	}
	public void redo() {
		wCurrent.resetCurrent(wb);
		Sheets selectedSheets = wb.getSelectedSheets();
		Font sisDefaultFont = null;
		for(int i = 0; i < selectedSheets.getSize() ;i++){
			Sheet sheet = selectedSheets.getSheet(i);		
			// cellFormatList must have at least as many elements as there are selected sheets.
			CellFormatSource cellFormat = (CellFormatSource)cellFormatList.elementAt(i);
			
			if(cellFormat != null){
				// The stored source is not applied itself; its getClone result gets the change
				// flags, leaving the stored one for later redos.
				cellFormat = (CellFormatSource)cellFormat.getClone();				
			    cellFormat.setChangeFlags(true);
			}
			sheet.getFormatParts().addSelection(sheet.currentSelection,cellFormat,style,true);
			CellFormatProcess.setCellMerge(sheet,sheet.currentSelection,cellFormat,isCellMergeMode,null);
			
			// Font order: the format's own font, else the style's format resolved against the
			// workbook's normal style, else DefaultFont.FONT when both give null.
			if(cellFormat != null)
				sisDefaultFont = cellFormat.getFont();
			else if(style != null)
				sisDefaultFont = style.getCellFormatByGeneral(
							GarnoRia.getWorkBook().getStyles().getNormalStyle().getCellFormat()).getFont();
			if(sisDefaultFont == null)
				sisDefaultFont = DefaultFont.FONT;
			
			//auto width,height 처리
			CellSizeManager.setCellSize(sheet,sheet.currentSelection);
			AutoSizeManager.setAutoHeight(sheet,sheet.currentSelection,sisDefaultFont);
			AutoSizeManager.setAutoWidth(sheet,sheet.currentSelection);
		}
		Sheet sheet = null;CellFormatSource cellFormat = null;
	}
	
	/**
	 * CELLMERGE 처리 여부를 세팅한다.
	 * @param b
	 */
	public void setIsCellMergeMode(boolean b){
	    isCellMergeMode = b;
	}
	
	public String toString(){
		String menuString = "";
		// Types 1 to 11 map to index type minus 1, type 12 to index 12 and type 13 to index 11; a
		// style then overrides with index 8 and merge mode overrides both with index 7. Example:
		// type 12, no style, no merge gives format[12].
		byte type = wCurrent.selection.getCellFormatSource().getType();
		String[] format = (String[])bundle.getObject("cellFormat");
		switch(type){
			case 1:{
				menuString = format[0];
			}break;
			case 2:{
				menuString = format[1];
			}break;
			case 3:{
				menuString = format[2];
			}break;
			case 4:{
				menuString = format[3];
			}break;
			case 5:{
				menuString = format[4];
			}break;
			case 6:{
				menuString = format[5];
			}break;
			case 7:{
				menuString = format[6];
			}break;
			case 8:{
				menuString = format[7];
			}break;
			case 9:{
				menuString = format[8];
			}break;
			case 10:{
				menuString = format[9];
			}break;
			case 11:{
				menuString = format[10];
			}break;
			case 12:{
				menuString = format[12];
			}break;
			case 13:{
				menuString = format[11];
			}break;
		}
		
		if(style != null){
			menuString = format[8];	
		}
		if(isCellMergeMode)	menuString = format[7];
		
		return menuString;
	}
}
