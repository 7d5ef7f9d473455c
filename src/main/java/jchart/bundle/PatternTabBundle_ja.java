/*
 * Japanese labels for the pattern tab. The keys are the same as in the English bundle, so the same
 * getString calls work here.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class PatternTabBundle_ja
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is {key, label}, and the keys stay in English.
   */
  private Object[][] contents = {
      {
      "border", "線"}
      , {
      "area", "自動"}
      , {
      "sample", "サンプル"}
      , {
      "majorTickMark", "目盛の種類"}
      , {
      "minorTickMark", "補助目盛の種類"}
      , {
      "tickLabel", "目盛ラベル"}
      , {
      "showLegendKey", "凡例表式表示"}
      , {
      "horizontal", "横"}
      , {
      "vertical", "縦"}
      , {
      "outLine", "アウトライン"}

  };
}
