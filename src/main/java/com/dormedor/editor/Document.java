/*
 * Holds an editable styled-text document as a Vector of Paragraph objects, each a run of Word
 * objects whose last word, a space, is treated as the paragraph's end marker, together with a
 * caret, a block selection and the style for newly typed text. Key handlers such as caseLeft,
 * caseEnter, caseBackspace and caseGeneralKey move the caret or edit words, then re-lay out the
 * touched paragraph with calc and restack the paragraphs below with calcParagraphOffset, in that
 * order, since offsets are summed from heights. Shift handlers keep an anchor in the old indexes
 * and turn the anchor-to-caret span into bspi, bswi, bepi and bewi, which deleteBlock,
 * getBlockText and the changeBlock methods read. When the editor needs it, an Automata turns
 * Hangul jamo keys into characters rewritten in place before the caret. getText, getStyledText,
 * setText and setStyledText convert between this structure and plain or styled text, turning end
 * markers into newlines and back.
 */
package com.dormedor.editor;

import com.dormedor.font.FontConvertManager;
import com.dormedor.font.UnicodeCharacterSet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.util.Vector;

/**
 * Elements are Paragraph objects, cast back by getParagraph; their positions 0..size()-1 are the
 * paragraph indexes used by the caret and block fields.
 */
public class Document extends Vector {
	/**
	 * Width added by getDimension per indentation level of the first paragraph when its alignment
	 * is 1; it is static, so a change affects every document.
	 */
	public static int INDENTATION_GAP = 14;
	private Vector blockList = new Vector();
	private int lastBlockIndex;
	
	/**
	 * Caret position: a paragraph index into this Vector and a word index inside it; a caret on a
	 * paragraph's last index sits on its end marker.
	 */
	public int currentParagraphIndex;
	public int currentWordIndex;
	/**
	 * Anchor for shift selections: the shift handlers copy the caret here only while no block is
	 * set, so repeated shift moves keep extending from the same start.
	 */
	public int oldParagraphIndex;
	public int oldWordIndex;
	private StyledFont currentFont = new StyledFont();
	/**
	 * Block bounds in document order, inclusive at both ends as containsBlock reads them; setBlock
	 * orders them and pulls bewi back off the caret's word.
	 */
	public int bspi; // block start paragraph index
	public int bepi; // block end paragraph index
	public int bswi; // block start word index
	public int bewi; // block end word index

	/**
	 * Checked by deleteBlock, getBlockText and containsBlock before they read the bounds; the
	 * changeBlock methods and getBlockStyledText use the bounds as they stand, so callers set a
	 * block first.
	 */
	public boolean isBlocked; // block이 설정되었는지 여부
	public boolean isCopied;    // 복사된 것이 있는지 여부
	public boolean isPart;
	private Editable editor;
	private byte decimalEndPoint = 0; // garnoria.EndPlace.Hidden_EndPlace
	private Word eop; // end of paragraph
	protected byte currentHorizontalAlignment = 0;
	protected byte currentVerticalAlignment = 0;

	/**
	 * Created in the constructor only when Editor.isNeedAutomata() is true; key handling checks
	 * that mode before using it, but initAutomata and setDubulSic call it directly and so need
	 * that mode.
	 */
	public Automata automata;

	/**
	 * Static, so one input mode is shared by every Document; while true, caseGeneralKey inserts
	 * characters directly and caseBackspace deletes through caseDelete even when an Automata
	 * exists.
	 */
	protected static boolean isEnglish = true;
	/**
	 * Passed to the Automata with each jamo key in caseGeneralKey.
	 */
	protected boolean isShifted=false;

	public static boolean isEnglish(){
		return isEnglish;
	}

	/**
	 * Starts with one paragraph holding only the end marker, so the caret at (0, 0) is on a real
	 * word from the start; currentWordIndex keeps its default of 0.
	 */
	public Document(Editable editable) {
		editor = editable;
		currentParagraphIndex = 0;
		oldParagraphIndex = 0;
		oldWordIndex = 0;
		lastBlockIndex = -1;
		isBlocked = false;
		isCopied = false;

		// 문서가 처음 생성될때 EOP 를 삽입함.
		eop = new Word(' ', currentFont.getClone());
		Paragraph fp = new Paragraph(this);
		fp.addWord(eop);
		fp.setAlignment(currentHorizontalAlignment);
		fp.calc();
		addElement(fp);
		if(Editor.isNeedAutomata())automata = new Automata();
	}

	/**
	 * Clamps wordIndex down to the paragraph's last index, e.g. 9 in a 4-word paragraph becomes 3,
	 * the end marker; paragraphIndex is not clamped and must be a valid paragraph.
	 */
	public void setCurrentIndex(int paragraphIndex, int wordIndex) {
		Paragraph paragraph = getParagraph(paragraphIndex);
		if (paragraph.size() - 1 < wordIndex) {
			wordIndex = paragraph.size() - 1;
		}

		this.currentParagraphIndex = paragraphIndex;
		this.currentWordIndex = wordIndex;
	}

	public void syncCurrentFont() {
		// 현재 위치(index)의 글자의 폰트를 구해서 Document 의 State 와 동기화시킴
		Paragraph paragraph = getParagraph(currentParagraphIndex);
		Word word = paragraph.getWord(currentWordIndex);
		// Takes a copy of the style of the word under the cursor, so the next typed word continues
		// that style and a change of the current font leaves that word alone.
		currentFont = word.getStyledFont().getClone();
		paragraph = null;
		word = null;
	}

	/**
	 * Splits the paragraph at the caret: the new paragraph gets copies of the caret word through
	 * the end marker, and the current one keeps the words before the caret plus its own marker.
	 * With the caret at 2 in 'abcd␣', the new paragraph is 'cd␣' and the old one 'ab␣'; with the
	 * caret on the marker, the new one holds only a copy of the marker.
	 */
	public void caseEnter() {
		Paragraph currentParagraph = getParagraph(currentParagraphIndex);
		Paragraph newParagraph = new Paragraph(this);

		// 현재 커서(index)의 이후의 word 를 새로운 Paragraph 로 복사한다.
		for (int i = currentWordIndex; i <= currentParagraph.getLastIndex(); i++)
			newParagraph.add(new Word(currentParagraph.getWord(i)));

		newParagraph.setAlignment(currentHorizontalAlignment);
		newParagraph.calc();

		// 커서 이후로 현재 Paragraph 에서 제거한다.
		if (currentWordIndex != currentParagraph.getLastIndex()) {
			// Removes from the word before the marker down to the caret, highest index first so
			// the indexes still to be removed don't shift; the marker at the last index is kept.
			for (int i = currentParagraph.getLastIndex() - 1;
				i >= currentWordIndex;
				i--) {
				currentParagraph.remove(i);
			}
			currentParagraph.calc();
		}

		// 복사된 새로운 Paragraph 를 추가한다.
		if (currentParagraphIndex != size() - 1) {
			insertElementAt(newParagraph, currentParagraphIndex + 1);
		} else {
			add(newParagraph);
		}

		// Restacks from the current paragraph because its height may have changed and a paragraph
		// now follows it.
		calcParagraphOffset(currentParagraphIndex);
		currentParagraphIndex++;
		currentWordIndex = 0;

	}

	/**
	 * Deletes the word under the caret, or, with the caret on an end marker, joins the next
	 * paragraph onto this one; on the last paragraph's marker nothing is removed and only the
	 * layout is redone.
	 */
	public void caseDelete() {
	
		Paragraph cp = (Paragraph) elementAt(currentParagraphIndex);
		Paragraph np;
		int zeroX=0;
		int i;

		// block 이 지정된 경우 block 범위내의 글자들을 삭제한다.
		if (isBlocked) {
			deleteBlock();

			// 마지막 글자에서의 delete 인 경우에는 아래 문단의 글자를 한문단으로 만든다.
		} else {
			if (currentWordIndex == cp.getLastIndex()) {
				if (currentParagraphIndex != lastParagraphIndex()) {
					// The marker is removed first, so the next paragraph's words continue the text
					// and its own marker becomes the joined paragraph's end.
					cp.removeWord(cp.getLastIndex());
					np =
						getParagraph(currentParagraphIndex + 1);
					for (i = 0; i <= np.getLastIndex(); i++) {
						cp.addWord(np.getWord(i));
					}
					removeParagraph(currentParagraphIndex + 1);
				}

				// 일반적인 경우 현재 글자를 삭제한다.
			} else {
				cp.removeWord(currentWordIndex);
			}
			
			// Walks back from the caret to the nearest word whose x is 0, the start of a laid-out
			// line, and gives that index to calc; if none is found, zeroX stays 0. E.g. with lines
			// starting at words 0 and 6 and the caret at 8, the loop stops at 6.
			for(i=currentWordIndex;i>=0;i--){
				Word cw = cp.getWord(i);
				if(cw.getX() == 0){
					zeroX=i;
					break;
				}
			}

			cp.calc(zeroX);
			calcParagraphOffset(currentParagraphIndex);
		}
	}

