/*
 * Rebuilds a Chart from a tagged binary stream held in a RandomAccessFile. Each block begins with
 * a header read through ReadClip, which sets its tag. The reader switches on that tag, parses the
 * blocks it knows field by field in a fixed order, and skips the rest, so field order must match
 * the writer exactly. Chart info, shape styles, styled texts and chart type data each run their
 * own nested loop until END_TAG. Fill-effect images are resolved by index into the image lists
 * given to the constructor.
 */
package jchart.clipboard;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Vector;

import jchart.AxisOption;
import jchart.Chart;
import jchart.ChartElement;
import jchart.ChartOption;
import jchart.ChartType;
import jchart.ChartTypeData;
import jchart.ErrorBarData;
import jchart.ItemAxisOption;
import jchart.TrendLineData;
import jchart.ValueAxisOption;
import jchart.editor.AStylePart;
import jchart.editor.AStyleParts;
import jchart.editor.AStyledFont;
import jchart.editor.AStyledText;
import jchart.editor.DefaultFont;
import jchart.shapestyle.FillEffect;
import jchart.shapestyle.ShapeStyle;

public class ReadChart {

  /**
   * Single cursor over the stream: readHeader sets its tag, and every read method here advances
   * the same file position, so calls must follow the stream's order.
   */
  private ReadClip inPut;

  /**
   * Classes of the five laid-out chart elements, loaded by name on first use and then kept in
   * static fields shared by all readers.
   */
  static Class cachedChartTitleClass;
  static Class cachedXAxisTitleClass;
  static Class cachedYAxisTitleClass;
  static Class cachedGraphExtentClass;
  static Class cachedLegendClass;

  public ReadChart(RandomAccessFile in, Vector imageList, Vector imageTypeList) {
    inPut = new ReadClip(in, imageList, imageTypeList);
  }

  /**
   * Turns a missing class into NoClassDefFoundError, so the read fails with an Error rather than
   * an IOException.
   */
  private static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Reads top-level blocks until END_TAG and returns the last chart built, or null if no
   * CHART_INFO block appeared. CHART_DATA must come before CHART_INFO, because the chart receives
   * the data held at that moment; a later CHART_DATA block is parsed but not attached.
   */
  public Chart read(Component component) throws IOException {
    Chart chart = null;
    ChartData chartData = null;
    boolean isReadHeader = true;
    while (true) {
      if (isReadHeader) {
        inPut.readHeader();
      }

      switch (inPut.tag) {
        case ClipBoard_PRED_TAG.END_TAG:
          return chart;
        case ClipBoard_PRED_TAG.CHART_DATA:
          chartData = readChartData();
          break;
        case ClipBoard_PRED_TAG.CHART_INFO:
          chart = readChartInfo(component, chartData);
          break;
        default:
          // Unknown tags are skipped whole, so the stream may carry blocks this reader does not
          // parse.
          inPut.skipData();
          break;
      }
    }
  }

  /**
   * Reads a series-location flag and then a table of strings. When the table is null the flag is
   * still consumed, but no ChartData is built.
   */
  private ChartData readChartData() throws IOException {
    ChartData chartData = null;
    boolean seriesLocation = inPut.readBoolean();
    String[][] datas = inPut.readString2Array();
    if (datas != null) {
      chartData = new ChartData();
      chartData.changeAllData(datas);
      chartData.setSeriesLocation(seriesLocation);
    }
    return chartData;
  }

