/*
 * Extends CellFormat with a border of type CellFormatBorderSource, which can also carry a vertical
 * and a horizontal line, and with flags recording whether those two lines were set. getClone
 * builds a separate copy. applyCellFormat overwrites every attribute from another format.
 * applyCommonCellFormat revisits only the attributes whose per-attribute flag is on, and updates
 * those that differ. The two static factories build a fully populated default format and a
 * font-only default. All of these read and write the shared state in the inherited fields format,
 * alignment, font, border, patterns and protection.
 */
package garnoria.cellformat;

import com.dormedor.editor.DefaultFont;

import java.awt.Color;
import java.util.Objects;

public class CellFormatSource extends CellFormat {

    /**
     * setVerticalLine sets this to true and getClone copies it; nothing shown here clears it
     * again. horizontalLineFlag below follows the same rule for setHorizontalLine.
     */
    private boolean verticalLineFlag = false;
    private boolean horizontalLineFlag = false;
 
    public CellFormatSource() {
        // Starting with this subtype lets getCellFormatBorderSource cast border without a check.
        // The setters in this class keep border that type or null, and a null border makes that
        // getter return null.
        border = new CellFormatBorderSource();
    }

    public void setCellFormatBorderSource(CellFormatBorderSource border) {
        this.border = border;
    }

    public CellFormatBorderSource getCellFormatBorderSource() {
        return (CellFormatBorderSource) border;
    }

    /**
     * Each inherited part that is non-null is replaced in the copy by its own getClone() result,
     * while format is copied as a reference. A null part is skipped, so the copy keeps what its
     * constructor made; for border that means a fresh CellFormatBorderSource, not null.
     */
    public CellFormat getClone() {
        CellFormatSource newCF = new CellFormatSource();
        if (format != null)
            newCF.format = format;
        if (alignment != null)
            newCF.alignment = alignment.getClone();
        if (font != null)
            newCF.font = font.getClone();
        if (border != null)
            newCF.border = ((CellFormatBorderSource)border).getClone();
        if (patterns != null)
            newCF.patterns = patterns.getClone();
        if (protection != null)
            newCF.protection = protection.getClone();
        newCF.cellFormatFlag = cellFormatFlag;
        // The change flags, style name and line flags travel with the copy, so its isChanged
        // getters and line flags answer the same as the original's.
        newCF.setChangedFontName(this.isChangedFontName());
        newCF.setChangedFontBold(this.isChangedFontBold());
        newCF.setChangedFontItalic(this.isChangedFontItalic());
        newCF.setChangedFontColor(isChangedFontColor());
        newCF.setChangedFontSize(this.isChangedFontSize());
        newCF.setChangedUnderline(this.isChangedUnderline());
        newCF.setChangedStrikeThrough(this.isChangedStrikeThrough());
        newCF.setChangedScript(this.isChangedScript());
        newCF.setStyleName(this.getStyleName());
        newCF.verticalLineFlag = this.verticalLineFlag;
        newCF.horizontalLineFlag = this.horizontalLineFlag;
        newCF.autoFormat = autoFormat;
        return newCF;
    }
    /**
     * Creates the border on demand, since it can be null after setCellFormatBorderSource(null),
     * then stores the line and marks the vertical line as set.
     */
    public void setVerticalLine(CellLine vlLine) {
        verticalLineFlag = true;
        if (this.border == null)
            this.border = new CellFormatBorderSource();
        ((CellFormatBorderSource)this.border).setVerticalLine(vlLine);
    }
    public void setHorizontalLine(CellLine hlLine) {
        horizontalLineFlag = true;
        if (this.border == null)
            this.border = new CellFormatBorderSource();
        ((CellFormatBorderSource)this.border).setHorizontalLine(hlLine);
    }

