/*
 * Undoable application of a conditional cell format to the current selection of each selected
 * sheet. setConditionalCellFormat must be called before redo or doRepeat. undo only re-adds the
 * format parts saved for each sheet and touches no cell values. redo goes through
 * CellFormatProcess with the recorded position restored, while doRepeat goes through
 * FormatProcessor and acts on whatever is current.
 */
package garnoria.action;

import com.dormedor.MainResource;

import garnoria.CircularReferenceException;
import garnoria.ConditionalCellFormat;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.parts.FormatParts;
import garnoria.process.CellFormatProcess;
import garnoria.process.FormatProcessor;
import garnoria.selection.Selection;

import org.openjoffice.util.ResourceBundle;

public class ActionConditionalCellFormat extends Action{
	java.util.ResourceBundle bundle;
	WrapFormatParts bwFPs;
	ConditionalCellFormat conditionalCellFormat;

	public ActionConditionalCellFormat(WrapFormatParts bwFPs){
		bundle = ResourceBundle.getBundle("garnoria/bundle/ActionBundle",MainResource.getLocale());
		this.bwFPs = bwFPs;
		wCurrent  = new WrapCurrent(wb);
	}
	
	public void setConditionalCellFormat(ConditionalCellFormat conditionalCellFormat){
		this.conditionalCellFormat = conditionalCellFormat;
	}
	
	public void undo() throws Exception,CircularReferenceException{
		wCurrent.resetCurrent(wb);
		for(int i = 0; i < bwFPs.getSize();i++){	
			// Index i of the saved parts corresponds to one sheet's format state captured before
			// the change.
			FormatParts bagFPs = bwFPs.getFormatParts(i);
			bagFPs.addFormatPart();
		}
		FormatParts bagFPs = null;
	}	
	public boolean isRepeatable()	{
		return true;
	}	
	public void doRepeat() throws Exception,CircularReferenceException{	
		FormatProcessor.setCellFormat(conditionalCellFormat);
	}
	public void redo() throws Exception,CircularReferenceException {
		wCurrent.resetCurrent(wb);
		Sheets selectedSheets = wb.getSelectedSheets();		
		Selection sel = wb.currentSheet.currentSelection;
		CellFormatProcess.setCellFormat(selectedSheets,sel,conditionalCellFormat,false);
		Sheet sheet = null;
		selectedSheets = null;
		sel = null;
		
	}
	public String toString(){
		String[] menuString = bundle.getStringArray("cellFormat");
		// The label is index 13 of the cellFormat string array.
		return menuString[13];
	}
}