  /**
   * Reads the chart's fixed header first: type name and index, six bounds and one double. It then
   * reads tagged sub-blocks in any order until END_TAG, and only then builds the Chart from
   * whatever they supplied.
   */
  private Chart readChartInfo(Component component, ChartData chartData) throws IOException {
    boolean isLoop = true;
    // Shape styles and styled texts are collected here under the key that opens each block; a
    // repeated key replaces the earlier entry, as Hashtable.put does.
    Hashtable shapeStyleTable = new Hashtable();
    Hashtable styledTextTable = new Hashtable();
    boolean isReadHeader = true;
    boolean seriesLocation = false;
    Chart chart = null;
    ChartOption chartOption = null;
    ValueAxisOption valueAxisOption = null;
    ItemAxisOption itemAxisOption = null;
    ChartTypeData chartTypeData = null;

    boolean isItemAxisOption = true;

    String typeName = inPut.readString();
    int index = inPut.readInt();
    ChartType chartType = ChartType.getChartType(typeName, index);

    // The six rectangles come in this fixed order. Each is a size byte followed by four ints, and
    // a size other than 4 yields null.
    Rectangle chartArea = readRectangle();
    Rectangle titleArea = readRectangle();
    Rectangle xTitleArea = readRectangle();
    Rectangle yTitleArea = readRectangle();
    Rectangle graphExtendArea = readRectangle();
    Rectangle legendArea = readRectangle();

    inPut.readDouble(); // read and skipped

    while (true) {

      if (isReadHeader) {
        inPut.readHeader();
      }

      switch (inPut.tag) {
        case ClipBoard_PRED_TAG.END_TAG:

          // Built at a fixed 440 by 330 size at the saved origin, then resized below to the saved
          // width and height.
          chart = new Chart(chartData,
                            new Rectangle(chartArea.x, chartArea.y, 440, 330),
                            chartType, chartOption,
                            itemAxisOption, valueAxisOption,
                            shapeStyleTable, styledTextTable,
                            chartTypeData);
          chart.setComponent(component);

          // Requires a CHART_OPTION block earlier in this chart's stream; without one, chartOption
          // is null here.
          chartOption.getHasDataTable();
          Chart.setSelectedChartElement(chart);
          chart.resize(chartArea.width, chartArea.height);

          ChartElement chartElement;
          // Saved bounds that differ from the rebuilt chart's layout belong to elements placed by
          // hand; they are applied and the elements are marked so. The others keep the layout.
          // The graph extent goes first: placing it moves the axis titles inside it.
          chartElement = chart.getChartElement(cachedGraphExtentClass != null ?
            cachedGraphExtentClass :
            (cachedGraphExtentClass = loadClass("jchart.GraphExtent")));
          // Example: if the saved graph extent is (20, 30, 300, 200) and the rebuilt one differs,
          // the element is moved to (20, 30), resized to 300 by 200 and taken off automatic
          // placement. Equal bounds leave it untouched.
          if (chartElement != null && !chartElement.getBounds().equals(graphExtendArea)) {
            chartElement.moveTo(graphExtendArea.x, graphExtendArea.y);
            chartElement.resize(graphExtendArea.width,
                                graphExtendArea.height);
            chartElement.setAutoLocation(false);
          }

          chartElement = chart.getChartElement(cachedChartTitleClass != null ?
            cachedChartTitleClass :
            (cachedChartTitleClass = loadClass("jchart.ChartTitle")));
          if (chartElement != null && !chartElement.getBounds().equals(titleArea)) {
            chartElement.moveTo(titleArea.x, titleArea.y);
            chartElement.resize(titleArea.width, titleArea.height);
            chartElement.setAutoLocation(false);
          }

          chartElement = chart.getChartElement(cachedXAxisTitleClass != null ?
            cachedXAxisTitleClass :
            (cachedXAxisTitleClass = loadClass("jchart.XAxisTitle")));
          if (chartElement != null && !chartElement.getBounds().equals(xTitleArea)) {
            chartElement.moveTo(xTitleArea.x, xTitleArea.y);
            chartElement.resize(xTitleArea.width, xTitleArea.height);
            chartElement.setAutoLocation(false);
          }

          chartElement = chart.getChartElement(cachedYAxisTitleClass != null ?
            cachedYAxisTitleClass :
            (cachedYAxisTitleClass = loadClass("jchart.YAxisTitle")));
          if (chartElement != null && !chartElement.getBounds().equals(yTitleArea)) {
            chartElement.moveTo(yTitleArea.x, yTitleArea.y);
            chartElement.resize(yTitleArea.width, yTitleArea.height);
            chartElement.setAutoLocation(false);
          }

          chartElement = chart.getChartElement(cachedLegendClass != null ?
            cachedLegendClass :
            (cachedLegendClass = loadClass("jchart.Legend")));
          if (chartElement != null && !chartElement.getBounds().equals(legendArea)) {
            chartElement.moveTo(legendArea.x, legendArea.y);
            chartElement.resize(legendArea.width, legendArea.height);
            chartElement.setAutoLocation(false);
          }

          return chart;
        case ClipBoard_PRED_TAG.CHART_OPTION:
          chartOption = readChartOption();
          break;
        case ClipBoard_PRED_TAG.CHART_ITEM_AXISOPTION:
          // Each axis option block fills a fresh object, so a second block of the same kind
          // replaces the first.
          itemAxisOption = new ItemAxisOption();
          readAxisOption(itemAxisOption);
          break;
        case ClipBoard_PRED_TAG.CHART_VALUE_AXISOPTION:
          valueAxisOption = new ValueAxisOption();
          readAxisOption(valueAxisOption);
          break;
        case ClipBoard_PRED_TAG.SHAPE_STYLE:
          // readChartShapeStyle returns true on every path, so the next pass still reads a header.
          isReadHeader = readChartShapeStyle(shapeStyleTable);
          break;
        case ClipBoard_PRED_TAG.STYLED_TEXT:
          readAStyledText(styledTextTable);
          break;
        case ClipBoard_PRED_TAG.CHART_TYPE_DATA:
          chartTypeData = readChartTypeData();
          break;
        default:
          inPut.skipData();
          break;
      }
    }
  }

