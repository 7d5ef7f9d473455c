/*
 * Decodes BIFF5 and BIFF8 workbook records into the spreadsheet model, with one public method per
 * record type. Each method pulls its fields from the shared ExcelReader and hands cells, formats,
 * fonts, names, sheets, drawing objects and filters to ExcelReadMain. Fonts, number formats and XF
 * records have to be read before the cells and Style records that refer to them by index, and the
 * shared string table has to be read before LabelSST. Drawing-group records fill the blip arrays
 * that later shape property tables index one-based, and the OBJ peek inside MSODrawing fills
 * memoTable before Note looks a comment up. Shared formulas and conditional formats resolve
 * relative references through baseCol and baseRow, and the static palette turns color indices into
 * RGB.
 */
package garnoria.excel;

import chartdata.ChangeChartEvent;
import chartdata.ChangeChartListener;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageDecoder;
import com.dormedor.FontManager;
import com.dormedor.TUtil;
import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledFont;
import com.dormedor.editor.StyledText;
import com.dormedor.font.FontConvertManager;
import com.dormedor.range.Range;
import com.dormedor.table.outline.Block;
import com.dormedor.table.outline.Level;
import com.dormedor.tobjects.TGroup;
import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.wmf.Gdi.WMF2Object;
import com.dormedor.wmf.TWMF;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Vector;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.Cell;
import garnoria.CellReference;
import garnoria.Columns;
import garnoria.Condition;
import garnoria.ConditionalCellFormat;
import garnoria.ELevels;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.Name;
import garnoria.Names;
import garnoria.RangeReference;
import garnoria.ReplaceCell;
import garnoria.ReplaceCells;
import garnoria.Rows;
import garnoria.Scenario;
import garnoria.Sheet;
import garnoria.SheetTabsPanel;
import garnoria.Style;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatFont;
import garnoria.cellformat.CellFormatSource;
import garnoria.cellformat.CellLine;
import garnoria.filter.Filter;
import garnoria.filter.FilterUI;
import garnoria.function.Argument;
import garnoria.function.Arguments;
import garnoria.parts.FormatPart;
import garnoria.parts.RowFormatPart;
import garnoria.process.InsertProcessor;
import garnoria.selection.Selection;
import garnoria.twrapper.Comment;
import garnoria.twrapper.TAutoShapeWrapper;
import garnoria.twrapper.TChartWrapper;
import garnoria.twrapper.TGroupWrapper;
import garnoria.twrapper.TPictureWrapper;
import garnoria.twrapper.TWMFWrapper;

import jchart.Chart;

/**
 * Reads the data of the records of an Excel workbook.
 */

public class AttributeReader8 {

    /**
     * Supplies every byte read. All methods advance its one shared position, its store and seek
     * marks and its record bookkeeping.
     */
    ExcelReader reader;
    /**
     * Receives the decoded cells, formats, fonts, names and sheets, and holds the current sheet
     * that the record methods write to.
     */
    ExcelReadMain readMain;
    /**
     * Static, so every instance shares it. The constructor resets it from defaultPalette, and
     * Palette overwrites entries for the workbook being read. Entry i holds the RGB for color
     * index i + 8 (see getPalette).
     */
    static int[][] palette = new int[56][];
    /**
     * Snapshot taken at the end of the static initializer. It is a shallow array clone, so it
     * stays intact because setPalette swaps whole rgb arrays instead of writing into them.
     */
    private static int[][] defaultPalette;

	/**
	 * One-based top-left cell against which makeSureValue resolves relative references. Formula,
	 * SharedFormula and conditionalCellFormat set it before they resolve anything.
	 */
	int baseRow, baseCol;

    /**
     * Kinds of drawing object that MSODrawing builds. tObjectType holds one of these, or -1 when
     * the shape is replaced by a fallback autoshape that is not added.
     */
    private final byte TGOUPSHAPE           = 0x00;
    private final byte TAUTOSHAPE           = 0x01;
    private final byte TPICTURE             = 0x02;
    private final byte TCHART               = 0x03;
    private final byte TCONTROL             = 0x04;
    private final byte TWMF                 = 0x05;
    private final byte COMMENT              = 0x06;
    private final byte UNKNOWNSHAPE         = -1;

    /**
     * Blip kinds kept in imageType. getImageType maps the drawing-group instance to one of them,
     * and 0 marks an empty slot.
     */
    private final byte UNKNOWN              = -1;
    private final byte JPEG                 = 0x01;
    private final byte GIF                  = 0x02;
    private final byte WMF                  = 0x03;
    private final byte BMP                  = 0x04;

    /**
     * Maps an OBJ comment id to the position the comment will take in the sheet's TObjectList.
     * getTObjectType fills it and Note reads it.
     */
    Hashtable           memoTable = new Hashtable();
    /**
     * Length of the current shape container, used to work out how much of a group remains after
     * its first shape.
     */
    int                 shapeLength;
    int                 groupShapeLength;
    /**
     * Whether the last MSODrawing call appended its object to the sheet. A following
     * client-textbox record attaches text only when it did.
     */
    boolean             isShapeAdded = true;
    boolean				isAdvencedFilter = false;
	/**
	 * Set from the flags of the last AUTOFILTER record. autoFilter uses it to choose the top-10
	 * settings instead of the two value conditions.
	 */
	boolean				isTop10AutoFilter = false;
	/**
	 * Character count of the first string condition of an AUTOFILTER record, kept so that the
	 * second condition can skip past that string.
	 */
	int					filterConditionStringSize = 0;

    public AttributeReader8(ExcelReadMain readMain, ExcelReader reader) {
        this.reader = reader;
        this.readMain = readMain;
        // Each new reader restores the shared palette to the default colors, which drops any
        // PALETTE entries left by an earlier workbook.
        System.arraycopy(defaultPalette, 0, palette, 0, palette.length);
    }

    /**
     * Reads the data area of the sheet.
     */
    public void Dimension() {
        byte[] startRow, endRow, startCol, endCol;
        startRow = new byte[4];
        endRow = new byte[4];
        startCol = new byte[2];
        endCol = new byte[2];
        // Consumes the DIMENSIONS fields: first and last row in 4-byte buffers, then first and
        // last column in 2-byte buffers. The bounds are read only to move past them.
        reader.getIntFromBytes(startRow);
        reader.getIntFromBytes(endRow);
        reader.getIntFromBytes(startCol);
        reader.getIntFromBytes(endCol);
    }

    /**
      * Reads a string cell.
      */
    public void Label() {
        byte[] startRow, startCol, attrs;
        int nRow, nCol, nXF;
        String string = "";
        startRow = new byte[2];
        startCol = new byte[2];
        attrs = new byte[2];
        // Rows and columns arrive zero-based and are stored one-based, as they are throughout this
        // class.
        nRow = reader.getIntFromBytes(startRow) + 1;
        nCol = reader.getIntFromBytes(startCol) + 1;
        nXF = reader.getIntFromBytes(attrs);
        boolean mode = false;
        string = reader.readUniCodeString(mode);
        readMain.setCell(nCol, nRow, new JString(string), nXF);
    }

    /**
     * Reads a string cell with rich text formatting runs.
    */
    public void RString() {
        byte[] startRow, startCol, attrs, length;
        int nRow, nCol, nXF, nLen;
        int si = 0, ei = 0;
        String string = "";
        startRow = new byte[2];
        startCol = new byte[2];
        attrs = new byte[2];
        length = new byte[2];
        nRow = reader.getIntFromBytes(startRow) + 1;
        nCol = reader.getIntFromBytes(startCol) + 1;
        nXF = reader.getIntFromBytes(attrs);
        nLen = reader.getIntFromBytes(length);
        // The option byte follows the length, and a value of 0 is passed to readSST as true.
        boolean mode = reader.readByte() == 0;
        string = reader.readSST(mode, nLen);
        StyleParts sps = new StyleParts();
        CellFormat cf = readMain.getCellFormat(nXF);
        Font font = cf.getFont();
        Color fontColor = cf.getFontColor();
        CellFormatFont cFont = cf.getCellFormatFont();
        // The formatting runs follow the text: a count byte, then for each run a byte offset and a
        // font index byte.
        int count = reader.readByte();
        for (int i = 0; i < count; i++) {
            int fIndex = reader.readByte();
            ei = fIndex;
            // The run offset counts bytes of the platform-encoded string, and transIndex turns it
            // into a character count.
            ei = transIndex(ei, string);
            int fontIndex = reader.readByte();
            // Each run closes the part before it, and that part keeps the previous font; the first
            // part uses the XF's font. For "Hello World" with one run at 6 using font 5, the parts
            // are 0..5 in the XF font and 6..10 in font 5.
            StylePart part = new StylePart(si, ei - 1);
            part.setStyledFont(calcStyledFont(cFont));
            sps.addStylePart(part);
            si = ei;
            cFont = readMain.getFont(fontIndex);
            font = cFont.getFont();
            fontColor = cFont.getFontColor();
        }
        // The last part runs from the final run offset to the end of the string.
        StylePart part = new StylePart(si, string.length() - 1);
        part.setStyledFont(calcStyledFont(cFont));
        sps.addStylePart(part);
        readMain.setCell(nCol, nRow, new JString(string, sps), nXF);
    }

    public void Integer() {
        byte[] startRow, startCol, value;
        int nRow, nCol, nVal;
        int nXF;
        startRow = new byte[2];
        startCol = new byte[2];
        value = new byte[2];
        nRow = reader.getIntFromBytes(startRow) + 1;
        nCol = reader.getIntFromBytes(startCol) + 1;

        // The XF index is the low six bits of the first attribute byte. The other two attribute
        // bytes are consumed.
        int flags = reader.readByte();
        reader.readByte();
        reader.readByte();
        nXF = flags & 0x3f;
        nVal = reader.getIntFromBytes(value);
        readMain.setCell(nCol, nRow, new JNumber(nVal), nXF);
    }

    public void Boolerr() {
        byte[] startRow, startCol, attrs;
        int nRow, nCol, nXF = 0;
        int nErr = 0, flag = 0;
        startRow = new byte[2];
        startCol = new byte[2];
        attrs = new byte[2];
        nRow = reader.getIntFromBytes(startRow) + 1;
        nCol = reader.getIntFromBytes(startCol) + 1;

        // BIFF5 stores the XF as the low six bits of a 3-byte attribute block, while BIFF8 stores
        // a plain 2-byte index.
        if (reader.BiffType == 0x14) // B5
        {
			nXF = reader.readByte();
            reader.skip(1);
            reader.readByte();
            nXF = nXF & 0x3f;
        }
        else //B8
            nXF = reader.getIntFromBytes(attrs);
        nErr = reader.readByte();
        flag = reader.readByte();
        String result = "";
        Value value1=null;
        // Flag 0 means a boolean, whose byte is 1 for TRUE. Any other flag means the byte is an
        // error code.
        if (flag == 0) {
            result = nErr == 1 ? "TRUE" : "FALSE";
            if(nErr==1)value1 = ValueRegistry.getJBoolean(true);
            else value1 = ValueRegistry.getJBoolean(false);
        }
        else {
            // Error codes map to the registry's shared error values. An unknown code leaves value1
            // null, and setCell then receives null.
            switch (nErr) {
                case 0x00:
                    value1 = ValueRegistry.getJError(JErrorType.NULL);
                    break;
                case 0x07:
                    value1 = ValueRegistry.getJError(JErrorType.DIV0);
                    break;
                case 0x0F:
                    value1 = ValueRegistry.getJError(JErrorType.VALUE);
                    break;
                case 0x17:
                    value1 = ValueRegistry.getJError(JErrorType.REF);
                    break;
                case 0x1D:
                    value1 = ValueRegistry.getJError(JErrorType.NAME);
                    break;
                case 0x24:
                    value1 = ValueRegistry.getJError(JErrorType.NUM);
                    break;
                case 0x2A:
                    value1 = ValueRegistry.getJError(JErrorType.NA);
                    break;
            }
        }
        readMain.setCell(nCol, nRow, value1, nXF);
    }

    public void Header() {
        String header = "";
        // The text is read only when the record has bytes left, so an empty HEADER record is
        // accepted. The string stays in a local variable.
        if (reader.getRecLeft() > 0) {
            header = reader.readUniCodeString(false);
        }
    }

    public void Footer() {
        String footer = "";
        // Handles the footer text the same way Header handles the header text.
        if (reader.getRecLeft() > 0) {
            footer = reader.readUniCodeString(false);
        }
    }

    public void Format() {
        byte[] index = new byte[2];
        int nIndex = -1;
        nIndex = reader.getIntFromBytes(index);
        String formatStr = "";
        formatStr = reader.readFormatString();
        formatStr = reader.removeSymbol(formatStr);
        formatStr = reader.removeCondition(formatStr);
        // Indices above 49 are workbook-defined and go to readMain's table. Indices from 0 up to
        // presetFormat's length overwrite the matching entry of that static array, which XF reads
        // back, so the change applies to every later lookup through it.
        if (nIndex > 49) {
            readMain.addFormat(nIndex, formatStr);
        }
        else if (nIndex >= 0 && nIndex < ExcelReadMain.presetFormat.length) {
            ExcelReadMain.presetFormat[nIndex] = formatStr;
        }
    }

    public void Font() {
        byte[] byteVal1 = new byte[2];
		int height=0;
		String fontName = "";
		int charset = 0;
		int colorIndex = 0;
		int bold = 0;
		int script=0;
	    int under=0;
		int family=0;

        // The height is in twentieths of a point.
        height=reader.getIntFromBytes(byteVal1);

		// Bit 3 of the option flags is strikeout. Bits 0 and 1 become style 1, 2 or 3, which are
		// the values of Font.BOLD, Font.ITALIC and both together.
		int styleValue = reader.readByte();
		reader.skip(1);

		boolean strikeThrough = (styleValue & 8) != 0;
		if ((styleValue & 3) == 3)
			styleValue = 3;
		else if((styleValue & 2) == 2)
			styleValue = 2;
		else if((styleValue & 1) == 1)
			styleValue = 1;

        colorIndex = reader.getIntFromBytes(byteVal1);
		bold = reader.getIntFromBytes(byteVal1);
		if (bold >= 700) styleValue |= 1; // bit 0 of the option flags is unused in BIFF8; the weight tells bold
        script = reader.getIntFromBytes(byteVal1);
        under = reader.readByte();
        family = reader.readByte();
        charset = reader.readByte();
		reader.skip(1);

		boolean mode = true;
		fontName = reader.readUniCodeString(mode);

		//find font
		boolean isFind = false;
		// A name not found in readMain.fontNames, compared without regard to case, is replaced by
		// the FontManager default. The name handed on is therefore either one from that list or
		// the default.
		int length1 = readMain.fontNames.length;
		for(int i=0; i<length1; i++) {
			if(readMain.fontNames[i].equalsIgnoreCase(fontName)) {
				isFind = true;
				break;
			}
		}
		if(!isFind)
			fontName = FontManager.getDefaultFont().getFontName();

		// Monospaced fonts keep plain points, so 200 becomes 10. Other fonts are scaled by 1.3, so
		// 200 becomes 13.
		if(fontName.endsWith("Monospaced"))
			height = (height / 20);
		else
			height = Math.round(height / 20f * 1.3f); // the writer stores size * 20 / 1.3, cut to an int

		Font f = FontManager.getFont(fontName, styleValue, height);

		CellFormatFont font = new CellFormatFont();
		font.setFontName(fontName);
		font.setFontBold(f.isBold());
		font.setFontItalic(f.isItalic());
		font.setFontSize((short) height);
		// Underline codes 0x21 and 0x22 are folded to 3 and 4. Other codes pass through unchanged.
		if(under==0x21)under=0x03;
		if(under==0x22)under=0x04;
		font.underline= (byte) under;
		font.setScript((byte) script);
		font.setFontColor(getPalette(colorIndex));
		font.setStrikeThrough(strikeThrough);
		// Fonts are appended in record order for later getFont lookups by index.
		readMain.addFont(font);
	}	

	/**
	 * Number of XF records read so far. It is the index passed along with each record's
	 * single-quote flag.
	 */
	int count = 0;

