/*
 * Serializes one chart from a TChartWrapper into a chart sheet made of binary records, each
 * written through the shared ExcelWriter as an opcode, a payload length and a payload, while the
 * sheet-level records come from ExcelWriteMain. writeChartSheet stores the chart and the external
 * sheet index in fields, then writes the sheet prologue, the chart object and the closing EOF in
 * that order; the helper methods read those fields instead of taking them as arguments. Nested
 * record groups are bracketed by writeBeginObject and writeEndObject, so every child record of a
 * group must be written between that pair. The chart type value is split into a major type (tens
 * digit) and a minor index (ones digit), and those two numbers decide which records and flag
 * values are written throughout.
 */
package garnoria.excel;

import chartdata.Series;
import chartdata.SeriesCollection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import garnoria.CellReference;
import garnoria.RangeReference;
import garnoria.Value;
import garnoria.twrapper.TChartWrapper;

import jchart.AxisOption;
import jchart.Chart;
import jchart.ChartOption;
import jchart.ChartType;
import jchart.ItemAxisOption;
import jchart.Title;
import jchart.ValueAxisOption;

/**
 * 该类是用于保存图表的类
 */
public class ExcelChartWriter {

    /**
     * Both collaborators are set only by the two-argument constructor; the no-argument constructor
     * leaves them null, so they must be supplied before writeChartSheet is called.
     */
    ExcelWriteMain writeMain;
    ExcelWriter writer;
    /**
     * Sheet index written into every cell or range reference built by saveParsedExpression, so all
     * series references in one chart point at this one sheet.
     */
    int externSheetIndex;
    /**
     * Chart currently being written; replaced on each writeChartSheet call and read by most save
     * methods, so one instance handles one chart at a time.
     */
    Chart chart;

    /**
     * 构造函数
     */
    public ExcelChartWriter() {
    }

    /**
     * 构造函数
     *@param writeMain 写入主类
     *@param writer 写入类
     */
    public ExcelChartWriter(ExcelWriteMain writeMain, ExcelWriter writer) {
        this.writeMain = writeMain;
        this.writer = writer;
        // init has an empty body, so construction only stores the two collaborators.
        this.init();
    }

    /**
     * 初始化函数
     */
    public void init() {
    }

    /**
     * 将一个图表进行保存的函数
     *@param tChart 要保存的图表
     *@param externSheetIndex 图表所在的Sheet页在External Record中对应的索引
     */
    public void writeChartSheet(TChartWrapper tChart, int externSheetIndex) throws IOException {
        // The fields must be assigned before any record is written, because the chart body and the
        // reference formulas read them rather than parameters.
        this.chart = tChart.chart;
        this.externSheetIndex = externSheetIndex;
        // Order matters: the prologue opens the sheet, the chart records follow, and the EOF
        // record written last closes the sheet.
        writeChartSheetPrevious();
        writeChart();
        writeChartSheetEnd();
    }

    /**
     * 将Chart Sheet中设置页面属性的开始数据写入的函数
     */
    private void writeChartSheetPrevious()
            throws IOException {
        // Sheet-level records come from writeMain and precede the chart-specific ones written by
        // this class.
        writeMain.saveBOF(32);
        writeMain.saveHeader();
        writeMain.saveFooter();
        writeMain.saveHCenter();
        writeMain.saveVCenter();
        writeMain.savePageSetup();
        saveUnknown();
        // The two FontBasis records differ only in scale (0 then 1) and font index (7 then 8); the
        // basis height is computed as 32 * 3 * 30 = 2880.
        saveFontBasis(4815, 32 * 3 * 30, 0x000f, 0x0000,
                0x0007);
        saveFontBasis(4815, 32 * 3 * 30, 0x000f, 0x0001,
                0x0008);
    }

    /**
     * 将FontBasis Records保存的函数
     *@param basisWidth 图表区的宽度
     *@param basisHeight 图表区的高度
     *@param height 字体高度
     *@param scale 字体的缩放
     *@param fontIndex 字体索引
     */
    private void saveFontBasis(int basisWidth, int basisHeight,
            int height, int scale, int fontIndex)
            throws IOException {
        // The payload is five 16-bit values, 10 bytes in total, which matches the declared length
        // 0x000a.
        writer.writeOPCode(0x1060);
        writer.writeLength(0x000a);
        writer.writeShort(basisWidth);
        writer.writeShort(basisHeight);
        writer.writeShort(height);
        writer.writeShort(scale);
        writer.writeShort(fontIndex);
    }

    /**
     * 写入未知记录的函数
     */
    private void saveUnknown()
            throws IOException {
        // A fixed record whose payload is the single 16-bit value 3, matching the declared length
        // of 2 bytes.
        writer.writeOPCode(0x0033);
        writer.writeLength(0x0002);
        writer.writeShort(0x0003);
    }

    /**
     * 书写ChartSheet结束函数
     */
    private void writeChartSheetEnd()
            throws IOException {
        writeMain.saveEOF();
    }

    /**
     * 写图表函数
     */
    private void writeChart()
            throws IOException {
        // CHART_UNIT is written before the chart object, and the chart object group holds every
        // other chart record.
        writeChartUnit();
        saveChartObject();
    }

    /**
     * 在图表对象前写入的记录
     */
    private void writeBeginObject()
            throws IOException {
        // Zero-length marker that opens a nested group; each call must be matched by a later
        // writeEndObject or the nesting of everything after it shifts.
        writer.writeOPCode(0x1033);
        writer.writeLength(0x0000);
    }

    /**
     * 图标对象后写入的记录
     */
    private void writeEndObject()
            throws IOException {
        // Zero-length marker that closes the innermost group opened by writeBeginObject.
        writer.writeOPCode(0x1034);
        writer.writeLength(0x0000);
    }

    /**
     * 书写CHART_UNIT的函数
     */
    private void writeChartUnit()
            throws IOException {
        writer.writeOPCode(0x1001);
        writer.writeLength(0x0002);
        writer.writeShort(0x0000);
    }

    /**
     * 图表对象保存的函数
     */
    private void saveChartObject()
            throws IOException {
        // Tens digit gives the major type and ones digit the minor index; for example a type value
        // of 113 yields type 11 and index 3, and a value below 10 yields type 0.
        int type = ChartType.getChartTypeValue(chart.getChartType()) / 10;
        int index = ChartType.getChartTypeValue(chart.getChartType()) % 10;
        // The 16-byte payload is two zero ints for the position, then the chart width and height
        // as ints.
        writer.writeOPCode(0x1002);
        writer.writeLength(0x0010);
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeInt(chart.getWidth());
        writer.writeInt(chart.getHeight());
        // Inside this group the order is zoom, plot growth, chart frame, each series, sheet
        // property, then the axis groups with the optional data table and chart title.
        writeBeginObject();
        writeZoom();
        writePlotGrowth();
        writeChartFrame();
        saveSeriesCollection(type, index);
        saveSheetProperty();
        saveAxisInfo(type, index);
        writeEndObject();
    }

    /**
     * 将SheetProperty独立保存的函数
     */
    private void saveSheetProperty()
            throws IOException {
        writeSheetProperty(0x000a, 0x0000);
    }

    /**
     * 将SheetProperty书写的函数
     */
    private void writeSheetProperty(int grbit, int mdBlank)
            throws IOException {
        // Four-byte payload: the flags and the blank-cell setting, each 16 bits.
        writer.writeOPCode(0x1044);
        writer.writeLength(0x0004);
        writer.writeShort(grbit);
        writer.writeShort(mdBlank);
    }

    /**
     * 将ChartFrame的保存的函数
     */
    private void writeChartFrame()
            throws IOException {
        //写Frame Record
        writeFrame(false, 0x0002);
        // The chart frame's children are one line format and one area format, both with fixed
        // values.
        writeBeginObject();
        writeLineFormat(0x0000, 0x0000, 0x0000, 0x0009, 0x004d);
        writeChartAreaFormat();
        writeEndObject();
    }

    /**
     * 绘图区域的保存的函数
     */
    private void writeChartAreaFormat()
            throws IOException {
        // Same layout as writeAreaFormat (two 32-bit colors followed by four 16-bit fields, 16
        // bytes) but with fixed values for the chart area.
        writer.writeOPCode(0x100a);
        writer.writeLength(0x0010);
        writer.writeInt(0x00ffffff);
        writer.writeInt(0x00000000);
        writer.writeShort(0x0001);
        writer.writeShort(0x0001);
        writer.writeShort(0x004e);
        writer.writeShort(0x004d);
    }

    /**
     * Zoom Record保存的函数
     */
    private void writeZoom()
            throws IOException {
        // Payload of two 16-bit values, both 1, matching the declared length of 4.
        writer.writeOPCode(0x00a0);
        writer.writeLength(0x0004);
        writer.writeShort(0x0001);
        writer.writeShort(0x0001);
    }

    /**
     * 图表放大的写入函数
     */
    private void writePlotGrowth()
            throws IOException {
        // Payload of two 32-bit values, 8 bytes in total, both fixed.
        writer.writeOPCode(0x1064);
        writer.writeLength(0x0008);
        writer.writeInt(0x00010000);
        writer.writeInt(0x00010000);
    }

