package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The purpose of this class is to provide immutable content to the patterns tab
 * of the format cells dialog in Korean.
 */
public class DialogFormatCellsPatternsTabBundle_ko extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }
  /**
   * Same four positions as the other locales' fill effect lists.
   */
  String[] fillEffectsArray = {"색", "그라데이션", "질감", "무늬"};
  /**
   * Every key of the English patterns bundle appears here. A dropped key would fall back to the
   * parent bundle instead.
   */
  private Object[][] contents = {
    {"fillEffectsArray", fillEffectsArray},
    {"fillEffectsLabel", "채우기 효과 :"},
    {"sample", "보기"},
    {"noColor", "색 없음"},
    {"moreColor", "다른 색..."},
    {"foreColorLabel", "전경색 :"},
    {"backColorLabel", "배경색 :"},
    {"texture", "질감"},
    {"pattern", "무늬"},
    {"gradient", "그라데이션"},
    {"colors", "색"},
    {"shadingStylesLabel", "음영 스타일"},
    {"variantsLabel", "적용"},
    {"horizontalRadio", "가로"},
    {"diagonalUpRadio", "상향 대각선"},
    {"verticalRadio", "세로"},
    {"diagonalDownRadio", "하향 대각선"},
    {"oneColorRadio", "한 색"},
    {"twoColorRadio", "두 색"},
    {"darkLabel", "어둡게"},
    {"lightLabel", "밝게"},
    {"color","색"},};
}
