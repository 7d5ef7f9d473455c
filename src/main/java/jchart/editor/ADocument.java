/*
 * Keeps an editable rich-text document as a Vector of AParagraph objects, each holding AWord
 * characters and closed by a trailing space word that marks the paragraph end, and turns editor
 * key actions into edits of that structure. A cursor (currentParagraphIndex, currentWordIndex) and
 * an anchor (oldParagraphIndex, oldWordIndex) drive the case, shift and control handlers; the
 * shift variants turn anchor and cursor into an ordered block (bspi, bswi, bepi, bewi) that
 * deleteBlock, containsBlock and the changeBlock methods read. After an edit the touched paragraph
 * is laid out with calc and then calcParagraphOffset restacks it and every later paragraph, so
 * that order matters. Typed keys go either straight in or through the Automata, chosen by the
 * static isEnglish flag, and currentFont is the style cloned into new words. Conversion to and
 * from String and AStyledText resets cursor, block and copy state and rebuilds all paragraphs.
 */
package jchart.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

/**
 * 문서 객체
 */
public class ADocument extends Vector {
	// 현재 문단에서의 단어 위치 : 0이 처음 위치
	public int currentParagraphIndex, currentWordIndex;

	private Vector blockList = new Vector();
	private int lastBlockIndex;

	/**
	 * Words built from this style receive getClone() of it; syncCurrentFont replaces it with the
	 * style object of the word at the cursor, and setFont and the other setters change whatever
	 * object it holds at that moment.
	 */
	private AStyledFont currentFont = new AStyledFont(); // 현재 설정된 폰트 정보

	/**
	 * The end-of-paragraph word placed in the first paragraph; every path that builds a paragraph
	 * here appends such a space word last, and cursor, merge and text code treat getLastIndex as
	 * that marker.
	 */
	private AWord eop;
	/**
	 * isBlocked is set only by setBlock and cleared by releaseBlock, deleteBlock and the resets;
	 * containsBlock honours it, while the changeBlock methods read the block bounds whatever it
	 * says.
	 */
	public boolean isBlocked, isCopied, isPart;

	/**
	 * Supplies the editable width and height; caseUp and caseDown use that width as the starting
	 * best distance when picking a target word.
	 */
	private Editable editor;

	public Automata automata; //한글변환을 위한 automata 객체

	/**
	 * Given to the paragraphs built by the constructor, caseEnter, setText and clearAll, and
	 * copied into the result of getStyledText.
	 */
	protected byte currentHorizontalAlignment = 0;

	protected byte currentVerticalAlignment = 0;
	/**
	 * Static, so one flag is shared by every document; when false, caseGeneralKey and
	 * caseBackspace route letters and jamo through the automata.
	 */
	protected static boolean isEnglish = true;

	public static boolean isEnglish() {
		return isEnglish;
	}

	/**
	 * Passed with each composed key to 음소추가; nothing in this class assigns it.
	 */
	protected boolean isShifted = false;

	/**
	 * 문서 생성자
	 */
	public ADocument(Editable editable) {
		// Builds the starting state: one paragraph holding only the end marker, so the cursor at
		// (0,0) points to a real word from the start.
		editor = editable;

		currentParagraphIndex = 0;
		oldParagraphIndex = 0;
		oldWordIndex = 0;

		lastBlockIndex = -1;
		isBlocked = false;
		isCopied = false;

		eop = new AWord(' ', currentFont.getClone());

		AParagraph fp = new AParagraph(this);
		fp.addWord(eop);

		fp.setAlignment(currentHorizontalAlignment);
		fp.calc();
		addElement(fp);

		automata = new Automata();
	}

	/**
	 * Clamps only the word index, down to the paragraph's last index; for a paragraph of three
	 * letters plus marker, wordIndex 9 becomes 3, the marker. The paragraph index is used as given
	 * and must exist, since elementAt throws otherwise.
	 */
	public void setCurrentIndex(int paragraphIndex, int wordIndex) {
		AParagraph paragraph = getParagraph(paragraphIndex);

		if (paragraph.size() - 1 < wordIndex)
			wordIndex = paragraph.size() - 1;

		currentParagraphIndex = paragraphIndex;
		currentWordIndex = wordIndex;
	}

	/**
	 * set current font
	 */
	public void syncCurrentFont() {
		// Points currentFont at the style of the word under the cursor, so the next typed word
		// clones that style.
		AParagraph paragraph = getParagraph(currentParagraphIndex);
		AWord word = paragraph.getWord(currentWordIndex);
		currentFont = word.getStyledFont(); // 주소 연결

		paragraph = null;
		word = null;
	}

	/**
	 * when typed user Enter key, done this caseEnter method
	 */
	public void caseEnter() {
		// Splits the paragraph at the cursor: words from the cursor through the end marker are
		// copied into a new paragraph, then removed from the old one except its marker. With 'abc'
		// plus marker and cursor 1, the new paragraph gets copies of 'bc' plus marker and the old
		// keeps 'a' plus marker.
		AParagraph currentParagraph = getParagraph(currentParagraphIndex); // 현재 문단
		AParagraph newParagraph = new AParagraph(this);

		for (int i = currentWordIndex; i <= currentParagraph.getLastIndex(); i++)
			newParagraph.add(new AWord(currentParagraph.getWord(i)));

		newParagraph.setAlignment(this.currentHorizontalAlignment);
		newParagraph.calc();

		// With the cursor on the marker nothing is removed, and the new paragraph holds only a
		// copy of that marker, giving an empty line below.
		if (currentWordIndex != currentParagraph.getLastIndex()) {
			// Removes backward from the word before the end marker, so each index is still valid
			// when reached and the paragraph keeps its own marker.
			for (int i = currentParagraph.getLastIndex() - 1; i >= currentWordIndex; i--)
				currentParagraph.remove(i);

			currentParagraph.calc();
		}

		// Inserts right after the current paragraph, or appends when it is the last one.
		if (currentParagraphIndex != size() - 1)
			insertElementAt(newParagraph, currentParagraphIndex + 1);

		else
			add(newParagraph);

		// Restacking from the current paragraph also covers the new one below it, whose position
		// depends on the shortened height above.
		calcParagraphOffset(currentParagraphIndex);

		currentParagraphIndex++;
		currentWordIndex = 0;

		// The automata state is reset with 상태초기화 before typing resumes at the start of the new
		// paragraph.
		automata.상태초기화();
	}

	/**
	 * when typed user delete key, done this caseDelete method
	 */
	public void caseDelete() {
		AParagraph cp = (AParagraph) elementAt(currentParagraphIndex); // 현재 문단

		int zeroX = 0;

		// With a selection, Delete removes the block and does nothing else.
		if (isBlocked) {
			deleteBlock();

			return;
		}

		// On the end marker Delete joins the next paragraph: this marker is dropped, all of the
		// next paragraph's words, its marker included, are appended, and that paragraph is
		// removed. On the last paragraph's marker nothing is removed.
		if (currentWordIndex == cp.getLastIndex()) {
			if (currentParagraphIndex != lastParagraphIndex()) {
				cp.removeWord(cp.getLastIndex());

				AParagraph np = getParagraph(currentParagraphIndex + 1);

				for (int i = 0; i <= np.getLastIndex(); i++)
					cp.addWord(np.getWord(i));

				removeParagraph(currentParagraphIndex + 1);
			}
		}

		else
			cp.removeWord(currentWordIndex);

		// Walks back from the cursor to the nearest word with x 0, the start of its laid-out line,
		// so calc relays only from that line onward; if none is found, layout restarts at word 0.
		for (int i = currentWordIndex; i >= 0; i--) {
			AWord cw = cp.getWord(i);

			if (cw.getX() == 0) {
				zeroX = i;

				break;
			}
		}

		cp.calc(zeroX);

		calcParagraphOffset(currentParagraphIndex);
	}

