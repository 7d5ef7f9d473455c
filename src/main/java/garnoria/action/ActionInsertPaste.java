/*
 * Combines an insert and a paste into one history step. Both parts must be set through their
 * setters before redo or undo runs. Redo applies the insert and then the paste, and undo reverses
 * that order. The paste is undone while the inserted space still exists, and only then is the
 * insert removed. isCopy only chooses the label.
 */
package garnoria.action;

import garnoria.CircularReferenceException;

/**
 * 삽입 붙여넣기의 Undo를 지원하는 Action 및 repeat의 용이성 지원
 */
public class ActionInsertPaste extends Action {
	private ActionInsert insert;
	private ActionPaste paste;
	private boolean isCopy = false;
	public ActionInsertPaste() {
		wCurrent = new WrapCurrent(wb);
	}
	/**
	 * 삽입 붙여넣기 Redo 연산
	 */
	public void redo() throws CircularReferenceException {
		insert.redo();
		paste.redo();
	}
	/**
	 * 삽입 붙여넣기 Undo 연산
	 */
	public void undo() throws CircularReferenceException {
		paste.undo();
		insert.undo();

	}
	public String toString() {
		if (isCopy) {
			return bundle.getString("insertPaste");
		}
		return bundle.getString("insertSpecial");
	}
	public boolean isRepeatable() { return false; }
	public void doRepeat() {

	}
	public void setActionInsert(ActionInsert actionInsert) {
		insert = actionInsert;
	}
	public void setActionPaste(ActionPaste actionPaste) {
		paste = actionPaste;
	}
	public ActionInsert getActionInsert() {
		return insert;
	}
	public ActionPaste getActionPaste() {
		return paste;
	}
	public void setIsCopy(boolean b) {
		isCopy = b;
	}
	public boolean getIsCopy() {
		return isCopy;
	}
}
