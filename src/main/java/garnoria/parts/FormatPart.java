/*
 * Ties a span of linear indices to a user cell format, a style and a conditional format, and
 * resolves them into the format actually used. getCellFormat layers the default format, the
 * style's format and the user format in that order, then tags the result with which of them
 * applied. getCellFormatFont does the same for fonts. mergeFormat folds new settings into the user
 * format by replacing it with a merged copy.
 */
package garnoria.parts;

import garnoria.ConditionalCellFormat;
import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.Style;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatSource;
import garnoria.selection.SelectedRange;

public class FormatPart extends Part {
  private CellFormat cellFormat;
  private Style style;
  private ConditionalCellFormat ccf;

  public FormatPart() {
  }

  public FormatPart(int startIndex, int endIndex, CellFormat cellFormat) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.cellFormat = cellFormat;
  }
  
  /**
   * Always false here, so CountPart.isValidInsertFormat never fails on a part whose class does not
   * override this.
   */
  public boolean isShiftObject() {
	  return false;
  }

  public FormatPart getClone() {
    FormatPart fp = new FormatPart(this.startIndex,
                                   this.endIndex,
                                   this.cellFormat != null ? this.cellFormat.getClone() : null);

    fp.setStyle(this.style.getClone());
    fp.setConditionalCellFormat(this.ccf != null ? this.ccf.getClone() : null);
    return fp;
  }

  public void setCellFormat(CellFormat cellFormat) {
    this.cellFormat = cellFormat;
  }

  public CellFormat getCellFormat() {
    // Later merges win, so user settings override style settings, which in turn override the
    // default.
    CellFormatSource defaultCellFormat =
        CellFormatSource.getDefaultCellFormat();
    CellFormat styleCellFormat = null;

    boolean applyStyle = false, applyCellFormat = false;

    if (this.style != null) {
      // The style counts as applied only when it differs from the workbook's normal style, though
      // its format is merged either way.
      if (!this.style.equals(GarnoRia.getWorkBook().getStyles().getNormalStyle())) {
        applyStyle = true;
      }
      styleCellFormat =
          this.style.getCellFormatByGeneral(GarnoRia.getWorkBook().getStyles().
                                            getNormalStyle().getCellFormat());
      defaultCellFormat.mergeCellFormat(styleCellFormat);
      defaultCellFormat.parentStyleName = this.style.getName();
    }

    if (this.cellFormat != null) {
      applyCellFormat = true;
    }
    defaultCellFormat.mergeCellFormat(this.cellFormat);

    // Type 3 marks both as applied, 1 the style only and 2 the user format only; with neither, the
    // type stays as the default source set it.
    if (applyStyle && applyCellFormat) {
      defaultCellFormat.cellFormatType = 3;
    }
    else if (applyStyle && !applyCellFormat) {
      defaultCellFormat.cellFormatType = 1;
    }
    else if (!applyStyle && applyCellFormat) {
      defaultCellFormat.cellFormatType = 2;
    }
    return defaultCellFormat;
  }
  
  public CellFormat getCellFormatFont() {
	    CellFormat font = CellFormatSource.getDefaultCellFormatFont();
	    CellFormat styleFont = null;

	    if (this.style != null) {
	      // Takes the style font from getCellFormatFontByActive, then lays the user format on top.
	      styleFont = this.style.getCellFormatFontByActive ();
	      font.mergeCellFormat(styleFont);
	    }
	    font.mergeCellFormat(this.cellFormat);
	    return font;
	  }

  public CellFormat getUserCellFormat() {
    return this.cellFormat;
  }

  public void mergeFormat(CellFormat format, boolean isCheckFlag) {
    // A null format changes nothing, and an equal format returns before any copy is made.
    if (format == null) return;
    if (this.cellFormat == null) this.cellFormat = new CellFormat();
    if (this.cellFormat.equals(format)) return;

    // The merge works on a copy that then replaces the field, so the previous CellFormat object is
    // left unchanged.
    CellFormat cellFormat = this.cellFormat.getClone();
    cellFormat.mergeCellFormat(format);
    // isCheckFlag이면 format의 변경 플래그를 이어받고, 아니면 모두 해제함
    if (isCheckFlag) {
      // Each flag is set when the incoming format either reports the change or has the matching
      // flag.
      cellFormat.setChangedFontName(format.isChangedFontName() ||
                                    format.getFontNameFlag());
      cellFormat.setChangedFontBold(format.isChangedFontBold() ||
                                    format.getFontBoldFlag());
      cellFormat.setChangedFontItalic(format.isChangedFontItalic() ||
                                      format.getFontItalicFlag());
      cellFormat.setChangedFontSize(format.isChangedFontSize() ||
                                    format.getFontSizeFlag());
      cellFormat.setChangedFontColor(format.isChangedFontColor() ||
                                     format.getFontColorFlag());
      cellFormat.setChangedUnderline(format.isChangedUnderline() ||
                                     format.getUnderlineFlag());
      cellFormat.setChangedStrikeThrough(format.isChangedStrikeThrough() ||
                                         format.getStrikeThroughFlag());
      cellFormat.setChangedScript(format.isChangedScript() ||
                                  format.getScriptFlag());
    }  
    else {
      cellFormat.setChangedFontName(false);
      cellFormat.setChangedFontBold(false);
      cellFormat.setChangedFontItalic(false);
      cellFormat.setChangedFontSize(false);
      cellFormat.setChangedFontColor(false);
      cellFormat.setChangedUnderline(false);
      cellFormat.setChangedStrikeThrough(false);
      cellFormat.setChangedScript(false);
    }  
    setCellFormat(cellFormat);

  }
  
  public String toString() {
	return "";  
  }
  
  public void accumulateIndentation(int accIndent) {
	 // Falls back to the style's format when there is no user format, and changes that object in
	 // place.
	 CellFormat tempCellFormat = cellFormat;
	 if (tempCellFormat == null) {
		 tempCellFormat = this.style.getCellFormat();
	 }
	 tempCellFormat.accumulateIndentation(accIndent); 
  }
  
  /**
   * Overloads rather than overrides Object.equals, and compares the span, user format, style and
   * conditional format.
   */
  public boolean equals(FormatPart fp) {
	if (this.startIndex != fp.startIndex) return false;
	if (this.endIndex != fp.endIndex) return false;
	if (!CellFormat.isSameCellFormat(this.cellFormat, fp.getUserCellFormat()))
	  return false;			
	if (!this.style.equals(fp.getStyle())) return false;
	if (!ConditionalCellFormat.isSame(this.ccf, fp.getConditionalCellFormat())) return false;
	return true;
  }
  
  /**
   * Compares content only; unlike equals, it ignores the span.
   */
  public static boolean isSame(FormatPart ffp, FormatPart sfp) {
	if (!CellFormat.isSameCellFormat(ffp.getUserCellFormat(), sfp.getUserCellFormat()))
	  return false;			
	if (!ConditionalCellFormat.isSame(ffp.getConditionalCellFormat(), sfp.getConditionalCellFormat())) return false;
	return Style.isSame(ffp.getStyle(), sfp.getStyle());
  }


  public Style getStyle() {
    return this.style;
  }

  public void setStyle(Style style) {
    this.style = style;
  }

  public void setConditionalCellFormat(ConditionalCellFormat ccf) {
    this.ccf = ccf;
  }

  public ConditionalCellFormat getConditionalCellFormat() {
    return this.ccf;
  }
  
  /**
   * Builds the selection from this part's start and end column and row.
   */
  public SelectedRange getSelectedRange(Sheet sheet){
	  int sci = this.getStartColumnIndex();
	  int sri = this.getStartRowIndex();
	  int eci = this.getEndColumnIndex();
	  int eri = this.getEndRowIndex();
	  return new SelectedRange(sheet, sci, sri, eci, eri);
  }
}