	/**
	 * typed user backspace, done this caseBackspace method
	 */
	public void caseBackspace() {
		AParagraph cp = (AParagraph) elementAt(currentParagraphIndex); // 현재 문단
		int zeroX = 0;

		if (isBlocked) {
			deleteBlock();

			return;
		}

		// At the paragraph start Backspace merges into the previous paragraph: the cursor takes
		// the index of the previous marker, the marker is dropped and this paragraph's words
		// follow. With previous 'ab' plus marker the cursor becomes 2, which is now this
		// paragraph's first word.
		if (currentWordIndex == 0) {
			if (currentParagraphIndex != 0) {
				AParagraph pp = getParagraph(currentParagraphIndex - 1);

				currentWordIndex = pp.getLastIndex();

				pp.removeWord(pp.getLastIndex());

				for (int i = 0; i <= cp.getLastIndex(); i++)
					pp.addWord(cp.getWord(i));

				removeParagraph(currentParagraphIndex);

				currentParagraphIndex--;
				cp = getParagraph(currentParagraphIndex);
			}
		}

		else {
			// The cursor first steps left onto the word that may be removed or edited.
			currentWordIndex--;
			AWord word = cp.getWord(currentWordIndex);

			// For Hangul input the word is removed only when 음소삭제 returns false; when it returns
			// true the word is rewritten with 현재음절 and the cursor steps back. When 상태획득 is true
			// neither branch runs and the cursor just stays one word to the left.
			if (!isEnglish) { //한글입력
				if (!automata.상태획득()) { //한글 음절 단계가 아닌 경우
					if (!automata.음소삭제()) { //음소로딩이 안된경우 - 음소가 삭제된 경우임 - 즉 백스페이스에 의해 단어가 삭제된 경우임
						automata.상태초기화(); //이경우 다음 글자를 위해 오토마타 초기화
						syncCurrentFont();
						cp.removeWord(currentWordIndex); //단어 삭제
					}
					else { //음소만 감소된 경우
						word.setChar(automata.현재음절); //음소가 감소된 채로 단어를 변경
						currentWordIndex++; //백스페이스에의해 감소된 현재워드인덱스를 원래의 상태로 되돌려줌.
					}
				}
			}
			else { //영문입력
				// English input delegates to caseDelete on the word now under the cursor, which
				// also relays and restacks; the line search and layout below then run once more.
				caseDelete();
			}
		}

		for (int i = currentWordIndex; i >= 0; i--) {
			AWord cw = cp.getWord(i);

			if (cw.getX() == 0) {
				zeroX = i;

				break;
			}
		}

		cp.calc(zeroX);

		calcParagraphOffset(currentParagraphIndex);
	}

	/**
	 * 커서를 줄 단위로 이동
	 */
	public void caseHome() {
		// Scans left from the cursor for the first word on a different y; the word after it starts
		// the cursor's visual line.
		AParagraph cp = getParagraph(currentParagraphIndex);
		AWord cw = cp.getWord(currentWordIndex);

		int i;
		int hi = 0;

		for (i = currentWordIndex - 1; i >= 0; i--) {
			AWord ww = cp.getWord(i);

			if (ww.getY() != cw.getY()) {
				hi = i + 1;

				break;
			}
		}

		// i reaches -1 only when every earlier word shares the cursor's y, so the line starts at
		// word 0.
		if (i < 0) {
			hi = 0;
		}

		currentWordIndex = hi;
		syncCurrentFont();
	}

	/**
	 * 커서를 줄 단위로 이동
	 */
	public void caseEnd() {
		// Scans right for the first word whose y differs; the word before it ends the cursor's
		// line. ei stays at the end marker when all remaining words share the line.
		AParagraph cp = getParagraph(currentParagraphIndex);
		AWord cw = cp.getWord(currentWordIndex);
		int i;
		int ei = cp.getLastIndex();

		for (i = currentWordIndex; i <= cp.getLastIndex(); i++) {
			AWord ww = cp.getWord(i);

			if (ww.getY() != cw.getY()) {
				ei = i - 1;

				break;
			}
		}

		if (i == cp.getLastIndex()) {
			ei = cp.getLastIndex();
		}

		currentWordIndex = ei;
		syncCurrentFont();
	}

