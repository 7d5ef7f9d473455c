/*
 * Records a paste of links: doRepeat and redo both call EditProcessor.paste with type 8, differing
 * in the repeat flag, and undo resets the wrapped target cells with 1.
 */
package garnoria.action;

import garnoria.CircularReferenceException;
import garnoria.process.EditProcessor;

public class ActionPasteLink extends Action {

	WrapCell twCell;

	public ActionPasteLink(WrapCell twCell) {
		this.twCell = twCell;
	        wCurrent = new WrapCurrent(wb);		
	}

        public void doRepeat() {
                EditProcessor.paste((byte) 8, true);
        }

	/**
	 * Unlike doRepeat, redo calls resetCurrent before pasting.
	 */
	public void redo() throws CircularReferenceException {
		wCurrent.resetCurrent(wb);
		EditProcessor.paste((byte) 8, false);
	}

	public void undo() {
		wCurrent.resetCurrent(wb);
		twCell.resetValue((byte) 1);
	}

        public String toString() {
                return bundle.getString("pasteLink");
        }

        public boolean isRepeatable() {
                return true;
        }
}
