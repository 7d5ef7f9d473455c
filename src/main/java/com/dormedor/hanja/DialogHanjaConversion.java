/*
 * Hangul-to-Hanja conversion dialog that edits the document in place, starting from the paragraph
 * where the block begins. getNextWordToChange finds the next whitespace-delimited word within the
 * block (or up to backupEndWordIndex when nothing is blocked), moving cp to later paragraphs as
 * needed. It leaves startWordIndex and endWordIndex pointing at that word. changeToHanjaOrHangul
 * then replaces that span with the selected suggestion and shifts cursor, block end and
 * startWordIndex by the change in length. The constructor shows the dialog as its last step.
 */
package com.dormedor.hanja;

import com.dormedor.Debug;
import com.dormedor.editor.Document;
import com.dormedor.editor.Paragraph;
import com.dormedor.editor.Word;

import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * DialogHanjaHangulConversion의 클래스를 상속받아 개발할 객체.
 * 
 */

public class DialogHanjaConversion extends DialogHanjaHangulConversion {
    /**
     * Paragraph currently being converted; getNextWordToChange reassigns it when a blocked search
     * crosses into the next paragraph.
     */
    Paragraph cp;

    Document doc;

    /**
     * 한글을 한자로 전환할 객체를 생성한다.
     * 
     * @param frame Frame
     * @param string String
     * @param stringStartIndex int
     * @param stringEndIndex int
     * @param doc Document
     */
    public DialogHanjaConversion(Frame frame, String string, int stringStartIndex,
            int stringEndIndex, Document doc) {
        super(frame, string, stringStartIndex, stringEndIndex);
        this.cp = doc.getParagraph(doc.getBlockStartParagraphIndex());
        this.doc = doc;
        this.setVisible(true);
    }

    public void changeToHanjaOrHangul() {
        this.stringToChange = String.valueOf(this.lstSuggestions
                .getSelectedValue());

        // The end index is inclusive, so exactly firstWord.length() words are removed starting at
        // startWordIndex.
        cp.removeWords(startWordIndex, startWordIndex + firstWord.length() - 1);

        String insertWord = null;

        // displayType: 1 = 변환 결과만, 2 = 원문(변환 결과), 3 = 변환 결과(원문)
        if (this.displayType == 1) {
            insertWord = this.stringToChange;
        } else if (this.displayType == 2) {
            // Example: firstWord "한국" with selection "韓國" gives "한국(韓國)" here and "韓國(한국)" for
            // type 3.
            insertWord = new StringBuffer(String.valueOf(this.firstWord))
                    .append("(").append(this.stringToChange).append(")")
                    .toString();
        } else if (this.displayType == 3)  {
            insertWord = new StringBuffer(String.valueOf(this.stringToChange))
            .append("(").append(this.firstWord).append(")")
            .toString();
        }
        Debug.outn("insertWord: " + insertWord);
        cp.insertString(insertWord, startWordIndex);

        // Types 2 and 3 lengthen the text by stringToChange.length() + 2 (the parentheses), so the
        // block end moves by that amount. Otherwise the caret is placed just after the inserted
        // text.
        if (displayType != 1) {
            if (doc.isBlocked) {
                doc.setBlockEndWordIndex(doc.getBlockEndWordIndex()
                        + stringToChange.length() + 2);
            } else {
                doc.setCurrentWordIndex(startWordIndex + insertWord.length());
            }
        }

        doc.getParagraphIndexByParagraph(cp);
        doc.calcParagraphOffset(0);
        // Advances startWordIndex by the growth. In the example above, 6 - 2 = 4.
        startWordIndex += insertWord.length() - this.firstWord.length();
        
        doc.calc();

    }

    public void changeCodeToCode() {
        // Overwrites characters one for one, so stringToChange must be at least as long as
        // firstWord.
        for (int j = 0; j < firstWord.length(); j++) {
            cp.getWord(startWordIndex + j).setChar(stringToChange.charAt(j));
        }
    }

    public String getNextWordToChange(int index) {
        int pi = doc.getParagraphIndexByParagraph(cp);
        int tempEndCodeIndex = index;

        if (doc.isBlocked) { // 블럭된 상태에서의 문자열 찾기 
            // Within a block, reaching the paragraph end moves to the next paragraph. It ends the
            // search instead when the current paragraph is already the block's end paragraph
            // (bepi).
            if (index >= cp.getLastIndex()) {
                if (pi >= doc.bepi) {
                    return null;
                }

                cp = doc.getParagraph(++pi);
                index = 0;
                startWordIndex = 0;
            } else {
                startWordIndex = index;
            }
        } else{
            startWordIndex = index;
        }

        // Skips leading whitespace, stopping before getLastIndex; if only whitespace remains,
        // index is unchanged.
        for (int i = index; i < cp.getLastIndex(); i++) {
            Word cc = cp.getWord(i);

            if (Character.isWhitespace(cc.getChar()) == true) {
                continue;
            } else {
                index = i;
                startWordIndex = index;
                break;
            }
        }

        if (doc.isBlocked) { // 블럭된 상태에서의 문자열 찾기
            // The scan limit is the block end index when the block is a single paragraph or this
            // is its last paragraph. It is the paragraph's last index for middle paragraphs.
            if (doc.bspi == doc.bepi) {
                tempEndCodeIndex = doc.getBlockEndWordIndex();
            } else if (doc.bepi == pi) { //블럭된 상태에서의 마지막 
                tempEndCodeIndex = doc.getBlockEndWordIndex();
            } else {
                tempEndCodeIndex = cp.getLastIndex();
            }
           
        } else {
            tempEndCodeIndex = backupEndWordIndex;
        }

        if (index >= tempEndCodeIndex) {
            return null;
        } 
        
        StringBuffer sb = new StringBuffer();

        // The limit is inclusive; endWordIndex is set only when a whitespace character ends the
        // word.
        for (int i = startWordIndex; i <= tempEndCodeIndex; i++) {
            Word cc = cp.getWord(i);
            if (Character.isWhitespace(cc.getChar()) == true) {
                endWordIndex = i - 1;
                break;
            } else {
                sb.append(cc.getChar());
            }
        }

        String hangulString = new String(sb);
        String backupHangulString = hangulString;

        // Excepted words are skipped by recursing from just past them, so the result may be null.
        if (isExceptWord(hangulString)) {
            hangulString = getNextWordToChange(startWordIndex + hangulString.length());
        }

        return hangulString;
    }

    public void showMessage() {
    }

    public void showNotFoundConfigFileMessage() {
    }

    public void showHelp() {
        this.dispose();
    }

    public void keyPressed(KeyEvent e) {
        // The equality test means only Alt alone matches; Alt+G focuses the suggestion list, and
        // all other keys go to the superclass.
        if (e.getModifiers() == InputEvent.ALT_MASK) {
            if (e.getKeyCode() == KeyEvent.VK_G) {
                lstSuggestions.grabFocus();
            }
        } else {
            super.keyPressed(e);
        }
    }
}
