/*
 * Holds the formatting of one cell or column: a number format string plus optional alignment,
 * font, border, fill-pattern and protection parts. Each setter creates its part on first use,
 * stores the value and raises that attribute's bit in cellFormatFlag. Font setters also raise a
 * per-attribute change flag. Getters return a fallback (-1, false, null, or true for locked) when
 * the part is missing, so callers never need to null-check the parts. mergeCellFormat copies
 * another format's flagged attributes onto this one through the same setters; equals compares
 * parts, style name, change flags and the bit mask; getClone copies the parts through their own
 * getClone.
 */
package garnoria.cellformat;

import com.dormedor.MainResource;
import com.dormedor.editor.StyledFont;

import java.awt.Color;
import java.awt.Font;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ResourceBundle;

public class CellFormat {

    public static final byte MARGIN_TOP = 3;            /* in pixels */
    public static final byte MARGIN_BOTTOM = 3;            /* in pixels */
    public static final byte MARGIN_LEFT = 2;            /* in pixels */
    public static final byte MARGIN_RIGHT = 2;            /* in pixels */
    public static final byte INDENT_PIXEL = 12;            /* number of pixels per indentation level unit*/

    public static final byte MAX_INDENTATION = 15;        /* maximum indent level*/
    public static final byte MIN_INDENTATION = 0;        /* minimum indent level */

    public static final byte SCRIPT_NONE = 0;
    public static final byte SCRIPT_SUPER = 1;
    public static final byte SCRIPT_SUB = 2;

    public static final byte UNDERLINE_NONE = 0;
    public static final byte UNDERLINE_SINGLE = 1;
    public static final byte UNDERLINE_DOUBLE = 2;
    public static final byte UNDERLINE_ACCSINGLE = 3;
    public static final byte UNDERLINE_ACCDOUBLE = 4;

    /**
     * setHorizonAlignment accepts only GENERAL through RIGHT; FILL, JUSTIFY, SELECTION and any
     * other byte are stored as LEFT instead.
     */
    public static final byte HORIZONALIGNMENT_GENERAL = 0;
    public static final byte HORIZONALIGNMENT_LEFT = 1;
    public static final byte HORIZONALIGNMENT_CENTER = 2;
    public static final byte HORIZONALIGNMENT_RIGHT = 3;
    public static final byte HORIZONALIGNMENT_FILL = 4;
    public static final byte HORIZONALIGNMENT_JUSTIFY = 5;
    public static final byte HORIZONALIGNMENT_SELECTION = 6;

    /**
     * setVerticalAlignment forwards its byte unchecked, unlike setHorizonAlignment, which narrows
     * its input to four values.
     */
    public static final byte VERTICALALIGNMENT_TOP = 0;
    public static final byte VERTICALALIGNMENT_CENTER = 1;
    public static final byte VERTICALALIGNMENT_BOTTOM = 2;
    public static final byte VERTICALALIGNMENT_JUSTIFY = 3;

    /**
     * An instance field despite its constant-style name: each CellFormat carries its own value,
     * setFontSizeChange replaces it, and getClone does not copy it, so a clone starts again at 12.
     */
    public short DEFAULT_FONTSIZEE = 12;
    public static final String DEFAULT_FONT = "DialogInput";
    /**
     * Codes for setType; the private cType starts at FORMATCELLS (12), and setType stores any byte
     * without checking it against this list.
     */
    public static final byte FONT = 1;
    public static final byte BOLD = 2;
    public static final byte ITALIC = 3;
    public static final byte UNDERLINE = 4;
    public static final byte LEFT_ALIGNMENT = 5;
    public static final byte CENTER_ALIGNMENT = 6;
    public static final byte RIGHT_ALIGNMENT = 7;
    public static final byte MERGECELLS = 8;
    public static final byte STYLE = 9;
    public static final byte BORDERS = 10;
    public static final byte AUTOFORMAT = 11;
    public static final byte FORMATCELLS =12;
    public static final byte FONTSIZE = 13;

    // specifies if cell is 0-type, 9-type, 12-type... - it's possible that one cell will have the same
    // cellFormat with two different cell types, e.g. 0-type and 12-type
    private byte cType = FORMATCELLS;// 0 - default; 9 - border, style...; 12 - edit menu
    /**
     * isFormat treats null, the empty string and "GENERAL" in any case as no real format;
     * setFormat still raises the format bit for each of them.
     */
    public String format;
    /**
     * These parts stay null until a setter of their kind runs. getClone copies each present part
     * with its own getClone rather than sharing it, and equals compares them pairwise.
     */
    public CellFormatAlignment alignment;
    public CellFormatFont font;
    public CellFormatBorder border;
    public CellFormatPatterns patterns;
    public CellFormatProtection protection;

    /**
     * The cellFormatFlag specifies which of the cell formatting variables have
     * been set, so that they're not the default value
     */
    public int cellFormatFlag = 0;

    // these are just 1-bit vars, but we don't care..
    private boolean fontNameChangeFlag = false;
    /**
     * Each change flag is set to true by the matching font setter, all eight are set at once by
     * setChangeFlags, and all eight are compared by equalsChangeFlags and copied by getClone.
     */
    private boolean fontBoldChangeFlag = false;
    private boolean fontItalicChangeFlag = false;
    private boolean fontSizeChangeFlag = false;
    private boolean fontColorChangeFlag = false;
    private boolean underlineChangeFlag = false;
    private boolean strikeThroughChangeFlag = false;
    private boolean scriptChangeFlag = false;

    /**
     * mergeCellFormat overwrites this with the source's value whether or not any bit is set, and
     * getClone copies it.
     */
    public boolean autoFormat = false;

    /**
     * equals compares it ignoring case, getClone copies it, and mergeCellFormat leaves it alone,
     * so merging never changes the style name.
     */
    private String styleName = "";
    /**
     * testName, parentStyleName and parentStyleIndex are neither copied by getClone nor compared
     * by equals; a clone has them back at "" and 0.
     */
    public String testName = "";
    public String parentStyleName = "";
    public int parentStyleIndex;

    /**
     * Neither copied by getClone nor compared by equals, so a clone starts at 0.
     */
    public short styleOption = 0;

    //  testing...
    public int testIndex;

    /**
     * Starts at ONLY_CELLFORMAT (2); getClone does not copy it and equals does not compare it.
     */
    public byte cellFormatType = 2;        // 1 - only styleName, 2 - cellformat, 3 - style && cellformat 4 - styleName && condition
    public static final byte ONLY_STYLE = 1;
    public static final byte ONLY_CELLFORMAT = 2;
    public static final byte COMBIN_CELLFORMAT = 3;
    public static final byte CONDITION = 4;


