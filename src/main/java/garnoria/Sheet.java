/*
 * Holds one worksheet of a WorkBook: the cell map inherited from Cells plus columns, rows, the
 * current selection, merges, format parts, filters, outline levels, page setup and protection
 * flags, and routes editing commands to them. Cell formats are kept in formatParts under one
 * integer key per cell, (column-1)*65536 + (row-1), so the fill and format-copy methods move a
 * format one column by adding or subtracting 65536 and one row by adding or subtracting 1. Editing
 * paths such as setCell and setCellFormat first update values or format parts and then ask
 * CellSizeManager and AutoSizeManager to refit rows or columns. Printing needs createPages to
 * build the row and column page lists before getPageSize or getPage read them, and page indexes
 * run across every print range in turn. The insert and delete helpers shift the filter source
 * range and the merges so they follow moved cells.
 */
package garnoria;

import com.dormedor.PrinterConfig;
import com.dormedor.editor.DefaultFont;
import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledFont;
import com.dormedor.range.Range;
import com.dormedor.table.outline.Levels;
import com.dormedor.tobjects.TObjectList;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import garnoria.action.CellCollector;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatSource;
import garnoria.cellformat.Formats;
import garnoria.cellformat.formatscanner.Patterns;
import garnoria.filter.Filter;
import garnoria.filter.FilterUI;
import garnoria.page.PageInfo;
import garnoria.parts.FormatPart;
import garnoria.parts.ValidateCheckParts;
import garnoria.process.DataProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;

/**
 * Extends Cells, which holds the cell map; both constructors call super.setSheet(this) so the
 * inherited code works against this sheet, and isChartSheet tells the ChartSheet subclass apart.
 */
public class Sheet extends Cells {

  private String name;
  /**
   * Recomputed by setName through SheetTabsPanel.isNeedSingleQuated; setNeedsQuated overwrites it
   * directly until the next setName call.
   */
  public boolean needsQuated;
  public Columns columns;
  public Rows rows;
  public ExtendPageFormat pageFormat;
  public Scenarios scenarios;
  public Selection currentSelection;
  boolean isInvalid = false;

  public boolean viewHeader = true;

  public boolean viewZero = true;

  public boolean viewGrid = true;

  public Color gridColor = Color.lightGray;

  public boolean viewOutlineSymbol = true;

  /**
   * Tab colour; null means none was set. getClone passes it on to the new sheet through setColor.
   */
  private Color sheetTabColor = null;

  private boolean isSelected = false;


  /**
   * Taken from the workbook's maxSheet counter at construction, before increaseMaxSheet is called,
   * and fixed from then on; it is separate from the sheet's position, which getSheetIndex asks the
   * workbook for on each call.
   */
  public int serialNo;

  /**
   * Three independent protection flags set by protect and cleared together with the password by
   * unProtect; isProtected is true when any one is set, but only protectedContents affects
   * isProctectedCell and isHiddenCell.
   */
  private boolean protectedContents = false;
  private boolean protectedTObjects = false;
  private boolean protectedScenarios = false;
  private String protectedPassword = null;

  /**
   * Null until initColumnCellFormatList runs; clearColumnCellFormatList dereferences it, so the
   * init call has to come first.
   */
  public ColumnCellFormatList columnCellFormatList;
  public WorkBook workbook;

  /**
   * Symbol placement flags that getLevels passes on when it creates level sets lazily; hasHOutline
   * and hasVOutline record whether an outline exists in each direction and are set by each
   * level-initialising method.
   */
  private boolean isRightSymbol = true;
  private boolean isDownSymbol = true;
  private boolean hasHOutline = false;
  private boolean hasVOutline = false;
  private HeadTails header;
  private HeadTails footer;
  private boolean isHidden = false;
  /**
   * Builds an unnamed sheet with an empty selection; unlike the named constructor it creates no
   * initial cell and adds no selected range, and name stays null until setName is called.
   */
  public Sheet(WorkBook workbook) {
    this.workbook = workbook;
    serialNo = workbook.maxSheet;
    workbook.increaseMaxSheet();
    columns = new Columns(this);
    rows = new Rows(this);

    scenarios = new Scenarios(this);
    currentSelection = new Selection(this, (byte) 0);
    cellMergeInfo = new CellMergeInfo();
    pageFormat = new ExtendPageFormat();
    super.setSheet(this);
    tObjectList = new TObjectList();
    traceLines = new TraceLineList(this);
    validateCheckParts = new ValidateCheckParts();
  }

  /**
   * Builds a named sheet whose selection starts as one range on the current column and row, and
   * creates the cell at that position so a current cell exists from the start.
   */
  public Sheet(WorkBook workbook, String name) {
    this.workbook = workbook;
    serialNo = workbook.maxSheet;
    workbook.increaseMaxSheet();
    // setName runs before columns and rows exist; it only stores the name and computes
    // needsQuated.
    setName(name);
    columns = new Columns(this);
    rows = new Rows(this);
    pageFormat = new ExtendPageFormat();
    scenarios = new Scenarios(this);
    currentSelection = new Selection(this);
    // The range is built from the current column and row indexes that the new Columns and Rows
    // objects start with.
    currentSelection.addSelectedRange(new SelectedRange((byte) 3, this,
        columns.getCurrentColumnIndex(), columns.getCurrentColumnIndex(), rows.getCurrentRowIndex(),
        rows.getCurrentRowIndex()));
    // super.setSheet runs before super.createCell, which then adds the first cell at the current
    // position.
    super.setSheet(this);
    super.createCell(columns.currentIndex, rows.currentIndex);
    cellMergeInfo = new CellMergeInfo();
    tObjectList = new TObjectList();
    traceLines = new TraceLineList(this);
    validateCheckParts = new ValidateCheckParts();
  }

  public SelectedRange getCurrentSR() {
    return getCurrentSelectedRange();
  }

  public Selection getCurrentSelection() {
    return currentSelection;
  }

  public int getCurrentColumnIndex() {
    return columns.getCurrentColumnIndex();
  }

  public int getCurrentRowIndex() {
    return rows.getCurrentRowIndex();
  }

  public void setNeedsQuated(boolean bool) {
    needsQuated = bool;
  }

  public boolean getNeedsQuated() {
    return needsQuated;
  }

  public boolean isNeedsQuated() {
    return needsQuated;
  }

  public int getSheetIndex() {
    return workbook.indexOf(this);
  }

  boolean isInvalid() {
    return isInvalid;
  }

  /**
   * Two sheets count as the same when both are non-null and their names are equal; a null on
   * either side gives false.
   */
  public static boolean isSameSheet(Sheet source, Sheet target) {
    if ((source == null) || (target == null))
      return false;

    if (source.isSameReal(target))
      return true;

    return false;
  }

  /**
   * Compares by name only, so two different Sheet objects with equal names match; this sheet's
   * name has to be non-null, since equals is called on it.
   */
  public boolean isSameReal(Sheet sheet) {
    if (getName().equals(sheet.getName()))
      return true;
    return false;
  }

  /**
   * Writes the Columns field directly with no range check and leaves the selection untouched;
   * setCurrentSelection and setSelection call this after they change the selection.
   */
  public void setCurrentColumnIndex(int currentColumnIndex) {
    columns.currentIndex = currentColumnIndex;
  }

  public void setCurrentRowIndex(int currentRowIndex) {
    rows.currentIndex = currentRowIndex;

  }

  public void setCurrentIndex(int currentColumnIndex, int currentRowIndex) {
    setCurrentColumnIndex(currentColumnIndex);
    setCurrentRowIndex(currentRowIndex);
  }

  /**
   * Copies the ranges of selection into the existing currentSelection object instead of replacing
   * it, so code holding currentSelection sees the change; a null or empty selection is ignored.
   * The current range is then taken from the source selection, and its top-left cell becomes the
   * current cell.
   */
  public void setCurrentSelection(Selection selection) {
    if ((selection == null) || (selection.size() < 1))
      return;
    currentSelection.removeAll();
    int size = selection.size();
    for (int i = 0; i < size; i++) {
      SelectedRange sr = selection.getSelectedRange(i);
      currentSelection.addSelectedRange(sr);
    }
    SelectedRange sr = selection.getCurrentSelectedRange();
    setCurrentSelectedRange(sr);
    if (sr != null)
      setCurrentIndex(sr.getStartColumnIndex(), sr.getStartRowIndex());
  }

  /**
   * Unlike setCurrentSelection, this replaces the currentSelection object and takes the last range
   * as current; selection must be non-null with a non-null last range, since that range's start
   * indexes are read.
   */
  public void setSelection(Selection selection) {
    currentSelection = selection;
    SelectedRange sr = selection.lastSelectedRange();
    setCurrentSelectedRange(sr);
    setCurrentIndex(sr.getStartColumnIndex(), sr.getStartRowIndex());
  }

  /**
   * Returns the cell at the current position, or null when none exists; getCurrentCell creates the
   * cell instead.
   */
  public Cell getCellPoint() {
    return getCell(columns.currentIndex, rows.currentIndex);
  }

  /**
   * A workbook name whose selection matches the current selection wins; otherwise the address is
   * the column string plus the row string of the current cell.
   */
  public String getCurrentAddress() {
    String string = workbook.names.seekName(currentSelection);
    if (string == null)
      return Columns.getColumnString(columns.currentIndex)+Rows.getRowString(rows.currentIndex);

    return string;
  }

  /**
   * Like getCurrentAddress, but without a matching name the text comes from getRangeAddress for
   * the current range.
   */
  public String getCurrentSelectedRangeAddress() {
    String address = workbook.names.seekName(currentSelection);
    if (address == null) {
      SelectedRange currentRange = currentSelection.getCurrentSelectedRange();
      return getRangeAddress(currentRange);
    }
    return address;
  }

  /**
   * Type 1 gives the width followed by C, and type 2 the height followed by R. Other types give
   * height R X width C, so a 3-row, 2-column range gives "3R X 2C". A range below 2 in both
   * directions shows the current cell's address, not the range's own start.
   */
  public String getRangeAddress(SelectedRange range) {
    int width = range.getWidth();
    int height = range.getHeight();
    switch (range.getType()) {
      case 1 :
        return width+"C";
      case 2 :
        return height+"R";
      default :
        if ((width < 2) && (height < 2))
          return Columns.getColumnString(columns.currentIndex)+Rows.getRowString(rows.currentIndex);

        return height+"R X "+width+"C";
    }
  }

  public String getCurrentABSAddress() {
    return currentSelection.toABSString();
  }

  /**
   * Creates the cell when it is missing, so reading the current cell can add an entry to the cell
   * map; getReferencingCell inherits this behaviour.
   */
  public Cell getCurrentCell() {
    Cell cell = getCell(columns.currentIndex, rows.currentIndex);
    if (cell == null) {
      cell = createCell(columns.currentIndex, rows.currentIndex);
    }
    return cell;
  }

