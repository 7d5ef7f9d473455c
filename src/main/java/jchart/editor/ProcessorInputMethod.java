/*
 * Feeds input-method composition events into the editor's document. inputMethodTextChanged is the
 * entry point. When the event has no text, it deletes the words still marked as composing.
 * Otherwise it finds the composing run with getStartNEndIMEIndex, deletes any selected block, and
 * lets insertCommitedCharsJap resize that run to the event's text, write the characters, mark each
 * word as committed or composing, recalculate layout and move the caret. Each event ends with a
 * repaint and an ACTION_PERFORMED event for every registered ActionListener.
 */
package jchart.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;
import java.awt.font.TextAttribute;
import java.awt.im.InputContext;
import java.text.AttributedCharacterIterator;
import java.util.Enumeration;
import java.util.Vector;

public class ProcessorInputMethod {
	Editor editor;
	/**
	 * Composing words carry the input-method highlight attribute; committed words get
	 * IM_ATTRIBUTES_NORMAL instead.
	 */
	private final static AttributedCharacterIterator.Attribute[] IM_ATTRIBUTES = { TextAttribute.INPUT_METHOD_HIGHLIGHT };
	private final static AttributedCharacterIterator.Attribute[] IM_ATTRIBUTES_NORMAL = {TextAttribute.FONT}; 
	boolean isContinueRedo = false;	

	public ProcessorInputMethod(Editor editor) {
		this.editor = editor;
	}
	
	/**
	 * inputMethodTextChanged 는 Input Processor 인 IME(Win. Input processor) 에 한글등을
	 * 입력받기 위한 메소드 이다.
	 */
	public void inputMethodTextChanged(InputMethodEvent e) {
		// isIMEDelete stays true while the document is changed below and is reset before the
		// repaint.
		editor.isIMEDelete = true;
		AttributedCharacterIterator text = e.getText();	
        // Null text ends composition: words are deleted only when a composing run was actually
        // found, and the editor is then marked as committed.
        if (text == null) {
            //입력 상태를 초기화한다
            int[] startNEndIndex = getStartNEndIMEIndex();
            if ( startNEndIndex[0] != -1 && startNEndIndex[1] != -1 ) {
                deleteComposingString();
            }
            editor.isCommittedText = true;
        }
        else {
            int cpi = editor.doc.currentParagraphIndex;
            AParagraph cp = editor.doc.getParagraph( cpi );
            // isReleation is remembered so that, if it was false before, it is forced back to
            // false whatever the insertion set it to.
            boolean isReleation2 = false;
            if (editor.isReleation)
                isReleation2 = true;         
			int[] startNEndIndex = getStartNEndIMEIndex(); // 현재 조합하고 있는 글자열의 시작, 끝 위치를 알아낸다.
            // The selection is removed first so the composed text replaces it.
            if ( editor.doc.isBlocked() )
                editor.doc.deleteBlock();

            insertCommitedCharsJap( cp, startNEndIndex, e ); // 조합하고 있는 글자열을
                                                        // 문서에 추가한다.
            if (!isReleation2)
                editor.isReleation = false;     
        }
		editor.isIMEDelete = false;
		editor.repaint(); // 문서 전체를 다시 그린다.
		e.consume();
   		notifyListeners();
	}

	/**
	* 문서에서 IME 조합 중인 문자들을 삭제한다.
	*
	* @return int - 삭제 이후 InputMethod 의 커서 위치
 	*/
	private int deleteComposingString()
    {
		// Deletes forward while the word at the caret is composing, then backspaces while the word
		// before the caret is composing. caretPosition is the loop count at the first
		// non-composing word met.
		int caretPosition = 0;
		AParagraph tp = editor.doc.getParagraph( editor.doc.currentParagraphIndex );
        // i only bounds the number of attempts; each deletion acts at currentWordIndex, and i >= 0
        // skips the first pass when the caret is at 0.
        for( int i = (editor.doc.currentWordIndex -1); i <= tp.getLastIndex(); i++ ) {
            if( i >= 0  ) {
                if ( editor.doc.getWord(editor.doc.currentParagraphIndex, editor.doc.currentWordIndex).imeIndex == -1 )
                    break;
                editor.doc.caseDelete();
            }
        }

        if( editor.doc.currentWordIndex > 0 ) {
            for( int i = editor.doc.currentWordIndex ; i > 0; i-- ){
                if ( editor.doc.getWord(editor.doc.currentParagraphIndex, editor.doc.currentWordIndex-1).imeIndex == -1 ) {
                    caretPosition = i;
                    break;
                }
                editor.doc.caseBackspace();
            }
        }
        else if ( editor.doc.currentWordIndex == 0 ) {
            if ( editor.doc.getWord(editor.doc.currentParagraphIndex, editor.doc.currentWordIndex).imeIndex != -1 ) {
                editor.doc.caseDelete();
                caretPosition = 0;
            }
        }
		return caretPosition;
    }

