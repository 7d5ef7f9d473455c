/*
 * Adapts a Sheet to the SheetModel view interface, mostly by forwarding calls to the sheet's
 * columns, rows, format parts, cell-parts manager and merge data. It keeps one piece of state of
 * its own: the merge list for the area being drawn. setDrawRange fills that list and getRange
 * searches it, so setDrawRange must run before getRange can see merged cells. getDrawBorder
 * decides which border lines a cell shows inside a range, copying lines from neighbouring cells
 * onto outer edges.
 */
package garnoria;

import com.dormedor.boundedranges.BoundedRanges;
import com.dormedor.range.Range;
import com.dormedor.table.headers.HeadersModel;
import com.dormedor.tobjects.TObjectList;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import garnoria.cellformat.CellAroundBorders;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellLine;
import garnoria.filter.Filter;
import garnoria.ui.view.SheetModel;

public class SheetManager implements SheetModel {
    private Sheet sheet;
    
    public SheetManager(Sheet sheet) {
        this.sheet = sheet;
    }
    
    /**
     * Each call wraps the sheet's column data in a new ColumnDataList object; getRowDataList does
     * the same for rows.
     */
    public HeadersModel getColumnDataList() {
        return new ColumnDataList(sheet.columns);
    }
    
    public HeadersModel getRowDataList() {
        return new RowDataList(sheet.rows);
    }
    
    public BoundedRanges getSelection() {
        return sheet.currentSelection;
    }
    
    public boolean showGrid() {
        return sheet.viewGrid;
    }    
    
    public Color getGridColor() {
        return sheet.gridColor;
    }    
    
    public CellFormat getCellFormat(int columnIndex, int rowIndex) {
        return sheet.formatParts.getCellFormat(columnIndex, rowIndex);
    }
    
    public TObjectList getTObjectList() {
        return sheet.getTObjectList();
    }

    /**
     * Maps the cell to the start cell of the Range that sheet.getRange reports for it, so every
     * cell inside a merge yields the same Cell.
     */
    public Cell getCell(int columnIndex, int rowIndex) {
        Range range = sheet.getRange(columnIndex, rowIndex);        
        return sheet.getCell(range.getStartColumnIndex(), range.getStartRowIndex());
    }
    
    /**
     * Unlike getCell, reads the exact cell at (columnIndex, rowIndex) rather than its merge start.
     * It pairs that cell with its format and with the value width and height from the cell-parts
     * manager.
     */
    public FormattedCell getFormattedCell(int columnIndex, int rowIndex) {
        return new FormattedCell(sheet.getCell(columnIndex, rowIndex), 
            sheet.formatParts.getCellFormat(columnIndex, rowIndex),
            sheet.cellPartsManager.getWidth(columnIndex, rowIndex),
            sheet.cellPartsManager.getHeight(columnIndex, rowIndex)
        );                                                          
    }        
    
    public int getValueWidth(int ci, int ri) {
        return sheet.cellPartsManager.getWidth(ci, ri);        
    }
    
    public int getValueHeight(int ci, int ri) {
        return sheet.cellPartsManager.getHeight(ci, ri);        
    }    
    
    public boolean isExistValue(int ci, int ri) {
        return sheet.cellPartsManager.isExistValue(ci, ri);
    }
                
    public int getNextColumn(int ci, int ri) {
        return sheet.cellPartsManager.getNextColumn(ci, ri);         
    }

    public int getPreviousColumn(int ci, int ri) {
        return sheet.cellPartsManager.getPreviousColumn(ci, ri);
    }    

    public int getNextRow(int ci, int ri) {
        return sheet.cellPartsManager.getNextRow(ci, ri);
    }

    public int getPreviousRow(int ci, int ri) {
        return sheet.cellPartsManager.getPreviousRow(ci, ri);
    }        
    
    /**
     * Returns the first cached merge that contains the cell, or else a new one-cell Range at (ci,
     * ri). Before any setDrawRange call the list is null and its size counts as 0, so every cell
     * comes back unmerged. Merges outside the last draw area are not found either.
     */
    public Range getRange(int ci, int ri) {
        Range range;
        int size = (cellMergeList != null) ? cellMergeList.size() : 0;
        for (int i = 0; i < size; i++) {
            range = (Range) cellMergeList.elementAt(i);
            if (range.containsColumn(ci) && range.containsRow(ri)) {
                return range;
            }
        }
        return new Range(ci, ri, ci, ri);        
    }
    
    public void addCellMerge(Range range) {
        sheet.addCellMerge(range);
    }
    
    public void removeCellMerge(Range range) {
        sheet.removeCellMerge(range);
    }
    
    public boolean testCellMergeConflict(Range range) {
       return sheet.testCellMergeConflict(range);
    }
    
