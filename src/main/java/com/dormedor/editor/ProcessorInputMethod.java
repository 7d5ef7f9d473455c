/*
 * Turns input method events into edits of the current paragraph. Each event's text is written into
 * Word slots: committed characters get imeIndex -1 and the font attribute, while composing
 * characters get rising imeIndex values and the highlight attribute. getStartNEndIMEIndex finds
 * the run of composing words around the caret. insertCommitedCharsJap then grows or shrinks that
 * run with placeholder words to fit the new text before overwriting it. After each event the
 * editor repaints and the registered action listeners are notified.
 */
package com.dormedor.editor;

import com.dormedor.MainResource;
import com.dormedor.font.UnicodeCharacterSet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;
import java.awt.font.TextAttribute;
import java.awt.im.InputContext;
import java.text.AttributedCharacterIterator;
import java.text.CharacterIterator;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

/**
 * 입력기 처리기
 */
public class ProcessorInputMethod {
	Editor editor;	// 편집기
	
	/**
	 * Attribute array put on words that are still composing, so they can be drawn as input method
	 * highlight.
	 */
	private final static AttributedCharacterIterator.Attribute [] IM_ATTRIBUTES = {
		TextAttribute.INPUT_METHOD_HIGHLIGHT
	};
	/**
	 * Attribute array put on words once committed, replacing the highlight.
	 */
	private final static AttributedCharacterIterator.Attribute [] IM_ATTRIBUTES_NORMAL = {
		TextAttribute.FONT
	};
	
	/**
	 * Static, so the placeholder character chosen by the last insertWordsNullChars call is shared
	 * by every instance.
	 */
	static char widthChar;
	
	boolean isContinueRedo = false;
	
	public ProcessorInputMethod(Editor editor){
		this.editor=editor;
		
	}
	
	/**
	 * 입력기로부터 입력된 문자처리
	 */
	public void inputMethodTextChanged(InputMethodEvent e) {
		
		// Stays true for the whole event and is cleared at the end of the method, so edits made
		// here can be told apart from user deletions.
		editor.isIMEDelete = true;
		
		AttributedCharacterIterator text = e.getText();
		// A null text means the composition ended without new text, so any composing run is
		// removed and the state is marked committed.
		if(text == null) {
			int[] startNEndIndex = getStartNEndIMEIndex();
			if(startNEndIndex[0] != -1 && startNEndIndex[1] != -1) {
				deleteComposingString();
			}
			editor.isCommittedText = true;
		} else {
			int cpi = editor.doc.currentParagraphIndex;
			Paragraph cp = editor.doc.getParagraph(cpi);
			// Remembers whether isReleation was set before the edit; if it was false, it is forced
			// back to false afterwards.
			boolean isReleation2 = false;
			if(editor.isReleation){
				isReleation2 = true;
			}
			int[] startNEndIndex = getStartNEndIMEIndex();
				// An active block selection is replaced by the composing text, so it is deleted
				// before insertion.
				if(editor.doc.isBlocked()) editor.doc.deleteBlock();
				
				insertCommitedCharsJap(cp, startNEndIndex, e);

			if(!isReleation2){
				editor.isReleation = false;
			}
		}   
		
		editor.isIMEDelete = false;
		   
		editor.repaint();
		e.consume();
		
		notifyListeners();
	}

	/**
	 * 입력중인 문자열 삭제
	 */
	private int deleteComposingString() {
		int caretPosition = 0;
		Paragraph tp = editor.doc.getParagraph(editor.doc.currentParagraphIndex);
		// First deletes forward while the word at the caret is composing, then backspaces while
		// the word before the caret is composing, until committed words bound both sides.
		for(int i=editor.doc.currentWordIndex-1;i<=tp.getLastIndex();i++) {
			if(i>=0) {
				if(editor.doc.getWord(editor.doc.currentParagraphIndex,editor.doc.currentWordIndex).imeIndex == -1) break;
				editor.doc.caseDelete();
			}
		}
		if(editor.doc.currentWordIndex>0) {
			for(int i=editor.doc.currentWordIndex;i>0;i--) {
				if(editor.doc.getWord(editor.doc.currentParagraphIndex,editor.doc.currentWordIndex-1).imeIndex == -1) {
					caretPosition = i;
					break;
				}
				editor.doc.caseBackspace();
			}
		} else if(editor.doc.currentWordIndex == 0){
				if(editor.doc.getWord(editor.doc.currentParagraphIndex,editor.doc.currentWordIndex).imeIndex != -1){
						editor.doc.caseDelete();
						caretPosition=0;
				}

		}
		return caretPosition;
	}

