package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The purpose of this class is to provide immutable content to the patterns tab
 * of the format cells dialog in Simplified Chinese.
 */
public class DialogFormatCellsPatternsTabBundle_zh extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }
  /**
   * Kept in the same positions as the fill effect lists in the other locales.
   */
  String[] fillEffectsArray = {"颜色", "过渡", "纹理", "图案"};
  /**
   * Values may repeat, such as texture and pattern reusing the array's words. Only keys must be
   * unique.
   */
  private Object[][] contents = {
    {"fillEffectsArray", fillEffectsArray},
    {"fillEffectsLabel", "填充效果:"},
    {"sample", "示例"},
    {"noColor", "无"},
    {"moreColor", "其它颜色..."},
    {"foreColorLabel", "前景:"},
    {"backColorLabel", "背景:"},
    {"texture", "纹理"},
    {"pattern", "图案"},
    {"gradient", "过渡"},
    {"colors", "颜色"},
    {"shadingStylesLabel", "阴影"},
    {"variantsLabel", "变化"},
    {"horizontalRadio", "水平"},
    {"diagonalUpRadio", "斜上"},
    {"verticalRadio", "垂直"},
    {"diagonalDownRadio", "斜下"},
    {"oneColorRadio", "单色"},
    {"twoColorRadio", "双色"},
    {"darkLabel", "深"},
    {"lightLabel", "浅"},
    {"color", "颜色"},};
}
