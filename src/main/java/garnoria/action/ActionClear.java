/*
 * Undoable clear of the current selection on the selected sheets, with type choosing what is
 * cleared. undo restores from the wrapped cells by the same type: 0 restores value kind 0, format
 * and comment, 1 value kind 1, 2 format, 3 comment. Any other type restores nothing and gives an
 * empty menu label.
 */
package garnoria.action;

import garnoria.GarnoRia;
import garnoria.process.ClearProcess;

public class ActionClear extends Action{
	byte type;
	WrapCellClear wCell;
	
	public ActionClear(byte type, WrapCellClear wCell){
		this.type = type;
		this.wCell = wCell;
		wCurrent  = new WrapCurrent(wb);
	}
	
	public void doRepeat() {
	    ClearProcess.clear(wb.getSelectedSheets(),wb.currentSheet.currentSelection,type,true);
	}
	
	public void redo() {		
	    wCurrent.resetCurrent(wb);
	    ClearProcess.clear(wb.getSelectedSheets(),wb.currentSheet.currentSelection,type,false);
	}
	
	public void undo() {
	    wCurrent.resetCurrent(wb);     
		switch(type){
			case 0:{
				wCell.resetValue((byte) 0);
				wCell.resetFormat();
				wCell.resetComment();
			}break;
			case 1:	{
				wCell.resetValue((byte) 1);
			}break;
			case 2:	{
				wCell.resetFormat();
			}break;
			case 3:	{
				wCell.resetComment();
			}break;
		}
		// The expression editor text is resynchronised so it matches the restored cell contents.
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
	}
	public String toString()	{
		String menuString = "";
		String[] sysMessage = (String[])bundle.getObject("clear");
		switch(type){
			case 0:	{
				menuString = sysMessage[0];
			}break;
			case 1:	{
				menuString = sysMessage[1];
			}break;
			case 2:	{
				menuString = sysMessage[2];
			}break;
			case 3:	{
				menuString = sysMessage[3];
			}break;
		}
		return menuString;
	}
	
	public boolean isRepeatable(){
		return true;
	}	
}