	public void XF() {
		byte[] formatIndex=new byte[2];
		byte[] typeAndParent=new byte[2];//type&parent
		byte[] alignment=new byte[2];//align, wrap, orientation
		byte[] usedFlags=new byte[2];
		byte[] borderStyles=new byte[2];
		byte[] borderColors=new byte[2];
		byte[] miscFlags=new byte[4];
		byte[] fillColors=new byte[2];
		byte leftLine=0;
		byte rightLine=0;
		byte topLine=0;
		byte bottomLine=0;
		byte dgLine=0;
		int locked=0;
		int hidden=0;

		// Fields in order: font index, format index, the type and parent word (styleIndex), the
		// alignment word (hAlign), the attribute-used word (vAlign), border styles (rotation),
		// border colors (style), the 4-byte misc word (style2) and fill colors (style3).
		int fontIndex = reader.getIntFromBytes(formatIndex);
        int nIndex = reader.getIntFromBytes(formatIndex);
        int styleIndex = reader.getIntFromBytes(typeAndParent);
        int hAlign = reader.getIntFromBytes(alignment);
        int vAlign = reader.getIntFromBytes(usedFlags);
        int rotation = reader.getIntFromBytes(borderStyles);
        int style = reader.getIntFromBytes(borderColors);
        int style2 = reader.getIntFromBytes(miscFlags);
        int style3 = reader.getIntFromBytes(fillColors);

		// When bit 2 is clear this is a cell XF, which applies every attribute group. A style XF
		// applies only the groups whose bit in vAlign is clear.
		boolean bCellXF = (styleIndex & 4 /*xf_flags.bit2*/) == 0;

		CellFormatFont font = null;

		CellFormatSource cfs = new CellFormatSource();
		
		if(bCellXF) {
			// Bits 4 to 15 give the parent style XF. cellFormatType is 2 when there is no parent,
			// 1 when no attribute-used bit (0xfc00) is set, and 3 otherwise.
			cfs.parentStyleIndex = (styleIndex & 0xfff0) >> 4;
			if (cfs.parentStyleIndex == 0)
				cfs.cellFormatType = 2;
			else if ((vAlign & 0xfc00) == 0)
				cfs.cellFormatType = 1;
			else
				cfs.cellFormatType = 3;
        }

        if (bCellXF || (vAlign & 0x0800) == 0)      //Font
        {
			font = readMain.getFont(fontIndex);
			cfs.setFontName(font.getFontName());
			cfs.setFontBold(font.getFontBold());
			cfs.setFontItalic(font.getFontItalic());
            cfs.setFontSize(font.getFontSize());
			cfs.setUnderline(font.getUnderline());
			cfs.setScript(font.getScript());
			cfs.setFontColor(font.getFontColor());
			cfs.setStrikeThrough(font.getStrikethrough());
			// styleOption records which groups were applied. Style reads these bits to set the
			// matching active flags.
			cfs.styleOption |= 2 /*font active*/;
        }
        if (bCellXF || (vAlign & 0x0400) == 0)      //Number(Format)
        {
			String format = "";
			// The format lookup mirrors Format(): indices above 49 come from readMain and lower
			// ones from presetFormat. A missing or empty string falls back to General.
			if (nIndex > 49) {
				format = readMain.getFormat(nIndex);
			}
			else if (nIndex >= 0 && nIndex < ExcelReadMain.presetFormat.length) {
				format = ExcelReadMain.presetFormat[nIndex];
            }
			if (format == null || format.length() == 0)
				format = "General";
            cfs.setFormat(format);
			cfs.styleOption |= 1 /*number active*/;
    }

    if(bCellXF)
    {
			cfs.setLocked((styleIndex & 1 /*xf_flags.bit0*/) != 0);
			cfs.setHidden((styleIndex & 2 /*xf_flags.bit1*/) != 0);
		}
		// Bit 3 is kept for each XF through addSingleQuote, and LabelSST reads it back by XF index
		// to mark the string.
		boolean singleQuote = (styleIndex & 8)/*xf_flags.bit3*/ != 0;

		if (bCellXF || (vAlign & 0x1000) == 0) {        //Alignment
			// Alignment word: bits 0-2 give the horizontal alignment, bit 3 wrap, and bits 4-6 the
			// vertical alignment.
			cfs.setHorizonAlignment((byte) (hAlign & 7));
			if((hAlign & 8) == 8)
				cfs.setWrapText(true);
			cfs.setVerticalAlignment((byte) ((hAlign & 0x70) >> 4));
			cfs.styleOption |= 4 /*alignment active*/;
    }

        // The low four bits of vAlign carry the indent and are applied to every XF, outside the
        // group checks.
        cfs.setIndentation((byte)(vAlign & 0x0f)); //Indentation
        if (bCellXF || (vAlign & 0x2000) == 0)
        {
			// The border styles are four nibbles, from left to bottom, and each shift brings the
			// next one down. The border colors are 7-bit palette indices: left and right in style;
			// top, bottom and diagonal in style2.
			leftLine = (byte)(rotation & 0x000f);
			rotation >>= 4;
			rightLine = (byte)(rotation & 0x000f);
			rotation >>= 4;
			topLine = (byte)(rotation & 0x000f);
			rotation >>= 4;
			bottomLine = (byte)(rotation & 0x000f);
			// The diagonal style sits in bits 21-24 of style2, and bits 14-15 of style say which
			// diagonals are drawn.
			dgLine = (byte)((style2 & 0x01E00000) >> 21);

			int leftLineColor = style & 0x007f;
			int rightLineColor = (style >> 7) & 0x007f;
			int topLineColor = style2 & 0x007f;
			int bottomLineColor = (style2 >> 7) & 0x007f;
			int dgLineColor = (style2 >> 14) & 0x007f;
			int dgLineValue = (style & 0xc000) >> 14;

	    	// 1 draws only the slash line, 2 only the reverse line, and 3 draws both with the same
	    	// style and color.
	    	if (dgLineValue == 1) {
				cfs.setSlashLine(new CellLine(transLineTypeBiff5(dgLine),
	    				getPalette(dgLineColor)));
            } else if (dgLineValue == 2) {
				cfs.setReverseLine(new CellLine(transLineTypeBiff5(dgLine),
	    				getPalette(dgLineColor)));
			} else if (dgLineValue == 3) {  // Both lines
				cfs.setReverseLine(new CellLine(transLineTypeBiff5(dgLine),
	    				getPalette(dgLineColor)));
				cfs.setSlashLine(new CellLine(transLineTypeBiff5(dgLine),
	    				getPalette(dgLineColor)));
	    	}

			cfs.setLeftLine(new CellLine(transLineTypeBiff5(leftLine),
					getPalette(leftLineColor)));
			cfs.setRightLine(new CellLine(transLineTypeBiff5(rightLine),
					getPalette(rightLineColor)));
			cfs.setTopLine(new CellLine(transLineTypeBiff5(topLine),
					getPalette(topLineColor)));
			cfs.setBottomLine(new CellLine(transLineTypeBiff5(bottomLine),
					getPalette(bottomLineColor)));
			cfs.styleOption |= 8 /*border active*/;
    }

    if(bCellXF || (vAlign & 0x4000) == 0)
    {

    		//		ForeColor		bits 0~6
    		//		BackColor		bits 7~13
    		//		Pattern			bits 26~31
    		int pattern = (byte)(style2 >> 26) & 0x3F;
    		int foreColor = style3 & 0x007f;
    		int backColor = (style3 & 0x3f80) >> 7;

			// getPatternType translates the 6-bit pattern: 1 stays 1, and 0 or an unknown code
			// becomes 0.
			pattern = getPatternType(pattern);

    		// For patterns above 1 the fore and back colors keep their places. For patterns 0 and
    		// 1 they are swapped, so a pattern-1 fill with fore color index 10 ends up with red as
    		// its back color.
    		if (pattern > 1) {
				cfs.setForeColor(getPalette(foreColor));
				cfs.setBackColor(getPalette(backColor));
            } else {
				cfs.setForeColor(getPalette(backColor));
				cfs.setBackColor(getPalette(foreColor));
            }

			cfs.setFillEffectsType((byte) pattern);
			cfs.styleOption |= 0x10 /*pattern active*/;
	}

	// The single-quote flag is stored under count, which is the zero-based order of this XF among
	// those read.
	readMain.addCellformat(cfs);
	readMain.addSingleQuote(count, singleQuote);
	count++;
}

	/**
	 * Same mapping as transLineTypeBiff5 for codes 1 to 13, except that zero or an unknown code
	 * gives 6 instead of passing through.
	 */
	private byte getBorderLineStyle(int lineIndex)
	{
		int transType = 0;

		switch (lineIndex) {
		case 0x01:
			return 6;
		case 0x02:
			return 11;
		case 0x03:
			return 5;
		case 0x04:
			return 2;
		case 0x05:
			return 12;
		case 0x06:
			return 13;
		case 0x07:
			return 1;
		case 0x08:
			return 10;
		case 0x09:
			return 4;
		case 0x0a:
			return 9;
		case 0x0b:
			return 3;
		case 0x0c:
			return 7;
		case 0x0d:
			return 8;
		default:
			return 6;
		}
	}

	/**
	 * Maps a 6-bit fill pattern code to this program's fill-effect number. Codes 9 and 0x10 both
	 * give 66, and 0 or any code above 0x12 gives 0.
	 */
	private byte getPatternType(int fillPattern) {
		switch (fillPattern) {
		case 0x01:
			return 1;
		case 0x02:
			return 68;
		case 0x03:
			return 70;
		case 0x04:
			return 65;
		case 0x05:
			return 85;
		case 0x06:
			return 84;
		case 0x07:
			return 76;
		case 0x08:
			return 77;
		case 0x09:
			return 66;
		case 0x0a:
			return 71;
		case 0x0b:
			return 81;
		case 0x0c:
			return 80;
		case 0x0d:
			return 74;
		case 0x0e:
			return 75;
		case 0x0f:
			return 102;
		case 0x10:
			return 66;
		case 0x11:
			return 64;
		case 0x12:
			return 63;
		default:
			return 0;
    }
	}

	public void Style()
{
	byte[] flags = new byte[2];
	byte[] nameString = new byte[2];
	boolean builtIn;
	String styleName;

	// Bits 0-11 hold the XF index, and bit 15 marks a built-in style. A built-in style is followed
	// by a one-byte id; a user style by a length, an option byte and the name.
	int nW4 = reader.getIntFromBytes(flags);
	int nXF = nW4 & 0xFFF;
	builtIn = (nW4 & 0x8000) == 0x8000;//true : BuiltIn, false : User defined style
	Style style = new Style();

	if(builtIn) {
		int builtInID = reader.readByte();
		
		// Ids not listed fall back to Normal, so such a style also becomes the workbook's normal
		// style below.
		switch(builtInID) {		
		case 0: //Normal Style;
			styleName = "Normal"; break;
		case 3: //Comma Style
			styleName = "Comma"; break;
		case 4: //Currency Style;
			styleName = "Currency"; break;
		case 5: //Percentage Style
			styleName = "Percentage"; break;
		case 6: //Comma[0] Style
			styleName = "Comma[0]"; break;
		case 7: //Currency[0] Style
			styleName = "Currency[0]"; break;
		case 8: //HyperLink Style;
			styleName = "HyperLink"; break;
		case 9: //Opened HyperLink Style
			styleName = "Opened HyperLink"; break;
		default:
			styleName = "Normal"; break;
		}
	} else {
		int nLen = reader.getIntFromBytes(nameString);
		boolean mode = reader.readByte() == 0;
		styleName = reader.readUniCodeString(mode, nLen);
	}

	// The XF must already have been read, because its styleOption bits decide which groups of the
	// style are active.
	CellFormatSource cfs = readMain.getCellFormat(nXF);
	cfs.setStyleName(styleName);

	cfs.testIndex = nXF;
	cfs.testName = styleName;


	short option = cfs.styleOption;
	style.setNumberActive( (option & 0x01) != 0);
	style.setFontActive( (option & 0x02) != 0);
	style.setAlignActive( (option & 0x04) != 0);
	style.setBorderActive( (option & 0x08) != 0);
	style.setPatternActive( (option & 0x10) != 0);

	style.setName(styleName);
	style.setCellFormat(cfs);
	// Any style named Normal, built-in or user-defined, is marked normal and set as the workbook's
	// normal style.
	if(styleName.equals("Normal")){
		style.setNormal(true);
		readMain.workBook.getStyles().setNormalStyle(style);
		
	}
	readMain.workBook.addStyle(style);
}

    public String RecString() {
        String string = "";
        boolean mode = false;
        // The mode passed to readUniCodeString depends only on the BIFF type: true for BIFF5 and
        // false otherwise.
        if (reader.BiffType == 0x14) //B5
            mode = true;
        string = reader.readUniCodeString(mode);
        return string;
    }

    /**
     * Array formula record; its contents are only skipped.
     */
    public void Array() {
        byte[] startRow, endRow, startCol, endCol;
        startRow = new byte[2];
        endRow = new byte[2];
        startCol = new byte[2];
        endCol = new byte[2];

        // The range is converted to one-based indices but not stored. The header fields up to the
        // formula length are then consumed according to the BIFF version.
        int sr = reader.getIntFromBytes(startRow) + 1;
        int er = reader.getIntFromBytes(endRow) + 1;
        int sc = reader.getIntFromBytes(startCol) + 1;
        int ec = reader.getIntFromBytes(endCol) + 1;

        if (reader.BiffType == 0x14) // B5
        {
            reader.skip(1);
            reader.readByte();
        }
        else // B8
        {
            byte[] cref = new byte[2];
            reader.skip(6);
            reader.getIntFromBytes(cref);
        }
    }

    /**
     * Reads a cell note record and attaches the matching comment object to the cell.
     */
    public void Note() {
        byte[] high, low, option, idObj;
        int nH, nL, opt, nID;
        String memoName = "";
        high = new byte[2];
        low = new byte[2];
        option = new byte[2];
        idObj = new byte[2];
        // NOTE fields: row, column, option flags, and the object id that links the note to its
        // comment shape.
        nH = reader.getIntFromBytes(high) + 1;
        nL = reader.getIntFromBytes(low) + 1;
        opt = reader.getIntFromBytes(option);
        nID = reader.getIntFromBytes(idObj);

		boolean mode = false;
		memoName = reader.readUniCodeString(mode);
        // A note may sit on an empty cell, so a cell is created for it.
        Cell cell = readMain.sheet.getCell(nL, nH);
        if (cell == null)
            cell = readMain.sheet.createCell(nL, nH);

        // The id must already be in memoTable, put there when MSODrawing peeked the comment's OBJ
        // record. An unknown id makes the unboxing throw NullPointerException.
        int memoIndex = ((Integer) memoTable.get(new Integer(nID))).intValue();

        Comment tComment = (Comment) readMain.sheet.getTObjectList().elementAt(memoIndex);
        tComment.setVisible(false);
        // Bit 1 of the option word makes the comment visible; otherwise it stays hidden.
        if ((opt & 2) != 0)
            tComment.setVisible(true);
        cell.setComment(tComment);
    }

    /**
     * Reads a formula record and sets the formula and its cached value on the cell.
     */
    public void Formula() throws Exception {
        byte[] high, low, attrs, length;
        int nH, nL, nXF, nLen;
        high = new byte[2];
        low = new byte[2];
        attrs = new byte[2];
        length = new byte[2];

        nXF = 0;
        nH = reader.getIntFromBytes(high) + 1;
        nL = reader.getIntFromBytes(low) + 1;
        nXF = reader.getIntFromBytes(attrs);
        // The 8-byte cached result is decoded first, and getFormulaValue leaves the reader just
        // past those 8 bytes.
        Value expValue = getFormulaValue();
        // Six bytes are consumed between the result and the 2-byte formula length.
        reader.readByte();
        reader.skip(5);
        nLen = reader.getIntFromBytes(length);

		// References in the formula are resolved against this cell.
		baseCol = nL;
		baseRow = nH;

        // When no expression comes back, the shared-formula range containing this cell supplies
        // one, which is cloned and resolved against this cell.
        Expression exp = readMain.FormulaToString(nLen);
		if(exp == null) {
			Expression sharedExp = getSharedExp(nL, nH);	
			if(sharedExp != null) {
				exp = sharedExp.getClone(readMain.sheet, (byte) 3);
				makeSharedFormula(exp);
			}
		}

		// Key for the cell format is (column-1)*65536 + row-1, so C5 gives 2*65536+4 = 131076.
		// setCellFormat and ColumnInfo use the same layout.
		int key = (nL - 1) * 65536 + nH - 1;
        // A cell without an expression still gets its cached value and its format.
        if (exp == null) {
            Cell cell = new Cell(readMain.sheet, nL, nH);
            if(expValue != null)cell.value = expValue;
            readMain.setCell(cell, nXF, key, true);
            return;
        }

		RangeReference range=null;
		// For expression type 23 the value is a RangeReference, and the cell is placed at that
		// range's top-left corner, while key still names the record's own cell.
		if(exp.type==23){
			range=(RangeReference)exp.value;
			nL=range.getStartColumnIndex();
			nH=range.getStartRowIndex();
		}
		Cell cell = new Cell(readMain.sheet, nL, nH);
		cell.expression = exp;
		if(expValue != null)cell.value = expValue;
		readMain.setCell(cell, nXF, key, true);
	}

	private Value getFormulaValue() {
        byte[] data = new byte[2];
		Value expValue=null;
		// Peeks bytes 6-7 of the result and then restores the position. 0xffff marks a non-numeric
		// result whose first byte gives its kind; any other value means the 8 bytes are a double.
		reader.storePosition();
		reader.skip(6);
		int opt=reader.getIntFromBytes(data);
		reader.seekPosition();
		if(opt==0xffff){
			int valueType=reader.readByte();
			// Kind 0 is a string held in a later record with opcode 519. One other record may sit
			// in between, so a second record is tried before the method gives up with null.
			if(valueType==0){
				reader.storePosition();
				reader.readOpCode();
				if(reader.getOpCode()==519){
					int nLen = reader.getIntFromBytes(data);
					boolean mode = reader.readByte()==0;
					expValue = new JString(reader.readUniCodeString(mode, nLen));
				}else{
					reader.readOpCode();
					if(reader.getOpCode()==519){
						int nLen = reader.getIntFromBytes(data);
						boolean mode = reader.readByte()==0;
						expValue = new JString(reader.readUniCodeString(mode, nLen));
					}else{
						reader.seekPosition();
						reader.skip(7);
						return null;
					}
				}
				// Each branch ends 8 bytes past the start of the result: the kind byte plus 7
				// more.
				reader.seekPosition();
				reader.skip(7);
			}else if(valueType==1){
				// Kind 1 is a boolean byte at offset 2. Kind 2 is an error code at offset 2,
				// mapped as in Boolerr, and an unknown code gives null.
				reader.skip(1);
				if(reader.readByte() == 1)expValue = ValueRegistry.getJBoolean(true);
				else expValue = ValueRegistry.getJBoolean(false);
				reader.skip(5);
			}else if(valueType==2){
				reader.skip(1);
				switch (reader.readByte()) {
	                case 0x00:
	                    expValue = ValueRegistry.getJError(JErrorType.NULL);
	                    break;
	                case 0x07:
	                    expValue = ValueRegistry.getJError(JErrorType.DIV0);
	                    break;
	                case 0x0F:
	                    expValue = ValueRegistry.getJError(JErrorType.VALUE);
	                    break;
	                case 0x17:
	                    expValue = ValueRegistry.getJError(JErrorType.REF);
	                    break;
	                case 0x1D:
	                    expValue = ValueRegistry.getJError(JErrorType.NAME);
	                    break;
	                case 0x24:
	                    expValue = ValueRegistry.getJError(JErrorType.NUM);
	                    break;
	                case 0x2A:
	                    expValue = ValueRegistry.getJError(JErrorType.NA);
	                    break;
				}
				reader.skip(5);
			}else{
				// Any other kind is treated as an empty result.
				expValue = ValueRegistry.getJNull();
				reader.skip(7);
			}
		}else{
			expValue = new JNumber(reader.readDouble());
		}
		return expValue;
	}

    /*
     * Alternating pairs of range rectangle and expression: Rec1, Exp1, Rec2, Exp2, ...
     */
    private Vector sharedFormulaExp = new Vector();

    /*
     * Reads a shared formula, stores it for the cells of its range and sets
     * the formula of the first cell.
     */
    public void SharedFormula() throws Exception {
        byte[] startRow, endRow, valueExpLen;
        int nStartRow, nEndRow, nStartCol, nEndCol;
        startRow = new byte[2];
        endRow = new byte[2];
        valueExpLen = new byte[2];

        // Rows are two bytes and columns one byte each, and all are made one-based.
        nStartRow = reader.getIntFromBytes(startRow) + 1;
        nEndRow = reader.getIntFromBytes(endRow) + 1;
        nStartCol = reader.readByte() + 1;
        nEndCol = reader.readByte() + 1;
        reader.skip(2);

        int nLen = reader.getIntFromBytes(valueExpLen);

        Expression sharedExp = readMain.FormulaToString(nLen);
        // The rectangle uses x for columns and y for rows, so getSharedExp can test (column, row)
        // with contains. Rows 2-4 of column 1 give Rectangle(1, 2, 1, 3).
        Rectangle rec = new Rectangle(nStartCol, nStartRow, nEndCol - nStartCol + 1, nEndRow - nStartRow + 1);
        addSharedExp(rec, sharedExp);

		// References are resolved against the range's top-left cell.
		baseCol = nStartCol;
		baseRow = nStartRow;

		// The stored expression stays unresolved, and a re-based clone is made for each cell that
		// uses it.
		Expression exp = sharedExp.getClone(readMain.sheet, (byte) 3);
		makeSharedFormula(exp);

		Cell cell = readMain.sheet.getCell(nStartCol, nStartRow);
		if(cell == null)
			cell = new Cell(readMain.sheet, nStartCol, nStartRow);
		if(exp != null)
			cell.expression = exp;
    }