    // 'true' if this is column format
    public boolean isColumn = false;

    /**
     * A new format has every part null, cellFormatFlag 0 and all change flags false, so every
     * getter returns its fallback value.
     */
    public CellFormat() {
    }

    /**
     * The copy is not complete: cType, isColumn, cellFormatType, styleOption, DEFAULT_FONTSIZEE
     * and the test and parent fields keep their defaults in the clone.
     */
    public CellFormat getClone() {
        CellFormat cellFormat = new CellFormat();

        // A String cannot be changed, so sharing the reference is enough; the parts below are
        // copied instead, because a shared part would let a change to the clone reach the source.
        if (format != null) {
            cellFormat.format = format;
        }
        if (alignment != null) {
            cellFormat.alignment = alignment.getClone();
        }
        if (font != null) {
            cellFormat.font = font.getClone();
        }
        if (border != null) {
            cellFormat.border = border.getClone();
        }
        if (patterns != null) {
            cellFormat.patterns = patterns.getClone();
        }
        if (protection != null) {
            cellFormat.protection = protection.getClone();
        }

        // The bit mask and every change flag are among the fields equals checks, so leaving one
        // out here would make a clone differ from its source.
        cellFormat.cellFormatFlag = cellFormatFlag;
        cellFormat.fontNameChangeFlag = fontNameChangeFlag;
        cellFormat.fontSizeChangeFlag = fontSizeChangeFlag;
        cellFormat.fontBoldChangeFlag = fontBoldChangeFlag;
        cellFormat.fontItalicChangeFlag = fontItalicChangeFlag;
        cellFormat.underlineChangeFlag = underlineChangeFlag;
        cellFormat.fontColorChangeFlag = fontColorChangeFlag;
        cellFormat.strikeThroughChangeFlag = strikeThroughChangeFlag;
        cellFormat.scriptChangeFlag = scriptChangeFlag;

        // Set through the setter but with the same String reference; a null styleName would be
        // copied as null.
        cellFormat.setStyleName(styleName);
        cellFormat.autoFormat = autoFormat;


        return cellFormat;
    }

    // Format part..
    public void setFormatFlag() {
        // Bit layout of cellFormatFlag: 0x0001 format; 0x0002 to 0x0080 horizontal, vertical,
        // indentation, wrap, shrink, merged, degree; 0x0100 to 0x8000 font name, size, bold,
        // italic, color, underline, strikethrough, script; 0x10000 to 0x200000 top, bottom, left,
        // right, slash, reverse lines; 0x400000 to 0x2000000 fill type, fore, back, bright;
        // 0x4000000 locked; 0x8000000 hidden; 0x10000000 auto.
        cellFormatFlag = cellFormatFlag | 0x0001;
    }

    /**
     * The bit is raised before the value is stored, so even a null format is flagged and will be
     * copied over a target's format by mergeCellFormat.
     */
    public void setFormat(String format) {
        setFormatFlag();
        this.format = format;
    }

    public void setHorizonAlignmentFlag() {
        cellFormatFlag = cellFormatFlag | 0x0002;
    }

    /**
     * Stores the alignment and keeps indentation consistent with it: only LEFT alignment may carry
     * an indent, so any other choice drops the indent to 0.
     */
    public void setHorizonAlignment(byte type) {
        setHorizonAlignmentFlag();
        switch (type) {
            case HORIZONALIGNMENT_GENERAL:
            case HORIZONALIGNMENT_LEFT:
            case HORIZONALIGNMENT_CENTER:
            case HORIZONALIGNMENT_RIGHT:
                break;
            default:
                // For example, HORIZONALIGNMENT_FILL (4) is stored as HORIZONALIGNMENT_LEFT (1),
                // and the indent is then kept because the type is LEFT.
                type = HORIZONALIGNMENT_LEFT;
        }
        if (alignment == null) {
            alignment = new CellFormatAlignment();
        }
        alignment.setHorizonAlignment(type);
        // Setting CENTER resets the indent to 0 and, through setIndentation, also raises the
        // indentation bit. setIndentation(0) does not call back here, because its indent > 0 test
        // fails, so the two methods cannot loop.
        if (type != HORIZONALIGNMENT_LEFT)
            setIndentation((byte) 0);
    }

    public void setVerticalAlignmentFlag() {
        cellFormatFlag = cellFormatFlag | 0x0004;
    }

    /**
     * The byte is passed to the alignment part as given; getVerticalAlignment reports -1 only when
     * no alignment part exists.
     */
    public void setVerticalAlignment(byte type) {
        setVerticalAlignmentFlag();
        if (alignment == null) {
            alignment = new CellFormatAlignment();
        }
        alignment.setVerticalAlignment(type);
    }

    public void setIndentationFlag() {
        cellFormatFlag = cellFormatFlag | 0x0008;
    }

    /**
     * Stores the indent and keeps alignment consistent with it, the reverse of the rule in
     * setHorizonAlignment.
     */
    public void setIndentation(byte indent) {
        setIndentationFlag();
        if (alignment == null) {
            alignment = new CellFormatAlignment();
        }
        alignment.setIndentation(indent);
        // A positive indent forces left alignment: setIndentation(3) on a CENTER format switches
        // it to LEFT and raises the horizontal bit. That call does not reset the indent because
        // its type is LEFT. getHorizonAlignment cannot return -1 here, since the part was created
        // above.
        if (indent > 0 && getHorizonAlignment() != HORIZONALIGNMENT_LEFT) {
            setHorizonAlignment(HORIZONALIGNMENT_LEFT);
        }
    }

    public void setWrapTextFlag() {
        cellFormatFlag = cellFormatFlag | 0x0010;
    }

    /**
     * Like the other alignment setters: raise the bit, create the alignment part if missing, then
     * hand the value on.
     */
    public void setWrapText(boolean bool) {
        setWrapTextFlag();
        if (alignment == null) {
            alignment = new CellFormatAlignment();
        }
        alignment.setWrapText(bool);
    }

    public void setShrinkToFitFlag() {
        cellFormatFlag = cellFormatFlag | 0x0020;
    }

    public void setShrinkToFit(boolean bool) {
        setShrinkToFitFlag();
        if (alignment == null) {
            alignment = new CellFormatAlignment();
        }
        alignment.setShrinkToFit(bool);
    }