	/**
	 * 입력기 초기화
	 */
	public void initIME() {
		editor.isCommittedText = true;
		editor.isConsumming = false;

		InputContext inputContext = editor.getInputContext();
		inputContext.endComposition();
	}

	/**
	 * 현재 입력중인 문장의 시작과 끝 정보를 얻는다.
	 */
	int[] getStartNEndIMEIndex() {
		// {-1,-1} means no composing run touches the caret.
		int[] startNEndIndex = {-1,-1};
		int si;		// StartIndex
		Paragraph tp = editor.doc.getParagraph(editor.doc.currentParagraphIndex);
		Word cc = null;
		// If the word at the caret is composing, the scan starts there; otherwise it starts at the
		// word before it. Example: imeIndex values [-1,0,1,-1] with the caret at 2 give si=2, the
		// forward scan stops at 3 and the backward scan at 0, so the result is {1,2}.
		if(editor.doc.currentWordIndex == 0) {
			si = 0;
		} else {
			cc = tp.getWord(editor.doc.currentWordIndex);
			if(cc != null && cc.imeIndex != -1) { // 첫문자인 경우
				si = editor.doc.currentWordIndex;
			} else {
				si = editor.doc.currentWordIndex-1;
			}
		}
		cc = tp.getWord(si);
		for(int i=si;i<=tp.getLastIndex();i++) {
			cc = tp.getWord(i);
			if(cc.imeIndex == -1) { // 영역의 끝인 경우
				break;
			} else {
				startNEndIndex[1] = i;
			}
		}
		cc = tp.getWord(si);
		for(int i=si;i>=0;i--) {
			cc = tp.getWord(i);
			if(cc == null || cc.imeIndex == -1) { // 영역의 시작인 경우
				break;
			} else {
				startNEndIndex[0] = i;
			}
		}
		// When only one end was found, the run is taken as that single word.
		if(startNEndIndex[0] != -1 && startNEndIndex[1] == -1) {
			startNEndIndex[1] = startNEndIndex[0];
		} else if(startNEndIndex[0] == -1 && startNEndIndex[1] != -1) {
			startNEndIndex[0] = startNEndIndex[1];
		}
		return startNEndIndex;
	}

