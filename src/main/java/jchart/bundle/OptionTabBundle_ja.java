/*
 * Japanese labels for the chart option tab. They use the same keys as the other OptionTabBundle
 * files, so the same getString calls work for any locale.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class OptionTabBundle_ja
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Only the value side is translated. The key column must stay identical to the English file for
   * lookups to resolve.
   */
  private Object[][] contents = {
      {
      "overlap", "棒の重なり:"}
      , {
      "gapWidth", "棒の間隔:"}
      , {
      "hasSeriesLines", "区分線"}
      , {
      "varyByPoint", "要素を塗り分ける"}
      , {
      "dropLine", "降下線"}
      , {
      "hiloLine", "高低線"}
      , {
      "gapDepth", "要素の間隔:"}
      , {
      "chartDepth", "要素の奥行き:"}
      , {
      "firstSliceAngle", "グラフの基本位置:"}
      , {
      "varyBySlice", "要素を塗り分ける"}
      , {
      "spiltType", "系列分割:"}
      , {
      "splitValue", "補助プロットに含む値の個数:"}
      , {
      "secondPlotSize", "補助プロットのサイズ:"}
      , {
      "doughnutHoleSize", "ドーナツの穴の大きさ:"}
      , {
      "radarAxisLables", "項目軸ラベル"}
      , {
      "size", "サイズの表示"}
      , {
      "sizeIsArea", "バブルの面"}
      , {
      "sizeIsWidth", "バブルの幅"}
      , {
      "bubbleScale", "バブルサイズを標準サイズの　％にする:"}
      , {
      "showNagativeBubbles", "負のバブルを表示する"}

  };
}
