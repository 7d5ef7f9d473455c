package garnoria.twrapper;

import com.dormedor.editor.StyledText;

import java.awt.Rectangle;

// 개별적으로 쪼갠 StyledText를 접근하기 위해서는 이 인터페이스를 가진 TObjectWrapper만 접근이 가능하다
public interface EnableText {

    /**
     * 현재 StyledText를 리턴한다.
     * @return StyledText
     */
  StyledText getStyledText();
  /**
   * Area where the text is drawn; Comment clips its text to this rectangle.
   */
  Rectangle getCellRectangle();

    /**
     * 현재 StyledText를 설정한다.
     * @param styledText StyledText
     */
  void setStyledText(StyledText styledText);

  boolean isAddText();
}