	/**
	 * At word 0 of any paragraph but the first, merges it into the previous paragraph; elsewhere
	 * it steps the caret back one word and deletes that word, or, in the Automata's Korean mode,
	 * edits the character being composed.
	 */
	public void caseBackspace() {
		Paragraph cp = (Paragraph) elementAt(currentParagraphIndex);
		Paragraph pp;
		int i;
		int zeroX=0;
		Word cw;

		// block 이 지정된 경우 block 범위내의 글자들을 삭제한다.
		if (isBlocked) {
			deleteBlock();

			// 첫글자에서의 backspace 인 경우에는 현재 문단을 윗 문단으로 합친다.
		} else {
			if (currentWordIndex == 0) {
				if (currentParagraphIndex != 0) {
					pp =
						getParagraph(currentParagraphIndex - 1);
					// The caret lands where the previous paragraph's marker was, which becomes the
					// first word taken over from the current paragraph; e.g. a previous 'ab␣' puts
					// it at 2.
					currentWordIndex = pp.getLastIndex();
					pp.removeWord(pp.getLastIndex());
					for (i = 0; i <= cp.getLastIndex(); i++) {
						pp.addWord(cp.getWord(i));
					}
					// Removed by index before currentParagraphIndex is decremented, so the
					// paragraph merged away goes, not the previous one.
					removeParagraph(currentParagraphIndex);

					currentParagraphIndex--;
					cp = getParagraph(currentParagraphIndex);
				}
			} else {
				currentWordIndex--;

				// ========= 자동기 처리 BACK SPACE 처리 ============
				Word word = cp.getWord(currentWordIndex);
				// When 상태획득() is false: if 음소삭제() also returns false, the automata is reset, the
				// style is taken from this word and the word is removed; otherwise the word gets
				// 현재음절 and the caret moves forward again, so the shortened character stays before
				// it. When 상태획득() is true, only the caret has moved back.
				if(Editor.isNeedAutomata()){
					if (!isEnglish) {
						if (!automata.상태획득()) {
							if (!automata.음소삭제()) {
								automata.상태초기화();
								syncCurrentFont();
								cp.removeWord(currentWordIndex);
							} else {
								word.setChar(automata.현재음절);
								currentWordIndex++;
							}
						}
	
					} else {
						// The caret was already stepped back, so caseDelete removes the word just
						// before the original caret.
						caseDelete();
					}
				}else {
					caseDelete();
				}
			}
			
			// Same line-start search as in caseDelete, run after any merge so it reads the merged
			// paragraph.
			for(i=currentWordIndex;i>=0;i--){
				cw = cp.getWord(i);
				if(cw.getX() == 0){
					zeroX=i;
					break;
				}
			}
			cp.calc(zeroX);
			calcParagraphOffset(currentParagraphIndex);
		}
	}

	/**
	 * Moves to the first word on the caret's laid-out line: scans back until a word with a
	 * different y and takes the index after it. E.g. if words 3..7 share y 20 and word 2 has y 0,
	 * from caret 6 the scan stops at 2 and the caret goes to 3; with no different y before it, the
	 * caret goes to 0.
	 */
	public void caseHome() {
		releaseBlock();

		Paragraph cp = getParagraph(currentParagraphIndex);
		Word cw = cp.getWord(currentWordIndex);
		int i;
		int hi = 0;
		for (i = currentWordIndex - 1; i >= 0; i--) {
			Word ww = cp.getWord(i);
			if ((ww.getY()) != (cw.getY())) {
				hi = i + 1;
				break;
			}
		}

		if (i < 0)
			hi = 0;
		currentWordIndex = hi;
		syncCurrentFont();
	}

	/**
	 * Moves to the last word on the caret's line: the scan stops at the first word whose y differs
	 * and takes the index before it; when no word differs, ei keeps the last index.
	 */
	public void caseEnd() {
		releaseBlock();

		Paragraph cp = getParagraph(currentParagraphIndex);
		Word cw = cp.getWord(currentWordIndex);
		int ei = cp.getLastIndex();
		int i;
		for (i = currentWordIndex; i <= cp.getLastIndex(); i++) {
			Word ww = cp.getWord(i);
			if ((ww.getY()) != (cw.getY())) {
				ei = i - 1;
				break;
			}
		}

		// When the first differing word is at the last index, the end marker alone on a later
		// line, the caret still goes to the marker; after a full scan i is one past the last index
		// and this does not apply.
		if (i == cp.getLastIndex())
			ei = cp.getLastIndex();
		currentWordIndex = ei;
		syncCurrentFont();
	}

	/**
	 * Moves to the word on the line above whose x plus alignment space is closest to the caret's;
	 * without a line above in this paragraph it uses the previous paragraph's last line, and on
	 * the first line of paragraph 0 it returns without moving or syncing the font.
	 */
	public void caseUp() {
		releaseBlock();

		Paragraph cp = getParagraph(currentParagraphIndex);
		Word cw = cp.getWord(currentWordIndex);
		int ly = 0;
		int mi = 0;
		int min = getEditableWidth();
		ly = cw.getY();
		int i;
		// Going back, the first word with a smaller y lies on the nearest line above, so its y
		// identifies that line.
		for (i = currentWordIndex; i >= 0; i--) {
			Word ww = cp.getWord(i);
			if (ww.getY() < (cw.getY())) {
				ly = ww.getY();
				break;
			}
		}

		if (ly == (cw.getY())) {
			if (currentParagraphIndex == 0)
				return;

			currentParagraphIndex--;
			cp = getParagraph(currentParagraphIndex);
			// The end marker is the paragraph's last word, so its y is that of the paragraph's
			// last line.
			ly = cp.getWord(cp.getLastIndex()).getY();
		}

		// min starts at the editable width, so a distance above it never wins and mi stays 0; ties
		// go to the later word because of <=. E.g. a caret at x 40 and words at x 30 and 45 give
		// distances 10 and 5, so the word at 45 is chosen.
		for (i = 0; i <= cp.getLastIndex(); i++) {
			Word ww = cp.getWord(i);
			if (ww.getY() == ly) {
				int diff =
					Math.abs(
						cw.getX()
							+ cw.getAlignSpace()
							- (ww.getX() + ww.getAlignSpace()));
				if (diff <= min) {
					mi = i;
					min = diff;
				}
			}
		}
		currentWordIndex = mi;
		syncCurrentFont();
	}

	/**
	 * Mirror of caseUp: goes to the nearest line below in this paragraph, or to the next
	 * paragraph's first line, identified by word 0's y; on the last paragraph's last line it
	 * returns without moving.
	 */
	public void caseDown() {
		releaseBlock();

		Paragraph cp = getParagraph(currentParagraphIndex);
		Word cw = cp.getWord(currentWordIndex);
		int ly = 0;
		int mi = 0;
		int min = getEditableWidth();

		ly = cw.getY();
		int i;
		for (i = currentWordIndex; i <= cp.getLastIndex(); i++) {
			Word ww = cp.getWord(i);
			if (ww.getY() > (cw.getY())) {
				ly = ww.getY();
				break;
			}
		}

		if (ly == (cw.getY())) {
			if (currentParagraphIndex ==lastParagraphIndex())
				return;
			currentParagraphIndex++;
			cp = getParagraph(currentParagraphIndex);
			ly = cp.getWord(0).getY();
		}

		for (i = 0; i <= cp.getLastIndex(); i++) {
			Word ww = cp.getWord(i);
			if (ww.getY() == ly) {
				int diff =
					Math.abs(
						cw.getX()
							+ cw.getAlignSpace()
							- (ww.getX() + ww.getAlignSpace()));
				if (diff <= min) {
					mi = i;
					min = diff;
				}
			}
		}
		currentWordIndex = mi;
		syncCurrentFont();
	}

	public void caseTab() {
	}

	public void caseInsert() {
	}
	
