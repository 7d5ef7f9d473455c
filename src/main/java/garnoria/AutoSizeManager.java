package garnoria;

import com.dormedor.editor.DefaultFont;
import com.dormedor.editor.MetricsInfo;

import java.awt.Font;
import java.util.Vector;

import garnoria.cellformat.CellFormat;
import garnoria.parts.FormatPart;
import garnoria.progress.ProgressManager;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * 특정 Cell을 근거로 하여, Row의 높이를 자동 조정한다.<br>
 * 또한, Column의 너비를 자동 조정한다.<br>
 */
public class AutoSizeManager {
  /**
   * Return value of the setAuto* methods: CHANGE_SIZE when the call actually changed a row height
   * or column width, otherwise NONE_CHANGE_SIZE.
   */
  public final static boolean CHANGE_SIZE = true;
  public final static boolean NONE_CHANGE_SIZE = false;
  
  /**
   * Static flags shared by every sheet. Any size change sets them, and only setDefaultChangeFlags
   * clears them, so callers reset before a batch and read them afterwards.
   */
  private static boolean isChangeWidth = false;
  private static boolean isChangeHeight = false;
  
  public AutoSizeManager() {
  }

  /**
   * 특정 Row에 속한 Cell들을 기반으로 하여 Row의 높이를 자동 조정한다.
   * 
   * @param sheet Row가 소속된 Sheet
   * @param ri Row Index
   */
  public static boolean setAutoHeight(Sheet sheet, int ri) {
    int height = 0;
    int oldHeight = 0;
    
    // A row with auto height disabled keeps its height, and the call reports no change.
    if (sheet.rows.isEnabledAutoHeight(ri)) {
      oldHeight = sheet.rows.getHeight(ri);
      // The height is recomputed from the whole row, so the row can shrink as well as grow. It is
      // stored even when equal to the old height.
      height = sheet.cellPartsManager.getMaxHeight(ri);
      sheet.rows.setAutoHeight(ri, height);
      if (oldHeight != height) {
        isChangeHeight = true;
        return CHANGE_SIZE;
      } else {
        return NONE_CHANGE_SIZE;
      }
    } else {
      return NONE_CHANGE_SIZE;
    }
  }
  
  /**
   * 특정 Cell의 높이를 기반으로 하여 Row의 높이를 자동 조정한다.
   * 
   * @param sheet Row가 소속된 Sheet
   * @param ri Row Index
   * @param cellHeight Cell 높이
   */
  public static boolean setAutoHeight(Sheet sheet, int ri, int cellHeight) {
    int oldHeight = 0;
    
    if (sheet.rows.isEnabledAutoHeight(ri)) {
      oldHeight = sheet.rows.getHeight(ri);
      // A taller cell can raise the row at once. A shorter one may lower it only if no other cell
      // in the row needs more room.
      if (oldHeight < cellHeight) {
        sheet.rows.setAutoHeight(ri, cellHeight);
      } else if (oldHeight > cellHeight) {
        // When vLinkParts is blank the row takes cellHeight directly. Otherwise the row is
        // rescanned, so the tallest cell decides the new height.
        if (sheet.cellPartsManager.vLinkParts.isBlank()) {
          sheet.rows.setAutoHeight(ri, cellHeight);
        } else {
          cellHeight = getMaxHeight(sheet, ri);
          sheet.rows.setAutoHeight(ri, cellHeight);
        }
      }
      // cellHeight may now hold the rescan result, so the change test uses the height actually
      // stored. An equal height is never written back.
      if (oldHeight != cellHeight) {
        isChangeHeight = true;
        return CHANGE_SIZE;
      } else {
        return NONE_CHANGE_SIZE;
      }
    } else {
      return NONE_CHANGE_SIZE;
    }
  }
  
