/*
 * Decodes the body of each record in a saved workbook stream, turning fields pulled from the
 * shared TcfReader into cells, formats, styles, sheet settings, drawing objects, charts, filters
 * and print settings. Each read method takes its fields in a fixed order. It then either hands the
 * finished object to TcfReadMain, which keeps the font, format, style, conditional-format and
 * validation tables that later records refer to by index, or writes it straight into the current
 * sheet or workbook. readShape and readChart loop over nested sub-records, collecting state in
 * locals until the object can be built and added to the sheet. Helpers such as readValue,
 * readStyleParts, readFillEffect and readStroke decode the typed values and style runs that many
 * records embed. Every field must be consumed in order, even ones later overwritten, or all
 * following reads go out of step.
 */
package garnoria.io;

import chartdata.ChangeChartEvent;
import chartdata.ChangeChartListener;
import chartdata.ChartData;
import chartdata.Series;
import chartdata.SeriesCollection;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageDecoder;
import com.dormedor.Papers;
import com.dormedor.TUtil;
import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledFont;
import com.dormedor.editor.StyledText;
import com.dormedor.font.CalcFontInfo;
import com.dormedor.font.CalcFontInfos;
import com.dormedor.font.FontConvertManager;
import com.dormedor.range.Range;
import com.dormedor.table.outline.Block;
import com.dormedor.tautoshape.TAutoCurve;
import com.dormedor.tobjects.TGroup;
import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.TPictureEffect;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.wmf.Gdi.WMF2Object;
import com.dormedor.wmf.TWMF;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.Paper;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Vector;

import garnoria.Cell;
import garnoria.CellReference;
import garnoria.Condition;
import garnoria.ConditionalCellFormat;
import garnoria.ELevels;
import garnoria.Expression;
import garnoria.ExtendPageFormat;
import garnoria.HeadTail;
import garnoria.HeadTails;
import garnoria.GarnoRia;
import garnoria.GarnoRiaOption;
import garnoria.JDate;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.Name;
import garnoria.Property;
import garnoria.RangeReference;
import garnoria.ReplaceCell;
import garnoria.ReplaceCells;
import garnoria.Scenario;
import garnoria.Scenarios;
import garnoria.Sheet;
import garnoria.Style;
import garnoria.ValidateCheck;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.WorkBook;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatBorder;
import garnoria.cellformat.CellFormatFont;
import garnoria.cellformat.CellLine;
import garnoria.filter.Filter;
import garnoria.filter.FilterMenuItem;
import garnoria.filter.FilterUI;
import garnoria.filter.OperationResult;
import garnoria.function.Argument;
import garnoria.function.Arguments;
import garnoria.parts.FormatPart;
import garnoria.parts.HeightPart;
import garnoria.parts.HiddenColumnPart;
import garnoria.parts.HiddenRowPart;
import garnoria.parts.ValidateCheckPart;
import garnoria.parts.WidthPart;
import garnoria.process.InsertProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.twrapper.Comment;
import garnoria.twrapper.TAutoShapeWrapper;
import garnoria.twrapper.TChartWrapper;
import garnoria.twrapper.TGroupWrapper;
import garnoria.twrapper.TPictureWrapper;
import garnoria.twrapper.TWMFWrapper;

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

public class OpCodeReader {
    /**
     * Source of all record bytes; every method pulls its fields from here in file order, and
     * readShape and readChart also drive its sub-record position and object mode.
     */
    TcfReader reader;
    /**
     * Receiver of decoded objects: supplies the current sheet and workbook, stores fonts, formats,
     * styles, conditional formats and validation checks, and resolves the indexes later records
     * use to refer back to them.
     */
    TcfReadMain readMain;

    /**
     * Both collaborators are kept by reference, so the position the reader advances and the sheet
     * readMain points at are seen by every later call.
     */
    public OpCodeReader(TcfReadMain readMain, TcfReader reader) {
        this.reader = reader;
        this.readMain = readMain;
    }

    /**
     * Chooses the decoder from the stored type byte: only TcfSave.GIFIMAGE goes to the toolkit
     * path, and every other value is treated as JPEG. The result can be null when JPEG decoding
     * fails, so callers must accept a null image.
     */
    public Image getImageFromBytes(byte[] imageArray, byte imageType) {
        Image image = null;
        if (imageType == TcfSave.GIFIMAGE) {
            image = getGifImageData(imageArray);
        } else {
            image = getJpegImageData(imageArray);
        }
        return image;
    }