    /**
     * 写Frame Record的函数
     */
    private void saveFrame(String elementID)
            throws IOException {
        writeFrame(false, 0x0002);
        writeBeginObject();
        saveLineFormat(elementID);
        saveAreaFormat(elementID);
        writeEndObject();
    }

    /**
     * Frame Record写入类
     */
    private void writeFrame(boolean isBorder, int grbit)
            throws IOException {
        writer.writeOPCode(0x1032);
        writer.writeLength(0x0004);
        // isBorder selects 4 or 0 for the first 16-bit field; grbit is written unchanged as the
        // second.
        if (isBorder == true) {
            writer.writeShort(0x0004);
        } else {
            writer.writeShort(0x0000);
        }
        writer.writeShort(grbit);
    }

    /**
     * 保存线型信息
     *@param elementID 表示在参数设置中采用的哪个元素
     */
    private void saveLineFormat(String elementID) throws IOException {
    }

    /**
     * 保存区域信息
     *@param elementID 表示在参数设置中采用的哪个元素
     */
    private void saveAreaFormat(String elementID) throws IOException {
    }

    /**
     * SeriesCollection保存的函数
     *@param type 图表大类
     *@param index 图表小类
     */
    private void saveSeriesCollection(int type, int index)
            throws IOException {
        // For major type 10 the last series is not written as a series of its own; with 3 series
        // only indices 0 and 1 are saved, and with 0 series size becomes -1 so the loop does not
        // run.
        SeriesCollection sc = chart.getChartData().getSeriesCollection();
        int size = sc.getSize();
        if (type == 10) {
            size--;
        }
        // The loop counter is passed on both as the series position and as the index used for
        // bubble handling and data-format numbering.
        for (int i = 0; i < size; i++) {
            saveSeries(sc.getSeries(i), i, type, index);
        }
    }

    /**
     * Series的保存函数
     *@param series 一列/一行数据
     *@param index 表示第几列/行
     *@param type 图表大类
     *@param chartIndex 图表小类
     */
    private void saveSeries(Series series, int index, int type,
            int chartIndex)
            throws IOException {
        // catRefer stays null when the collection has no category reference, which later produces
        // a categories AI record with no formula bytes.
        Value catRefer = null, titleRefer;
        Value valueRefer;
        // Category type starts at 3 for referenced categories and is switched to 1 when the
        // categories come from the chart data's category array.
        int catDataType = 3;
        int catSize;
        int valueSize;
        titleRefer = series.getSeriesTitleRefer();
        valueRefer = series.getSeriesRefer()[0];
        // Without a category reference, the category count is the length of the category array;
        // otherwise it is width times height of the first category range, e.g. a range 1 column
        // wide and 12 rows high gives 12. The first category and value references are cast to
        // RangeReference, so they must be ranges.
        if (chart.getChartData().getSeriesCollection().getCategoryRefer() == null) {
            catSize = chart.getChartData().getCategory().length;
            catDataType = 1;
        } else {
            catRefer = chart.getChartData().getSeriesCollection().getCategoryRefer()[0];
            catSize = ((RangeReference) catRefer).getWidth()
                    * ((RangeReference) catRefer).getHeight();
        }
        // The value count uses the same width times height rule on the first value reference, e.g.
        // a 1-by-8 range gives 8 points.
        valueSize = ((RangeReference) valueRefer).getWidth()
                * ((RangeReference) valueRefer).getHeight();
        //气泡图的气泡尺寸数量等于数据点数
        int bubbleCount = 0;
        if (type == 10) {
            bubbleCount = valueSize;
        }
        // Data type and bubble type are fixed at 1; only the category type, the two counts and the
        // bubble count vary.
        writeSeries(catDataType, 1, catSize, valueSize, 1, bubbleCount);
        writeBeginObject();
        // The title reference and the series Text record are written only for referenced
        // categories; with array categories the title AI record carries no formula and no Text
        // record follows.
        if (catDataType != 1) {
            saveAI((byte) 0x0, titleRefer);
            saveSeriesText(series.getSeriesTitle());
        } else {
            saveAI((byte) 0x0, null);
        }
        // The AI records follow a fixed order: title (0), values (1), categories (2), then either
        // bubble sizes or an empty slot.
        saveAI((byte) 0x1, valueRefer);
        saveAI((byte) 0x2, catRefer);
        // Only the first series of a type-10 chart writes bubble sizes, reusing its own value
        // reference; AI type 4 keeps the row numbers without the minus-one shift in
        // saveParsedExpression.
        if (type == 10 && index == 0) {
            saveAI((byte) 0x4, valueRefer);
        } else {
            saveAI((byte) 0x3, null);
        }
        // Series-level data format: isChartFormat false selects the series path, so the
        // isFirstAxis argument true has no effect here.
        saveDataFormat(index, type, chartIndex, true, false);
        writeSerToCrt();
        writeEndObject();
    }

    /**
     * Series Record的书写函数
     *@param catType 类别的类型
     *@param dataType 值的类型
     *@param catSize 类别的数量
     *@param valueSize 值的数量
     *@param bubbleType 气泡尺寸的类型
     *@param bubbleCount 气泡尺寸的数量
     */
    private void writeSeries(int catType, int dataType, int catSize,
            int valueSize, int bubbleType, int bubbleCount)
            throws IOException {
        // Twelve-byte payload of six 16-bit fields in parameter order.
        writer.writeOPCode(0x1003);
        writer.writeLength(0x000c);
        writer.writeShort(catType);
        writer.writeShort(dataType);
        writer.writeShort(catSize);
        writer.writeShort(valueSize);
        writer.writeShort(bubbleType);
        writer.writeShort(bubbleCount);
    }

    /**
     * SerToCrt Record的书写函数
     */
    private void writeSerToCrt()
            throws IOException {
        writer.writeOPCode(0x1045);
        writer.writeLength(0x0002);
        writer.writeShort(0x0000);
    }

    /**
     * Text Record写入的函数
     *@param title 系列名
     */
    private void saveSeriesText(String title)
            throws IOException {     //写Text Record
        // Length is 4 header bytes plus 2 bytes per UTF-16 code unit, e.g. the title "Sales" gives
        // 4 + 5 * 2 = 14; the character count itself is written with writeByte as a single byte.
        int strLength = title.length();
        writer.writeOPCode(0x100d);
        writer.writeLength(4 + strLength * 2);
        writer.writeShort(0x0000);
        writer.writeByte(strLength);
        writer.writeByte(0x01);
        writer.write(title.getBytes("UTF-16LE"));
    }

    /**
     * AI Record的书写函数
     *@param type AI的类型
     *@param value 对应保存的数值
     */
    private void saveAI(byte type, Value value)
            throws IOException {
        // The formula bytes are built in a buffer first so that the record length can be written
        // before them: 8 fixed bytes plus the formula, e.g. 8 + 11 = 19 for a range, 8 + 7 = 15
        // for a single cell, and 8 for a null value.
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        if (value != null) {
            saveParsedExpression(value, bas, type);
        }
        writer.writeOPCode(0x1051);
        writer.writeLength(bas.toByteArray().length + 8);
        int id = 0;
        int refType = 1;
        int grbit = 0;
        int formatIndex = 0;
        // type selects id and refType: 0 is the title (refType 1 when null, else 2), 1 the values
        // (always 2), 2 the categories (0 when null, else 2), 3 and any unknown type give id 3
        // with refType 1, 4 gives id 3 with refType 2, and 5 gives id 0 with refType 1.
        switch (type) {
            case 0:
                id = 0;
                if (value == null) {
                    refType = 1;
                } else {
                    refType = 2;
                }
                grbit = 0;
                formatIndex = 0;
                break;
            case 1:
                id = 1;
                refType = 2;
                grbit = 0;
                formatIndex = 0;
                break;
            case 2:
                id = 2;
                if (value == null) {
                    refType = 0;
                } else {
                    refType = 2;
                }
                grbit = 0;
                formatIndex = 0;
                break;
            case 3:
            // Listing default beside case 3 still lets 4 and 5 match their own labels, because a
            // switch compares exact labels before falling back to default.
            default:
                id = 3;
                refType = 1;
                grbit = 0;
                formatIndex = 0;
                break;
            case 4:
                id = 3;
                refType = 2;
                grbit = 0;
                formatIndex = 0;
                break;
            case 5:
                id = 0;
                refType = 1;
                grbit = 0;
                formatIndex = 0;
                break;
        }
        writeAI(id, refType, grbit, formatIndex, bas.toByteArray());
    }

    /**
     * AI Record的书写函数
     *@param id AI的类型
     *@param refType 关联数据的类型
     *@param grbit 意义不常
     *@param formatIndex 格式索引
     *@param data 表达式信息
     */
    private void writeAI(int id, int refType, int grbit,
            int formatIndex, byte[] data)
            throws IOException {
        // Field widths are 1, 1, 2, 2 and 2 bytes, which is the 8-byte fixed part counted in
        // saveAI's length.
        writer.writeByte(id);
        writer.writeByte(refType);
        writer.writeShort(grbit);
        writer.writeShort(formatIndex);
        writer.writeShort(data.length);
        writer.write(data);
    }

