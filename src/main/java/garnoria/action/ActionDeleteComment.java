/*
 * Undoable memo deletion: redo deletes the current cell's comment through InsertProcessor, and
 * undo restores it from the comment wrapper, each after resetting the saved position; repeating is
 * disabled.
 */
package garnoria.action;

import garnoria.process.InsertProcessor;

public class ActionDeleteComment extends Action {
	WrapComments bwComments;
	public ActionDeleteComment(WrapComments bW) {
		wCurrent = new WrapCurrent(wb);
		bwComments = bW;
	}
	public void doRepeat() {
	}
	public void redo() {
		wCurrent.resetCurrent(wb);
		InsertProcessor.deleteComment(false);
	}
	public void undo() {
		wCurrent.resetCurrent(wb);
		bwComments.resetComment();
	}
	public String toString() {
		return "Delete Memo";
	}
	public boolean isRepeatable() { return false; }
}
