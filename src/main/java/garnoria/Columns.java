/*
 * Holds a sheet's column state: a sorted map from Integer position to Column, the lowest and
 * highest created positions, width and hidden runs in separate part lists, and the current, first
 * shown, base and frozen column indexes. Width and visibility queries go to the part lists, with
 * hidden columns counting as width 0. getX walks both lists to turn a column into a pixel offset
 * and getColumnIndex inverts it. For printing, createPageInfoList packs visible columns into pages
 * no wider than a given width.
 */
package garnoria;

import java.util.TreeMap;

import garnoria.page.PageInfo;
import garnoria.page.PageInfoList;
import garnoria.parts.HiddenColumnPart;
import garnoria.parts.HiddenColumnParts;
import garnoria.parts.WidthPart;
import garnoria.parts.WidthParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * This is the class for management of the column information of Sheet.
 */
public class Columns extends TreeMap {

  /**
   * MAX_COLUMN_INDEX=256
   */
  public static final int MAX_COLUMN_INDEX = 256;
  public Sheet sheet;
  /**
   * Starts above MAX_COLUMN_INDEX, and maxIndex below 1, so the first createColumn sets both; the
   * shown setters only widen them.
   */
  public int minIndex = 300;
  public int maxIndex = 0;
  public int currentIndex = 1;
  public int startIndex = 1;
  public int baseIndex = 1;
  /**
   * Number of frozen columns, 0 meaning none; setBaseIndex() puts baseIndex just after them.
   */
  public int fixedIndex = 0;
  public boolean isFixed = false;
  public WidthParts widthParts;
  public HiddenColumnParts hiddenColumnParts;
  public PageInfoList columnPageInfoList;

  public Columns(Sheet sheet) {

    this.sheet = sheet;
    widthParts = new WidthParts();
    hiddenColumnParts = new HiddenColumnParts();
    currentIndex = 1;
    startIndex = 1;
  }

  /**
   * Replaces any column already stored at pos.
   */
  public Column createColumn(int pos) {

    Column cc = new Column(pos);
    put(new Integer(pos), cc);
    if (pos > maxIndex)
      maxIndex = pos;
    if (pos < minIndex)
      minIndex = pos;
    return cc;
  }

  public void addColumn(Column column) {
    // Only a column marked invalid is stored, with its flag cleared first; valid columns are
    // ignored and the min/max bounds are not updated.
    if (column.isInvalid()) {
      column.isInvalid = false;
      put(new Integer(column.pos), column);
    }
  }

  public Column getColumn(int pos) {

    // Returns null when nothing is stored, when the stored column's pos no longer equals its key,
    // or when it is marked invalid.
    Column cc = (Column) get(new Integer(pos));
    if (cc == null) {
      return null;
    }
    if (cc.pos == pos) {
      if (!cc.isInvalid())
        return cc;
    }
    return null;
  }

  public int getMaxColumnIndex() {
    return maxIndex;
  }

  public int getMinColumnIndex() {
    return minIndex;
  }

  public int getWidth(int columnIndex) {
    if (isHidden(columnIndex)) {
      return 0;
    }
    return widthParts.getWidth(columnIndex);
  }

  /**
   * Inclusive on both ends and skipping hidden columns; returns 0 when sci > eci.
   */
  public int getWidth(int sci, int eci) {
    int result = 0;
    for (int i = sci; i <= eci; i++) {
      if (!isHidden(i))
        result += widthParts.getWidth(i);
    }
    return result;
  }

  public void setWidth(int columnIndex, int width) {
    widthParts.setWidth(columnIndex, width);
  }

  public void setWidth(int startColumnIndex, int endColumnIndex, int width) {
    widthParts.setWidth(startColumnIndex, endColumnIndex, width);
  }

  public int accumulateWidth(int columnIndex) {
    return widthParts.accumulateWidth(columnIndex);
  }

  public boolean isHidden(int columnIndex) {
    return hiddenColumnParts.isHidden(columnIndex);
  }

  public void hide(int columnIndex) {
    hiddenColumnParts.hide(columnIndex);
  }

  public void hide(int startColumnIndex, int endColumnIndex) {
    hiddenColumnParts.hide(startColumnIndex, endColumnIndex);
  }

  public void hideAll() {
    hiddenColumnParts.hideAll();
  }

  public void show(int columnIndex) {
    hiddenColumnParts.show(columnIndex);
  }