  /**
   * Field order must match the writer: three title strings, then the data label type and legend
   * location bytes, then the overlap, gap width and flag ints.
   */
  private ChartOption readChartOption() throws IOException {
    ChartOption chartOption = new ChartOption();
    chartOption.setChartTitle(inPut.readString());
    chartOption.setXAxisTitle(inPut.readString());
    chartOption.setYAxisTitle(inPut.readString());
    chartOption.setDataLabelType(inPut.readByte());
    chartOption.setLegendLocation(inPut.readByte());
    chartOption.setOverlap(inPut.readInt());
    chartOption.setGapWidth(inPut.readInt());
    chartOption.setFlagValue(inPut.readInt());
    return chartOption;
  }

  /**
   * Reads item and value axis options alike, so both share one layout. The first two bytes go to
   * tick mark slots 0 and 1.
   */
  private void readAxisOption(AxisOption axisOption) throws IOException {
    axisOption.setTickMark((byte) 0,
                           inPut.readByte());
    axisOption.setTickMark((byte) 1,
                           inPut.readByte());
    axisOption.setTickLabelPosition(inPut.readByte());
    axisOption.setMaxScale(inPut.readDouble());
    axisOption.setMinScale(inPut.readDouble());
    axisOption.setMajorUnit(inPut.readDouble());
    axisOption.setMinorUnit(inPut.readDouble());
    axisOption.setCrosses(inPut.readByte());
    axisOption.setCroessAt(inPut.readDouble());
    axisOption.setDisplayUnit(inPut.readByte());
    axisOption.setScaleType(inPut.readByte());
    axisOption.setTickLabelSpacing(inPut.readInt());
    axisOption.setTickMarkSpacing(inPut.readInt());
    axisOption.setFalgValue(inPut.readInt());
  }

  /**
   * Reads a keyed shape style: line type, then the width index and dash style, which ShapeStyle
   * lookups combine into one stroke. Line color, area type, fill color, dimension, location and
   * shade flag follow. Optional nested blocks are then read until END_TAG, after which the style
   * is stored under its key.
   */
  private boolean readChartShapeStyle(Hashtable table) throws IOException {
    ShapeStyle shapeStyle = new ShapeStyle();
    String key = inPut.readString();
    shapeStyle.setLineType(inPut.readByte());
    byte lineWidthIndex;
    byte dashStyle;
    lineWidthIndex = inPut.readByte();
    dashStyle = inPut.readByte();
    shapeStyle.setLineStroke(ShapeStyle.getStrokeByDashStyle(dashStyle,
      ShapeStyle.getLineWidth(lineWidthIndex)));
    Color color = inPut.readColor();
    shapeStyle.setLineColor(color);
    shapeStyle.setAreaType(inPut.readByte());
    color = inPut.readColor();
    shapeStyle.setFillColor(color);
    shapeStyle.setDimension(readRectangleDouble());
    shapeStyle.setLocation(readPoint());
    shapeStyle.setShade(inPut.readBoolean());
    boolean isReadHeader = true;
    while (true) {
      if (isReadHeader) {
        inPut.readHeader();
      }

      switch (inPut.tag) {
        case ClipBoard_PRED_TAG.END_TAG:
          table.put(key, shapeStyle);
          return isReadHeader;
        case ClipBoard_PRED_TAG.SHAPE_STYLE_FILL_EFFECT:
          shapeStyle.setFillEffect(readChartFillEffects());
          break;
        default:
          inPut.skipData();
          break;
      }
    }
  }