  private static int getMaxHeight(Sheet sheet, int ri) {
    int cellHeight = 0;
    // The sentinel is below any real height, so the first scanned column replaces it. If the sheet
    // has no column range, the sentinel itself is returned.
    int maxHeight = -10000000;
    
    int minColumnIndex = sheet.columns.getMinColumnIndex();
    int maxColumnIndex = sheet.columns.getMaxColumnIndex();
    
    // Only columns between the sheet's min and max column index are measured.
    for (int i = minColumnIndex; i <= maxColumnIndex; i++) {
      cellHeight = getCellHeight(sheet, i, ri);
      maxHeight = (maxHeight < cellHeight) ? cellHeight : maxHeight;
    }
    
    return maxHeight;
  }
  
  private static int getCellHeight(Sheet sheet, int ci, int ri) {
    Cell cell = sheet.getCell(ci, ri);
    
    // Empty positions still count toward the row height. A format with the font size flag gives
    // that font's height; otherwise the default font height is used.
    if (cell == null) {
      CellFormat cellFormat = sheet.formatParts.getCellFormat(ci, ri);
      if (cellFormat != null && cellFormat.getFontSizeFlag()) {
        return getFontHeight(cellFormat.getFont());
      } else  {
        return DefaultFont.FONT_HEIGHT;
      }
    } else  {
      return sheet.cellPartsManager.getHeight(ci, ri);
    }
  }
  
  /**
   * 해당 Column의 너비를 자동 조정한다.
   * 
   * @param sheet Column이 소속된 Sheet
   * @param ci Column Index
   * @param ri Row Index
   */
  public static boolean setAutoWidth(Sheet sheet, int ci, int ri) {
    int columnWidth = sheet.columns.getWidth(ci);
    int cellWidth = sheet.cellPartsManager.getWidth(ci, ri);
    
    // Width only grows here. A column already at least as wide as the cell is left alone.
    if (columnWidth < cellWidth) {
      sheet.columns.setWidth(ci, cellWidth);
      isChangeWidth = true;
      return CHANGE_SIZE;
    } else {
      return NONE_CHANGE_SIZE;
    }
  }
  
  /**
   * 해당 Column의 너비를 자동 조정한다.
   * 
   * @param sheet Column이 소속된 Sheet
   * @param ci Column Index
   * @param sr 선택한 영역
   */
  public static boolean setAutoWidth(Sheet sheet, int ci, SelectedRange sr) {
    int columnWidth = sheet.columns.getWidth(ci);
    int cellWidth = getMaxWidth(sheet, ci, sr);
    
    if (columnWidth < cellWidth) {
      sheet.columns.setWidth(ci, cellWidth);
      isChangeWidth = true;
      return CHANGE_SIZE;
    } else {
      return NONE_CHANGE_SIZE;
    }
  }  
  
  /**
   * 특정 Cell 범위의 Width중 최대값을 반환한다.
   * 
   * @param sheet 소속된 Sheet
   * @param ci 체크할 Column Index
   * @param sr 범위
   */
  private static int getMaxWidth(Sheet sheet, int ci, SelectedRange sr) {
    Cell cell = null;
    int cellWidth = 0;
    // -1 is returned when no row in the range holds a qualifying cell.
    int maxWidth = -1;
    
    // Uses the range's real start and end rows, not getStartRowIndex/getEndRowIndex.
    for (int ri = sr.getRealStartRowIndex(); ri <= sr.getRealEndRowIndex(); ri++) {
      cell = sheet.getCell(ci, ri);
      // Only expression cells and cells of value type 0 or 1 are measured. Other cells never widen
      // the column.
      if (cell != null && (cell.isExpression() || 
          cell.getValueType() == ValueType.NUMBER || cell.getValueType() == ValueType.DATE)) {
        cellWidth = sheet.cellPartsManager.getWidth(ci, ri);
        
        if (cellWidth >= maxWidth) {
          maxWidth = cellWidth;
        }
      }
    }
    return maxWidth;
  }
  
  /** 높이가 변경되면 true를 반환한다. */
  public static boolean isChangeHeight() {
    return isChangeHeight;
  }
  
