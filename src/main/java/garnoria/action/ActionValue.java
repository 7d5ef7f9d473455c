/*
 * Records typing a value into cells so it can be redone or undone, though not repeated. Redo
 * resets the wrapped cells from after the edit and undo resets those from before it, clears
 * ClipSelection and repaints the sheet tabs; both then resync the expression editor text. toString
 * builds a label from the after cell's value and position, ordered for the locale.
 */
package garnoria.action;

import com.dormedor.MainResource;

import java.util.Locale;

import garnoria.CircularReferenceException;
import garnoria.ClipSelection;
import garnoria.GarnoRia;

public class ActionValue extends Action{
    
    WrapCell bwCell, awCell;
	public ActionValue(WrapCell bwCell, WrapCell awCell){
	    this.bwCell=bwCell;
	    this.awCell=awCell;
	    wCurrent = new WrapCurrent(wb);
	}
	
        public void doRepeat() {
        }

	public void redo() throws CircularReferenceException {
	    wCurrent.resetCurrent(wb);
	    // The editor text is synced after the cells change so it shows the new value.
	    awCell.resetValue((byte) -1);
	    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
	}

	public void undo() {
	    wCurrent.resetCurrent(wb);
	    bwCell.resetValue((byte) -1);
	    ClipSelection.clear();
	    GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.repaint();
	    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
	}

        public String toString() {

            // With menuString {"A", "B"}, value 5 and position P, Korea yields P + "B" + " \"5\"
            // A" and other locales yield "A \"5\" B P".
            String[] menuString = (String[]) bundle.getObject("value");
            if (MainResource.getLocale().equals(Locale.KOREA)){
                return awCell.wValue.toPosition() + menuString[1] + " \"" + awCell.wValue.toString() + "\" " + menuString[0];    
            }else{
                return menuString[0] + " \"" + awCell.wValue.toString() + "\" " + menuString[1] + " " + awCell.wValue.toPosition();    
            }                
        }

        public boolean isRepeatable() {
                return false;
        }
}