    public void setMergedCellsFlag() {
        cellFormatFlag = cellFormatFlag | 0x0040;
    }

    public void setMergedCells(boolean bool) {
        setMergedCellsFlag();
        if (alignment == null) {
            alignment = new CellFormatAlignment();
        }
        alignment.setMergedCells(bool);
    }


    public void setDegreeFlag() {
        cellFormatFlag = cellFormatFlag | 0x0080;
    }

    /**
     * The byte goes to the alignment part unchecked; getDegree returns -1 only when no alignment
     * part exists.
     */
    public void setDegree(byte type) {
        setDegreeFlag();
        if (alignment == null) {
            alignment = new CellFormatAlignment();
        }
        alignment.setDegree(type);
    }

    public void setFontNameFlag() {
        cellFormatFlag = cellFormatFlag | 0x0100;
    }

    /**
     * Unlike the other setters, font setters also raise a change flag. setCellFormatFont and
     * mergeCellFormat go through them, so font attributes copied in that way count as changed too.
     */
    public void setFontName(String name) {
        setFontNameFlag();
        fontNameChangeFlag = true;
        if (font == null) {
            font = new CellFormatFont();
        }
        font.setFontName(name);
    }

    public void setFontSizeFlag() {
        cellFormatFlag = cellFormatFlag | 0x0200;
    }

    /**
     * Size is a float here; getFontSize returns -1 when no font part exists, which cannot be told
     * apart from a stored size of -1.
     */
    public void setFontSize(float size) {
        setFontSizeFlag();
        fontSizeChangeFlag = true;
        if (font == null) {
            font = new CellFormatFont();
        }
        font.setFontSize(size);
    }

    public void setFontBoldFlag() {
        cellFormatFlag = cellFormatFlag | 0x0400;
    }

    public void setFontBold(boolean bool) {
        setFontBoldFlag();
        fontBoldChangeFlag = true;
        if (font == null) {
            font = new CellFormatFont();
        }

        font.setFontBold(bool);
    }

    public void setFontItalicFlag() {
        cellFormatFlag = cellFormatFlag | 0x0800;
    }

    public void setFontItalic(boolean bool) {
        setFontItalicFlag();
        fontItalicChangeFlag = true;
        if (font == null) {
            font = new CellFormatFont();
        }
        font.setFontItalic(bool);
    }

    public void setFontColorFlag() {
        cellFormatFlag = cellFormatFlag | 0x1000;
    }

    public void setFontColor(Color color) {
        setFontColorFlag();
        fontColorChangeFlag = true;
        if (font == null) {
            font = new CellFormatFont();
        }
        font.setFontColor(color);
    }

    public void setUnderlineFlag() {
        cellFormatFlag = cellFormatFlag | 0x2000;
    }

    /**
     * The byte is passed on unchecked; UNDERLINE_NONE through UNDERLINE_ACCDOUBLE are the values
     * this class names.
     */
    public void setUnderline(byte type) {
        setUnderlineFlag();
        underlineChangeFlag = true;
        if (font == null) {
            font = new CellFormatFont();
        }
        font.setUnderline(type);
    }

    public void setStrikeThroughFlag() {
        cellFormatFlag = cellFormatFlag | 0x4000;
    }

    public void setStrikeThrough(boolean bool) {
        setStrikeThroughFlag();
        strikeThroughChangeFlag = true;
        if (font == null) {
            font = new CellFormatFont();
        }
        font.setStrikeThrough(bool);
    }

    public void setScriptFlag() {
        cellFormatFlag = cellFormatFlag | 0x8000;
    }

    /**
     * The byte is passed on unchecked; getScript returns -1 when no font part exists.
     */
    public void setScript(byte type) {
        setScriptFlag();
        scriptChangeFlag = true;
        if (font == null) {
            font = new CellFormatFont();
        }
        font.setScript(type);
    }

    public void setTopLineFlag() {
        cellFormatFlag = cellFormatFlag | 0x10000;
    }

    /**
     * A null cellLine is passed to the border part as given, and the top-line bit is raised all
     * the same.
     */
    public void setTopLine(CellLine cellLine) {
        setTopLineFlag();
        if (border == null) {
            border = new CellFormatBorder();
        }
        border.setTopLine(cellLine);
    }

    public void setBottomLineFlag() {
        cellFormatFlag = cellFormatFlag | 0x20000;
    }

    public void setBottomLine(CellLine cellLine) {
        setBottomLineFlag();
        if (border == null) {
            border = new CellFormatBorder();
        }
        border.setBottomLine(cellLine);
    }

    public void setLeftLineFlag() {
        cellFormatFlag = cellFormatFlag | 0x40000;
    }

    public void setLeftLine(CellLine cellLine) {
        setLeftLineFlag();
        if (border == null) {
            border = new CellFormatBorder();
        }
        border.setLeftLine(cellLine);
    }

    public void setRightLineFlag() {
        cellFormatFlag = cellFormatFlag | 0x80000;
    }

    public void setRightLine(CellLine cellLine) {
        setRightLineFlag();
        if (border == null) {
            border = new CellFormatBorder();
        }
        border.setRightLine(cellLine);
    }

    public void setSlashLineFlag() {
        cellFormatFlag = cellFormatFlag | 0x100000;
    }

    public void setSlashLine(CellLine cellLine) {
        setSlashLineFlag();
        if (border == null) {
            border = new CellFormatBorder();
        }
        border.setSlashLine(cellLine);
    }

    public void setReverseLineFlag() {
        cellFormatFlag = cellFormatFlag | 0x200000;
    }

    public void setReverseLine(CellLine cellLine) {
        setReverseLineFlag();
        if (border == null) {
            border = new CellFormatBorder();
        }
        border.setReverseLine(cellLine);
    }

    public void setFillEffectsTypeFlag() {
        cellFormatFlag = cellFormatFlag | 0x400000;
    }

    /**
     * The type byte is stored first; type 0 also clears both colors below.
     */
    public void setFillEffectsType(byte type) {
        setFillEffectsTypeFlag();
        if (patterns == null) {
            patterns = new CellFormatPatterns();
        }
        patterns.setFillEffectsType(type);

        //    no fill effect: reset back & fore color
        if (type == 0) {
            // Both color bits are raised along with clearing the colors, so merging this format
            // into another also clears the other's colors instead of leaving them.
            setBackColorFlag();
            setForeColorFlag();

            patterns.setBackColor(null);
            patterns.setForeColor(null);
        }
    }

