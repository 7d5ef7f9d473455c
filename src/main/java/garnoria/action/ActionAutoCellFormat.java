/*
 * Undoable application of an automatic cell format. redo restores the recorded current position,
 * then applies the stored AutoCellFormat to the current selection of the selected sheets. undo
 * re-adds the format parts saved for each sheet and, when a cell wrapper was attached with
 * setWrapCell, restores its value kind 1. setAutoCellFormat must be called before redo or
 * doRepeat.
 */
package garnoria.action;

import garnoria.CircularReferenceException;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.cellformat.AutoCellFormat;
import garnoria.parts.FormatParts;
import garnoria.process.FormatProcessor;
import garnoria.selection.Selection;

public class ActionAutoCellFormat extends Action{
	WrapFormatParts bwFPs;
	AutoCellFormat autoCellFormat;
	WrapCell bwCell;
	
	public ActionAutoCellFormat(WrapFormatParts bwFPs){
		this.bwFPs = bwFPs;
		wCurrent  = new WrapCurrent(wb);
	}
	public void setAutoCellFormat(AutoCellFormat af){
		this.autoCellFormat = af;
	}
	public void setWrapCell(WrapCell wCell){
	    this.bwCell = wCell;
	}
	public void undo() throws Exception,CircularReferenceException{
		wCurrent.resetCurrent(wb);
		for(int i = 0; i < bwFPs.getSize();i++){	
			FormatParts bagFPs = bwFPs.getFormatParts(i);
			bagFPs.addFormatPart();
		}
		FormatParts bagFPs = null;
		if(bwCell != null){
		    bwCell.resetValue((byte) 1);
		}
	}	
	public boolean isRepeatable()	{
		return true;
	}	
	/**
	 * Repeat does not restore the recorded position, so it acts on whatever selection is current.
	 */
	public void doRepeat() throws Exception,CircularReferenceException{	
		FormatProcessor.setAutoCellFormat(autoCellFormat);
	}
	public void redo() throws Exception,CircularReferenceException {
		wCurrent.resetCurrent(wb);
		Sheets selectedSheets = wb.getSelectedSheets();		
		Selection sel = wb.currentSheet.currentSelection;
		FormatProcessor.setAutoCellFormat(autoCellFormat,selectedSheets,sel,false);
		Sheet sheet = null;
		selectedSheets = null;
		sel = null;
		
	}
	
	public String toString(){
		// The menu label is the eleventh entry (index 10) of the cellFormat string array.
		String[] ad = bundle.getStringArray("cellFormat");
		return ad[10];
	}
}