    /**
     * 保存表达式信息的函数
     *@param value 数值
     *@param bas 表达式信息
     *@param type AI的类型
     */
    private void saveParsedExpression(Value value, ByteArrayOutputStream bas, byte type)
            throws IOException {
        // Value type 2 adds no bytes; type 6 is treated as a single cell (leading byte 0x3a plus
        // three shorts, 7 bytes); any other type is cast to a range (leading byte 0x3b plus five
        // shorts, 11 bytes).
        if (value.getValueType() == 2) {
            return;
        } else if (value.getValueType() == 6) {
            CellReference crf = (CellReference) value;
            bas.write(0x3a);
            crf.getStartSheet();
            // The sheet part always comes from the externSheetIndex field; the row and column then
            // move from one-based to zero-based, e.g. row 3, column 2 is written as 2 and 1.
            bas.write(writer.getBytesFromShort(externSheetIndex));
            bas.write(writer.getBytesFromShort(crf.getRowIndex() - 1));
            bas.write(writer.getBytesFromShort(crf.getColumnIndex() - 1));
        } else {
            RangeReference rrf = (RangeReference) value;
            bas.write(0x3b);
            rrf.getSheet();
            bas.write(writer.getBytesFromShort(externSheetIndex));
            // Only AI type 4 (bubble sizes) keeps the row numbers unchanged: rows 2 to 5 are
            // written as 2 to 5, whereas the same range as values is written as 1 to 4. Columns
            // are shifted by one in every case.
            if (type == 4) {
                bas.write(writer.getBytesFromShort(rrf.getStartRowIndex()));
                bas.write(writer.getBytesFromShort(rrf.getEndRowIndex()));
            } else {
                bas.write(writer.getBytesFromShort(rrf.getStartRowIndex() - 1));
                bas.write(writer.getBytesFromShort(rrf.getEndRowIndex() - 1));
            }
            bas.write(writer.getBytesFromShort(rrf.getStartColumnIndex() - 1));
            bas.write(writer.getBytesFromShort(rrf.getEndColumnIndex() - 1));
        }
    }

    /**
     * AxisInfo信息保存的函数
     *@param type 图表大类
     *@param index 图表小类
     */
    private void saveAxisInfo(int type, int index)
            throws IOException {
        // Type 11 with index 2 or 3 declares two axis groups and writes a second AxisParent group
        // for the secondary axes; every other chart writes one group.
        if (type == 11 && index > 1) {
            saveAxisUsed(2);
            saveAxisParent(type, index, true);
            saveAxisParent(type, index, false);
        } else {
            saveAxisUsed(1);
            saveAxisParent(type, index, true);
        }
        // The data table and chart title are written after the axis groups, still inside the chart
        // object group.
        if (chart.getChartOption().getHasDataTable() == true) {
            saveDataTable();
        }
        if (chart.getChartOption().getHasChartTitle() == true) {
            saveChartTitle();
        }
    }

    /**
     * 图表标题保存的函数
     */
    private void saveChartTitle() throws IOException {
        // A null title makes saveText write nothing.
        saveText(1, chart.getChartTitle());
    }

    /**
     * AxisUsed Record保存的函数
     */
    private void saveAxisUsed(int number)
            throws IOException {
        writeAxisUsed(number);
    }

    /**
     * AxisUsed Record写入的函数
     */
    private void writeAxisUsed(int aixsNumber)
            throws IOException {
        writer.writeOPCode(0x1046);
        writer.writeLength(0x0002);
        writer.writeShort(aixsNumber);
    }

    /**
     * AxisParent Record Group保存的函数
     *@param type 图表的大类
     *@param index 图表的小类
     *@param isFirstAxis 是否是第一个组
     */
    private void saveAxisParent(int type, int index, boolean isFirstAxis)
            throws IOException {
        // The first group writes 0 as its group type and the second writes 1; all positions and
        // lengths are zero.
        if (isFirstAxis) {
            writeAxisParent(0, 0, 0, 0, 0);
        } else {
            writeAxisParent(1, 0, 0, 0, 0);
        }
        writeBeginObject();
        // Every axis group writes its axes, the axis titles and its chart format; only a non-3D
        // chart's first group also gets the plot area before the chart format.
        saveAxes(isFirstAxis);
        saveAxisTitle();
        if (!chart.getChartType().isChartType3D() && isFirstAxis) {
            savePlotArea();
        }
        saveChartFormat(type, index, isFirstAxis);
        writeEndObject();
    }

    /**
     * 坐标轴标题保存的函数
     */
    private void saveAxisTitle() throws IOException {
        //保存X坐标轴信息
        if (chart.getChartOption().getHasXAxisTitle()) {
            // The X title links with position 3 and the Y title with position 2; each axis group
            // calls this method, so with two groups the enabled titles are written in both.
            saveText(3, chart.getXAxisTitle());
        }
        //保存Y坐标轴信息
        if (chart.getChartOption().getHasYAxisTitle()) {
            saveText(2, chart.getYAxisTitle());
        }
    }

    /**
     * 保存文本的函数
     *@param pos 文本要保存的位置
     *@param title 文本内容
     */
    private void saveText(int pos, Title title)
            throws IOException {
        // A null title writes nothing at all, not even the Text record or its group markers.
        if (title == null) {
            return;
        }
        // The Text record uses fixed alignment and colors; its group holds an empty AI (type 5: id
        // 0, refType 1), the text string and the ObjectLink that attaches it at pos.
        writeText(0x02, 0x02, 0x0001, 0x0081, 0x004d, 0x00000000, 0x0000);
        writeBeginObject();
        saveAI((byte) 0x05, null);
        writeSeriesText(0x0000, title.getText());
        writeObjectLink(pos, 0, 0);
        writeEndObject();
    }

    /**
     * ObjectLink Record的书写函数
     *@param linkObject 链接对象
     *@param seriesNumber 系列数
     *@param seriesPoint 系列点数
     */
    private void writeObjectLink(int linkObject, int seriesNumber, int seriesPoint)
            throws IOException {
        // Six-byte payload of three 16-bit values; the title callers always pass 0 for both series
        // fields.
        writer.writeOPCode(0x1027);
        writer.writeLength(0x0006);
        writer.writeShort(linkObject);
        writer.writeShort(seriesNumber);
        writer.writeShort(seriesPoint);
    }

    /**
     * 系列文本Record的书写函数
     *@param str 文本内容
     */
    private void writeSeriesText(int id, String str)
            throws IOException {
        writer.writeOPCode(0x100d);
        // Same length rule as saveSeriesText, 4 + 2 per code unit, but the first field is the
        // caller's id instead of a fixed 0.
        writer.writeLength(4 + str.length() * 2);
        writer.writeShort(id);
        writer.writeByte(str.length());
        writer.writeByte(1);
        writer.write(str.getBytes("UTF-16LE"));
    }

    /**
     * 文本Record的书写函数
     *@param hAlign 水平对齐方式
     *@param vAlign 垂直对齐方式
     *@param mode 背景模式
     *@param grbit 意义不明
     *@param pallet Fore index的值
     *@param grbit2 无用意义
     *@param trot 无用意义
     */
    private void writeText(int hAlign, int vAlign, int mode, int grbit,
            int pallet, int grbit2, int trot) throws IOException {
        writer.writeOPCode(0x1025);
        // The 32-byte payload is two alignment bytes, a 16-bit mode, five zero ints (20 bytes) and
        // four 16-bit fields.
        writer.writeLength(0x0020);
        writer.writeByte(hAlign);
        writer.writeByte(vAlign);
        writer.writeShort(mode);
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeShort(grbit);
        writer.writeShort(pallet);
        writer.writeShort(grbit2);
        writer.writeShort(trot);
    }

    /**
     * 保存数据表的函数
     */
    private void saveDataTable() throws IOException {
        // Flag bits: 1 horizontal border, 2 vertical border, 4 outline, 8 legend key, so all four
        // options on give 15 and none gives 0.
        int grbit = 0;
        ChartOption option = chart.getChartOption();
        if (option.getHasBorderHorizontal()) {
            grbit = grbit + 1;
        }
        if (option.getHasBorderVertical()) {
            grbit = grbit + 2;
        }
        if (option.getHasBorderOutLine()) {
            grbit = grbit + 4;
        }
        if (option.getShowLegendKey()) {
            grbit = grbit + 8;
        }
        writeDataTable(grbit);
        writeBeginObject();
        // The data table carries its own legend, placed through savePos case 0x05.
        saveLegend(7, 1, 0x003f, (byte) 0x05);
        writeEndObject();
    }

    /**
     * DataTable Record的书写函数
     *@param grbit grbit标位
     */
    private void writeDataTable(int grbit)
            throws IOException {
        writer.writeOPCode(0x1063);
        writer.writeLength(0x0002);
        writer.writeShort(grbit);
    }

