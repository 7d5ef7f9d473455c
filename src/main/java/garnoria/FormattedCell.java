/*
 * Produces the display text for one cell under a cell format, holding the cell, its format and a
 * width and height that are only stored and returned. getFormattedText takes the format's explicit
 * pattern or the cell's automatic one and formats the value through Formats.applyFormat. It then
 * applies the format's horizontal alignment and font. Text the pattern formatted gets one style
 * part in the format's font, while unformatted strings keep their own style parts, with the
 * format's changed font attributes laid over them.
 */
package garnoria;

import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledFont;
import com.dormedor.editor.StyledText;

import garnoria.cellformat.CellFormat;
import garnoria.cellformat.Formats;

public class FormattedCell {

    private Cell cell;
    private CellFormat cellFormat;
    private int width, height;

    public FormattedCell(Cell cell, CellFormat cellFormat, int width, int height) {
        this.cell = cell;
        this.cellFormat = cellFormat;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Always returns null, as getEnteredText does.
     */
    public StyledText getStyledText() {
        return null;
    }

    public StyledText getFormattedText() {
        if (this.cell==null)
            return null;
        // A missing format is replaced by a default CellFormat, which is kept for later calls.
        if (this.cellFormat==null)
            this.cellFormat = new CellFormat();
        String format;
        if (this.cellFormat.isFormat()) {
            format = this.cellFormat.getFormat();
        } else {
            format = this.cell.getAutoFormat();
        }
        StyledText styledText;
        // An expression whose value is JNull is shown as the number 0.0 with alignment 3.
        if (this.cell.isExpression() && (this.cell.getValue() instanceof JNull)) {
            styledText = Formats.applyFormat(format, 0.0);
            styledText.setAlignment((byte) 3);
        }
        else
            styledText = Formats.applyFormat(format, this.cell.getValue());

        // A nonzero horizontal alignment in the format overrides the one formatting chose.
        byte alignment = this.cellFormat.getHorizonAlignment();
        if (alignment!=0)
            styledText.setHorizontalAlignment(alignment);
        // One style part spans the whole text in the format's font, and wrapping is turned off.
        if (styledText.isFormatted()) {
            styledText.setStyleParts(new StyleParts(new StylePart(0, styledText.getText().length() - 1,
                                                                  this.cellFormat.getStyledFont())));
            styledText.setWrap(false);
        }
        else {
            switch (this.cell.getValue().getValueType()) {
                case ValueType.STRING:
                    JString string = (JString)this.cell.value;
                    StyleParts sps = string.getStyleParts();
                    // A string without style parts starts from one part in a default StyledFont
                    // covering all of it.
                    if (sps==null) {
                        sps = new StyleParts();
                        sps.addStylePart(new StylePart(0, string.toString().length() - 1, new StyledFont()));
                    }
                    // Only the attributes the format marks as changed override the string's own
                    // styling; font names come through getClone().
                    if (this.cellFormat.isChangedFontName()) {
                        sps.setFontInfos(this.cellFormat.getStyledFont().getFontInfos().getClone());
                    }
                    if (this.cellFormat.isChangedFontBold()) {
                        sps.setFontBold(this.cellFormat.getFontBold());
                    }
                    if (this.cellFormat.isChangedFontItalic()) {
                        sps.setFontItalic(this.cellFormat.getFontItalic());
                    }
                    if (this.cellFormat.isChangedFontSize()) {
                        sps.setFontSize(this.cellFormat.getFontSize());
                    }
                    if (this.cellFormat.isChangedFontColor()) {
                        sps.setColor(this.cellFormat.getFontColor());
                    }
                    if (this.cellFormat.isChangedUnderline()) {
                        sps.setUnderLine(this.cellFormat.getUnderline());
                    }
                    if (this.cellFormat.isChangedStrikeThrough()) {
                        sps.setStrikeThrough(this.cellFormat.getStrikethrough());
                    }
                    styledText = new StyledText(string.getString(), sps);
                    // the new text takes the cell's alignment as the first one did
                    if (alignment!=0)
                        styledText.setHorizontalAlignment(alignment);
                    // The rebuilt text is handed back to the cell's JString through setStyledText.
                    string.setStyledText(styledText);
                    break;
                default:
                    styledText.setStyleParts(new StyleParts(new StylePart(0, styledText.getText().length() - 1,
                                                                          this.cellFormat.getStyledFont())));
                    styledText.setWrap(false);
                    break;
            }
        }
        return styledText;
    }

    public StyledText getEnteredText() {
        return null;
    }

    public Value getValue() {
        if (this.cell==null)
            return null;
        return this.cell.getValue();
    }


}