    /**
     * Copies every attribute from otherCF unconditionally through this object's setters. The
     * vertical and horizontal lines, style name and change flags are not copied.
     */
    public void applyCellFormat(CellFormat otherCF) {
        setFormat(otherCF.getFormat());
        setHorizonAlignment(otherCF.getHorizonAlignment());
        setVerticalAlignment(otherCF.getVerticalAlignment());
        setIndentation(otherCF.getIndentation());
        setWrapText(otherCF.getWrapText());
        setShrinkToFit(otherCF.getShrinkToFit());
        setMergedCells(otherCF.getMergedCells());
        setDegree(otherCF.getDegree());
        setFontName(otherCF.getFontName());
        setFontSize(otherCF.getFontSize());
        setFontBold(otherCF.getFontBold());
        setFontItalic(otherCF.getFontItalic());
        setFontColor(otherCF.getFontColor());
        setUnderline(otherCF.getUnderline());
        setStrikeThrough(otherCF.getStrikethrough());
        setScript(otherCF.getScript());
        // Lines are cloned because CellLine is mutable through setStyle and setColor; sharing one
        // object would let later edits to this format alter otherCF as well. A null line is passed
        // through as null.
        CellLine line = otherCF.getTopLine();
        setTopLine(line != null ? line.getClone() : null);
        line = otherCF.getBottomLine();
        setBottomLine(line != null ? line.getClone() : null);
        line = otherCF.getLeftLine();
        setLeftLine(line != null ? line.getClone() : null);
        line = otherCF.getRightLine();
        setRightLine(line != null ? line.getClone() : null);
        line = otherCF.getSlashLine();
        setSlashLine(line != null ? line.getClone() : null);
        line = otherCF.getReverseLine();
        setReverseLine(line != null ? line.getClone() : null);
        setFillEffectsType(otherCF.getFillEffectsType());
        setForeColor(otherCF.getForeColor());
        setBackColor(otherCF.getBackColor());
        setBright(otherCF.getBright());
        setLocked(otherCF.getLocked());
        setHidden(otherCF.getHidden());
    }

    /**
     * Walks the attributes in a fixed order. An attribute is considered only when its flag getter
     * returns true, and it is overwritten, with its no-argument flag setter called, only when
     * otherCF holds a different value. Attributes whose flag is off, the border lines and the
     * vertical and horizontal lines are left untouched.
     */
    public void applyCommonCellFormat(CellFormat otherCF) {
        if (getFormatFlag()) {
            if (!getFormat().equals(otherCF.getFormat())) {
                setFormat(otherCF.getFormat());
                setFormatFlag();
            }
        }
        if (getHorizonAlignmentFlag()) {
            if (getHorizonAlignment() != otherCF.getHorizonAlignment()) {
                setHorizonAlignment(otherCF.getHorizonAlignment());
                setHorizonAlignmentFlag();
            }
        }
        if (getVerticalAlignmentFlag()) {
            if (getVerticalAlignment() != otherCF.getVerticalAlignment()) {
                setVerticalAlignment(otherCF.getVerticalAlignment());
                setVerticalAlignmentFlag();
            }
        }
        if (getIndentationFlag()) {
            if (getIndentation() != otherCF.getIndentation()) {
                setIndentation(otherCF.getIndentation());
                setIndentationFlag();
            }
        }
        if (getWrapTextFlag()) {
            if (getWrapText() != otherCF.getWrapText()) {
                setWrapText(otherCF.getWrapText());
                setWrapTextFlag();
            }
        }
        if (getShrinkToFitFlag()) {
            if (getShrinkToFit() != otherCF.getShrinkToFit()) {
                setShrinkToFit(otherCF.getShrinkToFit());
                setShrinkToFitFlag();
            }
        }
        if (getMergedCellsFlag()) {
            if (getMergedCells() != otherCF.getMergedCells()) {
                setMergedCells(otherCF.getMergedCells());
                setMergedCellsFlag();
            }
        }
        if (getDegreeFlag()) {
            if (getDegree() != otherCF.getDegree()) {
                setDegree(otherCF.getDegree());
                setDegreeFlag();
            }
        }
        // Objects.equals treats two null font names as equal and a single null as different, so a
        // null name here does not stop the comparison.
        if (getFontNameFlag()) {
            if (!Objects.equals(getFontName(), otherCF.getFontName())) {
                setFontName(otherCF.getFontName());
                setFontNameFlag();
            }
        }
        if (getFontSizeFlag()) {
            if (getFontSize() != otherCF.getFontSize()) {
                setFontSize(otherCF.getFontSize());
                setFontSizeFlag();
            }
        }
        if (getFontBoldFlag()) {
            if (getFontBold() != otherCF.getFontBold()) {
                setFontBold(otherCF.getFontBold());
                setFontBoldFlag();
            }
        }
        if (getFontItalicFlag()) {
            if (getFontItalic() != otherCF.getFontItalic()) {
                setFontItalic(otherCF.getFontItalic());
                setFontItalicFlag();
            }
        }
        if (getFontColorFlag()) {
            if (!getFontColor().equals(otherCF.getFontColor())) {
                setFontColor(otherCF.getFontColor());
                setFontColorFlag();
            }
        }
        if (getUnderlineFlag()) {
            if (getUnderline() != otherCF.getUnderline()) {
                setUnderline(otherCF.getUnderline());
                setUnderlineFlag();
            }
        }
        if (getStrikeThroughFlag()) {
            if (getStrikethrough() != otherCF.getStrikethrough()) {
                setStrikeThrough(otherCF.getStrikethrough());
                setStrikeThroughFlag();
            }
        }
        if (getScriptFlag()) {
            if (getScript() != otherCF.getScript()) {
                setScript(otherCF.getScript());
                setScriptFlag();
            }
        }
        if (getFillEffectsTypeFlag()) {
            if (getFillEffectsType() != otherCF.getFillEffectsType()) {
                setFillEffectsType(otherCF.getFillEffectsType());
                setFillEffectsTypeFlag();
            }
        }
        if (getForeColorFlag()) {
            if (!getForeColor().equals(otherCF.getForeColor())) {
                setForeColor(otherCF.getForeColor());
                setForeColorFlag();
            }
        }
        if (getBackColorFlag()) {
            if (!getBackColor().equals(otherCF.getBackColor())) {
                setBackColor(otherCF.getBackColor());
                setBackColorFlag();
            }
        }
        if (getBrightFlag()) {
            if (getBright() != otherCF.getBright()) {
                setBright(otherCF.getBright());
                setBrightFlag();
            }
        }
        if (getLockedFlag()) {
            if (getLocked() != otherCF.getLocked()) {
                setLocked(otherCF.getLocked());
                setLockedFlag();
            }
        }
        if (getHiddenFlag()) {
            if (getHidden() != otherCF.getHidden()) {
                setHidden(otherCF.getHidden());
                setHiddenFlag();
            }
        }
        otherCF = null;
    }