  /**
   * The image index is always read; when it matches no image, neither image nor image type is set.
   * The directory and name strings are read in every case to keep the position aligned, and null
   * colors leave FillEffect's own defaults.
   */
  private FillEffect readChartFillEffects() throws IOException {
    FillEffect fillEffect = new FillEffect();
    fillEffect.setFillEffectType(inPut.readByte());
    Color foreColor = inPut.readColor();
    Color backColor = inPut.readColor();
    int imageIndex = inPut.readInt();
    Image image = inPut.getImageByIndex(imageIndex);
    if (image != null) {
      fillEffect.setFillEffectImage(image);
      fillEffect.setFillEffectImageType(inPut.
                                        getImageTypeByIndex(imageIndex));
    }
    fillEffect.setFillEffectImageDirectory(inPut.readString());
    fillEffect.setFillEffectImageName(inPut.readString());
    if (foreColor != null) {
      fillEffect.setForeColor(foreColor);
    }
    if (backColor != null) {
      fillEffect.setBackColor(backColor);
    }
    return fillEffect;
  }

  /**
   * Reads a keyed text with its alignment, wrap and orientation, then any number of
   * STYLED_TEXT_PARTS blocks, each appended in stream order.
   */
  private void readAStyledText(Hashtable table) throws IOException {
    AStyledText aStyledText = new AStyledText();
    AStyleParts parts = null;
    int horAlign = 0, verAlign = 0;
    boolean isWrap = false;
    int indentation = 0;
    String key = inPut.readString();
    String text = inPut.readString();
    aStyledText.setText(text);
    aStyledText.setHorizontalAlignment(inPut.readByte());
    aStyledText.setVerticalAlignment(inPut.readByte());
    aStyledText.setWrap(inPut.readBoolean());
    aStyledText.setOrientation(inPut.readInt());
    boolean isReadHeader = true;
    while (true) {
      if (isReadHeader) {
        inPut.readHeader();
      }
      switch (inPut.tag) {
        case ClipBoard_PRED_TAG.END_TAG:
          // With no part blocks, one default part spans the whole text in DefaultFont.FONT and
          // black: for "Sales" it runs from 0 to 5, and for null text from 0 to 0.
          if (parts == null) {
            int index = text != null ? text.length() : 0;
            parts = new AStyleParts(new AStylePart(
                0, index,
                new AStyledFont(DefaultFont.FONT, Color.black)));
          }
          aStyledText.setStyleParts(parts);
          table.put(key, aStyledText);
          return;
        case ClipBoard_PRED_TAG.STYLED_TEXT_PARTS:
          if (parts == null) {
            parts = new AStyleParts();
          }
          parts.addStylePart(readStyledTextPart());
          break;
        default:
          inPut.skipData();
          break;
      }
    }
  }

  private AStylePart readStyledTextPart() throws IOException {
    AStylePart part = new AStylePart();
    part.setStartIndex(inPut.readShort());
    part.setEndIndex(inPut.readShort());
    part.setFontName(inPut.readString());
    part.setFontSize(inPut.readDouble());
    // Style bits are 0x01 bold, 0x02 italic and 0x04 strike-through, and other bits are ignored.
    // For example, 5 sets bold and strike-through but not italic.
    byte fontStyle = inPut.readByte();
    part.setFontBold((fontStyle & 0x01) == 0x01);
    part.setFontItalic((fontStyle & 0x02) == 0x02);
    part.setStrikeThrough((fontStyle & 0x04) == 0x04);
    Color color = inPut.readColor();
    // A null color leaves the part's default color.
    if (color != null) {
      part.setColor(color);
    }
    part.setUnderLine(inPut.readByte());
    part.setScript(inPut.readByte());
    return part;
  }