    /**
     * 图表格式信息保存的函数
     *@param type 图表的大类
     *@param index 图表的小类
     *@param isFirstAxis 是否是第一个坐标对
     */
    private void saveChartFormat(int type, int index,
            boolean isFirstAxis)
            throws IOException {
        // Chart-format group order: ChartFormat, the chart-type records, the legend (first group
        // only), the extra lines or drop bars, then a chart-level data format with series index 0.
        writeChartFormat(isFirstAxis);
        writeBeginObject();
        saveChart(type, index, isFirstAxis);
        if (isFirstAxis) {
            saveLegend(3, 1, 0x001f, (byte) 0x01);
        }
        saveExtendedChartFormat(type, index, isFirstAxis);
        saveDataFormat(0, type, index, isFirstAxis, true);
        writeEndObject();
    }

    /**
     * 图标扩展信息保存的函数
     *@param type 图表的大类
     *@param index 图表的小类
     *@param isFirstAxis 是否是第一个坐标对
     */
    private void saveExtendedChartFormat(int type, int index, boolean isFirstAxis)
            throws IOException {
        // Only major types 4 and 11 add records here; for stock index 3 the first group returns
        // without writing, and stock index 2 gets its line records from saveStockChart.
        switch (type) {
            case 4:     //饼图
                if (index == 2 || index == 5) {
                    //复合饼图
                    writeChartLine(2);
                }
                break;
            case 11:     //股价图
                switch (index) {
                    case 0:     //高-低-收盘
                        writeChartLine(1);
                        writeLineFormat(0x0000, 0x0000, 0xffff, 0x0000, 0x004f);
                        break;
                    case 1:     //开-高-低-收盘
                        saveDropBar(0, 150);//设置涨跌柱线
                        saveDropBar(1, 150);
                        writeChartLine(1);
                        writeLineFormat(0x0000, 0x0000, 0xffff, 0x0000, 0x004f);
                        break;
                    case 3:     //成交量-开-高-低-收盘
                        if (isFirstAxis) {
                            return;
                        }
                        saveDropBar(0, 100);
                        saveDropBar(1, 100);
                        writeChartLine(1);
                        writeLineFormat(0x0000, 0x0000, 0xffff, 0x0000, 0x004f);
                        break;
                }
                break;
        }
    }

    /**
     * DropBar保存的函数
     */
    private void saveDropBar(int type, int width)
            throws IOException {
        // Both drop bars share the line format; the second swaps the two area colors and the two
        // color indices of the first.
        writeDropBar(width);
        writeBeginObject();
        if (type == 0) {
            writeLineFormat(0x0000, 0x0000, 0xffff, 0x0001, 0x004f);
            writeAreaFormat(0x00ffffff, 0x00000000, 0x0001, 0x0001, 0x0009, 0x0008);
            writeEndObject();
        } else {
            writeLineFormat(0x0000, 0x0000, 0xffff, 0x0001, 0x004f);
            writeAreaFormat(0x00000000, 0x00ffffff, 0x0001, 0x0001, 0x0008, 0x0009);
            writeEndObject();
        }
    }

    /**
     * DropBar Record写入的函数
     */
    private void writeDropBar(int width)
            throws IOException {
        writer.writeOPCode(0x103d);
        writer.writeLength(0x0002);
        writer.writeShort(width);
    }

    /**
     * 线型Record写入的函数
     *@param lineType 线条类型
     */
    private void writeChartLine(int lineType)
            throws IOException {
        writer.writeOPCode(0x101c);
        writer.writeLength(0x0002);
        writer.writeShort(lineType);
    }

    /**
     * 数据格式信息保存的函数
     *@param index 要保存的是第几个数据的数据格式
     *@param type 图表的大类
     *@param chartIndex 图表的小类
     *@param isFirstAxis 是否是第一个坐标对
     *@param isChartFormat true表示图表格式，false表示系列格式
     */
    private void saveDataFormat(int index, int type, int chartIndex, boolean isFirstAxis,
            boolean isChartFormat) throws IOException {
        // Defaults: point 65535 and series index and number equal to index; the type-11 branch of
        // the chart path overrides them to point 0, index 0 and number 65533.
        int pointNumber = 65535;
        int seriesIndex = index;
        int seriesNumber = index;
        int grbit = 0;
        if (isChartFormat == false) {
            //系列数据格式
            if (type == 11 && chartIndex > 1) {
                //股价图
                int maxValue = chartIndex == 2 ? 3 : 4;
                // For stock minors 2 and 3, series 0 is renumbered to 3 or 4 and series k to k -
                // 1; for example, with minor 3, series 0 becomes 4 and series 2 becomes 1.
                seriesNumber = changeSeriesNumber(seriesIndex, maxValue);
            }
            writeDataFormat(pointNumber, seriesIndex, seriesNumber, grbit);
            saveSeriesDataFormat(index, type, chartIndex);
        } else {
            //图表数据格式
            if (type == 11) {
                pointNumber = 0;
                seriesIndex = 0;
                seriesNumber = 65533;
                grbit = 0;
            }
            writeDataFormat(pointNumber, seriesIndex, seriesNumber, grbit);
            saveChartDataFormat(type, chartIndex, isFirstAxis);
        }
    }

    /**
     * 系列数据格式信息保存的函数
     *@param seriesIndex 要保存的是第几个数据的数据格式
     *@param type 图表的大类
     *@param chartIndex 图表的小类
     */
    private void saveSeriesDataFormat(int seriesIndex, int type, int chartIndex)
            throws IOException {
        // Each series format group gets an Extended3D record with flags 0; only stock series 2 of
        // minor 0 and series 3 of minor 2 also get a line format and a marker.
        writeBeginObject();
        writeExtended3D(0x0000);
        if (type == 11) {
            if ((chartIndex == 0 && seriesIndex == 2) || (chartIndex == 2 && seriesIndex == 3)) {
                writeLineFormat(0x0000, 0x0005, 0xffff, 0x0008, 0x004d);
                writeLineMarker(0x0006, 0x0000, 0x004f, 0x004f);
            }
        }
        writeEndObject();
    }

    /**
     * 图标数据格式信息保存的函数
     *@param type 图表的大类
     *@param chartIndex 图表的小类
     *@param isFirstAxis 是否是第一个坐标对
     */
    private void saveChartDataFormat(int type, int chartIndex, boolean isFirstAxis)
            throws IOException {
        // The major type chooses the children of the chart-level format group; types 4 and 7 may
        // leave it holding only the begin and end markers, and types 12, 13 and 14 and any
        // unlisted type write Extended3D with different flags.
        writeBeginObject();
        switch (type) {
            case 3:
                saveLineMarker(type, chartIndex);
                break;
            case 4:
                savePieFormat(type, chartIndex);
                break;
            case 5:
                saveDataFormatLine(type, chartIndex);
                saveSeriesFormat(type, chartIndex);
                saveLineMarker(type, chartIndex);
                break;
            case 7:
                savePieFormat(type, chartIndex);
                break;
            case 8:
                saveLineMarker(type, chartIndex);
                break;
            case 10:
                saveSeriesFormat(type, chartIndex);
                break;
            case 11:
                saveStockDataFormat(chartIndex, isFirstAxis);
                break;
            case 12:
                writeExtended3D(0x0001);
                break;
            case 13:
                writeExtended3D(0x0101);
                break;
            case 14:
                writeExtended3D(0x0100);
                break;
            default:
                writeExtended3D(0x0000);
        }
        writeEndObject();
    }

    /**
     * 股价图的图表数据格式信息保存的函数
     *@param index 图表小类
     *@param isFirstAxis 是否是第一个坐标对
     */
    private void saveStockDataFormat(int index, boolean isFirstAxis)
            throws IOException {
        // For stock minors 2 and 3 the first group writes nothing here, leaving its data format
        // group empty; the second group gets a line format, an area format and a marker.
        switch (index) {
            case 0:
                writeLineFormat(0x0000, 0x0005, 0xffff, 0x0000, 0x004f);
                writeLineMarker(0x0000, 0x0000, 0x004d, 0x004d);
                break;
            case 1:
                writeLineFormat(0x0000, 0x0005, 0xffff, 0x0000, 0x004f);
                writeLineMarker(0x0000, 0x0000, 0x004d, 0x004d);
                break;
            case 2:
                if (isFirstAxis) {
                    return;
                }
                writeLineFormat(0x0000, 0x0005, 0xffff, 0x0000, 0x004f);
                writeAreaFormat(0x0000, 0x0000, 0x0000, 0x0001, 0x004d, 0x004d);
                writeLineMarker(0x0000, 0x0000, 0x004d, 0x004d);
                break;
            case 3:
                if (isFirstAxis) {
                    return;
                }
                writeLineFormat(0x0000, 0x0005, 0xffff, 0x0000, 0x004f);
                writeAreaFormat(0x0000, 0x0000, 0x0000, 0x0001, 0x004d, 0x004d);
                writeLineMarker(0x0000, 0x0000, 0x004d, 0x004d);
                break;
        }
    }

