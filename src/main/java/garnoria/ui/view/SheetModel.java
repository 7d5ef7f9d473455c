/*
 * Declares, with no behaviour of its own, the calls its callers make on a sheet: column and row
 * header models, the selection, per-cell format, value, bounds and neighbours, merged ranges, page
 * and print settings, zoom, comments and header and footer text. Every method is abstract, so any
 * rule on ranges, hidden rows or null results belongs to the implementing class.
 */
package garnoria.ui.view;

import com.dormedor.boundedranges.BoundedRanges;
import com.dormedor.range.Range;
import com.dormedor.table.headers.HeadersModel;
import com.dormedor.tobjects.TObjectList;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import garnoria.Cell;
import garnoria.CellPositionInfo;
import garnoria.ExtendPageFormat;
import garnoria.HeadTails;
import garnoria.Page;
import garnoria.Sheet;
import garnoria.TraceLineList;
import garnoria.WorkBook;
import garnoria.cellformat.CellAroundBorders;
import garnoria.cellformat.CellFormat;
import garnoria.filter.Filter;

public interface SheetModel {

    public HeadersModel 	getColumnDataList();
    public HeadersModel 	getRowDataList();
    public BoundedRanges 	getSelection();
    /**
     * Lets the SheetCanvas know, if it's a chart-sheet
     * or not
     * @return True if it's a chart sheet
     */
    public boolean isChartSheet();
    public boolean showGrid();
    public Color getGridColor();
    public CellFormat getCellFormat(int column, int row);
    public TObjectList getTObjectList();
    public Cell getCell(int column, int row);
    public int getValueWidth(int column, int row);
    public int getValueHeight(int column, int row);
    public boolean isExistValue(int column, int row);
    /**
     * The four neighbour lookups all take both a column and a row, so a step along one axis can
     * depend on the position on the other.
     */
    public int getNextColumn(int column, int row);
    public int getPreviousColumn(int column, int row);
    public int getNextRow(int column, int row);
    public int getPreviousRow(int column, int row);
    public Range getRange(int column, int row);
    public void addCellMerge(Range range);
    public void removeCellMerge(Range range);
    public boolean testCellMergeConflict(Range range);
    /**
     * moveTo and copyTo share one signature: a source range, a target column and row, and a
     * boolean flag.
     */
    public void moveTo(Range fromRange, int column, int row, boolean status);
    public void copyTo(Range fromRange, int column, int row, boolean status);
    public Range getUnionRange(Range range);
    public Vector getMergeList(Range range);
    /**
     * Overload of getMergeList with an extra boolean; both return a raw Vector whose element type
     * the signature leaves open.
     */
    public Vector getMergeList(Range range, boolean b);
    public Range getMergeRange(Range range);
    public TraceLineList getTraceLineList();
    public int getCurrentColumnIndex();
    public int getCurrentRowIndex();
    /**
     * The no-argument accumulate methods pair with the int overloads, and the width overload names
     * its parameter bottomRow just as the height overload does.
     */
    public int 		accumulateHeight();
    public int 		accumulateWidth();
    public int 		accumulateHeight(int bottomRow);
    public int 		accumulateWidth(int bottomRow);
    public Rectangle 	getCellBounds(int column, int row);
    public WorkBook 	getWorkBook();
    public int 		getCurrentSheetIndex();
    public float 		getZoomRate();
    public float 		getPrintableZoomRate();
    public void 		completeChangeFont(int sc, int sr, int ec, int er);
    public int 		getWidth();
    public int 		getHeight();
    /**
     * setDrawRange takes an x, y, width and height rather than a column and row, unlike most
     * members here.
     */
    public void 		setDrawRange(int x, int y, int width, int height);
    public CellAroundBorders getCellAroundBorders(int column, int row, Range range);
    public CellFormat 	getDrawBorder(CellFormat cellFormat, int column, int row, Range range);
    public ExtendPageFormat getPageFormat();
    public Page 		getPage(int pageIndex);
    public int 		getPageSize();
    public boolean 	isHiddenColumn(int column);
    public boolean 	isHiddenRow(int row);
    public Filter 		getFilter();
    /**
     * getX and getY each take a single index, one column or one row, while getCellBounds takes
     * both.
     */
    public int 		getX(int column);
    public int 		getY(int row);
    public CellPositionInfo getCellPositionInfo(int column, int row);
    public Sheet 		getSheet();
    public boolean 	isProtectedTobjects();
    public boolean 	isProctectedCell(int column, int row);
    public void 		removeComment(int columnIndex, int rowIndex);
    public Point 		getCommentArrowPoint(int currentColumnIndex, int currentRowIndex);
    /**
     * Print limits are returned as long, while getWidth and getHeight return int.
     */
    public long 		getMaxPrintableWidth();
    public long 		getMaxPrintableHeight();
    /**
     * Header and footer each have a setter and a getter, all typed HeadTails.
     */
    public void setHeader(HeadTails header);
    public void setFooter(HeadTails footer);
    public HeadTails getHeader();
    public HeadTails getFooter();
}