    public void setForeColorFlag() {
        cellFormatFlag = cellFormatFlag | 0x800000;
    }

    /**
     * A null color is stored as given and still flagged, so a merge will pass null to the target's
     * fore color.
     */
    public void setForeColor(Color color) {
        setForeColorFlag();
        if (patterns == null) {
            patterns = new CellFormatPatterns();
        }
        patterns.setForeColor(color);
    }

    public void setBackColorFlag() {
        cellFormatFlag = cellFormatFlag | 0x1000000;
    }

    /**
     * mergeCellFormat calls this with null when the source reports no back color, which clears the
     * target's color and raises its bit.
     */
    public void setBackColor(Color color) {
        setBackColorFlag();
        if (patterns == null) {
            patterns = new CellFormatPatterns();
        }
        patterns.setBackColor(color);
    }

    public void setBrightFlag() {
        cellFormatFlag = cellFormatFlag | 0x2000000;
    }

    /**
     * The byte goes to the patterns part unchecked; getBright returns -1 when no patterns part
     * exists.
     */
    public void setBright(byte value) {
        setBrightFlag();
        if (patterns == null) {
            patterns = new CellFormatPatterns();
        }
        patterns.setBright(value);
    }

    public void setLockedFlag() {
        cellFormatFlag = cellFormatFlag | 0x4000000;
    }

    /**
     * Creates the protection part on first use; getLocked reports true while that part is missing.
     */
    public void setLocked(boolean bool) {
        setLockedFlag();
        if (protection == null) {
            protection = new CellFormatProtection();
        }
        protection.setLocked(bool);
    }

    public void setHiddenFlag() {
        cellFormatFlag = cellFormatFlag | 0x8000000;
    }

    public void setHidden(boolean bool) {
        setHiddenFlag();
        if (protection == null) {
            protection = new CellFormatProtection();
        }
        protection.setHidden(bool);
    }

    /**
     * Only a bit: no part stores an auto value. getAutoFlag reads it back, and mergeCellFormat
     * copies it to the target.
     */
    public void setAutoFlag() {
        cellFormatFlag = cellFormatFlag | 0x10000000;
    }

    //    here we check if attr. of font are changed outside ( when change style
    public void setChangeFlags(boolean isEnabled) {
        // Sets all eight change flags at once but leaves cellFormatFlag alone, so afterwards a
        // value's bit and its change flag can disagree.
        fontNameChangeFlag = isEnabled;
        fontBoldChangeFlag = isEnabled;
        fontItalicChangeFlag = isEnabled;
        fontColorChangeFlag = isEnabled;
        fontSizeChangeFlag = isEnabled;
        underlineChangeFlag = isEnabled;
        strikeThroughChangeFlag = isEnabled;
        scriptChangeFlag = isEnabled;
    }

    public String getFormat() {
        return format;
    }

    /**
     * -1 means no alignment part at all. It is not one of the HORIZONALIGNMENT constants, so
     * callers can tell unset from GENERAL (0).
     */
    public byte getHorizonAlignment() {
        if (alignment == null) {
            return -1;
        }
        return alignment.getHorizonAlignment();
    }

    public byte getVerticalAlignment() {
        if (alignment == null) {
            return -1;
        }
        return alignment.getVerticalAlignment();
    }

    /**
     * accumulateIndentation relies on this -1 to start a fresh format from MIN_INDENTATION.
     */
    public byte getIndentation() {
        if (alignment == null) {
            return -1;
        }
        return alignment.getIndentation();
    }

    public boolean getWrapText() {
        if (alignment == null) {
            return false;
        }
        return alignment.getWrapText();
    }

    public boolean getShrinkToFit() {
        if (alignment == null) {
            return false;
        }
        return alignment.getShrinkToFit();
    }

    public boolean getMergedCells() {
        if (alignment == null) {
            return false;
        }
        return alignment.getMergedCells();
    }

    public byte getDegree() {
        if (alignment == null) {
            return -1;
        }
        return alignment.getDegree();
    }

    /**
     * Returns null without a font part, so a merge of a flagged null name passes null to
     * setFontName.
     */
    public String getFontName() {
        if (font == null) {
            return null;
        }
        return font.getFontName();
    }

    public boolean getFontBold() {
        if (font == null) {
            return false;
        }
        return font.getFontBold();
    }

    public boolean getFontItalic() {
        if (font == null) {
            return false;
        }
        return font.getFontItalic();
    }

    /**
     * The float fallback -1 marks a missing font part.
     */
    public float getFontSize() {
        if (font == null) {
            return -1;
        }
        return font.getFontSize();
    }

    public Color getFontColor() {
        if (font == null) {
            return null;
        }
        return font.getFontColor();
    }

    public byte getUnderline() {
        if (font == null) {
            return -1;
        }
        return font.getUnderline();
    }

    public boolean getStrikethrough() {
        if (font == null) {
            return false;
        }
        return font.getStrikethrough();
    }

    public byte getScript() {
        if (font == null) {
            return -1;
        }
        return font.getScript();
    }

    public CellLine getTopLine() {
        if (border == null) {
            return null;
        }
        return border.getTopLine();
    }

    public CellLine getBottomLine() {
        if (border == null) {
            return null;
        }
        return border.getBottomLine();
    }

    public CellLine getLeftLine() {
        if (border == null) {
            return null;
        }
        return border.getLeftLine();
    }

    public CellLine getRightLine() {
        if (border == null) {
            return null;
        }
        return border.getRightLine();
    }

    public CellLine getSlashLine() {
        if (border == null) {
            return null;
        }
        return border.getSlashLine();
    }

    public CellLine getReverseLine() {
        if (border == null) {
            return null;
        }
        return border.getReverseLine();
    }

    public byte getFillEffectsType() {
        if (patterns == null) {
            return -1;
        }
        return patterns.getFillEffectsType();
    }

    public Color getForeColor() {
        if (patterns == null) {
            return null;
        }
        return patterns.getForeColor();
    }

    public Color getBackColor() {
        if (patterns == null) {
            return null;
        }
        return patterns.getBackColor();
    }

    /**
     * True when no patterns part exists or that part reports no back color; mergeCellFormat uses
     * this to pass an explicit null.
     */
    public boolean isBackColorNull() {
        if (patterns == null) {
            return true;
        }
        if (patterns.isBackColorNull()) {
            return true;
        }
        return false;
    }

    public byte getBright() {
        if (patterns == null) {
            return -1;
        }
        return patterns.getBright();
    }