    /**
     * 饼图的图表数据格式信息保存的函数
     *@param type 图表大类
     *@param index 图表小类
     */
    private void savePieFormat(int type, int index)
            throws IOException {
        // Only the separated variants, type 4 with index 3 or 4 and type 7 with index 1, write a
        // PieFormat with gap 0x19 (25); every other variant writes none.
        switch (type) {
            case 4:
                if (index == 3 || index == 4) {
                    writePieFormat(0x0019);
                }
                break;
            case 7:
                if (index == 1) {
                    writePieFormat(0x0019);
                }
                break;
        }
    }

    /**
     * 饼图扇区偏差保存的函数
     *@param gap 偏差值
     */
    private void writePieFormat(int gap)
            throws IOException {
        writer.writeOPCode(0x100b);
        writer.writeLength(0x0002);
        writer.writeShort(gap);
    }

    /**
     * 多系列图表时的格式信息保存的函数
     */
    private void writeSeriesFormat(int grbit) throws IOException {
        writer.writeOPCode(0x105d);
        writer.writeLength(0x0002);
        writer.writeShort(grbit);
    }

    /**
     * 线型标志保存的函数
     *@param type 图表大类
     *@param index 图表小类
     */
    private void saveLineMarker(int type,
            int index)
            throws IOException {
        // Type 5: index 3 writes nothing, 2 or 4 writes marker 0 with flags 0, others marker 2
        // with flags 1. Type 3: only minors 0 to 2 write a marker. Type 8: only minor 0 writes
        // one.
        switch (type) {
            case 5:
                if (index == 3) {
                    return;
                } else if (index == 2 || index == 4) {
                    writeLineMarker(0x0000, 0x0000, 0x004d, 0x004d);
                } else {
                    writeLineMarker(0x0002, 0x0001, 0x004d, 0x004d);
                }
                break;
            case 3:
                if (index < 3) {
                    writeLineMarker(0x0000, 0x0000, 0x004d, 0x004d);
                }
                break;
            case 8:
                if (index == 0) {
                    writeLineMarker(0x0000, 0x0000, 0x004d, 0x004d);
                }
                break;
        }
    }

    /**
     * 散点图数据线型保存的函数
     *@param type 图表大类
     *@param index 图表小类
     */
    private void saveDataFormatLine(int type, int index)
            throws IOException {
        // Only type 5 writes a line here: index 3 nothing, index 0 uses flags 8, every other index
        // uses flags 9.
        switch (type) {
            case 5:
                if (index == 3) {
                    return;
                } else if (index == 0) {
                    writeLineFormat(0x0000, 0x0005, 0xffff, 0x0008, 0x004d);
                } else {
                    writeLineFormat(0x0000, 0x0005, 0xffff, 0x0009, 0x004d);
                }
                break;
        }
    }

    /**
     * 系列格式保存的函数
     *@param type 图表大类
     *@param index 图表小类
     */
    private void saveSeriesFormat(int type, int index)
            throws IOException {
        // Type 10 with index 1 writes 2, type 5 with index 1 or 2 writes 1; other combinations
        // write no SeriesFormat.
        switch (type) {
            case 10:
                if (index == 1) {
                    writeSeriesFormat(2);
                }
                break;
            case 5:
                if (index == 1 || index == 2) {
                    writeSeriesFormat(1);
                }
                break;
        }
    }

    /**
     * 线型标志写入的函数
     *@param markerIndex 标志的种类
     *@param grbit 意义不常
     *@param foreColorIndex 前景色索引
     *@param backColorIndex 背景色索引
     */
    private void writeLineMarker(int markerIndex, int grbit,
            int foreColorIndex, int backColorIndex)
            throws IOException {
        // The 20-byte payload is two zero ints, four 16-bit fields and a final int fixed at 60.
        writer.writeOPCode(0x1009);
        writer.writeLength(0x0014);
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeShort(markerIndex);
        writer.writeShort(grbit);
        writer.writeShort(foreColorIndex);
        writer.writeShort(backColorIndex);
        writer.writeInt(60);
    }

    /**
     * 数据Record写入的函数
     *@param point 要设置的是第几个数据的数据格式
     *@param index 当前图表的第几个数据
     *@param number 系列编号
     *@param grbit grbit标志位
     */
    private void writeDataFormat(int point,
            int index, int number,
            int grbit) throws IOException {
        // Eight-byte payload of four 16-bit fields in parameter order.
        writer.writeOPCode(0x1006);
        writer.writeLength(0x0008);
        writer.writeShort(point);
        writer.writeShort(index);
        writer.writeShort(number);
        writer.writeShort(grbit);
    }

    /**
     * 三维图表保存的函数
     *@param grbit grbit标志位
     */
    private void writeExtended3D(int grbit) throws IOException {
        writer.writeOPCode(0x105f);
        writer.writeLength(0x0002);
        writer.writeShort(grbit);
    }

    /**
     * 不同图形种类保存的函数
     *@param type 图表的大类
     *@param index 图表的小类
     *@param isFirstAxis 是否是第一个坐标对
     */
    private void saveChart(int type, int index, boolean isFirstAxis)
            throws IOException {
        // A major type outside 1 to 14, such as 0 from a single-digit type value, writes no
        // chart-type record in the chart format group.
        switch (type) {
            case 1:     //柱形图
                saveColumnChart(index);
                break;
            case 2:     //条形图
                saveBarChart(index);
                break;
            case 3:     //折线图
                saveLineChart(index);
                break;
            case 4:     //饼图
                savePieChart(index);
                break;
            case 5:     //散点图
                saveScatterChart(index);
                break;
            case 6:     //面积图
                saveAreaChart(index);
                break;
            case 7:     //环形图
                saveDonutChart(index);
                break;
            case 8:     //雷达图
                saveRadarChart(index);
                break;
            case 9:     //曲面图
                saveSurfaceChart(index);
                break;
            case 10:     //气泡图
                saveBubbleChart(index);
                break;
            case 11:     //股价图
                saveStockChart(index, isFirstAxis);
                break;
            case 12:
            case 13:
            case 14:     //三维扩展图
                saveExtended3DChart(index);
                break;
        }
    }

    /**
     * 三维图保存的函数
     *@param index 图表类别
     */
    private void saveExtended3DChart(int index)
            throws IOException {
        // Clustered variants use bar space 0 with option 22, stacked and percent variants use
        // 65436 (-100 as a signed 16-bit value) with option 20, and index 6 differs from 0 only in
        // option 21; indices above 6 write nothing.
        switch (index) {
            case 0:     //3D柱形图
                writeColumnChart(0, 150, 0);
                write3D(20, 15, 30, 100, 100, 150, 22);
                break;
            case 1:     //堆积3D柱形图
                writeColumnChart(65436, 150, 2);
                write3D(20, 15, 30, 100, 100, 150, 20);
                break;
            case 2:     //百分比堆积3D柱形图
                writeColumnChart(65436, 150, 6);
                write3D(20, 15, 30, 100, 100, 150, 20);
                break;
            case 3:     //3D条形图
                writeColumnChart(0, 150, 1);
                write3D(20, 15, 30, 100, 100, 150, 22);
                break;
            case 4:     //堆积3D条形图
                writeColumnChart(65436, 150, 3);
                write3D(20, 15, 30, 100, 100, 150, 20);
                break;
            case 5:     //百分比堆积3D条形图
                writeColumnChart(65436, 150, 7);
                write3D(20, 15, 30, 100, 100, 150, 20);
                break;
            case 6:     //三维柱形图
                writeColumnChart(0, 150, 0);
                write3D(20, 15, 30, 100, 100, 150, 21);
                break;
        }
    }

    /**
     * 曲面图保存的函数
     *@param index 图表类别
     */
    private void saveSurfaceChart(int index)
            throws IOException {
        // Filled variants (0, 2) write Surface flags 1 and wireframe variants (1, 3) write 0; the
        // contour variants replace rotation 20 and elevation 15 with 0 and 90 and set distance to
        // 0.
        switch (index) {
            case 0:     //曲面图
                writeSurfaceChart(1);
                write3D(20, 15, 30, 100, 100, 150, 21);
                break;
            case 1:     //线框图
                writeSurfaceChart(0);
                write3D(20, 15, 30, 100, 100, 150, 21);
                break;
            case 2:     //等高线图
                writeSurfaceChart(1);
                write3D(0, 90, 0, 100, 100, 150, 21);
                break;
            case 3:     //线框式等高线图
                writeSurfaceChart(0);
                write3D(0, 90, 0, 100, 100, 150, 21);
                break;
        }
    }

    /**
     * Surface Record的书写函数
     *@param grbit grbit标志位
     */
    private void writeSurfaceChart(int grbit)
            throws IOException {
        writer.writeOPCode(0x103f);
        writer.writeLength(0x0002);
        writer.writeShort(grbit);
    }

    /**
     * 散点图保存的函数
     *@param index 图表类别
     */
    private void saveScatterChart(int index)
            throws IOException {
        // The index is ignored; every scatter variant writes the same record, and bubble charts
        // differ only by its last field being 1.
        writeScatterChart(100, 1, 0);
    }