  /** 너비가 변경되면 true를 반환한다. */
  public static boolean isChangeWidth() {
    return isChangeWidth;
  }
  
  /** 모든 Change Flag를 초기 상태로 설정한다. */
  public static void setDefaultChangeFlags() {
    isChangeHeight = false;
    isChangeWidth = false;
  }
  
   /**
   * 선택된 Row들의 최대 높이를 검색하여 Row 높이를 조절하고 
   * 선택된 컬럼들의 최대 너비를 검색하여 Column 너비를 조절한다.
   * 
   * @param sheet Auto Size를 적용할 Sheet
   * @param selection 높이를 조절할 Row들과 너비를 조절할 Columns들이 
   *                      선택된 영역
   */
  public static void setAutoSize(Sheet sheet, Selection selection) {
    SelectedRange sr = null;
    int sri = 0;
    int eri = 0;
    int sci = 0;
    int eci = 0;
    
    int selectionSize = selection.size();
    for (int i = 0; i < selectionSize; i++) {
      sr  = selection.getSelectedRange(i);
      sri = sr.getStartRowIndex();
      eri = sr.getEndRowIndex();
      for (int ri = sri; ri <= eri; ri++) {
        // Rows for which containsRow(i, ri) is true are skipped. Columns are skipped when
        // containsColumn(i, ci) is true or the sheet has no Column object for them.
        if (selection.containsRow(i, ri) != true) {
          setAutoHeight(sheet, ri);
        }
      }
      sci = sr.getStartColumnIndex();
      eci = sr.getEndColumnIndex();
      for (int ci = sci; ci <= eci; ci++) {
        if (selection.containsColumn(i, ci) == true || 
            sheet.columns.getColumn(ci) == null) {
	        continue;
        }
        // The width is taken over all rows of this range sr, not the whole selection.
        setAutoWidth(sheet, ci, sr);
      }
    }
    sr = null;
  }
  
  /**
   * 모든 Sheet의 선택 영역에 대해
   * 최대 높이에 맞게 Row 높이를 조절한다. 
   * 
   * @param sheets 대상 Sheet들
   * @param selection 높이를 조절할 영역
   * @param font 기본 글꼴
   */  
  public static void setAutoHeight(Sheets sheets, Selection selection, Font font) {
    for (int i = 0; i < sheets.getSize(); i++) {
      setAutoHeight(sheets.getSheet(i), selection, font);
    }
  }
  
  /**
   * 특정 Selection의 최대 높이로 Row 높이를 조절한다.
   * 
   * @param sheet 특정 Sheet
   * @param selection 특정 Selection 
   */
  public static void setAutoHeight(Sheet sheet, Selection selection) {
    SelectedRange sr = null;
    int sri = 0;
    int eri = 0;
    
    int selectionSize = selection.size();
    for (int i = 0; i < selectionSize; i++) {
      sr  = selection.getSelectedRange(i);
      sri = sr.getStartRowIndex();
      eri = sr.getEndRowIndex();
      for (int ri = sri; ri <= eri; ri++) {
        if (selection.containsRow(i, ri) != true) {
          setAutoHeight(sheet, ri);
        }
      }
    }
    sr = null;
  }