    /**
     * The one getter whose fallback is true: a format with no protection part counts as locked.
     */
    public boolean getLocked() {
        if (protection == null) {
            return true;
        }
        return protection.getLocked();
    }

    public boolean getHidden() {
        if (protection == null) {
            return false;
        }
        return protection.getHidden();
    }

    // sets new fontSize to attribute DEFAULT_FONTSIZEE
    public void setFontSizeChange(short size) {
        // Sets only this instance's field; other formats and clones keep their own value.
        DEFAULT_FONTSIZEE = size;
    }

    public boolean getFormatFlag() {
        // Each get...Flag method tests one bit of cellFormatFlag with the same mask its set...Flag
        // method uses. For example, with cellFormatFlag 0x0003, this and getHorizonAlignmentFlag
        // are true and every other flag getter is false.
        if ((cellFormatFlag & 0x0001) == 0x0001) {
            return true;
        }
        return false;
    }

    public boolean getHorizonAlignmentFlag() {
        if ((cellFormatFlag & 0x0002) == 0x0002) {
            return true;
        }
        return false;
    }

    public boolean getVerticalAlignmentFlag() {
        if ((cellFormatFlag & 0x0004) == 0x0004) {
            return true;
        }
        return false;
    }

    public boolean getIndentationFlag() {
        if ((cellFormatFlag & 0x0008) == 0x0008) {
            return true;
        }
        return false;
    }

    public boolean getWrapTextFlag() {
        if ((cellFormatFlag & 0x0010) == 0x0010) {
            return true;
        }
        return false;
    }

    public boolean getShrinkToFitFlag() {
        if ((cellFormatFlag & 0x0020) == 0x0020) {
            return true;
        }
        return false;
    }

    public boolean getMergedCellsFlag() {
        if ((cellFormatFlag & 0x0040) == 0x0040) {
            return true;
        }
        return false;
    }

    public boolean getDegreeFlag() {
        if ((cellFormatFlag & 0x0080) == 0x0080) {
            return true;
        }
        return false;
    }

    public boolean getFontNameFlag() {
        if ((cellFormatFlag & 0x0100) == 0x0100) {
            return true;
        }
        return false;
    }

    public boolean getFontSizeFlag() {
        if ((cellFormatFlag & 0x0200) == 0x0200) {
            return true;
        }
        return false;
    }

    public boolean getFontBoldFlag() {
        if ((cellFormatFlag & 0x0400) == 0x0400) {
            return true;
        }
        return false;
    }

    public boolean getFontItalicFlag() {
        if ((cellFormatFlag & 0x0800) == 0x0800) {
            return true;
        }
        return false;
    }

    public boolean getFontColorFlag() {
        if ((cellFormatFlag & 0x1000) == 0x1000) {
            return true;
        }
        return false;
    }

    public boolean getUnderlineFlag() {
        if ((cellFormatFlag & 0x2000) == 0x2000) {
            return true;
        }
        return false;
    }

    public boolean getStrikeThroughFlag() {
        if ((cellFormatFlag & 0x4000) == 0x4000) {
            return true;
        }
        return false;
    }

    public boolean getScriptFlag() {
        if ((cellFormatFlag & 0x8000) == 0x8000) {
            return true;
        }
        return false;
    }

    public boolean getTopLineFlag() {
        if ((cellFormatFlag & 0x10000) == 0x10000) {
            return true;
        }
        return false;
    }

    public boolean getBottomLineFlag() {
        if (((cellFormatFlag & 0x20000) == 0x20000)) {
            return true;
        }
        return false;
    }

    public boolean getLeftLineFlag() {
        if (((cellFormatFlag & 0x40000) == 0x40000)) {
            return true;
        }
        return false;
    }

    public boolean getRightLineFlag() {
        if (((cellFormatFlag & 0x80000) == 0x80000)) {
            return true;
        }
        return false;
    }

    public boolean getSlashLineFlag() {
        if (((cellFormatFlag & 0x100000) == 0x100000)) {
            return true;
        }
        return false;
    }

    public boolean getReverseLineFlag() {
        if (((cellFormatFlag & 0x200000) == 0x200000)) {
            return true;
        }
        return false;
    }

    //   Patterns
    public boolean getFillEffectsTypeFlag() {
        if (((cellFormatFlag & 0x400000) == 0x400000)) {
            return true;
        }
        return false;
    }

    public boolean getForeColorFlag() {
        if (((cellFormatFlag & 0x800000) == 0x800000)) {
            return true;
        }
        return false;
    }

    public boolean getBackColorFlag() {
        if (((cellFormatFlag & 0x1000000) == 0x1000000)) {
            return true;
        }
        return false;
    }

    public boolean getBrightFlag() {
        if (((cellFormatFlag & 0x2000000) == 0x2000000)) {
            return true;
        }
        return false;
    }

    // Protection
    public boolean getLockedFlag() {
        if ((cellFormatFlag & 0x4000000) == 0x4000000) {
            return true;
        }
        return false;
    }

    public boolean getHiddenFlag() {
        if ((cellFormatFlag & 0x8000000) == 0x8000000) {
            return true;
        }
        return false;
    }

    public boolean getAutoFlag() {
        if ((cellFormatFlag & 0x10000000) == 0x10000000) {
            return true;
        }
        return false;
    }

    /*   those flags shows are that attribute changed outside (by change style)
     */
    public boolean isChangedFontName() {
        return fontNameChangeFlag;
    }

    public void setChangedFontName(boolean flag) {
        fontNameChangeFlag = flag;
    }

    public boolean isChangedFontBold() {
        return fontBoldChangeFlag;
    }

    public void setChangedFontBold(boolean flag) {
        fontBoldChangeFlag = flag;
    }

    public boolean isChangedFontItalic() {
        return fontItalicChangeFlag;
    }

    public void setChangedFontItalic(boolean flag) {
        fontItalicChangeFlag = flag;
    }

    public boolean isChangedFontSize() {
        return fontSizeChangeFlag;
    }

    public void setChangedFontSize(boolean flag) {
        fontSizeChangeFlag = flag;
    }

    public boolean isChangedFontColor() {
        return fontColorChangeFlag;
    }

    public void setChangedFontColor(boolean flag) {
        fontColorChangeFlag = flag;
    }

    public boolean isChangedUnderline() {
        return underlineChangeFlag;
    }

    public void setChangedUnderline(boolean flag) {
        underlineChangeFlag = flag;
    }

    public boolean isChangedStrikeThrough() {
        return strikeThroughChangeFlag;
    }

