/*
 * Supplies Japanese border panel labels, including four-entry style and weight choice arrays.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class BorderPanelBundle_ja extends ListResourceBundle {

  protected Object[][] getContents() {
    return this.contents;
  }

  /**
   * Both arrays are declared before contents so they are non-null when contents is built; read
   * them with getStringArray.
   */
  private String[] borderStyle = {"スタイル１", "スタイル２", "スタイル３", "スタイル４"};
  private String[] borderWeight = {"太さ1", "太さ2", "太さ3", "太さ4"};
  private Object[][] contents = {
      {"borderStyle", borderStyle}, 
      {"borderWeight", borderWeight}, 
      {"border", "わく"},
      {"borderAuto", "自動"}, 
      {"borderNone", "なし"}, 
      {"borderCustom", "指定"},
      {"style", "スタイル:"},
      {"borderColor", "色:"}, 
      { "automatic", "自動"}, 
      {"weight", "太さ:"},
      {"shadow", "影付き"}
  };
}
