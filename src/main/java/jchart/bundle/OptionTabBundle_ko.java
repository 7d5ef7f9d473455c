/*
 * Korean labels for the chart option tab, given as key/value rows that ListResourceBundle indexes
 * by key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class OptionTabBundle_ko
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  /**
   * The keys mirror the other OptionTabBundle locales one for one. A key left out here makes
   * getString throw MissingResourceException unless a parent bundle holds that key.
   */
  private Object[][] contents = {
      {
      "overlap", "겹치기:"}
      , {
      "gapWidth", "간격 너비:"}
      , {
      "hasSeriesLines", "계열선"}
      , {
      "varyByPoint", "요소마다 다른 색 사용"}
      , {
      "dropLine", "하강선"}
      , {
      "hiloLine", "최고/최저값 연결선"}
      , {
      "gapDepth", "계열간 거리비:"}
      , {
      "chartDepth", "차트 깊이:"}
      , {
      "firstSliceAngle", "첫째 조각의 각:"}
      , {
      "varyBySlice", "조각마다 다른 색 사용"}
      , {
      "spiltType", "계열 분할:"}
      , {
      "splitValue", "둘째 영역에 포함할 마지막 값:"}
      , {
      "secondPlotSize", "둘째 영역 크기:"}
      , {
      "doughnutHoleSize", "도넛 구멍 크기:"}
      , {
      "radarAxisLables", "항목 레이블"}
      , {
      "size", "크기"}
      , {
      "sizeIsArea", "거품 면적"}
      , {
      "sizeIsWidth", "거품 너비"}
      , {
      "bubbleScale", "거품 크기 배율:"}
      , {
      "showNagativeBubbles", "음수 값 거품 표시"}

  };
}