	/**
	 * when typed user Up Key, Do caseUp method
	 */
	public void caseUp() {
		// Finds the line above: first a smaller y earlier in this paragraph, else the y of the
		// previous paragraph's marker, its last line. Then picks the word on that line whose x
		// plus align space is closest to the cursor's; with cursor 50 and candidates 20, 45 and 60
		// the distances are 30, 5 and 10, so 45 wins. Ties go to the later word because of <=.
		AParagraph cp = getParagraph(currentParagraphIndex);
		AWord cw = cp.getWord(currentWordIndex);
		int i;
		int ly = 0;
		int mi = 0;
		int min = getEditableWidth();

		ly = cw.getY();

		for (i = currentWordIndex; i >= 0; i--) {
			AWord ww = cp.getWord(i);

			if (ww.getY() < cw.getY()) {
				ly = ww.getY();

				break;
			}
		}

		// No earlier line exists in this paragraph; on the first paragraph the cursor stays put.
		if (ly == cw.getY()) {
			if (currentParagraphIndex == 0)
				return;

			currentParagraphIndex--;
			cp = getParagraph(currentParagraphIndex);
			ly = cp.getWord(cp.getLastIndex()).getY();
		}

		for (i = 0; i <= cp.getLastIndex(); i++) {
			int diff;
			AWord ww = cp.getWord(i);

			if (ww.getY() == ly) {
				diff =
					Math.abs(
						(cw.getX() + cw.getAlignSpace()) - (ww.getX() + ww.getAlignSpace()));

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
	 * When typed user down key, done caseDown method
	 * 아래의 키가 눌렸을 때
	 */
	public void caseDown() {
		// Mirror of caseUp: the next line is the first larger y later in this paragraph, else the
		// first line of the next paragraph, and the closest x on that line wins.
		AParagraph cp = getParagraph(currentParagraphIndex);
		AWord cw = cp.getWord(currentWordIndex);
		int i;
		int ly = 0;
		int mi = 0;
		int min = getEditableWidth();

		ly = cw.getY();

		for (i = currentWordIndex; i <= cp.getLastIndex(); i++) {
			AWord ww = cp.getWord(i);

			if (ww.getY() > cw.getY()) {
				ly = ww.getY();

				break;
			}
		}

		// On the last line of the last paragraph the cursor does not move.
		if (ly == cw.getY()) {
			if (currentParagraphIndex == lastParagraphIndex())
				return;

			currentParagraphIndex++;
			cp = getParagraph(currentParagraphIndex);
			ly = cp.getWord(0).getY();
		}

		for (i = 0; i <= cp.getLastIndex(); i++) {
			int diff;
			AWord ww = cp.getWord(i);

			if (ww.getY() == ly) {
				diff =
					Math.abs(
						(cw.getX() + cw.getAlignSpace()) - (ww.getX() + ww.getAlignSpace()));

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
	 * 탭키가 들어왔을때의 처리.
	 */
	public void caseTab() {

	}

	/**
	 * 인서트키가 들어왔을때의 처리.
	 */
	public void caseInsert() {

	}

	/**
	 * when typed user general character, done this CaseGeneralKey method
	 */
	public void caseGeneralKey(char ch) {

		// A typed character first replaces any selection.
		if (isBlocked) {
			deleteBlock(); //블럭을 지우고
		}

		currentFont.getFont();

		AWord word;

		AParagraph cp = getParagraph(currentParagraphIndex); //현재 문단 획득

		// The code point picks the path: A-Z, a-z and Hangul compatibility jamo 0x3131 to 0x3163
		// go through the automata only while isEnglish is false; every other character is inserted
		// directly.
		int ich = (int) ch; //캐랙터의 아스키값

		boolean isRoman = false;

		//키값이 알파벳이나 한글 자모라면
		if (((ich >= 0x41 && ich <= 0x5a) || (ich >= 0x61 && ich <= 0x7a)
			|| (ich >= 0x3131 && ich <= 0x3163)) && !isEnglish) { //한글입력

			isRoman = false;

			automata.음소추가(ch, isShifted);

			//한글 음절 단계가 아닌 경우 현재 음절로 이전 단어를 변경
			if (!automata.상태) {
				// While 상태 is false the key edits the syllable before the cursor, or word 0 at the
				// paragraph start, in place, and no word is added.
				word =
					cp.getWord(
						currentWordIndex == 0 ? 0 : currentWordIndex - 1);
				word.setChar(automata.현재음절);
			}
			else { //한글 음절 단계인 경우

				//이전에 결합 중이던 한글 음절이 있으면 단어를 완성된 음절로 변경
				if (automata.완성음절존재()) {
					// When 완성음절존재 reports a finished syllable, it overwrites the previous word
					// before the new syllable is inserted at the cursor and the cursor moves past
					// it.
					word =
						cp.getWord(
							currentWordIndex == 0 ? 0 : currentWordIndex - 1);
					word.setChar(automata.완성음절);
				}

				word = new AWord(automata.현재음절, currentFont.getClone());
				// With 상태 false, unless the next 음소추가 sets it again, the next key rewrites this
				// new word in place.
				automata.상태 = false;
				cp.insertWord(word, currentWordIndex++);
			}
		}
		else { //영문입력
			// Direct path: the automata is reset, a word styled with a clone of currentFont is
			// inserted at the cursor, and the cursor advances past it.
			isRoman = true;
			automata.상태초기화();
			word = new AWord(ch, currentFont.getClone());
			cp.insertWord(word, currentWordIndex);
			currentWordIndex++;
		}

		// Layout restarts from the cursor index, after the inserted word, then offsets are
		// restacked from this paragraph.
		cp.calc(currentWordIndex);

		calcParagraphOffset(currentParagraphIndex);
	}

	/**
	 * when typed user Right Key, done this CaseRight Method
	 * 오른쪽 키가 눌렸을 때
	 */
	public void caseRight() {
		// Moves one word right; from an end marker it goes to the start of the next paragraph, and
		// on the document's last marker it stays. The style is resynced in every case.
		AParagraph cp = getParagraph(currentParagraphIndex);

		//오른쪽키가 눌렸을 때를 고려하여 currentWordIndex , currentParagraphIndex 변경
		if (currentWordIndex == cp.getLastIndex()) {

			if (currentParagraphIndex != lastParagraphIndex()) {
				currentParagraphIndex++;
				currentWordIndex = 0;
			}
		}
		else {
			currentWordIndex++;
		}

		syncCurrentFont();
	}

	/**
	 * when typed user Left Key, done this CaseLeft Method
	 * 왼쪽 키가 눌렸을 때
	 */
	public void caseLeft() {
		// Moves one word left; from word 0 it goes to the previous paragraph's end marker, and at
		// (0,0) it stays.
		if (currentWordIndex == 0) {
			if (currentParagraphIndex != 0) {
				currentParagraphIndex--;
				currentWordIndex =
					getParagraph(currentParagraphIndex).getLastIndex();
			}
		}
		else {
			currentWordIndex--;
		}

		syncCurrentFont();
	}

	/**
	 * Jumps to the start of the next word: steps right over non-space words, then over spaces, so
	 * end markers count as spaces. opi/owi and cpi/cwi keep the previous and current positions;
	 * when a caseRight call leaves the cursor unchanged at the document end the loop stops, and
	 * the -1 start values keep the first check from matching.
	 */
	public void controlRight() {
		int opi = 0, owi = 0;
		int cpi = -1, cwi = -1;
		AWord cw = getParagraph(currentParagraphIndex).getWord(currentWordIndex);

		if (cw.getChar() != ' ') {
			while (true) {
				if (cw.getChar() == ' ')
					break;

				if ((opi == cpi) && (owi == cwi))
					break;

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

		while (true) {
			if (cw.getChar() != ' ')
				break;

			if ((opi == cpi) && (owi == cwi))
				break;

			opi = cpi;
			owi = cwi;
			caseRight();
			cpi = currentParagraphIndex;
			cwi = currentWordIndex;
			cw =
				getParagraph(currentParagraphIndex).getWord(currentWordIndex);
		}
	}

	/**
	 * Moves to the start of the previous word: one caseLeft, then back over spaces, then back over
	 * letters until a space, then one caseRight onto the first letter. With "ab cd" and the cursor
	 * on the marker at 5 it visits 4, 3 and 2, then ends on 3.
	 */
	public void controlLeft() {
		int opi = 0, owi = 0;
		int cpi = -1, cwi = -1;

		caseLeft();
		AWord cw = getParagraph(currentParagraphIndex).getWord(currentWordIndex);

		while (true) {
			if (cw.getChar() != ' ')
				break;

			if ((opi == cpi) && (owi == cwi))
				break;

			opi = cpi;
			owi = cwi;
			caseLeft();
			cpi = currentParagraphIndex;
			cwi = currentWordIndex;
			cw =
				getParagraph(currentParagraphIndex).getWord(currentWordIndex);
		}

		while (true) {
			if (cw.getChar() == ' ')
				break;

			if ((opi == cpi) && (owi == cwi))
				break;

			opi = cpi;
			owi = cwi;
			caseLeft();
			cpi = currentParagraphIndex;
			cwi = currentWordIndex;
			cw =
				getParagraph(currentParagraphIndex).getWord(currentWordIndex);
		}

		cw = getParagraph(currentParagraphIndex).getWord(currentWordIndex);

		// At (0,0) the scan ended on the first word instead of a space, so no step right is
		// needed.
		if ((currentParagraphIndex != 0) || (currentWordIndex != 0))
			caseRight();
	}

	/**
	 * Puts the cursor on the first word of the document.
	 */
	public void controlHome() {
		setCurrentIndex(0, 0);
	}

	/**
	 * Puts the cursor on the end marker of the last paragraph.
	 */
	public void controlEnd() {
		setCurrentIndex(
			lastParagraphIndex(),
			getParagraph(lastParagraphIndex()).getLastIndex());
	}

	/**
	 * The anchor is recorded only when no block is active, so repeated shift moves keep extending
	 * from the first anchor.
	 */
	public void controlshiftLeft() {
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		controlLeft();

		// True whenever the cursor position differs from the anchor; when they match, any current
		// block is kept as is.
		if (((oldParagraphIndex != currentParagraphIndex)
			|| ((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex))))
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);
	}

	public void controlshiftRight() {
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		controlRight();

		if (((oldParagraphIndex != currentParagraphIndex)
			|| ((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex))))
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);
	}

	/**
	 * Same anchor rule as the control variants, but when the move leaves the cursor back on the
	 * anchor the block is released, so no empty selection remains.
	 */
	public void shiftUp() {
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		caseUp();

		if (((oldParagraphIndex != currentParagraphIndex)
			|| ((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex))))
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);

		else if ((oldParagraphIndex == currentParagraphIndex)
			&& (oldWordIndex == currentWordIndex))
			releaseBlock();
	}

	/**
	 * Extends or shrinks the selection by one line down from the anchor.
	 */
	public void shiftDown() {
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		caseDown();

		if (((oldParagraphIndex != currentParagraphIndex)
			|| ((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex))))
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);

		else if ((oldParagraphIndex == currentParagraphIndex)
			&& (oldWordIndex == currentWordIndex))
			releaseBlock();
	}

	/**
	 * Extends or shrinks the selection by one word left from the anchor.
	 */
	public void shiftLeft() {
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		caseLeft();

		if (((oldParagraphIndex != currentParagraphIndex)
			|| ((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex))))
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);

		else if ((oldParagraphIndex == currentParagraphIndex)
			&& (oldWordIndex == currentWordIndex))
			releaseBlock();
	}

	/**
	 * Extends or shrinks the selection by one word right from the anchor.
	 */
	public void shiftRight() {
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		caseRight();

		if (((oldParagraphIndex != currentParagraphIndex)
			|| ((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex))))
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);

		else if ((oldParagraphIndex == currentParagraphIndex)
			&& (oldWordIndex == currentWordIndex))
			releaseBlock();
	}

	/**
	 * Selects from the anchor to the start of the cursor's visual line.
	 */
	public void shiftHome() {
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		caseHome();

		if (((oldParagraphIndex != currentParagraphIndex)
			|| ((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex))))
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);

		else if ((oldParagraphIndex == currentParagraphIndex)
			&& (oldWordIndex == currentWordIndex))
			releaseBlock();
	}

	/**
	 * Selects from the anchor to the end of the cursor's visual line.
	 */
	public void shiftEnd() {
		if (!isBlocked) {
			oldParagraphIndex = currentParagraphIndex;
			oldWordIndex = currentWordIndex;
		}

		caseEnd();

		if (((oldParagraphIndex != currentParagraphIndex)
			|| ((oldParagraphIndex == currentParagraphIndex)
				&& (oldWordIndex != currentWordIndex))))
			setBlock(
				oldParagraphIndex,
				oldWordIndex,
				currentParagraphIndex,
				currentWordIndex);

		else if ((oldParagraphIndex == currentParagraphIndex)
			&& (oldWordIndex == currentWordIndex))
			releaseBlock();
	}

	/**
	 * when applied string in the Document, some word causemove in the each paragraph.
	 * In this case, offset is updated for keeping proper statement.
	 */
	public void calcParagraphOffset() {
		calcParagraphOffset(0);
	}

	/**
	 * Starts from the y of the paragraph at index and gives it and each later paragraph the
	 * running sum of the heights above it. With y 40 and heights 20 and 30, three paragraphs get
	 * offsets 40, 60 and 90. Paragraphs before index are left alone, so index must be the first
	 * one whose height or position changed.
	 */
	public void calcParagraphOffset(int index) {
		AParagraph paragraph = (AParagraph) elementAt(index);

		int y = paragraph.getY();

		for (int i = index; i < size(); i++) {
			paragraph = (AParagraph) elementAt(i);

			paragraph.setOffset(y);

			y = y + paragraph.getHeight();
		}
	}

	/**
	 * Lays out every paragraph; offsets are not restacked here.
	 */
	public void calc() {
		for (int i = 0; i < size(); i++) {
			((AParagraph) elementAt(i)).calc();
		}
	}

	public AWord getWord(int paragraphIndex, int wordIndex) {
		AParagraph cp = getParagraph(paragraphIndex);
		AWord cw = cp.getWord(wordIndex);

		return cw;
	}

	public AParagraph getParagraph(int index) {
		return (AParagraph) elementAt(index);
	}

	public void removeParagraph(int index) {
		removeElementAt(index);
	}

	public void removeParagraph(AParagraph paragraph) {
		removeElement(paragraph);
	}

	public void insertParagraph(AParagraph p, int index) {
		insertElementAt(p, index);
	}

	public void addParagraph(AParagraph p) {
		addElement(p);
	}

	/**
	 * The selection anchor; the shift handlers set it when no block exists, and isSelectedAll
	 * compares it with the cursor.
	 */
	public int oldParagraphIndex, oldWordIndex;
	/**
	 * Block start and end paragraph and word indices, ordered by setBlock so the start comes
	 * first.
	 */
	private int bspi, bepi, bswi, bewi;

	/**
	 * Orders the two ends by paragraph, then by word within one paragraph, so (2,5) to (1,3)
	 * becomes start (1,3) and end (2,5).
	 */
	public void setBlock(int spi, int swi, int epi, int ewi) {
		if (spi > epi) {
			int tpi = spi, twi = swi;

			spi = epi;
			swi = ewi;
			epi = tpi;
			ewi = twi;
		}

		else if ((spi == epi) && (swi > ewi)) {
			int twi = swi;

			swi = ewi;
			ewi = twi;
		}

		bspi = spi;
		bswi = swi;
		bepi = epi;
		bewi = ewi;

		if (currentWordIndex == bewi)
			bewi--;
		// 현재 하이라이트 커서 제외

		if (currentWordIndex == bswi)
			bewi--;
		// 현재 하이라이트 커서 제외

		isBlocked = true;
	}

	/**
	 * Tests one position against the block: within one paragraph it uses bswi..bewi; otherwise the
	 * start paragraph from bswi on, the end paragraph up to bewi, and every paragraph between in
	 * full. With block (1,4) to (3,2), (2,0) and (3,2) are inside and (1,3) is not.
	 */
	public boolean containsBlock(int pi, int wi) {
		if (!isBlocked)
			return false;

		if (bspi == bepi) {
			if ((pi == bspi) && (wi >= bswi) && (wi <= bewi))
				return true;
		}

		else if ((bepi - bspi) == 1) {
			if ((pi == bspi) && (wi >= bswi))
				return true;

			if ((pi == bepi) && (wi <= bewi))
				return true;
		}

		else if ((bepi - bspi) > 1) {
			if ((pi == bspi) && (wi >= bswi))
				return true;

			if ((pi > bspi) && (pi < bepi))
				return true;

			if ((pi == bepi) && (wi <= bewi))
				return true;
		}

		return false;
	}

	public void releaseBlock() {
		isBlocked = false;
	}

	/**
	 * Removes the selection through deleteBlock; without a block it returns at once.
	 */
	public void cutBlock() {
		if (!isBlocked)
			return;

		deleteBlock();
	}

	public void copyBlock() {

	}

	public void pasteBlock() {

	}

	/**
	 * Removes the block's words and moves the cursor to the block start.
	 */
	public void deleteBlock() {
		AParagraph np;

		if (!isBlocked)
			return;

		AParagraph startParagraph = getParagraph(bspi);
		AParagraph endParagraph = getParagraph(bepi);

		if (bspi == bepi) {
			int i;
			int lastIndex = startParagraph.getLastIndex();

			// Removes the same index bewi-bswi+1 times, since each removal shifts the remaining
			// words left.
			for (i = bswi; i <= bewi; i++)
				startParagraph.removeWord(bswi);

			// When the block reached the end marker, that marker is gone, so the next paragraph's
			// words, its marker included, are appended and that paragraph is removed.
			if (bewi == lastIndex)
			{
				if (bspi + 1 < size())
					np = getParagraph(bspi + 1);
				else {
					// On the last paragraph an empty paragraph supplies a fresh end marker.
					np = new AParagraph(this);
					np.addWord(new AWord(' ', currentFont.getClone()));
					addParagraph(np);
				}

				for (i = 0; i <= np.getLastIndex(); i++)
				{
					startParagraph.addWord(np.getWord(i));
				}

				removeParagraph(bspi + 1);
			}
		}

		else {
			if ((bepi - bspi) > 1) {
				// Paragraphs strictly between the ends are removed by removing index bspi+1
				// repeatedly, which is each time the next middle paragraph.
				for (int i = bspi + 1; i < bepi; i++)
					removeParagraph(bspi + 1);
			}


			int i;

			// Runs size-bswi times, removing everything from bswi to the end of the start
			// paragraph, marker included.
			for (i = startParagraph.size(); i > bswi; i--) {
				startParagraph.removeWord(bswi);
			}

			// Drops the first bewi+1 words of the end paragraph; the rest, including its marker,
			// is appended to the start paragraph before the end paragraph is removed by reference.
			for (i = 0; i <= bewi; i++)
				endParagraph.removeWord(0);


			for (i = 0; i < endParagraph.size(); i++)
				startParagraph.addWord(endParagraph.getWord(i));

			removeParagraph(endParagraph);
		}

		// Only the start paragraph is laid out again, then offsets are restacked from it.
		isBlocked = false;
		setCurrentIndex(bspi, bswi);
		startParagraph.calc();
		calcParagraphOffset(bspi);
	}

	/**
	 * 블럭의 font color 를 변경
	 */
	public void changeBlockColor(Color color) {
		// Colors the block in three spans: the start paragraph from bswi, middle paragraphs in
		// full, the end paragraph up to bewi; within one paragraph only bswi..bewi. No layout or
		// restack follows a color change.
		AWord word;
		AParagraph sp;
		sp = getParagraph(bspi);

		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				word = sp.getWord(i);
				word.setColor(color);
			}

			return;
		}