	/**
	 * Inserts one typed character at the caret after removing any block. With an Automata and
	 * English mode off, Latin letters, Hangul compatibility jamo U+3131 to U+3163 and, when 세벌식여부
	 * is set, any value 입력받을수있는int값 accepts go to the Automata, which can rewrite the character
	 * before the caret instead of adding a word.
	 */
	public void caseGeneralKey(char ch) {
		// block이 설정되어있으면 해당 내용을 삭제한다.
		if (isBlocked) {
			deleteBlock();
		}

		boolean isRoman=false;
		Word word = null;
		Paragraph cp = getParagraph(currentParagraphIndex);

		if(!Editor.isNeedAutomata()){
			word = new Word(ch, currentFont.getClone());
			cp.insertWord(word, currentWordIndex);
			currentWordIndex++;
		}else{
			int ich = (int) ch;
			if ( ( (ich >= 65 && ich <= 90)
				|| (ich >= 97 && ich <= 122)
				|| (ich >= 0x3131 && ich <= 0x3163) || (automata.세벌식여부 && automata.입력받을수있는int값(ich)))
				&& !isEnglish) { // 영문자, 한글 자모 또는 세벌식 입력 가능 값인 경우
				isRoman=false;
				automata.음소추가(ch, isShifted);

				// ========= 자동기 처리 GENERAL CASE 처리 ============
				if (!automata.상태) {
					word = cp.getWord(currentWordIndex == 0
						? 0 : currentWordIndex - 1);
					word.setChar(automata.현재음절);

				} else {
					// With 상태 set, the previous word is first given 완성음절 if one exists, then 현재음절
					// starts a new word at the caret, which moves past it; 상태 is cleared so the
					// next key edits that new word.
					if (automata.완성음절존재()) {
						word =cp.getWord(currentWordIndex == 0? 0 : currentWordIndex - 1);
						word.setChar(automata.완성음절);
					}
					word = new Word(automata.현재음절, currentFont.getClone());
					automata.상태=false;
					cp.insertWord(word, currentWordIndex++);
				}

			} else {
				isRoman=true;
				// Any other character resets the Automata, so the next jamo starts fresh instead
				// of editing the character before this one.
				automata.상태초기화();

				word = new Word(ch, currentFont.getClone());
				cp.insertWord(word, currentWordIndex);
				currentWordIndex++;
			}
		}

		// calc is given the caret index, then offsets from this paragraph on follow its possibly
		// changed height.
		cp.calc(currentWordIndex);
		calcParagraphOffset(currentParagraphIndex);
	}

	/**
	 * From an end marker the caret moves to word 0 of the next paragraph; on the last paragraph's
	 * marker it stays put, which is how controlRight detects the end.
	 */
	public void caseRight() {
		releaseBlock();

		Paragraph cp = getParagraph(currentParagraphIndex);
		if (currentWordIndex == cp.getLastIndex()) {
			if (currentParagraphIndex != lastParagraphIndex()) {
				currentParagraphIndex++;
				currentWordIndex = 0;
			}
		} else {
			currentWordIndex++;
		}
		syncCurrentFont();
	}

	/**
	 * From word 0 the caret goes to the previous paragraph's end marker; at (0, 0) it stays put,
	 * which is how controlLeft detects the start.
	 */
	public void caseLeft() {
		releaseBlock();

		if (currentWordIndex == 0) {
			if (currentParagraphIndex != 0) {
				currentParagraphIndex--;
				currentWordIndex =
					getParagraph(currentParagraphIndex).getLastIndex();
			}
		} else {
			currentWordIndex--;
		}
		syncCurrentFont();
	}

	/**
	 * Jumps to the start of the next word: steps right past non-space words, then past spaces, end
	 * markers included since they hold ' '. Each loop also stops once caseRight leaves the
	 * position unchanged; cpi and cwi start at -1 so the first pass always runs. E.g. in 'ab cd'
	 * from index 0 the caret passes 'b', reaches the space at 2, then stops on 'c' at 3.
	 */
	public void controlRight() {
		int opi = 0;
		int owi = 0;
		int cpi = -1;
		int cwi = -1;
		Word cw = getParagraph(currentParagraphIndex).getWord(currentWordIndex);

		if (cw.getChar() != ' ') {
			while ((cw.getChar() != ' ') && ((opi != cpi) || (owi != cwi))) {
				opi = cpi;
				owi = cwi;
				caseRight();
				cpi = currentParagraphIndex;
				cwi = currentWordIndex;
				cw =
					getParagraph(currentParagraphIndex).getWord(
						currentWordIndex);
			}
		}

		while ((cw.getChar() == ' ') && ((opi != cpi) || (owi != cwi))) {
			opi = cpi;
			owi = cwi;
			caseRight();
			cpi = currentParagraphIndex;
			cwi = currentWordIndex;
			cw = getParagraph(currentParagraphIndex).getWord(currentWordIndex);
		}
	}

	/**
	 * Jumps to the start of the previous word: one step left, back over spaces, back over the word
	 * to the space before it, then one step right onto the word's first character, except at (0,
	 * 0). E.g. in 'ab cd' from index 4 the caret goes to 3, then to the space at 2, then back to
	 * 3.
	 */
	public void controlLeft() {
		int opi = 0;
		int owi = 0;
		int cpi = -1;
		int cwi = -1;

		caseLeft();
		Word cw = getParagraph(currentParagraphIndex).getWord(currentWordIndex);
		while ((cw.getChar() == ' ') && ((opi != cpi) || (owi != cwi))) {
			opi = cpi;
			owi = cwi;
			caseLeft();
			cpi = currentParagraphIndex;
			cwi = currentWordIndex;
			cw = getParagraph(currentParagraphIndex).getWord(currentWordIndex);
		}
		while ((cw.getChar() != ' ') && ((opi != cpi) || (owi != cwi))) {
			opi = cpi;
			owi = cwi;
			caseLeft();
			cpi = currentParagraphIndex;
			cwi = currentWordIndex;
			cw = getParagraph(currentParagraphIndex).getWord(currentWordIndex);
		}
		cw = getParagraph(currentParagraphIndex).getWord(currentWordIndex);

		if ((currentParagraphIndex != 0) || (currentWordIndex != 0)) {
			caseRight();
		}
	}

	public void controlHome() {
		releaseBlock();
		setCurrentIndex(0, 0);
	}

	public void controlEnd() {
		releaseBlock();
		setCurrentIndex(lastParagraphIndex(), getParagraph(lastParagraphIndex()).getLastIndex());
	}

