/*
 * Builds a concrete cell format from a grid of template formats, looked up by row y and by a
 * column band picked from the caller's column x. getCellFormat(y, x) starts from a fresh default
 * format from CellFormatSource and copies over only those template attributes whose flag is set.
 * The attributes fall into five groups: number, alignment, font, border and pattern. Each group is
 * copied only while its static switch is on. Those switches are shared by every instance, and
 * initFlag turns them all back on. The grid must be supplied through setCellFormat before any
 * lookup can return a format.
 */
package garnoria.cellformat;

public class AutoCellFormat
{
  String name = "None";
  public static boolean numberActive   = true;
  public static boolean fontActive     = true;
  public static boolean alignActive    = true;
  public static boolean borderActive   = true;
  public static boolean patternActive   = true;

  /**
   * Template grid of rows by three column bands; while it is null every lookup returns null.
   * setCellFormat stores the caller's array reference, so later changes the caller makes to that
   * array show up in lookups.
   */
  private CellFormat[][] autoCellFormat;

  public void setName(String name)
  {
    this.name = name;
  }
  public String getName()
  {
    return name;
  }
  public void setCellFormat(CellFormat[][] cellFormat)
  {
    autoCellFormat = cellFormat;
  }
  /**
   * Returns one row's three bands by asking for columns 0, 1 and 4, which the two-argument
   * overload maps to bands 0, 1 and 2.
   */
  public CellFormat[] getCellFormat(int y) {
    CellFormat[] cellFormat = new CellFormat[3];
    for (int i=0; i < 3; i++) {
      CellFormat tempCellFormat = this.getCellFormat(y, (i >= 2 ? 4 : i));
      cellFormat[i] = tempCellFormat;
    }
    return cellFormat;
  }

  /**
   * Column x is folded into a band: anything at or below 0 becomes 0, 1 to 3 becomes 1, and 4 or
   * more becomes 2. For example x = 7 reads band 2 and x = -3 reads band 0. Row y is not clamped
   * and must index an existing row.
   */
  public CellFormat getCellFormat(int y, int x) {
    if (autoCellFormat == null) {
      return null;
    }
    if (x <= 0) {x = 0;}
    else
      if (1<=x && x<=3) {x = 1;}
      else
        if (x>=4) {x = 2;}
    CellFormat newCF = CellFormatSource.getDefaultCellFormat();

    CellFormat cellFormat = autoCellFormat[y][x];
    if (cellFormat == null) {
      return null;
    }

    // A template group whose holder object (format, alignment, font, border or patterns) is null
    // contributes nothing, so the default values from CellFormatSource stay in place for that
    // group.
    if (numberActive) {
      if (cellFormat.format != null) {
        if (cellFormat.getFormatFlag()) {
          newCF.setFormat(cellFormat.getFormat());
        }
      }
    }
    if (alignActive) {
      if (cellFormat.alignment != null) {
        if (cellFormat.getHorizonAlignmentFlag()) {
          newCF.setHorizonAlignment(cellFormat.getHorizonAlignment());
        }
        if (cellFormat.getVerticalAlignmentFlag()) {
          newCF.setVerticalAlignment(cellFormat.getVerticalAlignment());
        }
        if (cellFormat.getIndentationFlag()) {
          newCF.setIndentation(cellFormat.getIndentation());
        }
        if (cellFormat.getWrapTextFlag()) {
          newCF.setWrapText(cellFormat.getWrapText());
        }
        if (cellFormat.getShrinkToFitFlag()) {
          newCF.setShrinkToFit(cellFormat.getShrinkToFit());
        }
        if (cellFormat.getMergedCellsFlag()) {
          newCF.setMergedCells(cellFormat.getMergedCells());
        }
        if (cellFormat.getDegreeFlag()) {
          newCF.setDegree(cellFormat.getDegree());
        }
      }
    }
    if (fontActive) {
      if (cellFormat.font != null) {
        if (cellFormat.getFontNameFlag()) {
          newCF.setFontName(cellFormat.getFontName());
        }
        if (cellFormat.getFontSizeFlag()) {
          newCF.setFontSize(cellFormat.getFontSize());
        }
        if (cellFormat.getFontBoldFlag()) {
          newCF.setFontBold(cellFormat.getFontBold());
        }
        if (cellFormat.getFontItalicFlag()) {
          newCF.setFontItalic(cellFormat.getFontItalic());
        }
        if (cellFormat.getFontColorFlag()) {
          newCF.setFontColor(cellFormat.getFontColor());
        }
        if (cellFormat.getUnderlineFlag()) {
          newCF.setUnderline(cellFormat.getUnderline());
        }
        if (cellFormat.getStrikeThroughFlag()) {
          newCF.setStrikeThrough(cellFormat.getStrikethrough());
        }
        if (cellFormat.getScriptFlag()) {
          newCF.setScript(cellFormat.getScript());
        }
      }
    }
    if (borderActive) {
      if (cellFormat.border != null) {
        if (cellFormat.getTopLineFlag()) {
          CellLine cellLine = cellFormat.getTopLine();
          // Border lines are copied with getClone so the result does not share the template's
          // CellLine objects; a null line is passed on as null.
          if(cellLine != null) cellLine = cellLine.getClone();
          newCF.setTopLine(cellLine);
        }
        if (cellFormat.getBottomLineFlag()) {
          CellLine cellLine = cellFormat.getBottomLine();
          if(cellLine != null) cellLine = cellLine.getClone();
          newCF.setBottomLine(cellLine);
        }
        if (cellFormat.getLeftLineFlag()) {
          CellLine cellLine = cellFormat.getLeftLine();
          if(cellLine != null) cellLine = cellLine.getClone();
          newCF.setLeftLine(cellLine);
        }
        if (cellFormat.getRightLineFlag()) {
          CellLine cellLine = cellFormat.getRightLine();
          if(cellLine != null) cellLine = cellLine.getClone();
          newCF.setRightLine(cellLine);
        }
        if (cellFormat.getSlashLineFlag()) {
          CellLine cellLine = cellFormat.getSlashLine();
          if(cellLine != null) cellLine = cellLine.getClone();
          newCF.setSlashLine(cellLine);
        }
        if (cellFormat.getReverseLineFlag()) {
          CellLine cellLine = cellFormat.getReverseLine();
          if(cellLine != null) cellLine = cellLine.getClone();
          newCF.setReverseLine(cellLine);
        }
      }
    }
    if (patternActive) {
      if (cellFormat.patterns != null) {
        if (cellFormat.getFillEffectsTypeFlag()) {
          newCF.setFillEffectsType(cellFormat.getFillEffectsType());
        }
        if (cellFormat.getForeColorFlag()) {
          newCF.setForeColor(cellFormat.getForeColor());
        }
        if (cellFormat.getBackColorFlag()) {
          newCF.setBackColor(cellFormat.getBackColor());
        }
        if (cellFormat.getBrightFlag()) {
          newCF.setBright(cellFormat.getBright());
        }
      }
    }
    newCF.setAutoFlag();
    newCF.autoFormat = true;
    return newCF;
  }

  /**
   * Restores all five group switches; because they are static, this changes lookups on every
   * instance at once.
   */
  public static void initFlag(){
    numberActive   = true;
    fontActive     = true;
    alignActive    = true;
    borderActive   = true;
    patternActive   = true;
  }
}
