/*
 * Routes keyboard and sheet-selection events into the current reference field, keeping its list of
 * expression texts, its displayed text and the work area's reference manager in step. Arrow keys,
 * alone or with Shift or Ctrl, move the work area's selection, F4 rewrites reference types, and
 * other keys insert a character at the caret. Selection events insert or rewrite a range reference
 * after applying range mode, relative flags and sheets. The current field and both sheets are
 * static, so all instances share them. Key handlers do nothing until setWorkArea supplies a work
 * area.
 */
package garnoria.ui.dialog;

import com.dormedor.component.TITextField;
import com.dormedor.editor.Editor;
import com.dormedor.table.selection.SelectionAddListener;
import com.dormedor.table.selection.SelectionChangeListener;
import com.dormedor.table.selection.SelectionEvent;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import garnoria.ExpressionText2;
import garnoria.ExpressionTexts2;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.referencerange.ReferenceRange2;
import garnoria.referencetexts.ReferenceScanner;
import garnoria.referencetexts.ReferenceTexts;
import garnoria.ui.view.selection.ReferenceManager;

/**
 * Also a Vector of the fields registered through addReferenceField, each of which gets a back-link
 * to this manager.
 */
public class ReferenceFieldManager extends Vector
	implements SelectionAddListener, SelectionChangeListener, KeyListener {
	
	private WorkArea workArea;

	/**
	 * Static, so switching fields in one manager changes it for every instance;
	 * setCurrentReferenceField is the path that also resets ranges.
	 */
	public static ReferenceField currentReferenceField;
	
	// 공식 입력창 여부를 결정함.
	private boolean isExpressionMode = false;
	// 상대참조 입력창 여부를 결정함.
	public boolean isRelativeMode = false;
	// 시트명 모드 여부를 결정함.
	public boolean isSheetNameMode = false;
	// 스타트 시트
	public static Sheet startSheet;
	// 엔드 시트
	public static Sheet endSheet;
	
	public ReferenceFieldManager() {}

	/**
	 * Nothing stops the same field from being added twice.
	 */
	public void addReferenceField(ReferenceField rf) {
		rf.setReferenceFieldManager(this);
		addElement(rf);
	}

	/**
	 * Dispatch depends on the exact modifier set: Shift alone, Alt alone (ignored), Ctrl alone,
	 * and everything else.
	 */
	public void keyPressed(KeyEvent e) {
		if (workArea == null) {
			return;
		}

		int keyCode = e.getKeyCode();
		char keyChar = e.getKeyChar();

		if (e.isShiftDown() && !e.isAltDown() && !e.isControlDown()) {
			if (keyCode == KeyEvent.VK_UP) {
				workArea.keyProcess_ShiftUp();
			} else if (keyCode == KeyEvent.VK_DOWN) {
				workArea.keyProcess_ShiftDown();
			} else if (keyCode == KeyEvent.VK_LEFT) {
				workArea.keyProcess_ShiftLeft();
			} else if (keyCode == KeyEvent.VK_RIGHT) {
				workArea.keyProcess_ShiftRight();
			} else if (keyCode == KeyEvent.VK_BACK_SPACE || keyCode == KeyEvent.VK_DELETE) { // 삭제 키는 keyReleased에서 처리함.
			} else {
				keyPressed_General(e);
			}
		} else if (e.isAltDown() && !e.isShiftDown() && !e.isControlDown()) {
		} else {
			if (e.isControlDown() && !e.isShiftDown() && !e.isAltDown()) {
				if (keyCode == KeyEvent.VK_UP) 				{
					workArea.keyProcess_CtrlUp();
				} else if (keyCode == KeyEvent.VK_DOWN) {
					workArea.keyProcess_CtrlDown();
				} else if (keyCode == KeyEvent.VK_LEFT) {
					workArea.keyProcess_CtrlLeft();
				} else if (keyCode == KeyEvent.VK_RIGHT) {
					workArea.keyProcess_CtrlRight();
				} else if (keyCode == KeyEvent.VK_BACK_SPACE || keyCode == KeyEvent.VK_DELETE) {
				} else {
					keyPressed_General(e);
				}
			} else {
				// Reached with no modifiers and also with mixed sets such as Ctrl+Shift, so those
				// act like plain arrows; F4 is handled only here.
				if (keyCode == KeyEvent.VK_UP) {
					workArea.keyProcess_Up();
				} else if (keyCode == KeyEvent.VK_DOWN) {
					workArea.keyProcess_Down();
				} else if (keyCode == KeyEvent.VK_LEFT) {
					workArea.keyProcess_Left();
				} else if (keyCode == KeyEvent.VK_RIGHT) {
					workArea.keyProcess_Right();
				} else if (keyCode == KeyEvent.VK_BACK_SPACE || keyCode == KeyEvent.VK_DELETE) {
				} else if (keyCode == KeyEvent.VK_F4) {
					keyProcess_F4();
				} else {
					keyPressed_General(e);
				}
			}
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
		// Backspace and Delete take the same path: the field's expression texts are rebuilt by
		// combineExpressionTexts and the reference manager's current range is cleared.
		if (workArea == null || currentReferenceField == null) {
			return;
		}
		int keyCode = e.getKeyCode();

		if (keyCode == KeyEvent.VK_BACK_SPACE) {
			keyReleased_BackSpace();
		} else if (keyCode == KeyEvent.VK_DELETE) {
			keyReleased_BackSpace();
		}
	}

	private void keyReleased_Left() {
		// Moves the caret one position to the right of where it is.
		int caretPosition = currentReferenceField.textReference.getCaretPosition();
		currentReferenceField.textReference.setCaretPosition(caretPosition + 1);
	}

	private void keyReleased_BackSpace() {
		currentReferenceField.combineExpressionTexts();
		getReferenceManager().setCurrentRange(null);
	}

	/**
	 * Returns false for modifier chords with no character, arrows, F1 to F12 and bare modifier
	 * keys. Otherwise it inserts the key's character and clears the manager's current range and
	 * all its ranges, returning true. Shift+A passes, because its key char is defined.
	 */
	public boolean keyPressed_General(KeyEvent e) {
		int keyCode = e.getKeyCode();
		char keyChar = e.getKeyChar();
		if ((e.isShiftDown() || e.isAltDown() || e.isControlDown()) && keyChar == KeyEvent.CHAR_UNDEFINED) {
			return false;
		}
		switch (keyCode)
		{
			case KeyEvent.VK_LEFT :
			case KeyEvent.VK_RIGHT :
			case KeyEvent.VK_UP :
			case KeyEvent.VK_DOWN :
			case KeyEvent.VK_F1 :
			case KeyEvent.VK_F2 :
			case KeyEvent.VK_F3 :
			case KeyEvent.VK_F4 :
			case KeyEvent.VK_F5 :
			case KeyEvent.VK_F6 :
			case KeyEvent.VK_F7 :
			case KeyEvent.VK_F8 :
			case KeyEvent.VK_F9 :
			case KeyEvent.VK_F10 :
			case KeyEvent.VK_F11 :
			case KeyEvent.VK_F12 :
			case KeyEvent.VK_SHIFT :
			case KeyEvent.VK_CONTROL :
			case KeyEvent.VK_ALT :
				return false;
			default:
				break;
		}
		caseGeneral(e.getKeyChar());
		getReferenceManager().setCurrentRange(null);
		getReferenceManager().removeAll();

		return true;
	}

	/**
	 * Same filter as keyPressed_General, but it takes modifiers as an int read through the Editor
	 * helpers, and F1 to F12 are not in its list.
	 */
	public boolean keyProcess_General(int modifiers, int keyCode, char keyChar) {
		if ((Editor.isShiftDown(modifiers) || Editor.isAltDown(modifiers) || Editor.isControlDown(modifiers)) && keyChar == KeyEvent.CHAR_UNDEFINED) {
			return false;
		}
		switch (keyCode)
		{
			case KeyEvent.VK_LEFT :
			case KeyEvent.VK_RIGHT :
			case KeyEvent.VK_UP :
			case KeyEvent.VK_DOWN :
			case KeyEvent.VK_SHIFT :
			case KeyEvent.VK_CONTROL :
			case KeyEvent.VK_ALT :
				return false;
			default:
				break;
		}
		
		caseGeneral(keyChar); 
		getReferenceManager().setCurrentRange(null);
		getReferenceManager().removeAll();
		return true;
	}

	// Caret 위치에 문자를 하나 삽입함.
    // keyPressed_General()와 keyProcess_General() 양쪽에서 사용.
	private void caseGeneral(char ch) {
		if (currentReferenceField == null) {
			return;
		}
		
		currentReferenceField.setSheet();
		ExpressionTexts2 expressionTexts = currentReferenceField.getExpressionTexts();

		// A selection is deleted first and the texts are rebuilt from the remaining text, so the
		// caret lookup below works on up-to-date texts.
		if (currentReferenceField.isSelectedText()) {
			currentReferenceField.textReference.replaceSelection("");
			currentReferenceField.combineExpressionTexts();
			getReferenceManager().removeAll();
		}
		
		int insertIndex;
		// 현재의 Caret 위치.
		int cp = currentReferenceField.getCaretPosition();
		// Caret 0 inserts at the front, and a caret at the text's end appends. Otherwise the
		// insert index is that of the text found at the caret position.
		if (cp == 0) {
			insertIndex = 0;
		} else if (cp == currentReferenceField.getText().length()) {
			insertIndex = expressionTexts.size();
		} else {
			ExpressionText2 cet = expressionTexts.containsExpressionText(cp);
			insertIndex = expressionTexts.indexOf(cet);
			
			// A caret inside a text splits it at dp = cp - start. For example, "A1" starting at 1
			// with caret 2 gives dp 1, front "A" and rear "1", and insertIndex + 1 puts the new
			// character between them.
			if (cet.getStartIndex() != cp) {
				int ceti = expressionTexts.indexOf(cet);
				int dp = cp - cet.getStartIndex();
				String text = cet.getText();
				
				ExpressionText2 frontExpressionText = new ExpressionText2(text.substring(0, dp));
				ExpressionText2 rearExpressionText = new ExpressionText2(text.substring(dp, text.length()));
				expressionTexts.removeElement(cet);

				// The rear goes in at ceti first and the front is then inserted at the same index,
				// which pushes the rear to ceti + 1 and keeps the order front, rear.
				expressionTexts.insertExpressionText(ceti, rearExpressionText);
				expressionTexts.insertElementAt(frontExpressionText, ceti);
				
				insertIndex += 1;
			}
		}
		
		ExpressionText2 expressionText = new ExpressionText2(ch);
		expressionTexts.insertExpressionText(insertIndex, expressionText);
		// Positions are recalculated after the list changes, before the range colors are synced.
		expressionTexts.calcIndex();
		expressionTexts.getReferenceRanges().syncColors();
	}

	public ReferenceManager getReferenceManager() {
		// Returns null until setWorkArea is called; keyPressed checks workArea first, so the calls
		// it leads to don't get the null.
		if (workArea == null) {
			return null;
		}
		
		return workArea.referenceManager;
	}
	
	public void setWorkArea(WorkArea workArea) {
		this.workArea = workArea;
	}
	
	public void setCurrentReferenceField(ReferenceField rf) {
		// Setting the same field again does nothing. Switching to another field clears the
		// manager's ranges and shows the new field's ranges as bounded ones; switching to null
		// clears without showing any.
		if (currentReferenceField == null) {
			currentReferenceField = rf;
			isFirstMousePress = true;
		} else if (currentReferenceField != rf) {
			currentReferenceField = rf;
			isFirstMousePress = true;
			getReferenceManager().removeAll();
			getReferenceManager().setCurrentRange(null);
			if (rf != null) {
				getReferenceManager().setBoundedRanges(currentReferenceField.getExpressionTexts().getReferenceRanges());
			}
		}
	}

	public void selectionAdded(SelectionEvent e) {
		// Inserts the newly selected range as a reference text at the caret; only ReferenceRange2
		// selections are handled.
		currentReferenceField.setSheet();
		if (e.getRange() instanceof ReferenceRange2) {
			ExpressionTexts2 expressionTexts = currentReferenceField.getExpressionTexts();

			if (currentReferenceField.isSelectedText()) {
				currentReferenceField.textReference.replaceSelection("");
				currentReferenceField.combineExpressionTexts();
				getReferenceManager().removeAll();
				getReferenceManager().addRange(e.getRange());
			}

			// Unless the type is 3, a list of zero or one text is wiped, so a new selection
			// replaces a lone reference, or a lone "=" that is then re-added below.
			if (e.getType() != 3 && expressionTexts.size() < 2) {
				currentReferenceField.textReference.setText("");
				expressionTexts.removeAll();
			}
			
			int cp;
			int insertIndex;

			if (expressionTexts.size() == 0 || currentReferenceField.getText().length() == 0) {
				// An empty field in expression mode is seeded with "=" so that the insertion point
				// is 1, after it.
				if (isExpressionMode) {
					expressionTexts.addElement(new ExpressionText2('='));
					currentReferenceField.setText("=");
					cp = 1;
				} else {
					cp = 0;
				}
			} else {
				cp = currentReferenceField.getCaretPosition();
			}

			if (cp == 0) {
				insertIndex = 0;
			} else if (cp == currentReferenceField.getText().length()) {
				insertIndex = expressionTexts.size();
			} else {
				ExpressionText2 cet = expressionTexts.containsExpressionText(cp);
				insertIndex = expressionTexts.indexOf(cet);

				if (cet.getStartIndex() != cp) {
					int ceti = expressionTexts.indexOf(cet);
					int dp = cp - cet.getStartIndex();
					String text = cet.toString();
					ExpressionText2 frontExpressionText = new ExpressionText2(text.substring(0, dp));
					ExpressionText2 rearExpressionText = new ExpressionText2(text.substring(dp, text.length()));
					expressionTexts.removeElement(cet);
					// Unlike caseGeneral, the text is split via toString, and a split reference
					// also has its range dropped from the reference manager.
					if (cet.isReference()) getReferenceManager().remove(cet.getReferenceRange());
					expressionTexts.insertExpressionText(ceti, rearExpressionText);
					expressionTexts.insertElementAt(frontExpressionText, ceti);
					insertIndex += 1;
				}
			}

			ReferenceRange2 referenceRange = (ReferenceRange2) e.getRange();

			// 범위 모드 1은 행 범위를, 2는 열 범위를 전체로 맞춤.
			byte rangeMode = currentReferenceField.getRangeMode();
			// Rows run 1 to 65536 and columns 1 to 256. Mode 1 turns a selection of columns 2–3,
			// rows 3–5 into columns 2–3, rows 1 to 65536.
			if (rangeMode == 1) {
				referenceRange.setStartRowIndex(1);
				referenceRange.setEndRowIndex(65536);
			} else if (rangeMode == 2) {
				referenceRange.setStartColumnIndex(1);
				referenceRange.setEndColumnIndex(256);
			}
			
			// All four relative flags are overwritten from the manager's mode, whatever the
			// selection carried.
			if (isRelativeMode){
				referenceRange.isStartColumnRelative = true;   // 상대참조 모드
				referenceRange.isStartRowRelative = true;
				referenceRange.isEndColumnRelative = true;
				referenceRange.isEndRowRelative = true;
			}else{
				referenceRange.isStartColumnRelative = false;  // 절대참조 모드
				referenceRange.isStartRowRelative = false;
				referenceRange.isEndColumnRelative = false;
				referenceRange.isEndRowRelative = false;
			}
			/*
			 *  설명
			 *  시트명 모드이거나 시작시트와 끝시트가 모두 지정되어 있으면
			 *  참조영역에 시트를 설정함.
			 */
			if(isSheetNameMode){ 
				// In sheet-name mode the sheets are applied even if either static sheet is null.
				referenceRange.setStartSheet(startSheet);
				referenceRange.setEndSheet(endSheet);
				referenceRange.enabledSheet();
			}else if(startSheet != null && endSheet != null){	
				referenceRange.setStartSheet(startSheet);
				referenceRange.setEndSheet(endSheet);
				referenceRange.enabledSheet();
			}

			ExpressionText2 expressionText = new ExpressionText2(referenceRange);
			// A comma or "+" inserted later at the same index pushes the reference one place
			// right, so the separator comes before it.
			expressionTexts.insertElementAt(expressionText, insertIndex);

			if (e.getType() == 3) {
				ExpressionText2 comma = new ExpressionText2(',');
				expressionTexts.insertExpressionText(insertIndex, comma);
			}
			else if (isExpressionMode && cp > 0 && !ExpressionText2.isOperator(currentReferenceField.getText().charAt(cp-1))) {
				expressionTexts.insertExpressionText(insertIndex, new ExpressionText2('+'));
			}

			currentReferenceField.getExpressionTexts().calcIndex();
			currentReferenceField.syncText();
			// The caret goes right after the inserted reference, once positions and text have been
			// refreshed.
			currentReferenceField.setCaretPosition(expressionText.getEndIndex() + 1);
		}
	}

	public void selectionChanged(SelectionEvent e) {
		// Keeps the field in step while a selection is resized.
		if (e.getRange() instanceof ReferenceRange2) {
			ReferenceRange2 referenceRange = (ReferenceRange2) e.getRange();
			byte rangeMode = currentReferenceField.getRangeMode();

			// 행/열 범위 모드일 때 사용자의 선택이 다를 경우 다시 돌려 놓는다.
			if (rangeMode == 1) {
				// In mode 1, a selection 256 columns wide is not applied: the field's range mode
				// is set again and the method returns, leaving the text unchanged.
				if (referenceRange.getWidth() == 256) {
					currentReferenceField.setRangeMode(rangeMode);
					referenceRange = currentReferenceField.getExpressionTexts().getReferenceRanges().getReferenceRange(0);
					return;
				} else {
					referenceRange.setStartRowIndex(1);
					referenceRange.setEndRowIndex(65536);
				}
			} else if (rangeMode == 2) {
				// Mode 2 does the same for a selection 65536 rows high.
				if (referenceRange.getHeight() == 65536) {
					currentReferenceField.setRangeMode(rangeMode);
					referenceRange = currentReferenceField.getExpressionTexts().getReferenceRanges().getReferenceRange(0);
					return;
				} else {
					referenceRange.setStartColumnIndex(1);
					referenceRange.setEndColumnIndex(256);
				}
			}
			
			/*
			 *  설명
			 *  시트명 모드이거나 시작시트와 끝시트가 모두 지정되어 있으면
			 *  참조영역에 시트를 설정함.
			 */
			if(isSheetNameMode){ 
				referenceRange.setStartSheet(startSheet);
				referenceRange.setEndSheet(endSheet);
				referenceRange.enabledSheet();
			}else if(startSheet != null && endSheet != null){	
				referenceRange.setStartSheet(startSheet);
				referenceRange.setEndSheet(endSheet);
				referenceRange.enabledSheet();
			}
			if (isRelativeMode){
				referenceRange.isStartColumnRelative = true;   // 상대참조 모드
				referenceRange.isStartRowRelative = true;
				referenceRange.isEndColumnRelative = true;
				referenceRange.isEndRowRelative = true;
			}else{
				referenceRange.isStartColumnRelative = false;  // 절대참조 모드
				referenceRange.isStartRowRelative = false;
				referenceRange.isEndColumnRelative = false;
				referenceRange.isEndRowRelative = false;
			}

			// The field's text is rebuilt so that it shows the altered range.
			currentReferenceField.getExpressionTexts().calcIndex();
			currentReferenceField.syncText();

			ExpressionText2 current = currentReferenceField.getExpressionTexts().getExpressionText(referenceRange);
			// 현재 expression text list 안에 referenceRange에 해당하는
			// expression text가 없는 경우 list를 비우고 새로 추가.
			if (current == null) {
				currentReferenceField.getExpressionTexts().removeAll();
				ExpressionText2 ex;
				if (isExpressionMode) {
					ex = new ExpressionText2(new StringBuffer("=").append(referenceRange).toString());
				} else {
					ex = new ExpressionText2(referenceRange);
				}
				currentReferenceField.getExpressionTexts().addExpressionText(ex);
				currentReferenceField.syncText();
			} else {
				currentReferenceField.setCaretPosition(current.getEndIndex() + 1);
			}
		}
	}

	/**
	 * Set true by each field switch; the first press in a newly current field keeps the current
	 * range, and later presses clear it.
	 */
	public boolean isFirstMousePress = true;

	public void mousePressed(ReferenceField rf) {
		if (isFirstMousePress) {
			isFirstMousePress = false;
		} else {
			getReferenceManager().setCurrentRange(null);
		}
	}

	public boolean isReferenceInputMode() {
		// Without a current field, the manager is never in reference input mode.
		if (currentReferenceField == null) {
			return false;
		}
		return currentReferenceField.isReferenceInputMode();
	}

	public ReferenceField getCurrentReferenceField() {
		return currentReferenceField;
	}

	/* 공식형식 입력창일 때는 true를 설정함. */
	public void setExpressionMode(boolean isExpressionMode) {
		// When true, selections seed an empty field with "=" and join references with "+".
		this.isExpressionMode = isExpressionMode;
	}

	/* 공식형식 입력창이면 true를 반환함. */
	public boolean isExpressionMode() {
		return isExpressionMode;
	}
	
	public boolean isNormalMode() {
		// With no current field, the manager counts as normal mode.
		if (currentReferenceField == null) {
			return true;
		}
		return currentReferenceField.isNormalMode();
	}
	/*
	 * 설명 상대참조 모드라면 true를 설정함(입력창마다 설정 가능함.)
	 */
	public void setRelativeMode(boolean isRelativeMode) {
		// Read only when a selection is added or changed; references already in the text keep
		// their flags.
		this.isRelativeMode = isRelativeMode;
	}
	
	/*
	 * 설명 참조모드의 시작시트를 설정함.
	 */
	public static void setStartSheet( Sheet sheet ) {
		// Shared by all managers: once both sheets are set, selections get sheets even outside
		// sheet-name mode.
		startSheet = sheet;
	}

	/*
	 * 설명 참조모드의 끝시트를 설정함.
	 */
	public static void setEndSheet( Sheet sheet ) {
		endSheet = sheet;
	}
	
	/*
	 * 설명 참조모드의 시작시트를 반환함.
	 */
	public static Sheet getStartSheet() {
		return startSheet;
	}

	/*
	 * 설명 참조모드의 끝시트를 반환함.
	 */
	public static Sheet getEndSheet() {
		return endSheet;
	}
	
	/* 시트명 모드를 설정함. */
	public void setSheetNameMode(boolean isSheetNameMode) {
		this.isSheetNameMode = isSheetNameMode;
	}

	/* 시트명 모드이면 true를 반환함. */
	public boolean isSheetNameMode() {
		return isSheetNameMode;
	}

	// 참조 타입 변경함.
	private void keyProcess_F4() {
		TITextField text = currentReferenceField.textReference;
		String st = text.getText();
	
		boolean isBlocked = false;
		int carut = text.getCaretPosition();
		int firstLength = st.length();
		int firstIndex = text.getSelectionStart();
		int start = firstIndex;
		// Bounds are narrowed before rewriting: a start of 0 becomes 1 if the text has more than
		// one character, and an end at the text length drops by one. A caret at 3 in "=A1" gives
		// first 3 and last 2.
		if(firstIndex == 0 && text.getText().length() > 1) {
			firstIndex = 1;
		}
		int lastIndex = text.getSelectionEnd();
		int end = lastIndex;
		if(lastIndex == text.getText().length())
			lastIndex--;
	
		try
		{
			// The scanned references in the narrowed span are rewritten and the field's text is
			// replaced. Any exception ends the method silently, and an exception before setText
			// leaves the text as it was.
			ReferenceTexts referenceTexts = ReferenceScanner.scan(st);
			referenceTexts.setRelative(firstIndex, lastIndex);		
			int lastLength = referenceTexts.toString().length();
	
			text.setText(referenceTexts.toString());
	
			// A real selection is kept, with its end shifted by the change in text length so it
			// still covers the rewritten span.
			if(firstIndex < lastIndex) {
				text.setSelectionStart(start);
				text.setSelectionEnd(end+lastLength-firstLength);
			}
			else {
				// Otherwise the old caret is clamped to the new length, since the rewritten text
				// may be shorter.
				text.setCaretPosition( Math.min(carut, referenceTexts.toString().length()) );
			}
		}
		catch (Exception exception)
		{                
		}
	}
}
