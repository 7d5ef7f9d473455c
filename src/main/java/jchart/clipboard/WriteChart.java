/*
 * Serializes a Chart as tagged records through WriteClip, where each header carries a short tag
 * and the byte count of that record's fixed payload. The constant in each method is the sum of its
 * fixed-size fields, with string sizes and optional rectangles added on top. write wraps
 * everything in a zero-length group tagged 800: the 801 chart data record first, then
 * writeChartInfo emits the 900 base record, the option and both axis records, one record per shape
 * style and styled text, and the chart type data. Child records and the closing -1 shorts are
 * written after the counted payload, so no parent length includes them.
 */
package jchart.clipboard;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import jchart.AxisOption;
import jchart.Chart;
import jchart.ChartElement;
import jchart.ChartOption;
import jchart.ChartType;
import jchart.ChartTypeData;
import jchart.DataTable;
import jchart.ErrorBarData;
import jchart.TrendLineData;
import jchart.editor.AStylePart;
import jchart.editor.AStyleParts;
import jchart.editor.AStyledText;
import jchart.shapestyle.FillEffect;
import jchart.shapestyle.ShapeStyle;

public class WriteChart {
    private WriteClip outPut;
    /**
     * These element classes are shared by all instances; writeChartBase resolves each by name on
     * first use and reuses it afterwards.
     */
    static Class chartTitleClass;
    static Class xAxisTitleClass;
    static Class yAxisTitleClass;
    static Class graphExtentClass;
    static Class legendClass;

    public WriteChart(RandomAccessFile out, Vector imageList, Vector imageTypeList){
        outPut = new WriteClip(out, imageList, imageTypeList);
    }

    /**
     * The outer group header uses length 0 because all of its content is nested records; the final
     * -1 closes it after writeChartInfo has closed its own group.
     */
    public void write(Chart chart) throws IOException{
        outPut.writeHeader((short)800,0);
        writeChartData(chart.getChartData());
        writeChartInfo(chart);
        outPut.writeShort((short)-1);
    }