    public void setChangedStrikeThrough(boolean flag) {
        strikeThroughChangeFlag = flag;
    }

    public boolean isChangedScript() {
        return scriptChangeFlag;
    }

    public void setChangedScript(boolean flag) {
        scriptChangeFlag = flag;
    }

    public void accumulateIndentation(int accIndent) {
        // getIndentation returns -1 when no alignment part exists yet, so a fresh format counts
        // from MIN_INDENTATION: accumulating 1 yields 1. With indent 3, adding 2 gives 5 and
        // adding -3 gives 0. The alignment part clamps the result to MIN_INDENTATION..MAX_INDENTATION.
        setIndentation((byte) (Math.max(getIndentation(), MIN_INDENTATION) + accIndent));
    }

    /**
     * Equal means: same style name ignoring case, each part equal or both missing, the same eight
     * change flags and an identical bit mask. A null argument gives false.
     */
    public boolean equals(CellFormat cf) {

        if (cf == null) {
            return false;
        }

        // "Normal" and "NORMAL" match; a different name ends the comparison before any part is
        // looked at.
        if (!styleName.equalsIgnoreCase(cf.getStyleName())) {
            return false;
        }

        // Each part follows the same rule: equal if both are null or both are present and equal;
        // one null and one present fails.
        if ((format != null) && (cf.format != null)) {
            if (!format.equals(cf.format)) {
                return false;
            }
        } else if (((format == null) && (cf.format != null)) || ((format != null) && (cf.format == null))) {
            return false;
        }

        if ((alignment != null) && (cf.alignment != null)) {
            if (!alignment.equals(cf.alignment)) {
                return false;
            }
        } else if (((alignment == null) && (cf.alignment != null)) || ((alignment != null) && (cf.alignment == null))) {
            return false;
        }
        if ((font != null) && (cf.font != null)) {
            if (!font.equals(cf.font)) {
                return false;
            }
        } else if (((font == null) && (cf.font != null)) || ((font != null) && (cf.font == null))) {
            return false;
        }
        if ((border != null) && (cf.border != null)) {
            if (!border.equals(cf.border)) {
                return false;
            }
        } else if (((border == null) && (cf.border != null)) || ((border != null) && (cf.border == null))) {
            return false;
        }
        if ((patterns != null) && (cf.patterns != null)) {
            if (!patterns.equals(cf.patterns)) {
                return false;
            }
        } else if (((patterns == null) && (cf.patterns != null)) || ((patterns != null) && (cf.patterns == null))) {
            return false;
        }


        if ((protection != null) && (cf.protection != null)) {
            if (!protection.equals(cf.protection)) {
                return false;
            }
        } else if (((protection == null) && (cf.protection != null)) || ((protection != null) && (cf.protection == null))) {
            return false;
        }

        //   check if font attr. are changed...
        if (!equalsChangeFlags(cf)) {
            return false;
        }

        // Compared last as a raw int, so two formats with equal values still differ if one has an
        // extra bit, for example after a setter was called with the value the other already had by
        // default.
        if (cellFormatFlag != cf.cellFormatFlag) {
            return false;
        }

        return true;
    }

    /**
     * Compares the eight change flags one by one; the argument must not be null, which equals has
     * already checked before it calls this.
     */
    public boolean equalsChangeFlags(CellFormat cellFormat) {
        if (fontNameChangeFlag != cellFormat.isChangedFontName()) {
            return false;
        }
        if (fontBoldChangeFlag != cellFormat.isChangedFontBold()) {
            return false;
        }
        if (fontItalicChangeFlag != cellFormat.isChangedFontItalic()) {
            return false;
        }
        if (fontSizeChangeFlag != cellFormat.isChangedFontSize()) {
            return false;
        }
        if (fontColorChangeFlag != cellFormat.isChangedFontColor()) {
            return false;
        }
        if (underlineChangeFlag != cellFormat.isChangedUnderline()) {
            return false;
        }
        if (strikeThroughChangeFlag != cellFormat.isChangedStrikeThrough()) {
            return false;
        }
        if (scriptChangeFlag != cellFormat.isChangedScript()) {
            return false;
        }

        return true;
    }

    /**
     * Returns null without a font part, unlike getStyledFont, which always returns an object.
     */
    public Font getFont() {
        if (font == null) {
            return null;
        }
        return font.getFont();
    }

    /**
     * Stores any byte without checks; getClone does not copy it, so a clone is back at
     * FORMATCELLS.
     */
    public void setType(byte type) {
        cType = type;
    }

    public byte getType() {
        return cType;
    }

    // we return true if cf has any border line and/or background..
    public boolean isEntryFormat() {
        // Decided by bits alone, not values: a back color bit raised by setFillEffectsType(0)
        // counts even though the color is null. Fill type, fore color and font never make this
        // true.
        if (getBackColorFlag() || getTopLineFlag() || getBottomLineFlag() ||
                getLeftLineFlag() || getRightLineFlag() || getSlashLineFlag() ||
                getReverseLineFlag()) {
            return true;
        }
        return false;
    }

    //  sets cf-borderLines
    public void setBorders(CellLine topLine, CellLine bottomLine, CellLine leftLine, CellLine rightLine, CellLine slashLine, CellLine reverseLine) {
        // All six bits are raised even for null arguments, so a later merge from this format
        // replaces all six sides of the target.
        setTopLine(topLine);
        setBottomLine(bottomLine);
        setLeftLine(leftLine);
        setRightLine(rightLine);
        setSlashLine(slashLine);
        setReverseLine(reverseLine);
    }

    public CellFormatBorder getCellFormatBorder() {
        return border;
    }

    public CellFormatFont getCellFormatFont() {
        return font;
    }

    /**
     * Never returns null: without a font part a new StyledFont is built on each call.
     */
    public StyledFont getStyledFont() {
        if (font == null) {
            return new StyledFont();
        }
        return font.getStyledFont();
    }

    // reads a String of tempSize characters from the stream
    public String getString(DataInputStream dis, int tempSize) throws IOException {
        // Each readChar consumes two bytes, big-endian, so tempSize 3 reads 6 bytes. A stream that
        // ends early throws EOFException, 0 gives an empty string, and a negative size fails when
        // the array is created.
        char[] tempArray = new char[tempSize];
        for (int i = 0; i < tempSize; i++) {
            tempArray[i] = dis.readChar();
        }

        return new String(tempArray);
    }