    /**
     * 散点图的Scatter Record的书写函数
     *@param percentage 表示气泡图/散点图中数据标记的大小占图表中单元格宽度的百分比
     *@param size 指定气泡图/散点图中数据标记的厚度
     *@param grbit grbit标志位
     */
    private void writeScatterChart(int percentage, int size, int grbit)
            throws IOException {
        writer.writeOPCode(0x101b);
        writer.writeLength(0x0006);
        writer.writeShort(percentage);
        writer.writeShort(size);
        writer.writeShort(grbit);
    }

    /**
     * 气泡图保存的函数
     *@param index 图表类别
     */
    private void saveBubbleChart(int index)
            throws IOException {
        writeScatterChart(100, 1, 1);
    }

    /**
     * 股价图保存的函数
     *@param index 图表小类
     *@param isFirstAxis 是否是第一个坐标对
     */
    private void saveStockChart(int index, boolean isFirstAxis)
            throws IOException {
        // For the volume variants (2, 3) the first group holds a cluster record for the volume
        // columns and the second a line chart with a SeriesList of 4 or 5 entries; minor 3 gets
        // its ChartLine from saveExtendedChartFormat instead of here.
        switch (index) {
            case 0:     //高-低-收盘
                writeLineChart(0);
                break;
            case 1:     //开-高-低-收盘
                writeLineChart(0);
                break;
            case 2:     //成交量-高-低-收盘
                if (isFirstAxis) {
                    writeColumnChart(0, 150, 0);
                } else {
                    writeLineChart(0);
                    writeSeriesList(4);//高-低-收盘
                    writeChartLine(1);
                    writeLineFormat(0x0000, 0x0000, 0xffff, 0x0000, 0x004f);
                }
                break;
            case 3:     //成交量-开-高-低-收盘
                if (isFirstAxis) {
                    writeColumnChart(0, 150, 0);
                } else {
                    writeLineChart(0);
                    writeSeriesList(5);//开-高-低-收盘
                }
                break;
        }
    }

    /**
     * 饼图保存的函数
     *@param index 图表类别
     */
    private void savePieChart(int index)
            throws IOException {
        // Variants 1 and 4 add a 3D record with rotation 0 and elevation 15; variants 3 and 4
        // differ from 0 and 1 only through the PieFormat later written by savePieFormat.
        switch (index) {
            case 0:     //饼图
                writePie(0, 2);
                break;
            case 1:     //三维饼图
                writePie(0, 2);
                write3D(0, 15, 30, 100, 100, 150, 0);
                break;
            case 2:     //复合饼图
                savePieOfPieChart(1);
                break;
            case 3:     //分离型饼图
                writePie(0, 2);
                break;
            case 4:     //分离型三维饼图
                writePie(0, 2);
                write3D(0, 15, 30, 100, 100, 150, 0);
                break;
            case 5:     //复合条饼图
                savePieOfPieChart(2);
                break;
        }
    }

    /**
     * 环形图保存的函数
     *@param index 图表类别
     */
    private void saveDonutChart(int index)
            throws IOException {
        // The index is ignored; a donut writes the same Pie record as a pie but with 50 in the gap
        // field.
        writePie(50, 2);
    }

    /**
     * 雷达图保存的函数
     *@param index 图表类别
     */
    private void saveRadarChart(int index)
            throws IOException {
        // Minors 0 and 1 write identical Radar records here, the filled minor writes RadarArea,
        // and indices outside 0 to 2 write nothing.
        switch (index) {
            case 0:     //雷达图
                writeRadarChart(1, 18);
                break;
            case 1:     //带数据标记的雷达图
                writeRadarChart(1, 18);
                break;
            case 2:     //填充雷达图
                writeRadarAreaChart(1, 18);
                break;
        }
    }

    /**
     * 雷达图的Radar Record的书写函数
     *@param grbit1 颜色标志
     *@param grbit2 边框标志
     */
    private void writeRadarChart(int grbit1,
            int grbit2)
            throws IOException {
        writer.writeOPCode(0x103e);
        writer.writeLength(0x0004);
        writer.writeShort(grbit1);
        writer.writeShort(grbit2);
    }

    /**
     * 雷达面积图的RadarArea Record的书写函数
     *@param grbit1 颜色标志
     *@param grbit2 边框标志
     */
    private void writeRadarAreaChart(int grbit1,
            int grbit2)
            throws IOException {
        writer.writeOPCode(0x1040);
        writer.writeLength(0x0004);
        writer.writeShort(grbit1);
        writer.writeShort(grbit2);
    }

    /**
     * 面积图保存的函数
     *@param index 图表类别
     */
    private void saveAreaChart(int index)
            throws IOException {
        // Flags are 0 for plain, 1 for stacked and 3 for percent; the three-dimensional variants
        // repeat them and add a 3D record with option 21.
        switch (index) {
            case 0:     //面积图
                writeAreaChart(0);
                break;
            case 1:     //堆积面积图
                writeAreaChart(1);
                break;
            case 2:     //百分比堆积面积图
                writeAreaChart(3);
                break;
            case 3:     //三维面积图
                writeAreaChart(0);
                write3D(20, 15, 30, 100, 100, 150, 21);
                break;
            case 4:     //三维堆积面积图
                writeAreaChart(1);
                write3D(20, 15, 30, 100, 100, 150, 21);
                break;
            case 5:     //三维百分比堆积面积图
                writeAreaChart(3);
                write3D(20, 15, 30, 100, 100, 150, 21);
                break;
        }
    }

    /**
     * Area Record的书写函数
     *@param grbit grbit标志位
     */
    private void writeAreaChart(int grbit)
            throws IOException {
        writer.writeOPCode(0x101a);
        writer.writeLength(0x0002);
        writer.writeShort(grbit);
    }

    /**
     * 复合饼图保存的函数
     *@param type 图表类型
     */
    private void savePieOfPieChart(int type)
            throws IOException {
        // The 22-byte payload is two bytes, a short, the split value, three more shorts (0, 75,
        // 100), a zero double and a final zero short.
        writer.writeOPCode(0x1061);
        writer.writeLength(0x0016);
        writer.writeByte(type);
        writer.writeByte(0);
        writer.writeShort(0);
        // The split value is read from the chart's type data, so it is the only field that varies
        // between charts.
        int value = chart.getChartTypeData().getSpiltValue();
        writer.writeShort(value);
        writer.writeShort(0);
        writer.writeShort(75);
        writer.writeShort(100);
        writer.writeDouble(0.0);
        writer.writeShort(0);
    }

    /**
     * 饼图的Pie Record的书写函数
     */
    private void writePie(int gap, int grbit)
            throws IOException {
        // Six-byte payload: a zero angle field, then gap and flags, each 16 bits.
        writer.writeOPCode(0x1019);
        writer.writeLength(0x0006);
        writer.writeShort(0);
        writer.writeShort(gap);
        writer.writeShort(grbit);
    }

    /**
     * 折线图保存函数
     *@param index 图表类别
     */
    private void saveLineChart(int index)
            throws IOException {
        // Marker variants 3 to 5 write the same LineChart flags as 0 to 2; they differ only in
        // saveLineMarker. Indices above 6 write nothing.
        switch (index) {
            case 0:     //折线图
                writeLineChart(0);
                break;
            case 1:     //堆积折线图
                writeLineChart(1);
                break;
            case 2:     //百分比堆积折线图
                writeLineChart(3);
                break;
            case 3:     //数据点折线图
                writeLineChart(0);
                break;
            case 4:     //堆积数据点折线图
                writeLineChart(1);
                break;
            case 5:     //百分比堆积数据点折线图
                writeLineChart(3);
                break;
            case 6:     //三维折线图
                writeLineChart(0);
                write3D(20, 15, 30, 100, 100, 150, 21);
                break;
        }
    }

    /**
     * SeriesList Record的书写函数
     *@param size 数量
     */
    private void writeSeriesList(int size)
            throws IOException {
        // Writes the count followed by series numbers 1 to size; for size 4 the length is 2 + 4 *
        // 2 = 10 and the values are 4, 1, 2, 3, 4.
        writer.writeOPCode(0x1016);
        writer.writeLength(0x0002 + size * 2);
        writer.writeShort(size);
        for (int i = 1; i <= size; i++) {
            writer.writeShort(i);
        }
    }

    /**
     * LineChart Record的书写函数
     *@param grbit 标志位
     */
    private void writeLineChart(int grbit)
            throws IOException {
        writer.writeOPCode(0x1018);
        writer.writeLength(0x0002);
        writer.writeShort(grbit);
    }

