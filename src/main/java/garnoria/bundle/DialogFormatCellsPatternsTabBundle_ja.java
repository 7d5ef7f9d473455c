package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The purpose of this class is to provide immutable content to the patterns tab
 * of the format cells dialog in Japanese.
 */
public class DialogFormatCellsPatternsTabBundle_ja extends ListResourceBundle {

  /**
   * ListResourceBundle calls this once and caches the rows in a map.
   */
  protected Object[][] getContents() {
    return contents;
  }
  /**
   * Declared before contents, which refers to it by simple name. Moving it below would be an
   * illegal forward reference.
   */
  String[] fillEffectsArray = {"色", "グラデーション", "テクスチャ", "パターン"};
  private Object[][] contents = {
    {"fillEffectsArray", fillEffectsArray},
    {"fillEffectsLabel", "塗りつぶし効果 :"},
    {"sample", "サンプル"},
    {"noColor", "塗りつぶしなし"},
    {"moreColor", "その他の色.."},
    {"foreColorLabel", "前景 :"},
    {"backColorLabel", "背景 :"},
    {"texture", "テクスチャ"},
    {"pattern", "パターン"},
    {"gradient", "グラデーション"},
    {"colors", "色"},
    {"shadingStylesLabel", "グラデーションの種類"},
    {"variantsLabel", "バリエーション"},
    {"horizontalRadio", "横"},
    {"diagonalUpRadio", "右上対角線"},
    {"verticalRadio", "縦"},
    {"diagonalDownRadio", "右下対角線"},
    {"oneColorRadio", "1色"},
    {"twoColorRadio", "2色"},
    {"darkLabel", "暗く"},
    {"lightLabel", "明るく"},
    {"color", "色"},};
}