    public boolean isPrintable() {
        //     a cell with a fill effect is printable
        if (patterns != null) {
            // Any fill type other than 0 is enough; 0 is the no-fill case that setFillEffectsType
            // treats by clearing both colors.
            if (patterns.getFillEffectsType() != 0x0) {
                return true;
            }
        }

        // a cell with any border line is printable
        if (border != null) {
            // Sides are judged by line style rather than by their bits; style 0 counts as no line,
            // and the first side with another style returns true.
            if (getBottomLine().getStyle() != 0x0) {
                return true;
            }
            if (getTopLine().getStyle() != 0x0) {
                return true;
            }
            if (getLeftLine().getStyle() != 0x0) {
                return true;
            }
            if (getRightLine().getStyle() != 0x0) {
                return true;
            }
            if (getReverseLine().getStyle() != 0x0) {
                return true;
            }
            if (getSlashLine().getStyle() != 0x0) {
                return true;
            }
        }

        return false;
    }

    public boolean isFormat() {
        if (format != null) {
            // For example "General" and "" give false, while "0.00" gives true.
            if ((!format.equalsIgnoreCase("GENERAL")) && (format.length() != 0)) {
                return true;
            }
        }
        return false;
    }

    public String getInfoFormat() {
        // toString of a String returns that String, so this is the format itself or "" when none
        // is set.
        return (format != null) ? format.toString() : "";
    }

    public String getInfoAlignment() {
        return (alignment != null) ? alignment.toString() : "";
    }

    public String getInfoFont() {
        return (font != null) ? font.toString() : "";
    }

    public String getInfoBorder() {
        // The bundle is looked up on every call, even when a border part exists and its text is
        // returned instead of the "noneborder" entry.
        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogStyleBundle",
                MainResource.getLocale());

