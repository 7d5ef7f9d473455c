/*
 * Simplified Chinese labels for the chart option tab. This bundle also serves as the parent of the
 * zh_TW bundle when ResourceBundle.getBundle resolves a Taiwan locale.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class OptionTabBundle_zh
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Each row pairs a lookup key with its label. Keys must match the callers' strings exactly and
   * stay unique, while values may repeat.
   */
  private Object[][] contents = {
      {
      "overlap", "重叠比例:"}
      , {
      "gapWidth", "间距宽度:"}
      , {
      "hasSeriesLines", "系列线"}
      , {
      "varyByPoint", "依数据点分色"}
      , {
      "dropLine", "垂直线"}
      , {
      "hiloLine", "高低点连线"}
      , {
      "gapDepth", "系列间距:"}
      , {
      "chartDepth", "图表透视深度:"}
      , {
      "firstSliceAngle", "第一扇区起始角度:"}
      , {
      "varyBySlice", "依扇区分色"}
      , {
      "spiltType", "分类标志:"}
      , {
      "splitValue", "第二绘图区包含最后:"}
      , {
      "secondPlotSize", "第二绘图区的尺寸:"}
      , {
      "doughnutHoleSize", "圆环图内径大小:"}
      , {
      "radarAxisLables", "分类标志"}
      , {
      "size", "大小表示"}
      , {
      "sizeIsArea", "气泡面积"}
      , {
      "sizeIsWidth", "气泡宽度"}
      , {
      "bubbleScale", "缩放气泡的大小为:"}
      , {
      "showNagativeBubbles", "显示负气泡"}

  };
}
