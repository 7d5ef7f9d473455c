/*
 * Records a name-list paste so it can be repeated, redone or undone: doRepeat and redo both call
 * InsertProcessor.pasteNameList and differ in the flag they pass, while undo resets the wrapped
 * value held in bwValue.
 */
package garnoria.action;

import garnoria.CircularReferenceException;
import garnoria.process.InsertProcessor;

public class ActionNamePaste extends Action {

        WrapValue bwValue;

        public ActionNamePaste(WrapValue bwValue) {
                this.bwValue = bwValue;
                
	        // Built from wb here and passed wb again by resetCurrent before each redo and undo.
	        wCurrent = new WrapCurrent(wb);
	}

        public void doRepeat() {
                InsertProcessor.pasteNameList(true);
        }

        public void redo() throws CircularReferenceException, Exception {
                wCurrent.resetCurrent(wb);
                InsertProcessor.pasteNameList(false);
        }

        public void undo() {
                wCurrent.resetCurrent(wb);
                bwValue.resetValue();
        }

        public String toString() {
                return "이름목록";
        }

        public boolean isRepeatable() {
                return true;
        }
}