    public void moveTo(Range sr, int toCol, int toRow, boolean isTranspose) {
        sheet.moveToCellMerge(sr, toCol, toRow, isTranspose);
    }    
    
    public void copyTo(Range sr, int toCol, int toRow, boolean isTranspose) {
        sheet.copyToCellMerge(sr, toCol, toRow, isTranspose);
    }    
    
    public Range getUnionRange(Range range) {
        return sheet.getUnionRange(range);
    }    

    public Vector getMergeList(Range sr) {
        return sheet.getMergeList(sr);
    }
    
    public Vector getMergeList(Range sr, boolean complete) {
        return sheet.getMergeList(sr, complete);
    }
    
    public Range getMergeRange(Range sr) {
        return sheet.getMergeRange(sr);
    }
   
    public TraceLineList getTraceLineList() {
        return sheet.traceLines;
    }     
    
    public int getCurrentColumnIndex() {
        return sheet.getCurrentColumnIndex();
    }
    
    public int getCurrentRowIndex() {
        return sheet.getCurrentRowIndex 
        ();        
    }    
    
    /**
     * Any exception from the row lookup is caught and 0 is returned instead; the other accumulate
     * methods do the same.
     */
    public int accumulateHeight(int ri) {
        try {
             return sheet.rows.getY(ri);
        } catch (Exception e) {
             return 0;
        }            
    }
    
    public int accumulateWidth(int ci) {
        try {
            return sheet.columns.getX(ci);
        } catch (Exception e) {
            return 0;
        }        
    }
    
    /**
     * Measures at the sheet's start row index rather than at a given row.
     */
    public int accumulateHeight() {
        try {
            return sheet.rows.getY(sheet.getStartRowIndex());
        } catch (Exception e) {
            return 0;
        }            
    }
    
     public int accumulateWidth() {
        try {
            return sheet.columns.getX(sheet.getStartColumnIndex());
        } catch (Exception e) {
            return 0;
        }
    }    
    
    public Rectangle getCellBounds(int ci, int ri) {
        return sheet.getCellBounds(ci, ri);
    }
    
    public WorkBook getWorkBook() {
        return sheet.workbook;
    }
    
    public int getCurrentSheetIndex() {
        return sheet.getSheetIndex();
    }
    
    public float getZoomRate() {
        return sheet.getZoomRate();
    }
    
    public void completeChangeFont(int sci, int sri, int eci, int eri) {
        sheet.formatParts.completeChangeFont(sci, sri, eci, eri);
    }    
    
    public int getWidth() {
        // Passes the full span of columns 1 to 256. getDrawBorder treats 256 as the last column in
        // the same way, and 65536 as the last row.
        return sheet.columns.getWidth(1, 256);
    }
    
    public int getHeight() {
        return sheet.rows.getHeight(1, 65536);
    }         
    
    /**
     * The merge list that the sheet's merge info returned for the last draw area, or null until
     * setDrawRange is first called.
     */
    private Vector cellMergeList = null;
    
    public void setDrawRange(int sci, int sri, int eci, int eri) {
        Range range = new Range(sci, sri, eci, eri);
        // Replaces the previous list, so getRange sees only merges from the latest draw area.
        cellMergeList = sheet.getCellMergeInfo().getMergeList(range, false);
    }
    
     public CellAroundBorders getCellAroundBorders(int ci, int ri, Range range) {
        return sheet.formatParts.getCellAroundBorders(ci,  ri,  range);
     }
    
