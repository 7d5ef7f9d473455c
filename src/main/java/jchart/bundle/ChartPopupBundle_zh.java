/*
 * Supplies zh popup-menu labels for the ChartPopupBundle keys. For a zh_TW locale,
 * ChartPopupBundle_zh_TW is tried first, and this bundle serves only as its parent.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ChartPopupBundle_zh extends ListResourceBundle {
  /**
   * Gives ListResourceBundle the field itself to build its key map from.
   */
  protected Object[][] getContents() {
    return contents;
  }
  
  /**
   * Rows are key then label, and lookup is by key, so row order is free. The parenthesized letters
   * in cut, copy, paste and chartFormat come back as plain text; for example, getString("cut")
   * yields "剪切(T)".
   */
  private Object[][] contents = {
        { "cut", "剪切(T)" },
        { "copy", "复制(C)" },
        { "paste", "粘贴(P)" },
        { "delete","清除" },
        { "axisFormat","坐标轴格式..." },
        { "axisTitleFormat", "坐标轴标题格式..." },
        { "chartFormat","图表区格式(O)..." },
        { "chartType","图表类型..." },
        { "sourceData","数据源..." },
        { "chartOption", "图表选项..." },
        { "location", "位置..." },
        { "3DView", "设置三维视图格式..." },
        { "chartWindow", "图表窗口" },
        { "bringToFront", "置于顶层" },
        { "sendToBack", "置于底层" },
        { "assignMacro", "指定宏..." },
        { "chartTitleFormat", "图表标题格式......" },
        { "dataElementViewFormat", "数据点格式..." },
        { "dataSeriesViewFormat", "数据系列格式..." },
        { "addTrendLineView", "添加趋势线..." },
         { "dataTableFormat", "数据标格式..." },
         { "dropLineViewFormat", "涨跌线格式..." },
         { "floorFormat", "基底格式..." },
         { "yErrorBarFormat", "误差线Y格式..." },
         { "hiloLineFormat", "高低点连线格式..." },
         { "gridLineViewFormat", "网格线格式..." },
         { "pictureExtentFormat", "绘图区格式..." },
         { "legendFormat", "图例格式..." },
         { "legendItemFormat", "图例项格式..." },
         { "legendItemSymbolFormat", "图例项标识格式..." },
          { "wallFormat", "背景墙格式..." },
          { "trendLineViewFormat", "趋势线格式..." },
		  { "datasheet", "数据表" }
  };
    

}