  /**
   * 특정 Selection의 최대 Width로 Column의 너비를 조절한다.
   *
   * @param sheet 특정 Sheet
   * @param selection 특정 Selection
   */
  public static void setAutoWidth(Sheet sheet, Selection selection) {
    SelectedRange sr = null;
    int sci = 0;
    int eci = 0;

    int selectionSize = selection.size();
    for (int i = 0; i < selectionSize; i++) {
      sr = selection.getSelectedRange(i);
      sci = sr.getStartColumnIndex();
      eci = sr.getEndColumnIndex();
      for (int ci = sci; ci <= eci; ci++) {
        // Progress advances by the range height for every column, including skipped ones, so the
        // total is columns times rows.
        ProgressManager.accumulateCurrent(sr.getHeight());
        if (selection.containsColumn(i, ci) != true &&
            sheet.columns.getColumn(ci) != null) {
          setAutoWidth(sheet, ci, sr);
        }
      }
    }
  }

  
  /**
   * FontMetrics 구조체를 이용해 특정 글꼴의 기본 높이를 반환한다.
   * 
   * @param font 기본 글꼴 
   * @return FontMetrics 구조체로 부터 구해지는 특정 글꼴의 기본 높이 정보
   */
  public static int getFontHeight(Font font) {
    // The height comes from FontMetrics.getHeight, i.e. ascent plus descent plus leading.
    if (GarnoRiaOption.isLinuxOS()) {
      Font font2 = new Font(font.getName(), font.getStyle() - 2, font.getSize());
      return MetricsInfo.getFontMetrics(font2).getHeight();
    } else {
      return MetricsInfo.getFontMetrics(font).getHeight();
    }
  }
  
  /**
   * 지정된 Row, Columns 영역안의 모든 FormatPart들에 지정된 Font를 기반으로 
   * 최대 높이를 조사하여 반환한다.
   * 
   * @param sheet 
   * @param ri 높이을 조사할 Row Index
   * @param sci 높이을 조사할 Columns 시작 Column Index
   * @param eci 높이을 조사할 Columns 종료 Column Index
   * @param currentHeight 현재 Row 높이
   */  
  private static int searchFormatMaxHeight(Sheet sheet, 
                                           int ri, 
                                           int sci, 
                                           int eci, 
                                           int currentHeight) {
    // Spans outside columns 1 to 256 give 0, so they never raise the caller's maximum.
    if (sci < 1 || 256 < sci
        || eci < 1 || 256 < eci) {
      return 0;
    }
    FormatPart oldPart = null;
    FormatPart part = null;
    CellFormat cellFormat;
    Style style;
    Font font;
    int height = 0;
    int maxHeight = 0;
    
    int minColumnIndex = sheet.columns.getMinColumnIndex();
    int maxColumnIndex = sheet.columns.getMaxColumnIndex();
    
    // Clamps the span to the sheet's column extent. A span wholly outside it yields the default
    // font height.
    if (sci < minColumnIndex) {
      if (eci < minColumnIndex) {
        return DefaultFont.FONT_HEIGHT; 
      } else {
        sci = minColumnIndex;
      }
    } else if (sci > maxColumnIndex) {
      return DefaultFont.FONT_HEIGHT; 
    }
    if (eci > maxColumnIndex) {
      eci = maxColumnIndex;
    }
    
    // Neighbouring columns often share one FormatPart. Repeats in a row are skipped, so each
    // part's font is measured once per run.
    for (int ci = sci; ci <= eci; ci++) {
      part = sheet.formatParts.searchPart(ci, ri);
      if (oldPart == part) {
        continue;
      } else {
        oldPart = part;
        cellFormat = part.getUserCellFormat();
        style = part.getStyle();
        // A font in the user cell format overrides the style's font.
        if (cellFormat == null) {
          font = style.getFont();
        } else {
          if (cellFormat.font != null) {
            font = cellFormat.getFont();
          } else {
            font = style.getFont();
          }
        }

        height = getFontHeight(font);
        // Once any font reaches the current row height, the scan stops and reports currentHeight.
        if (height >= currentHeight) {
          return currentHeight;
        }
        maxHeight = (maxHeight < height) ? height : maxHeight;
      }
    }
    return maxHeight;
  }
  