     /**
      * Changes the given CellFormat in place and returns the same object, deciding each edge of
      * (col, row) against the range bounds. Edges inside the range are cleared. On an outer top or
      * left edge whose own line is missing or has style 0, the neighbour's bottom or right line is
      * cloned in, unless that neighbour row or column is hidden, which clears the edge. Example:
      * for range columns 2 to 4 on row 3 and cell (3,3), left and right are cleared, top may come
      * from (3,2), bottom from (3,4), and the diagonals are removed.
      */
     public CellFormat getDrawBorder(CellFormat cellFormat, int col, int row, Range range) {
        int sci = range.getStartColumnIndex();
        int eci = range.getEndColumnIndex();
        int sri = range.getStartRowIndex();
        int eri = range.getEndRowIndex();        
        CellLine cellLine;                                
        
        // top border
        if (row != sri) {
            cellFormat.setTopLine(null);
        } else if (row == sri) {
            cellLine = cellFormat.getTopLine();
            // The row > 1 test keeps the lookup at row - 1 within the 1-based rows; row 1 keeps
            // whatever top line it has.
            if ((cellLine == null || cellLine.getStyle() == 0) && row > 1) {
                if (sheet.rows.isHidden(row - 1)) {
                    cellFormat.setTopLine(null);
                } else {
                    CellFormat tempCellFormat = getCellFormat(col, row - 1);                
                    cellLine = tempCellFormat.getBottomLine();
                    if (cellLine != null && cellLine.getStyle() != 0) {
                       cellFormat.setTopLine(cellLine.getClone());  
                    }
                }                
            }                        
        }
        
        // left border
        if (col != sci) { 
            cellFormat.setLeftLine(null);
        } else if (col == sci) {                        
            cellLine = cellFormat.getLeftLine();
            // The col > 1 test likewise stops the left lookup at the first column.
            if ((cellLine == null || cellLine.getStyle() == 0) && col > 1) {                                            
                if (sheet.columns.isHidden(col - 1)) {
                    cellFormat.setLeftLine(null);
                } else {
                    CellFormat tempCellFormat = getCellFormat(col - 1, row);                
                    cellLine = tempCellFormat.getRightLine();
                    if (cellLine != null && cellLine.getStyle() != 0) {
                       cellFormat.setLeftLine(cellLine.getClone());  
                    }
                }
            }                        
        }
        
        // right border
        if (col != eci) {
            cellFormat.setRightLine(null);
        } else if (col == eci && col < 256) {
            // Right and bottom edges consult the neighbour even when the cell has its own line. A
            // visible neighbour line replaces the cell's own, and a hidden neighbour clears the
            // edge. The col < 256 guard above leaves column 256 with its own right line.
            if (sheet.columns.isHidden(col + 1)) {
                cellFormat.setRightLine(null);
            } else {
                CellFormat tempCellFormat = getCellFormat(col + 1, row);
                cellLine = tempCellFormat.getLeftLine();
                if (cellLine != null && cellLine.getStyle() != 0) {
                    cellFormat.setRightLine(cellLine.getClone());
                }                
            }                        
        } 
        
        // bottom border
        if (row != eri) {
            cellFormat.setBottomLine(null);
        } else if (row == eri && row < 65536) {
            // Row 65536 fails the guard above, so it keeps its own bottom line without looking
            // below.
            if (sheet.rows.isHidden(row + 1)) {
                cellFormat.setBottomLine(null);
            } else {
                CellFormat tempCellFormat = getCellFormat(col, row + 1);
                cellLine = tempCellFormat.getTopLine();                
                if (cellLine != null && cellLine.getStyle() != 0) {
                    cellFormat.setBottomLine(cellLine.getClone());
                }                
            }            
        }
        
        if (sci != eci || sri != eri) {  // multi-cell range: no diagonal lines
            cellFormat.setSlashLine(null);
            cellFormat.setReverseLine(null);
        }
        
        return cellFormat;                
    }
 
    
    public float getPrintableZoomRate() {         
        return sheet.getPrintZoomRate();
    }   
    
    public ExtendPageFormat getPageFormat() {
        return sheet.pageFormat;
    }
    
    public Page getPage(int pageIndex) {
        return sheet.getPage(pageIndex);
    }
    
    public int getPageSize() {
        return sheet.getPageSize();
    }
    
    public boolean isHiddenColumn(int index) {
        return sheet.columns.isHidden(index);
    }
    
    public boolean isHiddenRow(int index) {
        return sheet.rows.isHidden(index);
    }    
    
    public Filter getFilter() {
        return sheet.getFilter();
    }
    
    public int getX(int columnIndex) {
        return sheet.getX(columnIndex);
    }
    
    public int getY (int rowIndex) {
        return sheet.getY(rowIndex);
    }
    
    public CellPositionInfo getCellPositionInfo(int x, int y) {
        return sheet.getCellPositionInfo(x, y);
    }
    
    public boolean isChartSheet() {
        return sheet.isChartSheet();
    }
    
    public Sheet getSheet() {
        return sheet;
    }       
    
    public boolean isProtectedTobjects() {
        return sheet.isProtectedTobjects();
    }
    
    public boolean isProctectedCell(int ci, int ri) {
        return sheet.isProctectedCell(ci, ri);
    }
    
    public void removeComment(int ci, int ri) {
        sheet.removeComment(ci, ri);
    }
    
    public Point getCommentArrowPoint(int ci, int ri) {
        return sheet.getCommentArrowPoint(ci, ri);
    }
    
    public long getMaxPrintableHeight() {
        return sheet.getMaxPrintableHeight();
    }

    public long getMaxPrintableWidth() {
        return sheet.getMaxPrintableWidth();
    }        
    
    public void setHeader(HeadTails header) {
        sheet.setHeader(header);
    }
    
    public void setFooter(HeadTails footer) {
        sheet.setFooter(footer);
    }
    
    public HeadTails getHeader() {
        return sheet.getHeader();
    }
    
    public HeadTails getFooter() {
        return sheet.getFooter();
    }
}