  public void show(int startColumnIndex, int endColumnIndex) {
    hiddenColumnParts.show(startColumnIndex, endColumnIndex);
  }

  public void showAll() {
    hiddenColumnParts.showAll();
  }

  public void copyWidthParts(SelectedRange clipSr, Selection targetSelection) {
    widthParts.copyWidthParts(clipSr, targetSelection);
  }

  public HiddenColumnPart getHiddenColumnPart(int index) {
    return (HiddenColumnPart) hiddenColumnParts.searchPart(index - 1);
  }

  // Walks width parts and hidden parts together, summing visible widths up to the column.
  public int getX(int ci) {
    // Summing stops at part position key = ci - 2: for ci = 1 the first segment is clipped to
    // length 0 and x is 0, and with one visible width part of width 79, ci = 3 gives 79 * 2 = 158.
    int x = 0;
    int ep = -1;
    int sp = 0;
    int key = ci - 2;
    WidthPart wp;
    HiddenColumnPart hp;
    int wpi = 0;
    int hpi = 0;

    wp = (WidthPart) widthParts.getPart(0);
    hp = hiddenColumnParts.getHiddenColumnPart(0);
    int hpsSize = hiddenColumnParts.getSize();
    int wpsSize = widthParts.getSize();

    while (wpi <= wpsSize && hpi <= hpsSize) {
      // A hidden run that ends first closes the segment; otherwise the width part does, and when
      // both end at the same index the hidden index advances too so the two lists stay aligned.
      if (hp.endIndex < wp.endIndex) {
        sp = ep + 1;
        ep = hp.endIndex;
        hpi++;
      }
      else {
        sp = ep + 1;
        ep = wp.endIndex;
        wpi++;
        if (wp.endIndex >= hp.endIndex) hpi++;
      }
      if (!hp.isHidden()) {
        if (ep >= key) {
          ep = key;
          x += wp.getWidth() * (ep - sp + 1);
          break;
        }
        else {
          x += wp.getWidth() * (ep - sp + 1);
        }
      }
      else if (ep >= key) {
        break;
      }
      wp = (WidthPart) widthParts.getPart(wpi);
      hp = hiddenColumnParts.getHiddenColumnPart(hpi);
    }
    return x;
  }

  public String toString() {
    return "";
  }

  public HiddenColumnParts getHiddenColumnParts() {
    return hiddenColumnParts;
  }

  public WidthParts getWidthParts() {
    return widthParts;
  }

  public void setMaxColumnIndex(int index) {
    maxIndex = Math.max(index, maxIndex);
  }

  public void setMinColumnIndex(int index) {
    minIndex = Math.min(index, minIndex);
  }

  public void setHiddenColumnParts(HiddenColumnParts hcps) {
    this.hiddenColumnParts = hcps;
  }

  public void setWidthParts(WidthParts wps) {
    this.widthParts = wps;
  }

  public void setStartColumnIndex(int index) {
    // Clamped to 1..MAX_COLUMN_INDEX, as setCurrentColumnIndex also does.
    if (index < 1)index = 1;
    if (index > MAX_COLUMN_INDEX) index = MAX_COLUMN_INDEX;
    startIndex = index;
  }

  public int getStartColumnIndex() {
    // A hidden start column is skipped forward to the next visible one.
    if (isHidden(startIndex)) {
      return getNextColumnIndex(startIndex);
    }
    else {
      return startIndex;
    }
  }

  public void setCurrentColumnIndex(int index) {
    if (index < 1)index = 1;
    if (index > MAX_COLUMN_INDEX) index = MAX_COLUMN_INDEX;
    currentIndex = index;
  }

  public int getCurrentColumnIndex() {
    return currentIndex;
  }

  /**
   * Same mapping as Column.getColumnString: 27 gives intPart 1, remain 1, "AA"; 52 gives remain 0,
   * so intPart drops to 1 and remain becomes 26, "AZ".
   */
  public static String getColumnString(int columnIndex) {
    String result = new String();
    int intPart = columnIndex / 26;
    int remain = columnIndex % 26;
    if (remain == 0) {
      intPart--;
      remain = 26;
    }

    if (intPart != 0) {
      result = result + (char) (intPart + 64);
    }
    result = result + (char) (remain + 64);
    return result;
  }