  /**
   * super.getClone copies the cells. Selection, format, cell, size and hidden parts, tab colour
   * and merges are then copied onto the new sheet. The copied formulas keep their values and are
   * joined to the workbook's dependences, so they follow the new sheet's cells.
   */
  public Sheet getClone(String name) {
    Sheet newSheet = workbook.createSheet(name);
    super.getClone(newSheet);
    // The name is written to the field directly, so needsQuated is not recomputed at this point.
    newSheet.name= name;
    // The cloned selection is re-pointed at the new sheet so that its ranges refer to newSheet.
    newSheet.currentSelection=currentSelection.getClone();
    newSheet.currentSelection.setSheet(newSheet);
    // Each part set of this sheet is handed to the matching set of the new sheet through setParts:
    // formats, cell parts, row heights, hidden rows, column widths and hidden columns.
    newSheet.getFormatParts().setParts(getFormatParts());
    newSheet.cellPartsManager.setParts(getCellPartsManager());
    newSheet.rows.getHeightParts().setParts(rows.getHeightParts());
    newSheet.rows.getHiddenRowParts().setParts(rows.getHiddenRowParts());
    newSheet.columns.getWidthParts().setParts(columns.getWidthParts());
    newSheet.columns.getHiddenColumnParts().setParts(columns.getHiddenColumnParts());
    newSheet.setColor(sheetTabColor);
    // When this sheet has no merge info, the new sheet keeps the CellMergeInfo it got at
    // construction.
    if (cellMergeInfo != null)
      newSheet.cellMergeInfo = cellMergeInfo.getClone();
    // Each formula is recalculated with simpleCalc. The try sits inside the loop, so a failing
    // cell is skipped and the remaining cells still run.
    for (Iterator iter = newSheet.entrySet().iterator(); iter.hasNext();) {
      Cell cell = (Cell)((Map.Entry)iter.next()).getValue();
      try{
        if (cell.isExpression())
          cell.simpleCalc(cell.getPosition(), true);
      }catch(Exception e){
      }
    }
    return newSheet;
  }
  /**
   * Recalculates each formula cell with the given TempDependences. The try wraps the whole loop,
   * so the first exception ends the pass and the cells not yet reached keep their old values.
   */
  public void recalc(TempDependences td) {
    try{
    for (Iterator iter = entrySet().iterator(); iter.hasNext();) {
      Cell cell = (Cell)((Map.Entry)iter.next()).getValue();
      if (!cell.isExpression())
        continue;
      cell.recalc(td);
    }
    }catch(Exception e){
    }
  }

  /**
   * Same walk as recalc(TempDependences), calling the cell's own recalc().
   */
  public void recalc() {
    try{
    for (Iterator iter = entrySet().iterator(); iter.hasNext();) {
      Cell cell = (Cell)((Map.Entry)iter.next()).getValue();
      if (!cell.isExpression())
        continue;
      cell.recalc();
    }
    }catch(Exception e){
    }
  }

  /**
   * Same walk again, calling recalcAfterFilter on each formula cell; an exception ends the pass.
   */
  public void recalcAfterFilter() {
    try{
    for (Iterator iter = entrySet().iterator(); iter.hasNext();) {
      Cell cell = (Cell)((Map.Entry)iter.next()).getValue();
      if (!cell.isExpression())
        continue;
      cell.recalcAfterFilter();
    }
    }catch(Exception e){
    }
  }


  /**
   * Writes the start index straight into Columns and Rows without any checks.
   */
  public void setStartColumnIndex(int columnIndex) {
    columns.startIndex = columnIndex;
  }

  public void setStartRowIndex(int rowIndex) {
    rows.startIndex = rowIndex;
  }

  public int getStartColumnIndex() {
    return columns.startIndex;
  }

  public int getStartRowIndex() {
    return rows.startIndex;
  }



  public void setViewOutlineSymbol(boolean flag){
    viewOutlineSymbol=flag;
  }

  /**
   * The print zoom is kept in pageFormat and is separate from the screen zoomRate field below.
   */
  public void setPrintZoomRate(float zoomRate){
    pageFormat.setPrintZoomRate(zoomRate);
  }

  public float getPrintZoomRate(){
    return pageFormat.getPrintZoomRate();
  }

  /**
   * Builds the row and column page lists that getPageSize and getPage read, so it must run before
   * them. The printable size in sheet units is the imageable size divided by the print zoom: 600
   * at zoom 0.5 gives 1200. A zoom of 0 makes the float division infinite, which the int cast
   * turns into Integer.MAX_VALUE.
   */
  public void createPages(){
    int imageableWidth = PrinterConfig.correctPrintableWidth(pageFormat.getPaper(),pageFormat.getOrientation(),
                                                             pageFormat.getLeftMargin(),pageFormat.getRightMargin());
    int imageableHeight = PrinterConfig.correctPrintableHeight(pageFormat.getPaper(),
                                                               pageFormat.getOrientation(),
                                                               pageFormat.getTopMargin(),pageFormat.getBottomMargin());
    int printableWidth= (int)(imageableWidth/getPrintZoomRate());
    int printableHeight= (int)(imageableHeight/getPrintZoomRate());
    // A null print range is passed on as it is; getPageSize counts it as one range.
    Selection printAreaSelection=pageFormat.getPrintRange();
    rows.createPageInfoList(printableHeight,printAreaSelection);
    columns.createPageInfoList(printableWidth,printAreaSelection);
  }
  public boolean getViewOutlineSymbol() {
    return viewOutlineSymbol;
  }

  /**
   * Splits the global page index into a print range and a page within it, then into column and row
   * page positions according to print order. With order 0 and 3 row pages, page 4 gives cp 1 and
   * rp 1, so pages run down a column strip first. With another order and 2 column pages, page 3
   * gives cp 1 and rp 1, running across first.
   */
  public Page getPage(int pageIndex) {
    int[] printRangeIndexes=getPageInfoIndexes(pageIndex);
    int rangeIndex=printRangeIndexes[0];
    pageIndex=printRangeIndexes[1];
    int cp;
    int rp;

    if(pageFormat.getPrintOrder()==0){
      int pageRowSize=rows.rowPageInfoList.getSize(rangeIndex);
      cp=pageIndex/pageRowSize;
      rp=pageIndex%pageRowSize;
    }else{
      int pageColumnSize=columns.columnPageInfoList.getSize(rangeIndex);
      cp=pageIndex%pageColumnSize;
      rp=pageIndex/pageColumnSize;
    }
    PageInfo rowPageInfo=rows.rowPageInfoList.getPageInfo(rangeIndex,rp);
    PageInfo columnPageInfo=columns.columnPageInfoList.getPageInfo(rangeIndex,cp);
    // The page spans the column page's columns and the row page's rows; the last two flags say
    // whether each one contains the print-title columns or rows.
    return new Page(columnPageInfo.sci(),rowPageInfo.sri(),columnPageInfo.eci(),rowPageInfo.eri(),
                    columnPageInfo.getWidth(),rowPageInfo.getHeight(),
                    columnPageInfo.containTitle(pageFormat.getPrintTitleColumnsIndex()),
                    rowPageInfo.containTitle(pageFormat.getPrintTitleRowsIndex()));
  }

  /**
   * Pages in one print range are row pages times column pages, so 3 by 2 gives 6; the result is 0
   * while createPages has not yet built the row list.
   */
  public int getPageSize(int rangeIndex) {
    if(rows.rowPageInfoList==null)
      return 0;
    return rows.rowPageInfoList.getSize(rangeIndex)*columns.columnPageInfoList.getSize(rangeIndex);
  }

  /**
   * Sums pages over each print range; without a print range only range 0 is counted.
   */
  public int getPageSize() {
    Selection printRange=pageFormat.getPrintRange();
    int printRangeSize=printRange==null?1:printRange.size();
    int pageSize=0;
    for(int i=0;i<printRangeSize;i++)
      pageSize+=getPageSize(i);
    return pageSize;
  }

  // Maps a global page index to {print range index, page index within that range}.
  private int[] getPageInfoIndexes(int pageIndex){
    Selection printAreaSelection=pageFormat.getPrintRange();
    int printRangeSize=printAreaSelection==null?1:printAreaSelection.size();
    int pageSizeSum=0;
    int prePageSizeSum=0;
    int index;
    // Example: ranges with 4 and 6 pages and index 5. The first sum, 4, is not above 5; the
    // second, 10, is, giving {1, 1}. An index at or past the total returns the range count and the
    // amount past the total.
    for (index = 0; index < printRangeSize; index++) {
      pageSizeSum+=getPageSize(index);
      if(pageSizeSum>pageIndex){
        return new int[]{index,pageIndex-prePageSizeSum};
      }
      prePageSizeSum=pageSizeSum;
    }
    return new int[]{index,pageIndex-prePageSizeSum};
  }

  public float getZoomRate() {
    return zoomRate;
  }

  public void setZoomRate(float rate) {
    zoomRate = rate;
  }

  private float zoomRate = 1.0f;

  public Vector imageLinkList = new Vector();

  public void removeControl() {
  }

  /**
   * Maps a delete-type name to its code: SHIFTCELLSLEFT 0, SHIFTCELLSUP 1, ENTIREROW 2,
   * ENTIRECOLUMN 3, anything else -1. The comparison is case-sensitive, and a null type throws
   * NullPointerException.
   */
  public static byte getDeleteType(String type) {
    if (type.equals("SHIFTCELLSLEFT"))
      return 0;
    else if (type.equals("SHIFTCELLSUP"))
      return 1;
    else if (type.equals("ENTIREROW"))
      return 2;
    else if (type.equals("ENTIRECOLUMN"))
      return 3;
    else
      return -1;
  }

  /**
   * Same numbering as getDeleteType, except that SHIFTCELLSDOWN takes code 1; unknown names give
   * -1.
   */
  public static byte getInsertType(String type) {
    if (type.equals("SHIFTCELLSLEFT"))
      return 0;
    else if (type.equals("SHIFTCELLSDOWN"))
      return 1;
    else if (type.equals("ENTIREROW"))
      return 2;
    else if (type.equals("ENTIRECOLUMN"))
      return 3;
    else
      return -1;
  }

  /**
   * Maps paste-type names to codes 0 to 8 in the order tested, from ALL as 0 to LINK as 8; unknown
   * names give -1.
   */
  public static byte getPasteType(String type) {
    if (type.equals("ALL"))
      return 0;
    else if (type.equals("COMMENTS"))
      return 1;
    else if (type.equals("FORMULAS"))
      return 2;
    else if (type.equals("VALIDATION"))
      return 3;
    else if (type.equals("VALUES"))
      return 4;
    else if (type.equals("ALLEXCEPT"))
      return 5;
    else if (type.equals("FORMATS"))
      return 6;
    else if (type.equals("COLUMNWIDTHS"))
      return 7;
    else if (type.equals("LINK"))
      return 8;
    else
      return -1;
  }