    /**
     * Decodes with the com.sun.image.codec.jpeg codec into a BufferedImage; any exception, such as
     * from corrupt or non-JPEG bytes, returns null instead of propagating.
     */
    public Image getJpegImageData(byte[] imageArray) {
        BufferedImage bImage = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(imageArray);
            JPEGImageDecoder decoder = JPEGCodec.createJPEGDecoder(bis);
            bImage = decoder.decodeAsBufferedImage();
            return bImage;
        } catch (Exception ex) {
            return null;
        }
    }

    public Image getGifImageData(byte[] imageArray) {
        // Toolkit images load asynchronously; waiting on the MediaTracker blocks until this image
        // has finished loading, so the caller gets a ready image. Interruptions and load errors
        // are ignored and the image is returned as it stands.
        Image image = Toolkit.getDefaultToolkit().createImage(imageArray);
        MediaTracker tracker = new MediaTracker(GarnoRia.frame);
        try {
            tracker.addImage(image, 0);
            tracker.waitForID(0);
        } catch (Exception e) {
        }
        tracker.removeImage(image);
        return image;
    }

    /**
     * Builds a WMF2Object from the whole byte array through a DataInputStream, passing true and 0
     * to its constructor as given. Any failure returns null, which readWMF stores in the TWMF
     * without checking.
     */
    public static WMF2Object getWMFImageData(byte[] imageData) {
        WMF2Object object = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(imageData);
            DataInputStream dis = new DataInputStream(bis);
            object = new WMF2Object(dis, true, 0);
            dis.close();
            return object;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The buffer length passed to readIntFromBytes sets the field width, here two bytes; the value
     * is kept on the reader as dataType rather than handed to readMain.
     */
    public void readBOF() {
        byte[] buffer = new byte[2];
        reader.dataType = reader.readIntFromBytes(buffer);
    }

    /**
     * Layout: font name, two-byte size, style flag byte, four-byte colour, underline byte, script
     * byte. The font is appended to readMain's font table, where readCellFormat later looks fonts
     * up by a stored index.
     */
    public void readCellFormatFont() {
        CellFormatFont font = new CellFormatFont();

        String fontName = reader.readByteString(2);
        font.setFontName(fontName);
        byte[] buffer = new byte[2];
        int intValue = reader.readIntFromBytes(buffer);
        // The size arrives as a whole number and is narrowed to short; readCellFormatFont_2 stores
        // a float size instead.
        font.setFontSize((short) intValue);
        byte flag = (byte) reader.readByte();
        // Flag bits: 1 bold, 2 italic, 4 strike-through; 8 selects script 1 and 16 script 2, with
        // 8 taking precedence when both are set.
        font.setFontBold((flag & 1) == 1);
        font.setFontItalic((flag & 2) == 2);
        font.setStrikeThrough((flag & 4) == 4);
        if ((flag & 8) == 8) {
            font.setScript((byte) 1);
        } else if ((flag & 16) == 16) {
            font.setScript((byte) 2);
        }

        buffer = new byte[4];
        intValue = reader.readIntFromBytes(buffer);
        // Zero means no colour and leaves the font's default in place; any other value is taken as
        // packed RGB by new Color(int), which makes the colour opaque and ignores the top byte.
        if (intValue != 0) {
            font.setFontColor(new Color(intValue));
        }

        flag = (byte) reader.readByte(); /* underline type */
        font.setUnderline(flag);
        // This explicit script byte is applied after the flag bits, so it is the value the font
        // keeps.
        flag = (byte) reader.readByte(); /* script type */
        font.setScript(flag);

        readMain.addCellFormatFont(font);
    }

    /**
     * Same layout as readCellFormatFont except the size is a four-byte float, so fractional sizes
     * such as 10.5 are kept.
     */
    public void readCellFormatFont_2() {
        CellFormatFont font = new CellFormatFont();

        String fontName = reader.readByteString(2);
        font.setFontName(fontName);
        float fontSize = reader.readFloat();
        font.setFontSize(fontSize);
        byte flag = (byte) reader.readByte();
        font.setFontBold((flag & 1) == 1);
        font.setFontItalic((flag & 2) == 2);
        font.setStrikeThrough((flag & 4) == 4);
        if ((flag & 8) == 8) {
            font.setScript((byte) 1);
        } else if ((flag & 16) == 16) {
            font.setScript((byte) 2);
        }
        byte[] buffer = new byte[4];
        int intValue = reader.readIntFromBytes(buffer);
        if (intValue != 0) {
            font.setFontColor(new Color(intValue));
        }

        flag = (byte) reader.readByte(); /* underline type */
        font.setUnderline(flag);
        flag = (byte) reader.readByte(); /* script type */
        font.setScript(flag);

        readMain.addCellFormatFont(font);
    }

    /**
     * Renames the sheet readMain currently points at, which readBoundSheet set to the last sheet
     * it created.
     */
    public void readSheetName() {
        String sheetName = reader.readByteString(2);
        readMain.getSheet().setName(sheetName);
    }

    /**
     * Cell records share a prefix: column and row as unsigned shorts, the single-quote flag and
     * the auto-format string, then the typed payload. Every field is read before createCell, so
     * the stream stays aligned even when createCell returns null and the cell is skipped.
     */
    public void readNumber() {
        boolean singleQuote = false;
        int col = reader.readUnsignedShort();
        int row = reader.readUnsignedShort();
        singleQuote = reader.readBoolean();

        String autoFormat = reader.readByteString(1);

        double number = reader.readDouble();

        Cell cell = readMain.getSheet().createCell(col, row);
        if (cell != null) {
            cell.isSingleQuoted = singleQuote;
            // An empty or missing auto-format string leaves the cell's autoFormat as it was.
            if (autoFormat != null && autoFormat.length() > 0) {
                cell.autoFormat = autoFormat;
            }
            cell.value = new JNumber(number);
        }
    }

    /**
     * Text cells carry the string and then its style runs; the runs are always read, and the
     * JString takes them when they are present.
     */
    public void readString() {
        boolean singleQuote = false;
        int col = reader.readUnsignedShort();
        int row = reader.readUnsignedShort();
        singleQuote = reader.readBoolean();

        String autoFormat = reader.readByteString(1);

        byte flag = 0;
        String str = reader.readByteString(2);
        StyleParts parts = readStyleParts();

        JString jString;
        if (parts != null) {
            jString = new JString(str, parts);
        } else {
            jString = new JString(str);
        }
        // The quote flag is recorded both on the JString and, below, on the cell.
        jString.setSingleQuatation(singleQuote);

        Cell cell = readMain.getSheet().createCell(col, row);
        if (cell != null) {
            cell.isSingleQuoted = singleQuote;
            if (autoFormat != null && autoFormat.length() > 0) {
                cell.autoFormat = autoFormat;
            }
            cell.value = jString;
        }
    }

    /**
     * Reads a count of style runs, then each run: start and end character index, font, size, flag
     * byte, colour, underline and script. A count of zero returns an empty, non-null StyleParts.
     */
    private StyleParts readStyleParts() {
        StyleParts parts = null;
        int length = 0;
        length = reader.readUnsignedShort();
        parts = new StyleParts();
        // Cleared so that only runs read from the stream end up in it, whatever the constructor
        // starts with.
        parts.removeAllStyleParts();
        for (int i = 0; i < length; i++) {
            StylePart part = new StylePart();

            int start = reader.readUnsignedShort();
            int end = reader.readUnsignedShort();

            part.setStartIndex(start);
            part.setEndIndex(end);

            float fontSize;
            // Older files store one font name and a two-byte size, with charsets inferred from the
            // name by FontConvertManager; newer files store a list of charset and font name pairs
            // and a float size.
            if (readMain.isOldVersion()) {
                String fontName = reader.readByteString(2);
                fontSize = reader.readUnsignedShort();
                byte[] charSet = FontConvertManager.getPossibleJavaCharSet(fontName);
                part.setFontInfos(charSet, fontName);
            } else {
                CalcFontInfos calcFontInfos = readCalcFontInfo();
                fontSize = reader.readFloat();
                part.setFontInfos(calcFontInfos);
            }
            part.setFontSize(fontSize);

            // Flag bits follow the cell font scheme: 1 bold, 2 italic, 4 strike-through, 8 and 16
            // script; a colour of 0 leaves the run's colour unset.
            byte flag = (byte) reader.readByte();
            int colorValue = reader.readInt();

            byte underLine = (byte) reader.readByte();
            byte script = (byte) reader.readByte();

            part.setFontBold((flag & 1) == 1);
            part.setFontItalic((flag & 2) == 2);
            part.setStrikeThrough((flag & 4) == 4);

            if ((flag & 8) == 8) {
                part.setScript((byte) 1);
            } else if ((flag & 16) == 16) {
                part.setScript((byte) 2);
            }

            if (colorValue != 0) {
                part.setColor(new Color(colorValue));
            }

            part.setUnderLine(underLine);
            // The stored script byte is set last and so replaces any script chosen from the flag
            // bits.
            part.setScript(script);

            parts.addStylePart(part);
        }
        return parts;
    }

    /**
     * Boolean cells take their value object from ValueRegistry rather than constructing one.
     */
    public void readJBoolean() {
        boolean singleQuote = false;
        int col = reader.readUnsignedShort();
        int row = reader.readUnsignedShort();
        singleQuote = reader.readBoolean();

        String autoFormat = reader.readByteString(1);

        boolean bool = reader.readBoolean();

        Cell cell = readMain.getSheet().createCell(col, row);

        if (cell != null) {
            cell.isSingleQuoted = singleQuote;
            if (autoFormat != null && autoFormat.length() > 0) {
                cell.autoFormat = autoFormat;
            }
            cell.value = ValueRegistry.getJBoolean(bool);
        }
    }

    /**
     * The date payload is a double decoded by readValueDate, which keeps the raw number in an
     * empty JDate if the date constructor throws.
     */
    public void readDate() {
        boolean singleQuote = false;
        int col = reader.readUnsignedShort();
        int row = reader.readUnsignedShort();
        singleQuote = reader.readBoolean();

        String autoFormat = reader.readByteString(1);

        Value value = readValueDate();

        Cell cell = readMain.getSheet().createCell(col, row);

        if (cell != null) {
            cell.isSingleQuoted = singleQuote;
            if (autoFormat != null && autoFormat.length() > 0) {
                cell.autoFormat = autoFormat;
            }
            cell.value = value;
        }
    }

    /**
     * Error cells store a one-byte error type resolved through ValueRegistry.getJError.
     */
    public void readJError() {
        boolean singleQuote = false;
        int col = reader.readUnsignedShort();
        int row = reader.readUnsignedShort();
        singleQuote = reader.readBoolean();

        String autoFormat = reader.readByteString(1);

        byte type = (byte) reader.readByte();

        Cell cell = readMain.getSheet().createCell(col, row);

        if (cell != null) {
            cell.isSingleQuoted = singleQuote;
            if (autoFormat != null && autoFormat.length() > 0) {
                cell.autoFormat = autoFormat;
            }
            cell.value = ValueRegistry.getJError(type);
        }
    }

    /**
     * Formula cells store the formula text and then the cached result. The cached value is read
     * even when the text is empty so the stream stays aligned; only after that does the method
     * return without a cell when no expression was built, either from empty text or from
     * makeExpression returning null.
     */
    public void readFormula() {
        boolean singleQuote = false;
        int col = reader.readUnsignedShort();
        int row = reader.readUnsignedShort();

        singleQuote = reader.readBoolean();
        String autoFormat = reader.readByteString(1);

        Expression exp = null;
        String expString = reader.readByteString(2);
        if (expString != null && expString.length() > 0) {
            // Parsed in the context of readMain's current workbook and sheet, with no reference
            // cell.
            exp = Expression.makeExpression(readMain.getWorkBook(), readMain.getSheet(), null, expString);
        }
        Value value = readValue();

        if (exp == null) {
            return;
        }

        Cell cell = readMain.getSheet().createCell(col, row);

        if (cell != null) {
            cell.isSingleQuoted = singleQuote;
            if (autoFormat != null && autoFormat.length() > 0) {
                cell.autoFormat = autoFormat;
            }
            cell.expression = exp;
            cell.value = value;
        }
    }

    /**
     * Same layout as readFormula; the parsed formula is wrapped in an Expression of kind 23 that
     * carries the cached result, and the cell's own value field is left untouched.
     */
    public void readArrayFormula() {
        boolean singleQuote = false;
        int col = reader.readUnsignedShort();
        int row = reader.readUnsignedShort();

        singleQuote = reader.readBoolean();
        String autoFormat = reader.readByteString(1);

        Expression exp = null;
        String expString = reader.readByteString(2);
        if (expString != null && expString.length() > 0) {
            exp = Expression.makeExpression(readMain.getWorkBook(), readMain.getSheet(), null, expString);
        }
        Value value = readValue();

        if (exp == null) {
            return;
        }

        // The outer expression holds the cached result, while the inner one keeps the formula as
        // parsed.
        exp = new Expression((byte) 23, exp);
        exp.value = value;

        Cell cell = readMain.getSheet().createCell(col, row);

        if (cell != null) {
            cell.isSingleQuoted = singleQuote;
            if (autoFormat != null && autoFormat.length() > 0) {
                cell.autoFormat = autoFormat;
            }
            cell.expression = exp;
        }
    }

    /**
     * Layout: font index as signed short, style name, number format, horizontal and vertical
     * alignment, indentation, option bits, rotation degree, six border lines, pattern fore and
     * back colours, brightness, effect type and protection bits. The finished format is appended
     * to readMain's format table for lookup by index from later records.
     */
    public void readCellFormat() {
        CellFormat cf = new CellFormat();

        int value = reader.readSignedShort();
        // An index that readMain cannot resolve gives null, and the format then keeps its default
        // font settings.
        CellFormatFont font = readMain.getCellFormatFont(value);

        String styleName = reader.readByteString(2);
        String format = reader.readByteString(2);

        byte horAlign = (byte) reader.readByte();
        byte verAlign = (byte) reader.readByte();
        byte indentation = (byte) reader.readByte();
        byte opt = (byte) reader.readByte();

        byte degree = (byte) reader.readByte();

        CellFormatBorder border = readBorder();

        int foreColor = reader.readInt();
        int backColor = reader.readInt();
        byte bright = (byte) reader.readByte();
        byte effectType = (byte) reader.readByte();

        byte protection = (byte) reader.readByte();

        if (font != null) {
            cf.setFontName(font.getFontName());
            cf.setFontBold(font.getFontBold());
            cf.setFontItalic(font.getFontItalic());
            cf.setFontSize(font.getFontSize());
            cf.setUnderline(font.getUnderline());
            cf.setFontColor(font.getFontColor());
        }
        cf.setStyleName(styleName);
        cf.setFormat(format);

        // Negative alignment bytes are replaced by defaults, horizontal 0 and vertical 2; for
        // example a stored vertical of -1 becomes 2.
        if (horAlign < 0) {
            horAlign = 0;
        }
        if (verAlign < 0) {
            verAlign = 2;
        }
        cf.setHorizonAlignment(horAlign);
        cf.setVerticalAlignment(verAlign);
        cf.setIndentation(indentation);
        // Option bits: 1 wrap text, 2 shrink to fit, 4 merged cells.
        cf.setWrapText((opt & 1) == 1);
        cf.setShrinkToFit((opt & 2) == 2);
        cf.setMergedCells((opt & 4) == 4);

        cf.setDegree(degree);

        // Only lines with a nonzero style are copied, so a stored style of 0 leaves that side at
        // the format's default.
        if (border != null) {
            if (border.getTopLine().getStyle() != 0) {
                cf.setTopLine(border.getTopLine());
            }
            if (border.getBottomLine().getStyle() != 0) {
                cf.setBottomLine(border.getBottomLine());
            }
            if (border.getLeftLine().getStyle() != 0) {
                cf.setLeftLine(border.getLeftLine());
            }
            if (border.getRightLine().getStyle() != 0) {
                cf.setRightLine(border.getRightLine());
            }
            if (border.getReverseLine().getStyle() != 0) {
                cf.setReverseLine(border.getReverseLine());
            }
            if (border.getSlashLine().getStyle() != 0) {
                cf.setSlashLine(border.getSlashLine());
            }
        }
        // When both colours are 0 and brightness and effect are not positive, patterns is set to
        // null and the format has no pattern at all; otherwise nonzero colours are applied and
        // brightness and effect are set as read.
        if (foreColor == 0 && backColor == 0
                && bright <= 0 && effectType <= 0) {
            cf.patterns = null;
        } else {
            if (foreColor != 0) {
                cf.setForeColor(new Color(foreColor));
            }
            if (backColor != 0) {
                cf.setBackColor(new Color(backColor));
            }
            cf.setBright(bright);
            cf.setFillEffectsType(effectType);
        }
        // Protection bits: 1 locked, 2 hidden, 4 calls setAutoFlag.
        cf.setLocked((protection & 1) == 1);
        cf.setHidden((protection & 2) == 2);
        if ((protection & 4) == 4) {
            cf.setAutoFlag();
        }

        readMain.addCellFormat(cf);
    }

    /**
     * Reads six lines in stored order top, bottom, left, right, slash, reverse; each is a style
     * byte and a four-byte colour, 5 bytes a line and 30 in all. A colour of 0 leaves that line's
     * colour unset.
     */
    private CellFormatBorder readBorder() {
        CellFormatBorder border = new CellFormatBorder();
        Color color = null;

        byte style = (byte) reader.readByte();
        int colorValue = reader.readInt();
        CellLine line = new CellLine();
        line.setStyle(style);
        if (colorValue != 0) {
            line.setColor(new Color(colorValue));
        }
        border.setTopLine(line);

        style = (byte) reader.readByte();
        colorValue = reader.readInt();
        line = new CellLine();
        line.setStyle(style);
        if (colorValue != 0) {
            line.setColor(new Color(colorValue));
        }
        border.setBottomLine(line);

        style = (byte) reader.readByte();
        colorValue = reader.readInt();
        line = new CellLine();
        line.setStyle(style);
        if (colorValue != 0) {
            line.setColor(new Color(colorValue));
        }
        border.setLeftLine(line);

        style = (byte) reader.readByte();
        colorValue = reader.readInt();
        line = new CellLine();
        line.setStyle(style);
        if (colorValue != 0) {
            line.setColor(new Color(colorValue));
        }
        border.setRightLine(line);

        style = (byte) reader.readByte();
        colorValue = reader.readInt();
        line = new CellLine();
        line.setStyle(style);
        if (colorValue != 0) {
            line.setColor(new Color(colorValue));
        }
        border.setSlashLine(line);

        style = (byte) reader.readByte();
        colorValue = reader.readInt();
        line = new CellLine();
        line.setStyle(style);
        if (colorValue != 0) {
            line.setColor(new Color(colorValue));
        }
        border.setReverseLine(line);

        return border;
    }

    /**
     * A style refers to an existing cell format by unsigned index, so format records must come
     * before style records.
     */
    public void readStyle() {
        String name = reader.readByteString(1);
        int opt = reader.readUnsignedShort();

        int index = reader.readUnsignedShort();
        CellFormat cf = readMain.getCellFormat(index);

        Style style = new Style(name, cf);
        // Option bits 1, 2, 4, 8, 16 and 32 switch on alignment, border, font, number, pattern and
        // protection. Bit 32768, the top bit of the short, marks the normal style, which is also
        // installed as the workbook's normal style before being added to readMain's list.
        style.setAlignActive((opt & 1) == 1);
        style.setBorderActive((opt & 2) == 2);
        style.setFontActive((opt & 4) == 4);
        style.setNumberActive((opt & 8) == 8);
        style.setPatternActive((opt & 16) == 16);
        style.setProtectionActive((opt & 32) == 32);
        style.setNormal((opt & 32768) == 32768);

        if ((opt & 32768) == 32768) {
            readMain.getWorkBook().getStyles().setNormalStyle(style);
        }
        readMain.addStyle(style);
    }

    /**
     * The condition count is a single byte. Each condition stores its type, two formula texts and
     * a signed-short cell format index; both texts go through makeExpression even when empty, and
     * the finished set is registered with readMain for later format parts.
     */
    public void readConditionalCellFormat() {
        int size = reader.readByte();

        ConditionalCellFormat cCF = new ConditionalCellFormat(size);

        for (int i = 0; i < size; i++) {
            Condition cond = new Condition();

            byte type = (byte) reader.readByte();
            String expStr = reader.readByteString(2);
            Expression fExp = Expression.makeExpression(readMain.getWorkBook(), readMain.getSheet(), null, expStr);
            expStr = reader.readByteString(2);
            Expression sExp = Expression.makeExpression(readMain.getWorkBook(), readMain.getSheet(), null, expStr);

            int value = reader.readSignedShort();
            CellFormat cf = readMain.getCellFormat(value);

            cond.setConditionType(type);
            cond.setFirstExpression(fExp);
            cond.setSecondExpression(sExp);
            cond.setCellFormat(cf);

            cCF.setCondition(cond, i);
        }
        readMain.addConditionalCellFormat(cCF);
    }

    /**
     * Holds a count of names; each has an entry flag, the name text and its formula, parsed in the
     * current sheet context before being handed to readMain.
     */
    public void readName() {
        int repeat = reader.readUnsignedShort();

        for (int i = 0; i < repeat; i++) {
            boolean isEntry = reader.readBoolean();
            String nameText = reader.readByteString(1);
            String expStr = reader.readByteString(2);
            Expression exp = Expression.makeExpression(readMain.getWorkBook(), readMain.getSheet(), null, expStr);

            Name name = new Name(nameText, exp);
            name.isEntry = isEntry;
            readMain.addName(name);
        }
    }

    /**
     * Reads the sheet counter, the active sheet index and the iteration settings. The iteration
     * settings go to the static GarnoRiaOption, not to the workbook.
     */
    public void readWorkBookOption() {
        int maxIndex = reader.readUnsignedShort();
        int currentIndex = reader.readUnsignedShort();
        boolean isIter = reader.readBoolean();
        int iterNum = reader.readInt();
        double limitVariation = reader.readDouble();

        readMain.getWorkBook().maxSheet = maxIndex;
        WorkBook workBook = readMain.getWorkBook();
        int size = workBook.getSize();
        // An active index past the end is clamped to the last sheet, e.g. index 5 with 3 sheets
        // selects index 2. The sheets must already exist, so the bound-sheet record has to be read
        // before this one.
        if (currentIndex >= size) {
            currentIndex = size - 1;
        }
        Sheet sheet = workBook.getSheet(currentIndex);
        sheet.isSelected();
        workBook.currentSheet = sheet;

        GarnoRiaOption.setIsIterate(isIter);
        GarnoRiaOption.setIterateNum(iterNum);
        GarnoRiaOption.setlimitVariation(limitVariation);
    }

    /**
     * Creates and adds one sheet per stored name in file order, emptying each new sheet's
     * validation part list. The last sheet created becomes readMain's current sheet for the
     * records that follow.
     */
    public void readBoundSheet() {
        int repeat = reader.readUnsignedShort();

        Sheet sheet = null;
        WorkBook workBook = readMain.getWorkBook();
        for (int i = 0; i < repeat; i++) {
            String sheetName = reader.readByteString(1);
            sheet = new Sheet(workBook, sheetName);
            sheet.getValidateCheckParts().partList.removeAllElements();
            workBook.addSheet(sheet);
        }
        // With a count of zero a sheet named Untitle is made and set as current, but it is not
        // passed to addSheet.
        if (sheet == null) {
            sheet = new Sheet(workBook, "Untitle");
        }
        readMain.sheet = sheet;
    }

    /**
     * Width and height parts describe a span of columns or rows, start to end as four-byte ints,
     * with a size; height parts also carry an auto-height flag. These go to readMain's width and
     * height lists, and the Cell variants below go to its separate cell lists.
     */
    public void readWidthPart() {
        int start = reader.readInt();
        int end = reader.readInt();
        int width = reader.readInt();
        WidthPart part = new WidthPart(start, end, width);
        readMain.addWidthPart(part);
    }

    public void readHeightPart() {
        int start = reader.readInt();
        int end = reader.readInt();
        int height = reader.readInt();
        boolean enableAuto = reader.readBoolean();
        HeightPart part = new HeightPart(start, end, height, enableAuto);
        readMain.addHeightPart(part);
    }

    public void readCellWidthPart() {
        int start = reader.readInt();
        int end = reader.readInt();
        int width = reader.readInt();
        WidthPart part = new WidthPart(start, end, width);
        readMain.addCellWidthPart(part);
    }

    public void readCellHeightPart() {
        int start = reader.readInt();
        int end = reader.readInt();
        int height = reader.readInt();
        boolean enableAuto = reader.readBoolean();
        HeightPart part = new HeightPart(start, end, height, enableAuto);
        readMain.addCellHeightPart(part);
    }

    /**
     * Hidden parts use unsigned short bounds and carry an explicit hidden flag for the span.
     */
    public void readHiddenColumn() {
        int start = reader.readUnsignedShort();
        int end = reader.readUnsignedShort();
        boolean hidden = reader.readBoolean();
        HiddenColumnPart part = new HiddenColumnPart(start, end, hidden);
        readMain.addHiddenColumn(part);
    }

    public void readHiddenRow() {
        int start = reader.readUnsignedShort();
        int end = reader.readUnsignedShort();
        boolean hidden = reader.readBoolean();
        HiddenRowPart part = new HiddenRowPart(start, end, hidden);
        readMain.addHiddenRow(part);
    }

    /**
     * Passes the current sheet's hidden flag to readMain.
     */
    public void readHiddenSheet() {
        boolean isHidden = reader.readBoolean();
        readMain.addHiddenSheet(isHidden);
    }

    /**
     * A format part links a span to three earlier tables by signed-short index: cell format, style
     * and conditional format. Each lookup is made by readMain and may give null.
     */
    public void readFormatPart() {
        int start = reader.readInt();
        int end = reader.readInt();
        int index = reader.readSignedShort();
        CellFormat cf = readMain.getCellFormat(index);
        index = reader.readSignedShort();
        Style style = readMain.getStyle(index);
        index = reader.readSignedShort();
        ConditionalCellFormat condCF = readMain.getConditionalCellFormat(index);

        FormatPart part = new FormatPart(start, end, cf);
        // A span without a style gets the workbook's normal style, which readStyle set when it saw
        // the normal bit.
        if (style == null) {
            style = readMain.getWorkBook().getStyles().getNormalStyle();
        }
        part.setStyle(style);
        part.setConditionalCellFormat(condCF);
        if (cf != null) {
            cf.setChangeFlags(false);
        }
        readMain.addFormatPart(part);
    }

    /**
     * Each merged range is stored as start column and end column, one byte each, then start row
     * and end row as unsigned shorts; Range takes start column, start row, end column, end row,
     * hence the reordering.
     */
    public void readCellMerge() {
        int repeat = reader.readUnsignedShort();
        for (int i = 0; i < repeat; i++) {
            int sci = reader.readByte();
            int eci = reader.readByte();
            int sri = reader.readUnsignedShort();
            int eri = reader.readUnsignedShort();
            Range range = new Range(sci, sri, eci, eri);
            readMain.addCellMerge(range);
        }
    }

    /**
     * Replaces the current sheet's selection with the stored ranges, using the same byte layout as
     * merged cells; a count of zero gives an empty selection.
     */
    public void readSelection() {
        Sheet sheet = readMain.getSheet();
        Selection selection = new Selection(sheet);
        int size = reader.readUnsignedShort();
        for (int i = 0; i < size; i++) {
            int sci = reader.readByte();
            int eci = reader.readByte();
            int sri = reader.readUnsignedShort();
            int eri = reader.readUnsignedShort();
            SelectedRange sr = new SelectedRange(sheet, sci, sri, eci, eri);
            selection.addSelectedRange(sr);

        }
        sheet.currentSelection = selection;
    }

    /**
     * The fixed part of this record is 23 bytes: 1+2+1+2 for the current and start cells, 1 option
     * byte, then four four-byte fields for grid colour, tab colour, zoom float and serial number.
     */
    public void readSheetOption() {
        Sheet sheet = readMain.getSheet();
        int currentColumnIndex = reader.readByte();
        int currentRowIndex = reader.readUnsignedShort();
        int startColumnIndex = reader.readByte();
        int startRowIndex = reader.readUnsignedShort();

        int opt = reader.readByte();
        int gridColorValue = reader.readInt();
        int tabColorValue = reader.readInt();
        float zoomRate = reader.readFloat();
        int serialNo = reader.readInt();

        sheet.setCurrentColumnIndex(currentColumnIndex);
        sheet.setCurrentRowIndex(currentRowIndex);
        sheet.setStartColumnIndex(startColumnIndex);
        sheet.setStartRowIndex(startRowIndex);

        // Option bits: 1 selected, 2 show headers, 4 show zeros, 8 show grid.
        sheet.setSelected((opt & 1) == 1);
        sheet.viewHeader = (opt & 2) == 2;
        sheet.viewZero = (opt & 4) == 4;
        sheet.viewGrid = (opt & 8) == 8;
        // A record longer than those 23 bytes carries one more byte, whose bit 1 hides the outline
        // symbols; shorter records leave the outline setting untouched.
        if (reader.getRecLength() > 23) {
            int OutlineFlag = reader.readByte();
            if ((OutlineFlag & 1) == 1) {
                sheet.setViewOutlineSymbol(false);
            }
        }
        if (gridColorValue != 0) {
            sheet.gridColor = new Color(gridColorValue);
        }
        if (tabColorValue != 0) {
            sheet.setColor(new Color(tabColorValue));
        }
        sheet.setZoomRate(zoomRate);
        sheet.serialNo = serialNo;
    }

    /**
     * Seven strings in fixed order: title, subject, author, company, category, keywords, comments.
     * The new Property replaces the workbook's property object.
     */
    public void readWorkBookProperty() {
        WorkBook workBook = readMain.getWorkBook();
        Property property = new Property();
        String text;

        text = reader.readByteString(2);
        property.setTitle(text);

        text = reader.readByteString(2);
        property.setSubject(text);

        text = reader.readByteString(2);
        property.setAuthor(text);

        text = reader.readByteString(2);
        property.setCompany(text);

        text = reader.readByteString(2);
        property.setCategory(text);

        text = reader.readByteString(2);
        property.setKeywords(text);

        text = reader.readByteString(2);
        property.setComments(text);

        workBook.property = property;
    }

    /**
     * Reads one drawing object as a chain of sub-records. Each pass skips what is left of the
     * previous one, reads a two-byte code and a four-byte length, and records where the next
     * starts; the loop ends when the reader reports no further record. Creating codes replace
     * wrapper, and detail codes apply to the wrapper built so far, so creating codes must come
     * first. The last wrapper is added to the sheet's object list, and to its selection when
     * flagged.
     */
    public void readShape()
            throws Exception {
        Sheet sheet = readMain.getSheet();
        int opCode = 0;
        int recLength = 0;
        TObjectWrapper wrapper = null;
        // Object mode is switched on for the nested sub-record reads and off again once the object
        // is added.
        reader.setTObjectMode(true);
        do {
            // The skip length is the value setShapeNextRecPos stored from the previous
            // sub-record's length, so it moves to the next sub-record header.
            recLength = reader.shapeNextRecPos;
            reader.skip(recLength);
            opCode = reader.readUnsignedShort();
            recLength = reader.readInt();
            reader.setShapeNextRecPos(recLength);
            switch (opCode) {
                // Position, size and flag bits apply to the wrapper built so far, so this code
                // must follow a creating code.
                case 1025: /* TObject */
                    readTObject(wrapper);
                    break;
                case 1026: /* TAutoShape */
                    wrapper = readAutoShape();
                    break;
                case 1027: /* Picture */
                    wrapper = readPicture();
                    break;
                case 1028: /* Picture(Image) */
                    // Image and effect data apply only to a picture wrapper; for any other object
                    // these bytes are passed over by the next skip.
                    if (wrapper != null && wrapper instanceof TPictureWrapper) {
                        readPictureImage(((TPictureWrapper) wrapper).tPicture);
                    }
                    break;
                case 1029: /* Picture(FillEffect) */
                    if (wrapper != null && wrapper instanceof TPictureWrapper) {
                        readPictureFillEffect(((TPictureWrapper) wrapper).tPicture);
                    }
                    break;
                case 1030: /* TGroup */
                    wrapper = readGroup(sheet);
                    break;
                case 1031: /* ShapeBase */
                    if (wrapper != null) {
                        readShapeBase(wrapper);
                    }
                    break;
                case 1032: /* TWMF */
                    // For a metafile the whole sub-record length is the size of the WMF bytes.
                    wrapper = readWMF(recLength);
                    break;
                case 1033: /* Comment */
                    wrapper = readComment();
                    break;
                case 1034: /* StyledText */
                    // Text layout is read only when the shape was saved with text and has a
                    // StyledText; otherwise the next skip passes over these bytes.
                    if (wrapper instanceof TAutoShapeWrapper) {
                        TAutoShapeWrapper autoShape = (TAutoShapeWrapper) wrapper;
                        StyledText styledText = autoShape.getStyledText();
                        if (autoShape.isAddText() && styledText != null) {
                            readStyledText(styledText);
                        }
                    }
                    break;
                case 1035: /* Picture(Image) */
                    if (wrapper != null && wrapper instanceof TPictureWrapper) {
                        readPictureImage2(((TPictureWrapper) wrapper).tPicture);
                    }
                    break;
                case 1036: /* TPicture2 */
                    wrapper = readPicture2();
                    break;
                case 1037: /* TAutoCurve */
                    // Curve points apply only to an auto-shape of type 1003 whose shape is a
                    // TAutoCurve.
                    if (wrapper instanceof TAutoShapeWrapper) {
                        TAutoShapeWrapper autoShape = (TAutoShapeWrapper) wrapper;
                        TAutoCurve curve = (TAutoCurve) autoShape.tAutoShape;
                        if (autoShape.getTObjectType() == 1003
                                && curve != null) {
                            readCurve(curve);
                        }
                    }
                    break;
                case 1038: /* TAutoShape2 */
                    wrapper = readAutoShape2();
                    break;
                default:
                    break;
            }
        } while (reader.nextRecPos > 0);
        // Each shape record adds one object, the last one created in its chain; group members are
        // objects that earlier shape records already put in the list.
        wrapper.setTObject();
        sheet.getTObjectList().addTObject(wrapper);
        if (wrapper.isSelected()) {
            sheet.getTObjectList().selectedTObjects.add(wrapper);
        }
        reader.setTObjectMode(false);
    }

    /**
     * Reads one chart as a chain of sub-records, using the same header and skip scheme as
     * readShape. Type, layout areas, data range, series, options, axis options, type data and
     * style tables are collected into locals, and the chart is built only when code 1025 arrives,
     * so every other sub-record must come before it. The chart is then wrapped, positioned from
     * the rest of that sub-record and added to the sheet.
     */
    public void readChart()
            throws Exception {
        // Called first so the chart environment is set up before any chart object below is
        // created.
        InsertProcessor.setUpChartEnvironment();
        Sheet sheet = readMain.getSheet();
        int opCode = 0;
        int recLength = 0;
        TChartWrapper tChart = null;
        // Both tables are filled by the style sub-records and handed to the Chart constructor as
        // maps keyed by stored name.
        Hashtable shapeStyleTable = new Hashtable();
        Hashtable styledTextTable = new Hashtable();
        // Starts with no range; readChartData either copies start and end references into it or
        // marks it with value type 5 for none.
        RangeReference rangeRefer = new RangeReference();
        boolean seriesLocation = false;
        Chart chart = null;
        ChartType chartType = null;
        ChartData chartData = null;
        ChartOption chartOption = null;
        ValueAxisOption valueAxisOption = null;
        ItemAxisOption itemAxisOption = null;
        SeriesCollection seriesCollection = null;
        ChartTypeData chartTypeData = null;
        // These rectangles start empty and are filled in place by readChartInfo only for areas
        // whose bit is set; missing areas stay at 0, 0, 0, 0.
        Rectangle chartArea = new Rectangle();
        Rectangle titleArea = new Rectangle();
        Rectangle xTitleArea = new Rectangle();
        Rectangle yTitleArea = new Rectangle();
        Rectangle graphExtendArea = new Rectangle();
        Rectangle legendArea = new Rectangle();
        reader.setTObjectMode(true);
        do {
            recLength = reader.shapeNextRecPos;
            reader.skip(recLength);
            opCode = reader.readUnsignedShort();
            recLength = reader.readInt();
            reader.setShapeNextRecPos(recLength);
            switch (opCode) {
                case 1025: /* Chart */
                    chartData = new ChartData(seriesCollection, seriesLocation);
                    // A value type of 5 means readChartData found no range, so no source range
                    // reference is attached.
                    if (rangeRefer.getValueType() != 5) {
                        chartData.setRangeReference(rangeRefer);
                    }
                    chart = new Chart(chartData, chartArea, chartType,
                            chartOption, itemAxisOption, valueAxisOption,
                            shapeStyleTable, styledTextTable, chartTypeData);
                    // Repaints the sheet work area whenever the chart reports a change.
                    chart.setComponent(GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea);
                    chart.addChangeChartListener(new ChangeChartListener() {

                        public void changeValue(ChangeChartEvent e) {
                            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte) 1);
                        }
                    });
                    ChartElement chartElement;
                    // An element saved where the rebuilt chart does not put it was placed by hand.
                    // The graph extent goes first: placing it moves the axis titles inside it.
                    chartElement = chart.getChartElement(graphExtentClass == null ? graphExtentClass = classForName("jchart.GraphExtent") : graphExtentClass);
                    // Equal bounds mean the stored area is where the rebuilt chart puts the
                    // element anyway, so it keeps automatic placement. Each element class is
                    // looked up by name once and cached in a static field.
                    if (chartElement != null && !chartElement.getBounds().equals(graphExtendArea)) {
                        chartElement.moveTo(graphExtendArea.x, graphExtendArea.y);
                        chartElement.resize(graphExtendArea.width, graphExtendArea.height);
                        chartElement.setAutoLocation(false);
                    }
                    // Title, axis titles and legend follow the same compare, move, resize pattern,
                    // each with its own cached class field.
                    chartElement = chart.getChartElement(chartTitleClass == null ? chartTitleClass = classForName("jchart.ChartTitle") : chartTitleClass);
                    if (chartElement != null && !chartElement.getBounds().equals(titleArea)) {
                        chartElement.moveTo(titleArea.x, titleArea.y);
                        chartElement.resize(titleArea.width, titleArea.height);
                        chartElement.setAutoLocation(false);
                    }
                    chartElement = chart.getChartElement(xAxisTitleClass == null ? xAxisTitleClass = classForName("jchart.XAxisTitle") : xAxisTitleClass);
                    if (chartElement != null && !chartElement.getBounds().equals(xTitleArea)) {
                        chartElement.moveTo(xTitleArea.x, xTitleArea.y);
                        chartElement.resize(xTitleArea.width, xTitleArea.height);
                        chartElement.setAutoLocation(false);
                    }
                    chartElement = chart.getChartElement(yAxisTitleClass == null ? yAxisTitleClass = classForName("jchart.YAxisTitle") : yAxisTitleClass);
                    if (chartElement != null && !chartElement.getBounds().equals(yTitleArea)) {
                        chartElement.moveTo(yTitleArea.x, yTitleArea.y);
                        chartElement.resize(yTitleArea.width, yTitleArea.height);
                        chartElement.setAutoLocation(false);
                    }
                    chartElement = chart.getChartElement(legendClass == null ? legendClass = classForName("jchart.Legend") : legendClass);
                    if (chartElement != null && !chartElement.getBounds().equals(legendArea)) {
                        chartElement.moveTo(legendArea.x, legendArea.y);
                        chartElement.resize(legendArea.width, legendArea.height);
                        chartElement.setAutoLocation(false);
                    }

                    tChart = new TChartWrapper(chart);
                    // The rest of sub-record 1025 holds the object's position, size and flags,
                    // read onto the new wrapper.
                    readTObject(tChart);
                    break;
                case 1281: /* ChartType */
                    chartType = readChartType();
                    break;
                case 1282: /* ChartInfo */
                    // Fills the six rectangles in place, which is why they are created before the
                    // loop.
                    readChartInfo(chartArea, titleArea, xTitleArea, yTitleArea, graphExtendArea, legendArea);
                    break;
                case 1283: /* ChartData */
                    seriesLocation = readChartData(rangeRefer);
                    break;
                case 1284: /* SeriesCollection */
                    seriesCollection = readSeriesCollection();
                    break;
                case 1285: /* ChartOption */
                    chartOption = readChartOption();
                    break;
                case 1286: /* ItemAxisOption */
                    // readChartAxisOption creates the subtype chosen by its argument, so each cast
                    // matches what it returns.
                    itemAxisOption = (ItemAxisOption) readChartAxisOption(false);
                    break;
                case 1287: /* ValueAxisOption */
                    valueAxisOption = (ValueAxisOption) readChartAxisOption(true);
                    break;
                case 1288: /* ShapeStyleTable1 */
                    readShapeStyleTable1(shapeStyleTable);
                    break;
                case 1289: /* ChartTypeData */
                    chartTypeData = readChartTypeData();
                    break;
                case 1290: /* StyledTextTable */
                    readAStyledTextTable(styledTextTable);
                    break;
                case 1291: /* ShapeStyleTable2 */
                    readShapeStyleTable2(shapeStyleTable);
                    break;
                default:
                    break;
            }
        } while (reader.nextRecPos > 0);
        // Only the wrapper from the last 1025 sub-record is added to the sheet.
        tChart.setTObject();
        sheet.getTObjectList().addTObject(tChart);
        if (tChart.isSelected()) {
            sheet.getTObjectList().selectedTObjects.add(tChart);
        }
        reader.setTObjectMode(false);
    }

    /**
     * Layout: shape type, four counted arrays (height proportions, width proportions, extra
     * doubles, extra ints), an optional 3D block, and optional text with style runs.
     * readAutoShape2 differs only in using two-byte counts for the two proportion arrays.
     */
    private TAutoShapeWrapper readAutoShape() {
        float _Theta3D = 0.0F;
        int _SourceDirection3D = 0;
        float _Depth3D = 0.0F;
        int _Surface3D = 0;
        int _Color3D = 0;
        float _Phi3D = 0.0F;
        String text = "";
        StyleParts parts = null;

        int type = reader.readInt();

        // Each count is one byte; e.g. a count of 3 is followed by 3 doubles, 24 bytes.
        int size = reader.readByte();
        double[] proportionH = new double[size];
        for (int i = 0; i < size; i++) {
            proportionH[i] = reader.readDouble();
        }

        size = reader.readByte();
        double[] proportionW = new double[size];
        for (int i = 0; i < size; i++) {
            proportionW[i] = reader.readDouble();
        }

        size = reader.readByte();
        double[] anotherD = new double[size];
        for (int i = 0; i < size; i++) {
            anotherD[i] = reader.readDouble();
        }

        size = reader.readByte();
        int[] anotherI = new int[size];
        for (int i = 0; i < size; i++) {
            anotherI[i] = reader.readInt();
        }

        boolean is3D = reader.readBoolean();
        // The 3D block is present only when its flag is true: an angle, source direction, depth,
        // surface, colour and a second angle, in that order.
        if (is3D) {
            _Theta3D = reader.readFloat();
            _SourceDirection3D = reader.readInt();
            _Depth3D = reader.readFloat();
            _Surface3D = reader.readInt();
            _Color3D = reader.readInt();
            _Phi3D = reader.readFloat();
        }

        boolean isAddText = reader.readBoolean();

        if (isAddText) {
            text = reader.readByteString(2);
            if (text == null) {
                text = "";
            }
            parts = readStyleParts();
            if (parts == null) {
                parts = new StyleParts(new StylePart(0, (text != null) ? text.length() : 0));
            }
        }

        TAutoShapeWrapper autoShape =
                new TAutoShapeWrapper(
                        TObjects.createTAutoShape(type));
        autoShape.tAutoShape.setProportionH(proportionH);
        autoShape.tAutoShape.setProportionW(proportionW);
        autoShape.tAutoShape.setAnotherValueDouble(anotherD);
        autoShape.tAutoShape.setAnotherValueInt(anotherI);

        autoShape.set3D(is3D);
        if (is3D) {
            // The first stored angle is passed to setPhi3D and the last to setTheta3D;
            // readAutoShape2 maps them the same way.
            autoShape.setPhi3D(_Theta3D);
            autoShape.setSunDirection(_SourceDirection3D);
            autoShape.setDepth(_Depth3D);
            autoShape.setSurface3D(_Surface3D);
            // A 3D colour of 0 leaves the shape's default colour.
            if (_Color3D != 0) {
                autoShape.setColor3D(new Color(_Color3D));
            }
            autoShape.setTheta3D(_Phi3D);
        }

        // Text is attached only when the flag is set; a missing string has already been replaced
        // by an empty one.
        if (isAddText) {
            autoShape.setStyledText(new StyledText(text, parts));
            autoShape.setAddText(isAddText);
        }
        return autoShape;
    }

    /**
     * Same as readAutoShape except the two proportion counts are signed shorts, allowing more
     * points than a one-byte count.
     */
    private TAutoShapeWrapper readAutoShape2() {
        float _Theta3D = 0.0F;
        int _SourceDirection3D = 0;
        float _Depth3D = 0.0F;
        int _Surface3D = 0;
        int _Color3D = 0;
        float _Phi3D = 0.0F;
        String text = "";
        StyleParts parts = null;

        int type = reader.readInt();
    
        // A negative stored count makes the array allocation throw NegativeArraySizeException.
        int size = reader.readSignedShort(); /* ProportionH */
        double[] proportionH = new double[size];
        for (int i = 0; i < size; i++) {
            proportionH[i] = reader.readDouble();
        }
 
        size = reader.readSignedShort(); /* ProportionW */
        double[] proportionW = new double[size];
        for (int i = 0; i < size; i++) {
            proportionW[i] = reader.readDouble();
        }
 
        size = reader.readByte();   /* AnotherD */
        double[] anotherD = new double[size];
        for (int i = 0; i < size; i++) {
            anotherD[i] = reader.readDouble();
        }

        size = reader.readByte();   /* AnotherI */
        int[] anotherI = new int[size];
        for (int i = 0; i < size; i++) {
            anotherI[i] = reader.readInt();
        }

        boolean is3D = reader.readBoolean();
        if (is3D) {
            _Theta3D = reader.readFloat();
            _SourceDirection3D = reader.readInt();
            _Depth3D = reader.readFloat();
            _Surface3D = reader.readInt();
            _Color3D = reader.readInt();
            _Phi3D = reader.readFloat();
        }

        boolean isAddText = reader.readBoolean();

        if (isAddText) {
            text = reader.readByteString(2);
            if (text == null) {
                text = "";
            }
            parts = readStyleParts();
            if (parts == null) {
                parts = new StyleParts(new StylePart(0, (text != null) ? text.length() : 0));
            }
        }

        TAutoShapeWrapper autoShape =
                new TAutoShapeWrapper(
                        TObjects.createTAutoShape(type));
        autoShape.tAutoShape.setProportionH(proportionH);
        autoShape.tAutoShape.setProportionW(proportionW);
        autoShape.tAutoShape.setAnotherValueDouble(anotherD);
        autoShape.tAutoShape.setAnotherValueInt(anotherI);

        autoShape.set3D(is3D);
        if (is3D) {
            autoShape.setPhi3D(_Theta3D);
            autoShape.setSunDirection(_SourceDirection3D);
            autoShape.setDepth(_Depth3D);
            autoShape.setSurface3D(_Surface3D);
            if (_Color3D != 0) {
                autoShape.setColor3D(new Color(_Color3D));
            }
            autoShape.setTheta3D(_Phi3D);
        }

        if (isAddText) {
            autoShape.setStyledText(new StyledText(text, parts));
            autoShape.setAddText(isAddText);
        }
        return autoShape;
    }

    /**
     * Reads the rotation angle, the fill settings (effect, fore and back colour, image name, image
     * type, image bytes), the line settings in the same shape, then line width and dash style.
     */
    public void readShapeBase(TObjectWrapper tObject)
            throws Exception {
        float degree = reader.readFloat();
        // Groups, type 5000, take the angle through setThetaNoAction; every other object uses
        // setTheta.
        if (5000 == tObject.getTObjectType()) {
            ((TGroupWrapper) tObject).setThetaNoAction(degree);
        } else {
            tObject.setTheta(degree);
        }

        byte fillEffect = (byte) reader.readByte();
        tObject.setEffects(fillEffect);

        int colorValue = reader.readInt();
        if (colorValue != 0) {
            tObject.setFillForeColor(new Color(colorValue));
        }

        colorValue = reader.readInt();
        if (colorValue != 0) {
            tObject.setFillBackColor(new Color(colorValue));
        }

        String imageName = reader.readByteString(2);
        tObject.setFillEffectImageName(imageName);

        byte imageType = (byte) reader.readByte();
        // The byte count is checked against the record length before allocation; the bytes are
        // read even when the count is zero, and only a positive count produces an image, decoded
        // by type byte.
        int size = checkedSize(reader.readInt());
        byte[] image = new byte[size];
        reader.readByte(image);
        if (size > 0) {
            tObject.setFillEffectImage(getImageFromBytes(image, imageType));
            tObject.setFillEffectImageType(imageType);
        }

        fillEffect = (byte) reader.readByte();
        tObject.setLineEffects(fillEffect);

        colorValue = reader.readInt();
        if (colorValue != 0) {
            tObject.setLineForeColor(new Color(colorValue));
        }

        colorValue = reader.readInt();
        if (colorValue != 0) {
            tObject.setLineBackColor(new Color(colorValue));
        }

        imageName = reader.readByteString(2);
        tObject.setLineEffectImageName(imageName);

        imageType = (byte) reader.readByte();
        size = checkedSize(reader.readInt());
        image = new byte[size];
        reader.readByte(image);
        if (size > 0) {
            tObject.setLineEffectImage(getImageFromBytes(image, imageType));
            tObject.setLineEffectImageType(imageType);
        }

        float lineWidth = reader.readFloat();
        tObject.setLineWidth(lineWidth);

        byte lineStyle = (byte) reader.readByte();
        tObject.setDashStyle(lineStyle);
    }

    /**
     * Reads x, y, width and height as four-byte ints and one flag byte: 1 has text, 2
     * semitransparent, 4 selected, 8 part of a group.
     */
    public void readTObject(TObjectWrapper tObject)
            throws Exception {
        int value = reader.readInt();
        tObject.setX(value);

        value = reader.readInt();
        tObject.setY(value);

        value = reader.readInt();
        tObject.setWidth(value);

        value = reader.readInt();
        tObject.setHeight(value);

        value = reader.readByte();
        tObject.setAddText((value & 1) == 1);
        tObject.setSemitransparent((value & 2) == 2);
        tObject.setSelected((value & 4) == 4);
        tObject.setIncludeGroup((value & 8) == 8);
    }

    /**
     * Layout: source flag, four margins, source width and height, then a one-byte count of
     * proportion doubles. readPicture2 has the same layout without the leading flag.
     */
    public TPictureWrapper readPicture() {
        TPicture tPicture = new TPicture();
        boolean isSource = reader.readBoolean();

        int leftMargin = reader.readInt();
        int rightMargin = reader.readInt();
        int topMargin = reader.readInt();
        int bottomMargin = reader.readInt();

        int width = reader.readInt();
        int height = reader.readInt();

        int size = reader.readByte();
        double[] proportion = new double[size];
        for (int i = 0; i < size; i++) {
            proportion[i] = reader.readDouble();
        }
        tPicture.setLeftMarginWithPicture(leftMargin);
        tPicture.setRightMarginWithPicture(rightMargin);
        tPicture.setTopMarginWithPicture(topMargin);
        tPicture.setBottomMarginWithPicture(bottomMargin);

        tPicture.setSourcePictureW(width);
        tPicture.setSourcePictureH(height);

        tPicture.setProportionPictureXYWH(proportion);

        TPictureWrapper wrapper = new TPictureWrapper(tPicture);

        return wrapper;
    }

    public TPictureWrapper readPicture2() {
        TPicture tPicture = new TPicture();

        int leftMargin = reader.readInt();
        int rightMargin = reader.readInt();
        int topMargin = reader.readInt();
        int bottomMargin = reader.readInt();

        int width = reader.readInt();
        int height = reader.readInt();

        int size = reader.readByte();
        double[] proportion = new double[size];
        for (int i = 0; i < size; i++) {
            proportion[i] = reader.readDouble();
        }
        tPicture.setLeftMarginWithPicture(leftMargin);
        tPicture.setRightMarginWithPicture(rightMargin);
        tPicture.setTopMarginWithPicture(topMargin);
        tPicture.setBottomMarginWithPicture(bottomMargin);

        tPicture.setSourcePictureW(width);
        tPicture.setSourcePictureH(height);

        tPicture.setProportionPictureXYWH(proportion);

        TPictureWrapper wrapper = new TPictureWrapper(tPicture);

        return wrapper;
    }

    /**
     * Writes the raw image bytes to a temp file named from the process id and records it as the
     * picture's source; the modified file name is that name prefixed with m_, e.g. img1 gives
     * m_img1.
     */
    public void readPictureImage2(TPicture picture)
            throws Exception {
        String tempFileName = TUtil.createTempFileName(GarnoRia.PROCESS_ID);
        byte imageType = (byte) reader.readByte();

        int size = checkedSize(reader.readInt());
        byte[] buffer = new byte[size];
        reader.readByte(buffer);
        picture.setTempSourceFileName(tempFileName);
        picture.setTempModifyFileName(new StringBuffer("m_").append(tempFileName).toString());
        creatTempPictureFile(picture.getTempSourceFileName(), buffer);
    }

    /**
     * This layout carries a format string, a picture type byte and two length-checked byte blocks;
     * the first block is read only to move past it, and the second is the one written to the temp
     * source file.
     */
    public void readPictureImage(TPicture picture)
            throws Exception {
        String tempFileName = TUtil.createTempFileName(GarnoRia.PROCESS_ID);
        String format = reader.readByteString(2);
        byte imageType = (byte) reader.readByte();
        picture.setPictureType(imageType);
        int size = checkedSize(reader.readInt());
        byte[] buffer = new byte[size];
        reader.readByte(buffer);

        size = checkedSize(reader.readInt());
        buffer = new byte[size];
        reader.readByte(buffer);
        picture.setTempSourceFileName(tempFileName);
        picture.setTempModifyFileName(new StringBuffer("m_").append(tempFileName).toString());
        creatTempPictureFile(picture.getTempSourceFileName(), buffer);
    }

    /**
     * Reads a count of effect lists, each a count of effect index and scroll value int pairs, then
     * builds the modified image file. It relies on an earlier image sub-record having written the
     * picture's temp source file.
     */
    public void readPictureFillEffect(TPicture picture)
            throws Exception {
        int effectSize = reader.readUnsignedShort();
        for (int i = 0; i < effectSize; i++) {
            TPictureEffect tpictureEffect = new TPictureEffect();
            int listSize = reader.readUnsignedShort();
            for (int j = 0; j < listSize; j++) {
                int effectIndex = reader.readInt();
                int scrollValue = reader.readInt();
                tpictureEffect.addEffect(effectIndex, scrollValue);
            }
            picture.addEffectList(tpictureEffect);
        }

        makeTargetImage(picture);
    }

    /**
     * Both files live in a temp folder under user.dir. When the source exists and effects were
     * read, the source is loaded, the effect history is replayed to its last entry and the result
     * is written as the m_ file; otherwise the source is copied unchanged to the m_ name. The
     * in-memory pictures are then cleared, leaving only the files.
     */
    private void makeTargetImage(TPicture tPicture) {
        String tempSourceFileName = tPicture.getTempSourceFileName();
        String tempModifyFileName = new StringBuffer("m_").append(tPicture.getTempSourceFileName()).toString();
        String usrDir = new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append(File.separator).append("temp").toString();

        tempSourceFileName = new StringBuffer(String.valueOf(usrDir)).append(File.separator).append(tempSourceFileName).toString();
        tempModifyFileName = new StringBuffer(String.valueOf(usrDir)).append(File.separator).append(tempModifyFileName).toString();

        File tmpImageFile = new File(tempSourceFileName);
        Vector effectList = tPicture.effectList;
        if (tmpImageFile.exists() && effectList != null && effectList.size() > 0) {
            BufferedImage bufImage = TUtil.getBufferedImageByFile(tmpImageFile);
            tPicture.setSourcePicture(bufImage);
            // The history index is zero-based: with 3 effect lists it is set to 2, the last one.
            tPicture.setEffectHistory(effectList.size() - 1);
            bufImage = (BufferedImage) tPicture.getPicture();
            TUtil.createImageFile(tempModifyFileName, bufImage, (byte) 0);
        } else {
            TUtil.copyImageFile(tempSourceFileName, tempModifyFileName);
        }
        tPicture.setSourcePicture(null);
        tPicture.setPicture(null);
    }

    /**
     * Group members are given as indexes into the sheet's object list, so earlier shape records
     * must already have added them. Each member is pointed at the new group and marked as
     * included.
     */
    public TGroupWrapper readGroup(Sheet sheet)
            throws Exception {
        TObjectList objectList = sheet.getTObjectList();
        TObjectList groupObjectList = new TObjectList();
        int size = reader.readUnsignedShort();
        for (int i = 0; i < size; i++) {
            int index = reader.readInt();
            groupObjectList.addTObject(objectList.getTObject(index));
        }

        TGroupWrapper wrapper = new TGroupWrapper(new TGroup(groupObjectList));
        for (int i = 0; i < wrapper.tGroup.tObjectList.size(); i++) {
            TObjectWrapper tObject = (TObjectWrapper) wrapper.tGroup.tObjectList.elementAt(i);
            tObject.setGroup(wrapper);
            tObject.setIncludeGroup(true);
        }
        return wrapper;
    }

    /**
     * Allocates exactly the sub-record length after checking it against the record length, so the
     * whole sub-record body is treated as metafile data.
     */
    private TWMFWrapper readWMF(int size) {
        TWMF wmf = new TWMF();

        byte[] imageData = new byte[checkedSize(size)];
        reader.readByte(imageData);
        wmf.setWMF2Object(getWMFImageData(imageData));
        return new TWMFWrapper(wmf);
    }

    /**
     * A comment is tied to the cell at the stored column and row, which createCell supplies; then
     * come the anchor point, box position and size, visibility, and the text with style runs.
     */
    public Comment readComment() {
        Comment comment = new Comment();
        int columnIndex = reader.readUnsignedShort();
        int rowIndex = reader.readUnsignedShort();
        Cell cell = readMain.getSheet().createCell(columnIndex, rowIndex);
        comment.setColumnIndex(columnIndex);
        comment.setRowIndex(rowIndex);
        cell.setComment(comment);

        int currentX = reader.readInt();
        int currentY = reader.readInt();
        comment.setCenterPoint(currentX, currentY);

        int x = reader.readInt();
        int y = reader.readInt();
        int w = reader.readInt();
        int h = reader.readInt();
        comment.moveTo(x, y);
        comment.resizeTo(w, h);
        boolean isVisible = reader.readBoolean();
        comment.setVisible(isVisible);

        String text = reader.readByteString(2);
        StyleParts parts = readStyleParts();
        comment.setStyledText(new StyledText(text, parts));

        return comment;
    }

    /**
     * The chart type is looked up from its name and sub-index through ChartType.getChartType
     * rather than built here.
     */
    public ChartType readChartType() {
        String typeName = reader.readByteString(2);
        int subIndex = reader.readUnsignedShort();
        return ChartType.getChartType(typeName, subIndex);
    }

    /**
     * Three title strings, label type, legend position, overlap, gap width and a flag int, copied
     * into a new ChartOption.
     */
    public ChartOption readChartOption() {
        ChartOption chartOption = new ChartOption();
        String title;
        String xTitle;
        String yTitle;
        byte labelType;
        byte legendLocation;
        int overLap;
        int gapWidth;
        int flagValue;

        title = reader.readByteString(2);
        xTitle = reader.readByteString(2);
        yTitle = reader.readByteString(2);
        labelType = (byte) reader.readByte();
        legendLocation = (byte) reader.readByte();
        overLap = reader.readInt();
        gapWidth = reader.readInt();
        flagValue = reader.readInt();

        chartOption.setChartTitle(title);
        chartOption.setXAxisTitle(xTitle);
        chartOption.setYAxisTitle(yTitle);
        chartOption.setDataLabelType(labelType);
        chartOption.setLegendLocation(legendLocation);
        chartOption.setOverlap(overLap);
        chartOption.setGapWidth(gapWidth);
        chartOption.setFlagValue(flagValue);
        return chartOption;
    }

    /**
     * Value and item axes share one layout; the boolean only chooses which subtype is created.
     * Every initial value below is replaced by a read before it is used.
     */
    public AxisOption readChartAxisOption(boolean isValueAxis) {
        AxisOption axisOption;
        if (isValueAxis) {
            axisOption = new ValueAxisOption();
        } else {
            axisOption = new ItemAxisOption();
        }

        byte majorTickMark = 0;
        byte minorTickMark = 0;
        byte labelPosition = 0;
        double maxScale = 1.0;
        double minScale = 1.0;
        double majorUnit = 1.0;
        double minorUnit = 1.0;
        byte crosses = 0;
        double crossesAt = 1.0;
        byte displayUnit = 0;
        byte scaleType = 0;
        int tickLabelSpacing = 0;
        int tickMarkSpacing = 0;
        int flagValue = 0;

        majorTickMark = (byte) reader.readByte();
        minorTickMark = (byte) reader.readByte();
        labelPosition = (byte) reader.readByte();
        maxScale = reader.readDouble();
        minScale = reader.readDouble();
        majorUnit = reader.readDouble();
        minorUnit = reader.readDouble();
        crosses = (byte) reader.readByte();
        crossesAt = reader.readDouble();
        displayUnit = (byte) reader.readByte();
        scaleType = (byte) reader.readByte();
        tickLabelSpacing = reader.readInt();
        tickMarkSpacing = reader.readInt();
        flagValue = reader.readInt();

        // Index 0 sets the major tick mark and 1 the minor.
        axisOption.setTickMark((byte) 0, majorTickMark);
        axisOption.setTickMark((byte) 1, minorTickMark);
        axisOption.setTickLabelPosition(labelPosition);
        axisOption.setMaxScale(maxScale);
        axisOption.setMinScale(minScale);
        axisOption.setMajorUnit(majorUnit);
        axisOption.setMinorUnit(minorUnit);
        axisOption.setCrosses(crosses);
        axisOption.setCroessAt(crossesAt);
        axisOption.setDisplayUnit(displayUnit);
        axisOption.setScaleType(scaleType);
        axisOption.setFalgValue(flagValue);
        return axisOption;
    }

    /**
     * Returns the series orientation flag and writes the range into the caller's object; a missing
     * range is marked with value type 5, which readChart checks before attaching it.
     */
    public boolean readChartData(RangeReference rangeRefer) {
        boolean seriesLocation = reader.readBoolean();
        RangeReference range = readValueRangeReference();
        if (range == null) {
            rangeRefer.setValueType((byte) 5);
        } else {
            rangeRefer.startCellReference = range.startCellReference;
            rangeRefer.endCellReference = range.endCellReference;
        }
        return seriesLocation;
    }

    /**
     * A flag short says which rectangles follow, in order: 1 chart, 2 title, 4 x title, 8 y title,
     * 16 graph extent, 32 legend. E.g. flag 17 reads two rectangles, the chart area then the graph
     * extent.
     */
    private void readChartInfo(Rectangle chartArea, Rectangle titleArea,
            Rectangle xTitleArea, Rectangle yTitleArea, Rectangle graphExtendArea,
            Rectangle legnedArea) {
        Rectangle rec = null;
        int flag = reader.readUnsignedShort();

        if ((flag & 1) == 1) {
            rec = readArea();
            chartArea.setBounds(rec);
        }
        if ((flag & 2) == 2) {
            rec = readArea();
            titleArea.setBounds(rec);
        }
        if ((flag & 4) == 4) {
            rec = readArea();
            xTitleArea.setBounds(rec);
        }
        if ((flag & 8) == 8) {
            rec = readArea();
            yTitleArea.setBounds(rec);
        }
        if ((flag & 16) == 16) {
            rec = readArea();
            graphExtendArea.setBounds(rec);
        }
        if ((flag & 32) == 32) {
            rec = readArea();
            legnedArea.setBounds(rec);
        }
    }

    /**
     * Four ints in order x, y, width, height.
     */
    public Rectangle readArea() {
        int x = reader.readInt();
        int y = reader.readInt();
        int w = reader.readInt();
        int h = reader.readInt();
        return new Rectangle(x, y, w, h);
    }

    /**
     * Layout: counted category references, counted category values, title area, value area,
     * standard flag, then counted series. Zero counts leave the collection's category arrays
     * unset, and areas of value type 5 are not assigned.
     */
    public SeriesCollection readSeriesCollection() {
        SeriesCollection seriesCollection = new SeriesCollection();
        Value[] categoryRefer = (Value[]) null;
        Value[] categoryValue = (Value[]) null;
        Value titleArea = null;
        Value valueArea = null;
        boolean isStandard = true;

        int size = reader.readUnsignedShort();
        if (size > 0) {
            categoryRefer = new Value[size];
            for (int i = 0; i < size; i++) {
                categoryRefer[i] = readValue();
            }
        }

        size = reader.readUnsignedShort();
        if (size > 0) {
            categoryValue = new Value[size];
            for (int i = 0; i < size; i++) {
                categoryValue[i] = readValue();
            }
        }

        titleArea = readValue();
        valueArea = readValue();
        isStandard = reader.readBoolean();

        size = reader.readUnsignedShort();
        Series series = null;
        for (int i = 0; i < size; i++) {
            series = readSeries();
            seriesCollection.addElement(series);
        }
        seriesCollection.isStandard = isStandard;
        if (categoryRefer != null) {
            seriesCollection.categoryRefer = categoryRefer;
        }
        if (categoryValue != null) {
            seriesCollection.categoryValue = categoryValue;
        }
        if (titleArea != null && titleArea.getValueType() != 5) {
            seriesCollection.seriesTitleArea = titleArea;
        }
        if (valueArea != null && valueArea.getValueType() != 5) {
            seriesCollection.seriesValueArea = valueArea;
        }
        return seriesCollection;
    }

    /**
     * Each series holds a counted list of reference values, a counted list of values and a title
     * value; counts of zero give empty arrays.
     */
    public Series readSeries() {
        Series series = new Series();
        Value value;
        int size = reader.readUnsignedShort();
        Value[] seriesRefer = new Value[size];
        for (int i = 0; i < size; i++) {
            value = readValue();
            seriesRefer[i] = value;
        }
        size = reader.readUnsignedShort();
        Value[] seriesValue = new Value[size];
        for (int i = 0; i < size; i++) {
            value = readValue();
            seriesValue[i] = value;
        }
        value = readValue();
        series.seriesRefer = seriesRefer;
        series.seriesValue = seriesValue;
        series.seriesTitle = value;
        return series;
    }

    /**
     * The defaults are all overwritten by stored fields; the flag here is an unsigned short,
     * unlike the int flags of other chart records. The error bar and trend line lists follow the
     * fixed fields.
     */
    public ChartTypeData readChartTypeData()
            throws Exception {
        ChartTypeData chartTypeData = new ChartTypeData();
        int overlap = 0;
        int gapWidth = 150;
        byte splitType = 0;
        byte splitValue = 2;
        byte secondPlotSize = 75;
        byte doughnutHoleSize = 50;
        int flagValue = 0;
        int depth3DRatio = 50;
        double theta = 0.0D;
        double phi = 0.0D;
        int gapDepth = 150;
        int firstSliceAngle = 0;
        Vector errorBarDataTable = null;
        Vector tendencyDataTable = null;

        overlap = reader.readInt();
        gapWidth = reader.readInt();
        splitType = (byte) reader.readByte();
        splitValue = (byte) reader.readByte();
        secondPlotSize = (byte) reader.readByte();
        doughnutHoleSize = (byte) reader.readByte();
        flagValue = reader.readUnsignedShort();
        depth3DRatio = reader.readInt();
        theta = reader.readDouble();
        phi = reader.readDouble();
        gapDepth = reader.readInt();
        firstSliceAngle = reader.readInt();

        errorBarDataTable = readErrorBarData();
        tendencyDataTable = readTendencyData();

        chartTypeData.setOverlap(overlap);
        chartTypeData.setGapWidth(gapWidth);
        chartTypeData.setSpiltType(splitType);
        chartTypeData.setSpiltValue(splitValue);
        chartTypeData.setSecondPlotSize(secondPlotSize);
        chartTypeData.setDoughnutHolSize(doughnutHoleSize);
        chartTypeData.setFalgValue(flagValue);
        chartTypeData.setDepth3DRatio(depth3DRatio);
        chartTypeData.setTheta(theta);
        chartTypeData.setPhi(phi);
        chartTypeData.setGapDepth(gapDepth);
        chartTypeData.setFirstSliceAngle(firstSliceAngle);
        chartTypeData.errorBarDataTable = errorBarDataTable;
        chartTypeData.setTendencyDataTable(tendencyDataTable);
        return chartTypeData;
    }

    /**
     * Each entry: series index, direction flag, include and type bytes, amount and minus value; a
     * zero count returns an empty vector.
     */
    public Vector readErrorBarData()
            throws Exception {
        Vector list = new Vector(1, 1);
        int size = 0;
        size = reader.readUnsignedShort();
        for (int i = 0; i < size; i++) {
            int seriesIndex = reader.readInt();
            boolean direction = reader.readBoolean();
            byte include = (byte) reader.readByte();
            byte type = (byte) reader.readByte();
            double amount = reader.readDouble();
            double minusValue = reader.readDouble();
            ErrorBarData data = new ErrorBarData(seriesIndex, direction,
                    include, type, amount, minusValue);
            list.add(data);
        }
        return list;
    }

    /**
     * Each trend line: series index, five bytes for type, order, period, forward and backward, a
     * flag byte, intercept and R squared doubles, then equation text and name.
     */
    public Vector readTendencyData()
            throws Exception {
        Vector list = new Vector(1, 1);
        int size = 0;
        size = reader.readUnsignedShort();
        for (int i = 0; i < size; i++) {
            int seriesIndex = reader.readInt();
            byte tendencyType = (byte) reader.readByte();
            byte order = (byte) reader.readByte();
            byte period = (byte) reader.readByte();
            byte forward = (byte) reader.readByte();
            byte backward = (byte) reader.readByte();

            int flagValue = reader.readByte();
            double intercept = reader.readDouble();
            double r2 = reader.readDouble();
            String equation = reader.readByteString(2);
            String tendencyName = reader.readByteString(2);
            TrendLineData data = new TrendLineData();
            data.setSeriesIndex(seriesIndex);
            data.setTendencyType(tendencyType);
            data.setOrder(order);
            data.setPeriod(period);
            data.setForward(forward);
            data.setBackward(backward);
            data.setFlagValue(flagValue);
            data.setIntercept(intercept);
            data.setR2(r2);
            data.setEquationStr(equation);
            data.setTendencyName(tendencyName);
            list.add(data);
        }
        return list;
    }

    /**
     * Both style table kinds store a key string followed by a style; a repeated key replaces the
     * earlier entry in the Hashtable.
     */
    public void readShapeStyleTable1(Hashtable table)
            throws Exception {
        String key = reader.readByteString(2);
        ShapeStyle shapeStyle = readShapeStyle1();
        table.put(key, shapeStyle);
    }

    public void readShapeStyleTable2(Hashtable table)
            throws Exception {
        String key = reader.readByteString(2);
        ShapeStyle shapeStyle = readShapeStyle2();
        table.put(key, shapeStyle);
    }

    /**
     * Flag bit 8 says a stroke follows the line colour, and bit 32 a fill effect follows the fill
     * colour. Stroke and fill effect are set only when present, while both colours are always set,
     * as null when stored as 0.
     */
    public ShapeStyle readShapeStyle2()
            throws Exception {
        ShapeStyle shapeStyle = new ShapeStyle();
        byte flag = (byte) reader.readByte();
        byte lineType = (byte) reader.readByte();
        int colorValue = reader.readInt();

        Color lineColor;
        if (colorValue != 0) {
            lineColor = new Color(colorValue);
        } else {
            lineColor = null;
        }

        BasicStroke lineStroke;
        if ((flag & 8) == 8) {
            lineStroke = readStroke();
        } else {
            lineStroke = null;
        }

        byte areaType = (byte) reader.readByte();
        colorValue = reader.readInt();

        Color fillColor;
        if (colorValue != 0) {
            fillColor = new Color(colorValue);
        } else {
            fillColor = null;
        }
        FillEffect fillEffect;
        if ((flag & 32) == 32) {
            fillEffect = readFillEffect();
        } else {
            fillEffect = null;
        }
        boolean hasShadow = reader.readBoolean();
        shapeStyle.setLineType(lineType);
        shapeStyle.setAreaType(areaType);
        shapeStyle.setShade(hasShadow);
        // A line colour saved as none (0) stays none, so a title on an Automatic border gains no
        // black frame after reopening.
        shapeStyle.setLineColor(lineColor);
        // A fill saved as none (0) stays none, so a line is not filled white after reopening.
        shapeStyle.setFillColor(fillColor);
        if (lineStroke != null) {
            shapeStyle.setLineStroke(lineStroke);
        }
        if (fillEffect != null) {
            shapeStyle.setFillEffect(fillEffect);
        }
        return shapeStyle;
    }

    /**
     * The two leading doubles and boolean are read to reach the flag byte. Flag bits mark optional
     * blocks in fixed order: 1 font, 2 rectangle, 4 point, 8 stroke, 16 line effect, 32 fill
     * effect; each is read only when its bit is set, so the bits must match the bytes that follow.
     */
    public ShapeStyle readShapeStyle1()
            throws Exception {
        ShapeStyle shapeStyle = new ShapeStyle();
        Color lineColor;
        Color fillColor;
        Rectangle2D rec;
        Point2D point;
        Font font;
        BasicStroke stroke;
        FillEffect lineEffect;
        FillEffect fillEffect;

        reader.readDouble();
        reader.readDouble();
        reader.readBoolean();
        byte flag = (byte) reader.readByte();

        if ((flag & 1) == 1) {
            String fontName = reader.readByteString(2);
            int fontSize = reader.readUnsignedShort();
            int fontStyle = reader.readByte();
            font = new Font(fontName, fontStyle, fontSize);
        } else {
            font = null;
        }
        int colorValue = reader.readInt();
        if (colorValue != 0) {
            lineColor = new Color(colorValue);
        } else {
            lineColor = null;
        }

        colorValue = reader.readInt();
        if (colorValue != 0) {
            fillColor = new Color(colorValue);
        } else {
            fillColor = null;
        }
        if ((flag & 2) == 2) {
            double x = reader.readDouble();
            double y = reader.readDouble();
            double w = reader.readDouble();
            double h = reader.readDouble();
            rec = new Rectangle2D.Double(x, y, w, h);
        } else {
            rec = null;
        }
        if ((flag & 4) == 4) {
            double x = reader.readDouble();
            double y = reader.readDouble();
            point = new Point2D.Double(x, y);
        } else {
            point = null;
        }
        if ((flag & 8) == 8) {
            stroke = readStroke();
        } else {
            stroke = null;
        }
        if ((flag & 16) == 16) {
            lineEffect = readFillEffect();
        } else {
            lineEffect = null;
        }
        if ((flag & 32) == 32) {
            fillEffect = readFillEffect();
        } else {
            fillEffect = null;
        }
        // Colours, dimension, location and fill effect are applied only when present, so absent
        // ones keep the ShapeStyle defaults.
        if (lineColor != null) {
            shapeStyle.setLineColor(lineColor);
        }
        if (fillColor != null) {
            shapeStyle.setFillColor(fillColor);
        }
        if (rec != null) {
            shapeStyle.setDimension(rec);
        }
        if (point != null) {
            shapeStyle.setLocation(point);
        }
        if (fillEffect != null) {
            shapeStyle.setFillEffect(fillEffect);
        }
        return shapeStyle;
    }

    /**
     * Keyed like the shape style tables; the text goes into the table passed in from readChart.
     */
    public void readAStyledTextTable(Hashtable table)
            throws Exception {
        String key = reader.readByteString(2);
        AStyledText aStyledText = readAStyledText();
        table.put(key, aStyledText);
    }

    /**
     * Reads the text, alignment bytes, wrap flag and orientation, then the style runs. When no
     * runs are stored, one run over the whole text is made with the default font in black; e.g.
     * text of length 5 gets one run from 0 to 5.
     */
    public AStyledText readAStyledText() {
        AStyledText aStyledText;

        String text = reader.readByteString(2);
        int horAlign = reader.readByte();
        int verAlign = reader.readByte();
        boolean isWrap = reader.readBoolean();
        int orientation = reader.readInt();

        AStyleParts parts = readAStyleParts();
        if (parts == null) {
            int index = (text != null) ? text.length() : 0;
            parts = new AStyleParts(new AStylePart(0, index, new AStyledFont(DefaultFont.FONT, Color.black)));
        }

        aStyledText = new AStyledText(text, parts);
        aStyledText.setHorizontalAlignment((byte) horAlign);
        aStyledText.setVerticalAlignment((byte) verAlign);
        aStyledText.setWrap(isWrap);
        aStyledText.setOrientation(orientation);
        return aStyledText;
    }

    /**
     * Unlike readStyleParts, a count of zero returns null, which readAStyledText turns into a
     * default run. Each run names its font by a single name and a double size rather than a font
     * info list.
     */
    public AStyleParts readAStyleParts() {
        AStyleParts parts = null;

        int length = reader.readUnsignedShort();

        if (length > 0) {
            parts = new AStyleParts();
            parts.removeAllStyleParts();
            for (int i = 0; i < length; i++) {
                AStylePart part = new AStylePart();

                int start = reader.readUnsignedShort();
                int end = reader.readUnsignedShort();
                String fontName = reader.readByteString(2);

                double fontSize = reader.readDouble();

                byte flag = (byte) reader.readByte();
                int colorValue = reader.readInt();

                byte underLine = (byte) reader.readByte();
                byte script = (byte) reader.readByte();

                part.setStartIndex(start);
                part.setEndIndex(end);
                part.setFontName(fontName);
                part.setFontSize(fontSize);

                part.setFontBold((flag & 1) == 1);
                part.setFontItalic((flag & 2) == 2);
                part.setStrikeThrough((flag & 4) == 4);

                if ((flag & 8) == 8) {
                    part.setScript((byte) 1);
                } else if ((flag & 16) == 16) {
                    part.setScript((byte) 2);
                }

                if (colorValue != 0) {
                    part.setColor(new Color(colorValue));
                }

                part.setUnderLine(underLine);
                part.setScript(script);

                parts.addStylePart(part);
            }
            return parts;
        }
        return parts;
    }

    /**
     * Layout: effect type, fore and back colours, image name, image type and a length-checked
     * image block. Colours of 0 become null, and an image is decoded only when the block is
     * non-empty.
     */
    public FillEffect readFillEffect() {
        FillEffect fillEffect = new FillEffect();
        Color firstColor;
        Color secondColor;

        Image image = null;
        byte[] imageArray = (byte[]) null;
        String imageDir = null;
        String imageName = null;
        byte effectType = (byte) reader.readByte();
        int colorValue = reader.readInt();
        int length;

        if (colorValue != 0) {
            firstColor = new Color(colorValue);
        } else {
            firstColor = null;
        }
        colorValue = reader.readInt();
        if (colorValue != 0) {
            secondColor = new Color(colorValue);
        } else {
            secondColor = null;
        }
        imageName = reader.readByteString(2);
        byte imageType = (byte) reader.readByte();

        length = checkedSize(reader.readInt());
        imageArray = new byte[length];
        reader.readByte(imageArray);

        if (length > 0) {
            image = getImageFromBytes(imageArray, imageType);
        }

        fillEffect.setFillEffectType(effectType);
        fillEffect.setFillEffectImage(image);
        fillEffect.setFillEffectImageDirectory(imageDir);
        fillEffect.setFillEffectImageName(imageName);
        fillEffect.setForeColor(firstColor);
        fillEffect.setBackColor(secondColor);

        return fillEffect;
    }

    /**
     * Starts from the dash array of a plain one-unit stroke, which BasicStroke reports as null for
     * a solid line, so a stored dash count of zero yields a solid stroke.
     */
    public BasicStroke readStroke() {
        float[] dash = new BasicStroke(1.0F).getDashArray();

        float lineWidth = reader.readFloat();
        int lineJoin = reader.readInt();
        int endCap = reader.readInt();
        float miterLimit = reader.readFloat();
        float dashPhase = reader.readFloat();

        int size = checkedSize(reader.readInt());
        if (size > 0) {
            dash = new float[size];
            for (int i = 0; i < size; i++) {
                dash[i] = reader.readFloat();
            }
        }

        // The file stores join before cap, while the BasicStroke constructor takes cap before
        // join, hence the swapped order. BasicStroke throws IllegalArgumentException for a
        // negative width, an invalid cap or join, a miter limit below 1 with a miter join, or a
        // dash array with a negative entry or all zeros.
        BasicStroke stroke =
                new BasicStroke(
                        lineWidth,
                        endCap,
                        lineJoin,
                        miterLimit,
                        dash,
                        dashPhase);
        return stroke;
    }

    /**
     * A leading type byte selects the payload: 0 number, 1 date, 2 string, 3 boolean, 4 error, 6
     * cell reference, 7 range reference. Any other tag, including 5, gives the shared null value
     * and reads no payload. A range reference with a missing part comes back as null.
     */
    public Value readValue() {
        Value value;
        int type = reader.readByte();
        switch (type) {
            case 0: /* number */
                value = readValueNumber();
                break;
            case 1: /* date */
                value = readValueDate();
                break;
            case 2: /* string */
                value = readValueString();
                break;
            case 3: /* boolean */
                value = readValueBoolean();
                break;
            case 4: /* error */
                value = readValueError();
                break;
            case 6: /* cell reference */
                value = readValueCellReference();
                break;
            case 7: /* range reference */
                value = readValueRangeReference();
                break;
            default:
                value = ValueRegistry.getJNull();
        }
        return value;
    }

    /**
     * Both cell references are read in full before the check, so a missing first reference still
     * consumes the second and the stream stays aligned.
     */
    public RangeReference readValueRangeReference() {
        CellReference fCellRefer = readValueCellReference();
        CellReference sCellRefer = readValueCellReference();

        if (fCellRefer == null || sCellRefer == null) {
            return null;
        }
        return new RangeReference(fCellRefer, sCellRefer);
    }

    /**
     * Fixed 12-byte layout: type, flags, start and end sheet index as signed shorts, column byte,
     * signed column offset, row, signed row offset. Every field is read before the type check, so
     * a type of -1 returns null after consuming all 12 bytes.
     */
    public CellReference readValueCellReference() {
        CellReference cellReference = new CellReference();
        Sheet startSheet = null;
        Sheet endSheet = null;
        WorkBook workBook = readMain.getWorkBook();
        byte type = (byte) reader.readByte();
        byte flag = (byte) reader.readByte();
        int start = reader.readSignedShort();
        int end = reader.readSignedShort();
        int col = reader.readByte();
        int colOffset = reader.readSignedByte();
        int row = reader.readUnsignedShort();
        int rowOffset = reader.readSignedShort();

        if (type == -1) {
            return null;
        }
        // Negative sheet indexes mean no sheet is named, leaving those fields unset.
        if (start >= 0) {
            cellReference.startSheet = workBook.getSheet(start);
        }
        if (end >= 0) {
            cellReference.endSheet = workBook.getSheet(end);
        }
        cellReference.type = type;
        // Flag bits: 1 invalid, 2 sheet tag, 4 column relative, 8 row relative.
        cellReference.isInvalid = (flag & 1) == 1;
        cellReference.isSheetTag = (flag & 2) == 2;
        cellReference.isColumnRelative = (flag & 4) == 4;
        cellReference.isRowRelative = (flag & 8) == 8;
        cellReference.setCellIndex(col, row);
        cellReference.columnOffset = colOffset;
        cellReference.rowOffset = rowOffset;
        return cellReference;
    }

    public Value readValueNumber() {
        double number = reader.readDouble();
        return new JNumber(number);
    }

    /**
     * A string value carries its own style runs, like a text cell.
     */
    public Value readValueString() {
        String text = reader.readByteString(2);
        StyleParts parts = readStyleParts();
        return new JString(text, parts);
    }

    /**
     * If the date constructor throws for the stored number, an empty JDate is made and the raw
     * serial number is stored in it, so the value is kept even when it cannot be converted.
     */
    public Value readValueDate() {
        double number = reader.readDouble();
        JDate date;
        try {
            date = new JDate(number);
        } catch (Exception ex) {
            date = new JDate();
            date.number = number;
        }
        return date;
    }

    public Value readValueBoolean() {
        boolean bool = reader.readBoolean();
        return ValueRegistry.getJBoolean(bool);
    }

    public Value readValueError() {
        int type = reader.readByte();
        return ValueRegistry.getJError((byte) type);
    }

    /**
     * A count of zero returns early and leaves the sheet's scenarios as they were; otherwise a new
     * Scenarios replaces them.
     */
    public void readScenarios()
            throws Exception {
        Sheet sheet = readMain.getSheet();
        int size = reader.readUnsignedShort();
        if (size < 1) {
            return;
        }
        Scenarios scenarios = new Scenarios(sheet);
        for (int i = 0; i < size; i++) {
            Scenario scenario = readScenario();
            scenarios.addScenario(scenario);
        }
        sheet.scenarios = scenarios;
    }

    /**
     * Each scenario stores a title, the reference string of its changing cells, a description, an
     * optional counted list of description lines and the replacement cells. With no stored lines,
     * the single description becomes the list.
     */
    public Scenario readScenario()
            throws Exception {
        Scenario scenario;
        Vector list = null;
        String title = reader.readByteString(2);
        String referenceString = reader.readByteString(2);
        String description = reader.readByteString(2);

        int size = reader.readUnsignedShort();
        if (size > 0) {
            list = new Vector(1, 1);
        }
        for (int i = 0; i < size; i++) {
            String text = reader.readByteString(2);
            list.add(text);
        }

        ReplaceCells replaceCells = readReplaceCells();
        scenario = new Scenario();
        scenario.setTitle(title);
        scenario.setReplaceCell(referenceString);
        scenario.setDescription(description);
        if (list == null) {
            list = new Vector(1, 1);
            list.add(description);
        }
        scenario.setDescriptionList(list);
        scenario.setReplaceCells(replaceCells);
        return scenario;
    }

    /**
     * Each replacement is a column, a row and a typed value.
     */
    public ReplaceCells readReplaceCells()
            throws Exception {
        ReplaceCells replaceCells = new ReplaceCells();

        int size = reader.readUnsignedShort();
        for (int i = 0; i < size; i++) {
            int colIndex = reader.readUnsignedShort();
            int rowIndex = reader.readUnsignedShort();
            Value value = readValue();
            ReplaceCell replaceCell = new ReplaceCell(colIndex, rowIndex, value);
            replaceCells.addCell(replaceCell);
        }
        return replaceCells;
    }

    /**
     * A data table cell stores the usual cell prefix, then its result range and two input values.
     * These become an Expression of kind 17 named TABLE with the two values as arguments, and the
     * range is kept as that expression's value.
     */
    public void readTable()
            throws Exception {
        boolean singleQuote = false;
        int col = reader.readUnsignedShort();
        int row = reader.readUnsignedShort();

        singleQuote = reader.readBoolean();
        String autoFormat = reader.readByteString(1);

        Value range = readValue();

        Value value1 = readValue();
        Value value2 = readValue();

        Arguments args = new Arguments();
        args.addArgument(new Argument(new Expression(value1)));
        args.addArgument(new Argument(new Expression(value2)));

        Expression exp = new Expression((byte) 17, "TABLE", args);
        exp.value = range;

        Cell cell = readMain.getSheet().createCell(col, row);

        if (cell != null) {
            cell.isSingleQuoted = singleQuote;
            if (autoFormat != null && autoFormat.length() > 0) {
                cell.autoFormat = autoFormat;
            }
            cell.expression = exp;
        }
    }

    /**
     * Oldest page layout: orientation, then two ints read and overwritten before the four margins,
     * start page, paper code, and zoom as an int percentage.
     */
    public void readPageFormat() {
        Sheet sheet = readMain.getSheet();
        ExtendPageFormat jpf = sheet.pageFormat;

        byte direction = (byte) reader.readByte();
        jpf.setOrientation(direction);

        int tempValue = reader.readInt();
        tempValue = reader.readInt();
        tempValue = reader.readInt();
        jpf.setTopMargin(tempValue);
        tempValue = reader.readInt();
        jpf.setBottomMargin(tempValue);
        tempValue = reader.readInt();
        jpf.setLeftMargin(tempValue);
        tempValue = reader.readInt();
        jpf.setRightMargin(tempValue);
        tempValue = reader.readInt();
        jpf.setStartPage(tempValue);

        tempValue = reader.readInt();
        Paper paper = Papers.getPaper(tempValue);
        // Paper codes that Papers does not know fall back to Papers.getPaper(4).
        if (paper == null) {
            paper = Papers.getPaper(4);
        }
        jpf.setPaper(paper);

        tempValue = reader.readInt();
        // Zoom is stored as a percentage here, e.g. 85 becomes 0.85; the later layouts store the
        // float itself.
        float zoom = tempValue / 100f;
        jpf.setPrintZoomRate(zoom);
    }

    /**
     * Same as readPageFormat without the two leading ints, and with the zoom stored as a float.
     */
    public void readPageFormat2() {
        Sheet sheet = readMain.getSheet();
        ExtendPageFormat jpf = sheet.pageFormat;

        byte direction = (byte) reader.readByte();
        jpf.setOrientation(direction);

        int tempValue = reader.readInt();
        jpf.setTopMargin(tempValue);
        tempValue = reader.readInt();
        jpf.setBottomMargin(tempValue);
        tempValue = reader.readInt();
        jpf.setLeftMargin(tempValue);
        tempValue = reader.readInt();
        jpf.setRightMargin(tempValue);
        tempValue = reader.readInt();
        jpf.setStartPage(tempValue);

        tempValue = reader.readInt();

        Paper paper = Papers.getPaper(tempValue);
        if (paper == null) {
            paper = Papers.getPaper(4);
        }
        jpf.setPaper(paper);

        float zoom = reader.readFloat();
        jpf.setPrintZoomRate(zoom);
    }

    /**
     * Adds header and footer margins after the four page margins; otherwise the same as
     * readPageFormat2.
     */
    public void readPageFormat3() {
        Sheet sheet = readMain.getSheet();
        ExtendPageFormat jpf = sheet.pageFormat;

        byte direction = (byte) reader.readByte();
        jpf.setOrientation(direction);

        int tempValue = reader.readInt();
        jpf.setTopMargin(tempValue);
        tempValue = reader.readInt();
        jpf.setBottomMargin(tempValue);
        tempValue = reader.readInt();
        jpf.setLeftMargin(tempValue);
        tempValue = reader.readInt();
        jpf.setRightMargin(tempValue);
        tempValue = reader.readInt();
        jpf.setHeaderMargin(tempValue);
        tempValue = reader.readInt();
        jpf.setFooterMargin(tempValue);
        tempValue = reader.readInt();
        jpf.setStartPage(tempValue);
        tempValue = reader.readInt();
        Paper paper = Papers.getPaper(tempValue);
        if (paper == null) {
            paper = Papers.getPaper(4);
        }
        jpf.setPaper(paper);

        float zoom = reader.readFloat();
        jpf.setPrintZoomRate(zoom);
    }

    /**
     * Curve points come as width proportions then height proportions, each with a one-byte count,
     * the reverse of the height-then-width order in auto-shape records.
     */
    public void readCurve(TAutoCurve curve) {
        int size = reader.readByte();
        double[] curveProportionW = new double[size];
        for (int i = 0; i < size; i++) {
            curveProportionW[i] = reader.readDouble();
        }

        size = reader.readByte();
        double[] curveProportionH = new double[size];
        for (int i = 0; i < size; i++) {
            curveProportionH[i] = reader.readDouble();
        }
        curve.setCurveProportionW(curveProportionW);
        curve.setCurveProportionH(curveProportionH);
    }

    /**
     * Sets alignment, wrap and indentation on the shape's existing text; the text and its runs
     * came with the auto-shape record.
     */
    public void readStyledText(StyledText styledText) {
        int horAlign = reader.readByte();
        int verAlign = reader.readByte();
        boolean isWrap = reader.readBoolean();
        int indentation = reader.readInt();
        styledText.setHorizontalAlignment((byte) horAlign);
        styledText.setVerticalAlignment((byte) verAlign);
        styledText.setWrap(isWrap);
        styledText.setIndentation(indentation);
    }

    /**
     * Layout: filter mode, then three ranges, each as start column byte, start row short, end
     * column byte, end row short, for source, criteria and target. The new Filter replaces the
     * sheet's filter.
     */
    public void readFilter() {
        Sheet sheet = readMain.getSheet();
        Filter filter = new Filter(sheet);

        boolean isFilterMode = reader.readBoolean();
        filter.setFilterMode(isFilterMode);

        int sci = reader.readByte();
        int sri = reader.readUnsignedShort();
        int eci = reader.readByte();
        int eri = reader.readUnsignedShort();
        Range range = new Range(sci, sri, eci, eri);
        filter.setSourceRange(range);

        sci = reader.readByte();
        sri = reader.readUnsignedShort();
        eci = reader.readByte();
        eri = reader.readUnsignedShort();
        // Criteria and target ranges are taken only when all four bounds are nonzero; a range with
        // any zero bound is treated as absent.
        if (sci != 0 && sri != 0 && eci != 0 && eri != 0) {
            range = new Range(sci, sri, eci, eri);
            filter.setCriteriaRange(range);
        }

        sci = reader.readByte();
        sri = reader.readUnsignedShort();
        eci = reader.readByte();
        eri = reader.readUnsignedShort();
        if (sci != 0 && sri != 0 && eci != 0 && eri != 0) {
            range = new Range(sci, sri, eci, eri);
            filter.setTargetRange(range);
        }

        sheet.setFilter(filter);
    }

    /**
     * Adds auto-filter settings to the filter set by readFilter, so the filter record must come
     * first. A count of zero or less passes null as the filter list.
     */
    public void readAutoFilters() {
        Sheet sheet = readMain.getSheet();
        Filter filter = sheet.getFilter();

        FilterUI filterUI;

        Vector filterList = null;
        int size = reader.readSignedShort();
        if (size > 0) {
            filterList = new Vector(1, 1);
        }
        for (int i = 0; i < size; i++) {
            filterUI = readFilterInfo(filter, i);
            filterList.addElement(filterUI);
        }
        filter.setAutoFilters(filterList);
    }

    /**
     * Each auto-filter column holds two conditions (operator byte, length-prefixed item name,
     * typed value), an and/or flag, direction, item type and amount, then a count of result
     * booleans. The loop index passed in becomes the cell position.
     */
    private FilterUI readFilterInfo(Filter filter, int index) {
        FilterUI filterUI = new FilterUI(filter);
        FilterMenuItem menuItem;
        Value value;
        filterUI.setCellPosition(index);

        byte oper = (byte) reader.readByte();
        int strSize = reader.readSignedShort();
        // The string length is read here as a signed short and passed to readString.
        String itemName = reader.readString(strSize);
        value = readValue();

        menuItem = new FilterMenuItem(itemName, value);
        filterUI.setCondition1(oper, menuItem);

        oper = (byte) reader.readByte();
        strSize = reader.readSignedShort();
        itemName = reader.readString(strSize);
        value = readValue();

        menuItem = new FilterMenuItem(itemName, value);
        filterUI.setCondition2(oper, menuItem);

        filterUI.setIsAnd(reader.readBoolean());

        byte dir = (byte) reader.readByte();
        byte item = (byte) reader.readByte();
        int amount = reader.readInt();

        filterUI.setDirection(dir);
        filterUI.setItemType(item);
        filterUI.setAmount(amount);
        // OperationResult is sized from the stored count, then filled one boolean per slot in
        // order.
        OperationResult results = new OperationResult(reader.readInt());
        for (int i = 0; i < results.size(); i++) {
            results.setResultAt(i, reader.readBoolean());
        }
        filterUI.setResults(results);
        return filterUI;
    }

    /**
     * Layout: restriction value and type, flag byte, four message strings, error message type,
     * then a bit byte choosing for each bound between a typed value (bit 1 first, bit 2 second)
     * and formula text. The check is registered with readMain for later validation parts.
     */
    public void readValidateCheck() {
        ValidateCheck validateCheck = new ValidateCheck();
        validateCheck.setRestricValue((byte) reader.readByte());
        validateCheck.setRestricType((byte) reader.readByte());
        validateCheck.setFlagValues(reader.readByte());

        String str = reader.readByteString(2);
        validateCheck.setExplainTitle(str);

        str = reader.readByteString(2);
        validateCheck.setExplainMsg(str);

        str = reader.readByteString(2);
        validateCheck.setErrorMsgTitle(str);

        str = reader.readByteString(2);
        validateCheck.setErrorMsg(str);

        validateCheck.setErrorMsgType((byte) reader.readByte());

        Value value;
        Expression exp;
        int flag = reader.readByte();
        validateCheck.firstIsValue = (flag & 1) == 1;
        validateCheck.secondIsValue = (flag & 2) == 2;
        if (validateCheck.firstIsValue) {
            value = readValue();
            validateCheck.setFirstValue(value);
        } else {
            str = reader.readByteString(2);
            // Empty formula text leaves the bound without an expression.
            if (str != null && str.length() > 0) {
                exp = Expression.makeExpression(readMain.getWorkBook(), readMain.getSheet(), null, str);
                validateCheck.setFirstExpression(exp);
            }
        }
        if (validateCheck.secondIsValue) {
            value = readValue();
            validateCheck.setSecondValue(value);
        } else {
            str = reader.readByteString(2);
            if (str != null && str.length() > 0) {
                exp = Expression.makeExpression(readMain.getWorkBook(), readMain.getSheet(), null, str);
                validateCheck.setSecondExpression(exp);
            }
        }
        readMain.addValidateCheck(validateCheck);
    }

    /**
     * Links a span to a validation check read earlier, by signed-short index.
     */
    public void readValidateCheckPart() {
        int start = reader.readInt();
        int end = reader.readInt();
        int index = reader.readSignedShort();
        ValidateCheck validate = readMain.getValidateCheck(index);
        ValidateCheckPart part = new ValidateCheckPart(start, end, validate);
        readMain.addValidateCheckPart(part);
    }

    /**
     * Guards every length-prefixed block: a negative count, or one larger than the current
     * record's length, throws IllegalArgumentException before any allocation. E.g. in a 100-byte
     * record a count of 120 is rejected and 60 is accepted.
     */
    private int checkedSize(int size) {
        if (size < 0 || size > reader.getRecLength()) {
            throw new IllegalArgumentException("Invalid data size: " + size);
        }
        return size;
    }

    /**
     * Writes the bytes to the named file in the temp folder under user.dir. The old file is
     * deleted first because a "rw" RandomAccessFile does not truncate, so a shorter image would
     * otherwise keep the old file's tail. Exceptions are ignored, and the file is closed in every
     * case.
     */
    private void creatTempPictureFile(String fileName, byte[] buffer) {
        RandomAccessFile rafPicture = null;
        String tempDir = new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append(File.separator).append("temp").toString();
        try {
            File tempPicFile = new File(
                    new StringBuffer(String.valueOf(tempDir)).append(File.separator).append(fileName).toString());
            if (tempPicFile.exists()) {
                tempPicFile.delete();
            }
            rafPicture = new RandomAccessFile(tempPicFile, "rw");
            rafPicture.write(buffer);
        } catch (Exception e) {
        } finally {
            if (rafPicture != null) {
                try {
                    rafPicture.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Freezes both axes at the stored row and column: column indexes are single bytes, rows
     * unsigned shorts, and each axis gets its fixed index and its base index.
     */
    public void readFreeze() {
        Sheet sheet = readMain.getSheet();
        int rowIndex = reader.readUnsignedShort();
        int columnIndex = reader.readByte();
        int baseRowIndex = reader.readUnsignedShort();
        int baseColIndex = reader.readByte();

        sheet.columns.setFixed(true);
        sheet.columns.setFixedIndex(columnIndex);
        sheet.columns.setBaseIndex(baseColIndex);
        sheet.rows.setFixed(true);
        sheet.rows.setFixedIndex(rowIndex);
        sheet.rows.setBaseIndex(baseRowIndex);
    }

    /**
     * Option bits: 1 horizontal outline (otherwise vertical), 2 symbols on the right. The rest of
     * the record holds the outline blocks, which the sheet uses to set up its levels before
     * makeBlockTree builds the tree.
     */
    public void readOutLine()
            throws Exception {
        Sheet sheet = readMain.getSheet();
        int opt = reader.readByte();

        boolean isHorizontal = false;
        boolean isRightSymbol = false;

        if ((opt & 1) == 1) {
            isHorizontal = true;
        }
        if ((opt & 2) == 2) {
            isRightSymbol = true;
        }

        ELevels levels = sheet.getLevels(isHorizontal);

        if (isHorizontal) {
            sheet.initHLevels(getBlockList(reader.getRecLength()), isRightSymbol);
        } else {
            sheet.initVLevels(getBlockList(reader.getRecLength()), isRightSymbol);
        }
        levels.makeBlockTree();
    }

    /**
     * Each block is 5 bytes: start and end as unsigned shorts and an expanded flag. The count is
     * the given length divided by 5 with the remainder dropped, e.g. a length of 11 gives 2
     * blocks.
     */
    private Vector getBlockList(int size)
            throws Exception {
        Vector blockList = new Vector();
        int blockSize = size / 5;
        for (int i = 0; i < blockSize; i++) {
            Block block = new Block(reader.readUnsignedShort(),
                    reader.readUnsignedShort());
            block.setIsExpended(reader.readBoolean());
            blockList.add(block);
        }
        return blockList;
    }

    /**
     * Sets the first visible column and row of the current sheet.
     */
    public void readStartIndex()
            throws Exception {
        Sheet sheet = readMain.getSheet();
        int sci = reader.readUnsignedShort();
        int sri = reader.readUnsignedShort();
        sheet.setStartColumnIndex(sci);
        sheet.setStartRowIndex(sri);
    }

    /**
     * Sets the base index of the sheet's columns and rows.
     */
    public void readBaseIndex()
            throws Exception {
        Sheet sheet = readMain.getSheet();
        int sci = reader.readUnsignedShort();
        int sri = reader.readUnsignedShort();
        sheet.columns.setBaseIndex(sci);
        sheet.rows.setBaseIndex(sri);
    }

    /**
     * The flag maps to three switches passed to sheet.protect: 1 first, 2 second, 3 first and
     * second, 5 third, 6 first and third, 7 second and third, 8 all three. Any other value,
     * including 0 and 4, changes no protection and drops the password. The password is read only
     * when its stored length is nonzero.
     */
    public void readProtect()
            throws Exception {
        int protectFlag = reader.readByte();
        int passwordSize = reader.readInt();
        String password = null;
        if (passwordSize != 0) {
            password = reader.readString(passwordSize);
        }

        Sheet sheet = readMain.getSheet();
        switch (protectFlag) {
            case 1:
                sheet.protect(true, false, false);
                sheet.setProtectPassword(password);
                break;
            case 2:
                sheet.protect(false, true, false);
                sheet.setProtectPassword(password);
                break;
            case 3:
                sheet.protect(true, true, false);
                sheet.setProtectPassword(password);
                break;
            case 5:
                sheet.protect(false, false, true);
                sheet.setProtectPassword(password);
                break;
            case 6:
                sheet.protect(true, false, true);
                sheet.setProtectPassword(password);
                break;
            case 7:
                sheet.protect(false, true, true);
                sheet.setProtectPassword(password);
                break;
            case 8:
                sheet.protect(true, true, true);
                sheet.setProtectPassword(password);
                break;
            default:
        }
    }

    /**
     * Reads nothing and returns true.
     */
    public boolean readProtectionPassword() {
        return true;
    }

    /**
     * Header and footer share one layout, decoded by readHeadTails.
     */
    public void readHeader()
            throws Exception {
        Sheet sheet = readMain.getSheet();
        sheet.setHeader(readHeadTails());
    }

    public void readFooter()
            throws Exception {
        Sheet sheet = readMain.getSheet();
        sheet.setFooter(readHeadTails());
    }

    /**
     * Three groups in order, left, centre, right, each with a one-byte count of items.
     */
    public HeadTails readHeadTails()
            throws Exception {
        HeadTails headTails = new HeadTails();
        int headTailSize = reader.readByte();
        for (int i = 0; i < headTailSize; i++) {
            headTails.addLeftHeadTail(readHeadTail());
        }

        headTailSize = reader.readByte();
        for (int i = 0; i < headTailSize; i++) {
            headTails.addCenterHeadTail(readHeadTail());
        }

        headTailSize = reader.readByte();
        for (int i = 0; i < headTailSize; i++) {
            headTails.addRightHeadTail(readHeadTail());
        }
        return headTails;
    }

    /**
     * Type 0 is literal text with an explicit length and style runs; any other type is a field
     * item that keeps its type, with a font built from a font info list, a float size and a style
     * byte.
     */
    public HeadTail readHeadTail()
            throws Exception {
        HeadTail headTail = null;
        int type = reader.readByte();
        if (type == 0) {
            StyledText styledText = new StyledText();
            int length = reader.readUnsignedShort();
            styledText.setText(reader.readString(length));
            styledText.setStyleParts(readStyleParts());
            headTail = new HeadTail(styledText);
        } else {
            StyledFont sFont = new StyledFont();
            CalcFontInfos fontInfos;

            fontInfos = readCalcFontInfo();
            sFont.setFontInfos(fontInfos);

            float fontSize = reader.readFloat();
            sFont.setFontSize(fontSize);
            int opt = reader.readByte();
            sFont.setFontStyle(opt);
            headTail = new HeadTail(type, sFont);
        }
        return headTail;
    }

    /**
     * A counted list of charset byte and font name pairs, kept in stored order.
     */
    public CalcFontInfos readCalcFontInfo() {
        CalcFontInfos calcFontInfos = new CalcFontInfos();
        int size = reader.readUnsignedShort();
        for (int i = 0; i < size; i++) {
            byte charSet = (byte) reader.readByte();
            String fontName = reader.readByteString(2);
            CalcFontInfo calcFontInfo = new CalcFontInfo(charSet, fontName);
            calcFontInfos.addCalcFontInfo(calcFontInfo);
        }
        return calcFontInfos;
    }

    /* Loads a chart element class by name; a missing class is reported as NoClassDefFoundError */
    private static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Chart element classes, loaded on first use in readChart and reused for every later chart.
     */
    static Class chartTitleClass;
    static Class xAxisTitleClass;
    static Class yAxisTitleClass;
    static Class graphExtentClass;
    static Class legendClass;


}