    /**
     * Reads all consecutive name records in two passes: first the names, then their expressions.
     */
    public void Name() throws Exception {
        // Steps back over the 4-byte record header so the loop re-reads this NAME record, and
        // marks that point for the second pass.
        reader.skip(-4);
        reader.nextRecPos = 0;
        reader.storePosition();
        int nL = 0;
        String rangeName = "";
        String sheetTab = "";
        // Pass 2 creates every Name in record order. Pass 1 then re-reads the same records and
        // parses each expression into the name at the same position, so all names exist before any
        // formula is parsed.
        int step = 2;
        boolean print = false;
        while (step != 0) {
            reader.readOpCode();
			int OpCode = reader.getOpCode();
			// Both opcodes are read as NAME records, and any other opcode ends the current pass.
			if (OpCode == 0x0018 || OpCode == 0x0218) {
                byte[] data = new byte[2];
                int nLenSeekRel = 0;
				// Option bit 5 marks a built-in name and bit 0 a hidden one. Next come a shortcut
				// byte, the name length, the formula length, 2 skipped bytes, the one-based sheet
				// index, four length bytes and the string option byte.
				int nOpt = reader.getIntFromBytes(data);
				boolean isBuiltIn = (nOpt & 0x20) == 0x20;
				boolean isHidden = (nOpt & 0x1) == 0x1; 
				reader.skip(1);
				int lenName = reader.readByte();
				int lenExp = reader.getIntFromBytes(data);
				reader.skip(2);
				int nSheet = reader.getIntFromBytes(data);
				nLenSeekRel += reader.readByte();
				nLenSeekRel += reader.readByte();
				nLenSeekRel += reader.readByte();
				nLenSeekRel += reader.readByte();
				// When option bit 0 is clear, mode is true and pass 1 skips the name at one byte
				// per character.
				boolean mode = (reader.readByte() & 0x1) == 0 ? true : false;
                if (step == 2) {
					Name nameObj;
					// A built-in name is a one-byte code. Extract, Criteria and Auto_Filter also
					// give the current sheet a Filter if it has none.
					if(isBuiltIn) {
						int builtInType = reader.readByte();
						switch(builtInType) {
						case 0x03 :
							rangeName = "Extract";
							print = true;
							break;
						case 0x05 :
							rangeName = "Criteria";
							print = true;
							break;
						case 0x06 :
							rangeName = "Print_Area";
							break;
						case 0x07 :
							rangeName = "Print_Titles";
							break;
						case 0x0D:
							rangeName = "Auto_Filter";
							print = true;
							break;
						default :
							rangeName = "Default_Name";
							break;
						}
						nameObj = new Name(rangeName);
						nameObj.setHidden(isHidden);
						if(print && readMain.getSheet().getFilter() == null)
							readMain.getSheet().setFilter(new Filter(readMain.getSheet()));
					} else {
						rangeName = reader.readUniCodeString(mode, lenName);
						nameObj = new Name(rangeName);
					}
					readMain.addName(nameObj);

				} else {
					// Skips the name characters, one or two bytes each, to reach the formula.
					reader.skip(lenName * (mode ? 1 : 2));
					reader.storePosition();
					Expression exp = readMain.FormulaToString(lenExp);
					reader.seekPosition();
					reader.skip(reader.nextRecPos);
					// nL counts the NAME records in this pass, which matches the order in which
					// pass 2 added the names.
					Name nameObj = readMain.getName(nL++);
					nameObj.setExpression(exp);
					rangeName = nameObj.getName();
					// Built-in names get the sheet name appended, as in "Auto_Filter Sheet1", and
					// setAutoFilter and initFilter look names up in that form.
					if(isBuiltIn) {
						Sheet tmpSheet = readMain.getSheet(nSheet - 1);
						if(nameObj != null && tmpSheet != null)
							nameObj.setName(rangeName + " " + tmpSheet.getName());
					}
				}
			} else {
				// end of the name records: restart for the next pass, or stop after the last one
				step--;
				// Rewinding returns to the position marked on entry. After the last pass, skip(-4)
				// leaves the header of the record that ended the block to be read again.
				nL = 0;
				if (step == 0) {
					reader.skip(-4);
					reader.nextRecPos = 0;
				} else {
					reader.seekPosition();
				}
			}
		}
	}

    public void externName() {
		byte[] data = new byte[2];
		int grbit = reader.getIntFromBytes(data);
		// Any option bit other than bit 0 adds a null placeholder instead of a name, which keeps
		// later entries at their record positions.
		if((grbit & 0xFFFE) != 0) {
			readMain.addExtName(null);
			return;
		}
		// After 4 skipped bytes come the name length and its option byte, where 0 passes true to
		// readUniCodeString.
		reader.skip(4);
		int lenName = reader.readByte();
		boolean mode = reader.readByte() == 0;
		readMain.addExtName(reader.readUniCodeString(mode, lenName));
		}

    public void BoundSheet() {
		String sheetNameString = "";
		byte[] data = new byte[2];
		// The first 4 bytes are skipped, and the option word is handed to addSheet with the new
		// sheet.
		reader.skip(4);
		int grbit = reader.getIntFromBytes(data);
		boolean mode = true;
		sheetNameString = reader.readUniCodeString(mode);
        Sheet sheet = new Sheet(readMain.workBook, sheetNameString);
        // Names that SheetTabsPanel reports as needing quotes are flagged on the Sheet.
        if(SheetTabsPanel.isNeedSingleQuated(sheet.getName()))
			sheet.setNeedsQuated(true);
        readMain.addSheet(sheet, grbit);
    }

    public void supportBook() {
		byte[] data1 = new byte[2];
        Vector supBook=new Vector();
		int nSheets = reader.getIntFromBytes(data1);
			// A record too short to hold the sheet names has one more word, which decides the
			// flag: 1025 stores true, which ExternSheet reads back as isSelfRef and resolves
			// against this workbook's sheets.
			if (reader.getRecLeft() < 2 + 2 * nSheets) {
				if (reader.getIntFromBytes(data1) == 1025)
				readMain.addExternSheetValue(true);
					else
				readMain.addExternSheetValue(false);
        return;
            }
			// Every long-form record stores false, so there is one flag per record, in order.
			readMain.addExternSheetValue(false);   
		int nWbLen = reader.getIntFromBytes(data1);
		int nComp = reader.readByte();
		boolean mode = (nComp & 0x1) == 0;
		// One or two bytes are skipped after the option byte, depending on its bit 0, and the
		// workbook name is read one character shorter than its stored length.
		if (!mode)
			reader.skip(2);
				else
			reader.skip(1);
		String wbName=reader.readUniCodeString(mode, nWbLen-1);
        supBook.addElement(wbName);
		for (int i = 0; i < nSheets; i++) {
			// The sheet names follow, each read with its own length.
			String sheetName=reader.readUniCodeString(false);
            supBook.addElement(sheetName);
        }
        readMain.addSupBook(supBook);
        }

    public void ExternSheet() {
        byte[] count, nIndex;
        count = new byte[2];
        nIndex = new byte[2];
        // Each REF entry adds exactly two entries to readMain's sheet list, the first and the last
        // sheet, so entry i sits at positions 2i and 2i+1.
        int c = reader.getIntFromBytes(count);
        for (int i = 0; i < c; i++) {
			int supBookIndex = reader.getIntFromBytes(nIndex);
            boolean isSelfRef = readMain.getExternSheetValue(supBookIndex);
			// Negative sheet numbers, and both slots of an entry that is not a self-reference, are
			// stored as null.
			int nTFirst = reader.readSignedShort();
			int nTLast = reader.readSignedShort();
			if(isSelfRef) {
                if (nTFirst >= 0) {
					Sheet sheet = readMain.getSheet(nTFirst);
					readMain.addExtSheet(sheet);
	            } else {
					readMain.addExtSheet(null);
                }
                if (nTLast >= 0) {
					Sheet sheet = readMain.getSheet(nTLast);
					readMain.addExtSheet(sheet);
				} else {
					readMain.addExtSheet(null);
				}
			} else {
				readMain.addExtSheet(null);
				readMain.addExtSheet(null);
            }
        }
    }

    /**
     * Maps border line codes 1 to 13 to this program's line styles. Any other code, including 0,
     * is returned unchanged.
     */
    private byte transLineTypeBiff5(int type)
	{
		int transType = type;

    	switch(type) {
		case 0x01:
			return 6;
		case 0x02:
			return 11;
		case 0x03:
			return 5;
    	case 0x04:
			return 2;
		case 0x05:
			return 12;
		case 0x06:
			return 13;
    	case 0x07:
			return 1;
		case 0x08:
			return 10;
		case 0x09:
			return 4;
    	case 0x0a:
			return 9;
		case 0x0b:
			return 3;
		case 0x0c:
			return 7;
    	case 0x0d:
			return 8;		
	}

		return (byte)transType;
	}

    /**
     * Converts a byte offset in the string's default-charset encoding to a character count by
     * decoding the first index bytes and returning their length. For "ab" an index of 2 gives 2.
     * An index larger than the encoded length throws ArrayIndexOutOfBoundsException.
     */
    private int transIndex(int index, String str) {
        byte[] newBuffer = new byte[index];
        byte[] buffer = (byte[]) null;
        try {
            buffer = str.getBytes();
        } catch (Exception e) {}
        for (int i = 0; i < index; i++) {
            newBuffer[i] = buffer[i];
        }
        String newString = new String(newBuffer);
        index = newString.length();
        return index;
    }

    public void LabelSST() {
        byte[] high, low, xfIndex, sstIndex;
        int h, l, xf, sst;
        high = new byte[2];
        low = new byte[2];
        xfIndex = new byte[2];
        sstIndex = new byte[2];
        h = reader.getIntFromBytes(high) + 1;
        l = reader.getIntFromBytes(low) + 1;
        xf = reader.getIntFromBytes(xfIndex);
        sst = reader.getIntFromBytes(sstIndex);
        // Cells beyond 65536 rows or 256 columns are dropped, as are SST indices with no string.
        if (h > 65536 || l > 256)
            return;
        JString jStr = readMain.getSst(sst);
        if (jStr == null)
            return;
		// The string and its style parts are copied, so the font change below does not reach the
		// entry held in readMain's table.
		JString strValue = new JString(jStr.getString());
		StyleParts sps = jStr.getStyleParts();
		if (sps != null)
			strValue.setStyleParts(sps.getClone());

		// readSst leaves the first part without a font, and this cell's XF font fills it in.
		if(strValue.getStyleParts() != null) {
			CellFormat cf = readMain.getCellFormat(xf);
			StylePart sp = strValue.getStyleParts().getStylePart(0);
			sp.setStyledFont(calcStyledFont(cf.getCellFormatFont()));
		}
        // The XF's single-quote bit, recorded by XF, is carried over onto the string.
        boolean singleQuote = readMain.getSingleQuote(xf);
		strValue.setSingleQuatation(singleQuote);
        readMain.setCell(l, h, strValue, xf);
    }

    public void Continue() {
        // A CONTINUE that directly follows opcode 0xfc carries more strings for readSst. Other
        // CONTINUE records are not read here.
        if (reader.oldOpCode == 0xfc)
            readSst();
    }

    Vector blipImage = new Vector();
    /**
     * One blip stream per drawing-group entry, indexed from zero. Shape properties refer to blips
     * one-based, so blip id n is slot n-1.
     */
    ByteArrayOutputStream[] blipImageArray = null;
    /**
     * Blip kind for each slot, parallel to blipImageArray, with 0 marking an empty entry.
     */
    byte[] imageType = null;
    /**
     * Next slot to fill while MSODrawingGroup walks the blip entries.
     */
    int blipIndex = 0;

    public void MSODrawingGroup() throws IOException {
        byte[] data1 = new byte[2];
        byte[] data2 = new byte[4];
        int blipLength = 0;

        // Walks the drawing-group headers until the record is used up. Containers such as 0xf000
        // are entered by reading their children as the next headers.
        while (true) {
            if (reader.getRecLeft() <= 0)
                return;

            reader.readCommonHeader();
            switch (reader.getHeaderInfo()) {
                case 0xf000:
                    break;
                case 0xf001:
                    // The store container's instance is the blip count, which sizes both arrays;
                    // both are replaced here.
                    int imageNumber = reader.getHeaderInstance();
                    blipImageArray = new ByteArrayOutputStream[imageNumber];
                    imageType = new byte[imageNumber];
                    break;
                case 0xf006:
                    reader.skip(reader.getHeaderLength());
                    break;
                case 0xf007:
                    // An entry of kind 0 has no image. Its slot is emptied, and the index still
                    // advances so later slots keep their numbers.
                    byte type = getImageType(reader.getHeaderInstance());
                    if (type == 0) {   // no image
                        reader.skip(reader.getHeaderLength());
                        if (isBlipIndex(blipIndex + 1)) {
                            imageType[blipIndex] = type;
                            blipImageArray[blipIndex] = null;
                        }
                        blipIndex++;
                        break;
                    }

                    // A blip header can cross into a CONTINUE record. With 12 bytes left before a
                    // 20-byte field, 12 are skipped, the next record is entered and the remaining
                    // 8 are skipped.
                    int left = reader.getRecLeft();

                    if (left < 20) {
                        reader.skip(left);
                        reader.readOpCode();
                        reader.skip(20 - left);
                    } else {
                        reader.skip(2);
                        reader.skip(16);
                        reader.skip(2);
                    }

                    if (reader.getRecLeft() < 4)
                        reader.readOpCode();

                    // The 4-byte blip length is read; the 4-byte field after it is consumed
                    // unread.
                    blipLength = reader.getIntFromBytes(data2);

                    if (reader.getRecLeft() < 4)
                        reader.readOpCode();

                    reader.getIntFromBytes(data2);
                    // Slots beyond the count given by 0xf001 are not stored, but the blip bytes
                    // are still read, which keeps the stream aligned.
                    boolean hasBlipSlot = isBlipIndex(blipIndex + 1);
                    if (hasBlipSlot)
                        imageType[blipIndex] = type;

                    left = reader.getRecLeft();
                    // Skips 66 bytes for WMF or 33 otherwise, then copies blipLength minus 58 or
                    // 25 bytes; a JPEG entry with blipLength 1025 has 1000 bytes copied.
                    int skipByte = type == WMF ? 66 : 33;
                    if (left < skipByte) {
                        reader.skip(left);
                        reader.readOpCode();
                        reader.skip(skipByte - left);
                    } else
                        reader.skip(skipByte);

                    ByteArrayOutputStream blipStream = new ByteArrayOutputStream();
                    if (hasBlipSlot)
                        blipImageArray[blipIndex] = blipStream;
                    skipByte = type == WMF ? 58 : 25;
                    reader.readBlip(blipLength - skipByte, blipStream);
                    blipIndex++;
                    break;

                /*************************************************************
		     	*  SplitMenuColors
		     	*************************************************************/
                case 0xf11e:
                    reader.skip(reader.getHeaderLength());
                    break;

                case 0xf122:
                    reader.skip(reader.getHeaderLength());
                    break;

                default:
                    reader.skip(reader.getHeaderLength());
            }
        }
    }

