/*
 * Defines the short tags that open each block of the chart clipboard stream. The reader compares
 * each header's tag against these and skips any tag it does not handle. Tags fall in ranges: the
 * 800s for chart and chart data, the 900s for chart info and its parts, the 1000s for shapes, the
 * 1200s for styled text and the 1300s for chart type data.
 */
package jchart.clipboard;

public class ClipBoard_PRED_TAG {

    public static final byte WORD = 1;
    public static final byte CALC = 2;
    public static final byte SHOW = 3;

    /**
     * Closes the innermost open block; each reading loop returns when it meets this tag.
     */
    public static final short END_TAG = -1;
    public static final short FILE_END = -2;

   /*
    * chart start
    *
    *
    */
    public static final short CHART = 800;

    public static final short CHART_DATA = 801;

    public static final short CHART_INFO = 900; //随后是chart的各种属性,可能有CHART_TYPE, CHART_OPTION, SHAPE_STYLE, STYLED_TEXT, 结束标志.
    public static final short CHART_TYPE = 901; //标志接着是chartType的信息
    public static final short CHART_OPTION = 902; //标志接着是chartOption的信息
    public static final short CHART_ITEM_AXISOPTION = 903; //标志接着是itemAxisOption的信息
    public static final short CHART_VALUE_AXISOPTION = 904; //标志接着是valueAxisOption的信息


   /*
    * shape start
    *
    *
    */
   public static final short SHAPE_BOUNDS = 1000; //shape的原始边界.
   public static final short SHAPE_STYLE = 1001; //随后是styleID和shapeStyle
   /**
    * Nested inside a shape style block, before that block's END_TAG.
    */
   public static final short SHAPE_STYLE_FILL_EFFECT = 1002;

   /*
    * styledText start
    *
    *
    */
   public static final short STYLED_TEXT = 1200;
   public static final short STYLED_TEXT1 = 1201; //标志接着是(StyledText)
   public static final short STYLED_TEXT_PARTS = 1202; //styledText的Part属性

   /*
    * chart type data start
    */
   public static final short CHART_TYPE_DATA = 1300;
   public static final short CHART_TYPE_DATA_ERRORBARDATA = 1301; //误差线的数据
   public static final short CHART_TYPE_DATA_TENDLINEDATA = 1302; //趋势线的数据
   public static final short CHART_WORDXY = 1303; // text Point


}
