package garnoria.action;

import com.dormedor.editor.StyledText;

import garnoria.Cell;
import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.process.InsertProcessor;

/**
 * 메모는 각 Cell 특성의 속성임으로 Undo/Redo시
 * 1) InsertProcessor의 insertComment 및 AtionInserComment를 사용
 * 2) Action 흐름
 *   insertComment -> 메모삽입 -> DialogComment -> 데이타 입력 -> OK
 */
public class ActionInsertComment  extends Action {
	public ActionInsertComment() {
		wCurrent = new WrapCurrent(wb);

	}

	/**
	 * Undo fills this before removing the comment, and redo passes it back to re-create the same
	 * text. It is null until the first undo.
	 */
	public StyledText bkStyledText = null; // ActionInsertComment 클래스에서 처리


	public void redo() {
		wCurrent.resetCurrent(wb);
		InsertProcessor.insertComment(false, bkStyledText);
	}
	public void undo() {
		wCurrent.resetCurrent(wb);
		Sheet sheet = GarnoRia.getCurrentSheet();
		Cell cell = sheet.getCurrentCell();
		// The comment is removed from the sheet's object list as well as from the cell.
		if (cell.getComment() != null) {
			// The text is cloned before removal, so the backup does not depend on the removed
			// comment.
			this.bkStyledText = cell.getComment().getStyledText().getClone();
			sheet.getTObjectList().remove(cell.getComment());
		}
		cell.setComment(null);
	}

	public String toString() {
		return "Inset Memo";

	}
	public boolean isRepeatable() { return false; }
	public void doRepeat() {
	}

}
