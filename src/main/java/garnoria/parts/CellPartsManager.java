/*
 * Keeps the three per-cell part collections of a sheet (cell widths, cell heights and the VLink
 * parts that mark cells valid or invalid) and sends each sheet edit to them. Most operations pass
 * the same selection, range or position to all three, so they stay in step after inserts, deletes,
 * shifts and copies. Cell positions are packed into one int as (column - 1) * 65536 + (row - 1),
 * so every row of column 1 comes before any row of column 2. Any method that reads the sheet field
 * needs the sheet to be set first.
 */
package garnoria.parts;

import java.awt.Dimension;
import java.util.Vector;

import garnoria.Cell;
import garnoria.CellPosition;
import garnoria.Sheet;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class CellPartsManager
{
    /**
     * Stays null after the no-arg constructor until setSheet is called, and applyCellParts, the
     * getNext/getPrevious methods, copyCellParts and deleteCellParts all read it.
     */
    public Sheet sheet;

    public CellWidthParts cellWidthParts = null;
    public CellHeightParts cellHeightParts = null;

    public VLinkParts vLinkParts = null; //Cellの有効無効を管理

    /**
     * Including the Initialization of parts
     */
    public CellPartsManager()
    {
        cellWidthParts = new CellWidthParts();
        cellHeightParts = new CellHeightParts();

        vLinkParts = new VLinkParts();
    }

    /**
     * Builds each part collection from the sheet and selection, giving a manager that holds only
     * that selection's parts, which applyCellParts can later merge into the sheet's own manager.
     */
    public CellPartsManager(Sheet sheet, Selection selection)
    {
        this.sheet = sheet;

        cellWidthParts = new CellWidthParts(sheet, selection);
        cellHeightParts = new CellHeightParts(sheet, selection);
        vLinkParts = new VLinkParts(sheet, selection);

    }

    public CellPartsManager(Sheet sheet, Cell cell)
    {
        this.sheet = sheet;

        cellWidthParts = new CellWidthParts(sheet, cell);
        cellHeightParts = new CellHeightParts(sheet, cell);
        vLinkParts = new VLinkParts(sheet, cell);

    }

    /**
     * Merges this manager's parts into the parts of the manager owned by the sheet, not into its
     * own fields. If this object is itself the sheet's manager, each collection is applied onto
     * itself.
     */
    public void applyCellParts()
    {
        sheet.getCellPartsManager().cellWidthParts.applyWidthParts(this.cellWidthParts);
        sheet.getCellPartsManager().cellHeightParts.applyHeightParts(this.cellHeightParts);
        sheet.getCellPartsManager().vLinkParts.applyVLinkParts(vLinkParts);
    }


    /**
     * The isMerge flag is only passed through; the width, height and VLink adders below work the
     * same way on their own collection.
     */
    public void addWidthPart(Part part, boolean isMerge)
    {
        cellWidthParts.addPart(part, isMerge);
    }

    public void addHeightPart(Part part, boolean isMerge)
    {
        cellHeightParts.addPart(part, isMerge);
    }

    public void addVLinkPart(Part part, boolean isMerge)
    {
        vLinkParts.addPart(part, isMerge);
    }

    public void delete(Selection selection)
    {
        cellWidthParts.delete(selection);
        cellHeightParts.delete(selection);
        vLinkParts.delete(selection);
    }

    /**
     * 指定した列の中で一番大きい幅を計算する。
     * @param columnIndex index of column
     * @return max width
     */
    public int getMaxWidth(int columnIndex)
    {
        return cellWidthParts.getMaxWidth(columnIndex);
    }

    /**
     * 指定した列の中で一番大きい幅を計算する。
     *
     * @param columnIndex index of column
     * @param sri start Row Index
     * @param eri end Row Index
     * @return max width
     */
    public int getMaxWidth(int columnIndex, int sri, int eri)
    {
        return cellWidthParts.getMaxWidth(columnIndex, sri, eri);
    }

    /**
     * 指定した行の中で一番大きい高さを計算する。
     *
     * @param rowIndex (1から始まる)index of row
     * @return max height
     */
    public int getMaxHeight(int rowIndex)
    {
        return cellHeightParts.getMaxHeight(rowIndex);
    }

    /**
     * 指定した方向のシフトを高さ、横幅、有効Cellの各パーツに反映する。
     *
     * @param direction shift direction
     * @param selection current selection
     */
    public void addSelection(byte direction, Selection selection)
    {
        cellWidthParts.addSelection(direction, selection);
        cellHeightParts.addSelection(direction, selection);
        vLinkParts.addSelection(direction, selection);
    }

    public void addWidthSelection(Selection selection, int width)
    {
        cellWidthParts.addSelection(selection, width);
    }

    public void addHeightSelection(Selection selection, int height)
    {
        cellHeightParts.addSelection(selection, height);
    }

    /**
     * Sets width and height over the selection but leaves the VLink parts unchanged.
     */
    public void addSizeSelection(Selection selection, int width, int height)
    {
        cellWidthParts.addSelection(selection, width);
        cellHeightParts.addSelection(selection, height);
    }

    public Vector getCellHeightParts(Selection selection)
    {
        return cellHeightParts.getCellHeightParts(selection);
    }

    public Vector getCellWidthParts(Selection selection)
    {
        return cellWidthParts.getCellWidthParts(selection);
    }

    public HeightPart getCellHeightPart(Cell cell)
    {
        return cellHeightParts.getCellHeightPart(cell);
    }

    public WidthPart getCellWidthPart(Cell cell)
    {
        return cellWidthParts.getCellWidthPart(cell);
    }


    public int getHeight(Cell cell)
    {
        return cellHeightParts.getHeight(cell);
    }

    public int getWidth(Cell cell)
    {
        return cellWidthParts.getWidth(cell);
    }

    /**
     * getHeight
     *
     * @param rowIndex int rowIndex (1から始まる)
     * @param columnIndex int columnIndex
     *
     * @return int
     */
    public int getHeight(int columnIndex, int rowIndex)
    {
        return cellHeightParts.getHeight(columnIndex, rowIndex);
    }

    public int getWidth(int columnIndex, int rowIndex)
    {
        return cellWidthParts.getWidth(columnIndex, rowIndex);
    }

    public void setSheet(Sheet sheet){
        this.sheet = sheet;
    }

    /**
     * setHeight
     *
     * @param columnIndex int columnIndex
     * @param rowIndex int rowIndex
     * @param height int height
     */
    public void setHeight(int columnIndex, int rowIndex, int height)
    {
        cellHeightParts.setHeight(columnIndex, rowIndex, height);
    }

    public void setWidth(int columnIndex, int rowIndex, int width)
    {
        cellWidthParts.setWidth(columnIndex, rowIndex, width);
    }

    public void setSize(Cell cell, int width, int height)
    {
        int columnIndex = cell.getColumnIndex();
        int rowIndex = cell.getRowIndex();
        cellHeightParts.setHeight(columnIndex, rowIndex, height);
        cellWidthParts.setWidth(columnIndex, rowIndex, width);
    }

    /**
     * Dimension で指定した横幅と高さをセルにセットする。
     * @param cell
     * @param dim
     */
    public void setSize(Cell cell, Dimension dim)
    {
        setSize(cell, (int)dim.getWidth(), (int)dim.getHeight());
    }

    /**
     * 次の有効Cellの行インデックスを返す。
     *
     * @param columnIndex int columnIndex
     * @param rowIndex int rowIndex
     * @return int
     */
    public int getNextRow(int columnIndex, int rowIndex)
    {
        HiddenRowParts hrp = sheet.rows.getHiddenRowParts();
        return vLinkParts.getNextRowIndex(columnIndex, rowIndex, hrp);
    }

    public int getNextColumn(int columnIndex, int rowIndex)
    {
        HiddenColumnParts hcp = sheet.columns.getHiddenColumnParts();
        return vLinkParts.getNextColumnIndex(columnIndex, rowIndex, hcp);
    }

    public int getPreviousRow(int columnIndex, int rowIndex)
    {
        HiddenRowParts hrp = sheet.rows.getHiddenRowParts();
        return vLinkParts.getPreRowIndex(columnIndex, rowIndex, hrp);
    }

    public int getPreviousColumn(int columnIndex, int rowIndex)
    {
        HiddenColumnParts hcp = sheet.columns.getHiddenColumnParts();
        return vLinkParts.getPreColumnIndex(columnIndex, rowIndex, hcp);
    }

    /**
     * 最大印刷対象列Indexを返す。
     * @return 最大印刷対象列
     */
    public int getMaxPrintableColumnIndex()
    {
        return vLinkParts.getMaxPrintableColumnIndex();
    }

    /**
     * 最大印刷対象行Indexを返す。
     * @return 最大印刷対象行
     */
    public int getMaxPrintableRowIndex()
    {
        return vLinkParts.getMaxPrintableRowIndex();
    }

    /**
     * 有効Cell用のパーツ
     *
     * @param ci int columnIndex (1から始まる)
     * @param ri int rowIndex (1から始まる)
     * @param isExist boolean
     */
    public void addLinkPart(int ci, int ri, boolean isExist)
    {
        int position = (ci - 1) * 65536 + (ri - 1);
        vLinkParts.addPart(new VLinkPart(position, position, isExist), false);
    }

    /**
     * Reads the source cell's height, width and VLink value from copySheet's manager and writes
     * them over the whole current selection of this manager's sheet.
     */
    public void copyCellParts(Sheet copySheet, Cell copyCell)
    {
        cellHeightParts.addSelection(sheet.currentSelection,
                                     copySheet.getCellPartsManager().getHeight(copyCell));
        cellWidthParts.addSelection(sheet.currentSelection,
                                     copySheet.getCellPartsManager().getWidth(copyCell));
        vLinkParts.addSelection(sheet.currentSelection,
                                     copySheet.getCellPartsManager().isVLinkValue(copyCell));
    }

    /**
     * Looks up the VLink value at the cell's own column and row indices.
     */
    public boolean isVLinkValue(Cell copyCell)
    {
        return(vLinkParts.isValue(copyCell.getColumnIndex(), copyCell.getRowIndex()));
    }


    /**
     * Unlike the selection-based copy above, this form only applies the shift direction to the
     * current selection, in the order height, width, VLink.
     */
    public void copyCellParts(byte shiftDirection)
    {
        cellHeightParts.addSelection(shiftDirection, sheet.currentSelection);
        cellWidthParts.addSelection(shiftDirection, sheet.currentSelection);
        vLinkParts.addSelection(shiftDirection, sheet.currentSelection);
    }

    /**
     * セルのコピーにより、新しく高さ、横幅情報の追加にで使用する。
     * @param copyCell Cell
     * @param pastePosition CellPosition
     */
    public void copyCellParts(Cell copyCell, CellPosition pastePosition)
    {
        // Uses the same packing as addLinkPart. A paste at column 1, row 1 gives position 0, and
        // the copied cell's height and width parts are copied to that position.
        int position = (pastePosition.getColumnIndex() - 1) * 65536 + (pastePosition.getRowIndex() - 1);
        cellHeightParts.copyHeightParts(copyCell, position);
        cellWidthParts.copyWidthParts(copyCell, position);
        vLinkParts.copyVLinkParts(position);
    }

    /**
     * セルのコピーにより、その位置にセルが存在するかどうか情報を指定した位置に複写する。
     *
     * @param copyCell Cell
     * @param pastePosition CellPosition
     */
    public void copyCellVLinkParts(Cell copyCell, CellPosition pastePosition)
    {
        // Only the VLink parts are updated; height and width at the paste position stay as they
        // were.
        int position = (pastePosition.getColumnIndex() - 1) * 65536 + (pastePosition.getRowIndex() - 1);
        vLinkParts.copyVLinkParts(position);
    }

    /**
     * 指定位置の有効/無効情報を更新
     * @param x
     * @param y
     */
    public void copyCellParts(int x, int y)
    {
        // x is used as the column and y as the row, both 1-based, in the same formula.
        int position = (x - 1) * 65536 + (y - 1);
        vLinkParts.copyVLinkParts(position);
    }

    /**
     * Delete types 0 and 1 both remove the parts of the current selection from all three
     * collections; any other value leaves everything unchanged.
     */
    public void deleteCellParts(byte deleteType)
    {
        switch(deleteType)
        {
            case 0:
            case 1:
                cellHeightParts.delete(sheet.currentSelection);
                cellWidthParts.delete(sheet.currentSelection);
                vLinkParts.delete(sheet.currentSelection);
                break;
        }
    }

    /**
     * Each collection's part list is emptied before its own init method runs, so the init starts
     * from an empty list.
     */
    public void init()
    {
        cellHeightParts.partList.clear();
        cellHeightParts.initCellHeightParts();

        cellWidthParts.partList.clear();
        cellWidthParts.initCellWidthParts();

        vLinkParts.partList.clear();
        vLinkParts.initVLinkParts();

    }

    ///// 行、列追加
    /**
     * カレントセルをShiftRightして空セルを作成する。
     * @param cSr
     */
    public void insertShiftRight(SelectedRange cSr)
    {
        cellHeightParts.insertShiftRight(cSr);
        cellWidthParts.insertShiftRight(cSr);

        vLinkParts.insertShiftRight(cSr);
    }

    /**
     * カレントセルをShiftRightして空列を作成する。
     * @param cSr
     */
    public void insertShiftRightByColumn(SelectedRange cSr) {
        vLinkParts.insertShiftRightByColumn(cSr);
        cellHeightParts.insertShiftRightByColumn(cSr);
        cellWidthParts.insertShiftRightByColumn(cSr);
    }

    /**
     * ShiftDownにより空セルを挿入する場合使用する。
     * @param cSr
     */
    public void insertShiftDown(SelectedRange cSr)
    {
        cellHeightParts.insertShiftDown(cSr);
        cellWidthParts.insertShiftDown(cSr);

        vLinkParts.insertShiftDown(cSr);
    }

    /**
     * ShiftLeftによる削除時に内部情報を更新する。
     * @param cSr
     */
    public void deleteShiftLeft(SelectedRange cSr)
    {
        cellHeightParts.deleteShiftLeft(cSr);
        cellWidthParts.deleteShiftLeft(cSr);
        vLinkParts.deleteShiftLeft(cSr);
    }

    /**
     * The column forms of the delete shifts call height, width, then VLink, the same order as
     * deleteShiftLeft and deleteShiftUp.
     */
    public void deleteShiftLeftByColumn(SelectedRange cSr)
    {
        cellHeightParts.deleteShiftLeftByColumn(cSr);
        cellWidthParts.deleteShiftLeftByColumn(cSr);
        vLinkParts.deleteShiftLeftByColumn(cSr);
    }

    public void deleteShiftUp(SelectedRange cSr)
    {
        cellHeightParts.deleteShiftUp(cSr);
        cellWidthParts.deleteShiftUp(cSr);
        vLinkParts.deleteShiftUp(cSr);
    }

    public String toString()
    {
        cellHeightParts.toString();
        cellWidthParts.toString();
        vLinkParts.toString();

        return "";
    }

    /**
     * Column indices outside 1 to 256 and row indices outside 1 to 65536 return false without
     * looking at the parts. For example, ci = 257 returns false even if a part covers that
     * position.
     */
    public boolean isExistValue(int ci, int ri)
    {
        if(ci < 1 || ci > 256)
            return false;
        if(ri < 1 || ri > 65536)
            return false;
        return vLinkParts.isValue(ci, ri);
    }

    /**
     * Replaces all three collections with the results of getClone on the other manager's
     * collections. The sheet field is not changed.
     */
    public void setParts(CellPartsManager cellPartsManager)
    {
        cellHeightParts = cellPartsManager.cellHeightParts.getClone();
        cellWidthParts = cellPartsManager.cellWidthParts.getClone();
        vLinkParts = cellPartsManager.vLinkParts.getClone();
    }

}