    public void writeChartInfo(Chart chart) throws IOException{
        writeChartBase(chart);
        writeChartOption(chart.getChartOption());
        writeAxisOption((short)903,chart.getItemAxisOption());
        writeAxisOption((short)904,chart.getValueAxisOption());
        //write shapeStyle
        Hashtable table = chart.shapeStyleTable;
        // Hashtable iteration order is unspecified, so shape style records can come out in any
        // order; each record carries its key.
        Iterator iter = table.entrySet().iterator();
        while(iter.hasNext()){
            Map.Entry e = (Map.Entry)iter.next();
            ShapeStyle shapeStyle = (ShapeStyle)e.getValue();
            if(shapeStyle != null)
                writeChartShapeStyle((String)e.getKey(),shapeStyle);
        }
        //write astyledtext
        table = chart.styledTextTable;
        iter = table.entrySet().iterator();
        while(iter.hasNext()){
            Map.Entry e = (Map.Entry)iter.next();
            AStyledText aStyledText = (AStyledText)e.getValue();
            if(aStyledText != null)
                writeAStyledText((String)e.getKey(),aStyledText);
        }
        writeChartTypeData(chart.getChartTypeData());
        // Closes the group opened by the 900 header in writeChartBase; every record written in
        // between is its child.
        outPut.writeShort((short)-1);
    }
    private void writeChartData(ChartData chartData) throws IOException{
        String[][] datas = chartData.getAllData();
        // The payload is one boolean byte for the series location plus the encoded size of the 2-D
        // string array.
        int length = 1 + outPut.getString2ArrayLength(datas);
        outPut.writeHeader((short)801,length);
        //write location
        outPut.writeBoolean (chartData.getSeriesLocation());
        //write data
        outPut.writeArray(datas);
    }
    private void writeChartBase(Chart chart) throws IOException{
        String[] type = ChartType.getChartTypeIndexes(chart.getChartType());
        // 18 covers the int type index (4), one presence byte for each of the six rectangles (6)
        // and the double height (8); the type string's size is added, and each present rectangle
        // adds 16 for four ints. With only chart and legend bounds present, length is 18 + 32 +
        // the string size.
        int length = 18 + outPut.getStringLength(type[0]);
        // This default of 18 is written when the chart has no data table.
        double dataTableVHeight = 18;
        //write recChart
        Rectangle recChart = chart.getRectangle2();
        if(recChart != null)
            length += 16;
        //write recChartTitle
        Class chartTitleType = chartTitleClass;
        if(chartTitleType == null){
            try{
                chartTitleType= Class.forName("jchart.ChartTitle");
            }catch(ClassNotFoundException e){
                throw new NoClassDefFoundError(e.getMessage());
            }
            chartTitleClass=chartTitleType;
        }
        // Bounds are read only when the element exists; a missing element and null bounds both end
        // up as a single 0 byte in writeRectangle.
        ChartElement chartElement = chart.getChartElement(chartTitleType);
        Rectangle recChartTitle = null;
        if(chartElement != null)
            recChartTitle = chartElement.getBounds();
        if(recChartTitle != null)
            length += 16;
        //write recXAxisTitle
        Class xAxisTitleType = xAxisTitleClass;
        if(xAxisTitleType == null){
            try{
                xAxisTitleType= Class.forName("jchart.XAxisTitle");
            }catch(ClassNotFoundException e){
                throw new NoClassDefFoundError(e.getMessage());
            }
            xAxisTitleClass=xAxisTitleType;
        }
        chartElement = chart.getChartElement(xAxisTitleType);
        Rectangle recXAxisTitle = null;
        if(chartElement != null)
            recXAxisTitle = chartElement.getBounds();
        if(recXAxisTitle != null)
            length += 16;
        //write recYAxisTitle
        Class yAxisTitleType = yAxisTitleClass;
        if(yAxisTitleType == null){
            try{
                yAxisTitleType= Class.forName("jchart.YAxisTitle");
            }catch(ClassNotFoundException e){
                throw new NoClassDefFoundError(e.getMessage());
            }
            yAxisTitleClass=yAxisTitleType;
        }
        chartElement = chart.getChartElement(yAxisTitleType);
        Rectangle recYAxisTitle = null;
        if(chartElement != null)
            recYAxisTitle = chartElement.getBounds();
        if(recYAxisTitle != null)
            length += 16;
        //write recGraphExtent
        Class graphExtentType = graphExtentClass;
        if(graphExtentType == null){
            try{
                graphExtentType= Class.forName("jchart.GraphExtent");
            }catch(ClassNotFoundException e){
                throw new NoClassDefFoundError(e.getMessage());
            }
            graphExtentClass=graphExtentType;
        }
        chartElement = chart.getChartElement(graphExtentType);
        Rectangle recGraphExtent = null;
        if(chartElement != null)
            recGraphExtent = chartElement.getBounds();
        if(recGraphExtent != null)
            length += 16;
        //write recLegend
        Class legendType = legendClass;
        if(legendType == null){
            try{
                legendType= Class.forName("jchart.Legend");
            }catch(ClassNotFoundException e){
                throw new NoClassDefFoundError(e.getMessage());
            }
            legendClass=legendType;
        }
        chartElement = chart.getChartElement(legendType);
        Rectangle recLegend = null;
        if(chartElement != null)
            recLegend = chartElement.getBounds();
        if(recLegend != null)
            length += 16;
        //write dataTableVHeight
        chartElement = chart.getDataTable();
        if(chartElement != null)
            dataTableVHeight = ((DataTable)chartElement).getVerticalHeight();

        // The header is written only after every optional rectangle has been counted, since the
        // length must come before the payload.
        outPut.writeHeader((short)900,length);
        //write chart type
        outPut.writeString(type[0]);
        // type[1] must be a decimal integer string, otherwise parseInt throws after the header and
        // type string are already written.
        outPut.writeInt(Integer.parseInt(type[1]));
        //write recChart
        writeRectangle(recChart);
        //write recChartTitle
        writeRectangle(recChartTitle);
        //write recXAxisTitle
        writeRectangle(recXAxisTitle);
        //write recYAxisTitle
        writeRectangle(recYAxisTitle);
        //write recGraphExtent
        writeRectangle(recGraphExtent);
        //write recLegend
        writeRectangle(recLegend);
        //write dataTableVHeight
        outPut.writeDouble(dataTableVHeight);
    }
    private void writeChartOption(ChartOption option) throws IOException{
        // 14 is two bytes (data label type, legend location) plus three ints; the sizes of the
        // three title strings are added.
        int length = 14;
        //获取图表标题
        String chartTitle = option.getChartTitle();
        length += outPut.getStringLength(chartTitle);
        //获取X轴标题
        String xAxisTitle = option.getXAxisTitle();
        length += outPut.getStringLength(xAxisTitle);
        //获取Y轴标题
        String yAxisTitle = option.getYAxisTitle();
        length += outPut.getStringLength(yAxisTitle);

        outPut.writeHeader((short)902,length);
        outPut.writeString(chartTitle);
        outPut.writeString(xAxisTitle);
        outPut.writeString(yAxisTitle);
        outPut.writeByte(option.getDataLabelType());
        outPut.writeByte(option.getLegendLocation());
        outPut.writeInt(option.getOverlap());
        outPut.writeInt(option.getGapWidth());
        outPut.writeInt(option.getFlagValue());
    }
    private void writeAxisOption(short tag,AxisOption axisOption) throws IOException{
        // 58 bytes: tick marks and label position (3), four scale doubles (32), crosses byte (1),
        // crossesAt double (8), display unit and scale type (2), three ints (12). The same layout
        // serves the item axis (903) and the value axis (904).
        outPut.writeHeader(tag,58);
        outPut.writeByte(axisOption.getTickMark((byte)0));
        outPut.writeByte(axisOption.getTickMark((byte)1));
        outPut.writeByte(axisOption.getTickLabelPosition());
        outPut.writeDouble(axisOption.getMaxScale());
        outPut.writeDouble(axisOption.getMinScale());
        outPut.writeDouble(axisOption.getMajorUnit());
        outPut.writeDouble(axisOption.getMinorUnit());
        outPut.writeByte(axisOption.getCrosses());
        outPut.writeDouble(axisOption.getCrossesAt());
        outPut.writeByte(axisOption.getDisplayUnit());
        outPut.writeByte(axisOption.getScaleType());
        outPut.writeInt(axisOption.getTickLabelSpacing());
        outPut.writeInt(axisOption.getTickMarkSpacing());
        outPut.writeInt(axisOption.getFlagValue());
    }