        return (border != null) ? border.toString() : rb.getString("noneborder");
    }

    public String getInfoPatterns() {
        return (patterns != null) ? patterns.toString() : "";
    }

    public String getInfoProtection() {
        return (protection != null) ? protection.toString() : "";
    }

    // merges cellFormat and param cellFormat, and modified existing one;
    // only attributes whose flags are set in param cellFormat are taken over
    public CellFormat mergeCellFormat(CellFormat cellFormat) {
        // A null source leaves this format as it is; otherwise this format is changed in place and
        // returned, so calls can be chained.
        if (cellFormat == null) {
            return this;
        }

        //   check attr. one-by-one
        if (cellFormat.getFormatFlag()) {
            // Every merged value goes through a setter, so the matching bit is raised on this
            // format as well; the resulting mask holds at least the source's value bits.
            setFormat(cellFormat.getFormat());
        }
        if (cellFormat.getHorizonAlignmentFlag()) {
            // setHorizonAlignment and setIndentation adjust each other, so the target can end with
            // bits the source lacked: merging only an indent of 3 into a CENTER target also
            // switches it to LEFT and raises its horizontal bit.
            setHorizonAlignment(cellFormat.getHorizonAlignment());
        }
        if (cellFormat.getVerticalAlignmentFlag()) {
            setVerticalAlignment(cellFormat.getVerticalAlignment());
        }
        if (cellFormat.getIndentationFlag()) {
            setIndentation(cellFormat.getIndentation());
        }
        if (cellFormat.getWrapTextFlag()) {
            setWrapText(cellFormat.getWrapText());
        }
        if (cellFormat.getShrinkToFitFlag()) {
            setShrinkToFit(cellFormat.getShrinkToFit());
        }
        if (cellFormat.getMergedCellsFlag()) {
            setMergedCells(cellFormat.getMergedCells());
        }
        if (cellFormat.getDegreeFlag()) {
            setDegree(cellFormat.getDegree());
        }
        if (cellFormat.getFontNameFlag()) {
            // Font values go through the font setters, so each merged one also raises its change
            // flag on this format.
            setFontName(cellFormat.getFontName());
        }
        if (cellFormat.getFontSizeFlag()) {
            setFontSize(cellFormat.getFontSize());
        }
        if (cellFormat.getFontBoldFlag()) {
            setFontBold(cellFormat.getFontBold());
        }
        if (cellFormat.getFontItalicFlag()) {
            setFontItalic(cellFormat.getFontItalic());
        }
        if (cellFormat.getFontColorFlag()) {
            setFontColor(cellFormat.getFontColor());
        }
        if (cellFormat.getUnderlineFlag()) {
            setUnderline(cellFormat.getUnderline());
        }
        if (cellFormat.getStrikeThroughFlag()) {
            setStrikeThrough(cellFormat.getStrikethrough());
        }
        if (cellFormat.getScriptFlag()) {
            setScript(cellFormat.getScript());
        }

        //    if 'cellFormat' is CellFormatSource, we use its change_flags to avoid the whole border replacement;
        if (cellFormat instanceof CellFormatSource) {

            // This local shadows the border field; it is the source's record of changed sides, and
            // if it is null no border side is merged at all, whatever the source's border bits
            // say.
            CellFormatBorderSource border = ((CellFormatSource) cellFormat).getCellFormatBorderSource();

            if (border != null) {

                CellLine cellLine;

                if (border.isChangedTopLine()) {
                    // The line is cloned so the two formats do not share a CellLine. A null line
                    // stays null and is still set, which clears that side and raises its bit.
                    cellLine = cellFormat.getTopLine();
                    if (cellLine != null)
                        cellLine = cellLine.getClone();
                    setTopLine(cellLine);
                }

                if (border.isChangedBottomLine()) {
                    cellLine = cellFormat.getBottomLine();
                    if (cellLine != null)
                        cellLine = cellLine.getClone();
                    setBottomLine(cellLine);
                }

                if (border.isChangedLeftLine()) {
                    cellLine = cellFormat.getLeftLine();
                    if (cellLine != null)
                        cellLine = cellLine.getClone();
                    setLeftLine(cellLine);
                }

                if (border.isChangedRightLine()) {
                    cellLine = cellFormat.getRightLine();
                    if (cellLine != null)
                        cellLine = cellLine.getClone();
                    setRightLine(cellLine);
                }

                if (border.isChangedSlashLine()) {
                    cellLine = cellFormat.getSlashLine();
                    if (cellLine != null)
                        cellLine = cellLine.getClone();
                    setSlashLine(cellLine);
                }

                if (border.isChangedReverseLine()) {
                    cellLine = cellFormat.getReverseLine();
                    if (cellLine != null)
                        cellLine = cellLine.getClone();
                    setReverseLine(cellLine);
                }
            }
        } else {
            CellLine cellLine;

            // Without a change record, the source's border bits decide which sides are taken, each
            // cloned or passed as null the same way.
            if (cellFormat.getTopLineFlag()) {
                cellLine = cellFormat.getTopLine();
                if (cellLine != null)
                    cellLine = cellLine.getClone();
                setTopLine(cellLine);
            }

            if (cellFormat.getBottomLineFlag()) {
                cellLine = cellFormat.getBottomLine();
                if (cellLine != null)
                    cellLine = cellLine.getClone();
                setBottomLine(cellLine);
            }

            if (cellFormat.getLeftLineFlag()) {
                cellLine = cellFormat.getLeftLine();
                if (cellLine != null)
                    cellLine = cellLine.getClone();
                setLeftLine(cellLine);
            }

            if (cellFormat.getRightLineFlag()) {
                cellLine = cellFormat.getRightLine();
                if (cellLine != null)
                    cellLine = cellLine.getClone();
                setRightLine(cellLine);
            }

            if (cellFormat.getSlashLineFlag()) {
                cellLine = cellFormat.getSlashLine();
                if (cellLine != null)
                    cellLine = cellLine.getClone();
                setSlashLine(cellLine);
            }

            if (cellFormat.getReverseLineFlag()) {
                cellLine = cellFormat.getReverseLine();
                if (cellLine != null)
                    cellLine = cellLine.getClone();
                setReverseLine(cellLine);
            }
        }
        if (cellFormat.getFillEffectsTypeFlag()) {
            // Fill type goes before the colors, so when the source's type is 0 both colors are
            // cleared first and any flagged source colors are then written over them.
            setFillEffectsType(cellFormat.getFillEffectsType());
        }
        if (cellFormat.getForeColorFlag()) {
            setForeColor(cellFormat.getForeColor());
        }
        if (cellFormat.getBackColorFlag()) {
            // set back colors..
            if (!cellFormat.isBackColorNull())
                setBackColor(cellFormat.getBackColor());
            else
                setBackColor(null);
        }
        if (cellFormat.getBrightFlag()) {
            setBright(cellFormat.getBright());
        }
        if (cellFormat.getLockedFlag()) {
            setLocked(cellFormat.getLocked());
        }
        if (cellFormat.getHiddenFlag()) {
            setHidden(cellFormat.getHidden());
        }
        // The auto bit is only ever added here; a merge cannot clear it.
        if (cellFormat.getAutoFlag()) {
            setAutoFlag();
        }

        //    merge isColumn from cellFormat
        isColumn = cellFormat.isColumn;

        //     autoFormat is taken from cellFormat in any case
        autoFormat = cellFormat.autoFormat;

        return this;
    }

    /**
     * Two nulls count as the same. When exactly one is null, equals' null check gives false; for
     * example (null, cf) calls cf.equals(null).
     */
    public static boolean isSameCellFormat(CellFormat cf1, CellFormat cf2) {

        if (cf1 == null && cf2 == null) {
            return true;
        }

        if (cf1 != null) {
            return cf1.equals(cf2);
        } else {
            return cf2.equals(cf1);
        }
    }

    /**
     * Subtracts the bits for size, bold, italic, color, underline, strikethrough and script; the
     * font name bit 0x0100 is not among them, and the font part and change flags stay as they are.
     */
    public void resetFontFlag() {
        cellFormatFlag -= 0x0200;
        cellFormatFlag -= 0x0400;
        cellFormatFlag -= 0x0800;
        cellFormatFlag -= 0x1000;
        cellFormatFlag -= 0x2000;
        cellFormatFlag -= 0x4000;
        cellFormatFlag -= 0x8000;
    }

    /**
     * Subtracts the fill type, fore, back and bright bits; the patterns part and its colors are
     * kept.
     */
    public void resetPatternsFlag() {
        cellFormatFlag -= 0x400000;
        cellFormatFlag -= 0x800000;
        cellFormatFlag -= 0x1000000;
        cellFormatFlag -= 0x2000000;
    }

    /**
     * Subtracts the six border side bits without touching the border part; removeBorder also drops
     * the part itself.
     */
    public void resetBorderFlag() {
        cellFormatFlag -= 0x10000;
        cellFormatFlag -= 0x20000;
        cellFormatFlag -= 0x40000;
        cellFormatFlag -= 0x80000;
        cellFormatFlag -= 0x100000;
        cellFormatFlag -= 0x200000;
    }

    /**
     * Subtracts only the format bit; the format string is kept.
     */
    public void resetFormatFlag() {
        cellFormatFlag -= 0x0001;
    }

    public void setStyleName(String name) {
        styleName = name;
    }

    public String getStyleName() {
        return styleName;
    }

    /**
     * A null argument replaces font directly and leaves the bits alone. Otherwise the argument's
     * fields go through the setters, not stored as an object, so bold, italic, strikethrough,
     * size, underline and script are always flagged; name is skipped when null or empty and color
     * when null, keeping this format's own values.
     */
    public void setCellFormatFont(CellFormatFont font) {
        if (font == null) {
            this.font = font;
            return;
        }

        if (font.fontName != null && font.fontName.length() > 0)
            setFontName(font.fontName);
        setFontBold(font.fontBold);
        setFontItalic(font.fontItalic);
        setStrikeThrough(font.strikeThrough);
        setFontSize(font.fontSize);
        if (font.fontColor != null)
            setFontColor(font.fontColor);
        setUnderline(font.underline);
        setScript(font.script);
    }


    /**
     * Requires a font part; unlike the other font getters it has no fallback for a missing one.
     */
    public int getFontHeight() {
        return font.getFontHeight();
    }

    public boolean isChangedFont() {
        // True if any of the bold, color, italic, name or size change flags is set; underline,
        // strikethrough and script changes are not counted here.
        if ((fontBoldChangeFlag) || (fontColorChangeFlag) ||
                (fontItalicChangeFlag) || (fontNameChangeFlag) ||
                (fontNameChangeFlag) || (fontSizeChangeFlag)) {
            return true;
        }
        return false;
    }

    // removes all border lines and clears their flags
    public void removeBorder() {
        // Afterwards every side getter returns null. Clearing each bit with AND-NOT leaves it
        // clear whether or not it was set before.
        border = null;

        cellFormatFlag &= ~0x10000;
        cellFormatFlag &= ~0x20000;
        cellFormatFlag &= ~0x40000;
        cellFormatFlag &= ~0x80000;
        cellFormatFlag &= ~0x100000;
        cellFormatFlag &= ~0x200000;

    }


}