  /**
   * 지정된 Row, Columns 영역안의 Cell 높이 또는 빈 Cell의 FormatPart에 
   * 지정된 Font를 기반으로 최대 높이를 조사하여 반환한다.
   * 
   * @param sheet 
   * @param ri 높이을 조사할 Row Index
   * @param sci 높이을 조사할 Columns 시작 Column Index
   * @param eci 높이을 조사할 Columns 종료 Column Index
   * @param currentHeight 현재 Row 높이
   */  
  private static int searchCellMaxHeight(Sheet sheet, 
                                         int ri,
                                         int sci, 
                                         int eci, 
                                         int currentHeight) {
    FormatPart oldPart = null;
    FormatPart part = null;
    CellFormat cellFormat;
    Style style;
    Font font;
    int height = 0;
    int maxHeight = 0;
    
    int minColumnIndex = sheet.columns.getMinColumnIndex();
    int maxColumnIndex = sheet.columns.getMaxColumnIndex();
    
    if (sci < minColumnIndex) {
      if (eci < minColumnIndex) {
        return DefaultFont.FONT_HEIGHT; 
      } else {
        sci = minColumnIndex;
      }
    } else if (sci > maxColumnIndex) {
      return DefaultFont.FONT_HEIGHT; 
    }
    if (eci > maxColumnIndex) {
      eci = maxColumnIndex;
    }
    
    Cell cell = null;
    for (int ci = sci; ci <= eci; ci++) {
      cell = sheet.getCell(ci, ri);
      // Cells of value type 5 are measured like empty positions, by their format font.
      if (cell == null || cell.value.getValueType() == ValueType.NULL) {
        part = sheet.formatParts.searchPart(ci, ri);
        if (oldPart == part) {
          continue;
        } else {
          oldPart = part;
          cellFormat = part.getUserCellFormat();
          style = part.getStyle();
          if (cellFormat == null) {
            font = style.getFont();
          } else {
            if (cellFormat.font != null) {
              font = cellFormat.getFont();
            } else {
              font = style.getFont();
            }
          }
          height = getFontHeight(font);
        }
      } else {
        // Cells holding a value use the height cellPartsManager reports.
        height = sheet.cellPartsManager.getHeight(ci, ri);
      }
      if (height >= currentHeight) {
        return currentHeight;
      }
      maxHeight = (maxHeight < height) ? height : maxHeight;
    }
    return maxHeight;
  }
  
  /** 선택된 Columns 영역안의 값이 있는 Cell 높이 중 최대값을 반환하며, baseHeight보다 작지 않다. */
  private static int searchSelectionMaxHeight(Sheet sheet, 
                                              int ri,
                                              int sci, 
                                              int eci, 
                                              int baseHeight) {
    Cell cell = null;
    int height = 0;
    int maxHeight = 0;
    
    for (int ci = sci; ci <= eci; ci++) {
      cell = sheet.getCell(ci, ri);
      if (cell != null && cell.value.getValueType() != ValueType.NULL) {
        height = sheet.cellPartsManager.getHeight(ci, ri);
        maxHeight = (maxHeight < height) ? height : maxHeight; 
      }
    }
    
    // baseHeight is a floor. With no value cells in the span, baseHeight is returned.
    return (maxHeight < baseHeight) ? baseHeight : maxHeight;
  }
  
