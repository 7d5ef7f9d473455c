/*
 * Supplies Simplified Chinese text for the chart format dialogs under locale zh: tab captions,
 * per-element format dialog titles, and wizard buttons, keyed the same way as the Japanese dialog
 * bundle.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DialogBundle_zh extends ListResourceBundle {
    /**
     * Called by ListResourceBundle on the first lookup; the returned rows are loaded into its
     * lookup table.
     */
    protected Object[][] getContents(){
        return contents;
    }

    /**
     * Leading and trailing spaces in tab captions stay in the returned strings; for the repeated
     * patternTab key, the later row overwrites the earlier one during loading, so "   图案 " with
     * its trailing space is what lookups return.
     */
    private Object[][] contents ={
        {"titleTab", "   标题  "},
        {"axisTab", "   坐标轴   "},
        {"gridTab", "  网格线 "},
        {"legendTab", "  图例   "},
 	{"dataLabelTab", " 数据标志"},
        {"dataTableTab", " 数据表 "},
        {"fontTab", "   字体 "},
        {"patternTab", "   图案"},
        {"yErrorBarTab", "误差线Y"},
        {"seriesOrderTab", "系列次序"},
        {"optionTab", "   选项  "},
        {"placementTab", "   位置  "},
        {"alignmentTab", "   对齐  "},
        {"propertyTab", "   属性 "},
        {"scaleTab", "   刻度  "},
        {"numberTab", " 数字 "},
        {"typeTab", "   类型  "},
        {"gradientTab", "过渡"},
        {"textureTab", "   纹理  "},
        {"patternTab", "   图案 "},
        {"pictureTab", "   图片  "},
        {"sample", "示例:"},
        {"chartOption", "图表选项"},
        {"processChartOption", "图表选项"},
  {"dataTable", "数据表格式"},
  {"dataSeries", "数据系列格式"},
  {"dataElement", "数据点格式"},
  {"legend", "图例格式"},
  {"legendEntry", "图例项格式"},
  {"legendKey", "图例项标识格式"},
  {"chartTitle", "图表标题格式"},
  {"chartArea", "图表区格式"},
  {"graphExtent", "绘图区格式"},
  {"gridLine", "网格线格式"},
  {"axisTitle", "坐标轴标题格式"},
  {"axis", "坐标轴格式"},
  {"floor", "基底格式"},
  {"walls", "背景墙格式"},
  {"dropLine", "涨跌线格式"},
  {"errorBar", "误差线格式"},
  {"hiLoLine", "高低点连线格式"},
  {"trendLine", "趋势线格式"},
  {"fillEffect", "填充效果"},
  {"ok", "确定"},
  {"cancel", "取消"},
  {"next", "下一步"},
  {"back", "上一步"},
  {"finish", "完成"}
    };
 }
