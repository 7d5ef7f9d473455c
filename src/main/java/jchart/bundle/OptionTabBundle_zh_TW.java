/*
 * Chinese labels for the chart option tab under the zh_TW locale. getBundle tries this class
 * before it falls back to the _zh bundle.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class OptionTabBundle_zh_TW
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Every key in the _zh bundle is defined here as well, so no lookup for this locale reaches the
   * parent. Removing a row would silently fall back to the _zh text.
   */
  private Object[][] contents = {
      {
      "overlap", "重疊比例:"}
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
