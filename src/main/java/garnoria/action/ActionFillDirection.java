/*
 * Undoable directional fill across the selected sheets. Redo calls FillProcess.fillDirection with
 * the stored direction code, and undo restores both the saved values and the formats. Repeat is
 * disabled.
 */
package garnoria.action;

import com.dormedor.MainResource;

import garnoria.CircularReferenceException;
import garnoria.process.FillProcess;

public class ActionFillDirection extends Action{
	byte direction;
	WrapCell bwCell;
	public ActionFillDirection(byte b, WrapCell bW) {

		direction = b;
		bwCell = bW;
		wCurrent = new WrapCurrent(wb);
	}
	public void doRepeat() {
	}

	public void redo() throws CircularReferenceException, Exception {
		wCurrent.resetCurrent(wb);
		// Exceptions from the fill are passed on to the caller.
		FillProcess.fillDirection(wb.getSelectedSheets(), wb.currentSheet.currentSelection, direction, false);
	}
	public void undo() {
		wCurrent.resetCurrent(wb);
		bwCell.resetValue((byte)1);
		bwCell.resetFormat();
	}
	public String toString() {
		String s = "";
		String[] cs = (String[])bundle.getObject("fillDirection");
		// Direction 12 maps to cs[2], 13 to cs[1], 14 to cs[3] and 15 to cs[4]; any other code
		// leaves the label empty.
		switch(direction) {
			case 12 :
				s = cs[2];
				break;
			case 13 :
				s = cs[1];
				break;
			case 14 :
				s = cs[3];
				break;
			case 15 :
				s = cs[4];
				break;
		}
		if(MainResource.isKoreanLangMode())
			return s+" "+cs[0];
		else
			return cs[0]+" "+s;
	}
	public boolean isRepeatable() { return false; }
}