    /**
     * 条形图保存的函数
     *@param index 图表类别
     */
    private void saveBarChart(int index)
            throws IOException {
        // Bar flags are the column flags plus 1 (1, 3, 7 versus 0, 2, 6); indices outside 0 to 5
        // fall to the default, which writes flags 1 with bar space 65436.
        switch (index) {
            case 0:     //簇状条形图
                writeColumnChart(0, 150, 1);
                break;
            case 1:     //堆积条形图
                writeColumnChart(65436, 150, 3);
                break;
            case 2:     //百分比堆积条形图
                writeColumnChart(65436, 150, 7);
                break;
            case 3:     //三维簇状条形图
                writeColumnChart(0, 150, 1);
                write3D(20, 15, 30, 100, 100, 150, 22);
                break;
            case 4:     //三维堆积条形图
                writeColumnChart(65436, 150, 3);
                write3D(20, 15, 30, 100, 100, 150, 20);
                break;
            case 5:     //三维百分比堆积条形图
                writeColumnChart(65436, 150, 7);
                write3D(20, 15, 30, 100, 100, 150, 20);
                break;
            default:     //默认簇状条形图
                writeColumnChart(65436, 150, 1);
                break;
        }
    }

    /**
     * 柱形图保存的函数
     *@param index 图表类别
     */
    private void saveColumnChart(int index)
            throws IOException {
        // The 3D variants pair with option 22 for clustered, 20 for stacked and percent, and 21
        // for index 6; indices outside 0 to 6 write the same record as index 0.
        switch (index) {
            case 0:     //簇状柱形图
                writeColumnChart(0, 150, 0);
                break;
            case 1:     //堆积柱形图
                writeColumnChart(65436, 150, 2);
                break;
            case 2:     //百分比堆积柱形图
                writeColumnChart(65436, 150, 6);
                break;
            case 3:     //三维簇状柱形图
                writeColumnChart(0, 150, 0);
                write3D(20, 15, 30, 100, 100, 150, 22);
                break;
            case 4:     //三维堆积柱形图
                writeColumnChart(65436, 150, 2);
                write3D(20, 15, 30, 100, 100, 150, 20);
                break;
            case 5:     //三维百分比堆积柱形图
                writeColumnChart(65436, 150, 6);
                write3D(20, 15, 30, 100, 100, 150, 20);
                break;
            case 6:     //三维柱形图
                writeColumnChart(0, 150, 0);
                write3D(20, 15, 30, 100, 100, 150, 21);
                break;
            default:     //默认簇状柱形图
                writeColumnChart(0, 150, 0);
                break;
        }
    }

    /**
     * 三维图表的3D Record的书写函数
     *@param rotate 旋转
     *@param eval 高程
     *@param distance 距离
     *@param height 高度百分比
     *@param depth 深度百分比
     *@param gap 间距
     *@param option 标志位
     */
    private void write3D(int rotate, int eval, int distance,
            int height, int depth, int gap, int option)
            throws IOException {
        // Fourteen-byte payload of seven 16-bit fields in parameter order.
        writer.writeOPCode(0x103a);
        writer.writeLength(0x000e);
        writer.writeShort(rotate);
        writer.writeShort(eval);
        writer.writeShort(distance);
        writer.writeShort(height);
        writer.writeShort(depth);
        writer.writeShort(gap);
        writer.writeShort(option);
    }

    /**
     * Legend Group保存的函数
     *@param type 图例类型
     *@param spacing 图例间的间隔
     *@param grbit grbit标志位
     *@param posType 位置类型
     */
    private void saveLegend(int type,
            int spacing, int grbit,
            byte posType) throws IOException {
        // Both callers pass zero position and size; the chart legend uses type 3 with grbit 0x001f
        // at the bottom, and the data table legend uses type 7 with grbit 0x003f at the right.
        writeLegend(0, 0, 0, 0, type, spacing, grbit);
        writeBeginObject();
        savePos(posType);
        writeEndObject();
    }

    /**
     * Pos Record保存的函数
     *@param posType 位置的类型
     */
    private void savePos(byte posType)
            throws IOException {
        int xPos = 0;
        int yPos = 0;
        int width = 0;
        int height = 0;
        int type = 0, sizeOption = 0;
        // posType 0x05 maps to type 3 and every other value, 0x01 included, maps to type 5;
        // sizeOption is always 2 and all coordinates stay zero.
        switch (posType) {
            case 0x01:     //Bottom位置
                type = 5;
                sizeOption = 2;
                break;
            case 0x05:     //Right位置
                type = 3;
                sizeOption = 2;
                break;
            default:     //默认
                type = 5;
                sizeOption = 2;
                break;
        }
        writePos(type, sizeOption, xPos, yPos, width, height);
    }

    /**
     * Pos Record的书写函数
     *@param type 位置的类型
     *@param sizeOption 大小取决的类型
     *@param xPos X轴上的坐标
     *@param yPos Y轴上的坐标
     *@param width 宽度
     *@param height 高度
     */
    private void writePos(int type, int sizeOption,
            int xPos, int yPos, int width,
            int height) throws IOException {
        // Twenty-byte payload: two shorts followed by four ints.
        writer.writeOPCode(0x104f);
        writer.writeLength(0x0014);
        writer.writeShort(type);
        writer.writeShort(sizeOption);
        writer.writeInt(xPos);
        writer.writeInt(yPos);
        writer.writeInt(width);
        writer.writeInt(height);
    }

    /**
     * Legend Record的书写函数
     *@param xPos X轴上的坐标
     *@param yPos Y轴上的坐标
     *@param width 宽度
     *@param height 高度
     *@param type 类型
     *@param spacing 图例间的间隔
     *@param grbit grbit标志位
     */
    private void writeLegend(int xPos, int yPos,
            int width, int height,
            int type, int spacing,
            int grbit)
            throws IOException {
        // Twenty-byte payload: four ints, two single bytes and one short.
        writer.writeOPCode(0x1015);
        writer.writeLength(0x0014);
        writer.writeInt(xPos);
        writer.writeInt(yPos);
        writer.writeInt(width);
        writer.writeInt(height);
        writer.writeByte(type);
        writer.writeByte(spacing);
        writer.writeShort(grbit);
    }

    /**
     * 条形图的Cluster Record的书写函数
     */
    private void writeColumnChart(int barSpace, int ColumnSpace,
            int grbit) throws IOException {
        // Used for both column and bar charts; the grbit value, not the record, tells them apart.
        writer.writeOPCode(0x1017);
        writer.writeLength(0x0006);
        writer.writeShort(barSpace);
        writer.writeShort(ColumnSpace);
        writer.writeShort(grbit);
    }

    /**
     * ChartFormat Record的书写函数
     *@param isFirstAxis 是否是第一组坐标轴
     */
    private void writeChartFormat(boolean isFirstAxis)
            throws IOException {
        writer.writeOPCode(0x1014);
        writer.writeLength(0x0014);
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeInt(0);
        // Flags are recomputed from the chart's own type value, giving 1 only for major type 4;
        // the last field is 0 for the first axis group and 1 for the second.
        int grbit = ChartType.getChartTypeValue(chart.getChartType()) / 10 == 4 ? 1 : 0;
        writer.writeShort(grbit);
        writer.writeShort(isFirstAxis == true ? 0 : 1);
    }

    /**
     * 将PlotArea的信息保存的函数
     */
    private void savePlotArea()
            throws IOException {
        // The PlotArea marker has no payload and its Frame group follows it directly rather than
        // nested inside a begin and end pair.
        writer.writeOPCode(0x1035);
        writer.writeLength(0x0000);
        writePlotAreaFrame();
    }

    /**
     * 绘图区域的Frame Record的书写函数
     */
    private void writePlotAreaFrame()
            throws IOException {
        // Uses frame flags 3, where the chart frame uses 2, with its own line and area formats.
        writeFrame(false, 0x0003);
        writeBeginObject();
        writeLineFormat(0x0000, 0x0000, 0x0000, 0x0000, 0x0017);
        writePlotAreaAreaFormat();
        writeEndObject();
    }

    /**
     * 绘图区域的Area Record的书写函数
     */
    private void writePlotAreaAreaFormat()
            throws IOException {
        writer.writeOPCode(0x100a);
        writer.writeLength(0x0010);
        writer.writeInt(0x00ffffff);
        writer.writeInt(0x00000000);
        writer.writeShort(0x0001);
        writer.writeShort(0x0000);
        writer.writeShort(0x0016);
        writer.writeShort(0x004f);
    }

    /**
     * 坐标轴信息保存的函数
     *@param isFirstAxis 是否是第一个坐标对
     */
    private void saveAxes(boolean isFirstAxis)
            throws IOException {
        // The category axis (0) is always written before the value axis (1).
        saveAxis(0, isFirstAxis);
        saveAxis(1, isFirstAxis);
    }

    /**
     * AxisParent Record书写的函数
     *@param type 组类型
     *@param xPos X轴上的坐标
     *@param yPos Y轴上的坐标
     *@param xLength X轴上的长度
     *@param yLength Y轴上的长度
     */
    private void writeAxisParent(int type, int xPos,
            int yPos, int xLength, int yLength)
            throws IOException {
        writer.writeOPCode(0x1041);
        writer.writeLength(0x0012);
        writer.writeShort(type);
        writer.writeInt(xPos);
        writer.writeInt(yPos);
        writer.writeInt(xLength);
        writer.writeInt(yLength);
    }