    public TObjectWrapper MSODrawing() throws IOException {
        // shapeLength starts as the whole record, and a shape container header replaces it with
        // the container's own length.
        shapeLength = reader.getRecLeft();
        byte[] data1 = new byte[2];
        byte[] data2 = new byte[4];
        int ivalue;
        byte tObjectType = 0;
        int excelShapeType = 0;
        int subGroupLength = 0;
        int shapeType = 0;
        boolean isTypeKnown = false;

        boolean isParentShape = false;
        boolean hFlip = false;
        boolean vFlip = false;
        boolean isChartNull=false;

        TObjectWrapper tObject = null;

        // Each pass reads one drawing header. Once the record is used up, the object is finished
        // and returned.
        while (true) {
            if (reader.getRecLeft() <= 0) {
                //Continue readings
                reader.readOpCode();
                if (reader.getOpCode() == 0x023e)       //Window2
                    Window2();
                if (reader.getOpCode() == 0x001C) {   //Note
                    Note();
                }

                if (tObject instanceof TAutoShapeWrapper)
                    readMain.setAutoShapeProperties(tObject, excelShapeType);

                if (tObject instanceof TGroupWrapper) {
                    int subRecord;
                    TObjectList groupList = new TObjectList();
                    // The group's remaining length leaves out the first shape container and its 8
                    // added bytes. Each nested MSODrawing call reads one child, and its size plus
                    // 8 is subtracted until nothing is left.
                    subGroupLength -= (shapeLength + 8);

                    while (subGroupLength>0) {
                        reader.readOpCode();
                        // getSubSize peeks the child's length without moving the reader.
                        subRecord = getSubSize();
                        TObjectWrapper subTObject = MSODrawing();
                        if (subTObject != null && tObjectType !=-1 ) {
                            groupList.addElement(subTObject);
                        }
                        subGroupLength -= (subRecord + 8);
                    }

                    TGroupWrapper wrapper = (TGroupWrapper) tObject;
                    wrapper.tGroup.tObjectList = groupList;
                    // initGroup runs after the children are in place, and each child then gets a
                    // back reference to the group.
                    wrapper.tGroup.initGroup();

                    for (int i = 0; i < wrapper.tGroup.tObjectList.size(); i++) {
                        TObjectWrapper shape = (TObjectWrapper) wrapper.tGroup.tObjectList.elementAt(i);
                        shape.setGroup(wrapper);
                        shape.setIncludeGroup(true);
                    }
                }

                if (tObject instanceof TPictureWrapper) {
                    // Pictures are set to show the full frame, from 0 to 1 on both axes.
                    double[] tmp = {0, 0, 1, 1};
                    TPictureWrapper tPicture = (TPictureWrapper) tObject;
                    tPicture.setProportionPictureXYWH(tmp);
                    tPicture.tPicture.setPictureXYWH();
                } else if (tObject instanceof TWMFWrapper) {
                    // WMF objects need no further setup here
                } else if (tObject instanceof TChartWrapper) {
                    // as the .tcf reader does, so a chart from the file gets the Chart menu and toolbar
                    InsertProcessor.setUpChartEnvironment();
                   Chart tmp = ((TChartWrapper) tObject).chart;
					// The chart's type is applied, the chart is tied to the work area component,
					// and it is registered in the workbook's dependencies.
					tmp.applyChartType();
					tmp.setComponent(readMain.garnoRia.workView.view.sheetPanel.workArea);
					GarnoRia.getWorkBook().dependences.addDependences(tmp);
					reader.seekChartEndPosition();
                }else if(isChartNull){
					reader.seekChartEndPosition();
                }

                // Only objects of a known kind are flipped, added to the sheet and flagged in
                // isShapeAdded. Otherwise the flag is cleared, so a following client textbox steps
                // over its text records.
                if (tObject != null && tObjectType !=-1) {
                    tObject.setTObject();
					if(hFlip) tObject.FlipHorizontal();
					if(vFlip) tObject.FlipVertical();
                    readMain.sheet.getTObjectList().addElement(tObject);
					isShapeAdded = true;
				} else {
					isShapeAdded = false;
                }


                return tObject;
            }

            /*************************************************************
            *  Common Shape
            *************************************************************/

            reader.readCommonHeader();
            switch (reader.getHeaderInfo()) {

                /*************************************************************
                *  Parent Shape
                *************************************************************/
                case 0xf002:
                    // The first shape after a 0xf002 container belongs to that container. It, and
                    // any group or shape container header seen while the flag is set, creates no
                    // object.
                    isParentShape = true;
                    break;

                /*************************************************************
                *  Group Shape Container
                *************************************************************/
                case 0xf003:
                    if (!isParentShape) {
                        // A group container records its full length so the children can be counted
                        // off after its first shape.
                        subGroupLength = reader.getHeaderLength();
                        groupShapeLength = reader.getHeaderLength();
                        isTypeKnown = true;
                        tObjectType = TGOUPSHAPE;
                    }
                    break;

                /*************************************************************
                *  Shape Container
                *************************************************************/
                case 0xf004:

                    if (!isParentShape)
                        shapeLength = reader.getHeaderLength();
                    break;

                /*************************************************************
		     	*  FDG
		     	*************************************************************/
                case 0xf008:
                    reader.skip(reader.getHeaderLength());
                    break;

                /*************************************************************
		     	*  Group Shape
		     	*************************************************************/
                case 0xf009:

                    if (!isParentShape)
                        reader.skip(reader.getHeaderLength());
                    else
                        reader.skip(reader.getHeaderLength());
                    break;

                /*************************************************************
		     	*  Shape
		     	*************************************************************/
                case 0xf00A:
                    if (!isParentShape) {
                        // The header instance is the shape type. Types 0x4b, 0x14 and 0x00 are
                        // resolved from the property table by getBlipImageType, and the rest by
                        // readMain.
                        excelShapeType = reader.getHeaderInstance();

                        if (excelShapeType == 0x4b || excelShapeType == 0x14 || excelShapeType == 0x00)
                            shapeType = getBlipImageType(excelShapeType);
                        else
                            shapeType = readMain.getJClacShapeType(excelShapeType);

                        /*************************************************************
				     	*  JClac Autoshape, Picture, WMF Objects
				    	*************************************************************/
                        if (shapeType != -1 && !isTypeKnown) {
                            isTypeKnown = true;

                            // 4000 is what getBlipImageType returns for a JPEG or GIF blip and
                            // 2000 for a WMF blip; every other known type becomes an autoshape.
                            if (shapeType == 4000)
                                tObjectType = TPICTURE;
                            else if (shapeType == 2000)
                                tObjectType = TWMF;
                            else
                                tObjectType = TAUTOSHAPE;
                        }

                        /*************************************************************
                         *  Text box shapes: chart or comment objects
                        *************************************************************/

                        if (excelShapeType == 0xca) {
                            // For type 0xca the OBJ record after the drawing is peeked and the
                            // reader put back. A chart or comment replaces the type, and anything
                            // else becomes an autoshape.
                            reader.storePosition();
                            tObjectType = getTObjectType();
                            reader.seekPosition();
                            if (tObjectType == -1)
                                tObjectType = TAUTOSHAPE;
                        }

                        /*************************************************************
                         *  Determine Object Type
                        *************************************************************/
                        if (isTypeKnown == false) {
                            // Otherwise the OBJ peek decides, and it also registers comment ids in
                            // memoTable.
                            reader.storePosition();
                            tObjectType = getTObjectType();
                            reader.seekPosition();
                        }

                        // With no kind and no shape type, 1200 is used, the same fallback number
                        // used when creating a shape fails.
                        if(tObjectType==-1 && shapeType == -1)
                            shapeType = 1200;

                        switch (tObjectType) {

                            case TGOUPSHAPE:
                                tObject = new TGroupWrapper(new TGroup());
                                break;

                            case TAUTOSHAPE:
                                tObject = new TAutoShapeWrapper(TObjects.createTAutoShape(shapeType));

                                // createTAutoShape can return null for a type it does not know.
                                // The shape is then built as 1200 and marked -1, so it is not
                                // added.
                                if (((TAutoShapeWrapper) tObject).tAutoShape == null) {
                                    tObject = new TAutoShapeWrapper(TObjects.createTAutoShape(1200));
									tObjectType=-1;
                                }
                                break;

                            case TPICTURE:
                                tObject = new TPictureWrapper(new TPicture());
                                break;

                            case TCHART:

                                ExcelChartManager cm = new ExcelChartManager(reader, readMain);

								// getChart reads ahead in the stream, and this mark lets the
								// reader return so the rest of this shape's drawing records are
								// parsed.
								reader.storeChartStartPosition();

                                Chart chart = cm.getChart();
								if(chart == null){
									tObjectType = -1;
									tObject = new TAutoShapeWrapper(TObjects.createTAutoShape(1200));
									isChartNull=true;
									reader.seekChartStartPosition();
									break;
                                }
								// Any change to the chart repaints the work area.
								chart.addChangeChartListener(new ChangeChartListener(){
									public void changeValue(ChangeChartEvent e){
										GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte) 1);
									}
								});
                                tObject = new TChartWrapper(chart);
								reader.seekChartStartPosition();
                                break;

                            case TWMF:
                                tObject = new TWMFWrapper(new TWMF());
                                break;

                            case COMMENT:
                                tObject = new Comment();
                                break;

                            default:
                                tObject = new TAutoShapeWrapper(TObjects.createTAutoShape(1200));
                                break;
                        }

                    } else
                        isParentShape = false;

                    // After the 4-byte shape id comes the flags word. Bit 6 flips horizontally and
                    // bit 7 vertically, applied once the object is finished.
                    reader.skip(4);
                    ivalue = reader.getIntFromBytes(data2);
                    hFlip = ((ivalue&0x40) == 0x40);
					vFlip = ((ivalue&0x80) == 0x80);
                    break;

                /*************************************************************
		     	*  Shape Property Table
		     	*************************************************************/
                case 0xf00B:
                    // Property parsing may move anywhere in the record, so the position is
                    // restored and the table skipped as a whole. Charts and objects marked -1 skip
                    // it unread.
                    reader.storePosition();

					if(tObjectType != -1 && tObjectType != TCHART)
                    setDrawingProperty(tObject);
                    reader.seekPosition();
                    reader.skip(reader.getHeaderLength());
                    break;

                case 0xf00C:
                    reader.skip(reader.getHeaderLength());
                    break;

                /*************************************************************
		     	*  ClientTextBox
		     	*************************************************************/
                case 0xf00D:

                    // Text goes to the last object added to the sheet. If this shape was not
                    // added, three records are stepped over: the text object and its two
                    // continuations.
                    if (isShapeAdded) {
						tObject = (TObjectWrapper) readMain.sheet.getTObjectList().lastElement();
                        readTextObject(tObject);
                    } else {
                        reader.readOpCode();
                        reader.readOpCode();
                        reader.readOpCode();
                    }
                    // A client textbox ends the call with null and without the finishing steps, so
                    // a group does not count it as a child.
                    return null;

                case 0xf00E:
                    reader.skip(reader.getHeaderLength());
                    break;

                /*************************************************************
		     	*  Child Anchor
		     	*************************************************************/
                case 0xf00F:

                    setChildAnchor(tObject);

                    break;

                /*************************************************************
		     	*  Client Anchor
		     	*************************************************************/
                case 0xf010:

                    // resetTheta sees only a rotation that an earlier property table has already
                    // set.
                    setClientAnchor(tObject);

					resetTheta(tObject);

                    break;

                /*************************************************************
		     	*  Client Data
		     	*************************************************************/
                case 0xf011:
                    break;

                case 0xf118:
                case 0xf11d:
                case 0xf11f:
                case 0xf120:
                    reader.skip(reader.getHeaderLength());
                    break;

                default: {
                    // Headers with instance 0x0f are not skipped, so their children are read as
                    // separate headers. All other headers are skipped whole.
                    if (reader.getHeaderInstance() != 0x0f) {
                        reader.skip(reader.getHeaderLength());
                    }
                }

            }
        }
    }

    private void readTextObject(TObjectWrapper tObject) {
        String comment = null;
        byte[] data1 = new byte[2];

        // TXO record: an option word with the alignment bits, then 8 skipped bytes, then the text
        // length.
        reader.readOpCode();
        int grbit = reader.getIntFromBytes(data1);

        reader.skip(2);
        reader.skip(6);

        int textLength = reader.getIntFromBytes(data1);
        // An empty text returns at once and leaves the following CONTINUE records unread.
        if(textLength < 1) return;
        // The text is in the next CONTINUE record: an option byte (0 passes true to
        // readUniCodeString), then the characters.
        reader.readOpCode();

        boolean mode = reader.readByte() == 0;
        comment = reader.readUniCodeString(mode, textLength);

        reader.readOpCode();
        // Formatting runs are 8 bytes each: a position, a font index and 4 more bytes. The last
        // run is an end marker and is not counted, so 24 bytes give 2 runs.
        int formatNumber = reader.getRecLeft() / 8 - 1;

        int si=0;

        StyleParts sps = new StyleParts();
        StylePart part=null;
        Font font1=null;
        Color fontColor=null;
        CellFormatFont cFont=null;

        for (int i = 0; i < formatNumber; i++) {
           int ei = reader.getIntFromBytes(data1);

            if(i!=0){//첫번째는 무시한다.
				// Each run closes the previous one with that run's font. With runs at 0 (font 5)
				// and 4 (font 6) and 10 characters, the parts are 0..3 in font 5 and 4..9 in font
				// 6.
				part = new StylePart(si, ei - 1);
				part.setStyledFont(calcStyledFont(cFont));
				sps.addStylePart(part);
            }
            si = ei;
            int fontIndex = reader.getIntFromBytes(data1);
            cFont = readMain.getFont(fontIndex);

            reader.skip(4);
        }

		if (cFont != null) {
			part = new StylePart(si, comment.length() - 1);
			part.setStyledFont(calcStyledFont(cFont));
			sps.addStylePart(part);
		}

		// Consumes the end-marker run.
		reader.skip(8);

		StyledText sText = new StyledText(comment, sps);

		// Option bits 1-3 give the horizontal alignment and bits 4-6 the vertical, translated by
		// getHArignment and getVArignment.
		int align = (grbit&0x0E)>>1;
		sText.setHorizontalAlignment(getHArignment(align));
		align = (grbit&0x70)>>4;
		sText.setVerticalAlignment(getVArignment(align));
		if(tObject instanceof TAutoShapeWrapper) {
			((TAutoShapeWrapper) tObject).setStyledText(sText);
			((TAutoShapeWrapper) tObject).setAddText(true);
		}else if(tObject instanceof Comment) {
			((Comment) tObject).setStyledText(sText);
			((Comment) tObject).setAddText(true);
		}
	}

    /**
     * Codes 1-3 keep their value and 4 becomes 5. Anything else gives 1.
     */
    private byte getHArignment(int type) {
        switch(type) {
            case 1 : return 1;
            case 2 : return 2;
            case 3 : return 3;
			case 4 : return 5;
        }
        return 1;
	}

	/**
	 * Codes 1-4 become 0-3. Anything else gives 0.
	 */
	private byte getVArignment(int type) {
        switch(type) {
            case 1 : return 0;
            case 2 : return 1;
            case 3 : return 2;
			case 4 : return 3;
        }
		return 0;
	}

	/**
	 * Reads the next drawing header's length, then restores both the position and nextRecPos, so
	 * the nested MSODrawing call reads that header again.
	 */
	private int getSubSize() {
        reader.storePosition();
        int nextRec = reader.nextRecPos;
        reader.readCommonHeader();
        int size =reader.getHeaderLength();
        reader.seekPosition();
        reader.nextRecPos = nextRec;
        return size;
    }

    /**
     * Reads the next record as an OBJ record and takes its object type after 4 bytes: 5 means
     * chart, 0x19 comment, and anything else -1. Callers store and restore the position around the
     * call.
     */
    private byte getTObjectType() {
        reader.readOpCode();
        byte[] data = new byte[2];
        reader.skip(4);
        int objectType = reader.getIntFromBytes(data);

        if (objectType == 0x05) //Chart
            return TCHART;
        else if (objectType == 0x0019) {   //Comment
            int id;
            id = reader.getIntFromBytes(data);
            // A comment's id is mapped to the current list size, which is the position at which
            // MSODrawing appends the comment if it is kept.
            int position = readMain.sheet.getTObjectList().size();
            memoTable.put(new Integer(id), new Integer(position));
            return COMMENT;
        }

        return -1;
    }

    public void Sst() {
        // Skips the two 4-byte counts that come before the strings.
        reader.skip(8);
        readSst();
    }

    public void readSst() {
        byte[] data1 = new byte[2];
        byte[] data2 = new byte[4];
        int nLen;
        int nOpt;
        int si = 0, ei = 0;
        boolean isStylePart, isCompress, isSkip;
        int nCount = 0;
        int extraRst = 0;
        String string = "";
        CellFormatFont cFont = null;
        String fontName = null;
        Color fontColor = null;

        // Reads strings until the record, including any CONTINUE records entered on the way, is
        // used up. Each string is appended to readMain in order.
        while (reader.getRecLeft() > 0) {
            // Each field is guarded this way: if fewer bytes are left than the field needs, the
            // next record is entered first.
            if (reader.getRecLeft() < data1.length) {
                reader.readOpCode();
            }

            nLen = reader.getIntFromBytes(data1);
            if (reader.getRecLeft() < 1) {
                reader.readOpCode();
            }

            // In the option byte, bit 0 set means 16-bit characters, bit 2 an extension block of
            // extraRst bytes after the runs, and bit 3 rich-text runs with a count.
            nOpt = reader.readByte();
            if ((nOpt & 8) == 8) {
                isStylePart = true;
            } else {
                isStylePart = false;
            }
            if ((nOpt & 1) == 1) {
                isCompress = false;
            } else {
                isCompress = true;
            }
            if ((nOpt & 4) == 4) {
                isSkip = true;
            } else {
                isSkip = false;
            }

            if (isStylePart) {
                if (reader.getRecLeft() < data1.length) {
                    reader.readOpCode();
                }
                nCount = reader.getIntFromBytes(data1);
            }
            if (isSkip) {
                if (reader.getRecLeft() < data2.length) {
                    reader.readOpCode();
                }
                extraRst = reader.getIntFromBytes(data2);
            }

            string = reader.readSST(isCompress, nLen);
            JString jStr;

            if (isStylePart) {
				StyleParts sps = new StyleParts();
				for(int i=0; i < nCount; i++) {
					if (reader.getRecLeft() < data1.length) {
						reader.readOpCode();
                    }
                    ei = reader.getIntFromBytes(data1);
					StylePart part;
					// The part before the first run gets no font here, because LabelSST sets it
					// from the cell's XF. For "Hello" with one run at 2 in font 7, the parts are
					// 0..1 without a font and 2..4 in font 7.
					if(i== 0){
						part = new StylePart(si, ei - 1);
					}else  {
						part = new StylePart(si, ei - 1);
						part.setStyledFont(calcStyledFont(cFont));}
					

					sps.addStylePart(part);

					if (reader.getRecLeft() < data1.length) {
						reader.readOpCode();
                    }
                    int fontIndex = reader.getIntFromBytes(data1);

                    si = ei;
                    cFont = readMain.getFont(fontIndex);
					if(cFont!=null){
                    fontName=cFont.getFontName();
                    fontColor=cFont.getFontColor();
                    }
                }
				StylePart part = new StylePart(si, string.length() - 1);
				part.setStyledFont(calcStyledFont(cFont));
				sps.addStylePart(part);

					jStr = new JString(string, sps);

            } else {
                jStr = new JString(string);
            }

			readMain.addSst(jStr);
            // The extension block is skipped, crossing into the next record when it is split.
            if (isSkip) {
				if (reader.getRecLeft() < extraRst) {
					int leftLength = reader.getRecLeft();
					reader.skip(leftLength);
					reader.readOpCode();
					reader.skip(extraRst - leftLength);
				} else {
                	reader.skip(extraRst);
            }
            }

            // Run offsets restart at 0 for every string.
            si = ei = 0;
		}
    }

	/**
	 * Walks an expression tree and re-bases every cell and range reference against baseCol and
	 * baseRow. Types with two operands, one operand, arguments or a value are recursed into, and
	 * others are left alone. References are changed in place, so callers pass a clone of the
	 * stored expression.
	 */
	private void makeSharedFormula(Expression exp) {
		if(exp == null) return;

		switch(exp.type) {
			case 0: case 1: case 2: case 3:
			case 4: case 5: case 6: case 7:
			case 8: case 9: case 10: case 11:
			case 13: case 20:
				makeSharedFormula(exp.expressionFirst); makeSharedFormula(exp.expressionSecond); break;
			case 14: case 15: case 16: case 22:
				makeSharedFormula(exp.expressionFirst); break;
			case 17:
				Arguments args = exp.arguments;
				makeSureArguments(args);
				break;
			case 19:
				Value value = exp.value;
				makeSureValue(value);
				break;
			default:
				break;
		}
	}

	/**
	 * Relative parts add the offset to the base cell, while absolute parts are zero-based and get
	 * 1 added. With baseCol 5, a relative column offset of -1 gives column 4 and an absolute
	 * offset of 2 gives column 3.
	 */
	private void makeSureValue(Value value) { 
		switch(value.valueType) {
			case 6: // cell reference
				CellReference cellReference = (CellReference) value;
				if(cellReference.isColumnRelative || cellReference.isRowRelative) {
					int columnIndex;
					if(cellReference.isColumnRelative) columnIndex = cellReference.columnOffset + baseCol;
					else columnIndex = cellReference.columnOffset + 1;
					int rowIndex;
					if(cellReference.isRowRelative) rowIndex = cellReference.rowOffset + baseRow;
					else rowIndex = cellReference.rowOffset + 1;
					cellReference.setCellIndex(columnIndex, rowIndex);
				} 
				break;
			case 7: // range reference
				RangeReference range = (RangeReference) value;
				// a range with any relative part comes as tAreaN, whose absolute parts are zero-based
				boolean isRelative = range.startCellReference.isColumnRelative || range.startCellReference.isRowRelative
					|| range.endCellReference.isColumnRelative || range.endCellReference.isRowRelative;
				// Both corners are re-based whenever any of the four parts is relative, so an
				// absolute corner of a mixed range still moves from zero-based to one-based.
				if(isRelative) {
					int startColumnIndex; 
					if(range.startCellReference.isColumnRelative) startColumnIndex = range.startCellReference.columnOffset + baseCol;
					else startColumnIndex = range.startCellReference.columnOffset + 1;
					int startRowIndex;
					if(range.startCellReference.isRowRelative) startRowIndex = range.startCellReference.rowOffset + baseRow;
					else startRowIndex = range.startCellReference.rowOffset + 1;
					range.startCellReference.setCellIndex(startColumnIndex, startRowIndex);
				}
				if(isRelative) {
					int endColumnIndex;
					if(range.endCellReference.isColumnRelative) endColumnIndex = range.endCellReference.columnOffset + baseCol;
					else endColumnIndex = range.endCellReference.columnOffset + 1;
					int endRowIndex;
					if(range.endCellReference.isRowRelative) endRowIndex = range.endCellReference.rowOffset + baseRow;
					else endRowIndex = range.endCellReference.rowOffset + 1;
					range.endCellReference.setCellIndex(endColumnIndex, endRowIndex);
				}
				break;
			case 8: Array array = (Array) value; makeSureArray(array); break;
			default:
				break;
		}
	}

	/**
	 * Re-bases every value of an array constant, row by row.
	 */
	private void makeSureArray(Array array) {
		for(int i = 0; i < array.getRowSize(); i++) {
			ArrayRow arrayRow = array.getArrayRow(i);
			makeSureArrayRow(arrayRow);
		}
	}

	private void makeSureArrayRow(ArrayRow arrayRow) {
		for(int i = 0; i < arrayRow.getSize(); i++) {
			Value value = arrayRow.getValue(i);
			makeSureValue(value);
		}
	}

	/**
	 * Each function argument is walked like a sub-expression.
	 */
	private void makeSureArguments(Arguments arguments) {
		for(int i = 0; i < arguments.getSize(); i++) {
			Argument argument = arguments.getArgument(i);
			makeSureArgument(argument);
		}
	}

	private void makeSureArgument(Argument argument) { 
		Expression exp = argument.expression;
		makeSharedFormula(exp);
	}

	/**
	 * Appends the rectangle and then the expression, keeping the pairs that getSharedExp reads two
	 * at a time.
	 */
	private void addSharedExp(Rectangle rec, Expression exp) {
		sharedFormulaExp.addElement(rec);
		sharedFormulaExp.addElement(exp);
	}

	/**
	 * Returns the expression of the first stored range that contains the cell, or null. Ranges are
	 * searched in record order.
	 */
	private Expression getSharedExp(int col, int row) {
		for(int i = 0; i < sharedFormulaExp.size(); i += 2) {
			Rectangle rec = (Rectangle) sharedFormulaExp.elementAt(i);
			Expression exp = (Expression) sharedFormulaExp.elementAt(i + 1);
			if(rec.contains(col, row)) return exp;
		}
		return null;
	}

	/**
	 * Drops every stored shared formula. Until it is called, getSharedExp matches cells against
	 * all ranges read so far.
	 */
	public void initSharedExp() {
		sharedFormulaExp.removeAllElements();
	}


	// CondFmt
	public void conditionalCellFormat() throws Exception {
		byte[] data = new byte[2];
		// Number of CF records that follow this header.
		int condSize = reader.getIntFromBytes(data);
		ConditionalCellFormat ccf = new ConditionalCellFormat(condSize);
		reader.skip(2);
		int firstRow = reader.getIntFromBytes(data) + 1;
		int lastRow = reader.getIntFromBytes(data) + 1;
		int firstCol = reader.getIntFromBytes(data) + 1;
		int lastCol = reader.getIntFromBytes(data) + 1;
		// Relative references in the condition formulas are resolved against the top-left of the
		// bounding range.
		baseCol = firstCol;
		baseRow = firstRow;

		int areaSize = reader.getIntFromBytes(data);
		Selection selection = new Selection(readMain.sheet);
		// Each target area is 8 bytes, made one-based and added to a single Selection.
		for(int i = 0; i < areaSize; i++) {
			int startRow = reader.getIntFromBytes(data) + 1;
			int endRow = reader.getIntFromBytes(data) + 1;
			int startCol = reader.getIntFromBytes(data) + 1;
			int endCol = reader.getIntFromBytes(data) + 1;
			selection.addRange(startCol, startRow, endCol, endRow);
		}

		// The CF records are read in place, one per condition, in order.
		for(int i = 0; i < condSize; i++) {
			Condition condition = new Condition();
			loadCondition(condition);
			ccf.setCondition(condition, i);
		}

		// The selection is handed over before its format, in that order, for readMain to pair
		// them.
		readMain.addCondCellFormat(selection);
		readMain.addCondCellFormat(ccf);
	}

	private void loadCondition(Condition condition) throws Exception {
        // Skips 4 bytes before the type byte. The operator byte after it is mapped by
        // getOperatorType, 1..8 to 0..7.
        reader.skip(4);
		byte[] data = new byte[2];
		int lenExp1 = 0, lenExp2 = 0;

		// Get Condition Type
		if(reader.readByte() == 0)
			condition.setConditionType((byte) -1);
		condition.setConditionType(getOperatorType(reader.readByte()));

		// Get Expression Length
		lenExp1 = reader.getIntFromBytes(data);
		lenExp2 = reader.getIntFromBytes(data);

		// Cell Format 정보 설정
		CellFormat cf = new CellFormat();
		loadConditionFormat(cf);
		condition.setCellFormat(cf);

		// Expression 설정
		if(lenExp1 != 0) {
			Expression exp = readMain.FormulaToString(lenExp1);
			// As with shared formulas, the parsed formula is cloned and re-based on baseCol and
			// baseRow.
			exp = exp.getClone(readMain.sheet, (byte) 3);
			makeSharedFormula(exp);
			condition.setFirstExpression(exp);
		}
		if(lenExp2 != 0) {
			Expression exp = readMain.FormulaToString(lenExp2);
			exp = exp.getClone(readMain.sheet, (byte) 3);
			makeSharedFormula(exp);
			condition.setSecondExpression(exp);
		}
	}

	private void loadConditionFormat(CellFormat cf) {
		byte[] data1 = new byte[4];
		byte[] data2 = new byte[2];

		// The 4-byte flag word says which blocks follow, in this order: 0x04000000 font,
		// 0x10000000 border, 0x20000000 pattern.
		int caseFlag = reader.getIntFromBytes(data1);
		reader.skip(2);

		if((caseFlag & 0x04000000) != 0) {
			// Inside the font block, 68 bytes come before the font flags. Italic is bit 1 and
			// strikeout bit 7, and 34 bytes follow the color.
			reader.skip(68);
			int fontFlags = reader.getIntFromBytes(data1);
			int fontWeight = reader.getIntFromBytes(data1);
			int underLineType = reader.getIntFromBytes(data1);
			int fontColorIndex = reader.getIntFromBytes(data1);

			if((fontFlags & 0x02) != 0) 
				cf.setFontItalic(true);
			if((fontFlags & 0x80) != 0) 
				cf.setStrikeThrough(true);
			// The weight is the low word, the escapement the high one. Bold is 700 to 1000; the
			// program's own writer puts 1024 there for an italic font that is not bold.
			if((fontWeight & 0xFFFF) >= 700 && (fontWeight & 0xFFFF) <= 1000) 
				cf.setFontBold(true);
			cf.setUnderline((byte) underLineType);
			cf.setFontColor(getPalette(fontColorIndex));

			reader.skip(17);
			reader.skip(17);
		}

		if((caseFlag & 0x10000000) != 0) {
			// Border styles are nibbles: left in bits 0-3, right in 4-7, top in 8-11 and bottom in
			// 12-15. Colors are 7-bit indices, left and right in the first word, top and bottom in
			// the second.
			int lineStyle = reader.getIntFromBytes(data2);
			int lineColor1 = reader.getIntFromBytes(data2);
			int lineColor2 = reader.getIntFromBytes(data2);

			CellLine bottomLine = new CellLine();
			CellLine topLine = new CellLine();
			CellLine rightLine = new CellLine();
			CellLine leftLine = new CellLine();

			bottomLine.setStyle(transLineTypeBiff5((lineStyle & 0xf000) >> 12));
			topLine.setStyle(transLineTypeBiff5((lineStyle & 0xf00) >> 8));
			rightLine.setStyle(transLineTypeBiff5((lineStyle & 0xf0) >> 4));
			leftLine.setStyle(transLineTypeBiff5(lineStyle & 0xf));

			int colorValue = lineColor1 & 0x7f;
			leftLine.setColor(getPalette(colorValue));
			colorValue = (lineColor1 & 0x3F80) >> 7;
			rightLine.setColor(getPalette(colorValue));
			
			colorValue = lineColor2 & 0x7f;
			topLine.setColor(getPalette(colorValue));
			colorValue = (lineColor2 & 0x3F80) >> 7;
			bottomLine.setColor(getPalette(colorValue));

			cf.setBottomLine(bottomLine);
			cf.setTopLine(topLine);
			cf.setRightLine(rightLine);
			cf.setLeftLine(leftLine);
			reader.skip(2);
		}

		if((caseFlag & 0x20000000) != 0) {
			reader.skip(1);
			int fillEffect = reader.readByte();
			// A pattern of 0 is read as 1, which getPatternType keeps as 1.
			if(fillEffect == 0x00) fillEffect = 1;
			int colorValue = reader.getIntFromBytes(data2);
			// The fore color is in bits 0-6 and the back color in bits 7-13 of the color word.
			int foreColor = colorValue & 0x7f;
			int backColor = (colorValue & 0x3F80) >> 7;

			cf.setFillEffectsType(getPatternType(fillEffect));
			cf.setForeColor(getPalette(foreColor));
			cf.setBackColor(getPalette(backColor));
		}
	}

	/**
	 * Maps condition operator codes 1..8 to 0..7. Other codes give -1.
	 */
	private byte getOperatorType(int type) {
		switch(type) {
			case 0x01: return 0;
			case 0x02: return 1;
			case 0x03: return 2;
			case 0x04: return 3;
			case 0x05: return 4;
			case 0x06: return 5;
			case 0x07: return 6;
			case 0x08: return 7;
			default: return -1;
		}
	}

    private void setClientAnchor(TObjectWrapper tObject) {
        byte[] data1 = new byte[2];
        // Skips the anchor flags, then reads column, column offset, row and row offset for the
        // top-left corner and again for the bottom-right.
        reader.skip(2);
        Columns columns = readMain.sheet.columns;
        Rows rows = readMain.sheet.rows;

        int xPos = 0;
        int yPos = 0;
        int xEndPos = 0;
        int yEndPos = 0;
        int sci, pos, sri;

        sci = reader.getIntFromBytes(data1);
        // x is the sum of the widths of the columns before the anchor column, plus the offset in
        // 1024ths of that column; rows use 256ths. Zero-based column 2 with offset 512 and widths
        // of 64 gives 128 + 32 = 160.
        for(int i = 0; i < sci; i++)
            xPos += columns.getWidth(i + 1);
        pos = reader.getIntFromBytes(data1);
        xPos += pos * columns.getWidth(sci + 1) / 1024;
        sri = reader.getIntFromBytes(data1);
        for(int i = 0; i < sri; i++)
            yPos += rows.getHeight(i + 1);
        pos = reader.getIntFromBytes(data1);
        yPos += pos * rows.getHeight(sri + 1) / 256;

        sci = reader.getIntFromBytes(data1);
        for(int i = 0; i < sci; i++)
            xEndPos += columns.getWidth(i + 1);
        pos = reader.getIntFromBytes(data1);
        xEndPos += pos * columns.getWidth(sci + 1) / 1024;
        sri = reader.getIntFromBytes(data1);
        for(int i = 0; i < sri; i++)
            yEndPos += rows.getHeight(i + 1);
        pos = reader.getIntFromBytes(data1);
        yEndPos += pos * rows.getHeight(sri + 1) / 256;

        // The chart's styledTextTable is cloned before resizing and put back afterward, so the
        // chart ends with the table it had before.
        if(tObject instanceof TChartWrapper){
			Hashtable tmpTable = (Hashtable)((TChartWrapper) tObject).chart.styledTextTable.clone();
			tObject.setTObject(xPos, yPos, xEndPos - xPos, yEndPos - yPos);
			tObject.setX(xPos);
			tObject.setY(yPos);
			tObject.setWidth(xEndPos - xPos);
			tObject.setHeight(yEndPos - yPos);
			((TChartWrapper) tObject).chart.styledTextTable = tmpTable;
        }
		else{
			tObject.setX(xPos);
			tObject.setY(yPos);
			tObject.setWidth(xEndPos - xPos);
			tObject.setHeight(yEndPos - yPos);
        }
    }

    /**
     * A child anchor gives four 4-byte coordinates (left, top, right, bottom), used as they are.
     * Charts keep their styled text table as in setClientAnchor.
     */
    private void setChildAnchor(TObjectWrapper tObject) {
        byte[] data = new byte[4];

        int xPos = reader.getIntFromBytes(data);
        int yPos = reader.getIntFromBytes(data);
        int xEndPos = reader.getIntFromBytes(data);
        int yEndPos = reader.getIntFromBytes(data);

		if(tObject instanceof TChartWrapper){
			Hashtable tmpTable = (Hashtable)((TChartWrapper) tObject).chart.styledTextTable.clone();
			tObject.setX(xPos);
			tObject.setY(yPos);
			tObject.setWidth(xEndPos - xPos);
			tObject.setHeight(yEndPos - yPos);
			((TChartWrapper) tObject).chart.styledTextTable = tmpTable;
		}else{
			tObject.setX(xPos);
			tObject.setY(yPos);
			tObject.setWidth(xEndPos - xPos);
			tObject.setHeight(yEndPos - yPos);
    }
    }

    //Drawing Property
    int outputFill_Type = 0;
    /**
     * Fill settings of the shape being read. setDrawingProperty resets them and setShapeEffect
     * reads them, so they describe only the last property table.
     */
    Color outputFill_Color = null;
    Color outputFill_BackColor = null;
    int outputFill_Angle = 0;
    int outputFill_Focus = 0;
    String outputFill_BlipName = null;
    /**
     * One-based blip id from the last property table, or -1 when there is none.
     */
    int bilpIndex = -1;
    int presetIndex = -1;

    /**
     * Crop fractions of the last picture: top and left start at 0, bottom and right at 1.
     */
    double cropTop = 0.0;
    double cropBottom = 1.0;
    double cropLeft = 0.0;
    double cropRight = 1.0;

    private void setDrawingProperty(TObjectWrapper tObject) throws IOException {

        int imageLength = 0;
        int addOption = 0;

        int outputImage_start = 0;
        int outputImage_type = 0;
        int outputImage_len = 0;

        int outputLine_Dashing = 0;
        int outputLine_star_type = 0;
        int outputLine_end_type = 0;
        int outputLine_Width = 9525;
        boolean outputLine_isLine = true;

        // The fill fields are object fields that still hold the previous shape's values, so they
        // are reset here.
        outputFill_Type = 0;
        outputFill_Color = null;
        outputFill_BackColor = null;
        outputFill_Angle = 0;
        outputFill_Focus = 0;

        int outputRotation = 0;

        outputFill_BlipName = null;

        boolean is3D = false;
        boolean isWire = false;
        int sunDirectionX = -1;
        int sunDirectionY = -1;
        int depth = -1;
        Color color3D = null;

        int effectBlipIndex = -1;
        int imageNameStartPosition = 0;

        bilpIndex = -1;
        byte blipType = -1;

        boolean hasFill = true;

        int angleX = -1;
        int angleY = -1;
		int proportionPoint = -1;

        String imageFileName = null;

		boolean hasPictureLine = false;

        presetIndex = -1;

        cropTop = 0.0;
        cropBottom = 1.0;
        cropLeft = 0.0;
        cropRight = 1.0;

        byte[] data1 = new byte[2];
        byte[] data2 = new byte[4];

        // The header instance is the number of 6-byte property entries. The data of complex
        // properties follows all the entries, in entry order.
        int optionSize = reader.getHeaderInstance();

        for (int i = 0; i < optionSize; i++) {
            // Only the low 14 bits are kept as the property id.
            int iop = reader.getIntFromBytes(data1);

            iop = iop & 0x3fff;         //Get rid of Is_Complex Flag and Fid_Blip
            byte fid_blip = (byte) ((iop & 16384/*0x4000*/) >> 14);
            boolean fid_complex = ((iop & 32768/*0x8000*/) >> 15) == 1;

            int ivalue;
            // Property 703 is read as one byte plus 3 skipped bytes. Every other value is a 4-byte
            // integer.
            if (iop == 703) {
                ivalue = reader.readByte();
                reader.skip(3);
            } else
                ivalue = reader.getIntFromBytes(data2);

            int fill, hit;

            switch (iop) {
                case 0x0004:
                    // Rotation is 16.16 fixed point, so 0x005A0000 gives 90 degrees. Values beyond
                    // ±360 are reduced with %.
                    outputRotation = (ivalue >> 16);

                    if (outputRotation > 360 || outputRotation < -360)
                        outputRotation = outputRotation % 360;

                    tObject.setTheta(outputRotation);
                    break;

                case 0x0100:
                    // Crops are given in 1/65536ths, so 0x4000 crops a quarter, giving a cropTop
                    // of 0.25 or a cropBottom of 0.75.
                    cropTop = ivalue / 65536.0;
                    break;

                case 0x0101:
                    cropBottom = 1 - ivalue / 65536.0;
                    break;

                case 0x0102:
                    cropLeft = ivalue / 65536.0;
                    break;

                case 0x0103:
                    {
                        cropRight = 1 - ivalue / 65536.0;
                        break;
                    }

                case 0x0104:
                    // The blip id is one-based. An id outside the blip arrays leaves the picture
                    // without image data.
                    bilpIndex = ivalue;
                    if (!isBlipIndex(bilpIndex))
                        break;
                    blipType = imageType[bilpIndex - 1];

                    ByteArrayOutputStream stream = blipImageArray[bilpIndex - 1];

                    // JPEG and GIF blips are written to two temp files, the modify copy prefixed
                    // with m_, and the picture points at both. tObject must be a TPictureWrapper
                    // here, or the cast throws ClassCastException.
                    if(blipType==JPEG || blipType==GIF){

						GarnoRia.getGarnoRia();
						String tempFileName = TUtil.createTempFileName(GarnoRia.PROCESS_ID);

						TPictureWrapper tPicture = (TPictureWrapper) tObject;
                        if(blipType==JPEG)
                            tPicture.tPicture.setPictureType((byte) 0);
                        else
                            tPicture.tPicture.setPictureType((byte) 1);

                        tPicture.tPicture.setTempModifyFileName("m_"+tempFileName);
						creatTempPictureFile(tPicture.tPicture.getTempModifyFileName(), stream.toByteArray());

						tPicture.tPicture.setTempSourceFileName(tempFileName);
						creatTempPictureFile(tPicture.tPicture.getTempSourceFileName(), stream.toByteArray());

                    }
					else if(blipType==WMF){
                        // WMF data is inflated by ExcelReadMain and loaded into the TWMF. The raw
                        // bytes are also written to wmf.tmp in the working directory, and write
                        // errors are ignored.
                        TWMFWrapper tWMF = (TWMFWrapper) tObject;

						ByteArrayInputStream bis = new ByteArrayInputStream(ExcelReadMain.getInflatedWMFImage(stream.toByteArray()));
                        DataInputStream dis = new DataInputStream(bis);
						RandomAccessFile temp = null;
						try{
							temp = new RandomAccessFile("wmf.tmp", "rw");
							temp.write(stream.toByteArray());
						}catch(Exception e){
						}finally{
							if(temp != null) try{ temp.close(); }catch(IOException e){}
						}
                        tWMF.tWMF.loadWMF(dis);
                        dis.close();

                    }
                    break;

                case 0x0105:
                    imageLength = ivalue;
                    // Complex data for this entry starts after the remaining entries and after the
                    // complex data already consumed. With 5 entries, at i = 1 that is 3 * 6 +
                    // addOption bytes ahead.
                    int leftOption = (optionSize - i - 1) * 6;
                    reader.storePosition();
                    reader.skip(leftOption + addOption);
                    if (tObject instanceof TPictureWrapper)
                        ((TPictureWrapper) tObject).tPicture.setPictureFileName(reader.readUniCodeString(false, imageLength / 2));

                    // addOption grows by each complex property's length, so the next complex
                    // property is found after this one and the final skip passes all of them.
                    addOption += imageLength;
                    reader.seekPosition();
                    break;

                case 0x0142:        //Right
                    readMain.geometryRight = ivalue;
                    break;

                case 0x0143:        //Bottom
                    readMain.geometryBottom = ivalue;
                    break;

                case 0x0145:

                    // Property 0x0145 carries a point list: a count, 4 skipped bytes, then x and y
                    // pairs, which are stored on readMain.
                    leftOption = (optionSize - i - 1) * 6;
                    reader.storePosition();
                    reader.skip(leftOption + addOption);
                    int size = reader.getIntFromBytes(data1);
                    reader.skip(4);
                    readMain.geometryXPointList = new int[size];
                    readMain.geometryYPointList = new int[size];

                    for (int j = 0; j < size; j++) {
                        readMain.geometryXPointList[j] = reader.getIntFromBytes(data1);
                        readMain.geometryYPointList[j] = reader.getIntFromBytes(data1);
                    }

                    reader.seekPosition();
                    addOption += ivalue;
                    break;
		
                // The complex data of 0x0146 is not read, but its length still advances addOption.
                case 0x0146:
                    addOption += ivalue;
                    break;

                case 0x0147:
                    readMain.outputAdjustValue = ivalue;
                    break;

                case 0x0148:
                    readMain.outputAdjust2Value = ivalue;
                    break;

                case 0x0149:
                    readMain.outputAdjust3Value = ivalue;
                    break;

                case 0x014A:
                    readMain.outputAdjust4Value = ivalue;
                    break;

                case 0x014B:
                    readMain.outputAdjust5Value = ivalue;
                    break;

                case 0x014C:
                    readMain.outputAdjust6Value = ivalue;
                    break;

                case 0x0180:
                    outputFill_Type = ivalue;
                    hasFill = true;
                    break;

                case 0x0181:
                    // Color values keep the low 12 bits and go through getPalette. With fill type
                    // 0 the fill color is stored as the back color.
                    ivalue = ivalue&0x0fff;
					if (outputFill_Type != 0)
						outputFill_Color = getPalette(ivalue);
					else
						outputFill_BackColor = getPalette(ivalue);
                    break;

                case 0x0182:
                    int opacity = ivalue >> 16;
                    tObject.setSemitransparent(true);
                    break;

                case 0x0183:
					ivalue = ivalue&0x0fff;
                    outputFill_BackColor = getPalette(ivalue);
                    break;

                case 0x0186:
                    bilpIndex = ivalue;
                    break;

                case 0x0187:    //BlipName
                    imageLength = ivalue;
                    leftOption = (optionSize - i - 1) * 6;
                    reader.storePosition();
                    reader.skip(leftOption + addOption);
                    outputFill_BlipName = reader.readUniCodeString(false, imageLength / 2);

                    addOption += imageLength;
                    reader.seekPosition();
                    break;
                case 0x018b:
                    outputFill_Angle = ivalue >> 16;
                    break;

                case 0x018c:
                    outputFill_Focus = ivalue;
                    break;

                case 0x0196:
                    presetIndex = ivalue;
                    break;

                case 0x01bb:
					fill = ivalue;
                    break;

                case 0x01bc:
					hit = ivalue;
                    break;

                case 0x01bf:
                    // The listed flag values, which depend on the object kind, turn the fill off:
                    // effects become 0 and setShapeEffect is skipped.
                    if((tObject instanceof TWMFWrapper && (ivalue == 0x00010000 || ivalue == 0x00110000)) ||
						(!(tObject instanceof TWMFWrapper) && (ivalue == 0x00110000 || ivalue == 0x00100000)) || 

						(tObject instanceof TAutoShapeWrapper && (ivalue == 0x00150004))){
                        hasFill = false;
						tObject.setEffects((byte) 0);
					}
                    break;

				case 0x01c0:
					ivalue = ivalue&0x0fff;
					tObject.setLineBackColor(getPalette(ivalue));
					// Any line property marks the line as present. Without one, pictures and WMF
					// objects get no line.
					hasPictureLine = true;
                    break;

				case 0x01cb:
					outputLine_Width = ivalue;
                    // The width is divided by 8000 in integer division, so 9525 gives 1 and 19050
                    // gives 2.
                    tObject.setLineWidth(outputLine_Width / 8000);
					hasPictureLine = true;
                    break;

                case 0x01cd:
					hasPictureLine = true;
                    break;

                case 0x01ce:
					outputLine_Dashing = ivalue;
					hasPictureLine = true;
                    break;

                case 0x01d0:
					outputLine_star_type=ivalue;
                    break;

                case 0x01d1:
					outputLine_end_type=ivalue;
                    break;

                    // Line Flags
                case 0x01ff:
					// For object types from 0x04B0 up, the two listed flag values remove the line.
					int tmpType = tObject.getTObjectType();
					if(tmpType >= 0x04B0){
						if(ivalue == 0x80000 || ivalue==0xE0006){
							tObject.setLineEffects((byte) 0);
                        }
                    }
                    break;

                case 0x0284:
                    depth = ivalue;
                    // Depth is divided by 12700 in integer division, so 25400 gives 2.
                    tObject.setDepth(depth/12700);
                    break;

                case 0x0285:
                    depth = ivalue;
                    tObject.setDepth(depth/12700);
                    break;

                case 0x0287: // Color of 3D Shape
				ivalue = ivalue&0x0fff;
				tObject.setColor3D(getPalette(ivalue));

                    break;

                case 0x02bf:
					// Bit 3 turns 3D on, and only then are the light direction and angles applied
					// after the loop.
					ivalue = (ivalue & 0x0008/*8*/) >> 3;
                    if (ivalue == 1)
                        is3D = true;
                    tObject.set3D(is3D);
                    break;

                case 0x02c0:
                    angleX = ivalue;
                    break;

                case 0x02c1:
                    angleY = ivalue;
                    break;

                case 0x02c9:
                    isWire = true;
					tObject.setSurface3D(0);
                    break;

                case 0x02d3:
                    sunDirectionX = ivalue;
                    break;

                case 0x02d4:
                    sunDirectionY = ivalue;
                    break;
            }
        }

        //Set 3D Theta Phi
        if (is3D) {
            // The light direction and the x and y angles are applied only when 0x02bf turned 3D
            // on.
            int sunDirection = getSunDirectionXY(sunDirectionX, sunDirectionY);
            tObject.setSunDirection(sunDirection);
            set3dTheta(tObject, angleX, angleY);
        }


        // setShapeEffect reads the fill fields gathered above.
        if (hasFill) {
            setShapeEffect(tObject);
        }
		if((tObject instanceof TPictureWrapper && !hasPictureLine)||(tObject instanceof TWMFWrapper && !hasPictureLine)){
			tObject.setLineEffects((byte) 0);
		}
        // Skips the complex data. MSODrawing restores the position afterward anyway and then skips
        // the whole table.
        reader.skip(addOption);
    }

    /**
     * Maps the light x and y to a 3x3 grid numbered row by row: x of -50000, 0 or -1 picks the
     * column, and y of -50000, -1 or 50000 the row. x 0 with y 50000 gives 7, and any other pair
     * gives 5.
     */
    private int getSunDirectionXY(int x, int y) throws IOException {
        if (x == -50000) {
            if (y == -50000)
                return 0;
            if (y == -1)
                return 3;
            if (y == 50000)
                return 6;
        } else if (x == 0) {
            if (y == -50000)
                return 1;
            if (y == -1)
                return 4;
            if (y == 50000)
                return 7;
        } else if (x == -1) {
            if (y == -50000)
                return 2;
            if (y == -1)
                return 5;
            if (y == 50000)
                return 8;
        }
        return 5;
    }

    private void set3dTheta(TObjectWrapper tObject, int angleX, int angleY) throws IOException {
        float dx, dy;

        // -1 means the angle was not given, so theta 0.4 and phi 1.2 are used.
        if (angleX == -1)
            dx = 0.4f;
        else {
            if (angleX < -5898240)
                dx = -1.4f;
            if (angleX > 4587220)
				dx = 1.4f;
            // Within -1310720..4587220, the low end steps through 0.1 to 0.3. From -327680 up, the
            // integer quotient by 458722 adds tenths to 0.4, so 4587220 gives 1.4. Outside the
            // range the excess over -1310720 is scaled by 352886 in tenths from 0.1, so -2000000
            // gives about -0.095.
            if (angleX >= -1310720 && angleX <= 4587220) {
                if (angleX < -983040)
                    dx = 0.1f;
                else if (angleX < -655360)
                    dx = 0.2f;
                else if (angleX < -327680)
                    dx = 0.3f;
                else {
                    dx = angleX / 458722;
                    dx = 0.4f + dx / 10;
                }
            } else {
                dx = angleX + 1310720;
                dx /= 352886;
                dx = 0.1f + dx / 10;
            }
        }

        if (angleY == -1)
            dy = 1.2f;
        else {
            if (angleY < -4587220)
                dy = 2.9f;
            if (angleY > 5898240)
                dy = 0.2f;
            // Phi mirrors theta. Within -4587220..1310720 the high end steps through 1.5, 1.4 and
            // 1.3; otherwise it is 1.2 plus the integer quotient by 458722 in tenths, so -4587220
            // gives 0.2. Outside the range it is 1.5 plus the excess over 1310720 divided by
            // 352886 in tenths, so 2000000 gives about 1.70.
            if (angleY <= 1310720 && angleY >= -4587220) {
                if (angleY > 983040)
                    dy = 1.5f;
                else if (angleY > 655360)
                    dy = 1.4f;
                else if (angleY > 327680)
                    dy = 1.3f;
                else {
                    dy = angleY / 458722;
                    dy = 1.2f + dy / 10;
                }
            } else {
                dy = angleY - 1310720;
                dy /= 352886;
                dy = 1.5f + dy / 10;
            }
        }

        tObject.setTheta3D(dx);
        tObject.setPhi3D(dy);
    }

    public void setShapeEffect(TObjectWrapper tObject) {

        Color backColor = null;
        Color foreColor = null;

        int colorCount = 0;

        // Unset colors default to a black fore color and a white back color, and colorCount counts
        // how many were given, from 0 to 2.
        if (outputFill_Color == null)
            outputFill_Color = Color.black;
        else
            colorCount++;

        if (outputFill_BackColor == null)
            outputFill_BackColor = Color.white;
        else
            colorCount++;

        byte iTemp = 1;

        // Fill type 0 gives effect 1, type 1 a pattern chosen by blip name, types 2 and 3 effect
        // 110 when blips were loaded, and types 5 to 7 a gradient. Fore and back colors are
        // swapped for every type except 0.
        switch (outputFill_Type) {
            case 0:
                iTemp = 1;
                backColor = outputFill_BackColor;
                foreColor = outputFill_Color;
                break;
			case 1:
				// A missing or unknown name gives pattern 62.
				iTemp = getPatterIndex(outputFill_BlipName);
				backColor = outputFill_Color;
				foreColor = outputFill_BackColor;
				break;
            case 2:
                foreColor = Color.black;
                backColor = Color.white;

                // Image fills require tObject to be a Comment or a TAutoShapeWrapper, and the
                // image is found through the bilpIndex field.
                if (imageType != null && blipImageArray != null) {
                    iTemp = 110;
                    if(tObject instanceof Comment){
						((Comment) tObject).setFillEffectImageName(outputFill_BlipName);
						setFillEffectsImages((Comment) tObject, bilpIndex);
                    }
					else{
						((TAutoShapeWrapper) tObject).setFillEffectImageName(outputFill_BlipName);
						setFillEffectsImages((TAutoShapeWrapper) tObject, bilpIndex);
                    }

                }
                break;

			case 3:
                foreColor = Color.black;
                backColor = Color.white;

                if (imageType != null && blipImageArray != null) {
                    iTemp = 110;
                    if(tObject instanceof Comment){
						((Comment) tObject).setFillEffectImageName(outputFill_BlipName);
						setFillEffectsImages((Comment) tObject, bilpIndex);
                    }
					else{
						((TAutoShapeWrapper) tObject).setFillEffectImageName(outputFill_BlipName);
						setFillEffectsImages((TAutoShapeWrapper) tObject, bilpIndex);
                    }
                }
                break;

			// gradient fills fall through to the common gradient handling
			case 5:
				iTemp = 2;
			case 6:
				iTemp = 2;
			case 7:

                // For a gradient, the angle picks a base (0 gives 2, -90 gives 14, -45 gives 38,
                // -135 gives 26), the focus adds 3, 6 or 9, and colorCount is added last. Angle
                // -90, focus 50 and two colors give 14 + 9 + 2 = 25.
                switch (outputFill_Angle) {
                    case 0:
						iTemp = 2;
                        break;
                    case -90:
						iTemp = 14;
                        break;
                    case -45:
						iTemp = 38;
                        break;
                    case -135:
						iTemp = 26;
                        break;
                    default:
						iTemp = 2;
                        break;
                }

                switch (outputFill_Focus) {
                    case 0:
						iTemp+=3;
                        break;
                    case -50:
						iTemp+=6;
                        break;
                    case 50:

						iTemp+=9;
                        break;
                }

                backColor = outputFill_Color;
                foreColor = outputFill_BackColor;

				iTemp+=colorCount--;
				break;
			default:
				iTemp = 1;
				backColor = outputFill_Color;
				foreColor = outputFill_BackColor;
				break;
        }


        tObject.setEffects(iTemp);
        tObject.setFillBackColor(backColor);
        tObject.setFillForeColor(foreColor);
    }

    /**
     * Maps dash codes 2-3 to 1, 6-7 to 3 and 8-9 to 2. Any other code gives 0.
     */
    private byte getLineDashType(int value) {

        byte dashStyle = 0;

        switch (value) {
            case 0x02:
            case 0x03:
                dashStyle = 1;
                break;
            case 0x06:
            case 0x07:
                dashStyle = 3;
                break;
            case 0x08:
            case 0x09:
                dashStyle = 2;
                break;
        }

        return dashStyle;
    }

    /**
     * The blip is found through the bilpIndex field set by the last property table. An id outside
     * the arrays leaves the object unchanged.
     */
    public void setFillEffectsImages(TObjectWrapper tObject, int blipIndex) {

        if (!isBlipIndex(bilpIndex))
            return;
        byte blipType = imageType[bilpIndex - 1];
        ByteArrayOutputStream stream = blipImageArray[bilpIndex - 1];
        Image image = Toolkit.getDefaultToolkit().createImage(stream.toByteArray());

        if (tObject instanceof Comment) {
            Comment memo = (Comment) tObject;
			memo.setFillEffectImage(image);
			memo.setEffects((byte) 110);

        } else {
            TAutoShapeWrapper tAutoShape = (TAutoShapeWrapper) tObject;
            tAutoShape.setFillEffectImage(image);
			tAutoShape.setEffects((byte) 110);
        }

        // JPEG blips are typed 0 and everything else 1.
        if (blipType == JPEG)
            tObject.setFillEffectImageType((byte) 0);
        else
            tObject.setFillEffectImageType((byte) 1);

        // Blocks until the toolkit image has loaded, so the object holds a complete image.
        // Interruptions and load errors are ignored.
        MediaTracker tracker = new MediaTracker(readMain.garnoRia.workView.view.sheetPanel.workArea);
        try {
            tracker.addImage(image, 0);
            tracker.waitForID(0);
        } catch (Exception e) {
        }
        tracker.removeImage(image);

    }

	/**
	 * Maps a pattern name to a fill effect number from 62 to 101, and null or an unmatched name
	 * gives 62. Names are trimmed and mostly compared exactly, though a few ignore case. Each
	 * pattern also accepts a second name written in escapes, and both map to the same number.
	 */
	public byte getPatterIndex(String BlipName){
		
		byte pattern;
		if(BlipName == null)
			return 62;

		BlipName = BlipName.trim();

		if(BlipName.equals("5%"))
			pattern = 62;
		else if(BlipName.equals("10%"))
			pattern = 63;
		else if(BlipName.equals("20%"))
			pattern = 64;
		else if(BlipName.equals("25%"))
			pattern = 65;
		else if(BlipName.equals("30%"))
			pattern = 66;
		else if(BlipName.equals("40%"))
			pattern = 67;
		else if(BlipName.equals("50%"))
			pattern = 68;
		else if(BlipName.equals("60%"))
			pattern = 69;
		else if(BlipName.equals("70%"))
			pattern = 70;
		else if(BlipName.equals("75%"))
			pattern = 71;
		else if(BlipName.equals("80%"))
			pattern = 72;
		else if(BlipName.equals("90%"))
			pattern = 73;

		else if(BlipName.equals("Light downward diagonal")||BlipName.equals("\ubc1d\uc740 \ud558\ud5a5 \ub300\uac01\uc120"))
			pattern = 74;
		else if(BlipName.equals("Light upward diagonal")||BlipName.equals("\ubc1d\uc740 \uc0c1\ud5a5 \ub300\uac01\uc120"))
			pattern = 75;

		else if(BlipName.equals("Dark downward diagonal")||BlipName.equals("\uc5b4\ub450\uc6b4 \ud558\ud5a5 \ub300\uac01\uc120"))
			pattern = 76;
		else if(BlipName.equals("Dark upward diagonal")||BlipName.equals("\uc5b4\ub450\uc6b4 \uc0c1\ud5a5 \ub300\uac01\uc120"))
			pattern = 77;

		else if(BlipName.equals("Wide downward diagonal")||BlipName.equals("\ub113\uc740 \ud558\ud5a5 \ub300\uac01\uc120"))
			pattern = 78;
		else if(BlipName.equals("wide upward diagonal")||BlipName.equals("\ub113\uc740 \uc0c1\ud5a5 \ub300\uac01\uc120"))
			pattern = 79;

		else if(BlipName.equalsIgnoreCase("Light vertical")||BlipName.equalsIgnoreCase("\ubc1d\uc740 \uc218\uc9c1\uc120"))
			pattern = 80;
		else if(BlipName.equals("Light horizontal")||BlipName.equals("\ubc1d\uc740 \uc218\ud3c9\uc120"))
			pattern = 81;

		else if(BlipName.equalsIgnoreCase("Narrow vertical")||BlipName.equals("\uc881\uc740 \uc218\uc9c1\uc120"))
			pattern = 82;
		else if(BlipName.equals("Narrow horizontal")||BlipName.equals("\uc881\uc740 \uc218\ud3c9\uc120"))
			pattern = 83;
		
		else if(BlipName.equals("Dark vertical")||BlipName.equals("\uc5b4\ub450\uc6b4 \uc218\uc9c1\uc120"))
			pattern = 84;
		else if(BlipName.equals("Dark horizontal")||BlipName.equals("\uc5b4\ub450\uc6b4 \uc218\ud3c9\uc120"))
			pattern = 85;

		else if(BlipName.equals("Dashed downward diagonal")||BlipName.equals("\uc218\ud3c9 \ud558\ud5a5 \ub300\uac01\uc120"))
			pattern = 86;
		else if(BlipName.equals("Dashed upward diagonal")||BlipName.equals("\uc218\ud3c9 \uc0c1\ud5a5 \ub300\uac01\uc120"))
			pattern = 87;

		else if(BlipName.equals("Horizontal brick")||BlipName.equals("\uc218\ud3c9 \ubcbd\ub3cc \ubb34\ub258"))
			pattern = 88;
		else if(BlipName.equals("Solid diamond")||BlipName.equals("\ud070 \ub2e4\uc774\uc544\ubaac\ub4dc"))
			pattern = 89;

		else if(BlipName.equals("Plaid")||BlipName.equals("\uaca9\uc790 \ubb34\ub2ac"))
			pattern = 90;
		else if(BlipName.equals("Zig zag")||BlipName.equals("\uc9c0\uadf8\uc7ac\uadf8"))
			pattern = 91;

		else if(BlipName.equals("Wave")||BlipName.equals("\ubb3c\uacb0"))
			pattern = 92;
		else if(BlipName.equals("Outlined diamond")||BlipName.equals("\uccb4\ud06c \ubb34\ub2ac"))
			pattern = 93;

		else if(BlipName.equals("Dotted diamond")||BlipName.equals("\uc810\uc120 \ub2e4\uc774\uc544\ubaac\ub4dc"))
			pattern = 94;
		else if(BlipName.equals("Small checker board")||BlipName.equals("\uc881\uc740 \uccb4\ud06c \ubcf4\ub4dc"))
			pattern = 95;
		
		else if(BlipName.equals("Dotted grid")||BlipName.equals("\uc810\uc120 \ub208\uae08"))
			pattern = 96;
		else if(BlipName.equals("Sphere")||BlipName.equals("\ud0c0\uc6d0 \ubb34\ub2ac"))
			pattern = 97;
		
		else if(BlipName.equals("Weave")||BlipName.equals("\ud3c9\uc9c1"))
			pattern = 98;
		else if(BlipName.equals("Small grid")||BlipName.equals("\uc881\uc740 \ub208\uae08"))
			pattern = 99;
		
		else if(BlipName.equals("small confetti")||BlipName.equals("\uc791\uc740 \uc0c9\uc885\uc774 \uc870\uac01"))
			pattern = 100;

		else if(BlipName.equals("Large checker board")||BlipName.equals("\ub113\uc740 \uccb4\ud06c \ubcf4\ub4dc"))
			pattern = 101;

		else
			pattern = 62;

		return pattern;
	}

    /**
     * GIF blips go through the toolkit and everything else through the JPEG decoder.
     */
    private Image getImageFromBytes(byte[] imageArray, byte imageType) throws IOException {
        Image image = null;
        if (imageType == GIF)
            image = getGifImageData(imageArray);
        else
            image = getJpegImageData(imageArray);

        return image;
    }

    /**
     * The com.sun JPEG codec decodes synchronously, so the image is complete on return.
     */
    private Image getJpegImageData(byte[] imageArray) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(imageArray);
        JPEGImageDecoder decoder = JPEGCodec.createJPEGDecoder(bis);

        BufferedImage bImage = decoder.decodeAsBufferedImage();

        return bImage;
    }

    /**
     * Toolkit images load asynchronously, so the MediaTracker wait is what makes the returned
     * image complete. Errors are ignored.
     */
    private Image getGifImageData(byte[] imageArray) throws IOException {
        Image image = Toolkit.getDefaultToolkit().createImage(imageArray);

        MediaTracker tracker = new MediaTracker(readMain.garnoRia.workView.view.sheetPanel.workArea);
        try {
            tracker.addImage(image, 0);
            tracker.waitForID(0);
        } catch (Exception e) {
        }
        tracker.removeImage(image);

        return image;
    }

    private WMF2Object getWMFImageData(byte[] imageData) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(imageData);
        DataInputStream dis = new DataInputStream(bis);

        WMF2Object object = new WMF2Object(dis, true, 0);

        dis.close();

        return object;
    }

    /**
     * True for one-based ids that fit both arrays. With 3 blips, 1 to 3 pass and 0 or 4 fail. It
     * is false until a drawing group has created the arrays.
     */
    private boolean isBlipIndex(int index) {
        return imageType != null && blipImageArray != null
                && index >= 1 && index <= imageType.length && index <= blipImageArray.length;
    }

    /**
     * Maps the blip-store instance to a blip kind. PNG is filed as GIF, and unlisted kinds give
     * -1, which MSODrawingGroup reads like an image with a 33-byte header.
     */
    private byte getImageType(int imageType) {
        switch (imageType) {
            case 0x00:  //None
                return 0;

            case 0x03:  //WMF
                return WMF;

            case 0x05:  //Jpeg
                return JPEG;

            case 0x06:  //PNG
                return GIF;

            case 0x07:  //DIB
                return BMP;
        }

        return -1;
    }

    private int getBlipImageType(int excelType) {
        // Peeks past the current shape record into the property table that follows, and every
        // branch restores the position.
        reader.storePosition();
        reader.skip(reader.getHeaderLength());

        byte[] data1 = new byte[2];
        byte[] data2 = new byte[4];

        // The property count is the instance, the top 12 bits of the header's first word, and 6
        // more header bytes are skipped.
        int optSize = reader.getIntFromBytes(data1);
        optSize = optSize >> 4;

        reader.skip(6);
        int iop = 0;
        byte lineEnd = 0;

        // For picture frames, a blip id whose blip is JPEG or GIF gives 4000 and a WMF blip gives
        // 2000. If neither is found the result is -1.
        if (excelType == 0x4b) {
            for (int i = 0; i < optSize; i++) {
                iop = reader.getIntFromBytes(data1);
                iop = iop & 0x3FFF;
                if (iop == 0x0104) {
                    int value = reader.getIntFromBytes(data2);
                    if (isBlipIndex(value)) {
                        if (imageType[value - 1] == JPEG || imageType[value - 1] == GIF) {
                            reader.seekPosition();
                            return 4000;
                        } else if (imageType[value - 1] == WMF) {
                            reader.seekPosition();
                            return 2000;
                        }
                    }
                }
                reader.skip(4);
            }

            reader.seekPosition();
            return -1;
        } else if (excelType == 0x14) {
            // For lines, counting the properties 0x01D0 and 0x01D1 gives 1000 when neither is
            // present, 1001 with one and 1002 with both.
            for (int i = 0; i < optSize; i++) {
                iop = reader.getIntFromBytes(data1);
                iop = iop & 0x3FFF;
                if (iop == 0x01D0)
                    lineEnd += 1;
                if (iop == 0x01D1)
                    lineEnd += 1;
                reader.skip(4);
            }
            reader.seekPosition();

            if (lineEnd == 0)
                return 1000;
            else if (lineEnd == 1)
                return 1001;
            else return 1002;
        } else if (excelType == 0x00) {
            // For free-form shapes, the size of the 0x0145 data locates a word 14 bytes past that
            // data, and that word picks 1003, 1004 or 1005.
            int selfSize = 0;

            for (int i = 0; i < optSize; i++) {
                iop = reader.getIntFromBytes(data1);
                iop = iop & 0x3FFF;
                if (iop == 0x0145)
                    selfSize = reader.getIntFromBytes(data2);
                else
                    reader.skip(4);
            }

            reader.skip(selfSize + 6);
            reader.skip(8);
            int curveType = reader.getIntFromBytes(data1);
            reader.seekPosition();

            if (curveType == 0xAD00)
                return 1003;
            else if (curveType == 0xAC00)
                return 1004;
            else
                return 1005;
        } else
            reader.seekPosition();

        return -1;
    }

    public void cellMurge() throws Exception {
        byte[] data = new byte[2];
        // The first word is the range count. Each range gives first row, last row, first column
        // and last column, all made one-based.
        int grbit = reader.getIntFromBytes(data);
        for (int i = 0; i < grbit; i++) {
            int sri = reader.getIntFromBytes(data) + 1;
            int eri = reader.getIntFromBytes(data) + 1;
            int sci = reader.getIntFromBytes(data) + 1;
            int eci = reader.getIntFromBytes(data) + 1;
            Range range = new Range(sci, sri, eci, eri);
            readMain.sheet.addCellMerge(range);

        }
    }

    /**
     * Replaces the whole RGB entry, and indices outside 0..55 are ignored.
     */
    public void setPalette(int index, int[] rgb) {
        if (index >= 0 && index < palette.length)
            palette[index] = rgb;
    }

    /**
     * Index 64, and any index above 65, gives black; 65 gives white. Other indices keep 6 bits:
     * the low 3 pick the column and bits 3-5 the row of 8, with row 0 read as row 1. Index 10
     * gives entry 2 and index 63 entry 55, so indices 0-7 and 8-15 share entries 0-7.
     */
    public static Color getPalette(int index) {
        if(index == 64)
            return new Color(0, 0, 0);
		else if(index == 65)
			return new Color(255, 255, 255);
		else if(index > 65)
			return new Color(0, 0, 0);

		index &= 0x3F;
        int col = index & 0x07;
        int row = (index & 0x038) >> 3;

		if (row == 0)
			row = 1;

		index = (row - 1) * 8 + col;

		int[] rgb=palette[index];
        return new Color(rgb[0], rgb[1], rgb[2]);
    }

	static {
        // Default colors for color indices 8 to 63, in order.
        palette[0] = new int[] { 0, 0, 0 };
		palette[1] = new int[] { 255, 255, 255 };
		palette[2] = new int[] { 255, 0, 0 };
		palette[3] = new int[] { 0, 255, 0 };
		palette[4] = new int[] { 0, 0, 255 };
		palette[5] = new int[] { 255, 255, 0 };
		palette[6] = new int[] { 255, 0, 255 };
		palette[7] = new int[] { 0, 255, 255 };
		palette[8] = new int[] { 128, 0, 0 };
		palette[9] = new int[] { 0, 128, 0 };
		palette[10] = new int[] { 0, 0, 128 };
		palette[11] = new int[] { 128, 128, 0 };
		palette[12] = new int[] { 128, 0, 128 };
		palette[13] = new int[] { 0, 128, 128 };
		palette[14] = new int[] { 192, 192, 192 };
		palette[15] = new int[] { 128, 128, 128 };
		palette[16] = new int[] { 153, 153, 255 };
		palette[17] = new int[] { 153, 51, 102 };
		palette[18] = new int[] { 255, 255, 204 };
		palette[19] = new int[] { 204, 255, 255 };
		palette[20] = new int[] { 102, 0, 102 };
		palette[21] = new int[] { 255, 128, 128 };
		palette[22] = new int[] { 0, 102, 204 };
		palette[23] = new int[] { 204, 204, 255 };
		palette[24] = new int[] { 0, 0, 128 };
		palette[25] = new int[] { 255, 0, 255 };
		palette[26] = new int[] { 255, 255, 0 };
		palette[27] = new int[] { 0, 255, 255 };
		palette[28] = new int[] { 128, 0, 128 };
		palette[29] = new int[] { 128, 0, 0 };
		palette[30] = new int[] { 0, 128, 128 };
		palette[31] = new int[] { 0, 0, 255 };
		palette[32] = new int[] { 0, 204, 255 };
		palette[33] = new int[] { 204, 255, 255 };
		palette[34] = new int[] { 204, 255, 204 };
		palette[35] = new int[] { 255, 255, 153 };
		palette[36] = new int[] { 153, 204, 255 };
		palette[37] = new int[] { 255, 153, 204 };
		palette[38] = new int[] { 204, 153, 255 };
		palette[39] = new int[] { 255, 204, 153 };
		palette[40] = new int[] { 51, 102, 255 };
		palette[41] = new int[] { 51, 204, 204 };
		palette[42] = new int[] { 153, 204, 0 };
		palette[43] = new int[] { 255, 204, 0 };
		palette[44] = new int[] { 255, 153, 0 };
		palette[45] = new int[] { 255, 102, 0 };
		palette[46] = new int[] { 102, 102, 153 };
		palette[47] = new int[] { 150, 150, 150 };
		palette[48] = new int[] { 0, 51, 102 };
		palette[49] = new int[] { 51, 153, 102 };
		palette[50] = new int[] { 0, 51, 0 };
		palette[51] = new int[] { 0, 51, 51 };
		palette[52] = new int[] { 153, 51, 0 };
		palette[53] = new int[] { 153, 51, 102 };
		palette[54] = new int[] { 51, 51, 153 };
		palette[55] = new int[] { 51, 51, 51 };
		defaultPalette = palette.clone();

	}

    public void Blank() {
        byte[] data = new byte[2];
		int nXF = 0;

        int nRow = reader.getIntFromBytes(data) + 1;
        int nCol = reader.getIntFromBytes(data) + 1;

		// BIFF5 keeps the XF in the low six bits, with border bits in the third attribute byte,
		// and setBorder applies those bits to that XF's format.
		if (reader.BiffType == 0x14) //B5
        {
			nXF = reader.readByte();
            nXF = nXF & 0x3f;
            reader.skip(1);
            int nBorder = reader.readByte();
            setBorder(nXF, nBorder);
        } else
            nXF = reader.getIntFromBytes(data);

        setCellFormat(nCol, nRow, nXF);
	}

	/**
	 * A blank cell records only its format: a fragment keyed (col-1)*65536 + row-1 is added to
	 * readMain.treeSet, so column 2, row 1 gives key 65536.
	 */
	public void setCellFormat(int col, int row, int xfIndex) {
		readMain.getCellFormat(xfIndex);

        int key = (col - 1) * 65536 + row - 1;
        readMain.treeSet.add(new CellFormatFragment(key, xfIndex, false));
	}

	public void Number() {
        byte[] data = new byte[2];
        int rowIndex = reader.getIntFromBytes(data) + 1;
        int colIndex = reader.getIntFromBytes(data) + 1;
		int nXF = reader.getIntFromBytes(data);

        double num = reader.readDouble();
        readMain.setCell(colIndex, rowIndex, new JNumber(num), nXF);
	}

	int rowIndex = 0;

		/**
		 * Row8의 레코드
		 * rowHeigth 와 outline가상을 생성한다.
		 * 부가 Cell 값이 존재하지 않음에 주의.
		 */
    public void Row25() {
        byte[] data = new byte[2];
		int nGrbit1 = 0;
		int nGrbit2 = 0;

        boolean hide = false;
        int nRow = reader.getIntFromBytes(data) + 1;

        // Skips the first and last column, reads the height in twentieths of a point, then skips 2
        // more bytes.
        reader.skip(4);
        int nHeight = reader.getIntFromBytes(data);

        reader.skip(2);

        // BIFF5 keeps a flag in bit 15 of the height, which is masked off before scaling.
        if (reader.BiffType == 0x14)
            nHeight = nHeight & 0x7fff;
        // Divided by 20 and scaled by 4/3, so 255 becomes 17.
        nHeight = (int) ((float) nHeight / 20 * 1.3333334f);

        if (reader.BiffType == 0x14) {
            // In BIFF5 a zero height hides the row; BIFF8 uses the hidden bit below instead.
            if (nHeight == 0) {
                hide = true;
                readMain.sheet.rows.hide(nRow);
            } else
                readMain.sheet.rows.setHeight(nRow, nHeight);
        } else {
            reader.skip(2);
			nGrbit1 = reader.readByte();
            nGrbit2 = reader.readByte();
			readMain.sheet.rows.setAutoHeight(nRow, nHeight);
			// Bits 0-2 of the first option byte give the outline level. Missing levels are created
			// up to that level and the row is added as a one-row block, so level 2 on a sheet with
			// no levels adds two levels and puts the block in the second.
			int outlineBit = nGrbit1 & 7;

			if(outlineBit >= 1 && outlineBit <= 7) {
				ELevels levels = readMain.sheet.getLevels(false);
				if(levels.size() < outlineBit) {
					for(int i = levels.size(); i < outlineBit; i++) {
						Level level = new Level();
						levels.add(level);
					}
					levels.getLevelAt(outlineBit - 1).addBlock(new Block(nRow, nRow));
				} else {
					Level level = levels.getLevelAt(outlineBit - 1);
					level.addBlock(new Block(nRow, nRow));
        }
        }
        // Bit 5 hides the row, and bit 7 means the low 12 bits of the next word give the row's XF.
        // Both stay clear in BIFF5, where nGrbit1 is never read.
        if ((nGrbit1 & 0x20) == 0x20) {
            hide = true;
            readMain.sheet.rows.hide(nRow);
        }

        if ((nGrbit1 & 0x80) == 0x80) {
				int nXF;
            int nRowOpt = reader.getIntFromBytes(data);
				CellFormat cf = readMain.getCellFormat(nXF = nRowOpt & 0x0FFF);
				// If the XF has no format, the method ends without adding a row format.
				if (cf == null)
					return;
				readMain.rowFormatParts.addPart(new RowFormatPart(nRow, cf));
			}
		}
	}

		/**
		 * Applies the column width, format, hidden state and outline level.
		 */
    public void ColumnInfo() {
        byte[] data = new byte[2];
		int nColFirst = 0;
		int nColLast = 0;
		int nColWidth = 0;
		int nXF = 0;
        nColFirst = reader.getIntFromBytes(data) + 1;
        nColLast = reader.getIntFromBytes(data) + 1;
        nColWidth = reader.getIntFromBytes(data);
		nXF = reader.getIntFromBytes(data);
        int nOpt1 = reader.readByte();
        int nOpt2 = reader.readByte();

        // Records starting past column 256 are ignored, and the last column is capped at 256.
        if (nColFirst > 256) //Excel97
            return;
        if (nColLast > 256) //Excel97
            nColLast = 256;

        CellFormat cf = readMain.getCellFormat(nXF);

        // The format covers keys (first-1)*65536 to last*65536-1, which is every row of those
        // columns, so columns 2 to 3 give 65536 to 196607.
        int startIndex = (nColFirst - 1) * 65536;
        int endIndex = nColLast * 65536 - 1;
		// The format's parent style index, or 0 when there is no format, is passed with the part
		// to setStyle.
		int index = (cf != null) ? cf.parentStyleIndex : 0;

        FormatPart formatPart = new FormatPart(startIndex, endIndex, cf);
        readMain.setStyle(formatPart, index);
        readMain.sheet.getFormatParts().addPart(formatPart, false);

        // The width goes through calcColWidth, and bit 0 of the first option byte hides the
        // columns.
        readMain.sheet.columns.setWidth(nColFirst, nColLast, calcColWidth(nColWidth));
        if ((nOpt1 & 1) == 1) {
            readMain.sheet.columns.hide(nColFirst, nColLast);
        }

		// The outline level comes from the low 3 bits of the second option byte and is handled as
		// for rows, with the block spanning all of the record's columns.
		int outlineBit = nOpt2 & 7;
		if(outlineBit >= 1 && outlineBit <= 7) {
			ELevels levels = readMain.sheet.getLevels(true);
			if(levels.size() < outlineBit) {
				for(int i = levels.size(); i < outlineBit; i++) {
					Level level = new Level();
					levels.add(i, level);
        }
				levels.getLevelAt(outlineBit - 1).addBlock(new Block(nColFirst, nColLast));
			} else {
        	Level level = levels.getLevelAt(outlineBit - 1);
				level.addBlock(new Block(nColFirst, nColLast));
            }
        }
    }

    public void Selection() {
		byte[] data = new byte[2];
		int nCol = 0, nColLast = 0, nRow = 0, nRowLast = 0;

        // The pane number, active row, active column byte and 3 skipped bytes come before the
        // range count.
        int nPane = reader.readByte();
        int nActRowSel = reader.getIntFromBytes(data) + 1;
        int nActColSel = reader.readByte() + 1;
		reader.skip(3);
        int nRefNum = reader.getIntFromBytes(data);

		// The loop consumes nRefNum - 1 range entries, and only the active cell reaches the sheet.
		for (int i = nRefNum; i > 1; i--) {
            nRow = reader.getIntFromBytes(data) + 1;
            nRowLast = reader.getIntFromBytes(data) + 1;
            nCol = reader.readByte() + 1;
            nColLast = reader.readByte() + 1;
        }
        readMain.sheet.setCurrentIndex(nActColSel, nActRowSel);
    }

    public void Window2() {
        byte[] option = new byte[2];
        byte[] rgbHdr = new byte[4];
        // Option bits: 1 gridlines, 2 headers, 3 frozen panes, 4 zero values, 9 the selected
        // sheet, and 10 makes this the workbook's current sheet.
        int nOption = reader.getIntFromBytes(option);
		if ((nOption & 2) == 2)
			readMain.sheet.viewGrid = true;
		else
			readMain.sheet.viewGrid = false;
		if ((nOption & 4) == 4)
			readMain.sheet.viewHeader = true;
		else
			readMain.sheet.viewHeader = false;
  		// Freezing only marks rows and columns as fixed, and pane supplies the split position, so
  		// WINDOW2 has to be read first.
  		if ((nOption & 8) == 8) {
  			readMain.sheet.columns.setFixed(true);
  			readMain.sheet.rows.setFixed(true);
        }

		if ((nOption & 0x10) == 0x10)
			readMain.sheet.viewZero = true;
        else
			readMain.sheet.viewZero = false;

		if ((nOption & 0x0200) == 0x0200)
			readMain.sheet.setSelected(true);
		if ((nOption & 0x0400) == 0x0400)
			readMain.workBook.currentSheet = readMain.sheet;

        // The first visible row and column, made one-based, set both the base index and the start
        // index.
        int nRow = reader.getIntFromBytes(option) + 1;
        int nCol = reader.getIntFromBytes(option) + 1;
        readMain.sheet.setBaseRowIndex(nRow);
        readMain.sheet.setBaseColumnIndex(nCol);
        readMain.sheet.setStartRowIndex(nRow);
        readMain.sheet.setStartColumnIndex(nCol);
    }

    public void pane() {
        byte[] buffer = new byte[2];
        // The split column and row are applied only to the axes that WINDOW2 marked as fixed.
        int nCol = reader.getIntFromBytes(buffer);
        int nRow = reader.getIntFromBytes(buffer);

        if (readMain.sheet.columns.isFixed()) {
            readMain.sheet.columns.setFixedIndex(nCol);
            readMain.sheet.columns.setBaseIndex();
        }
        if (readMain.sheet.rows.isFixed()) {
            readMain.sheet.rows.setFixedIndex(nRow);
            readMain.sheet.rows.setBaseIndex();
        }
    }
    
    public void FilePass() {
    	byte[] buffer = new byte[4];
    	int filePassValue = 0;
    	// Consumes the first 4 bytes of the record.
    	filePassValue =reader.getIntFromBytes(buffer);
    }

    public void CodePage() {
        byte[] buffer = new byte[2];
        int nCode = reader.getIntFromBytes(buffer);
        String code = "None";

        // The name found for the code page stays in a local variable.
        switch (nCode) {
            case 0x1b5:
                code = "IBM PC 437";
                break;
            case 0x352:
                code = "IBM 850";
                break;
            case 0x4e4:
            case 0x8001:
                code = "MS_1252";
                break;
            case 0x2710:
            case 0x8000:
                code = "Apple Roman";
                break;
        }
    }

	/**
	 * Builds black borders for a BIFF5 blank cell's XF. Bits 3, 4, 5 and 6 of the attribute byte
	 * turn on the left, right, top and bottom lines as style 6, the value transLineTypeBiff5 gives
	 * for code 1, and clear bits give style 0. An unknown XF is left alone.
	 */
	private void setBorder(int nXF, int att0) {
        CellFormat cfs = readMain.getCellFormat(nXF);
        if (cfs == null)
            return;
		byte leftLine;
		if ((att0 & 0x08) == 0x08)
			leftLine = 6;
		else
			leftLine = 0;

		byte rightLine;
		if ((att0 & 0x10) == 0x10)
			rightLine = 6;
		else
			rightLine = 0;

		byte topLine;
		if ((att0 & 0x20) == 0x20)
			topLine = 6;
		else
			topLine = 0;

		byte bottomLine;
		if ((att0 & 0x40) == 0x40)
			bottomLine = 6;
		else
			bottomLine = 0;

		cfs.setLeftLine(new CellLine(leftLine, Color.black));
		cfs.setRightLine(new CellLine(rightLine, Color.black));
		cfs.setTopLine(new CellLine(topLine, Color.black));
		cfs.setBottomLine(new CellLine(bottomLine, Color.black));
	}

    public void Rec1904() {
        byte[] buffer = new byte[2];
        // Consumes the record's one word.
        reader.getIntFromBytes(buffer);
    }

	// not supported, only consumed
    public void HCenter() {
        byte[] buffer = new byte[2];
        reader.getIntFromBytes(buffer);
    }

	// not supported, only consumed
    public void VCenter() {
        byte[] buffer = new byte[2];
        reader.getIntFromBytes(buffer);
    }

    public void StandarWidth() {
        byte[] buffer = new byte[2];
        // Consumes the record's one word, since column widths come from ColumnInfo.
        reader.getIntFromBytes(buffer);
    }

	// palette 셋팅 값을 읽어준다.
    public void Palette() {
        byte[] data = new byte[2];
        // Each entry is red, green and blue plus a fourth byte that is read and dropped. Entry i
        // replaces palette[i], which getPalette returns for color index i + 8.
        int nColorNum = reader.getIntFromBytes(data);
        for (int i = 0; i < nColorNum; i++) {
            // The mask keeps each channel within 0..255.
            int R = reader.readByte() & 255;
            int G = reader.readByte() & 255;
            int B = reader.readByte() & 255;
            reader.readByte();
            int[] rgb = { R, G, B };
            setPalette(i, rgb);
        }
    }

	public void Rk() {
        byte[] data1 = new byte[2];
        byte[] data2 = new byte[4];
        double value = 0.0;

        int rowIndex = reader.getIntFromBytes(data1) + 1;
        int colIndex = reader.getIntFromBytes(data1) + 1;
        int xFValue = reader.getIntFromBytes(data1);

        // The 4-byte RK value is decoded by GetDoubleFromRK.
        int rkNum = reader.getIntFromBytes(data2);
        value = GetDoubleFromRK(rkNum);
        readMain.setCell(colIndex, rowIndex, new JNumber(value), xFValue);
    }

	public void MultiRk() {
        byte[] data1 = new byte[2];
        byte[] data2 = new byte[4];
        double value = 0.0;

        int row = reader.getIntFromBytes(data1) + 1;
        int colFirst = reader.getIntFromBytes(data1) + 1;
        int col = colFirst;

        // Each entry is an XF index and an RK value for the next column. The loop stops with 2
        // bytes left, the trailing last-column field, which is not read.
        while (reader.getRecLeft() > 2) {
            int xf = reader.getIntFromBytes(data1);
            int rkNum = reader.getIntFromBytes(data2);
            value = GetDoubleFromRK(rkNum);
            readMain.setCell(col, row, new JNumber(value), xf);

			col++;
		}
	}

	public void MultiBlank() {
        byte[] data = new byte[2];

        int row = reader.getIntFromBytes(data) + 1;
        int colFirst = reader.getIntFromBytes(data) + 1;
        int col = colFirst;

        // Walks the entries the same way as MultiRk, but with XF indices only, each one recorded
        // through setCellFormat.
        while (reader.getRecLeft() > 2) {
            int xf = reader.getIntFromBytes(data);
			setCellFormat(col, row, xf);

			col++;
		}
	}

	/**
	 * If bit 1 is set, the upper 30 bits are a signed integer; otherwise they are the top 30 bits
	 * of a double. Bit 0 divides the result by 100. So 0x192 gives 100, 0x193 gives 1.0 and
	 * 0x3FF00000 gives 1.0.
	 */
	private double GetDoubleFromRK(int nRKValue) {
	    double fVal = 0;

		if ((nRKValue & 0x00000002) == 0x00000002)
			fVal = nRKValue >> 2;
		else {
			long temp = nRKValue & 0xFFFFFFFC;
			fVal = Double.longBitsToDouble((temp << 32));
		}

		if((nRKValue&1)==1)
			fVal /= 100;

		return fVal;
	}

	// column Width의 크기를 setting 해준다.
    private int calcColWidth(int nColWidth) {
		// The width is divided by 20 in integer division, then multiplied by 0.75 and truncated,
		// so 2340 gives 117 and then 87.
		nColWidth /= 20;
        int nWidth;
            nWidth = (int) (nColWidth * 0.75);
        return nWidth;
    }

    public void zoomMagnification() {
        byte[] data = new byte[2];
        int numerator = reader.getIntFromBytes(data);
        int denominator = reader.getIntFromBytes(data);
		// The float cast makes this a float division, so 3 over 4 gives 0.75. A zero denominator
		// gives infinity or NaN rather than an exception.
		float zoomRate = (float) numerator/denominator;
		readMain.sheet.setZoomRate(zoomRate);
	}

    /**
     * Near 90 or 270 degrees, of either sign, width and height are swapped around the same center.
     * x 10, y 20, w 100, h 40 becomes x 40, y -10, w 40, h 100, and the center stays at (60, 40).
     */
    private void resetTheta(TObjectWrapper tObject) {
        double theta = tObject.getTheta();

		if((theta >= 45 && theta < 135) || (theta >= 225 && theta < 315) ||
            (theta <= -45 && theta > -135) || (theta <= -225 && theta > -315)) {
            int width = tObject.getWidth();
            int height = tObject.getHeight();
            int xPos = tObject.getX();
            int yPos = tObject.getY();

			xPos = xPos - (height / 2) + (width / 2);
			yPos = yPos - (width / 2) + (height / 2);
			int itmp = width;
			width = height;
			height = itmp;

			tObject.setWidth(width);
			tObject.setHeight(height);

			tObject.setX(xPos);
            tObject.setY(yPos);
        }
    }

    public void table() {
    }

    public void scenario() {
        byte[] data = new byte[2];

        // Cell count, 2 skipped bytes, then the lengths of the name, comment and user name. The
        // strings follow in the order name, user name, comment, each read with its option byte.
        int cellCount = reader.getIntFromBytes(data);
        reader.skip(2);
        int nameLength = reader.readByte();
        int commentLength = reader.readByte();
        int userNameLength = reader.readByte();
        boolean mode = reader.readByte()==0;
        String nameString = reader.readUniCodeString(mode, nameLength);
        reader.skip(2);
        mode = reader.readByte()==0;
        String userNameString = reader.readUniCodeString(mode, userNameLength);
        reader.skip(2);
        mode = reader.readByte()==0;
        String commentString = reader.readUniCodeString(mode, commentLength);

        ReplaceCells rCells = new ReplaceCells();

        // The changing cells are collected twice: as ReplaceCells to receive the values, and as a
        // merged Selection whose text becomes the scenario's reference.
        Selection selection = new Selection(GarnoRia.getCurrentSheet());
        for(int i = 0; i < cellCount; i++) {
            int row = reader.getIntFromBytes(data) + 1;
            int col = reader.getIntFromBytes(data) + 1;
            rCells.addCell(new ReplaceCell(col, row, null));
            selection.addRange(col, row, col, row);
        }
		selection.merge();

        // The values follow in cell order, so value i belongs to the i-th cell.
        for(int i = 0; i < cellCount; i++) {
            int cellValueLength = reader.getIntFromBytes(data);
            mode = reader.readByte() == 0;
            String cellValue = reader.readUniCodeString(mode, cellValueLength);
            rCells.getReplaceCell(i).setValue(new JString(cellValue));
        }

        String refString = selection.toString();
        Scenario scene = new Scenario(nameString, refString, commentString, rCells);
        readMain.sheet.scenarios.addScenario(scene);
    }

    /**
     * Marks the current sheet's filter, if there is one, as being in filter mode.
     */
    public void setFilterType() {
        Filter filter = readMain.getSheet().getFilter();
        if(filter != null) filter.setFilterMode(true);
	}

	public boolean isAdvencedFilter() {
		return isAdvencedFilter;
    }

    /**
     * Needs both the filter created in Name and the "Auto_Filter <sheet>" name produced by its
     * second pass. If either is missing, nothing changes.
     */
    public void setAutoFilter() {
		Sheet sheet = readMain.getSheet();
		Filter filter = readMain.getSheet().getFilter();
		if(filter == null) return;

		String sheetName = sheet.getName();
		Names names = readMain.workBook.names;
		Name filterRange = names.getName("Auto_Filter " + sheetName);

		if(filterRange == null) return;

		filter.setSourceRange(filterRange.getSelectedRange());
		filter.makeAutoFilters();
    }
    
    /**
     * Takes the criteria and target ranges from the "Criteria <sheet>" and "Extract <sheet>"
     * names, each only when both that name and the filter exist.
     */
    public void initFilter() {
		Sheet sheet = readMain.getSheet();
		Filter filter = sheet.getFilter();
		Names names = readMain.workBook.names;
		Name filterRange = names.getName("Criteria " + sheet.getName());
		if(filterRange != null && filter != null)
			filter.setCriteriaRange(filterRange.getSelectedRange());
		filterRange = names.getName("Extract " + sheet.getName());
		if(filterRange != null && filter != null)
			filter.setTargetRange(filterRange.getSelectedRange());
    }

	public void autoFilter() {
		Sheet sheet = readMain.getSheet();
		Filter filter = sheet.getFilter();
        byte[] data = new byte[2];
		// index picks the column entry in the filter's auto-filter list. The filter and that entry
		// must already exist.
		int index = reader.getIntFromBytes(data);
        int flag = reader.getIntFromBytes(data);

        // Bits 0-1 being zero means the two conditions are joined by AND. Bits 2 and 3 mark simple
        // equality, bit 4 a top-10 filter, and bits 7-15 the item count. Flag 0x530 gives a top
        // filter of 10 items.
        boolean isAnd = (flag & 3) == 0;
        boolean isFirstEquility = (flag & 4) !=0;
        boolean isSecondEquilty = (flag & 8) != 0;
		isTop10AutoFilter = (flag & 0x10) != 0;
        byte direction = (flag & 0x20) == 0 ? (byte) 0 : (byte) 1; //top = 1, bottom = 0
        byte item = (flag & 0x40) == 0 ? (byte) 1 : (byte) 0; //item = 1, percent = 0
        int numberOfItemsToShow = (flag & 0xFF80) >> 7;

        Vector filterList = filter.getAutoFilters();
		FilterUI filterUI = (FilterUI) filterList.elementAt(index);
		filterUI.setIsAnd(isAnd);
		if(isTop10AutoFilter) {
			filterUI.setDirection(direction);
			filterUI.setAmount(numberOfItemsToShow);
			filterUI.setItemType(item);
        } else {
			// Both value conditions are read back to back, and a string in the first sets the size
			// the second needs to find its own text.
			readDOPERStructure(filterUI, true, isFirstEquility);
			readDOPERStructure(filterUI, false, isSecondEquilty);
        }
    }

	public void readDOPERStructure(FilterUI filterUI, boolean isFirst, boolean isEquility) {
		byte[] data = new byte[4];
		Value value = null;

		// Each condition is 10 bytes, a value type byte and 9 more, and any string text is stored
		// after both conditions.
		int vt = reader.readByte();
		int grbitSgn=0;

		switch(vt) {
			case 0x00://None
				reader.skip(9);
				break;
			case 0x02://RK number
				grbitSgn = reader.readByte();
				// An RK value is a sign byte, the RK number and 4 unused bytes.
				value = new JNumber(GetDoubleFromRK(reader.getIntFromBytes(data)));
				reader.skip(4);
				break;
			case 0x04://double, 8 bytes
				grbitSgn = reader.readByte();
				value = new JNumber(reader.readDouble());
				break;
			case 0x06://String
				grbitSgn = reader.readByte();
				// For a string condition that is not simple equality, 6 is added to the operator,
				// so operator 2 becomes 8 and maps to type 9.
				if(!isEquility) grbitSgn += 6;
				reader.readByte();
				reader.skip(3);
				int lenName = reader.readByte();
				reader.skip(3);

				// The first string lies past the second 10-byte condition, and the second string
				// lies past the first string and its option byte, at one byte per character. The
				// position is put back after reading.
				if(isFirst) {
					filterConditionStringSize = lenName;
					reader.storePosition();
					reader.skip(10);
                } else if(!isFirst) {
					reader.storePosition();
                    reader.skip(filterConditionStringSize + 1);
                }

				// An option byte of 0 passes true to readUniCodeString.
				if(reader.readByte() == 0x00) {
					value = new JString(reader.readUniCodeString(true, lenName));
				}else { 
					value = new JString(reader.readUniCodeString(false, lenName));
				}
				reader.seekPosition();
				break;
			case 0x08://Boolean or error
				grbitSgn = reader.readByte();
				int flag = reader.readByte();
				int val = reader.readByte();
				reader.skip(6);
				// Flag 0 means a boolean; otherwise the value is an error code mapped as in
				// Boolerr, and an unknown code gives null.
				if(flag == 0) {
					if(val == 1)
						value = ValueRegistry.getJBoolean(true);
					else
						value = ValueRegistry.getJBoolean(false);
                } else {
					switch(val) {
						case 0x0000:
							value = ValueRegistry.getJError(JErrorType.NULL);
							break;
						case 0x0007:
							value = ValueRegistry.getJError(JErrorType.DIV0);
							break;
						case 0x000F:
							value = ValueRegistry.getJError(JErrorType.VALUE);
							break;
						case 0x0017:
							value = ValueRegistry.getJError(JErrorType.REF);
							break;
						case 0x001D:
							value = ValueRegistry.getJError(JErrorType.NAME);
							break;
						case 0x0024:
							value = ValueRegistry.getJError(JErrorType.NUM);
							break;
						case 0x002A:
							value = ValueRegistry.getJError(JErrorType.NA);
							break;
						default:
                }
				}
				break;
			case 0x0c:
				reader.skip(9);
				break;
			case 0x0E:
				reader.skip(9);
				break;
			default:
		}

		byte type = 0;
		// Operators 1-12 map to the filter's condition types. Anything else, including a condition
		// with no operator, gives type 0.
		switch(grbitSgn) {
			case 0x01: type = 5; break;
			case 0x02: type = 1; break;
			case 0x03: type = 6; break;
			case 0x04: type = 3; break;
			case 0x05: type = 2; break;
			case 0x06: type = 4; break;
			case 0x07: type = 7; break;
			case 0x08: type = 9; break;
			case 0x09: type = 11; break;
			case 0x0A: type = 10; break;
			case 0x0B: type = 8; break;
			case 0x0C: type = 12; break;
			default:
		}

		if(isFirst)
			filterUI.setCondition1(type, value);
 		else
			filterUI.setCondition2(type, value);
	}

    /**
     * Writes the bytes to temp/fileName under the working directory, creating the folder and
     * replacing any older file. Errors are printed, not thrown.
     */
    private void creatTempPictureFile(String fileName, byte[] buffer) {
        String dir = System.getProperty("user.dir") + File.separator + "temp";
        RandomAccessFile mybook = null;
        try {
            File file = new File(dir + File.separator + fileName);
            file.getParentFile().mkdirs();
            if (file.exists()) {
                file.delete();
            }
            mybook = new RandomAccessFile(file, "rw");

            mybook.write(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mybook != null) {
                try {
                    mybook.close();
                } catch (IOException e) {
                }
            }
        }
    }
    /**
     * Copies a cell font's color, weight, slant, size, style, script, strikeout and underline into
     * a StyledFont, along with a Java charset list looked up for the font name. font1 must be
     * non-null.
     */
    public StyledFont calcStyledFont(CellFormatFont font1){
		

		StyledFont returnStyledFont = new StyledFont();
        returnStyledFont.setColor(font1.getFontColor());
        returnStyledFont.setFontBold(font1.getFontBold());
		byte[] charSet = FontConvertManager.getPossibleJavaCharSet(font1.getFontName());
		returnStyledFont.setFontInfos(charSet, font1.getFontName());
        returnStyledFont.setFontItalic(font1.getFontItalic());
        returnStyledFont.setFontSize(font1.getFontSize());
        returnStyledFont.setFontStyle(font1.getFontStyle());
        returnStyledFont.setScript(font1.getScript());
        returnStyledFont.setStrikeThrough(font1.getStrikethrough());
        returnStyledFont.setUnderLine(font1.getUnderline());

        return returnStyledFont;
    }
}