    public void debug() {
    }
    /**
     * Sets every attribute that applyCellFormat copies except wrap text, shrink-to-fit and merged
     * cells, which keep the values the constructor gave them.
     */
    public static CellFormatSource getDefaultCellFormat() {
        CellFormatSource newCF = new CellFormatSource();
        newCF.setFormat("GENERAL");
        newCF.setHorizonAlignment((byte)0);
        newCF.setVerticalAlignment((byte)2);
        newCF.setIndentation((byte)0);
        newCF.setFontBold(false);
        newCF.setFontColor(Color.black);
        newCF.setFontItalic(false);
        newCF.setFontName(DefaultFont.FONT_NAME);
        newCF.setFontSize(DefaultFont.FONT_SIZE);
        newCF.setUnderline((byte)0);
        newCF.setScript((byte)0);
        newCF.setStrikeThrough(false);
        newCF.setDegree((byte)0);
        // One CellLine instance is passed to all six side setters, so mutating it later affects
        // every side that still holds it. applyCellFormat clones each line, so formats filled
        // through it get separate objects.
        CellLine cl = new CellLine();
        newCF.setTopLine(cl);
        newCF.setBottomLine(cl);
        newCF.setLeftLine(cl);
        newCF.setRightLine(cl);
        newCF.setSlashLine(cl);
        newCF.setReverseLine(cl);
        newCF.setFillEffectsType((byte)0);
        newCF.setForeColor(Color.black);
        newCF.setBackColor(null);
        newCF.setBright((byte)20);
        newCF.setLocked(true);
        newCF.setHidden(false);
        return newCF;
    }
    /**
     * Returns a plain CellFormat rather than a CellFormatSource, holding only the font attributes
     * and degree. Alignment, border, fill and protection stay at CellFormat's constructor
     * defaults.
     */
    public static CellFormat getDefaultCellFormatFont() {
        CellFormat font = new CellFormat();
        font.setFontBold(false);
        font.setFontColor(Color.black);
        font.setFontItalic(false);
        font.setFontName(DefaultFont.FONT_NAME);
        font.setFontSize(DefaultFont.FONT_SIZE);
        font.setUnderline((byte)0);
        font.setScript((byte)0);
        font.setStrikeThrough(false);
        font.setDegree((byte)0);
        return font;
    }

}