    private void writeChartShapeStyle(String key,ShapeStyle shapeStyle) throws IOException{
        // 15 covers three line bytes, two 4-byte colors, the area byte, the rectangle and point
        // presence bytes and the shadow boolean; the key size is added, plus 32 for four dimension
        // doubles and 16 for two location doubles when present.
        int length = 15 + outPut.getStringLength(key);
        //write recShapeStyle
        Rectangle2D recShapeStyle = shapeStyle.getDimension();
        if(recShapeStyle != null)
            length += 32;
        Point2D point = shapeStyle.getLocation();
        if(point != null)
            length += 16;
        outPut.writeHeader((short)1001,length);
        //write key
        outPut.writeString(key);
        //write line type
        outPut.writeByte(shapeStyle.getLineType());
        //write line width
        outPut.writeByte(shapeStyle.getLineWidthIndex());
        //write line dash style
        outPut.writeByte(shapeStyle.getLineDashStyle());
        //write  line color
        Color color = shapeStyle.getLineColor();
        outPut.writeColor(color);
        //write area type
        outPut.writeByte(shapeStyle.getAreaType());
        //write area color
        color = shapeStyle.getFillColor();
        outPut.writeColor(color);

        //write recShapeStyle
        writeRectangle(recShapeStyle);
        //write location
        writePoint(point);
        //write hasShadow
        outPut.writeBoolean(shapeStyle.hasShade());
        
        //write fill
        FillEffect fillEffect = shapeStyle.getFillEffect();
        // The fill effect record and the closing -1 come after the counted payload, so length
        // excludes them.
        if(fillEffect != null)
            writeChartFillEffects(fillEffect);
        outPut.writeShort((short)-1);


    }
    private void writeChartFillEffects(FillEffect fillEffect) throws IOException{
        // 13 is the type byte, two 4-byte colors and the int image index; the sizes of the
        // directory and name strings are added.
        int length = 13;
        String dir = fillEffect.getFillEffectImageDirectory();
        length += outPut.getStringLength(dir);
        String imageName = fillEffect.getFillEffectImageName();
        length += outPut.getStringLength(imageName);
        outPut.writeHeader((short)1002,length);
        //write fill effect type
        outPut.writeByte(fillEffect.getFillEffectType());
        //write fore color
        Color color = fillEffect.getForeColor();
        outPut.writeColor(color);
        //write back color
        color = fillEffect.getBackColor();
        outPut.writeColor(color);
        //write fill effect image Index
        int index = outPut.findSameImage(fillEffect.getFillEffectImageType(),fillEffect.getFillEffectImage());
        outPut.writeInt(index);
        //write directory
        outPut.writeString(dir);
        //write image name
        outPut.writeString(imageName);
    }
    private void writeAStyledText(String key,AStyledText aStyledText) throws IOException{
        String styledText = aStyledText.getText();
        // 7 is the two alignment bytes, the wrap boolean and the int orientation; style parts
        // follow as child records, then the closing -1.
        int length = 7 + outPut.getStringLength(key) + outPut.getStringLength(styledText);
        outPut.writeHeader((short)1200,length);
        outPut.writeString(key);
        outPut.writeString(styledText);
        outPut.writeByte(aStyledText.getHorizontalAlignment());
        outPut.writeByte(aStyledText.getVerticalAlignment());
        outPut.writeBoolean(aStyledText.isWrap());
        outPut.writeInt(aStyledText.getOrientation());
        if(aStyledText.getStyleParts() != null)
            writeStyledTextParts(aStyledText.getStyleParts());
        outPut.writeShort((short)-1);
    }
    /**
     * Each part becomes its own 1202 record with no group header or end tag; the caller's -1 ends
     * the sequence.
     */
    private void writeStyledTextParts(AStyleParts parts) throws IOException{
        Color color = null;
        int size = parts.getSize();
        AStylePart part = null;
        byte fontStyle = 0;
        String fontName = null;
        int length = 0;
        for(int i = 0;i < size;i++){
            part = parts.getStylePart(i);
            // Resets per part: 19 = two short indexes (4), font size double (8), style byte (1),
            // color (4), underline and script bytes (2), plus the font name size.
            length = 19;
            fontName = part.getFontName();
            length += outPut.getStringLength(fontName);
            outPut.writeHeader((short)1202,length);
            //write start index
            outPut.writeShort((short)part.getStartIndex());
            //write end index
            outPut.writeShort((short)part.getEndIndex());
            //write font name
            outPut.writeString(fontName);
            //write font size
            outPut.writeDouble(part.getFontSize());
            //write style
            fontStyle = 0;
            // Style bit flags are bold 1, italic 2 and strike-through 4; bold italic text stores
            // 3.
            if(part.isBold())
                fontStyle |= 1;
            if(part.isItalic())
                fontStyle |= 2;
            if(part.isStrikeThrough())
                fontStyle |= 4;
            outPut.writeByte(fontStyle);
            //write color
            color = part.getColor();
            outPut.writeColor(color);
            //write underLine
            outPut.writeByte(part.getUnderLine());
            //write script
            outPut.writeByte(part.getScript());
        }
    }
    private void writeChartTypeData(ChartTypeData chartTypeData) throws IOException{
        // 44 = two ints (8), four bytes (4), two ints (8), two doubles (16), two ints (8); error
        // bar and trend line records follow as children before the closing -1.
        outPut.writeHeader((short)1300,44);
        outPut.writeInt(chartTypeData.getOverlap());
        outPut.writeInt(chartTypeData.getGapWidth());
        outPut.writeByte(chartTypeData.getSpiltType());
        outPut.writeByte(chartTypeData.getSpiltValue());
        outPut.writeByte(chartTypeData.getSecondPlotSize());
        outPut.writeByte(chartTypeData.getDoughNutHoleSize());
        outPut.writeInt(chartTypeData.getFlagsValue());
        outPut.writeInt(chartTypeData.getDepth3DRatio());
        outPut.writeDouble(chartTypeData.getTheta());
        outPut.writeDouble(chartTypeData.getPhi());
        outPut.writeInt(chartTypeData.getGapDepth());
        outPut.writeInt(chartTypeData.getFirstSliceAngle());
        if(chartTypeData.errorBarDataTable != null)
            writeErrorBarData(chartTypeData.errorBarDataTable);
        if(chartTypeData.tendencyDataTable != null)
            writeTendencyData(chartTypeData.tendencyDataTable);
        outPut.writeShort((short)-1);
    }
    private void writeErrorBarData(Vector errorBarDataTable) throws IOException{
        // Each element must be an ErrorBarData and becomes its own 1301 record.
        int size = errorBarDataTable != null ? errorBarDataTable.size() : 0;
        
        for(int i = 0;i < size;i++){
            ErrorBarData data = (ErrorBarData)errorBarDataTable.elementAt(i);
            // 23 = series index int (4), direction boolean (1), two bytes (2), two doubles (16).
            outPut.writeHeader((short)1301,23);
            outPut.writeInt(data.getSeriesIndex());
            outPut.writeBoolean(data.getDirection());
            outPut.writeByte(data.getInclude());
            outPut.writeByte(data.getType());
            outPut.writeDouble(data.getAmount());
            outPut.writeDouble(data.getMinusValue());
            
        }
    }
    private void writeTendencyData(Vector tendencyDataTable) throws IOException{
        int size = tendencyDataTable != null ? tendencyDataTable.size() : 0;
        String equationStr = null;
        String tendencyName = null;
        int length = 0;
        for(int i = 0;i < size;i++){
            // Resets per item: 26 = series index int (4), six bytes (6), intercept and R2 doubles
            // (16), with the two string sizes added after.
            length = 26;
            TrendLineData data = (TrendLineData)tendencyDataTable.elementAt(i);
            equationStr = data.getEquationStr();
            length += outPut.getStringLength(equationStr);
            tendencyName = data.getTendencyName();
            length += outPut.getStringLength(tendencyName);
            outPut.writeHeader((short)1302,length);
            outPut.writeInt(data.getSeriesIndex());
            outPut.writeByte(data.getTendencyType());
            outPut.writeByte(data.getOrder());
            outPut.writeByte(data.getPeriod());
            outPut.writeByte(data.getForward());
            outPut.writeByte(data.getBackward());
            //flagValue为byte类型的
            outPut.writeByte((byte)data.getFlagValue());
            outPut.writeDouble(data.getIntercept());
            outPut.writeDouble(data.getR2());
            outPut.writeString(equationStr);
            outPut.writeString(tendencyName);
            
        }
    }
    private void writeRectangle(Rectangle rec) throws IOException{
        // Writes a presence byte: 0 alone for null, otherwise 4 followed by x, y, width and height
        // as ints, 17 bytes in all.
        if(rec == null)
            outPut.writeByte((byte)0);
        else{
            outPut.writeByte((byte)4);
            outPut.writeInt(rec.x);
            outPut.writeInt(rec.y);
            outPut.writeInt(rec.width);
            outPut.writeInt(rec.height);
        }
    }

    private void writeRectangle(Rectangle2D rec) throws IOException{
        // Uses the same presence-byte layout with doubles, 33 bytes when present; Rectangle
        // arguments bind to the int overload because it is more specific.
        if(rec == null)
            outPut.writeByte((byte)0);
        else{
            outPut.writeByte((byte)4);
            outPut.writeDouble(rec.getX());
            outPut.writeDouble(rec.getY());
            outPut.writeDouble(rec.getWidth());
            outPut.writeDouble(rec.getHeight());
        }
    }

    private void writePoint(Point2D point) throws IOException{
        // Writes a presence byte: 0 alone for null, otherwise 2 followed by the x and y doubles,
        // 17 bytes in all.
        if(point == null)
            outPut.writeByte((byte)0);
        else{
            outPut.writeByte((byte)2);
            outPut.writeDouble(point.getX());
            outPut.writeDouble(point.getY());
        }
    }
}