	/**
	* InputProcessor 초기화	 
 	*/
	public void initIME(){
			editor.isCommittedText = true;
			editor.isConsumming = false;
			InputContext inputContext = editor.getInputContext();
	        // Asks the input context to end the current composition after the editor flags are
	        // reset.
	        inputContext.endComposition();       
		}
		
	/**
	 * 문서에서 IME 조합 중인 문자들의 시작, 끝 위치를 찾는다.
	 * 
	 * @return int[] 반환 배열. StartNEnd[0] = 시작, StartNEnd[1] = 끝.
	 */
	int[] getStartNEndIMEIndex() { 
		// -1 in both slots means no composing run was found.
		int[] startNEndIndex = { -1, -1 };
        AParagraph tp = editor.doc.getParagraph( editor.doc.currentParagraphIndex );
        AWord cc = null;
		int si;
		// The search starts at the caret word if it is composing, otherwise at the word before it.
		// At index 0 it starts at 0.
		if( editor.doc.currentWordIndex == 0 )
			si = 0;
		else {
			cc = tp.getWord( editor.doc.currentWordIndex );
			if ( cc.imeIndex != -1 )
				si = editor.doc.currentWordIndex;
			else
				si = editor.doc.currentWordIndex - 1;
		}
		cc = tp.getWord(si);
		// Scans forward for the last consecutive composing word, then backward for the first. For
		// imeIndex values [-1, 0, 1, -1] with the caret at 2, the result is {1, 2}.
		for( int i = si; i <=  tp.getLastIndex() ; i++ ){
		 	cc = tp.getWord(i);
		 	if( cc.imeIndex == -1 )
		 		break;
			startNEndIndex[1] = i;
		}

		cc = tp.getWord(si);
		for( int i = si; i >=  0 ; i-- ){
		 	cc = tp.getWord(i);
		 	if( cc.imeIndex == -1 )
		 		break;
			startNEndIndex[0] = i;
		}

		if ( startNEndIndex[0] != -1 && startNEndIndex[1] == -1 )
			startNEndIndex[1] = startNEndIndex[0];
		else if ( startNEndIndex[0] == -1 && startNEndIndex[1] != -1 )
			startNEndIndex[0] = startNEndIndex[1];

		return startNEndIndex;
	}
	/**
	 * 한(일)글발음, 일(중)글완성, 로 어느정도 한(일)글의 입력이 이루어졌을 때
	 * 조합 중인 글자열을 문서에 반영한다.
	 * 
	 * @param cp 현재 입력되고 있는 문단.
	 * @param imeStartNEndIndex 조합하고 있는 글자열의 시작, 끝 위치.
	 * @param e InputMethod 가 보내준 이벤트.
	 */
	public void insertCommitedCharsJap( AParagraph cp,
											int[] imeStartNEndIndex,
											InputMethodEvent e)
	{
		AttributedCharacterIterator text = e.getText();
		
        if (text == null) {
            if ( imeStartNEndIndex[0] != -1 && imeStartNEndIndex[1] != -1 ) {
                cp.removeWords( imeStartNEndIndex[0],
                                imeStartNEndIndex[1] );
				cp.calc( imeStartNEndIndex[0] );
				editor.doc.calcParagraphOffset (editor.doc.currentParagraphIndex);
            }
        }
        else {
			// The first committedCharsCount characters of the text are final; the rest are still
			// composing.
			int committedCharsCount = e.getCommittedCharacterCount();	// IM 확인한 글자 수
			int textCount = (text.getEndIndex() - text.getBeginIndex()); // IM 한 텍스트의 글자 수
			int caretPosition = 0;
			if ( e.getCaret() != null )
				caretPosition = e.getCaret().getCharIndex();	// 발생된 커서의 위치
			int si;
			if( imeStartNEndIndex[0] != -1 )	// 조합하고 있는 글자열의 시작 인덱스가 지정되어 있다면
				si = imeStartNEndIndex[0];
			else	// 처음 시작이면의 시작 지점은 현재의 커서 위치
				si = editor.doc.currentWordIndex;

			// The event caret counts within the uncommitted part, so the committed count is added
			// to turn it into an offset from si.
			if( committedCharsCount > 0 )
				caretPosition += committedCharsCount;

			AStyledFont styledFont = editor.doc.getCurrentFont();	// 폰트 정보
			
			int endIndex = imeStartNEndIndex[1];
			if( imeStartNEndIndex[0] != -1 ){
				// The run is resized to textCount words. For a run {3,4} and textCount 3, one
				// placeholder is inserted at 5 and endIndex becomes 5.
				int currentCompoingCharsCount = (imeStartNEndIndex[1] - imeStartNEndIndex[0] + 1);
				endIndex = imeStartNEndIndex[1];
				if ( textCount != currentCompoingCharsCount ) {
					if ( textCount > currentCompoingCharsCount ) {
						int length =  textCount - currentCompoingCharsCount;
						insertWordsNullChars( cp, styledFont, imeStartNEndIndex[1] + 1, length );
						endIndex = imeStartNEndIndex[0] + textCount - 1;
					}
					else {
						int length =  currentCompoingCharsCount - textCount;
						removeWordsExceptRemoveFormatPart( cp, imeStartNEndIndex[1]-length+1, length );
						endIndex = imeStartNEndIndex[0] + textCount - 1;
					}
				}
			}
			else {
				// With no run yet, textCount placeholders are inserted at the caret.
				int length = textCount;
				insertWordsNullChars( cp, styledFont, si, length );
				endIndex = si + textCount - 1;
			}
					
			char ch = text.first();
			int imeIndex = (text.getBeginIndex()+committedCharsCount);
			int replaceChars = 0;
			for( int i=si ; i<=endIndex ; i++, ch = text.next() ) {
				if( ch == '\uffff' )
					break;

				AWord cc = cp.getWord(i);
				cc.setChar(ch);
				if( !Character.isLetter(ch) )
					cc.resetInfo();
				replaceChars++;

				// Committed words get imeIndex -1, so the next getStartNEndIMEIndex no longer sees
				// them as composing. Composing words keep their index into the text.
				if( i < (si+committedCharsCount) ) {
					cc.att = IM_ATTRIBUTES_NORMAL;
					cc.attributedCharacterIterator = null;
					cc.imeIndex = -1;
				}
				else {
					cc.att = IM_ATTRIBUTES;
					cc.attributedCharacterIterator = text;
					cc.imeIndex = (short)imeIndex;
					imeIndex++;
				}
			}  // end of for
			cp.calc( si );	                                      // 조정된 문자따로부터 문자 폭을 다시 계산한다
			editor.doc.calcParagraphOffset ( editor.doc.currentParagraphIndex );

			// endindex is the number of composing words written. If there are none and the caret
			// offset is 0, the caret goes after every replaced word. If there is one, it goes
			// after that word. Otherwise it goes to si plus the caret offset.
			int endindex = imeIndex-(text.getBeginIndex()+committedCharsCount);
			if (endindex == 0 &&
                caretPosition == 0)
                editor.doc.setCurrentIndex(editor.doc.currentParagraphIndex, si + replaceChars );
            else if ( endindex == 1 && caretPosition == 0 ) {
                editor.doc.setCurrentIndex( editor.doc.currentParagraphIndex, si + endindex);
            }
            else
                editor.doc.setCurrentIndex( editor.doc.currentParagraphIndex, si + caretPosition );
        }  // end of if( text == null )
	}
	
	public void removeWordsExceptRemoveFormatPart( AParagraph cp,
													int sci, int length )
	{
		cp.removeWords( sci, sci + length );
	}
		
	public void insertWordsNullChars( AParagraph cp, AStyledFont styledFont,
										int sci, int length ) {
		for (int i = 0; i<length; i++) {
			// Every placeholder is inserted at the same index sci and gets its own font clone. Its
			// character is overwritten by the write loop.
			cp.insertWord( new AWord('\uac00', styledFont.getClone()), sci);
		}
	}

	private Vector listeners = new Vector();

	public void addActionListener(ActionListener listener) {
		// A listener already registered is not added twice.
		if(!listeners.contains(listener)) {
			listeners.addElement(listener);
		}
	}

	public void removeActionListener(ActionListener listener){
		listeners.removeElement(listener);
	}

	public void notifyListeners() {
		// A clone is iterated, so listeners that add or remove listeners during actionPerformed do
		// not change this round.
		Vector copyOfListeners = (Vector)listeners.clone();
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null);
		Enumeration enumeration = copyOfListeners.elements();
		while (enumeration.hasMoreElements()) {
			ActionListener listener = (ActionListener)(enumeration.nextElement());
			listener.actionPerformed(event);
		}
	}
}