		for (int i = bswi; i <= sp.getLastIndex(); i++)
		{
			word = sp.getWord(i);
			word.setColor(color);
		}

		if ((bepi - bspi) > 1) {
			for (int j = bspi + 1; j <= (bepi - 1); j++) {
				sp = getParagraph(j);

				for (int i = 0; i <= sp.getLastIndex(); i++) {
					word = sp.getWord(i);
					word.setColor(color);
				}
			}
		}

		sp = getParagraph(bepi);

		for (int i = 0; i <= bewi; i++) {
			word = sp.getWord(i);
			word.setColor(color);
		}
	}

	/**
	 * 블럭의 font name 을 변경
	 */
	public void changeBlockFontName(String fontName) {
		// Same span walk as changeBlockColor, but each touched paragraph is laid out again and
		// offsets are restacked from bspi, since a new font can change word sizes.
		AParagraph sp;
		AWord word;

		sp = getParagraph(bspi);

		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				word = sp.getWord(i);
				word.setFontName(fontName);
			}

			sp.calc();
		}

		else {
			for (int i = bswi; i <= sp.getLastIndex(); i++) {
				word = sp.getWord(i);
				word.setFontName(fontName);
			}

			sp.calc();

			if ((bepi - bspi) > 1) {
				for (int j = bspi + 1; j <= (bepi - 1); j++) {
					sp = getParagraph(j);

					for (int i = 0; i <= sp.getLastIndex(); i++) {
						word = sp.getWord(i);
						word.setFontName(fontName);
					}

					sp.calc();
				}
			}

			sp = getParagraph(bepi);

			for (int i = 0; i <= bewi; i++) {
				word = sp.getWord(i);
				word.setFontName(fontName);
			}

			sp.calc();
		}

		calcParagraphOffset(bspi);
	}

	/**
	 * 블럭의 underline 속성을 변경
	 */
	public void changeBlockUnderline(byte underLine) {
		// Sets the underline value on the block's words with the same span walk, relayout and
		// restack as changeBlockFontName.
		AParagraph sp;
		AWord word;

		sp = getParagraph(bspi);

		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				word = sp.getWord(i);
				word.setUnderLine(underLine);
			}

			sp.calc();
		}

		else {
			for (int i = bswi; i <= sp.getLastIndex(); i++) {
				word = sp.getWord(i);
				word.setUnderLine(underLine);
			}

			sp.calc();

			if ((bepi - bspi) > 1) {
				for (int j = bspi + 1; j <= (bepi - 1); j++) {
					sp = getParagraph(j);

					for (int i = 0; i <= sp.getLastIndex(); i++) {
						word = sp.getWord(i);
						word.setUnderLine(underLine);
					}

					sp.calc();
				}
			}

			sp = getParagraph(bepi);

			for (int i = 0; i <= bewi; i++) {
				word = sp.getWord(i);
				word.setUnderLine(underLine);
			}

			sp.calc();
		}

		calcParagraphOffset(bspi);
	}

	/**
	 * 블럭의 strikethrough 속성을 변경
	 */
	public void changeBlockStrikethrough(boolean isStrikethrough) {
		// Sets or clears strikethrough on the block's words, then relays each touched paragraph
		// and restacks from bspi.
		AParagraph sp;
		AWord word;

		sp = getParagraph(bspi);

		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				word = sp.getWord(i);
				word.setStrikeThrough(isStrikethrough);
			}

			sp.calc();
		}

		else {
			for (int i = bswi; i <= sp.getLastIndex(); i++) {
				word = sp.getWord(i);
				word.setStrikeThrough(isStrikethrough);
			}

			sp.calc();

			if ((bepi - bspi) > 1) {
				for (int j = bspi + 1; j <= (bepi - 1); j++) {
					sp = getParagraph(j);

					for (int i = 0; i <= sp.getLastIndex(); i++) {
						word = sp.getWord(i);
						word.setStrikeThrough(isStrikethrough);
					}

					sp.calc();
				}
			}

			sp = getParagraph(bepi);

			for (int i = 0; i <= bewi; i++) {
				word = sp.getWord(i);
				word.setStrikeThrough(isStrikethrough);
			}

			sp.calc();
		}

		calcParagraphOffset(bspi);
	}

	/**
	 * 블럭의 font bold 를 변경
	 */
	public void changeBlockFontBold(boolean isBold) {
		// Sets bold on the block's words, then relays each touched paragraph and restacks from
		// bspi.
		AParagraph sp;
		AWord word;

		sp = getParagraph(bspi);

		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				word = sp.getWord(i);
				word.setFontBold(isBold);
			}

			sp.calc();
		}

		else {
			for (int i = bswi; i <= sp.getLastIndex(); i++) {
				word = sp.getWord(i);
				word.setFontBold(isBold);
			}

			sp.calc();

			if ((bepi - bspi) > 1) {
				for (int j = bspi + 1; j <= (bepi - 1); j++) {
					sp = getParagraph(j);

					for (int i = 0; i <= sp.getLastIndex(); i++) {
						word = sp.getWord(i);
						word.setFontBold(isBold);
					}

					sp.calc();
				}
			}

			sp = getParagraph(bepi);

			for (int i = 0; i <= bewi; i++) {
				word = sp.getWord(i);
				word.setFontBold(isBold);
			}

			sp.calc();
		}

		calcParagraphOffset(bspi);
	}

	/**
	 * 블럭의 font italic 을 변경
	 */
	public void changeBlockFontItalic(boolean isItalic) {
		// Sets italic on the block's words, then relays each touched paragraph and restacks from
		// bspi.
		AParagraph sp;
		AWord word;

		sp = getParagraph(bspi);

		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				word = sp.getWord(i);
				word.setFontItalic(isItalic);
			}

			sp.calc();
		}

		else {
			for (int i = bswi; i <= sp.getLastIndex(); i++) {
				word = sp.getWord(i);
				word.setFontItalic(isItalic);
			}

			sp.calc();

			if ((bepi - bspi) > 1) {
				for (int j = bspi + 1; j <= (bepi - 1); j++) {
					sp = getParagraph(j);

					for (int i = 0; i <= sp.getLastIndex(); i++) {
						word = sp.getWord(i);
						word.setFontItalic(isItalic);
					}

					sp.calc();
				}
			}

			sp = getParagraph(bepi);

			for (int i = 0; i <= bewi; i++) {
				word = sp.getWord(i);
				word.setFontItalic(isItalic);
			}

			sp.calc();
		}

		calcParagraphOffset(bspi);
	}

	/**
	 * 블럭의font size 를 변경
	 */
	public void changeBlockFontSize(int fontSize) {
		// Sets the size on the block's words, then relays each touched paragraph and restacks from
		// bspi.
		AParagraph sp;
		AWord word;

		sp = getParagraph(bspi);

		if (bspi == bepi) {
			for (int i = bswi; i <= bewi; i++) {
				word = sp.getWord(i);
				word.setFontSize(fontSize);
			}

			sp.calc();
		}

		else {
			for (int i = bswi; i <= sp.getLastIndex(); i++) {
				word = sp.getWord(i);
				word.setFontSize(fontSize);
			}

			sp.calc();

			if ((bepi - bspi) > 1) {
				for (int j = bspi + 1; j <= (bepi - 1); j++) {
					sp = getParagraph(j);

					for (int i = 0; i <= sp.getLastIndex(); i++) {
						word = sp.getWord(i);
						word.setFontSize(fontSize);
					}

					sp.calc();
				}
			}

			sp = getParagraph(bepi);

			for (int i = 0; i <= bewi; i++) {
				word = sp.getWord(i);
				word.setFontSize(fontSize);
			}

			sp.calc();
		}

		calcParagraphOffset(bspi);
	}

	/**
	 * document의 높이를 구함
	 */
	public int getHeight() {
		// Sums every paragraph's height; with heights 20, 30 and 40 the result is 90.
		int height = 0;

		for (int i = 0; i < size(); i++) {
			AParagraph paragraph = getParagraph(i);
			height = height + paragraph.getHeight();
		}

		return height;
	}

	/**
	 * Empties each paragraph and its line list before dropping them, then rebuilds the
	 * constructor's state with a fresh default currentFont.
	 */
	public void clearAll() {

		automata.상태초기화();

		for (int i = 0; i < size(); i++) {
			AParagraph cp = getParagraph(i);
			cp.removeAll();
			cp.lines.removeAllElements();

			cp = null;
		}

		removeAllElements();

		currentParagraphIndex = 0;
		currentWordIndex = 0;
		oldParagraphIndex = 0;
		oldWordIndex = 0;
		lastBlockIndex = -1;
		isBlocked = false;
		isCopied = false;

		currentFont = new AStyledFont();

		eop = new AWord(' ', currentFont.getClone());

		AParagraph fp = new AParagraph(this);
		fp.addWord(eop);

		fp.setAlignment(currentHorizontalAlignment);
		fp.calc();
		addElement(fp);
	}

	/**
	 * get document contents as String.
	 */
	public String getText() {
		// Each paragraph contributes its words but not its end marker; a non-final marker becomes
		// '\n' and the last one adds nothing. Paragraphs 'ab' and 'c' with markers give "ab\nc".
		StringBuffer text = new StringBuffer();
		AParagraph paragraph;
		AWord word;

		for (int i = 0; i < size(); i++) {
			paragraph = getParagraph(i);

			for (int c = 0; c < paragraph.size(); c++) {
				word = paragraph.getWord(c);

				if (c != paragraph.getLastIndex())
					text.append(word.getChar());
				else if ((i < (this.size() - 1))
					&& (c == (paragraph.getLastIndex())))
					text.append('\n');

				word = null;
			}

			paragraph = null;
		}

		return text.toString();
	}

	/**
	 * set document contents as String
	 */
	public void setText(String text) {
		// Rebuilds from plain text in the default font: each '\n' closes the current paragraph
		// with a marker and starts a new one, and the final paragraph gets its marker after the
		// loop. "ab\nc" gives 'ab' and 'c' each with a marker; an empty string gives one paragraph
		// holding only a marker. The cursor ends on the last marker.
		AParagraph cp = new AParagraph(this);
		AWord cc = null;

		removeAllElements();

		currentParagraphIndex = 0;
		currentWordIndex = 0;
		oldParagraphIndex = 0;
		oldWordIndex = 0;
		lastBlockIndex = -1;
		isBlocked = false;
		isCopied = false;
		cp.setAlignment(currentHorizontalAlignment);
		addParagraph(cp);

		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);

			if (ch == '\n') {
				cp.addWord(
					new AWord(' ', DefaultFont.FONT, DefaultFont.FONT_COLOR));
				cp = new AParagraph(this);
				cp.setAlignment(currentHorizontalAlignment);
				addParagraph(cp);
			}

			else
				cp.addWord(
					new AWord(ch, DefaultFont.FONT, DefaultFont.FONT_COLOR));

		}

		cp.addWord(new AWord(' ', DefaultFont.FONT, DefaultFont.FONT_COLOR));

		for (int i = 0; i < size(); i++) {
			cp = getParagraph(i);

			cp.calc();
		}

		calcParagraphOffset(0);
		setCurrentIndex(
			lastParagraphIndex(),
			getParagraph(lastParagraphIndex()).getLastIndex());
	}

	/**
	 * document의 contents와 style을 AStyledText 객체로 반환
	 */
	public AStyledText getStyledText() {
		// Walks every word, markers included, with a global counter cg; a new AStylePart starts at
		// the first word and wherever a word's styled font is not equal to the previous word's. If
		// 'a' and 'b' differ, the part for 'a' is closed as 0..0 when 'b' is reached at cg 1.
		// Because markers are counted too, non-final marker indices match the '\n' written into
		// the text.
		String text = new String();
		AStyleParts sps = new AStyleParts();
		AStylePart sp = null;
		AParagraph cp;
		AWord cc = null, oc = null;
		int og = 0, cg = 0;

		for (int p = 0; p < size(); p++) {
			cp = getParagraph(p);

			for (int c = 0; c <= cp.getLastIndex(); c++) {
				cc = cp.getWord(c);

				if (oc == null) {
					sp = new AStylePart();
					sp.setStartIndex(cg);
					sp.setColor(cc.getColor());
					sp.setFont(cc.getFont());
					sp.setUnderLine(cc.getUnderLine());
					sp.setStrikeThrough(cc.isStrikeThrough());
				}

				else if (!cc.getStyledFont().equals(oc.getStyledFont())) {
					sp.setEndIndex(cg - 1);
					sps.addStylePart(sp);
					sp = new AStylePart();
					sp.setStartIndex(cg);
					sp.setColor(cc.getColor());
					sp.setFont(cc.getFont());
					sp.setUnderLine(cc.getUnderLine());
					sp.setStrikeThrough(cc.isStrikeThrough());
				}

				if (c != cp.getLastIndex())
					text += cc.getChar();

				else if ((p < (this.size() - 1)) && (c == (cp.getLastIndex())))
					text += '\n';

				cg++;
				oc = cc;
			}

			sp.setEndIndex(cg - 1);
			sps.addStylePart(sp);
		}

		sp.setEndIndex(cg - 1);
		sps.addStylePart(sp);

		AStyledText styledText = new AStyledText(text, sps);

		styledText.setHorizontalAlignment(currentHorizontalAlignment);
		styledText.setVerticalAlignment(currentVerticalAlignment);

		return styledText;
	}

	/**
	 * AStyledText 객체를 이용하여 document 의 속성과 contents 를 설정
	 */
	public void setStyledText(AStyledText st) {
		// Rebuilds from an AStyledText, taking alignment, indentation and wrap from it for each
		// paragraph made here.
		AParagraph cp;
		AWord cc = null;

		removeAllElements();

		currentParagraphIndex = 0;
		currentWordIndex = 0;
		oldParagraphIndex = 0;
		oldWordIndex = 0;
		lastBlockIndex = -1;
		isBlocked = false;
		isCopied = false;
		currentFont = new AStyledFont();

		cp = new AParagraph(this);
		cp.setAlignment(st.getHorizontalAlignment());

		cp.setIndentation(st.getIndentation());
		cp.setWrap(st.isWrap());

		addParagraph(cp);

		for (int i = 0; i < st.length(); i++) {
			cc = st.getWord(i);

			// A '\n' word becomes a space marker in its font and color; only when wrap is on does
			// a new paragraph start, otherwise that space stays inside the same paragraph.
			if (cc.getChar() == '\n') {
				cp.addWord(new AWord(' ', cc.getFont(), cc.getColor()));

				// 개행이 설정된 경우에만 새 문단을 시작
				if (st.isWrap()) {
					cp = new AParagraph(this);
					cp.setAlignment(st.getHorizontalAlignment());
					cp.setIndentation(st.getIndentation());

					addParagraph(cp);
				}
			}

			else
				cp.addWord(cc);
		}

		// cc is null only when the text is empty, and then the final marker uses the default font;
		// otherwise it takes the last word's font and color.
		if (cc == null)
			cp.addWord(
				new AWord(' ', DefaultFont.FONT, DefaultFont.FONT_COLOR));

		else
			cp.addWord(new AWord(' ', cc.getFont(), cc.getColor()));

		for (int i = 0; i < size(); i++) {
			cp = getParagraph(i);
			cp.calc();
		}

		calcParagraphOffset(0);
		setCurrentIndex(
			lastParagraphIndex(),
			getParagraph(lastParagraphIndex()).getLastIndex());

		// Both alignments are stored after the rebuild; the vertical one is only kept for
		// getStyledText.
		currentHorizontalAlignment = st.getHorizontalAlignment();
		currentVerticalAlignment = st.getVerticalAlignment();
	}

	/**
	 * 문서의 첫 번째 문단객체 반환
	 */
	public AParagraph getFirstParagraph() {
		AParagraph p = (AParagraph) firstElement();

		return p;
	}

	public AParagraph firstParagraph() {
		return (AParagraph) firstElement();
	}

	public AParagraph lastParagraph() {
		return (AParagraph) lastElement();
	}

	/**
	 * 	문서의 마지막 문단객체 반환
	 */
	public AParagraph getLastParagraph() {
		AParagraph p = (AParagraph) lastElement();

		return p;
	}

	/**
	 * document 가 블럭상태인가
	 */
	public boolean isBlocked() {
		return isBlocked;
	}

	/**
	 * Changes the current style object in place; the int size is cast to short, so a value outside
	 * the short range wraps.
	 */
	public void setFont(
		String fontName,
		boolean isBold,
		boolean isItalic,
		int size,
		Color color) {
		currentFont.setFontName(fontName);
		currentFont.setFontBold(isBold);
		currentFont.setFontItalic(isItalic);
		currentFont.setFontSize((short) size);
		currentFont.setColor(color);
	}

	/**
	 * font name 을 설정
	 */
	public void setFontName(String fontName) {
		currentFont.setFontName(fontName);
	}

	/**
	 * font bold 설정
	 */
	public void setFontBold(boolean isBold) {
		currentFont.setFontBold(isBold);
	}

	/**
	 * font italic 설정
	 */
	public void setFontItalic(boolean isItalic) {
		currentFont.setFontItalic(isItalic);
	}

	/**
	 * font size 설정
	 */
	public void setFontSize(int size) {
		currentFont.setFontSize((short) size);
	}

	/**
	 * font color 설정
	 */
	public void setFontColor(Color color) {
		currentFont.setColor(color);
	}

	/**
	 * underline 속성 설정
	 */
	public void setUnderLine(byte underLine) {
		currentFont.setUnderLine(underLine);
	}

	/**
	 * font name 반환
	 */
	public String getFontName() {
		return currentFont.getFontName();
	}

	/**
	 * font bold 반환
	 */
	public boolean getFontBold() {
		return currentFont.isBold();
	}

	/**
	 * font italic 반환
	 */
	public boolean getFontItalic() {
		return currentFont.isItalic();
	}

	/**
	 * font size 반환
	 */
	public double getFontSize() {
		return currentFont.getFontSize();
	}

	/**
	 * font color 반환
	 */
	public Color getFontColor() {
		return currentFont.getColor();
	}

	/**
	 * underline 속성을 반환
	 */
	public byte getUnderLine() {
		return currentFont.getUnderLine();
	}

	/**
	 * document내의 모든 객체를 삭제하고 초기 상태로 복귀
	 */
	public void removeAll() {

		// Resets like clearAll but keeps currentFont, so the new end marker carries the style in
		// use.
		automata.상태초기화();

		removeAllElements();

		currentParagraphIndex = 0;
		currentWordIndex = 0;
		oldParagraphIndex = 0;
		oldWordIndex = 0;
		lastBlockIndex = -1;
		isBlocked = false;
		isCopied = false;

		AParagraph cp = new AParagraph(this);
		cp.addWord(new AWord(' ', currentFont.getClone()));

		cp.calc();
		add(cp);
	}

	/**
	 * 	AStyledtext 객체를 이용하여 document contents 추가
	 */
	public void addStyledText(AStyledText st) {
		// Appends styled words to the last paragraph; each '\n' closes it with a marker cloned
		// from that word's style and starts a new paragraph.
		AWord word = null;
		AParagraph cp = getLastParagraph();

		for (int i = 0; i < st.getLength(); i++) {
			word = st.getWord(i);

			if (word.getChar() == '\n') {
				cp.addWord(new AWord(' ', word.getStyledFont().getClone()));
				cp = new AParagraph(this);
				this.addParagraph(cp);
			}

			else
				cp.addWord(word);
		}

		cp.addWord(new AWord(' ', word.getStyledFont().getClone()));

		// The cursor goes to the final marker; every paragraph is laid out and offsets are
		// restacked from 0.
		currentParagraphIndex = size() - 1;
		currentWordIndex = cp.getLastIndex();

		for (int i = 0; i < size(); i++) {
			cp = getParagraph(i);
			cp.calc();
		}

		calcParagraphOffset(0);
	}

	/**
	 * document의 기본 폰트 정보를 복원
	 */
	public void revertAllDefaultFont() {
		for (int i = 0; i < size(); i++) {
			AParagraph cp = getParagraph(i);
			cp.revertAllDefaultFont();
		}
	}

	/**
	 * document 의 크기를 반환
	 */
	public Dimension getDimension() {
		// Width is the widest line, from its first valid word's x to its last valid word's x plus
		// width, with 0 for a missing word; height comes from getHeight.
		int width = 0;

		for (int i = 0; i < size(); i++) {
			AParagraph cp = getParagraph(i);

			for (int j = 0; j < cp.lines.size(); j++) {
				ALine line = cp.lines.getLine(j);

				AWord word = cp.getStartValidWord(line);
				int sx = (word == null) ? 0 : word.getX();

				word = cp.getEndValidWord(line);
				int ex = (word == null) ? 0 : word.getX() + word.getWidth();

				width = (width < (ex - sx)) ? (ex - sx) : width;

				word = null;
			}

			cp = null;
		}

		int indentation = 0;

		// Only the first paragraph is checked: with alignment 1 its indentation times
		// INDENTATION_GAP is added, so a 120 wide line with indentation 2 gives 148.
		if (getParagraph(0).getAlignment() == 1)
			indentation = getParagraph(0).getIndentation() * INDENTATION_GAP;

		return new Dimension(width + indentation, getHeight());
	}

	/**
	 * Stores the alignment and pushes it to every paragraph; nothing is laid out again here.
	 */
	public void setAlignment(byte alignment) {
		currentHorizontalAlignment = alignment;

		for (int i = 0; i < size(); i++)
			getParagraph(i).setAlignment(alignment);
	}

	/**
	 * document 의 수평정렬방식을 설정
	 */
	public void setHorizontalAlignment(byte halign) {
		currentHorizontalAlignment = halign;

		for (int i = 0; i < size(); i++)
			getParagraph(i).setAlignment(halign);
	}

	/**
	 * document 의 수직정렬방식을 설정
	 */
	public void setVerticalAlignment(byte valign) {
		currentVerticalAlignment = valign;
	}

	/**
	 * 전체 문단에 대한 indentation 설정
	 */
	public void setIndentation(int indentation) {
		for (int i = 0; i < size(); i++) {
			getParagraph(i).setIndentation(indentation);
		}
	}

	/**
	 * document 의 내용이 전체 blocking 되어 있는 상태인가
	 */
	public boolean isSelectedAll() {
		// Orders cursor and anchor as setBlock does, then reports true only when the range starts
		// at (0,0) and ends in the last paragraph at or past its end marker. It reads the anchor
		// and cursor, not bspi..bewi.
		int spi, epi;
		int swi, ewi;

		if (!isBlocked)
			return false;

		if (currentParagraphIndex < oldParagraphIndex) {
			spi = currentParagraphIndex;
			swi = currentWordIndex;
			epi = oldParagraphIndex;
			ewi = oldWordIndex;
		}

		else if (currentParagraphIndex == oldParagraphIndex) {
			spi = oldParagraphIndex;
			epi = currentParagraphIndex;

			if (currentWordIndex < oldWordIndex) {
				swi = currentWordIndex;
				ewi = oldWordIndex;
			}

			else {
				swi = oldWordIndex;
				ewi = currentWordIndex;
			}
		}

		else {
			spi = oldParagraphIndex;
			swi = oldWordIndex;
			epi = currentParagraphIndex;
			ewi = currentWordIndex;
		}

		if ((spi == 0) && (swi == 0) && (epi == lastParagraphIndex())
			&& (ewi >= getLastParagraph().getLastIndex()))
			return true;

		return false;
	}

	/**
	 * Inserts plain text at the cursor in a clone of currentFont, replacing any selection and
	 * resetting the automata first.
	 */
	public void insertText(String text) {
		if (isBlocked)
			deleteBlock();

		AParagraph cp = getParagraph(currentParagraphIndex);

		automata.상태초기화();

		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);

			if (ch == '\n') {
				// A '\n' before the end marker splits the paragraph as caseEnter does: words from
				// the cursor through the marker are copied into np, the copied words except the
				// marker are removed from cp, and typing continues at the start of np.
				if (currentWordIndex < (cp.size() - 1)) {
					AParagraph np = new AParagraph(this);

					for (int j = currentWordIndex; j < cp.size(); j++)
						np.add(new AWord(cp.getWord(j)));

					np.calc();

					for (int j = cp.size() - 2; j >= currentWordIndex; j--)
						cp.remove(j);

					cp.calc();
					currentParagraphIndex++;
					insertParagraph(np, currentParagraphIndex);

					cp = np;
					currentWordIndex = 0;
				}

				else {
					// At the marker a new paragraph holding only a marker is inserted after, and
					// cp keeps its own marker.
					cp.calc();
					currentParagraphIndex++;
					cp = new AParagraph(this);
					cp.addWord(new AWord(' ', currentFont.getClone()));
					insertParagraph(cp, currentParagraphIndex);
					currentWordIndex = 0;
				}
			}

			else {
				AWord word = new AWord(ch, currentFont.getClone());

				cp.insertWord(word, currentWordIndex);
				currentWordIndex++;
			}
		}

		// Offsets are restacked from 0 because several paragraphs may have been split off.
		cp.calc();
		calcParagraphOffset();
	}

	public int getCurrentWordIndex() {
		return currentWordIndex;
	}

	public int getCurrentParagraphIndex() {
		return currentParagraphIndex;
	}

	/**
	 * Multiplier per indentation level used by getDimension.
	 */
	public static int INDENTATION_GAP = 14;

	/**
	 * Sets the anchor; the shift handlers overwrite it whenever no block is active.
	 */
	public void setOldIndexes(int opi, int owi) {
		oldParagraphIndex = opi;
		oldWordIndex = owi;
	}

	public int getEditableWidth() {
		return editor.getEditableWidth();
	}

	public int getEditableHeight() {
		return editor.getEditableHeight();
	}

	public AStyledFont getCurrentFont() {
		return this.currentFont;
	}

	/**
	 * Gives -1 for an empty vector.
	 */
	private int lastParagraphIndex() {
		return (size() - 1);
	}

	/**
	 * Sums heights of paragraphs 0 through paragraphIndex inclusive; with heights 20, 30 and 40,
	 * index 1 gives 50. An index at or past the end gives the whole height.
	 */
	public int getAccParagraphHeight(int paragraphIndex) {
		if (paragraphIndex >= size())
			return getHeight();

		AParagraph p;
		int height = 0;

		for (int i = 0; i <= paragraphIndex; i++) {
			p = (AParagraph) elementAt(i);
			height = height + p.getHeight();
		}

		return height;
	}

	/**
	 * Returns the first paragraph whose contains(dy) is true; when none matches, such as a point
	 * below the text, the last paragraph is returned.
	 */
	public AParagraph getParagraphByOffset(int dy) {
		AParagraph paragraph;

		for (int i = 0; i < size(); i++) {
			paragraph = (AParagraph) elementAt(i);

			if (paragraph.contains(dy))
				return paragraph;
		}

		return (AParagraph) lastElement();
	}

	public void initAutomata() {

		automata.상태초기화();
	}

	/**
	 * Block bounds as setBlock and deleteBlock leave them; releaseBlock only clears isBlocked, so
	 * these keep their values afterwards.
	 */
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
}