	/**
	 * The anchor is saved only while no block exists, so repeated presses grow the same block;
	 * controlLeft releases the block as it moves and setBlock sets it again, while a press that
	 * moves nothing leaves it released.
	 */
	public void controlshiftLeft() {
		// block 이 설정되지 않은 경우 현재 위치를 설정
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		controlLeft();
		if ((oldParagraphIndex != currentParagraphIndex)
			|| (((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex)))) {
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);
		}
	}

	public void controlshiftRight() {
		// block 이 설정되지 않은 경우 현재 위치를 설정
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		controlRight();
		if ((oldParagraphIndex != currentParagraphIndex)
			|| (((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex)))) {
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);
		}
	}

	/**
	 * An existing block is released here while the anchor keeps its earlier value, so the new
	 * block still runs from the original anchor to (0, 0).
	 */
	public void controlShiftHome() {
		// block 이 설정되지 않은 경우 현재 위치를 설정
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		} else {
			releaseBlock();
		}

		controlHome();
		if ((oldParagraphIndex != currentParagraphIndex)
			|| (((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex)))) {
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);
		}
	}

	/**
	 * Same as controlShiftHome, toward the end marker of the last paragraph.
	 */
	public void controlShiftEnd() {
		// block 이 설정되지 않은 경우 현재 위치를 설정
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		} else {
			releaseBlock();
		}

		controlEnd();
		if ((oldParagraphIndex != currentParagraphIndex)
			|| (((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex)))) {
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);
		}
	}

	/**
	 * Extends the block from the anchor to the caret after caseUp; when the caret ends on the
	 * anchor the block is released, so a selection shrunk back to nothing disappears.
	 */
	public void shiftUp() {
		// block 이 설정되지 않은 경우 현재 위치를 설정
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		caseUp();

		if ((oldParagraphIndex != currentParagraphIndex)
			|| (((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex)))) {
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);
		} else if ((oldParagraphIndex == currentParagraphIndex)
			&& (oldWordIndex == currentWordIndex)) {
			releaseBlock();
		}
	}

	public void shiftDown() {
		// block 이 설정되지 않은 경우 현재 위치를 설정
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		caseDown();
		if ((oldParagraphIndex != currentParagraphIndex)
			|| (((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex)))) {
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);
		} else if ((oldParagraphIndex == currentParagraphIndex)
			&& (oldWordIndex == currentWordIndex)) {
			releaseBlock();
		}

	}

	public void shiftLeft() {
		// block 이 설정되지 않은 경우 현재 위치를 설정
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		caseLeft();
		if ((oldParagraphIndex != currentParagraphIndex)
			|| (((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex)))) {
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);
		} else if ((oldParagraphIndex == currentParagraphIndex)
			&& (oldWordIndex == currentWordIndex)) {
			releaseBlock();
		}

	}

	/**
	 * At the last paragraph's marker caseRight does not move, so without a block the anchor equals
	 * the caret and the block stays released.
	 */
	public void shiftRight() {
		// block 이 설정되지 않은 경우 현재 위치를 설정
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		caseRight();
		if ((oldParagraphIndex != currentParagraphIndex)
			|| (((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex)))) {
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);
		} else if ((oldParagraphIndex == currentParagraphIndex)
			&& (oldWordIndex == currentWordIndex)) {
			releaseBlock();
		}
	}

	public void shiftHome() {
		// block 이 설정되지 않은 경우 현재 위치를 설정
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		caseHome();
		if ((oldParagraphIndex != currentParagraphIndex)
			|| (((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex)))) {
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);
		} else if ((oldParagraphIndex == currentParagraphIndex)
			&& (oldWordIndex == currentWordIndex)) {
			releaseBlock();
		}
	}

	public void shiftEnd() {
		// block 이 설정되지 않은 경우 현재 위치를 설정
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		caseEnd();
		if ((oldParagraphIndex != currentParagraphIndex)
			|| (((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex)))) {
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);
		} else if ((oldParagraphIndex == currentParagraphIndex)
			&& (oldWordIndex == currentWordIndex)) {
			releaseBlock();
		}
	}

	public void calcParagraphOffset() {
		calcParagraphOffset(0);
	}

	/**
	 * Restacks paragraphs from index on: the running y begins at the y that paragraph already has,
	 * and each next paragraph starts below the previous by its height. E.g. paragraph 2 at y 40
	 * with heights 20 and 30 for paragraphs 2 and 3 gives offsets 40 and 60; index must be a valid
	 * paragraph.
	 */
	public void calcParagraphOffset(int index) {
		Paragraph paragraph = (Paragraph) elementAt(index);
		int y = paragraph.getY();
		for (int i = index; i < size(); i++) {
			paragraph = (Paragraph) elementAt(i);
			paragraph.setOffset(y);
			y += paragraph.getHeight();
		}
	}

	/**
	 * Re-lays out every paragraph but does not restack offsets.
	 */
	public void calc() {
		for (int i = 0; i < size(); i++) {
			((Paragraph) elementAt(i)).calc();
		}
	}

	public Word getWord(int paragraphIndex, int wordIndex) {
		Paragraph cp = getParagraph(paragraphIndex);
		return cp.getWord(wordIndex);
	}

	/**
	 * elementAt throws ArrayIndexOutOfBoundsException outside 0..size()-1; deleteBlock catches
	 * that to detect the last paragraph.
	 */
	public Paragraph getParagraph(int index) {
		return (Paragraph)elementAt(index);
	}

	public void removeParagraph(int index) {
		removeElementAt(index);
	}

	public void removeParagraph(Paragraph paragraph) {
		removeElement(paragraph);
	}

	public void insertParagraph(Paragraph p, int index) {
		insertElementAt(p, index);
	}

	public void addParagraph(Paragraph p) {
		addElement(p);
	}

	/**
	 * Orders the two positions so (spi, swi) comes first, stores them, then drops the caret's word
	 * from the end. E.g. anchor (0, 2) and caret (0, 5) give bswi 2 and bewi 5, which becomes 4,
	 * covering words 2..4; moving back from (0, 5) to (0, 2) swaps to the same 2 and 5, and since
	 * the caret equals bswi, bewi again becomes 4.
	 */
	public void setBlock(int spi, int swi, int epi, int ewi) {
		int tpi, twi;
		if (spi > epi) {
			tpi = spi;
			spi = epi;
			epi = tpi;
			twi = swi;
			swi = ewi;
			ewi = twi;
		} else if (spi == epi) {
			if (swi > ewi) {
				twi = swi;
				swi = ewi;
				ewi = twi;
			}
		}

		bspi = spi;
		bswi = swi;
		bepi = epi;
		bewi = ewi;

		if (currentWordIndex == bewi) {
			bewi--;
		}
		if (currentWordIndex == bswi) {
			bewi--;
		}

		isBlocked = true;
	}

	/**
	 * Bounds are inclusive: one paragraph covers bswi..bewi, two adjacent ones cover bswi to the
	 * end of the first and 0..bewi of the second, and with more, each paragraph strictly between
	 * lies wholly inside.
	 */
	public boolean containsBlock(int pi, int wi) {
		if (!isBlocked) {
			return false;
		}

		if (bspi == bepi) {
			if ((pi == bspi) && ((wi >= bswi) && (wi <= bewi))) {
				return true;
			}
		} else if ((bepi - bspi) == 1) {
			if (((pi == bspi) && (wi >= bswi))
				|| ((pi == bepi) && (wi <= bewi))) {
				return true;
			}
		} else if ((bepi - bspi) > 1) {
			if ((pi == bspi) && (wi >= bswi)) {
				return true;
			}
			if ((pi > bspi) && (pi < bepi)) {
				return true;
			}
			if ((pi == bepi) && (wi <= bewi)) {
				return true;
			}
		}

		return false;
	}

	public void releaseBlock() {
		isBlocked = false;
	}

	/**
	 * Deletes without copying; the base copyBlock does nothing.
	 */
	public void cutBlock() {
		if (!isBlocked)
			return;
		deleteBlock();
	}

	public void copyBlock() {
		// 이 함수는 필요한 곳에서 오버라이드 해서 사용한다.
	}

	public void pasteBlock() {
		// 이 함수는 필요한 곳에서 오버라이드 해서 사용한다.
	}

	/**
	 * Removes the block's words and leaves the caret at its start. Within one paragraph it removes
	 * bewi - bswi + 1 words at bswi, and if the marker was among them, the next paragraph is
	 * joined on so the paragraph ends with a marker again.
	 */
	public void deleteBlock() {
		if (!isBlocked)
			return;

		Paragraph startParagraph = getParagraph(bspi);
		Paragraph endParagraph = getParagraph(bepi);
		if (bspi == bepi) {
			int lastIndex = startParagraph.getLastIndex();
			for (int i = bswi; i <= bewi; i++) {
				// Removing at bswi each time works because each removal shifts the rest down; e.g.
				// block 2..4 removes three words, each at index 2.
				startParagraph.removeWord(bswi);
			}

			if (bewi == lastIndex) {
				Paragraph newParagraph;
				try {
					newParagraph = getParagraph(bspi + 1);
				} catch (Exception ex) {
					// On the last paragraph an empty paragraph supplies a fresh end marker.
					newParagraph = new Paragraph(this);
					newParagraph.addWord(new Word(' ', currentFont.getClone()));
					addParagraph(newParagraph);
					
				}
				// The next paragraph's words, marker included, are appended and that paragraph
				// removed, whether it already existed or was just created.
				for (int i = 0; i <= newParagraph.getLastIndex(); i++) {
					startParagraph.addWord(newParagraph.getWord(i));
				}
				removeParagraph(bspi + 1);
			}
		} else {
			// Middle paragraphs are all removed at bspi + 1 because each removal shifts the next
			// one into that slot; endParagraph was fetched earlier, so it still refers to the
			// right paragraph afterwards.
			if ((bepi - bspi) > 1) {
				for (int i = (bspi + 1); i < bepi; i++) {
					removeParagraph(bspi + 1);
				}
			}

			// n is read once, before any removal, so the loop removes everything from bswi on, the
			// start paragraph's marker included.
			for (int i = bswi, n = startParagraph.size(); i < n; i++) {
				startParagraph.removeWord(bswi);
			}

			// Drops words 0..bewi of the end paragraph; the rest, ending in its marker, is
			// appended to the start paragraph and the end paragraph removed by identity.
			for (int i = 0; i <= bewi; i++) {
				endParagraph.removeWord(0);
			}

			for (int i = 0; i < endParagraph.size(); i++) {
				startParagraph.addWord(endParagraph.getWord(i));
			}

			removeParagraph(endParagraph);
		}
		// setCurrentIndex clamps bswi to the joined paragraph's last index.
		isBlocked = false;
		setCurrentIndex(bspi, bswi);

		startParagraph.calc();
		calcParagraphOffset(bspi);
	}

	/**
	 * Sets color on each block word: bswi..bewi in one paragraph, otherwise bswi to the end of the
	 * first, all of any middle ones and 0..bewi of the last. Unlike the other changeBlock methods
	 * it re-lays out nothing.
	 */
	public void changeBlockColor(Color color) {
		Paragraph sp = getParagraph(bspi);

		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				sp.getWord(i).setColor(color);
			}
		} else {
			for (int i = bswi; i <= sp.getLastIndex(); i++) {
				sp.getWord(i).setColor(color);
			}

			if ((bepi - bspi) > 1) {
				for (int j = bspi + 1; j <= (bepi - 1); j++) {
					sp = getParagraph(j);
					for (int i = 0; i <= sp.getLastIndex(); i++) {
						sp.getWord(i).setColor(color);
					}
				}
			}

			sp = getParagraph(bepi);
			for (int i = 0; i <= bewi; i++) {
				sp.getWord(i).setColor(color);
			}
		}
	}

	/**
	 * Resolves the character sets once, then stores them with the name on each block word in the
	 * same range walk as changeBlockColor; each touched paragraph is re-laid out before offsets
	 * are restacked from bspi.
	 */
	public void changeBlockFontName(String fontName) {
		Paragraph sp = getParagraph(bspi);
		byte[] charSets = getCharecterSets(fontName);

		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				sp.getWord(i).setFontInfos(charSets, fontName);
			}
			sp.calc();

		} else {
			for (int i = bswi; i <= sp.getLastIndex(); i++) {
				sp.getWord(i).setFontInfos(charSets, fontName);
			}
			sp.calc();

			if ((bepi - bspi) > 1) {
				for (int j = (bspi + 1); j <= (bepi - 1); j++) {
					sp = getParagraph(j);
					for (int i = 0; i <= sp.getLastIndex(); i++) {
						sp.getWord(i).setFontInfos(charSets, fontName);
					}
					sp.calc();
				}
			}

			sp = getParagraph(bepi);
			for (int i = 0; i <= bewi; i++) {
				sp.getWord(i).setFontInfos(charSets, fontName);
			}
			sp.calc();
		}
		calcParagraphOffset(bspi);
	}

	/**
	 * Same range walk, relayout and restacking as changeBlockFontName, setting the underline
	 * value.
	 */
	public void changeBlockUnderline(byte underLine) {
		Paragraph paragraph = getParagraph(bspi);

		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				paragraph.getWord(i).setUnderLine(underLine);
			}
			paragraph.calc();

		} else {
			for (int i = bswi; i <= paragraph.getLastIndex(); i++) {
				paragraph.getWord(i).setUnderLine(underLine);
			}
			paragraph.calc();

			if ((bepi - bspi) > 1) {
				for (int j = bspi + 1; j <= (bepi - 1); j++) {
					paragraph = getParagraph(j);
					for (int i = 0; i <= paragraph.getLastIndex(); i++) {
						paragraph.getWord(i).setUnderLine(underLine);
					}
					paragraph.calc();
				}
			}

			paragraph = getParagraph(bepi);
			for (int i = 0; i <= bewi; i++) {
				paragraph.getWord(i).setUnderLine(underLine);
			}
			paragraph.calc();
		}
		calcParagraphOffset(bspi);
	}

	/**
	 * Same walk and relayout, setting strike-through.
	 */
	public void changeBlockStrikethrough(boolean isStrikethrough) {
		Paragraph paragraph = getParagraph(bspi);

		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				paragraph.getWord(i).setStrikeThrough(isStrikethrough);
			}
			paragraph.calc();

		} else {
			for (int i = bswi; i <= paragraph.getLastIndex(); i++) {
				paragraph.getWord(i).setStrikeThrough(isStrikethrough);
			}
			paragraph.calc();

			if ((bepi - bspi) > 1) {
				for (int j = bspi + 1; j <= (bepi - 1); j++) {
					paragraph = getParagraph(j);
					for (int i = 0; i <= paragraph.getLastIndex(); i++) {
						paragraph.getWord(i).setStrikeThrough(isStrikethrough);
					}
					paragraph.calc();
				}
			}

			paragraph = getParagraph(bepi);
			for (int i = 0; i <= bewi; i++) {
				paragraph.getWord(i).setStrikeThrough(isStrikethrough);
			}
			paragraph.calc();
		}
		calcParagraphOffset(bspi);
	}

	public void changeBlockFontBold(boolean isBold) {
		Paragraph paragraph = getParagraph(bspi);

		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				paragraph.getWord(i).setFontBold(isBold);
			}
			paragraph.calc();

		} else {
			for (int i = bswi; i <= paragraph.getLastIndex(); i++) {
				paragraph.getWord(i).setFontBold(isBold);
			}
			paragraph.calc();

			if ((bepi - bspi) > 1) {
				for (int j = bspi + 1; j <= (bepi - 1); j++) {
					paragraph = getParagraph(j);
					for (int i = 0; i <= paragraph.getLastIndex(); i++) {
						paragraph.getWord(i).setFontBold(isBold);
					}
					paragraph.calc();
				}
			}

			paragraph = getParagraph(bepi);
			for (int i = 0; i <= bewi; i++) {
				paragraph.getWord(i).setFontBold(isBold);
			}
			paragraph.calc();
		}
		calcParagraphOffset(bspi);
	}

	public void changeBlockFontItalic(boolean isItalic) {
		Paragraph paragraph = getParagraph(bspi);

		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				paragraph.getWord(i).setFontItalic(isItalic);
			}
			paragraph.calc();

		} else {
			for (int i = bswi; i <= paragraph.getLastIndex(); i++) {
				paragraph.getWord(i).setFontItalic(isItalic);
			}
			paragraph.calc();

			if ((bepi - bspi) > 1) {
				for (int j = bspi + 1; j <= (bepi - 1); j++) {
					paragraph = getParagraph(j);
					for (int i = 0; i <= paragraph.getLastIndex(); i++) {
						paragraph.getWord(i).setFontItalic(isItalic);
					}
					paragraph.calc();
				}
			}

			paragraph = getParagraph(bepi);
			for (int i = 0; i <= bewi; i++) {
				paragraph.getWord(i).setFontItalic(isItalic);
			}
			paragraph.calc();
		}
		calcParagraphOffset(bspi);
	}

	/**
	 * Replaces the block with replace in the current font and selects the inserted text. bspi and
	 * bswi are saved because deleteBlock and the insert loop change them; paragraph was fetched
	 * before the delete and is still the start paragraph. E.g. a block starting at word 3 replaced
	 * by 'xy' inserts at 3 and 4, leaving bswi 3, bewi 4 and the caret on 4; an empty replace
	 * leaves bewi one below bswi.
	 */
	public void changeBlockText(String replace) {
		if (replace == null)
			return;
		if (!isBlocked)
			return;

		int bswi = this.bswi;
		int bspi = this.bspi;
		new StringBuffer();
		Paragraph paragraph = getParagraph(bspi);
		Word word;
		deleteBlock();
		this.bswi = bswi;
		for (int c = 0; c < replace.length(); c++) {
			word = new Word(replace.charAt(c), getCurrentFont().getClone());
			paragraph.insertWord(word, bswi++);
		}
		bewi = bswi - 1;
		this.bspi = bspi;
		bepi = bspi;
		isBlocked = true;
		currentParagraphIndex = bspi;
		currentWordIndex = bewi;
		paragraph.calc();
	}

	/**
	 * Selects from (0, 0) to the last marker; setBlock then pulls bewi back when the caret's word
	 * index equals either end.
	 */
	public void blockAll() {
		setBlock(0, 0, size() - 1, getLastParagraph().getLastIndex());
	}

	public void changeBlockFontSize(float fontSize) {
		Paragraph paragraph = getParagraph(bspi);
		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				paragraph.getWord(i).setFontSize(fontSize);
			}
			paragraph.calc();

		} else {
			for (int i = bswi; i <= paragraph.getLastIndex(); i++) {
				paragraph.getWord(i).setFontSize(fontSize);
			}
			paragraph.calc();

			if ((bepi - bspi) > 1) {
				for (int j = bspi + 1; j <= (bepi - 1); j++) {
					paragraph = getParagraph(j);
					for (int i = 0; i <= paragraph.getLastIndex(); i++) {
						paragraph.getWord(i).setFontSize(fontSize);
					}
					paragraph.calc();
				}
			}

			paragraph = getParagraph(bepi);
			for (int i = 0; i <= bewi; i++) {
				paragraph.getWord(i).setFontSize(fontSize);
			}
			paragraph.calc();
		}
		calcParagraphOffset(bspi);
	}

	public void changeBlockScript(byte script) {
		Paragraph paragraph = getParagraph(bspi);

		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				paragraph.getWord(i).setScript(script);
			}
			paragraph.calc();

		} else {
			for (int i = bswi; i <= paragraph.getLastIndex(); i++) {
				paragraph.getWord(i).setScript(script);
			}
			paragraph.calc();
			if ((bepi - bspi) > 1) {
				for (int j = bspi + 1; j <= (bepi - 1); j++) {
					paragraph = getParagraph(j);
					for (int i = 0; i <= paragraph.getLastIndex(); i++) {
						paragraph.getWord(i).setScript(script);
					}
					paragraph.calc();
				}
			}

			paragraph = getParagraph(bepi);
			for (int i = 0; i <= bewi; i++) {
				paragraph.getWord(i).setScript(script);
			}
			paragraph.calc();
		}
		calcParagraphOffset(bspi);
	}

	/**
	 * Sums the paragraph heights without consulting their offsets.
	 */
	public int getHeight() {
		int height = 0;
		for (int i = 0; i < size(); i++) {
			Paragraph paragraph = getParagraph(i);
			height += paragraph.getHeight();
		}

		return height;
	}

	/**
	 * Empties each paragraph's words and lines before dropping them, then starts over like the
	 * constructor with a fresh default style.
	 */
	public void clearAll() {
		for (int i = 0; i < size(); i++) {
			Paragraph cp = getParagraph(i);
			cp.removeAll();
			cp.lines.removeAllElements();
		}
		removeAllElements();

		currentParagraphIndex = 0;
		currentWordIndex = 0;
		oldParagraphIndex = 0;
		oldWordIndex = 0;
		lastBlockIndex = -1;
		isBlocked = false;
		isCopied = false;
		currentFont = new StyledFont();

		// 첫 문단에 EOP 를 삽입함.
		eop = new Word(' ', currentFont.getClone());
		Paragraph fp = new Paragraph(this);
		fp.addWord(eop);
		fp.setAlignment(currentHorizontalAlignment);
		fp.calc();
		addElement(fp);
	}

	/**
	 * Joins paragraphs with '\n': each end marker becomes a newline except the last paragraph's,
	 * which is dropped. E.g. 'ab␣' and 'c␣' give "ab\nc".
	 */
	public String getText() {
		StringBuffer text = new StringBuffer();
		

		for (int i = 0; i < size(); i++) {
			Paragraph paragraph = getParagraph(i);
			for (int c = 0; c < paragraph.size(); c++) {
				Word word = paragraph.getWord(c);
				if (c != paragraph.getLastIndex()) {
					text.append(word.getChar());
				} else {
					if ((i < size() - 1) && (c == paragraph.getLastIndex())) {
						text.append('\n');
					}
				}
			}
		}

		return text.toString();
	}

	/**
	 * Rebuilds the document from plain text in the default styled font: each '\n' closes a
	 * paragraph with a marker and opens the next, and a final marker closes the last, so an empty
	 * string yields one marker-only paragraph. The caret ends on the last marker and currentFont
	 * is kept.
	 */
	public void setText(String text) {
		Paragraph cp = new Paragraph(this);
		Word cc = null;
		char ch;

		removeAllElements();
		currentParagraphIndex = 0;
		currentWordIndex = 0;
		oldParagraphIndex = 0;
		oldWordIndex = 0;
		lastBlockIndex = -1;
		isBlocked = false;
		isCopied = false;
		addParagraph(cp);
		for (int i = 0; i < text.length(); i++) {
			ch = text.charAt(i);
			if (ch == '\n') {
				cp.addWord(new Word(' ', DefaultFont.getDefaultStyledFont()));
				cp = new Paragraph(this);
				addParagraph(cp);
			} else {
				cp.addWord(new Word(ch, DefaultFont.getDefaultStyledFont()));
			}
		}
		cp.addWord(new Word(' ', DefaultFont.getDefaultStyledFont()));

		for (int i = 0; i < size(); i++) {
			cp = getParagraph(i);
			cp.setAlignment(currentHorizontalAlignment);
			cp.calc();
		}
		calcParagraphOffset(0);
		setCurrentIndex(lastParagraphIndex(), getParagraph(lastParagraphIndex()).getLastIndex());
	}

	/**
	 * Builds the text as getText does, plus style runs: cg counts every word, markers included, so
	 * a marker's index is that of the '\n' it turns into. A new run opens whenever a word's
	 * StyledFont does not equal the previous word's; e.g. bold 'ab' followed by plain 'c' gives
	 * runs starting at 0 and 2.
	 */
	public StyledText getStyledText() {
		String text = new String();
		StyleParts sps = new StyleParts();
		StylePart sp = null;
		Word cc = null;
		Word oc = null;
		int og = 0;
		int cg = 0;

		for (int p = 0; p < size(); p++) {
			Paragraph cp = getParagraph(p);
			for (int c = 0; c <= cp.getLastIndex(); c++) {
				cc = cp.getWord(c);
				if (oc == null) {
					sp = new StylePart();
					sp.setStartIndex(cg);
					sp.setColor(cc.getColor());
					sp.setFontInfos(cc.getStyledFont().getFontInfos());
					sp.setFontBold(cc.isBold());
					sp.setFontItalic(cc.isItalic());
					sp.setFontSize(cc.getFontSize());
					sp.setUnderLine(cc.getUnderLine());
					sp.setStrikeThrough(cc.isStrikeThrough());
					sp.setScript(cc.getScript());
				} else {
					if (!cc.getStyledFont().equals(oc.getStyledFont())) {
						sp.setEndIndex(cg - 1);
						sps.addStylePart(sp);

						sp = new StylePart();
						sp.setStartIndex(cg);
						sp.setColor(cc.getColor());
						sp.setFontInfos(cc.getStyledFont().getFontInfos());
						sp.setFontBold(cc.isBold());
						sp.setFontItalic(cc.isItalic());
						sp.setFontSize(cc.getFontSize());
						sp.setUnderLine(cc.getUnderLine());
						sp.setStrikeThrough(cc.isStrikeThrough());
						sp.setScript(cc.getScript());
					}
				}

				if (c != cp.getLastIndex()) {
					text = text + cc.getChar();
				} else {
					if ((p < size() - 1) && (c == cp.getLastIndex())) {
						text = text + '\n';
					}
				}

				cg++;
				oc = cc;
			}
			sp.setEndIndex(cg - 1);
			sps.addStylePart(sp);
		}
		sp.setEndIndex(cg - 1);
		sps.addStylePart(sp);
		StyledText styledText = new StyledText(text, sps);
		styledText.setHorizontalAlignment(currentHorizontalAlignment);
		styledText.setVerticalAlignment(currentVerticalAlignment);
		return styledText;
	}

	/**
	 * Replaces the content with st. A '\n' becomes a marker in that word's style and starts a new
	 * paragraph only when st.isWrap(); otherwise the marker stays inside one paragraph. The
	 * closing marker takes the last word's style, or the default one when st is empty, and st's
	 * alignment, indentation and wrap go to every paragraph.
	 */
	public void setStyledText(StyledText st) {
		removeAllElements();
		currentParagraphIndex = 0;
		currentWordIndex = 0;
		oldParagraphIndex = 0;
		oldWordIndex = 0;
		lastBlockIndex = -1;
		isBlocked = false;
		isCopied = false;
		currentFont = new StyledFont();
		Paragraph cp = new Paragraph(this);
		Word cc = null;
		addParagraph(cp);
		for (int i = 0; i < st.length(); i++) {

			cc = st.getWord(i);

			if (cc.getChar() == '\n') {
				cp.addWord(new Word(' ', cc.getStyledFont().getClone()));
				if (st.isWrap()) {
					cp = new Paragraph(this);
					addParagraph(cp);
				}
			} else {
				cp.addWord(cc);
			}
		}

		if (cc == null) {
			cp.addWord(new Word(' ', DefaultFont.getDefaultStyledFont()));
		} else {
			cp.addWord(new Word(' ', cc.getStyledFont()));
		}

		for (int i = 0; i < size(); i++) {
			cp = getParagraph(i);
			cp.setAlignment(st.getHorizontalAlignment());
			cp.setIndentation(st.getIndentation());
			cp.setWrap(st.isWrap());
			cp.calc();
		}
		calcParagraphOffset(0);

		setCurrentIndex(lastParagraphIndex(), getParagraph(lastParagraphIndex()).getLastIndex());

		currentHorizontalAlignment = st.getHorizontalAlignment();
		currentVerticalAlignment = st.getVerticalAlignment();
	}

	public Paragraph getFirstParagraph() {
		return (Paragraph) firstElement();
	}

	public Paragraph firstParagraph() {
		return (Paragraph) firstElement();
	}

	public Paragraph lastParagraph() {
		return(Paragraph) lastElement();
	}

	public Paragraph getLastParagraph() {
		return (Paragraph) lastElement();
	}

	public boolean isBlocked() {
		return isBlocked;
	}

	/**
	 * These setters change only currentFont, the style for words typed next; existing words keep
	 * theirs.
	 */
	public void setFont(String fontName, boolean isBold, boolean isItalic, int size, Color color, byte underLine) {
		currentFont.setFontInfos(getCharecterSets(fontName), fontName);
		currentFont.setFontBold(isBold);
		currentFont.setFontItalic(isItalic);
		currentFont.setFontSize(size);
		currentFont.setColor(color);
		currentFont.setUnderLine(underLine);
	}

	public void setFontName(String fontName) {
		currentFont.setFontInfos(getCharecterSets(fontName), fontName);
	}

	public void setFontBold(boolean isBold) {
		currentFont.setFontBold(isBold);
	}

	public void setFontItalic(boolean isItalic) {
		currentFont.setFontItalic(isItalic);
	}

	public void setFontSize(float size) {
		currentFont.setFontSize(size);
	}

	public void setScript(byte script) {
		currentFont.setScript(script);
	}

	public void setStrikeThrough(boolean isThrough) {
		currentFont.setStrikeThrough(isThrough);
	}

	public void setFontColor(Color color) {
		currentFont.setColor(color);
	}

	public void setUnderLine(byte underLine) {
		currentFont.setUnderLine(underLine);
	}

	public String getFontName(byte charSet) {
		return currentFont.getFontName(charSet);
	}

	public boolean getFontBold() {
		return currentFont.isBold();
	}

	public boolean getFontItalic() {
		return currentFont.isItalic();
	}

	public float getFontSize() {
		return currentFont.getFontSize();
	}

	public byte getScript() {
		return currentFont.getScript();
	}

	public Color getFontColor() {
		return currentFont.getColor();
	}

	public byte getUnderLine() {
		return currentFont.getUnderLine();
	}

	/**
	 * Like clearAll but keeps currentFont, whose clone styles the new marker, and leaves the old
	 * paragraphs' contents and the alignment alone.
	 */
	public void removeAll() {
		removeAllElements();
		currentParagraphIndex = 0;
		currentWordIndex = 0;
		oldParagraphIndex = 0;
		oldWordIndex = 0;
		lastBlockIndex = -1;
		isBlocked = false;
		isCopied = false;


		Paragraph cp = new Paragraph(this);
		cp.addWord(new Word(' ', currentFont.getClone()));
		cp.calc();
		add(cp);
	}

	/**
	 * Feeds st's words to the last paragraph, always splitting on '\n', closes with a marker, puts
	 * the caret on it and re-lays out every paragraph; no alignment is applied here.
	 */
	public void addStyledText(StyledText st) {
		Word word = null;
		Paragraph cp = getLastParagraph();

		for (int i = 0; i < st.getLength(); i++) {
			word = st.getWord(i);
			if (word.getChar() == '\n') {
				cp.addWord(
					new Word(' ', word.getStyledFont().getClone()));
				cp = new Paragraph(this);
				addParagraph(cp);
			} else {
				cp.addWord(word);
			}
		}

		cp.addWord(new Word(' ', word == null ? DefaultFont.getDefaultStyledFont() : word.getStyledFont().getClone()));

		currentParagraphIndex = size() - 1;
		currentWordIndex = cp.getLastIndex();

		for (int i = 0; i < size(); i++) {
			cp = getParagraph(i);
			cp.calc();

		}
		calcParagraphOffset(0);
	}

	public void revertAllDefaultFont() {
		for (int i = 0; i < size(); i++) {
			Paragraph cp = getParagraph(i);
			cp.revertAllDefaultFont();
		}
	}

	/**
	 * Width is the widest laid-out line, from the x of its first word to the right edge of its
	 * last, with a null word counting as 0; when the first paragraph's alignment is 1, its
	 * indentation times INDENTATION_GAP is added, e.g. indentation 2 adds 28. Height comes from
	 * getHeight.
	 */
	public Dimension getDimension() {
		int width = 0;

		for (int i = 0; i < size(); i++) {
			Paragraph cp = getParagraph(i);

			for (int j = 0; j < cp.lines.size(); j++) {
				Line line = cp.lines.getLine(j);
				Word word = cp.getWord(line.getStartIndex());
				int sx = word == null ? 0 : word.getX();

				word = cp.getWord(line.getEndIndex());
				int ex = word == null ? 0 : word.getX() + word.getWidth();
				width = width < ex - sx ? ex - sx : width;
			}
		}

		int indentation = 0;
		if (getParagraph(0).getAlignment() == 1) {
			indentation +=
				getParagraph(0).getIndentation() * INDENTATION_GAP;
		}

		return new Dimension(width + indentation, getHeight());
	}

	/**
	 * Same effect as setHorizontalAlignment: stores the value used by paragraphs made later and
	 * re-lays out all, without restacking offsets.
	 */
	public void setAlignment(byte alignment) {
		currentHorizontalAlignment = alignment;

		for (int i = 0; i < size(); i++) {
			getParagraph(i).setAlignment(alignment);
		}
		calc();
	}

	public void setHorizontalAlignment(byte halign) {
		currentHorizontalAlignment =halign;

		for (int i = 0; i < size(); i++) {
			getParagraph(i).setAlignment(halign);
		}
		calc();
	}

	/**
	 * Only stored; it is passed on when styled text is exported.
	 */
	public void setVerticalAlignment(byte valign) {
		currentVerticalAlignment = valign;
	}

	/**
	 * Applied to existing paragraphs only; it is not stored for paragraphs made later.
	 */
	public void setIndentation(int indentation) {
		for (int i = 0; i < size(); i++) {
			getParagraph(i).setIndentation(indentation);
		}
		calc();
	}

	/**
	 * Uses the anchor and caret instead of the stored block bounds, ordering them first; true only
	 * when they span from (0, 0) to the last paragraph at or past its last index.
	 */
	public boolean isSelectedAll() {
		if (!isBlocked) {
			return false;
		}

		int spi, swi, epi, ewi;
		if (currentParagraphIndex < oldParagraphIndex) {
			spi = currentParagraphIndex;
			swi = currentWordIndex;
			epi = oldParagraphIndex;
			ewi = oldWordIndex;

		} else if (currentParagraphIndex == oldParagraphIndex) {
			spi = oldParagraphIndex;
			epi = currentParagraphIndex;
			if (currentWordIndex < oldWordIndex) {
				swi = currentWordIndex;
				ewi = oldWordIndex;
			} else {
				swi = oldWordIndex;
				ewi = currentWordIndex;
			}

		} else {
			spi = oldParagraphIndex;
			swi = oldWordIndex;
			epi = currentParagraphIndex;
			ewi = currentWordIndex;
		}

		if (spi == 0
			&& swi == 0
			&& epi == lastParagraphIndex()
			&& ewi >= getLastParagraph().getLastIndex()) {
			return true;
		}
		return false;
	}

	/**
	 * Inserts text at the caret in the current font after removing any block and resetting the
	 * Automata; each '\n' splits the paragraph at the caret.
	 */
	public void insertText(String text) {
		if (isBlocked) {
			deleteBlock();
		}

		Paragraph cp = getParagraph(currentParagraphIndex);

		if (Editor.isNeedAutomata()) automata.상태초기화();

		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (ch == '\n') {
				// Caret before the marker: words from the caret through the marker are copied into
				// a new paragraph, then removed from the current one from the word before the
				// marker down, so its own marker stays.
				if (currentWordIndex < cp.size() - 1) {
					Paragraph np = new Paragraph(this);
					for (int j = currentWordIndex; j < cp.size(); j++) {
						np.add(new Word(cp.getWord(j)));
					}
					np.calc();
					for (int j = cp.size() - 2; j >= currentWordIndex; j--) {
						cp.remove(j);
					}
					cp.calc();
					currentParagraphIndex++;
					insertParagraph(np, currentParagraphIndex);
					cp = np;
					currentWordIndex = 0;

				} else {
					cp.calc();
					currentParagraphIndex++;
					cp = new Paragraph(this);
					cp.addWord(new Word(' ', currentFont.getClone()));
					insertParagraph(cp, currentParagraphIndex);
					currentWordIndex = 0;
				}
			} else {
				Word word = new Word(ch, currentFont.getClone());
				cp.insertWord(word, currentWordIndex);
				currentWordIndex++;
			}
		}
		// Offsets are restacked from the top because several paragraphs may have been inserted.
		cp.calc();
		calcParagraphOffset();
	}

	public int getCurrentWordIndex() {
		return currentWordIndex;
	}

	public void setCurrentWordIndex(int currentWordIndex) {
		this.currentWordIndex = currentWordIndex;
	}

	public int getCurrentParagraphIndex() {
		return currentParagraphIndex;
	}

	public void setOldIndexes(int opi, int owi) {
		oldParagraphIndex = opi;
		oldWordIndex = owi;
	}

	/**
	 * Asks the owning editor; caseUp and caseDown use it as the largest distance a match may have.
	 */
	public int getEditableWidth() {
		return editor.getEditableWidth();
	}

	public int getEditableHeight() {
		return editor.getEditableHeight();
	}

	public StyledFont getCurrentFont() {
		return currentFont;
	}

	private int lastParagraphIndex() {
		return size() - 1;
	}

	/**
	 * Sums heights of paragraphs 0..paragraphIndex inclusive, e.g. heights 10, 20, 30 and index 1
	 * give 30; an index at or past size() returns the whole height.
	 */
	public int getAccParagraphHeight(int paragraphIndex) {
		if (paragraphIndex >= size()) {
			return getHeight();
		}

		int height = 0;
		for (int i = 0; i <= paragraphIndex; i++) {
			Paragraph cp = (Paragraph) elementAt(i);
			height += cp.getHeight();
		}
		return height;
	}

	/**
	 * Returns the first paragraph whose contains accepts dy, falling back to the last paragraph
	 * when none does.
	 */
	public Paragraph getParagraphByOffset(int dy) {
		for (int i = 0; i < size(); i++) {
			Paragraph paragraph = (Paragraph) elementAt(i);
			if (paragraph.contains(dy)) {
				return paragraph;
			}
		}

		return (Paragraph) lastElement();
	}

	public void initAutomata() {
		automata.상태초기화();
	}

	public int getBlockStartParagraphIndex() {
		return bspi;
	}

	public int getBlockEndParagraphIndex() {
		return bepi;
	}

	public int getBlockStartWordIndex() {
		return bswi;
	}

	public int getBlockEndWordIndex() {
		return bewi;
	}
	/**
	 * Sets bewi directly, without the ordering or caret adjustment setBlock applies.
	 */
	public void setBlockEndWordIndex(int blockEndWordIndex) {
		bewi = blockEndWordIndex;
	}

	/**
	 * Collects the block's characters: the start paragraph from bswi, the end paragraph up to bewi
	 * and whole paragraphs between, where a marker becomes '\n' unless it ends the document's last
	 * paragraph; null without a block.
	 */
	public String getBlockText() {
		if (!isBlocked) {
			return null;
		}

		int swi, ewi;
		StringBuffer text = new StringBuffer();

		for (int i = bspi; i <= bepi; i++) {
			Paragraph paragraph = getParagraph(i);

			if (i == bspi) {
				swi = bswi;
			} else {
				swi = 0;
			}

			if (i == bepi) {
				ewi = bewi;
			} else {
				ewi = paragraph.size() - 1;
			}

			for (int c = swi; c <= ewi; c++) {
				Word word = paragraph.getWord(c);

				UnicodeCharacterSet.isKoreanChar(word.getChar());

				if (c != paragraph.getLastIndex()) {
					text.append(word.getChar());
				} else {
					if ((i < size() - 1) && (c == paragraph.getLastIndex())) {
						text.append('\n');
					}
				}
			}
		}

		return text.toString();
	}

	/**
	 * Same run splitting as getStyledText, limited to the block range, with cg counting from 0 at
	 * bswi.
	 */
	public StyledText getBlockStyledText() {
		String text = new String();
		StyleParts sps = new StyleParts();
		StylePart sp = null;
		Word cc = null;
		Word oc = null;
		int og = 0;
		int cg = 0;
		int swi = 0;
		int ewi = 0;
		int spi = getBlockStartParagraphIndex();
		int epi = getBlockEndParagraphIndex();

		for (int p = spi; p <= epi; p++) {
			Paragraph cp = getParagraph(p);

			if (p == spi) {
				swi = getBlockStartWordIndex();

				if (p == epi) {
					ewi = getBlockEndWordIndex();
				} else {
					ewi = cp.getLastIndex();
				}

			}
			else if (p > spi && p < epi) {
				swi = 0;
				ewi = cp.getLastIndex();
			}
			else if (p == epi) {
				swi = 0;
				ewi = getBlockEndWordIndex();
			}

			for (int c = swi; c <= ewi; c++) {
				cc = cp.getWord(c);
				if (oc == null) {
					sp = new StylePart();
					sp.setStartIndex(cg);
					sp.setColor(cc.getColor());
					sp.setFontInfos(cc.getStyledFont().getFontInfos());
					sp.setFontBold(cc.isBold());
					sp.setFontItalic(cc.isItalic());
					sp.setFontSize(cc.getFontSize());
					sp.setUnderLine(cc.getUnderLine());
					sp.setStrikeThrough(cc.isStrikeThrough());
					sp.setScript(cc.getScript());
				} else {
					if (!cc.getStyledFont().equals(oc.getStyledFont())) {
						sp.setEndIndex(cg - 1);
						sps.addStylePart(sp);

						sp = new StylePart();
						sp.setStartIndex(cg);
						sp.setColor(cc.getColor());
						sp.setFontInfos(cc.getStyledFont().getFontInfos());
						sp.setFontBold(cc.isBold());
						sp.setFontItalic(cc.isItalic());
						sp.setFontSize(cc.getFontSize());
						sp.setUnderLine(cc.getUnderLine());
						sp.setStrikeThrough(cc.isStrikeThrough());
						sp.setScript(cc.getScript());
					}
				}

				if (c != cp.getLastIndex()) {
					text = text + cc.getChar();
				} else {
					if ((p < size() - 1) && (c == cp.getLastIndex())) {
						text = text + '\n';
					}
				}

				cg++;
				oc = cc;
			}

			sp.setEndIndex(cg - 1);
			sps.addStylePart(sp);
		}
		sp.setEndIndex(cg - 1);
		sps.addStylePart(sp);
		StyledText st = new StyledText(text, sps);
		st.setHorizontalAlignment(currentHorizontalAlignment);
		st.setVerticalAlignment(currentVerticalAlignment);
		return st;
	}

	public byte getCurrentHorizontalAlignment() {
		return currentHorizontalAlignment;
	}
	public byte getCurrentVerticalAlignment(){
		return currentVerticalAlignment;
	}

	public int getParagraphIndexByParagraph(Paragraph pa){
		return indexOf(pa);
	}

	/**
	 * @param pi	paragraphIndex
	 * @param ci	charIndex
	 */
	public Word getImeWord(int pi, int ci) {
		// Checks ci, then ci - 1, then ci + 1, returning the first word whose imeIndex is not -1,
		// or null; the word at ci must exist, while a missing word at ci + 1 yields null.
		Word word = getWord(pi, ci);
		if (word.imeIndex != -1) {
			return word;
		}

		// 이전 글자도 조사한다.
		if (ci != 0) {
			word = getWord(pi, ci - 1);
			if (word.imeIndex != -1) {
				return word;
			}
		}

		// 이전이 안되면 현재의 다음 글자를 조사한다.
		word = getWord(pi, ci + 1);

		if (word == null) {
			return null;
		}

		if (word.imeIndex != -1) {
			return word;
		}
		return null;
	}
	/**
	 * Passes the inverse of isDubulSic to 세벌식설정.
	 */
	public void setDubulSic(boolean isDubulSic){
		automata.세벌식설정(!isDubulSic);
	}

	/**
	 * Char code of the word just before the caret (the key just typed), or -1 at paragraph start.
	 */
	public int getCurrentWordCode() {
		if (currentWordIndex <= 0) {
			return -1;
		}
		return getWord(currentParagraphIndex, currentWordIndex - 1).getChar();
	}

	/**
	 * @param endPlace	garnoria.EndPlace value
	 */
	public void setDecimal(byte endPlace) {
		decimalEndPoint = endPlace;
	}

	public byte getDecimalEndPoint() {
		return decimalEndPoint;
	}

	/**
	 * 키 하나를 문서에 적용한다 (다시 그리지 않음). Keys map as in Editor.keyProcess. Enter splits
	 * the paragraph only in the Korean number-entry mode; the cell editor feeds it after every
	 * click while '.' is the decimal point.
	 */
	public void keyProcess(int modifiers, int keyCode, char keyChar) {
		// Dispatches on keyCode; keyChar matters only in the default case, where CHAR_UNDEFINED,
		// reported for keys with no character, inserts nothing.
		switch (keyCode) {
		case KeyEvent.VK_LEFT:
			caseLeft();
			break;
		case KeyEvent.VK_RIGHT:
			caseRight();
			break;
		case KeyEvent.VK_UP:
			caseUp();
			break;
		case KeyEvent.VK_DOWN:
			caseDown();
			break;
		case KeyEvent.VK_HOME:
			caseHome();
			break;
		case KeyEvent.VK_END:
			caseEnd();
			break;
		case KeyEvent.VK_ENTER:
			if (editor instanceof Editor && ((Editor) editor).isKoreanNumberMode()) {
				caseEnter();
			}
			break;
		case KeyEvent.VK_BACK_SPACE:
			caseBackspace();
			break;
		case KeyEvent.VK_DELETE:
			caseDelete();
			break;
		default:
			if (keyChar != KeyEvent.CHAR_UNDEFINED) {
				caseGeneralKey(keyChar);
			}
			break;
		}
	}

	/**
	 * Shared by setFont, setFontName and changeBlockFontName so each stores the Java character
	 * sets FontConvertManager reports for the font name.
	 */
	public static byte[] getCharecterSets(String fontName){
		return FontConvertManager.getPossibleJavaCharSet(fontName);
	}
}