  /**
   * Reads the fixed chart type fields, then error bar and trend line blocks in any order until
   * END_TAG.
   */
  private ChartTypeData readChartTypeData() throws IOException {
    ChartTypeData chartTypeData = new ChartTypeData();
    int overlap = 0, gapWidth = 150;
    byte spiltType = 0, spiltValue = 2;
    byte secondPlotSize = 75;
    byte doughnutHolSize = 50;
    int oldFlagValue = 0;
    int depth3DRatio = 50;
    double theta = 0, phi = 0;
    int gapDepth = 150, firstSliceAngle = 0;
    Vector errorBarDataTable = new Vector();
    Vector tendencyDataTable = new Vector();
    chartTypeData.setOverlap(inPut.readInt());
    chartTypeData.setGapWidth(inPut.readInt());
    chartTypeData.setSpiltType(inPut.readByte());
    chartTypeData.setSpiltValue(inPut.readByte());
    chartTypeData.setSecondPlotSize(inPut.readByte());
    chartTypeData.setDoughnutHolSize(inPut.readByte());
    chartTypeData.setFalgValue(inPut.readInt());
    chartTypeData.setDepth3DRatio(inPut.readInt());
    chartTypeData.setTheta(inPut.readDouble());
    chartTypeData.setPhi(inPut.readDouble());
    chartTypeData.setGapDepth(inPut.readInt());
    chartTypeData.setFirstSliceAngle(inPut.readInt());
    boolean isReadHeader = true;
    while (true) {
      if (isReadHeader) {
        inPut.readHeader();
      }
      switch (inPut.tag) {
        case ClipBoard_PRED_TAG.END_TAG:
          // Error bars replace the table on the new object. Trend lines are instead appended one
          // by one to the table it already holds, so any entries it started with stay ahead of
          // them.
          chartTypeData.errorBarDataTable = errorBarDataTable;
          for (int i = 0; i < tendencyDataTable.size(); i++) {
            chartTypeData.tendencyDataTable.add(tendencyDataTable.
                elementAt(i));
          }
          return chartTypeData;
        case ClipBoard_PRED_TAG.CHART_TYPE_DATA_ERRORBARDATA:
          errorBarDataTable.add(readErrorBarData());
          break;
        case ClipBoard_PRED_TAG.CHART_TYPE_DATA_TENDLINEDATA:
          tendencyDataTable.add(readTendencyData());
          break;
        default:
          inPut.skipData();
          break;
      }
    }
  }

  /**
   * Fixed order: an int, a boolean, two bytes, then two doubles.
   */
  private ErrorBarData readErrorBarData() throws IOException {
    ErrorBarData data = new ErrorBarData();
    data.setSeriesIndex(inPut.readInt());
    data.setDirection(inPut.readBoolean());
    data.setInclude(inPut.readByte());
    data.setType(inPut.readByte());
    data.setAmount(inPut.readDouble());
    data.setMinusValue(inPut.readDouble());
    return data;
  }

  /**
   * Fixed order: an int series index, six bytes, two doubles, then the equation and name strings.
   */
  private TrendLineData readTendencyData() throws IOException {
    TrendLineData data = new TrendLineData();
    data.setSeriesIndex(inPut.readInt());
    data.setTendencyType(inPut.readByte());
    data.setOrder(inPut.readByte());
    data.setPeriod(inPut.readByte());
    data.setForward(inPut.readByte());
    data.setBackward(inPut.readByte());
    data.setFlagValue(inPut.readByte());
    data.setIntercept(inPut.readDouble());
    data.setR2(inPut.readDouble());
    data.setEquationStr(inPut.readString());
    data.setTendencyName(inPut.readString());
    return data;
  }

  /**
   * A size byte of 4 announces four ints: x, y, width and height. Any other value reads nothing
   * more and gives null, so the stream must then hold no coordinates.
   */
  private Rectangle readRectangle() throws IOException {
    Rectangle rec = null;
    byte size = inPut.readByte();
    if (size == 4) {
      rec = new Rectangle();
      rec.x = inPut.readInt();
      rec.y = inPut.readInt();
      rec.width = inPut.readInt();
      rec.height = inPut.readInt();
    }
    return rec;
  }

  /**
   * Same size-byte rule, but with doubles. Rectangle.setRect keeps the smallest integer rectangle
   * enclosing them, so x 1.5 and width 2 become x 1 and width 3.
   */
  private Rectangle readRectangleDouble() throws IOException {
    Rectangle rec = null;
    byte size = inPut.readByte();
    if (size == 4) {
      rec = new Rectangle();
      rec.setRect(inPut.readDouble(), //x
                  inPut.readDouble(), //y
                  inPut.readDouble(), //width
                  inPut.readDouble()); //height
    }
    return rec;
  }

  /**
   * Same size-byte rule with two doubles. Point.setLocation rounds each to the nearest int, with
   * halves going up, so 2.5 becomes 3 and 2.4 becomes 2.
   */
  private Point readPoint() throws IOException {
    Point point = null;
    byte size = inPut.readByte();
    if (size == 4) {
      point = new Point();
      point.setLocation(inPut.readDouble(), inPut.readDouble());
    }
    return point;
  }

}