	public void insertCommitedCharsJap(Paragraph cp, int[] imeStartNEndIndex, InputMethodEvent e) {
		AttributedCharacterIterator text = e.getText();
		
		if(text == null){
			if(imeStartNEndIndex[0] != -1 && 
			   imeStartNEndIndex[1] != -1) {
				cp.removeWords(imeStartNEndIndex[0], imeStartNEndIndex[1]);
				cp.calc(imeStartNEndIndex[0]);
				editor.doc.calcParagraphOffset(editor.doc.currentParagraphIndex);
			}

		}else{
		int committedCharsCount = e.getCommittedCharacterCount();
		int textCount = text.getEndIndex()-text.getBeginIndex();
		int caretPosition = 0;
		if(e.getCaret() != null) 
			caretPosition = e.getCaret().getCharIndex();
		int si;
		if(imeStartNEndIndex[0] != -1) {		// 이미 있는 문장의 확정인 경우 
			si = imeStartNEndIndex[0];
		} else {		// 새로운 문장의 확정인 경우 
			si = editor.doc.currentWordIndex;
		}
		if(committedCharsCount > 0) {
			caretPosition += committedCharsCount;
		}
		
		StyledFont styledFont = editor.doc.getCurrentFont();

		int endIndex = imeStartNEndIndex[1];
		if(imeStartNEndIndex[0] != -1) {
			// Example: a run {4,6} (3 words) and new text of 5 characters insert 2 placeholders at
			// 7, so endIndex becomes 4+5-1=8; text of 1 character instead removes from 5 and
			// leaves endIndex 4.
			int currentCompoingCharsCount = imeStartNEndIndex[1]-imeStartNEndIndex[0]+1;
			endIndex = imeStartNEndIndex[1];
			if(textCount != currentCompoingCharsCount) {
				if(textCount > currentCompoingCharsCount) {
					int length = textCount-currentCompoingCharsCount;
					insertWordsNullChars(cp, styledFont, imeStartNEndIndex[1]+1, length);
					endIndex = imeStartNEndIndex[0]+textCount-1;
				} else {
					int length = currentCompoingCharsCount-textCount;
					removeWordsExceptRemoveFormatPart(cp, imeStartNEndIndex[1]-length+1, length);
					endIndex = imeStartNEndIndex[0]+textCount-1;
				}
			}
		} else {
			int length = textCount;
			insertWordsNullChars(cp, styledFont, si, length);
			endIndex = si+textCount-1;
		}	
		char ch = text.first();
		// The first composing character gets the iterator offset just past the committed
		// characters, and each later one gets the next number.
		int imeIndex = text.getBeginIndex()+committedCharsCount;
		int replaceChars=0;
		for(int i=si; i<=endIndex; ch=text.next(),i++ ) { 
			if(ch == CharacterIterator.DONE) break;
			
			Word cc = cp.getWord(i);
			byte charSet = UnicodeCharacterSet.getUnicodeCheckValue(ch);
			cc.setChar(ch);
			cc.setCharSet(charSet);
			cc.resetInfo();
			if(!Character.isLetter(ch)) {
				cc.resetInfo();
			}replaceChars++;
			// The first committedCharsCount slots from si hold committed text and lose their
			// composing marks.
			if(i<si+committedCharsCount) {
				cc.att = IM_ATTRIBUTES_NORMAL;
				cc.attributedCharacterIterator = null;
				cc.imeIndex = -1;
			} else {
				cc.att = IM_ATTRIBUTES;
				cc.attributedCharacterIterator = text;
				cc.imeIndex = (short)imeIndex++;
			}
		}
		cp.calc(si);
		editor.doc.calcParagraphOffset(editor.doc.currentParagraphIndex);
		// Counts how many composing characters were written.
		int endindex = imeIndex-(text.getBeginIndex()+committedCharsCount);

		// Caret rule: with no composing characters and a caret offset of 0, the caret goes after
		// every replaced word. With one composing character and offset 0, it goes after that
		// character. Otherwise it goes to si plus the event caret plus the committed count, e.g.
		// caret 0 with 2 committed gives si+2.
		if(endindex == 0 && caretPosition == 0){
			editor.doc.setCurrentIndex(editor.doc.currentParagraphIndex,si+replaceChars );
		}
		else if(endindex == 1 && caretPosition == 0 ){
			editor.doc.setCurrentIndex(editor.doc.currentParagraphIndex,si+endindex );
		}
		else{
			editor.doc.setCurrentIndex(editor.doc.currentParagraphIndex,si+caretPosition);
		}
		}
		
	}

	public void removeWordsExceptRemoveFormatPart(Paragraph cp, int sci, int length) {
		cp.removeWords(sci, sci+length);
	}

	public void insertWordsNullChars(Paragraph cp, StyledFont styledFont, int sci, int length) {
		// Placeholder words use one character under the Korean default locale and another
		// otherwise; the caller's loop overwrites them.
		if(MainResource.getDefaultLocale().equals(Locale.KOREA)) {
			widthChar = 0xac00;
		} else {
			widthChar = 0x2ef1;
		}
		for(int i=0;i<length;i++) {
			cp.insertWord(new Word(widthChar, styledFont.getClone()),sci);
		}
	}
	
	private Vector listeners = new Vector();

	public void addActionListener( ActionListener listener) {
		if( ! listeners.contains( listener)) {
	        listeners.addElement( listener);
	      }
	}

	public void removeActionListener( ActionListener listener) {
		listeners.removeElement( listener);
	}

	public void notifyListeners() {
		// Iterates over a copy, so a listener that adds or removes listeners does not disturb this
		// loop.
		Vector copyOfListeners = (Vector) listeners.clone();
		ActionEvent event = new ActionEvent( this, ActionEvent.ACTION_PERFORMED, null);

	    for (Enumeration enumeration = copyOfListeners.elements(); enumeration.hasMoreElements(); ) {
	        ActionListener listener = (ActionListener) enumeration.nextElement();
	        listener.actionPerformed( event);
	    }
	}
	
	/**
	 * Marks every word in every paragraph as committed by clearing its imeIndex.
	 */
	public void committedWords() {
		getStartNEndIMEIndex();
		Paragraph cp = null;
		for(int j=0;j<editor.doc.size();j++){
			cp = editor.doc.getParagraph(j);
			for(int i=0; i<=cp.getLastIndex(); i++){
				Word word = cp.getWord(i);
				if(word!=null)
					word.imeIndex=-1;
			}
		}
		
	}
}
