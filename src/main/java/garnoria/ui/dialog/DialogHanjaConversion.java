/*
 * Replaces words in a paragraph with Hangul or Hanja text chosen in the inherited conversion
 * dialog. getNextWordToChange walks cp to find each next word, moving on to later paragraphs
 * inside a block. changeToHanjaOrHangul or changeCodeToCode then writes the chosen text back and
 * moves the indexes that the walk continues from.
 */
package garnoria.ui.dialog;

import com.dormedor.editor.Document;
import com.dormedor.editor.Paragraph;
import com.dormedor.editor.Word;
import com.dormedor.hanja.DialogHanjaHangulConversion;

import java.awt.Frame;
import java.awt.event.KeyEvent;

/**
 * 한글/한자 변환.
 */
public class DialogHanjaConversion extends DialogHanjaHangulConversion{
  Paragraph cp;
  Document doc;  
  public DialogHanjaConversion(Frame frame,String string,int stringStartIndex, int stringEndIndex,Document doc)
  {
    super(frame,string,stringStartIndex,stringEndIndex);
    // cp starts at the paragraph where the block begins, and the dialog is shown as soon as
    // construction ends.
    cp=doc.getParagraph(doc.getBlockStartParagraphIndex());
    this.doc=doc;
    setVisible(true); 
  }
  
  /**
   * 한글 <--> 한자를 변환한다.
   */
  public void changeToHanjaOrHangul()
  {

    stringToChange=String.valueOf(lstSuggestions.getSelectedValue());
    cp.removeWords(startWordIndex,startWordIndex+firstWord.length());
    String insertWord=null;
    
    // displayType 1 inserts the suggestion alone, 2 gives word(suggestion) and 3 gives
    // suggestion(word).
    if(displayType==1){
    	insertWord=stringToChange;
    } else if(displayType==2) {
      insertWord=new StringBuffer(firstWord).append("(").append(stringToChange).append(")").toString();
    } else if(displayType==3){
    	insertWord=new StringBuffer(stringToChange).append("(").append(firstWord).append(")").toString();
    }

    cp.insertString(insertWord,startWordIndex);

    if(displayType!=1){
      // The two added characters are the parentheses. Example: a 2-character firstWord with a
      // 2-character suggestion gives a 6-character insert, which moves the block end by 4.
      if(doc.isBlocked) doc.setBlockEndWordIndex(doc.getBlockEndWordIndex()+stringToChange.length()+2);
      else doc.setCurrentWordIndex(startWordIndex+insertWord.length());
    }

    doc.getParagraphIndexByParagraph(cp);
    doc.calcParagraphOffset(0);
    // Advances the scan position past the added length, for example by 6 - 2 = 4 in the case
    // above.
    startWordIndex=startWordIndex+(insertWord.length()-firstWord.length());
    doc.calc();
  }
  
  /**
   * 코드를 변환한다.
   */
  public void changeCodeToCode()
  {
    // Overwrites characters one for one, so no index moves. stringToChange must be at least as
    // long as firstWord.
    for(int j=0; j < firstWord.length(); j++){
    	cp.getWord(startWordIndex+j).setChar(stringToChange.charAt(j));
    }
  }

  /**
   * 현재 문자의 다음 단어를 반환한다.(StartWordIndex,endWordIndex)
   *
   * @param index int
   * @return String
  */
  public String getNextWordToChange(int index)
  {  
    int pi=doc.getParagraphIndexByParagraph(cp);
    int tempEndCodeIndex=index;

    // In a block, reaching the end of the paragraph moves on to the next paragraph. If cp is
    // already at or past doc.bepi, the walk ends with null.
    if(doc.isBlocked){
    	if(index>=cp.getLastIndex()){
	      if(pi>=doc.bepi) return null;
	      pi++;
	      cp=doc.getParagraph(pi);
				index=0; startWordIndex=0;
			}
    	else{ startWordIndex=index; }
		}
		else { startWordIndex=index; }

		// Skips leading whitespace so that startWordIndex lands on the first non-space character.
		for (int i = index; i < cp.getLastIndex(); i++) {
			Word cc = cp.getWord(i);
			if (!Character.isWhitespace(cc.getChar())) {
				index = i;
				startWordIndex=index;
				break;
			}
		}
		
    if (doc.isBlocked) {
    	if(doc.bspi==doc.bepi){
        tempEndCodeIndex=doc.getBlockEndWordIndex();
      }
      else{
      	if(doc.bepi==pi) tempEndCodeIndex=doc.getBlockEndWordIndex();
      	else tempEndCodeIndex=cp.getLastIndex();
      }
    }else{
			tempEndCodeIndex = backupEndWordIndex;
    }
    
    if(index >= tempEndCodeIndex) return null;
    
    StringBuffer sb = new StringBuffer();
    // The limit is inclusive, and collection stops at the first whitespace. endWordIndex is set
    // only when whitespace stops the loop. Example: "ab cd" scanned from 0 yields "ab" with
    // endWordIndex 1.
    for(int i=startWordIndex; i<=tempEndCodeIndex; i++){
    	Word cc = cp.getWord(i);
    	if (Character.isWhitespace(cc.getChar())) {
    		endWordIndex = i-1;
    		break;
    	}
    	sb.append(cc.getChar());
    }
    
    String hangulString = new String(sb);
    String backupHangulString = hangulString;
    
		// An excepted word is skipped by recursing from just after it.
		if (isExceptWord(hangulString)) {
			hangulString = getNextWordToChange(startWordIndex
					+ hangulString.length());
		}
		
    return hangulString;
  }
  
  public void showMessage(){}
  public void showNotFoundConfigFileMessage(){}
  public void showHelp(){
    this.dispose();
  }

  public void keyPressed(KeyEvent e) {
	  // With exactly Alt held, Alt+G moves focus to the suggestion list; any other Alt key is not
	  // passed to the superclass.
	  if (e.getModifiers() == KeyEvent.ALT_MASK) {
		  if (e.getKeyCode() == KeyEvent.VK_G) {
			  lstSuggestions.grabFocus();
	  	}
  	} else {
  		super.keyPressed(e);
  	}
  }
}