  public int getPreviousColumnIndex(int columnIndex) {
    int previousIndex = columnIndex - 1;
    // Column 1 is returned even if hidden; a hidden neighbour is resolved by the hidden-run lookup
    // rather than by stepping one column at a time.
    if (previousIndex <= 1) {
      return 1;
    }
    else if (isHidden(previousIndex)) {
      return hiddenColumnParts.getPreviousPartEndIndex(previousIndex);
    }
    else {
      return previousIndex;
    }
  }

  public int getNextColumnIndex(int columnIndex) {
    int nextIndex = columnIndex + 1;
    if (nextIndex >= 256) {
      return 256;
    }
    else if (isHidden(nextIndex)) {
      return hiddenColumnParts.getNextPartStartIndex(nextIndex);
    }
    else {
      return nextIndex;
    }
  }

  public void createPageInfoList(int pageWidth, int minPrintableIndex,
          int maxPrintableIndex) {
    // Greedy packing: width is the running total including eci and backWidth the total before it,
    // so an overflowing page is recorded as sci..eci-1 with backWidth. With widths of 79,
    // pageWidth 200 and columns 1..5 the pages are 1-2 (158), 3-4 (158) and 5-5 (79); the last
    // closes when eci reaches 6, which is why backWidth is stored there.
    int sci = minPrintableIndex;
    int eci = minPrintableIndex;
    int width = 0;
    int backWidth = 0;

    if (columnPageInfoList == null)
      columnPageInfoList = new PageInfoList();
    else
      columnPageInfoList.removeAllPageInfo();

    while (true) {
      // Hidden columns add no width and never end a page.
      if (isHidden(eci)) {
        eci++;
      }
      else {
        width += getWidth(eci);

        if (width > pageWidth || eci >= 256 || eci > maxPrintableIndex) {
          if (eci > maxPrintableIndex) {
            // All pages from this overload are tagged 0, the number the selection overload gives
            // its first range.
            columnPageInfoList.addPageInfo(new
                    PageInfo(sci,
                    maxPrintableIndex,
                    backWidth), 0);
            return;
          }
          else if (eci >= 256) {
            // Reaching column 256 closes the page at maxPrintableIndex with width, which includes
            // column 256.
            columnPageInfoList.addPageInfo(new
                    PageInfo(sci,
                    maxPrintableIndex,
                    width), 0);
            return;
          }
          else {
            columnPageInfoList.addPageInfo(new
                    PageInfo(sci,
                    (eci - 1),
                    backWidth), 0);
            // The overflowing column opens the next page, so its width seeds the new total.
            width = getWidth(eci);
            sci = eci;
          }
        }
        backWidth = width;
        eci++;
      }
    }
  }

  public void createPageInfoList(int pageWidth, Selection printAreaSelection) {

    // Without a print area the whole sheet from column 1 to its last printable column is paged.
    if (printAreaSelection == null) {
      createPageInfoList(pageWidth, 1, sheet.getMaxPrintableColumnIndex());
      return;
    }

    if (columnPageInfoList == null)
      columnPageInfoList = new PageInfoList();
    else
      columnPageInfoList.removeAllPageInfo();

    int width = 0;
    int backWidth = 0;
    // Each range is packed on its own by the same rules, totals reset per range, and its pages are
    // tagged with the range's position i.
    for (int i = 0, size = printAreaSelection.size(); i < size; i++) {

      SelectedRange sr = printAreaSelection.getSelectedRange(i);
      int sci = sr.getStartColumnIndex();
      int eci = sci;
      int maxPrintableIndex = sr.getEndColumnIndex();
      width = 0;
      backWidth = 0;

      while (true) {
        if (isHidden(eci)) {
          eci++;
        }
        else {
          width += getWidth(eci);
          if (width > pageWidth || eci >= 256 || eci > maxPrintableIndex) {
            if (eci > maxPrintableIndex) {
              columnPageInfoList.addPageInfo(new
                      PageInfo(sci,
                      maxPrintableIndex,
                      backWidth), i);
              break;
            }
            else if (eci >= 256) {
              columnPageInfoList.addPageInfo(new
                      PageInfo(sci,
                      maxPrintableIndex,
                      width), i);
              break;
            }
            else {
              columnPageInfoList.addPageInfo(new
                      PageInfo(sci,
                      (eci - 1),
                      backWidth), i);
              width = getWidth(eci);
              sci = eci;
            }
          }
          backWidth = width;
          eci++;
        }
      }
    }
  }

