/*
 * Records a text paste into cells so it can be repeated, redone or undone. It holds the wrapped
 * cells from before and after the paste and the selection from before it. Redo resets the after
 * cells, undo resets the before cells and puts the stored selection back, and both then resync the
 * expression editor text. doRepeat pastes from the clipboard again rather than using the stored
 * cells.
 */
package garnoria.action;

import garnoria.CircularReferenceException;
import garnoria.GarnoRia;
import garnoria.process.ClipboardProcessor;
import garnoria.selection.Selection;

public class ActionStringPaste  extends Action{
    
    WrapCell bwCell, awCell;
    Selection bSelection;
    
    
    
        /**
         * Leaves every field, wCurrent included, unset, so redo and undo need the three-argument
         * form.
         */
        public ActionStringPaste(){
        }	    
	public ActionStringPaste(WrapCell bwCell, WrapCell awCell, Selection selection){
	        this.bwCell=bwCell;
	        this.awCell=awCell;
	        this.bSelection=selection;
	        wCurrent = new WrapCurrent(wb);
	}
        
        public void redo() throws CircularReferenceException{
            wCurrent.resetCurrent(wb);
            // Cells are reset before the editor text is synced, so the editor shows the pasted
            // values.
            awCell.resetValue((byte) -1);
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
        }
        
        
        public void undo(){
            wCurrent.resetCurrent(wb);
            bwCell.resetValue((byte) -1);
            // Runs after the cell values are back, and the sheet tabs are repainted before the
            // editor text is synced.
            wb.setCurrent(bSelection);
            GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.repaint();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
        }
        
        public String toString() {
            // Uses the first entry of the paste array.
            String[] str = (String[])bundle.getObject("paste");            
            return str[0];
        }
        
        public boolean isRepeatable() {
                return true;
        }
        
        public void doRepeat(){
            ClipboardProcessor.pasteFromClipboard(true);
        }

    
}