  /**
   * NONE and unknown names both give -1, so a caller cannot tell them apart; ADD, SUB, MULT and
   * DIV map to 6 through 9.
   */
  public static byte getCalcType(String type) {
    if (type.equals("NONE"))
      return -1;
    else if (type.equals("ADD"))
      return 6;
    else if (type.equals("SUB"))
      return 7;
    else if (type.equals("MULT"))
      return 8;
    else if (type.equals("DIV"))
      return 9;
    else
      return -1;
  }

  public Color getGridColor() {
    return gridColor;
  }
  /**
   * Setting the name also recomputes needsQuated, overwriting any value set earlier through
   * setNeedsQuated.
   */
  public void setName(String name) {
    this.name = name;
    needsQuated = SheetTabsPanel.isNeedSingleQuated(name);
  }

  public String getName() {
    return name;
  }
  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean isSelected) {
    this.isSelected = isSelected;
  }
  /**
   * Delegates to currentSelection, so it only affects the selection object held at the time of the
   * call.
   */
  public void setCurrentSelectedRange(SelectedRange selectedRange) {
    currentSelection.setCurrentSelectedRange(selectedRange);
  }

  public SelectedRange getCurrentSelectedRange() {
    return currentSelection.getCurrentSelectedRange();
  }


  public void setCellFormat(Selection selection, CellFormatSource cellFormatSource,
      boolean isAutoHeight, boolean isAutoWidth) {
    setCellFormat(selection, cellFormatSource, null, isAutoHeight, isAutoWidth);
  }

  /**
   * Applies a format or style to each range of selection through formatParts, widens the known
   * column extent and row maximum to cover the selection, then resizes cells if asked. The current
   * and the given selection are both set to type 3 first. The font for auto height comes from the
   * source, else from the style laid over the Normal style's format, else DefaultFont.FONT.
   */
  public void setCellFormat(Selection selection, CellFormatSource cellFormatSource, Style style,
      boolean isAutoHeight, boolean isAutoWidth) {
    currentSelection.setCellFormatSource(cellFormatSource);
    currentSelection.setType((byte) 3);
    selection.setType((byte) 3);
    // The last argument tells formatParts whether a format source was given.
    formatParts.addSelection(selection, cellFormatSource, style,
        (cellFormatSource == null) ? false : true);
    Font font = null;
    if (cellFormatSource != null) {
      font = cellFormatSource.getFont();
    } else if (style != null) {
      font = style.getCellFormatByGeneral(workbook.getStyles().getNormalStyle().getCellFormat())
          .getFont();
    }
    if (font == null) {
      font = DefaultFont.FONT;
    }
    // Columns get both a maximum and a minimum index, rows only a maximum.
    columns.setMaxColumnIndex(selection.getMaxColumnIndex());
    columns.setMinColumnIndex(selection.getMinColumnIndex());
    rows.setMaxRowIndex(selection.getMaxRowIndex());
    // CellSizeManager runs first, then AutoSizeManager fits heights with the chosen font and
    // widths from the selection.
    if (isAutoHeight || isAutoWidth)
      CellSizeManager.setCellSize(this, selection);
    if (isAutoHeight)
      AutoSizeManager.setAutoHeight(this, selection, font);
    if (isAutoWidth)
      AutoSizeManager.setAutoWidth(this, selection);
  }

  /**
   * Conditional formats go to formatParts only, with no resizing.
   */
  public void setCellFormat(Selection selection, ConditionalCellFormat ccf) {
    formatParts.addSelection(selection, ccf);
  }

  /**
   * Adds one indentation step to each cell in selection, recomputes cell sizes and widens columns
   * to fit; decreaseIndentation removes a step but does not refit widths.
   */
  public void increaseIndentation(Selection selection) {
    formatParts.accmulateIndentation(selection, 1);
    CellSizeManager.setCellSize(this, selection);
    AutoSizeManager.setAutoWidth(this, selection);
  }

  public void decreaseIndentation(Selection selection) {
    formatParts.accmulateIndentation(selection, -1);
    CellSizeManager.setCellSize(this, selection);
  }

  /**
   * Reads the format of the current cell only, not of each cell in selection, and applies the
   * widened format to the whole selection with auto width. For GENERAL it needs a numeric value
   * and returns null otherwise; a value whose decimal pattern has 2 digits gives "0.000". Other
   * formats go through Formats.increaseDecimalPoint.
   */
  public CellFormatSource increaseDecimalpoint(Selection selection) {
    int col = getCurrentColumnIndex();
    int row = getCurrentRowIndex();
    String patterns = formatParts.getCellFormat(col, row).getFormat();
    int decimalLen = 0;
    CellFormatSource cellFormatSource;
    if (patterns.equalsIgnoreCase("GENERAL")) {
      Cell cell = getCell(col, row);
      Value value = cell != null ? cell.getValue() : null;
      if (value == null || value.getValueType() != ValueType.NUMBER)
        return null;
      decimalLen = getDecimalPatternLength(value);
      // decimalLen + 1 zeros follow the point, because the loop runs from 0 to decimalLen
      // inclusive.
      patterns = "0.";
      for (int i = 0; i <= decimalLen; i++)
        patterns += "0";
      cellFormatSource = new CellFormatSource();
      cellFormatSource.setFormat(patterns);
    } else {
      cellFormatSource = new CellFormatSource();
      cellFormatSource.setFormat(Formats.increaseDecimalPoint(patterns));
    }
    setCellFormat(selection, cellFormatSource, false, true);
    return cellFormatSource;
  }

  /**
   * Counts the pattern characters after the first element of type 13 in the value's pattern list,
   * once correctDotPattern has adjusted it; with no such element the length is 0. initPatternType
   * is called before getPatternType reads the pattern.
   */
  private int getDecimalPatternLength(Value value) {
    Formats.initPatternType(value);
    Patterns currentPatterns = Formats.getPatternType(value);
    currentPatterns.correctDotPattern();
    int dotIndex = currentPatterns.indexOfPatternType((byte) 13);
    Patterns decPatterns ;
    if (dotIndex >= 0)
      decPatterns = currentPatterns.extract(dotIndex + 1);
    else
      decPatterns = null;
    int decPatternLen = decPatterns != null ? decPatterns.getOnlyPatternString().length() : 0;
    return decPatternLen;
  }

  /**
   * Mirror of increaseDecimalpoint, without auto width. For GENERAL, a non-number or a value with
   * no decimals returns null and changes nothing; 2 decimals give "0.0", and 1 gives "0." because
   * decimalLen - 1 zeros follow the point.
   */
  public CellFormatSource decreaseDecimalpoint(Selection selection) {
    int col = getCurrentColumnIndex();
    int row = getCurrentRowIndex();
    String patterns = formatParts.getCellFormat(col, row).getFormat();
    int decimalLen = 0;
    CellFormatSource cellFormatSource;
    if (patterns.equalsIgnoreCase("GENERAL")) {
      Cell cell = getCell(col, row);
      Value value = cell != null ? cell.getValue() : null;
      if (value != null && value.getValueType() == ValueType.NUMBER)
        decimalLen = getDecimalPatternLength(value);
      else
        decimalLen = 0;
      if (decimalLen <= 0)
        return null;
      patterns = "0.";
      for (int i = 0; i < decimalLen - 1; i++)
        patterns += "0";
      cellFormatSource = new CellFormatSource();
      cellFormatSource.setFormat(patterns);
    } else {
      cellFormatSource = new CellFormatSource();
      cellFormatSource.setFormat(Formats.decreaseDecimalPoint(patterns));
    }
    setCellFormat(selection, cellFormatSource, false, false);
    return cellFormatSource;
  }

  /**
   * Type 0 clears contents, formats and comments; 1 clears contents only; 2 clears formats
   * together with their merges and rich-text styles; 3 clears comments. Other values do nothing.
   */
  public void clear(Selection selection, byte clearType, boolean isDependenceCalc) {
    switch (clearType) {
      case 0 :
        clearAll(selection, isDependenceCalc);
        break;
      case 1 :
        clearContents(selection, isDependenceCalc);
        break;
      case 2 :
        clearCellFormats(selection);
        break;
      case 3 :
        clearComments(selection);
        break;
    }
  }

  /**
   * The order is contents, then formats, then comments, each over every range of selection.
   */
  public void clearAll(Selection selection, boolean isDependenceCalc) {
    clearContents(selection, isDependenceCalc);
    clearCellFormats(selection);
    clearComments(selection);
  }

  /**
   * Range form of clearAll using the two-argument clear from Cells with no cell list; unlike
   * clearCellFormats it leaves merges and rich-text style parts in place.
   */
  public void clearAll(SelectedRange selectedRange) {
    clear(selectedRange, null);
    formatParts.clear(selectedRange);
    clearComments(selectedRange);
  }

  public void clearAll(SelectedRange selectedRange, boolean isDependenceCalc) {
    clear(selectedRange, null, isDependenceCalc);
    formatParts.clear(selectedRange);
    clearComments(selectedRange);
  }

  /**
   * Passes one Vector to each range's clear and returns it; what gets added to it is decided by
   * clear in Cells.
   */
  public Vector clearContents(Selection selection, boolean isDependenceCalc) {
    Vector cellList = new Vector();
    for (int i = 0; i < selection.size(); i++) {
      clear(selection.getSelectedRange(i), cellList, isDependenceCalc);
    }
    return cellList;
  }

  /**
   * For each range, removes its format parts, the merges inside it, and the rich-text style parts
   * of its string cells.
   */
  public void clearCellFormats(Selection selection) {
    for (int i = 0; i < selection.size(); i++) {
      SelectedRange sr = selection.getSelectedRange(i);
      formatParts.clear(sr);
      removeCellMerge(sr);
      clearStyleParts(sr);
    }
  }

  /**
   * For each string cell that has style parts, replaces them with one part covering characters 0
   * to length-1 with a default StyledFont: "abc" gets 0 to 2, and an empty string gets 0 to 0.
   * Cells that are not strings or have no parts are skipped.
   */
  private void clearStyleParts(SelectedRange sr) {
    Vector cellList = new Vector(1, 1);
    // getCellList fills cellList with the cells found in sr.
    getCellList(sr, false, cellList);
    int size = cellList != null ? cellList.size() : 0;
    for (int i = 0; i < size; i++) {
      Cell cell = (Cell)cellList.elementAt(i);
      if ((cell.value == null) || cell.value.getValueType() != ValueType.STRING)
        continue;
      JString jString = (JString)cell.value;
      StyleParts parts = jString.getStyleParts();
      if (parts == null)
        continue;
      parts.removeAllStyleParts();
      String str = jString.getString();
      int length = str != null ? str.length() : 0;
      if (length > 0)
        length -= 1;
      StylePart part = new StylePart(0
          , length, new StyledFont());
      parts.addStylePart(part);
      jString.setStyleParts(parts);
    }
  }

  public void clearComments(Selection selection) {
    for (int i = 0; i < selection.size(); i++) {
      clearComments(selection.getSelectedRange(i));
    }
  }

  /**
   * Copies sourceCell into each cell of each range; an exception from copyCell, such as a circular
   * reference, stops the fill at the cell that raised it.
   */
  public void fillAll(Selection selection, Cell sourceCell) throws CircularReferenceException,
      Exception {
    for (int i = 0; i < selection.size(); i++) {
      fillAll(selection.getSelectedRange(i), sourceCell);
    }
  }

  public void fillAll(SelectedRange selectedRange, Cell sourceCell)
      throws CircularReferenceException, Exception {
    // Goes row by row, then column by column; one repaint request is queued once the range is
    // done.
    for (int i = selectedRange.getStartRowIndex(); i <= selectedRange.getEndRowIndex(); i++) {
      for (int j = selectedRange.getStartColumnIndex(); j <= selectedRange.getEndColumnIndex(); j++) {
        CellPosition destPosition = new CellPosition(this, j, i);
        CellCollector.copyCell(sourceCell, destPosition, (byte) 0, false);
      }
    }
    RepaintInfo.setUpdateInfo(RepaintInfo.RANGE);
  }

  public void fillDirection(Selection selection, byte direction)
      throws CircularReferenceException, Exception {
    for (int i = 0; i < selection.size(); i++) {
      fillDirection(selection.getSelectedRange(i), direction);
    }
  }

  /**
   * Codes 12 and 13 fill each column from the end or start row, 14 and 15 fill each row from the
   * end or start column; other codes do nothing.
   */
  public void fillDirection(SelectedRange selectedRange, byte direction)
      throws CircularReferenceException, Exception {
    switch (direction) {
      case 12 :
        fillUpDown(selectedRange, selectedRange.getEndRowIndex());
        break;
      case 13 :
        fillUpDown(selectedRange, selectedRange.getStartRowIndex());
        break;
      case 14 :
        fillLeftRight(selectedRange, selectedRange.getEndColumnIndex());
        break;
      case 15 :
        fillLeftRight(selectedRange, selectedRange.getStartColumnIndex());
        break;
    }
  }

  /**
   * Copies the base column's formats and cells across the range. The first loop walks rows by
   * format part rather than one at a time: each part found in the base column is copied across,
   * and i jumps to the part's end, so a part covering rows 3 to 5 found at row 3 moves i to 5
   * before the loop's increment.
   */
  private void fillLeftRight(SelectedRange selectedRange, int baseColumnIndex)
      throws CircularReferenceException, Exception {
    for (int i = selectedRange.getStartRowIndex(); i <= selectedRange.getEndRowIndex(); i++) {
      int height = selectedRange.getEndRowIndex() - selectedRange.getStartRowIndex() - 1;
      // Format key of the base column at row i; column c adds (c-1)*65536, so column 2, row 3 is
      // 65538.
      int startIndex = (baseColumnIndex - 1) * 65536 + (i - 1);
      FormatPart sfp = (FormatPart)formatParts.searchPart(startIndex);
      // When the part found reaches far enough down, one part up to the end row is copied and i is
      // set past the end row, which ends the loop.
      if (sfp.endIndex >= startIndex + height) {
        int endIndex = (baseColumnIndex - 1) * 65536
            + (selectedRange.getEndRowIndex() - 1);
        if (sfp.getUserCellFormat() != null) {
          FormatPart nfp = new FormatPart(startIndex, endIndex, sfp.getUserCellFormat());
          nfp.setStyle(sfp.getStyle());
          horizontalMove(selectedRange, baseColumnIndex, nfp);
        }
        i = selectedRange.getEndRowIndex() + 1;
      } else {
        int endIndex = sfp.endIndex;
        if (sfp.getCellFormat() != null) {
          FormatPart nfp = new FormatPart(startIndex, endIndex, sfp.getUserCellFormat());
          nfp.setStyle(sfp.getStyle());
          horizontalMove(selectedRange, baseColumnIndex, nfp);
        }
        i += endIndex - startIndex;
      }
    }
    // The second pass copies values: in each row the base column's cell goes to every other column
    // of that row. Rows without a base cell are left as they are.
    for (int i = selectedRange.getStartRowIndex(); i <= selectedRange.getEndRowIndex(); i++) {
      Cell sCell = getCell(baseColumnIndex, i);
      if (sCell != null) {
        for (int j = selectedRange.getStartColumnIndex(); j <= selectedRange.getEndColumnIndex(); j++) {
          if (j != baseColumnIndex || !equals(sCell.getSheet())) {
            CellPosition destPosition = new CellPosition(this, j, i);
            CellCollector.copyCell(sCell, destPosition, (byte) 0, false);
          }
        }
      }
    }
  }

  /**
   * Copies formats only, moving right to left: for each target row it reads from the source's end
   * column leftwards and writes width columns further left. Source 5..6 filling 1..6 writes 6 to
   * 4, 5 to 3, 4 to 2 and 3 to 1, so the source pattern repeats, because cells written earlier are
   * read again.
   */
  public void fillLeft(SelectedRange sourceSR, SelectedRange targetSR)
      throws CircularReferenceException, Exception {
    int startColumnIndex = sourceSR.getStartColumnIndex();
    int width = sourceSR.getWidth();
    for (int i = targetSR.getStartRowIndex(); i <= targetSR.getEndRowIndex(); i++) {
      startColumnIndex = sourceSR.getEndColumnIndex();
      for (int j = targetSR.getEndColumnIndex(); j >= targetSR.getStartColumnIndex() + width; j--) {
        int startIndex = (startColumnIndex - 1) * 65536 + (i - 1);
        FormatPart sfp = (FormatPart)formatParts.searchPart(startIndex);
        if (sfp.getCellFormat() != null) {
          FormatPart nfp = new FormatPart(startIndex, startIndex, sfp.getUserCellFormat());
          nfp.setStyle(sfp.getStyle());
          FormatPart mfp = new FormatPart(nfp.startIndex - 65536 * width,
              nfp.endIndex - 65536 * width, nfp.getUserCellFormat());
          mfp.setStyle(nfp.getStyle());
          formatParts.addPart(mfp, false);
        }
        startColumnIndex--;
      }
    }
  }

  /**
   * Mirror of fillLeft: source 1..2 filling 1..6 reads columns 1, 2, 3, 4 and writes 3, 4, 5, 6.
   * Each part is added before the next search, so the format just given to column 3 is what column
   * 5 receives.
   */
  public void fillRight(SelectedRange sourceSR, SelectedRange targetSR)
      throws CircularReferenceException, Exception {
    int startColumnIndex = sourceSR.getStartColumnIndex();
    int width = sourceSR.getWidth();
    for (int i = targetSR.getStartRowIndex(); i <= targetSR.getEndRowIndex(); i++) {
      startColumnIndex = sourceSR.getStartColumnIndex();
      for (int j = targetSR.getStartColumnIndex() + width; j <= targetSR.getEndColumnIndex(); j++) {
        int startIndex = (startColumnIndex - 1) * 65536 + (i - 1);
        FormatPart sfp = (FormatPart)formatParts.searchPart(startIndex);
        if (sfp.getCellFormat() != null) {
          FormatPart nfp = new FormatPart(startIndex, startIndex, sfp.getUserCellFormat());
          nfp.setStyle(sfp.getStyle());
          FormatPart mfp = new FormatPart(nfp.startIndex + 65536 * width,
              nfp.endIndex + 65536 * width, nfp.getUserCellFormat());
          mfp.setStyle(nfp.getStyle());
          formatParts.addPart(mfp, false);
        }
        startColumnIndex++;
      }
    }
  }

  /**
   * Copies formats down by the source height, reading from the source sheet's format parts. With
   * height 2 and rows 1..6, rows 1 to 4 are copied to 3 to 6, which repeats the source pattern
   * when the source lies on this sheet. Copied user formats are marked as changed.
   */
  public void fillDown(SelectedRange sourceSR, SelectedRange targetSR)
      throws CircularReferenceException, Exception {
    sourceSR.getStartIndex(false);
    for (int i = targetSR.getStartColumnIndex(); i <= targetSR.getEndColumnIndex(); i++) {
      for (int j = targetSR.getStartIndex(false); j <= targetSR.getEndIndex(false)
          - sourceSR.getHeight(); j++) {
        int index = (i - 1) * 65536 + (j - 1);
        FormatPart sfp = (FormatPart)sourceSR.getSheet().getFormatParts().searchPart(index);
        FormatPart nfp = new FormatPart(index + sourceSR.getHeight(), index + sourceSR.getHeight(),
            sfp.getUserCellFormat());
        nfp.setStyle(sfp.getStyle());
        if (nfp.getUserCellFormat() != null)
          nfp.getUserCellFormat().setChangeFlags(true);
        formatParts.addPart(nfp, false);
      }
    }
  }

  /**
   * Upward mirror of fillDown, running from the end index back to start plus height; copied
   * formats are not marked as changed.
   */
  public void fillUp(SelectedRange sourceSR, SelectedRange targetSR)
      throws CircularReferenceException, Exception {
    sourceSR.getEndIndex(false);
    for (int i = targetSR.getStartColumnIndex(); i <= targetSR.getEndColumnIndex(); i++) {
      for (int j = targetSR.getEndIndex(false); j >= targetSR.getStartIndex(false)
          + sourceSR.getHeight(); j--) {
        int index = (i - 1) * 65536 + (j - 1);
        FormatPart sfp = (FormatPart)sourceSR.getSheet().getFormatParts().searchPart(index);
        FormatPart nfp = new FormatPart(index - sourceSR.getHeight(), index - sourceSR.getHeight(),
            sfp.getUserCellFormat());
        nfp.setStyle(sfp.getStyle());
        formatParts.addPart(nfp, false);
      }
    }
  }

  /**
   * For each column, spreads the base row's format over the whole range as a single part and
   * copies the base cell's value to every other row. With rows 3 to 7 and base row 7, the part
   * runs from the key of row 3 to the key of row 7.
   */
  private void fillUpDown(SelectedRange selectedRange, int baseRowIndex)
      throws CircularReferenceException, Exception {
    for (int j = selectedRange.getStartColumnIndex(); j <= selectedRange.getEndColumnIndex(); j++) {
      int index = (j - 1) * 65536 + (baseRowIndex - 1);
      FormatPart sfp = (FormatPart)selectedRange.getSheet().getFormatParts().searchPart(index);
      FormatPart nfp;
      if (baseRowIndex == selectedRange.getStartRowIndex())
        nfp = new FormatPart(index, index + selectedRange.getHeight()-1, sfp.getUserCellFormat());
      else
        nfp = new FormatPart(index - selectedRange.getHeight()+1, index, sfp.getUserCellFormat());
      nfp.setStyle(sfp.getStyle());
      formatParts.addPart(nfp, false);
      Cell sCell = getCell(j, baseRowIndex);
      if (sCell != null) {
        for (int i = selectedRange.getStartRowIndex(); i <= selectedRange.getEndRowIndex(); i++) {
          if (i != baseRowIndex || !equals(sCell.getSheet())) {
            CellPosition destPosition = new CellPosition(this, j, i);
            CellCollector.copyCell(sCell, destPosition, (byte) 0, false);
          }
        }
      }
    }
  }

  /**
   * Repeats nfp in each other column of the range, stepping 65536 per column. From the start
   * column it goes right, so base 2 over columns 2..4 adds copies at +65536 and +131072; otherwise
   * it goes left from end-1 down to the start column.
   */
  private void horizontalMove(SelectedRange selectedRange, int baseColumnIndex, FormatPart nfp) {
    int count = 0;
    if (baseColumnIndex == selectedRange.getStartColumnIndex()) {
      for (int j = selectedRange.getStartColumnIndex() + 1; j <= selectedRange.getEndColumnIndex(); j++) {
        ++count;
        FormatPart mfp = new FormatPart(nfp.startIndex + 65536 * count,
            nfp.endIndex + 65536 * count, nfp.getUserCellFormat());
        mfp.setStyle(nfp.getStyle());
        formatParts.addPart(mfp, false);
      }
    } else {
      for (int j = selectedRange.getEndColumnIndex() - 1; j >= selectedRange.getStartColumnIndex(); j--) {
        ++count;
        FormatPart mfp = new FormatPart(nfp.startIndex - 65536 * count,
            nfp.endIndex - 65536 * count, nfp.getUserCellFormat());
        mfp.setStyle(nfp.getStyle());
        formatParts.addPart(mfp, false);
      }
    }
  }

  public void setColor(Color color) {
    sheetTabColor = color;
  }

  public Color getColor() {
    return sheetTabColor;
  }

  /**
   * Uses the current cell, creating it if needed, and asks its references to add ranges to
   * selection. Returns true when selection is non-empty afterwards, which also counts ranges it
   * already held.
   */
  public boolean getReferencingCell(boolean isLinkedAll, Selection selection) {
    Cell cell = getCurrentCell();
    if (cell != null && cell.references != null) {
      cell.references.getReferenceSelection(isLinkedAll, selection);
      if (selection.size() == 0) {
        return false;
      } else {
        return true;
      }
    }
    return false;
  }

  /**
   * Adds a one-cell range at the largest used column and row indexes; that cell itself need not
   * hold data.
   */
  public void getLastDataCell(Selection selection) {
    int maxci = columns.getMaxColumnIndex();
    int maxri = rows.getMaxRowIndex();
    selection.addSelectedRange(new SelectedRange((byte) 0, this, maxci,
        maxri, maxci, maxri));
  }

  /**
   * Collects cells that differ from the key cell of their column (isColumn, key = current row) or
   * of their row (key = current column). A lone one-cell selection returns false without scanning;
   * otherwise the result is true when anything was collected.
   */
  public boolean getDiffCell(boolean isColumn, Selection newSelection) {

    if (currentSelection.size() == 1
        && currentSelection.firstSelectedRange().isOneCell()) {
      return false;
    }

    int keyIndex;
    if (isColumn)
      keyIndex = rows.getCurrentRowIndex();
    else
      keyIndex = columns.getCurrentColumnIndex();
    for (int i = 0; i < currentSelection.size(); i++) {
      SelectedRange sr = currentSelection.getSelectedRange(i);
      if (isColumn)
        getSameColumn(sr, keyIndex, newSelection);
      else
        getSameRow(sr, keyIndex, newSelection);
    }
    if (newSelection.size() == 0) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Scans each column from the range start to the larger of the range end and the sheet's used
   * maximum, so cells past the selection are included too. Missing cells are compared through
   * ValueRegistry.getJNull(), and the key row itself is skipped.
   */
  private void getSameColumn(SelectedRange sr, int keyIndex, Selection newSelection) {
    int lastColumn = Math.max(sr.getEndColumnIndex(), columns.getMaxColumnIndex());
    for (int j = sr.getStartColumnIndex(); j <= lastColumn; j++) {
      Cell baseCell = getCell(j, keyIndex);
      Value baseValue;
      if (baseCell == null) {
        baseValue = ValueRegistry.getJNull();
      } else {
        baseValue = baseCell.getValue();
      }
      int lastRow = Math.max(sr.getEndRowIndex(), rows.getMaxRowIndex());
      for (int k = sr.getStartRowIndex(); k <= lastRow; k++) {
        if (k == keyIndex) {
          continue;
        }
        Cell tempCell = getCell(j, k);
        Value tempValue;
        if (tempCell == null) {
          tempValue = ValueRegistry.getJNull();
        } else {
          tempValue = tempCell.getValue();
        }
        if (!baseValue.equals(tempValue)) {
          // Passes false, so differing cells in the same row and adjacent columns join one range.
          createSR(false, j, k, newSelection);
        }
      }
    }
  }

  /**
   * Row-wise mirror of getSameColumn with the key column skipped; createSR gets true, joining
   * differing cells in the same column on consecutive rows.
   */
  private void getSameRow(SelectedRange sr, int keyIndex, Selection newSelection) {
    int lastRow = Math.max(sr.getEndRowIndex(), rows.getMaxRowIndex());
    for (int j = sr.getStartRowIndex(); j <= lastRow; j++) {
      Cell baseCell = getCell(keyIndex, j);
      Value baseValue;
      if (baseCell == null) {
        baseValue = ValueRegistry.getJNull();
      } else {
        baseValue = baseCell.getValue();
      }
      int lastColumn = Math.max(sr.getEndColumnIndex(), columns.getMaxColumnIndex());
      for (int k = sr.getStartColumnIndex(); k <= lastColumn; k++) {
        if (k == keyIndex) {
          continue;
        }
        Cell tempCell = getCell(k, j);
        Value tempValue;
        if (tempCell == null) {
          tempValue = ValueRegistry.getJNull();
        } else {
          tempValue = tempCell.getValue();
        }
        if (!baseValue.equals(tempValue)) {
          createSR(true, k, j, newSelection);

        }
      }
    }
  }

  /**
   * Adds the cell as a one-cell range or grows an existing range by one. With isColumn, a range
   * whose end is one row above in the same column gets a new end row; otherwise a range whose end
   * is one column to the left in the same row gets a new end column, so a range ending at column
   * 2, row 5 absorbs column 3, row 5. The first matching range wins.
   */
  private void createSR(boolean isColumn, int ci, int ri, Selection newSelection) {
    if (newSelection.size() == 0) {
      newSelection.addSelectedRange(new SelectedRange(this, ci, ri, ci, ri));
      return;
    }
    for (int i = 0; i < newSelection.size(); i++) {
      SelectedRange sr = newSelection.getSelectedRange(i);
      if (isColumn) {
        int tri = sr.getEndRowIndex() + 1;
        if (sr.getEndColumnIndex() == ci && tri == ri) {
          sr.setEndRowIndex(tri);
          return;
        }
      } else {
        int tci = sr.getEndColumnIndex() + 1;
        if (sr.getEndRowIndex() == ri && tci == ci) {
          sr.setEndColumnIndex(tci);
          return;
        }
      }
    }
    newSelection.addSelectedRange(new SelectedRange(this, ci, ri, ci, ri));
  }

  public int getCellsSize() {
    return super.size();
  }

  public boolean hasPrintableValue() {
    return super.isValuableString();
  }



  /**
   * Parses str with StringParser.scan, then stores it the same way as the ScannedValue form.
   */
  public void setCell(String str, boolean isArrayFormula, boolean isLineFeed, Cell cell)
      throws Exception {
    setCell(StringParser.scan(str), isArrayFormula, isLineFeed, cell);
  }

  /**
   * Stores a parsed entry in cell. Text format forces a string, formulas are set as expressions
   * and marked in vLinkParts, and plain values are stored directly. An automatic format is applied
   * only while the cell's format is GENERAL. Afterwards a wrap setting is written and, for
   * unmerged cells, sizes are refitted.
   */
  public void setCell(ScannedValue sv, boolean isArrayFormula, boolean isLineFeed, Cell cell)
      throws Exception, CircularReferenceException {
    cell.value.getValueType();

    String format;
    try {
      format = formatParts.getCellFormat(cell.getColumnIndex(), cell.getRowIndex()).format;
      // A missing format string is read as GENERAL.
      if (format == null){
        format = "GENERAL";
      }
      // text format: store the entry as a string
      if (format.equals("@")) {
        // The entered text is preferred; without it, an existing string value is kept and anything
        // else becomes an empty string.
        sv.setType((byte) 5);
        if (sv.getEnteredText() != null)
          sv.setValue(new JString(sv.getEnteredText()));
        else if (sv.getValue() == null || sv.getValue().getValueType() != ValueType.STRING)
          sv.setValue(new JString(""));
      }
      if (sv.getType() == ScannedValue.EXPRESSION) {
        cell.setExpression(sv.getExpressionText(), isArrayFormula);
        cellPartsManager.vLinkParts.addPart(cell.getColumnIndex(),cell.getRowIndex(),true);
        // The formula's auto format is applied only when the cell has no format of its own, that
        // is, when its format is GENERAL.
        if (!cell.getAutoFormat().equalsIgnoreCase("GENERAL")
            && format.equalsIgnoreCase("GENERAL")) {
          CellFormatSource cfs = new CellFormatSource();
          cfs.setFormat(cell.getAutoFormat());
          setCellFormat(cell.getColumnIndex(), cell.getRowIndex(), cfs);
        }
      } else {
        cell.setValue(sv.getValue());
        // The scanned format must be specific while the cell's auto format and actual format are
        // both still GENERAL; that format is then recorded on both. A later entry finds the auto
        // format already set and leaves it alone.
        if (!sv.getFormat().equalsIgnoreCase("GENERAL") && cell.getAutoFormat().equalsIgnoreCase("GENERAL") && format.equalsIgnoreCase("GENERAL")) {
          cell.setAutoFormat(sv.getFormat());
          CellFormatSource cfs = new CellFormatSource();
          cfs.setFormat(sv.getFormat());
          setCellFormat(cell.getColumnIndex(), cell.getRowIndex(), cfs);
        }

      }
    } catch (Exception ex) {
      throw ex;
    }


    {
      // A fresh format source is applied on every call: with isLineFeed it carries wrap text,
      // otherwise it goes in empty.
      CellFormatSource cellFormatSource = new CellFormatSource();
      if (isLineFeed) {
        cellFormatSource.setWrapText(true);
      }
      setCellFormat(cell.getColumnIndex(), cell.getRowIndex(), cellFormatSource);
      cellFormatSource = null;
    }
    Range range = getRange(cell.getColumnIndex(), cell.getRowIndex());
    // Cells inside a merge larger than one cell are not resized.
    if (range.getWidth() > 1 || range.getHeight() > 1)
      ;
    else {
      Dimension cellSize = CellSizeManager.setSize(cell);
      // Numbers and dates fit the column width, and strings fit the row height to the measured
      // cell height; both use the sheet's current column or row, not the cell's own. Other types
      // only get CellSizeManager.setSize.
      switch (cell.getValueType()) {
        case ValueType.NUMBER :
        case ValueType.DATE :
          AutoSizeManager.setAutoWidth(this, columns.currentIndex, rows.currentIndex);
          break;
        case ValueType.STRING :
          AutoSizeManager.setAutoHeight(this, rows.currentIndex, cellSize.height);
      }
    }
  }

  // Format parts are keyed column by column, 65536 rows per column.
  public void setCellFormat(int ci, int ri, CellFormatSource cellFormatSource) {
    // Example: column 3, row 10 gives 2*65536 + 9 = 131081, and the part spans only that key.
    int key = (ci - 1) * 65536 + ri - 1;
    formatParts.addPart(key, key, cellFormatSource, null, true);
  }

  /**
   * Moves the current range's start row up one when isNoHead is true and down one otherwise; each
   * call moves it again, with no bound check.
   */
  public void setSortHead(boolean isNoHead) {
    SelectedRange sr = getCurrentSelectedRange();
    int sri = sr.getStartRowIndex();
    sri = isNoHead ? --sri : ++sri;
    sr.setStartRowIndex(sri);
  }

  /**
   * Assigned in both constructors; getRange still allows for null, while the other merge methods
   * use it without a check.
   */
  private CellMergeInfo cellMergeInfo;

  private TObjectList tObjectList;
  public TraceLineList traceLines;
  /**
   * Returns the merged area containing the cell, or the cell alone when no merge info exists.
   */
  public Range getRange(int col, int row) {
    if (cellMergeInfo == null)
      return new Range(col, row, col, row);
    else
      return cellMergeInfo.getRange(col, row);
  }

  /**
   * A one-cell range is not a merge and is ignored.
   */
  public void addCellMerge(Range range) {
    if (range.getStartColumnIndex() == range.getEndColumnIndex()
        && range.getStartRowIndex() == range.getEndRowIndex())
      return;

    cellMergeInfo.add(range);



  }

  /**
   * Grows each workbook name range on this sheet that intersects range to the union of both, then
   * calls setSelection on every name, changed or not. Ranges on other sheets are skipped.
   */
  public void extendNameByRange(Range range) {
    Iterator iter = workbook.names.iterator();
    int size = 0;
    while (iter.hasNext()) {
      Name name = (Name)iter.next();
      Selection selection = name.getSelection();
      size = selection.size();
      for (int i = 0; i < size; i++) {
        SelectedRange sr = selection.getSelectedRange(i);
        if (!sr.getSheet().equals(this))
          continue;
        if (sr.isIntersect(range)) {
          Range tmpRG = sr.union(range);
          sr.setStartColumnIndex(tmpRG.getStartColumnIndex());
          sr.setStartRowIndex(tmpRG.getStartRowIndex());
          sr.setEndColumnIndex(tmpRG.getEndColumnIndex());
          sr.setEndRowIndex(tmpRG.getEndRowIndex());
        }
      }
      name.setSelection();
    }
  }

  public void removeCellMerge(Range range) {
    cellMergeInfo.remove(range);
  }

  public boolean testCellMergeConflict(Range range) {
    return cellMergeInfo.testConflict(range);
  }

  public void insertShiftRightCellMerge(SelectedRange sr, boolean column) {
    cellMergeInfo.insertShiftRight(sr, column);
  }

  public void insertShiftDownCellMerge(SelectedRange sr, boolean row) {
    cellMergeInfo.insertShiftDown(sr, row);
  }

  public void deleteShiftLeftCellMerge(SelectedRange sr, boolean column) {
    cellMergeInfo.deleteShiftLeft(sr, column);
  }

  public void deleteShiftUpCellMerge(SelectedRange sr, boolean row) {
    cellMergeInfo.deleteShiftUp(sr, row);
  }

  public void moveToCellMerge(Range sr, int toCol, int toRow, boolean isTranspose) {
    cellMergeInfo.moveTo(sr, toCol, toRow, isTranspose);
  }

  public void copyToCellMerge(Range sr, int toCol, int toRow, boolean isTranspose) {
    cellMergeInfo.copyTo(sr, toCol, toRow, isTranspose);
  }

  public TObjectList getTObjectList() {
    return tObjectList;
  }

  public Range getUnionRange(Range range) {
    return cellMergeInfo.getUnionRange(range);
  }

  /**
   * True as soon as any range of selection would break a merge when copied; an empty selection
   * gives false.
   */
  public boolean testDestructByCopy(Selection selection) {
    for (int i = 0; i < selection.size(); i++) {
      SelectedRange sr = selection.getSelectedRange(i);
      if (cellMergeInfo.testDestructionByCopy(sr))
        return true;
    }
    return false;
  }

  public boolean testDestructByShiftRightCellMerge(Selection selection, boolean column) {
    for (int i = 0; i < selection.size(); i++) {
      SelectedRange sr = selection.getSelectedRange(i);
      if (cellMergeInfo.testDestructByShiftRight(sr, column))
        return true;
    }
    return false;
  }

  /**
   * Same test for downward shifts; here a null selection is read as empty and gives false.
   */
  public boolean testDestructByShiftDownCellMerge(Selection selection, boolean row) {
    int size = selection != null ? selection.size() : 0;
    for (int i = 0; i < size; i++) {
      SelectedRange sr = selection.getSelectedRange(i);
      if (cellMergeInfo.testDestructByShiftDown(sr, row))
        return true;
    }
    return false;
  }

  public boolean testDestructByShiftLeftCellMerge(Selection selection, boolean column) {
    for (int i = 0; i < selection.size(); i++) {
      SelectedRange sr = selection.getSelectedRange(i);
      if (cellMergeInfo.testDestructByShiftLeft(sr, column))
        return true;
    }
    return false;
  }

  public boolean testDestructByShiftUpCellMerge(Selection selection, boolean row) {
    for (int i = 0; i < selection.size(); i++) {
      SelectedRange sr = selection.getSelectedRange(i);
      if (cellMergeInfo.testDestructByShiftUp(sr, row))
        return true;
    }
    return false;
  }

  public Vector getMergeList(Range sr) {
    return cellMergeInfo.getMergeList(sr);
  }

  public Vector getMergeList(Range sr, boolean complete) {
    return cellMergeInfo.getMergeList(sr, complete);
  }

  public Range getMergeRange(Range sr) {
    return cellMergeInfo.getMergeRange(sr);
  }

  /**
   * Inside a merge the row moves to the merge's top row while the column stays: with a merge
   * B2:D4, asking for C3 reads C2.
   */
  public Cell getMergeCheckCell(int col, int row) {
    int index = cellMergeInfo.getMergeIndex(col, row);
    if (index > -1) {
      Range mergeRange = cellMergeInfo.getMergedRange(index);
      row = mergeRange.getStartRowIndex();
    }
    return getCell(col, row);
  }

  /**
   * The bounds cover the whole merged area: the x of its first column, the y of its first row, and
   * the summed widths and heights, so any cell of B2:C3 gets the rectangle of all four cells.
   */
  public Rectangle getCellBounds(int ci, int ri) {
    Range range = getRange(ci, ri);
    int sci = range.sci();
    int sri = range.sri();
    int eci = range.eci();
    int eri = range.eri();
    int x = columns.getX(sci);
    int y = rows.getY(sri);
    int width = columns.getWidth(sci, eci);
    int height = rows.getHeight(sri, eri);
    return new Rectangle(x, y, width, height);
  }

  public Rectangle getCellBounds(Cell cell) {
    return getCellBounds(cell.getColumnIndex(), cell.getRowIndex());
  }

  /**
   * When whole columns are selected and the clicked one is among them, each selected column
   * present in the columns map is fitted; otherwise only the clicked column is. A maximum of 0 or
   * less keeps the current width.
   */
  public void setColumnAutoFit(int clickIndex) {
    if (currentSelection.isAllColumn() && currentSelection.containsColumn(clickIndex)) {
      for (Iterator iter = columns.entrySet().iterator(); iter.hasNext();) {
        java.util.Map.Entry e = (java.util.Map.Entry)iter.next();
        Column col = (Column)e.getValue();
        if (currentSelection.isSelectedColumn(col.pos)) {
          int max = cellPartsManager.getMaxWidth(col.pos);
          if (max > 0)
            columns.setWidth(col.pos, max);
        }
      }
    } else {
      int max = cellPartsManager.getMaxWidth(clickIndex);
      if (max > 0)
        columns.setWidth(clickIndex, max);
    }
  }

  /**
   * Row form of setColumnAutoFit, following the same rules.
   */
  public void setRowAutoFit(int clickIndex) {
    if (currentSelection.isAllRow() && currentSelection.containsRow(clickIndex)) {
      for (Iterator iter = rows.entrySet().iterator(); iter.hasNext();) {
        java.util.Map.Entry e = (java.util.Map.Entry)iter.next();
        Row row = (Row)e.getValue();
        if (currentSelection.isSelectedRow(row.pos)) {
          int max = cellPartsManager.getMaxHeight(row.pos);
          if (max > 0)
            rows.setHeight(row.pos, max);
        }
      }
    } else {
      int max = cellPartsManager.getMaxHeight(clickIndex);
      if (max > 0)
        rows.setHeight(clickIndex, max);
    }
  }

  public CellMergeInfo getCellMergeInfo() {
    return cellMergeInfo;
  }

  public String toString() {
    for (Iterator iter = entrySet().iterator(); iter.hasNext();) {
      Cell value = (Cell)((Map.Entry)iter.next()).getValue();
    }
    return "";
  }

  /**
   * Takes the largest of the value extent, the format extent widened to the merges it starts, and
   * the column at which visible widths reach the rightmost object edge. Hidden columns add no
   * width. Example: maxX 150 with widths of 64 stops at column 3 (64, 128, 192). If the edge is
   * never reached, ci ends at 256.
   */
  public int getMaxPrintableColumnIndex() {
    int v_max = cellPartsManager.getMaxPrintableColumnIndex();
    int f_max = formatParts.getMaxPrintableColumnIndex2();
    int maxColumnIndex = v_max<f_max?f_max:v_max;
    // a merge that starts in the printed columns is printed whole, as its text is drawn across it
    for (int i = 0; i < cellMergeInfo.size(); i++) {
      Range merge = cellMergeInfo.getMergedRange(i);
      if (merge.sci() <= maxColumnIndex && merge.eci() > maxColumnIndex)
        maxColumnIndex = merge.eci();
    }
    int maxX = tObjectList.getMaxX();
    int length = 0;
    int ci;
    for (ci = 1; ci < 256; ci++) {
      if (columns.isHidden(ci))
        continue;
      length += columns.getWidth(ci);
      if (length >= maxX)
        break;
    }
    return Math.max(maxColumnIndex, ci);
  }

  /**
   * Same as the column form but without the merge widening, and with a limit of 65536 rows.
   * Example: maxY 40 with heights of 17 stops at row 3 (17, 34, 51). If the edge is never reached,
   * ri ends at 65536; a maxY of 0 or less stops at the first visible row.
   */
  public int getMaxPrintableRowIndex() {
    int v_max = cellPartsManager.getMaxPrintableRowIndex();
    int f_max = formatParts.getMaxPritableRowIndex2();
    int maxRowIndex = v_max<f_max?f_max:v_max;
    int maxY = tObjectList.getMaxY();
    int length = 0;
    int ri;
    for (ri = 1; ri < 65536; ri++) {
      if (rows.isHidden(ri))
        continue;
      length += rows.getHeight(ri);
      if (length >= maxY)
        break;
    }
    return Math.max(maxRowIndex, ri);
  }


  /**
   * Builds a new auto filter over range, then places each filter button as a 10 by 10 component at
   * its cell's top-left in the application's work area. The previous filter reference is replaced.
   */
  public void setAutoFilter(SelectedRange range) {
    filter = new Filter(this, range);
    filter.makeAutoFilters();
    Vector filterList = filter.getAutoFilters();
    WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
    int size = filterList != null ? filterList.size() : 0;
    for (int i = 0; i < size; i++) {
      FilterUI autoFilter = (FilterUI)filterList.elementAt(i);
      int col = autoFilter.getColumnIndex();
      int row = autoFilter.getRowIndex();
      int x = columns.getX(col);
      int y = rows.getY(row );
      autoFilter.setBounds(x, y, 10, 10);
      workArea.add(autoFilter);
    }
  }

  private Filter filter;

  public Filter getFilter(){
	  return filter;
  }


  public void setFilter(Filter filter){
	  this.filter=filter;
  }

  /**
   * Advanced filters get a Filter with source, criteria and target ranges, and no buttons are
   * placed.
   */
  public void setAdvencedFilter(Range sourceRange, Range criteriaRange, Range targetRange) {
    filter = new Filter(this, sourceRange, criteriaRange, targetRange);

  }


  /**
   * Removes the buttons but keeps the filter object, so getFilter still returns it.
   */
  public void removeFilter() {
    if (filter != null) {
      filter.removeAutoFilters();
    }
  }

  public void deleteShiftFilter(SelectedRange sr, boolean isColumn) {
    if (isColumn) {
      deleteShiftLeftFilter(sr);
    } else {
      deleteShiftUpFilter(sr);
    }
  }

  /**
   * Editing is allowed unless an auto filter with a source range is active. A selected range
   * covering the whole source allows it at once; otherwise one that touches any source column
   * refuses it. Example: with source B..D, a selection of column C alone gives false, and A..E
   * gives true.
   */
  public boolean isPossibleEditColumn(Selection selection) {
    if (filter == null)
      return true;
    Range sourceRange = filter.getSourceRange();
    if (sourceRange == null)
      return true;
    if (!filter.isAutoFilter())
      return true;

    for (int i = 0; i < selection.size(); i++) {
      SelectedRange sr = (SelectedRange)selection.get(i);
      if (sr.contains(sourceRange))
        return true;
      for (int j = sourceRange.getStartColumnIndex(); j <= sourceRange.getEndColumnIndex(); j++) {
        if (sr.containsColumnIndex(j))
          return false;
      }
    }
    return true;
  }

  public void insertShiftFilter(SelectedRange sr, boolean isColumn) {
    if (isColumn) {
      insertShiftRightFilter(sr);
    } else {
      insertShiftDownFilter(sr);
    }
  }

  /**
   * Keeps the filter source aligned after columns sr are deleted. A deletion to the right changes
   * nothing, and one covering the source removes the buttons. One wholly to the left shifts the
   * source by its width and moves the buttons to the x of col minus that width; an overlap moves
   * both ends by the difference computed below.
   */
  private void deleteShiftLeftFilter(SelectedRange sr) {
    if (filter == null)
      return;
    Range sourceRange = filter.getSourceRange();
    if (sourceRange == null)
      return;
    if (sr.getStartColumnIndex() > sourceRange.getEndColumnIndex())
      return;
    if (sr.contains(sourceRange)) {
      filter.removeAutoFilters();
      return;
    }
    if (sr.getEndColumnIndex() < sourceRange.getStartColumnIndex()) {
      int shiftSize = sr.getEndColumnIndex() - sr.getStartColumnIndex() + 1;
      sourceRange.setStartColumnIndex(sourceRange.getStartColumnIndex() - shiftSize);
      sourceRange.setEndColumnIndex(sourceRange.getEndColumnIndex() - shiftSize);
      if (!filter.isAutoFilter())
        return;
      Vector filterList = filter.getAutoFilters();
      WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
      int size = filterList != null ? filterList.size() : 0;
      int deleteCount = 0;
      for (int i = 0; i < size; i++) {
        FilterUI filterUI = (FilterUI)filterList.elementAt(i);
        if (filterUI == null)
          continue;
        int col = filterUI.getColumnIndex();
        int row = filterUI.getRowIndex();
        int x = columns.getX(col - sr.getWidth());
        int y = rows.getY(row);
        filterUI.setBounds(x, y, 10, 10);
      }
      return;
    } else {
      int shiftSize = sourceRange.getStartColumnIndex() - sr.getEndColumnIndex() + 1;
      sourceRange.setStartColumnIndex(sourceRange.getStartColumnIndex() - shiftSize);
      sourceRange.setEndColumnIndex(sourceRange.getEndColumnIndex() - shiftSize);
    }
  }

  /**
   * Any insertion starting at or left of the source's end column shifts the whole source right by
   * the inserted width, so inserting 2 columns before C..E gives E..G; buttons move to the x of
   * col plus that width.
   */
  private void insertShiftRightFilter(SelectedRange sr) {
    if (filter == null)
      return;
    Range sourceRange = filter.getSourceRange();
    if (sourceRange == null)
      return;
    if (sr.getStartColumnIndex() > sourceRange.getEndColumnIndex())
      return;
    int shiftSize = sr.getEndColumnIndex() - sr.getStartColumnIndex() + 1;
    sourceRange.setStartColumnIndex(sourceRange.getStartColumnIndex() + shiftSize);
    sourceRange.setEndColumnIndex(sourceRange.getEndColumnIndex() + shiftSize);
    if (!filter.isAutoFilter())
      return;
    Vector filterList = filter.getAutoFilters();
    WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
    int size = filterList != null ? filterList.size() : 0;
    int deleteCount = 0;
    for (int i = 0; i < size; i++) {
      FilterUI filterUI = (FilterUI)filterList.elementAt(i);
      if (filterUI == null)
        continue;
      int col = filterUI.getColumnIndex();
      int row = filterUI.getRowIndex();
      int x = columns.getX(col + sr.getWidth());
      int y = rows.getY(row);
      filterUI.setBounds(x, y, 10, 10);
    }
  }

  /**
   * A deletion below the source does nothing, and one containing the source's top row removes the
   * auto filter through DataProcessor and drops the filter. A deletion wholly above shifts the
   * source up by its height. Otherwise each deleted row strictly between the first and last source
   * rows shortens the source by one, so source 2..10 with 5..6 deleted ends at 8.
   */
  private void deleteShiftUpFilter(SelectedRange sr) {
    if (filter == null)
      return;
    Range sourceRange = filter.getSourceRange();
    if (sourceRange == null)
      return;
    if (sr.getStartRowIndex() > sourceRange.getEndRowIndex())
      return;
    if (sr.containsRowIndex(sourceRange.getStartRowIndex())) {
      DataProcessor.removeAutoFilter();
      filter = null;
      return;
    }
    if (sr.getEndRowIndex() < sourceRange.getStartRowIndex()) {
      int shiftSize = sr.getEndRowIndex() - sr.getStartRowIndex() + 1;
      sourceRange.setStartRowIndex(sourceRange.getStartRowIndex() - shiftSize);
      sourceRange.setEndRowIndex(sourceRange.getEndRowIndex() - shiftSize);
      if (!filter.isAutoFilter())
        return;
      Vector filterList = filter.getAutoFilters();
      WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
      int size = filterList != null ? filterList.size() : 0;
      int deleteCount = 0;
      for (int i = 0; i < size; i++) {
        FilterUI filterUI = (FilterUI)filterList.elementAt(i);
        if (filterUI == null)
          continue;
        int col = filterUI.getColumnIndex();
        int row = filterUI.getRowIndex();
        int x = columns.getX(col);
        int y = rows.getY(row - sr.getHeight());
        filterUI.setBounds(x, y, 10, 10);
      }
      return;
    }
    for (int i = sourceRange.getStartRowIndex() + 1; i < sourceRange.getEndRowIndex(); i++) {
      if (sr.containsRowIndex(i))
        sourceRange.setEndRowIndex(sourceRange.getEndRowIndex() - 1);
    }
  }

  /**
   * An insertion that ends at or below the source's top row without containing it lengthens the
   * source by the rows it holds strictly inside, so source 2..10 with 5..6 inserted ends at 12.
   * Any other insertion starting at or above the source's end shifts the whole source down.
   */
  private void insertShiftDownFilter(SelectedRange sr) {
    if (filter == null)
      return;
    Range sourceRange = filter.getSourceRange();
    if (sourceRange == null)
      return;
    if (sr.getStartRowIndex() > sourceRange.getEndRowIndex())
      return;
    if (!sr.containsRowIndex(sourceRange.getStartRowIndex())
        && (sr.getEndRowIndex() >= sourceRange.getStartRowIndex())) {
      for (int i = sourceRange.getStartRowIndex() + 1; i < sourceRange.getEndRowIndex(); i++) {
        if (sr.containsRowIndex(i))
          sourceRange.setEndRowIndex(sourceRange.getEndRowIndex() + 1);
      }
      return;
    } else {
      int shiftSize = sr.getEndRowIndex() - sr.getStartRowIndex() + 1;
      sourceRange.setStartRowIndex(sourceRange.getStartRowIndex() + shiftSize);
      sourceRange.setEndRowIndex(sourceRange.getEndRowIndex() + shiftSize);
      if (!filter.isAutoFilter())
        return;
      Vector filterList = filter.getAutoFilters();
      WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
      int size = filterList != null ? filterList.size() : 0;
      int deleteCount = 0;
      for (int i = 0; i < size; i++) {
        FilterUI filterUI = (FilterUI)filterList.elementAt(i);
        if (filterUI == null)
          continue;
        int col = filterUI.getColumnIndex();
        int row = filterUI.getRowIndex();
        int x = columns.getX(col);
        int y = rows.getY(row + sr.getHeight());
        filterUI.setBounds(x, y, 10, 10);
      }
      return;
    }
  }

  /**
   * Never null after construction: both constructors create one, and the setter replaces null with
   * an empty set.
   */
  private ValidateCheckParts validateCheckParts;

  public void setValidateCheckParts(ValidateCheckParts parts) {
    if (parts == null)
      parts = new ValidateCheckParts();
    validateCheckParts = parts;
  }

  public ValidateCheckParts getValidateCheckParts() {
    return validateCheckParts;
  }

  public void addValidateCheck(Selection selection, ValidateCheck validateCheck) {
    validateCheckParts.addSelection(selection, validateCheck);
  }

  private ELevels hLevels = null;
  private ELevels vLevels = null;

  /**
   * Only ELevels instances are stored; any other Levels leaves hLevels as it was, yet hasHOutline
   * is still set.
   */
  public void setHorizontalLevels(Levels hLevles) {
    if (hLevles instanceof ELevels)
      hLevels = (ELevels) hLevles;
    hasHOutline = true;
  }

  public void setVerticalLevels(Levels vLevles) {
    if (vLevles instanceof ELevels)
      vLevels = (ELevels) vLevles;
    hasVOutline = true;
  }

  public Levels getHorizontalLevels() {
    return hLevels;
  }

  public Levels getVerticalLevels() {
    return vLevels;
  }

  /**
   * Creates the level set on first use with the current symbol flag for that direction.
   */
  public ELevels getLevels(boolean isHorizontal) {
    if (isHorizontal) {
      if (hLevels == null)
        initHLevels(isRightSymbol);
      return hLevels;
    } else {
      if (vLevels == null)
        initVLevels(isDownSymbol);
      return vLevels;
    }
  }

  public void setRightSymbol(boolean isRightSymbol) {
    this.isRightSymbol = isRightSymbol;
  }

  public boolean isRightSymbol() {
    return isRightSymbol;
  }

  public void setDownSymbol(boolean isDownSymbol) {
    this.isDownSymbol = isDownSymbol;
  }

  public boolean isDownSymbol() {
    return isDownSymbol;
  }

  /**
   * Horizontal levels use orientation 2 and vertical ones orientation 1.
   */
  public void initHLevels(boolean isRightSymbol) {
    hLevels = new ELevels(isRightSymbol);
    hLevels.setOrientation((byte) 2);
    hasHOutline = true;
  }

  public void initHLevels(Vector blockList, boolean isRightSymbol) {
    hLevels = new ELevels(blockList, isRightSymbol);
    hLevels.setOrientation((byte) 2);
    hasHOutline = true;
  }

  /**
   * The parameter, named isRightSymbol, is copied into isDownSymbol for the vertical direction.
   */
  public void initVLevels(boolean isRightSymbol) {
    vLevels = new ELevels(isRightSymbol);
    vLevels.setOrientation((byte) 1);
    isDownSymbol = isRightSymbol;
    hasVOutline = true;
  }

  public void initVLevels(Vector blockList, boolean isRightSymbol) {
    vLevels = new ELevels(blockList, isRightSymbol);
    vLevels.setOrientation((byte) 1);
    isDownSymbol = isRightSymbol;
    hasVOutline = true;
  }

  /**
   * Drops both the flag and the levels, so getLevels builds a new set on its next call.
   */
  public void clearHLevels() {
	hasHOutline=false;
    hLevels=null;
  }
  public void clearVLevels() {
	hasVOutline=false;
	vLevels=null;
  }

  public int getX(int columnIndex) {
    return columns.getX(columnIndex);
  }

  public int getY(int rowIndex) {
    return rows.getY(rowIndex);
  }

  /**
   * Converts a pixel point to its column and row plus the offset inside that cell, using Columns
   * and Rows.
   */
  public CellPositionInfo getCellPositionInfo(int x, int y) {
    int ci = columns.getColumnIndex(x);
    int ri = rows.getRowIndex(y);
    int distanceX = columns.getDistanceXFromColumn(x, ci);
    int distanceY = rows.getDistanceYFromRow(y, ri);
    return new CellPositionInfo(this, ci, ri, distanceX, distanceY);
  }

  /**
   * Sets the three flags without touching the password, which setProtectPassword stores
   * separately.
   */
  public void protect(boolean contents, boolean tobjects, boolean scenarios) {
    protectedContents = contents;
    protectedTObjects = tobjects;
    protectedScenarios = scenarios;
  }

  /**
   * Clears the password and all three flags, then switches the UI's contents-protection mode off.
   */
  public void unProtect() {
    protectedPassword = null;
    protectedContents = false;
    protectedTObjects = false;
    protectedScenarios = false;
    GarnoRiaUIManager.setSheetProtectionContentsMode(false, false);
  }

  public void setProtectPassword(String passwd) {
    protectedPassword = passwd;
  }

  public String getPassword() {
    return protectedPassword;
  }

  public boolean isProtectedContents() {
    return protectedContents;
  }

  public boolean isProtectedTobjects() {
    return protectedTObjects;
  }

  public boolean isProtectedScenarios() {
    return protectedScenarios;
  }

  public boolean isProtected() {
    if (protectedContents || protectedTObjects || protectedScenarios)
      return true;
    else
      return false;
  }

  /**
   * Checks only the current cell, not each cell of the selection.
   */
  public boolean isProtectedSelection() {
    return isProctectedCell(getCurrentColumnIndex(), getCurrentRowIndex());
  }

  public boolean isChartSheet() {
    return (this instanceof ChartSheet);
  }


  public Rectangle getCurrentBound() {
    return getCurrentSelection().getArea().getBounds();
  }


  public void initColumnCellFormatList(){
    columnCellFormatList = new ColumnCellFormatList();
  }

  public void clearColumnCellFormatList(){
    columnCellFormatList.clear();
  }

  public void setHasHOutline(boolean hasOutline) {
    this.hasHOutline = hasOutline;
  }

  public void setHasVOutline(boolean hasOutline) {
    this.hasVOutline = hasOutline;
  }

  public boolean getHasHOutline() {
    return hasHOutline;
  }

  public boolean getHasVOutline() {
    return hasVOutline;
  }


  public void setHasOutline(boolean isHorizontal,boolean hasOutline) {
    if(isHorizontal)
      hasHOutline=hasOutline;
    else
      hasVOutline=hasOutline;
  }



  /**
   * True when either flag is set, or when either level set already has entries even though its
   * flag is false.
   */
  public boolean getHasOutline() {
    if(hasHOutline||hasVOutline)
        return true;

    if((hLevels!=null&&hLevels.size()>0)||(vLevels!=null&&vLevels.size()>0)){
      return true;
    }
    return false;
  }

  /**
   * Reads the flags only and ignores the level contents.
   */
  public boolean getHasOutline(boolean isHorizontal) {
    if (isHorizontal){
      return hasHOutline;
    }
    else
      return hasVOutline;
  }

  public Cell createCurrentCell(){
    return createCell(getCurrentColumnIndex(), getCurrentRowIndex());
  }


  public void setFixed(boolean isFixed){
    columns.setFixed(isFixed);
    rows.setFixed(isFixed);
  }

  /**
   * Both fixed indexes are set first; Columns and Rows then recompute their base indexes.
   */
  public void setFixedIndex(int colIndex,int rowIndex){
    columns.setFixedIndex(colIndex);
    rows.setFixedIndex(rowIndex);
    columns.setBaseIndex();
    rows.setBaseIndex();
  }

  public int getFixedColumnIndex(){
    return columns.getFixedIndex();
  }

  public int getFixedRowIndex(){
    return rows.getFixedIndex();
  }

  public boolean isFixed(){
    if(columns.isFixed()||rows.isFixed())
      return true;
    else
      return false;
  }

  /**
   * Only contents protection matters, and a cell without a format part is never protected. Only
   * locked counts here, so a hidden unlocked cell returns false with its contents untouched.
   */
  public boolean isProctectedCell(int ci,int ri){
    if(isChartSheet())
      return false;
    boolean protectContents=isProtectedContents();
    FormatPart fp=getFormatParts().searchPart(ci,ri);
    if(fp==null)
      return false;
    CellFormat cf=fp.getCellFormat();
    if(protectContents){
      if(cf.getLocked())
        return true;
    }
    return false;
  }

  /**
   * Mirror of isProctectedCell for the hidden attribute: true only with contents protection on and
   * the cell's format marked hidden.
   */
  public boolean isHiddenCell(int ci,int ri){
    if(isChartSheet())
      return false;
    boolean protectContents=isProtectedContents();
    FormatPart fp=getFormatParts().searchPart(ci,ri);
    if(fp==null)
      return false;
    CellFormat cf=fp.getCellFormat();
    if(protectContents){
      if(cf.getHidden())
        return true;
    }
    return false;
  }

/**
 * Expects an existing cell at ci, ri, since getCell's result is used directly.
 */
public void removeComment(int ci,int ri){
	getCell(ci,ri).removeComment();
}

  /**
   * The arrow points at the top-right corner of the cell's bounds, one pixel above its top edge; a
   * merged cell uses the merge's corner.
   */
  public Point getCommentArrowPoint(int ci, int ri) {
  	Rectangle rect = getCellBounds(ci, ri);
	return new Point(rect.x + rect.width, rect.y-1);
  }

  public long getMaxPrintableWidth(){
    return columns.getMaxPrintableWidth(pageFormat.getPrintRange());
  }

  public long getMaxPrintableHeight(){
    return rows.getMaxPrintableHeight(pageFormat.getPrintRange());
  }

  /**
   * Rewrites the first range of the selection, index 0, which need not be the current range.
   */
  public void changeCurrentSelectedRange(Range range){
    SelectedRange firstRange=currentSelection.getSelectedRange(0);
    firstRange.setStartRowIndex(range.getStartRowIndex());
    firstRange.setStartColumnIndex(range.getStartColumnIndex());
    firstRange.setEndRowIndex(range.getEndRowIndex());
    firstRange.setEndColumnIndex(range.getEndColumnIndex());
  }

  public HeadTails getHeader(){
    return header;
  }

  public HeadTails getFooter(){
    return footer;
  }

  public void setHeader(HeadTails header){
    this.header=header;
  }

  public void setFooter(HeadTails footer){
    this.footer=footer;
  }

  /**
   * Writes value[row][column] as parsed values starting at the current cell, so a 2 by 3 array
   * fills 2 rows and 3 columns down and to the right of it. The width comes from the first row, so
   * an empty array throws, and a shorter row fails on access. Only values are set, not formats.
   */
  public void addCells(String[][] value) {
    int cci=getCurrentColumnIndex();
    int cri=getCurrentRowIndex();
    int width=value[0].length;
    int height=value.length;
    for(int ci=0;ci<width;ci++){
      for(int ri=0;ri<height;ri++){
        Cell cell=createCell(cci+ci,cri+ri);
        cell.setValue(StringParser.scan(value[ri][ci]).getValue());
      }
    }
  }

  public void setBaseColumnIndex(int columnIndex){
    columns.baseIndex = columnIndex;
  }

  public void setBaseRowIndex(int rowIndex){
    rows.baseIndex = rowIndex;
  }

  public int getBaseColumnIndex(){
    return columns.baseIndex;
  }

  public int getBaseRowIndex(){
    return rows.baseIndex;
  }


  public void setIsHidden(boolean isHidden){
    this.isHidden=isHidden;
  }

  public boolean getIsHidden(){
    return isHidden;
  }
}