  public int getColumnIndex(int x) {
    // Linear scan returning the first column whose right edge, the left edge of the next column,
    // lies beyond x; 256 when none does. Each step re-walks the parts in getX.
    for (int index = 1; index < 256; index++) {
      if (getX(index + 1) > x) {
        return index;
      }
    }
    return 256;
  }

  public int getDistanceXFromColumn(int x, int columnIndex) {
    return x - getX(columnIndex);
  }

  public int getStandardWidth() {
    return widthParts.getStandardWidth();
  }

  public void setBaseIndex(int index) {
    baseIndex = index;
  }

  public void setBaseIndex() {
    setBaseIndex(getFixedIndex() + 1);
  }

  public int getBaseIndex() {
    return baseIndex;
  }

  public void setFixedIndex(int index){
    if(index>=256) index = 256;
    // Zero or negative values also switch freezing off; a positive value does not switch it on.
    if(index<=0) {
      index = 0;
      setFixed(false);
    }
    fixedIndex = index;
  }

  public int getFixedIndex(){
    return fixedIndex;
  }

  public void increaseFixedIndex(){
    increaseFixedIndex(1);
  }

  public void increaseFixedIndex(int amount){
    setFixedIndex(getFixedIndex() + amount);
  }

  public boolean isFixed(){
    return isFixed;
  }

  public void setFixed(boolean isFixed){
    this.isFixed = isFixed;
  }

  public void increaseFixedArea(SelectedRange cSr) {
    // Inserting columns at or left of the frozen edge widens the frozen area by the number
    // inserted and moves the base after it.
    if(cSr.getStartColumnIndex()<=getFixedIndex()){
      increaseFixedIndex(cSr.getWidth());
      setBaseIndex();
    }
  }

  /**
   * Removing shrinks the frozen area, but columns left of the removed range stay frozen: fixed 5
   * minus columns 4..7 gives 3.
   */
  public void decreaseFixedArea(SelectedRange cSr) {
    int startIndex = cSr.getStartColumnIndex();
    if (startIndex <= getFixedIndex()) {
      // Another case: fixed 10 minus columns 2..4 gives max(7, 1) = 7.
      setFixedIndex(Math.max(getFixedIndex() - cSr.getWidth(), startIndex - 1));
      setBaseIndex();
    }
  }

  public long getMaxPrintableWidth(Selection printAreaSelection) {

    int width = 0;
    int selectionSize = 0;
    long maxWidth = 0;

    // A null print area counts as one range from column 1 to the sheet's last printable column;
    // otherwise the widest range's total is returned.
    if (printAreaSelection == null)
      selectionSize = 1;
    else
      selectionSize = printAreaSelection.size();

    int sci = 1;
    int eci = sheet.getMaxPrintableColumnIndex();

    for (int i = 0; i < selectionSize; i++) {

      if (printAreaSelection != null) {
        SelectedRange sr = printAreaSelection.getSelectedRange(i);
        sci = sr.getStartColumnIndex();
        eci = sr.getEndColumnIndex();
      }

      maxWidth = Math.max(maxWidth, getMaxPrintalbeWidth(sci, eci));
    }
    return maxWidth;
  }

  private long getMaxPrintalbeWidth(int startIndex, int endIndex) {

    long maxWidth = 0;
    for (int i = startIndex; i <= endIndex; i++) {
      maxWidth += getWidth(i) ;
    }
    return maxWidth;
  }

  public int getLastValidatedRowIndex(int ci){

    int max = sheet.rows.getMaxRowIndex();
    // Scans up from the highest row and returns the first row whose cell in column ci holds a
    // value that is not an error; 0 when none does.
    for(int i=max; i>0; i--){
      Cell cell = sheet.getCell(ci,i);
      if(cell!=null && cell.getValue()!=null && cell.getValue().getValueType()!=ValueType.ERROR)
        return i;
    }
    return 0;
  }

  public int getFirstValidatedRowIndex(int ci){

    int max = sheet.rows.getMaxRowIndex();
    for(int i=1; i<=max; i++){
      Cell cell = sheet.getCell(ci,i);
      if(cell!=null && cell.getValue()!=null && cell.getValue().getValueType()!=ValueType.ERROR)
        return i;
    }
    // No match yields 65537 here, not 0 as in getLastValidatedRowIndex.
    return 65537;
  }
}