    /**
     * 保存XY轴信息的函数
     *@param type XY轴的类型
     *@param isFirstAxis 是否是第一组坐标轴
     */
    private void saveAxis(int type, boolean isFirstAxis)
            throws IOException {
        // Each branch writes its records and closes the group it opened; the early returns for the
        // second group repeat the line-format and end-marker tail so the group is closed on every
        // path.
        writeAxis(type);
        writeBeginObject();
        if (type == 0) {
            if (isFirstAxis) {
                saveCatSerRange();
                writeAxisOption();
            } else {
                writeAxisOption();
                saveAxisLineFormat(type);
                writeEndObject();
                return;
            }
        } else {
            if (isFirstAxis) {
                saveValueRange();
            } else {
                // The second group's value axis uses fixed flags 0x011f = 272 + 1 + 2 + 4 + 8, the
                // same value saveValueRange produces when all four scale settings are automatic
                // and the order is not reversed.
                writeValueRange(0, 0, 0, 0, 0, 0x011f);
                saveAxisLineFormat(type);
                writeEndObject();
                return;
            }
        }
        saveAxisLineFormat(type);
        writeEndObject();
    }

    /**
     * 坐标轴线型信息保存的函数
     *@param type 坐标轴类型
     */
    private void saveAxisLineFormat(int type)
            throws IOException {
        // Both axes always query axis group 0, even when called for the second axis group.
        AxisOption option;
        byte axisType, axisGroup;
        if (type == 0) {
            //X轴
            axisType = 0;
            axisGroup = 0;
            option = chart.getItemAxisOption();
        } else {
            //Y轴
            axisType = 1;
            axisGroup = 0;
            option = chart.getValueAxisOption();
        }
        // An axis line record is written only when the chart option reports the axis as absent;
        // the major and minor gridlines follow as line types 1 and 2 when enabled.
        if (chart.getChartOption().getHasAxis(axisType, axisGroup) == false) {
            saveAxisLine(0, false);
        }
        if (option.getHasMajorGridLineGroup()) {
            saveAxisLine(1, true);
        }
        if (option.getHasMinorGridLineGroup()) {
            saveAxisLine(2, true);
        }
    }

    /**
     * Writes an AxisLine record and its LineFormat; hasLine picks between two fixed formats that
     * differ only in style (0 versus 5) and flags (9 versus 8).
     */
    private void saveAxisLine(int lineType,
            boolean hasLine)
            throws IOException {
        writeAxisLine(lineType);
        if (hasLine == true) {
            writeLineFormat(0x0000, 0x0000, 0xffff, 0x0009, 0x004d);
        } else {
            writeLineFormat(0x0000, 0x0005, 0xffff, 0x0008, 0x004d);
        }
    }

    /**
     * 轴线Record的书写函数
     */
    private void writeAxisLine(int type)
            throws IOException {
        writer.writeOPCode(0x1021);
        writer.writeLength(0x0002);
        writer.writeShort(type);
    }

    /**
     * 值轴信息保存的函数
     */
    private void saveValueRange()
            throws IOException {
        // Flags start at 272 and gain 1, 2, 4 or 8 for each automatic setting and 64 for reversed
        // order; e.g. automatic min and max with fixed units 10 and 2 give flags 275 and doubles
        // 0, 0, 10, 2, with the crossing value always 0.
        double numMin = 0, numMax = 0, numMajor = 0, numMinor = 0, numCloss = 0;
        int grbit = 272;
        ValueAxisOption VAOption = chart.getValueAxisOption();
        if (VAOption.getMinScaleIsAuto() == true) {
            grbit = grbit + 1;
        } else {
            numMin = VAOption.getMinScale();
        }
        if (VAOption.getMaxScaleIsAuto() == true) {
            grbit = grbit + 2;
        } else {
            numMax = VAOption.getMaxScale();
        }
        if (VAOption.getMajorUnitIsAuto() == true) {
            grbit = grbit + 4;
        } else {
            numMajor = VAOption.getMajorUnit();
        }
        if (VAOption.getMinorUnitIsAuto() == true) {
            grbit = grbit + 8;
        } else {
            numMinor = VAOption.getMinorUnit();
        }
        if (VAOption.getReversePlotOrder() == true) {
            grbit = grbit + 64;
        }
        writeValueRange(numMin, numMax, numMajor, numMinor, numCloss, grbit);
    }

    /**
     * ValueRange Record的书写函数
     *@param numMin 最小值
     *@param numMax 最大值
     *@param numMajor 主要刻度方向的单位
     *@param numMinor 次要刻度方向的单位
     *@param numCloss 数值轴与分类轴交叉
     *@param grbit grbit标志位
     */
    private void writeValueRange(double numMin, double numMax,
            double numMajor, double numMinor,
            double numCloss, int grbit)
            throws IOException {
        // Forty-two-byte payload: five doubles (40 bytes) followed by the 16-bit flags.
        writer.writeOPCode(0x101f);
        writer.writeLength(0x002a);
        writer.writeDouble(numMin);
        writer.writeDouble(numMax);
        writer.writeDouble(numMajor);
        writer.writeDouble(numMinor);
        writer.writeDouble(numCloss);
        writer.writeShort(grbit);
    }

    /**
     * AxisOption Record的书写函数
     */
    private void writeAxisOption()
            throws IOException {
        // Eighteen-byte payload of nine fixed 16-bit values.
        writer.writeOPCode(0x1062);
        writer.writeLength(0x0012);
        writer.writeShort(0x0000);
        writer.writeShort(0x0000);
        writer.writeShort(0x0001);
        writer.writeShort(0x0000);
        writer.writeShort(0x0001);
        writer.writeShort(0x0000);
        writer.writeShort(0x0000);
        writer.writeShort(0x0000);
        writer.writeShort(0x00ef);
    }

    /**
     * 坐标轴信息Record的书写函数
     */
    private void writeAxis(int type)
            throws IOException {
        // Eighteen-byte payload: the axis type as a short followed by four zero ints.
        writer.writeOPCode(0x101d);
        writer.writeLength(0x0012);
        writer.writeShort(type);
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeInt(0);
    }

    /**
     * LineFormat Record写入的函数
     *@param rgb 线条颜色
     *@param style 线条类型
     *@param weight 线条粗细
     *@param grbit 标志位
     *@param palletIndex 分配置色板索引
     */
    private void writeLineFormat(int rgb, int style,
            int weight, int grbit, int palletIndex)
            throws IOException {
        // Twelve-byte payload: the 32-bit color followed by four 16-bit fields.
        writer.writeOPCode(0x1007);
        writer.writeLength(0x000c);
        writer.writeInt(rgb);
        writer.writeShort(style);
        writer.writeShort(weight);
        writer.writeShort(grbit);
        writer.writeShort(palletIndex);
    }

    /**
     * AreaFormat Record的书写函数
     *@param rgbFore 前景色RGB值
     *@param rgbBack 背景色RGB值
     *@param pattern 填充模式
     *@param grbit 设置标志位
     *@param indexFore 前景色
     *@param indexBack 背景色
     */
    private void writeAreaFormat(int rgbFore, int rgbBack, int pattern,
            int grbit, int indexFore, int indexBack)
            throws IOException {
        // Sixteen-byte payload: two 32-bit colors followed by four 16-bit fields.
        writer.writeOPCode(0x100a);
        writer.writeLength(0x0010);
        writer.writeInt(rgbFore);
        writer.writeInt(rgbBack);
        writer.writeShort(pattern);
        writer.writeShort(grbit);
        writer.writeShort(indexFore);
        writer.writeShort(indexBack);
    }

    /**
     * 将系列索引转换为系列编号，索引为0时返回maxValue
     *@param index 要进行转换的index值
     *@param maxValue 索引为0时使用的值
     */
    private int changeSeriesNumber(int index, int maxValue) {
        // Shifts the index down by one and maps 0 to maxValue: 0 becomes maxValue, 1 becomes 0, 3
        // becomes 2.
        return index - 1 >= 0 ? index - 1 : maxValue;
    }

    /**
     * CatSerRange Record组的保存函数
     */
    private void saveCatSerRange()
            throws IOException {
        // Flags start at 1 and gain 4 when the category axis is reversed; the crossing point is
        // fixed at 1 and both spacings come from the category axis options.
        int grbit = 1;
        ItemAxisOption IAOption = chart.getItemAxisOption();
        int catLabel = IAOption.getTickLabelSpacing();
        int catMark = IAOption.getTickMarkSpacing();
        grbit = grbit + (IAOption.getReversePlotOrder() ? 4 : 0);
        writeCatSerRange(1, catLabel, catMark, grbit);
    }

    /**
     * CatSerRange Record的书写函数
     *@param catCross 分类轴在该刻度交叉值轴
     *@param catLabel 刻度线标签间隔
     *@param catMark 刻度线间隔
     *@param grbit 标志位
     */
    private void writeCatSerRange(int catCross,
            int catLabel, int catMark,
            int grbit)
            throws IOException {
        // Eight-byte payload of four 16-bit fields in parameter order.
        writer.writeOPCode(0x1020);
        writer.writeLength(0x0008);
        writer.writeShort(catCross);
        writer.writeShort(catLabel);
        writer.writeShort(catMark);
        writer.writeShort(grbit);
    }
}