  /**
   * 선택된 구간은 선택 영역 기준으로, 나머지 구간은 Cell 또는 서식 기준으로 
   * 해당 Row의 최대 높이를 조사한다.
   */
  private static int searchMaxHeight(Sheet sheet, Selection selection, int ri, 
                                     int currentRowHeight, int fontHeight) {
    Vector slices = selection.getRowSlices(ri);
    int size = 0;
    int maxHeight = 0;
    int height = 0;
    int start = 0;
    size = slices.size();
    
    // A row with no Row object is measured only by format fonts in the gaps between slices, and
    // the result is floored at fontHeight.
    if (sheet.rows.getRow(ri) == null) {
      for (int i = 0; i < size; i++) {
        Selection.Slice slice = (Selection.Slice)slices.get(i);
        // Each gap runs from the column after the previous slice's end to the column before this
        // slice. Only the first gap starts at column 1.
        if (slice.start > 1) {
          if (i == 0) {
            start = 1;
          }
          height = searchFormatMaxHeight(sheet, ri, start, slice.start - 1, currentRowHeight);
          maxHeight = (height > maxHeight) ? height : maxHeight;
        }
        start = slice.end + 1;
      }
      // Covers the columns after the last slice up to column 256.
      if (start <= 256) {
        height = searchFormatMaxHeight(sheet, ri, start, 256, currentRowHeight);
        maxHeight = (height > maxHeight) ? height : maxHeight;
      }
      return (maxHeight > fontHeight) ? maxHeight : fontHeight;
    } else {
      for (int i = 0; i < size; i++) {
        Selection.Slice slice = (Selection.Slice)slices.get(i);
        
        if (slice.start > 1) {
          if (i == 0) {
            start = 1;
          }
          
          height = searchCellMaxHeight(sheet, ri, start, slice.start - 1, currentRowHeight);
          maxHeight = (height > maxHeight) ? height : maxHeight;
        }
        // Inside a slice, only cells that hold a value count, floored at fontHeight.
        height = searchSelectionMaxHeight(sheet, ri, slice.start, slice.end, fontHeight);
        
        maxHeight = (height > maxHeight) ? height : maxHeight;
        start = slice.end + 1;
      }
      
      if (start <= 256) {
        height = searchCellMaxHeight(sheet, ri, start, 256, currentRowHeight);
        maxHeight = (height > maxHeight) ? height : maxHeight;
      }
      return maxHeight;
    }
  }
  
  
  /**
   * 지정된 Row의 높이를 Selection영역에 따라 조절한다.
   * 
   * @param sheet 높이를 조절할 Row가 소속된 Sheet
   * @param selection 선택된 영역
   * @param ri 높이을 조절할 Row Index
   * @param fontHeight 기본 글꼴 높이
   * @return 높이가 변경되면 true
   */
  public static boolean setAutoHeight(Sheet sheet, Selection selection, 
                                          int ri, int fontHeight) {
    int currentRowHeight = 0;
    
    if (sheet.rows.isEnabledAutoHeight(ri)) {
      currentRowHeight = sheet.rows.getHeight(ri);
      // fontHeight is reused to hold the computed row height.
      fontHeight = searchMaxHeight(sheet, selection, ri, currentRowHeight, fontHeight);
      if (currentRowHeight != fontHeight) {
        sheet.rows.setAutoHeight(ri, fontHeight);
        isChangeHeight = true;
        return true;  
      } else {
        return false;  
      }
    } else {
      return false;  
    }
  }
  
   
  /**
   * 선택 영역에 대해 최대 높이에 맞게 Row 높이를 조절한다. 
   * 
   * @param sheet 높이를 조절할 Sheet
   * @param selection 높이를 조절할 영역
   * @param font 기본 글꼴
   */
  public static void setAutoHeight(Sheet sheet, Selection selection, Font font) {
    selection.size();
    int minRowIndex = selection.getMinRowIndex();
    int maxRowIndex = selection.getMaxRowIndex();
    int fontHeight = getFontHeight(font);
    
    // Progress advances per row by the column width of the selection's bounding box.
    int prg = selection.getMaxColumnIndex() - selection.getMinColumnIndex() + 1;
    for (int ri = minRowIndex; ri <= maxRowIndex; ri++) {
      // Rows whose selected columns are all merged are skipped.
      if (isMergedRow(ri, sheet, selection) != true) {
        ProgressManager.accumulateCurrent(prg);
        setAutoHeight(sheet, selection, ri, fontHeight);
      }
    }
    SelectedRange sr = null;
  }
  
  /**
   * 특정 Row index가 Mergered Row 인가?
   */
  private static boolean isMergedRow(int ri, Sheet sheet, Selection selection) {
    SelectedRange sr = null;
    for (int i = 0; i < selection.size(); i++) {
      sr = selection.getSelectedRange(i);
      for (int ci = sr.getStartColumnIndex(); ci <= sr.getEndColumnIndex(); ci++) {
        // One unmerged cell in any range means the row is not merged. An empty selection counts as
        // merged.
        if (sheet.getCellMergeInfo().getMergeIndex(ci, ri) == -1) {
          return false;
        }
      }  
    }
    return true;
  }
}
