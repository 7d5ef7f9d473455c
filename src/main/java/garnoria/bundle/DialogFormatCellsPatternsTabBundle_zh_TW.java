package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The purpose of this class is to provide immutable content to the patterns tab
 * of the format cells dialog in Traditional Chinese.
 */
public class DialogFormatCellsPatternsTabBundle_zh_TW extends ListResourceBundle {

  /**
   * Returns the field itself. Rows are read once, so later edits to it are ignored.
   */
  protected Object[][] getContents() {
    return contents;
  }
  String[] fillEffectsArray = {"色彩", "漸層", "材質", "圖樣"};
  /**
   * A null key or value would make ListResourceBundle throw NullPointerException when it loads the
   * rows on first lookup.
   */
  private Object[][] contents = {
    {"fillEffectsArray", fillEffectsArray},
    {"fillEffectsLabel", "填滿效果"},
    {"sample", "範例"},
    {"noColor", "無"},
    {"moreColor", "其他色彩..."},
    {"foreColorLabel", "前景:"},
    {"backColorLabel", "背景:"},
    {"texture", "材質"},
    {"pattern", "圖樣"},
    {"gradient", "漸層"},
    {"colors", "色彩"},
    {"shadingStylesLabel", "儲存格陰影"},
    {"variantsLabel", "變化"},
    {"horizontalRadio", "水平"},
    {"diagonalUpRadio", "右斜"},
    {"verticalRadio", "垂直"},
    {"diagonalDownRadio", "左斜"},
    {"oneColorRadio", "單色"},
    {"twoColorRadio", "雙色"},
    {"darkLabel", "暗"},
    {"lightLabel", "亮"},
    {"color", "色彩"},};
}
