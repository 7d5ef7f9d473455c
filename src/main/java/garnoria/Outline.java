/*
 * Builds, edits and replays the row and column outline (grouping) of the current sheet, working on
 * the Levels that Sheet keeps per direction and redrawing through the shared SheetPanel. Manual
 * grouping, ungrouping and outline resets hand an ActionOutline to Actions before changing
 * anything, so the action carries the earlier blocks. Automatic outlining scans formula cells:
 * addAutoBlock gathers each formula's referenced ranges, getExtendedSelection follows formulas
 * inside those ranges back into addAutoBlock, and getBlock turns the ranges lying in the formula's
 * own row or column into a Block. One pass runs per direction, sharing the static block lists,
 * indexList and side flags, and each pass empties them when it hands its blocks to the sheet.
 * Hiding and showing blocks is recorded by snapshotting every block's hidden state before and
 * after the change and keeping only the differences.
 */
package garnoria;

import com.dormedor.table.outline.Block;
import com.dormedor.table.outline.Level;
import com.dormedor.table.outline.Levels;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import garnoria.action.ActionOutline;
import garnoria.action.Actions;
import garnoria.action.WrapBlock;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * 这里提供分级显示的设置修改操作
 */
public class Outline {
    /**
     * Orientation codes for the auto passes: HORIZONTAL groups columns, so positions are column
     * indices and the fixed line is the formula's row; VERTICAL groups rows by row index within
     * the formula's column.
     */
    private final static byte HORIZONTAL = 0;
    private final static byte VERTICAL = 1;

    //--------------------------------------------------------------
    private static Vector hBlockList = new Vector();
    /**
     * These hold the blocks found during the current horizontal or vertical auto pass; the pass
     * gives its list to initHLevels or initVLevels at the end and then empties it.
     */
    private static Vector vBlockList = new Vector();
    /**
     * Holds, as Integer, the column (horizontal pass) or row (vertical pass) of each formula cell
     * that has already produced a block; every add is guarded by isContainsBlock, so one position
     * yields at most one block per pass.
     */
    private static Vector indexList = new Vector();
    private static boolean isRightSymbol; //分级显示按钮的位置，true表示在右边，false表示在左边

    /**
     * Set once the first block of a pass fixes isRightSymbol, after which later blocks in that
     * pass reuse the same side; each auto pass resets it to false when it ends.
     */
    private static boolean knowDirection = false;
    /**
     * Copied from setAutoOutLine's flag: true scans beyond the selection (every sheet entry in the
     * vertical pass, rows 1 to 13 of each column in the horizontal pass); false limits both the
     * scan and every referenced range to baseRange.
     */
    private static boolean isOneCell = false;
    /**
     * Captured by setAutoOutLine only in selection mode; addAutoBlock reads it without a null
     * check, so it must be set before any selection-mode pass runs.
     */
    private static SelectedRange baseRange = null;

    //---------------------------------------------------------------
    /**
     * 这里对自动分级显示加以设置组合
     * @param isHorizontal true表示水平方向类的设置，false反之
     * @param begin 这个Block的起始index
     * @param end 这个Block的结束index
     */
    public static void setGroup(boolean isHorizontal, int begin, int end) {
        ActionOutline action = new ActionOutline();
        action.setIsHorizontal(isHorizontal);
        action.setType((byte) 1);

        Sheet sheet = GarnoRia.getCurrentSheet();
        SheetPanel sheetPanel = GarnoRia.getGarnoRia().workView.view.sheetPanel;
        boolean hasOutline = GarnoRia.getCurrentSheet().getHasOutline(isHorizontal);
        Levels levels = GarnoRia.getCurrentSheet().getLevels(isHorizontal);
        // The action is filled from the current levels before the new block is added below, so it
        // records the outline as it was before this grouping.
        action.addBlocks(levels);
        action.setType((byte) 1);
        Actions.addAction(action);
        // The new block takes its button side from the existing levels, not from isRightSymbol,
        // which only the auto passes set.
        levels.addBlock(new Block(begin, end, levels.getIsRightSymbol()), false);
        // hasOutline was read before the block was added, so setOutLine learns whether this
        // direction already had an outline.
        sheetPanel.setOutLine(levels, hasOutline, sheet.viewOutlineSymbol); //根据参数画出分级显示图形
    }

    /**
     * 这里对自动分级显示加以取消组合
     * @param isHorizontal true表示水平方向类的设置，false反之
     * @param begin 这个Block的起始index
     * @param end 这个Block的结束index
     */
    public static void cancelGroup(boolean isHorizontal, int begin, int end) {
        ActionOutline action = new ActionOutline();
        action.setIsHorizontal(isHorizontal);

        Sheet sheet = GarnoRia.getCurrentSheet();
        SheetPanel sheetPanel = GarnoRia.getGarnoRia().workView.view.sheetPanel;
        boolean hasOutline = GarnoRia.getCurrentSheet().getHasOutline(isHorizontal); //sheet在该方向上是否有分级显示
        // With no outline in this direction nothing changes and no action is recorded.
        if(hasOutline){
            Levels levels = GarnoRia.getCurrentSheet().getLevels(isHorizontal);
            action.addBlocks(levels);//每一个动作都需要对之前状态的备份，添加备份
            action.setType((byte) 1);
            Actions.addAction(action);
            levels.cancelOutline(begin, end);
            // Removing the group can leave no level at all; then the whole direction is cleared
            // and its outline area hidden rather than just repainted.
            if(levels.size() < 1){
                if(isHorizontal)
                    sheet.clearHLevels();
                else
                    sheet.clearVLevels();
                sheetPanel.hideOutLine(isHorizontal);
            }
            sheetPanel.repaint();
        }
    }
    /**
     * 可以通过此函数重新设定分级显示
     * @param blocks     blocks可以由一个Vecotr列表加以描述
     * @param isHorizontal Block列表中所有的Block是不是在同一方向
     */
    public static void reSetGroup(Vector blocks, boolean isHorizontal) {

        // Swaps this direction's outline with the given blocks: on return the caller's vector
        // holds the blocks that were in place before, so passing it back in rebuilds the earlier
        // outline from them.
        Sheet sheet = GarnoRia.getCurrentSheet();
        SheetPanel sheetPanel = GarnoRia.getGarnoRia().workView.view.sheetPanel;
        Levels levels = sheet.getLevels(isHorizontal);
        // Every level's blocks are flattened into one list and lose their level grouping; this is
        // the same flat form of Block list that the auto passes give to initHLevels and
        // initVLevels.
        Vector backup = new Vector();
        //将旧的所有blocks备份
        for(int i = 0; i < levels.size(); i++)
            backup.addAll(levels.getLevelAt(i));
        // Levels are cleared before the empty check, so both branches start from no outline in
        // this direction.
        if(isHorizontal)
            sheet.clearHLevels();
        else
            sheet.clearVLevels();
        if(blocks.isEmpty()){  //说明blocks为空将所有的分级显示删除
            //清除所有的分级显示后，标志哪个方向的分级显示不存在
            sheet.setHasOutline(isHorizontal, false);
            //清除所有的分级显示信息后，还需要清除界面中的信息
            sheetPanel.hideOutLine(isHorizontal);
            sheetPanel.repaint();
            //经过备份后再把Blocks 加回到能够撤消的一次性Blocks 动作二
            blocks.addAll(backup);
            backup = null;
            return;
        }
        // The button side comes from the sheet's stored setting, isRightSymbol for columns and
        // isDownSymbol for rows.
        if(isHorizontal)
            sheet.initHLevels(blocks, sheet.isRightSymbol());
        else
            sheet.initVLevels(blocks, sheet.isDownSymbol());
            //初始化分级显示，并要重新设定Orientation
        levels = sheet.getLevels(isHorizontal);
        levels.setOrientation(
            isHorizontal ?
            (byte) 2 : (byte) 1);
        // The caller's list is replaced only now, because the init calls above still read the new
        // blocks from it.
        blocks.removeAllElements();
        blocks.addAll(backup);
        backup = null;
        sheetPanel.hideOutLine(isHorizontal);
        sheetPanel.setOutLine(levels, false, sheet.viewOutlineSymbol);
        sheetPanel.repaint();
    }

    /**
     * 获得垂直方向上的自动分级显示
     */
    public static void getVerticalAutoBlocks() {
        // Vertical pass: each formula cell that has at least one reference and whose row has no
        // block yet goes to addAutoBlock, which may add to vBlockList.
        Sheet sheet = GarnoRia.getCurrentSheet();
        Iterator iter = GarnoRia.getCurrentSheet().entrySet().iterator();
        Cell cell;
        // Sheet-wide mode walks every entry of the sheet map; selection mode walks the current
        // selection column by column, with the rows of each column in the inner loop.
        if(isOneCell){
            while (iter.hasNext()) {  //遍历所有的公式对象的单元格
                Map.Entry e = (Map.Entry) iter.next();
                cell = (Cell) e.getValue();
                if(cell == null || !cell.isExpression() ||cell.references.size() < 1 || isContainsBlock(cell, VERTICAL))
                    continue;
                addAutoBlock(cell, VERTICAL, null);
            }
        } else{
            SelectedRange range = sheet.getCurrentSelectedRange();
            int sri = range.getStartRowIndex();
            int eri = range.getEndRowIndex();
            int sci = range.getStartColumnIndex();
            int eci = range.getEndColumnIndex();
            for(int i = sci; i <= eci; i++)
                for(int j = sri; j <= eri; j++){
                    cell = sheet.getCell(i, j);
                    if(cell == null || !cell.isExpression() ||cell.references.size() < 1 || isContainsBlock(cell, VERTICAL))
                        continue;
                    addAutoBlock(cell, VERTICAL, null);
                }
        }
        // When no block was found, the vertical outline flag is cleared instead of building empty
        // levels.
        if(vBlockList.size() > 0)
            GarnoRia.getCurrentSheet().initVLevels(vBlockList, isRightSymbol); //初始化垂直方向上的分级显示
        else
            sheet.setHasVOutline(false);
        // Reset so the next run starts with no recorded positions, no collected blocks and no
        // fixed side.
        indexList.removeAllElements();
        vBlockList.removeAllElements();
        knowDirection = false; // 垂直方向的分级显示结束，该标志重新恢复原位
    }

    public static void clearOutline() {
        // Drops both directions' levels and hides the outline area; no action is recorded.
        SheetPanel sheetPanel = GarnoRia.getGarnoRia().workView.view.sheetPanel;
        Sheet sheet = GarnoRia.getCurrentSheet();
        sheet.clearHLevels();
        sheet.clearVLevels();
        sheetPanel.hideOutLine();
    }

    /**
     * 设定自动分级显示的二个自动标志
     * @param flag True表示设定当前操作的单元格，否则将当前存在区域作为操作区域
     * @param isSubTotal True表示只生成垂直方向上的自动分级显示
     */
    public static void setAutoOutLine(boolean flag, boolean isSubTotal) {
        SheetPanel sheetPanel = GarnoRia.getGarnoRia().workView.view.sheetPanel;
        Sheet sheet = GarnoRia.getCurrentSheet();
        // Existing outlines in both directions are discarded first, so automatic outlining
        // replaces them rather than merging with them.
        sheet.clearHLevels();
        sheet.clearVLevels();
        isOneCell = flag;
        // baseRange is refreshed only in selection mode; in sheet-wide mode it keeps what a
        // previous run left, and addAutoBlock does not read it then.
        if(!isOneCell)
            baseRange = sheet.getCurrentSelectedRange();
        // The horizontal pass runs before the vertical one; each pass clears the shared lists and
        // knowDirection on exit, so the vertical pass picks its own side.
        if(!isSubTotal)
            getHorizontalAutoBlock();
        getVerticalAutoBlocks();
        sheetPanel.hideOutLine();
        sheetPanel.setOutLine(sheet.getHorizontalLevels(), sheet.getVerticalLevels(), sheet.viewOutlineSymbol);
        //根据是否存在分级显示启用或禁用相关菜单项
        if(sheet.getHasOutline()){
            GarnoRia.getGarnoRia().garnoriaMenu.dataProperty.setEnableValue(
                9, true);
            GarnoRia.getGarnoRia().garnoriaMenu.dataProperty.setEnableValue(
                10, true);
        } else{
            GarnoRia.getGarnoRia().garnoriaMenu.dataProperty.setEnableValue(
                9, false);
            GarnoRia.getGarnoRia().garnoriaMenu.dataProperty.setEnableValue(
                10, false);
        }
    }

    /**
     * 获得水平方向来自动分级显示
     */
    public static void getHorizontalAutoBlock() {
        Sheet sheet = GarnoRia.getCurrentSheet();
        Columns columns = sheet.columns;
        Iterator iter = columns.entrySet().iterator();
        Column column;
        Cell cell;
        int col, i, j;
        // Sheet-wide mode visits each column in the sheet's column map and checks rows 1 to 13 of
        // it; selection mode walks the selection row by row, with columns in the inner loop.
        if(isOneCell){
            while (iter.hasNext()) {
                Map.Entry e = (Map.Entry) iter.next();
                column = (Column) e.getValue();
                col = column.getColumnIndex();
                for(int row = 1; row < 14; row++){
                    cell = sheet.getCell(col, row);
                    if(cell == null || !cell.isExpression() ||cell.references.size() < 1)
                        continue;
                    // Unlike the vertical pass, a cell whose column already has a block ends the
                    // scan, of that column in sheet-wide mode or of the rest of the current row in
                    // selection mode, rather than skipping only that cell.
                    if(isContainsBlock(cell, HORIZONTAL))
                        break;
                    addAutoBlock(cell, HORIZONTAL, null);
                }
            }
        } else{
            SelectedRange range = sheet.getCurrentSelectedRange();
            int sri = range.getStartRowIndex();
            int eri = range.getEndRowIndex();
            int sci = range.getStartColumnIndex();
            int eci = range.getEndColumnIndex();
            for(i = sri; i <= eri; i++)
                for(j = sci; j <= eci; j++){
                    cell = sheet.getCell(j, i);
                    if(cell == null || !cell.isExpression() ||cell.references.size() < 1)
                        continue;
                    if(isContainsBlock(cell, HORIZONTAL))
                        break;
                    addAutoBlock(cell, HORIZONTAL, null);
                }
        }
        // Horizontal blocks carry the isRightSymbol value fixed by the first block of this pass.
        if(hBlockList.size() > 0)
            sheet.initHLevels(hBlockList, isRightSymbol);
        else
            sheet.setHasHOutline(false);
        // Resetting here lets the vertical pass that follows start with an empty indexList and
        // choose its side afresh.
        indexList.removeAllElements();
        hBlockList.removeAllElements();
        knowDirection = false;
    }

    private static boolean isContainsBlock(Cell cell, byte orientation) {
        // Compares the cell's column (horizontal) or row (vertical) with every recorded index; for
        // example, after a block for a formula in column 6, any other cell in column 6 returns
        // true for the rest of that horizontal pass.
        int size = indexList.size();
        int cellPos;
        if(orientation == HORIZONTAL)
            cellPos = cell.getColumnIndex();
        else
            cellPos = cell.getRowIndex();
        for(int i = 0; i < size; i++){
            int value = ((Integer) indexList.elementAt(i)).intValue();
            if(cellPos == value)return true;

        }
        return false;
    }

    private static void defineDirection(Cell cell, byte orientation, SelectedRange sr) {
        // Fixes the side for the rest of the pass: the button goes after the range when the cell
        // lies past the range's start. For a horizontal range starting at column 2, a formula in
        // column 7 gives true and one in column 1 gives false.
        int col = cell.getColumnIndex();
        int row = cell.getRowIndex();
        knowDirection = true;
        if(orientation == HORIZONTAL){ // 水平方向上的分级显示
            if(col > sr.getStartColumnIndex()) //单元格的-1的位置在右边
                isRightSymbol = true;
            else //单元格的-1的位置在左边
                isRightSymbol = false;
        } else{ // 垂直方向上的分级显示
            if(row > sr.getStartRowIndex()) //单元格的-1的位置在右边
                isRightSymbol = true;
            else //单元格的-1的位置在左边
                isRightSymbol = false;
        }

    }

    /**
     * -------------------------------------------------------------------------------
     * @param cell 当前的单元格对象，本对象传进函数将可能产生自动分级显示的Block
     * @param orientation 此次计算是在一个方向上各行或各列的操作
     * @param selection 用于收集扩展后的引用区域，可以为null
     * -------------------------------------------------------------------------------
     */
    private static void addAutoBlock(Cell cell, byte orientation, Selection selection) {
        References refers = cell.references;
        // All of the cell's references are collected into a scratch Selection; in selection mode,
        // a single reference outside baseRange abandons the whole cell.
        Selection tmpSelection = new Selection(GarnoRia.getCurrentSheet());
        SelectedRange sr, tmpSr, backupSr = null;
        boolean isColumn = (orientation == HORIZONTAL) ? true : false;
        boolean isValid = false;
        int cellPos, si, ei;
        //---------------------------------------------------------------------------
        for(int i = 0; i < cell.references.size(); i++){
            sr = cell.references.getReference(i).getSelectedRange();
            if(!isOneCell && !baseRange.contains(sr))return; //如果引用的对象区域超过了选定的区域则无效
            tmpSelection.addSelectedRange(sr);
        }
        //---------------------------------------------------------------------------
        tmpSelection.merge(); //将可能重复的analyse合并起来
        // A single merged range is the simple case; several separate ranges go straight to
        // getBlock, which requires empty gaps between them.
        if(tmpSelection.size() == 1){
            if(orientation == HORIZONTAL){
                // backupSr is kept only when the range is one row high and lies in the formula's
                // own row (one column wide and in its column for vertical), such as a formula in
                // row 4 over columns 1 to 3 of row 4; it is the fallback when getBlock rejects the
                // extended selection.
                if(tmpSelection.getSelectedRange(0).getHeight() == 1
                    && tmpSelection.getSelectedRange(0).containsRowIndex(cell.getRowIndex()))
                    backupSr = tmpSelection.getSelectedRange(0);
                cellPos = cell.getColumnIndex();
            } else{
                if(tmpSelection.getSelectedRange(0).getWidth() == 1
                    && tmpSelection.getSelectedRange(0).containsColumnIndex(cell.getColumnIndex()))
                    backupSr = tmpSelection.getSelectedRange(0);
                cellPos = cell.getRowIndex();
            }
            // Extension runs before getBlock, so formulas inside the referenced range are
            // processed first, and the ranges they reference in line with them are appended to
            // tmpSelection.
            getExtendedSelection(tmpSelection, orientation);
            // getBlock is evaluated first, and the fallback below runs only when it returns false.
            if(backupSr != null && !getBlock(cell, tmpSelection, orientation)){
                if(!knowDirection)defineDirection(cell, orientation, backupSr);
                if(isRightSymbol){
                    // The formula must lie strictly beyond the range on the chosen side; for the
                    // right side, a range over columns 1 to 3 with the formula at column 5 is
                    // valid.
                    if(cellPos > backupSr.getEndIndex(isColumn))
                        isValid = true;
                } else{
                    if(cellPos < backupSr.getStartIndex(isColumn))
                        isValid = true;
                }
                if(isValid){ //验证Block的值大于0，如能所前面扩展的analyse
                    if(isRightSymbol){
                        // On the right side the block runs from the range start to just before the
                        // formula, so that example gives 1 to 4; on the left side it runs from
                        // just after the formula to the range end.
                        si = backupSr.getStartIndex(isColumn);
                        ei = cellPos - 1;
                    } else{
                        si = cellPos + 1;
                        ei = backupSr.getEndIndex(isColumn);
                    }
                    // Only the first block for each formula position is kept in this pass.
                    if(!isContainsBlock(cell, orientation)){
                        int key;
                        if(orientation == HORIZONTAL){
                            hBlockList.add(new Block(si, ei, isRightSymbol));
                            key = cell.getColumnIndex();
                        } else{
                            vBlockList.add(new Block(si, ei, isRightSymbol));
                            key = cell.getRowIndex();
                        }
                        indexList.add(new Integer(key));
                    }
                }

            }
        } else{
            // With several ranges, the selection is extended and getBlock decides alone; its
            // result is not needed here.
            getExtendedSelection(tmpSelection, orientation);
            getBlock(cell, tmpSelection, orientation);

        }
        // Top-level calls stop here, while recursive calls from getExtendedSelection go on to pass
        // ranges back to their caller.
        if(selection == null)
            return;

        // Only ranges crossing this cell's row (horizontal) or column (vertical) are copied into
        // the caller's selection, so the caller's getBlock also spans them.
        int size = tmpSelection.size();
        for(int i = 0; i < size; i++){
            tmpSr = tmpSelection.getSelectedRange(i);
            if(orientation == HORIZONTAL?
                    tmpSr.containsRowIndex(cell.getRowIndex()):
                        tmpSr.containsColumnIndex(cell.getColumnIndex()))
                selection.addSelectedRange(tmpSr);
        }

    }

    /**
     * 对区域内引用其他单元格的公式单元格继续计算自动分级显示，并把扩展后的区域加入selection
     * @param selection   被扩展的区域
     * @param orientation   Block在那一个方向上.
     */
    private static void getExtendedSelection(Selection selection, byte orientation) {
        SelectedRange sr;
        // size is read once, so ranges that the recursive addAutoBlock calls append are not walked
        // by this loop; they only widen what getBlock sees later.
        int size = selection.size();
        for(int i = 0; i < size; i++){
            sr = selection.getSelectedRange(i);
            // Each cell is addressed by its offset from the range's top-left corner; formula cells
            // with references recurse into addAutoBlock with this selection as the collector.
            for(int row = 0; row < sr.getHeight(); row++)
                for(int col = 0; col < sr.getWidth(); col++){
                    Cell cell = GarnoRia.getCurrentSheet().getCell(
                        col + sr.getStartColumnIndex(), row + sr.getStartRowIndex());
                    if(cell == null || !cell.isExpression() ||cell.references.size() < 1)
                        continue;
                    addAutoBlock(cell, orientation, selection);
                }
        }
    }

    /**
     * 获得自动分级显示的Block
     * @param selection
     * @param cell  已存在的公式单元格
     * @return      有效性的关键
     * @param orientation   Block在那一个方向上.
     */
    public static boolean getBlock(Cell cell, Selection selection, byte orientation) {
        int size = selection.size();
        int j, si, ei, cellPos;
        Block block = null;
        boolean isColumn;
        int key;
        // For horizontal, positions are columns and the fixed line is the cell's row; for vertical
        // the roles swap.
        if(orientation == HORIZONTAL){
            isColumn = true;
            cellPos = cell.getColumnIndex();
            j = cell.getRowIndex();
        } else{
            isColumn = false;
            cellPos = cell.getRowIndex();
            j = cell.getColumnIndex();
        }
        // reMakeSelection narrows the selection to the cell's own row or column, merged and
        // sorted, so an empty result means there is no block.
        reMakeSelection(selection, cell, orientation);
        if((size = selection.size()) < 1)return false;
        si = selection.getSelectedRange(0).getStartIndex(isColumn);
        // si and ei span from the first range's start to the last range's end; a formula whose
        // position falls inside that span, such as column 3 referencing columns 1 to 5, returns
        // false just after this.
        ei = selection.getSelectedRange(size - 1).getEndIndex(isColumn);

        //应该在加一个，如果包含了公式也无效

        if(cellPos >= si && cellPos <= ei)
            return false;
        // Sets a provisional side for checkMultiSelection when none is fixed yet; defineDirection
        // below repeats the same comparison against the first range's start.
        if(!knowDirection)isRightSymbol = cellPos > si;
        // Several ranges count as one group only if getCell finds nothing between them and nothing
        // between the span and the formula.
        if(size > 1 && !checkMultiSelection(selection, orientation, cell))
            return false;

        if(!knowDirection)defineDirection(cell, orientation, selection.getSelectedRange(0));
        // The block stops one position before the formula: ranges over columns 1 to 2 and 4 to 5
        // with the formula at column 8 on the right side give a block from 1 to 7.
        if(isRightSymbol){
            si = selection.getSelectedRange(0).getStartIndex(isColumn);
            ei = cellPos - 1;
        } else{
            si = cellPos + 1;
            ei = selection.getSelectedRange(size - 1).getEndIndex(isColumn);
        }
        // Returns true even when the position already had a block and nothing new is added.
        if(!isContainsBlock(cell, orientation)){
            block = new Block(si, ei, isRightSymbol);
            if(orientation == HORIZONTAL){
                hBlockList.add(block);
                key = cell.getColumnIndex();
            } else{
                vBlockList.add(block);
                key = cell.getRowIndex();
            }
            indexList.add(new Integer(key));
        }
        return true;
    }

    private static void reMakeSelection(Selection selection, Cell cell, byte orientation) {
        SelectedRange sr;
        int row = cell.getRowIndex();
        int col = cell.getColumnIndex();
        int size = selection.size();
        // i moves forward only past kept ranges, because remove shifts later ranges down, while
        // size counts the ranges still to check. Kept ranges are narrowed in place to the cell's
        // row, so rows 1 to 3 become row 2 for a cell in row 2.
        if(orientation == HORIZONTAL){
            for(int i = 0; size != 0; ){
                sr = selection.getSelectedRange(i);
                if(!sr.containsRowIndex(row)){
                    selection.remove(i);
                    size--;
                } else{
                    i++;
                    size--;
                    sr.setStartRowIndex(row);
                    sr.setEndRowIndex(row);
                }
            }
            // merge and sortSelection run only on a non-empty result; getBlock treats an empty
            // selection as no block.
            if(selection.size() < 1)
                return;
            selection.merge();
            selection.sortSelection();
        } else{ //垂直方向的Block重新组合
            for(int i = 0; size != 0; ){
                sr = selection.getSelectedRange(i);
                if(!sr.containsColumnIndex(col)){
                    selection.remove(i);
                    size--;
                } else{
                    i++;
                    size--;
                    sr.setStartColumnIndex(col);
                    sr.setEndColumnIndex(col);
                }
            }
            if(selection.size() < 1)
                return;
            selection.merge();
            selection.sortSelection();
        }
    }

    private static boolean checkMultiSelection(Selection selection, byte orientation, Cell cell) {
        int size = selection.size();
        int i, j, base, start, end, cellPos;
        SelectedRange sr1, sr2;
        boolean isColumn;

        // base is the line shared with the formula; each gap between consecutive ranges, from one
        // range's end plus one up to the next range's start exclusive, must hold no cell, so
        // ranges over columns 1 to 2 and 4 to 5 check only column 3.
        if(orientation == HORIZONTAL){
            base = cell.getRowIndex();
            cellPos = cell.getColumnIndex();
            isColumn = true;
            for(i = 0; i < size - 1; i++){
                sr1 = selection.getSelectedRange(i);
                sr2 = selection.getSelectedRange(i + 1);
                start = sr1.getEndIndex(isColumn) + 1;
                end = sr2.getStartIndex(isColumn);
                for(j = start; j < end; j++){
                    if(GarnoRia.getCurrentSheet().getCell(j, base) != null)return false;
                }
            }
        } else{
            base = cell.getColumnIndex();
            cellPos = cell.getRowIndex();
            isColumn = false;
            for(i = 0; i < size - 1; i++){
                sr1 = selection.getSelectedRange(i);
                sr2 = selection.getSelectedRange(i + 1);
                start = sr1.getEndIndex(isColumn) + 1;
                end = sr2.getStartIndex(isColumn);
                for(j = start; j < end; j++){
                    if(GarnoRia.getCurrentSheet().getCell(base, j) != null)return false;
                }
            }
        }
        // The gap between the span and the formula on the button side is checked next, using
        // isRightSymbol as getBlock just set it or as fixed earlier; a span ending at column 5
        // with the formula at 8 checks columns 6 and 7.
        if(isRightSymbol){
            start = selection.getSelectedRange(size - 1).getEndIndex(isColumn) + 1;
            end = cellPos;
        } else{
            start = cellPos + 1;
            end = selection.getSelectedRange(0).getStartIndex(isColumn);
        }
        if(orientation == HORIZONTAL){
            for(j = start; j < end; j++){
                if(GarnoRia.getCurrentSheet().getCell(j, base) != null)return false;
            }
        } else{
            for(j = start; j < end; j++){
                if(GarnoRia.getCurrentSheet().getCell(base, j) != null)return false;
            }
        }
        return true;
    }

    /**
     * 这个函数用于删除在一定区域内的自动分级显示，如果selection只是一个单元格，则将所有的分级显示都删除，
     * 否则删除只有在selection中的Block被删除
     */
    public static void deleteOutLine() {
        // The selected blocks are first expanded through setHide(false), which also records an
        // action for any block it changes.
        setHide(false);
        Sheet sheet = GarnoRia.getCurrentSheet();
        SheetPanel sheetPanel = GarnoRia.getGarnoRia().workView.view.sheetPanel;
        Selection selection = sheet.getCurrentSelection();
        // A single-cell selection unhides everything and then removes every outline in both
        // directions; no action is recorded for the removal.
        if(selection.isOneCell()){
            showAllHidden();
            sheet.clearHLevels();
            sheet.clearVLevels();
            sheetPanel.hideOutLine();
            return;
        } else{
            // Otherwise each direction drops the blocks inside the selected ranges, and a
            // direction left with no level is cleared and hidden.
            if(sheet.getHasHOutline()){
                sheet.getHorizontalLevels().deleteOutLine(selection.getSelectedRanges());
                if(sheet.getHorizontalLevels().size() < 1){
                    sheet.clearHLevels();
                    sheetPanel.hideHOutLine();
                } else
                    sheetPanel.repaint();
            }
            if(sheet.getHasVOutline()){
                sheet.getVerticalLevels().deleteOutLine(selection.getSelectedRanges());
                if(sheet.getVerticalLevels().size() < 1){
                    sheet.clearVLevels();
                    sheetPanel.hideVOutLine();
                } else
                    sheetPanel.repaint();
            }
        }

    }

    /**
     *
     * @param sheet Sheet对象是Block的所在者，当前的Sheet
     * @param isDelete True表示组合区域进行删除的，否则是插入一行或列
     * @param isHorizontal True表示水平方向上进行删除和添加行或列操作
     */
    public static void reSizeOutLine(Sheet sheet, boolean isDelete, boolean isHorizontal) {
        // Adjusts the chosen direction's levels against the current selection's ranges, with
        // isDelete choosing removal over insertion; a direction left without levels is cleared and
        // hidden, and nothing happens when it has no outline.
        SheetPanel sheetPanel = GarnoRia.getGarnoRia().workView.view.sheetPanel;
        Selection selection = sheet.getCurrentSelection();
        if(isHorizontal){
            if(!sheet.getHasOutline(isHorizontal)) //没用分级显示，不需要多此一修改
                return;
            sheet.getHorizontalLevels().reSizeOutLine(selection.getSelectedRanges(), isDelete);
            if(sheet.getHorizontalLevels().size() < 1){
                sheet.clearHLevels();
                sheetPanel.hideHOutLine();
            } else{
                sheetPanel.repaint();
            }
        } else{
            if(!sheet.getHasOutline(isHorizontal))return;
            sheet.getVerticalLevels().reSizeOutLine(selection.getSelectedRanges(), isDelete);
            if(sheet.getVerticalLevels().size() < 1){
                sheet.clearVLevels();
                sheetPanel.hideVOutLine();
            } else{
                sheetPanel.repaint();
            }
        }
    }

    public static void showAllHidden() {
        Sheet sheet = GarnoRia.getCurrentSheet();
        SheetPanel sheetPanel = GarnoRia.getGarnoRia().workView.view.sheetPanel;
        // setBlocksAttributeChanged gets true for the horizontal levels and false for the vertical
        // ones, the same convention setHide and setBlockAttribute use; no action is recorded.
        if(sheet.getHasHOutline()){
            sheet.getHorizontalLevels().setShowAllHidden(); // 如果有隐藏显示，则显示；没有隐藏则不需模仿
            sheetPanel.setBlocksAttributeChanged(true);
        }
        if(sheet.getHasVOutline()){
            sheet.getVerticalLevels().setShowAllHidden();
            sheetPanel.setBlocksAttributeChanged(false);
        }

    }

    /**
     *  隐藏或显示所选区域的分级显示
     * @param isHide True表示将所选区域进行隐藏，否则为显示
     */
    public static void setHide(boolean isHide) {
        Sheet sheet = GarnoRia.getCurrentSheet();
        SheetPanel sheetPanel = GarnoRia.getGarnoRia().workView.view.sheetPanel;
        Selection selection = sheet.getCurrentSelection();
        // A selection made of more than one range is ignored.
        if(selection.size() > 1)
            return;
        SelectedRange sr;
        ActionOutline action = null;
        Vector bList = new Vector();
        Vector cList = new Vector();
        //在操作之前将此次操作之前的数据备份
        getBlocksAttributes(bList);
        // A single cell hides or shows the blocks at its column and its row, while a range uses
        // its start and end in each direction; only a direction that reports a change is marked
        // for redraw.
        if(selection.isOneCell()){
            Cell cell = sheet.getCurrentCell();
            if(sheet.getHasHOutline())
                if(sheet.getHorizontalLevels().setHide(cell.getColumnIndex(), isHide))
                    sheetPanel.setBlocksAttributeChanged(true);
            if(sheet.getHasVOutline())
                if(sheet.getVerticalLevels().setHide(cell.getRowIndex(), isHide))
                    sheetPanel.setBlocksAttributeChanged(false);
        } else{
            sr = selection.getSelectedRange(0);
            if(sheet.getHasHOutline())
                if(sheet.getHorizontalLevels().setHide(sr.getStartIndex(true), sr.getEndIndex(true), isHide))
                    sheetPanel.setBlocksAttributeChanged(true);
            if(sheet.getHasVOutline())
                if(sheet.getVerticalLevels().setHide(sr.getStartIndex(false), sr.getEndIndex(false), isHide))
                    sheetPanel.setBlocksAttributeChanged(false);
        }
        //在操作之后将此次数据再次备份
        getBlocksAttributes(cList);
        //再用二次的数据进行压缩，得到实际发生变化的对象
        Vector backup = compareAfterChange(bList, cList);
        // An action of type 0 is pushed only when at least one block's hidden flag changed, and it
        // holds those blocks in their state before the change.
        if(backup.size() > 0){
            action = new ActionOutline();
            action.addWrapBlocks(compareAfterChange(bList, cList));
            action.setType((byte) 0);
            Actions.addAction(action); //显示的界面也要重新刷新
        }
        RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
        sheetPanel.repaint();
    }

    public static void getBlocksAttributes(Vector list) {
        Sheet sheet = GarnoRia.getCurrentSheet();
        SheetPanel sheetPanel = GarnoRia.getGarnoRia().workView.view.sheetPanel;
        // Appends one WrapBlock per block, horizontal levels before vertical ones, level by level
        // and block by block, storing hidden as not expanded; this fixed order lets
        // compareAfterChange pair two snapshots by index.
        Levels levels = sheet.getHorizontalLevels();
        Level level;
        Block block;
        WrapBlock wBlock;
        if(levels != null)
            for(int i = 0; i < levels.size(); i++){
                level = levels.getLevelAt(i);
                for(int j = 0; j < level.size(); j++){
                    block = level.getBlockAt(j);
                    wBlock = new WrapBlock(i, j, !block.getIsExpended(), true);
                    list.add(wBlock);
                }
            }
        levels = sheet.getVerticalLevels();
        if(levels != null){
            for(int i = 0; i < levels.size(); i++){
                level = levels.getLevelAt(i);
                for(int j = 0; j < level.size(); j++){
                    block = level.getBlockAt(j);
                    wBlock = new WrapBlock(i, j, !block.getIsExpended(), false);
                    list.add(wBlock);
                }
            }
        }
    }

    /**
     *  根据两次的备份获得不同的数据
     * @param baseList 做为留给数据当前位置使用的参考
     * @param changedList 另一次的端扣信息，有别于 baseList
     * @return 通报哪个位置的对象发生了改变
     */
    private static Vector compareAfterChange(Vector baseList, Vector changedList) {
        Vector backup = new Vector();
        // Pairs entries by position and keeps the base entry wherever the hidden flag differs;
        // changedList is read at every index of baseList, so both snapshots must come from
        // getBlocksAttributes on the same block layout.
        int size = baseList.size();
        WrapBlock base, changed;
        for(int i = 0; i < size; i++){
            base = (WrapBlock) baseList.elementAt(i);
            changed = (WrapBlock) changedList.elementAt(i);
            if(base.getIsHidden() != changed.getIsHidden())
                backup.add(base);
        }
        return backup;
    }

    public static void setBlockAttribute(Vector list) {
        Sheet sheet = GarnoRia.getCurrentSheet();
        SheetPanel sheetPanel = GarnoRia.getGarnoRia().workView.view.sheetPanel;
        WrapBlock bBlock;
        int size = list.size();
        // Applies each entry's stored hidden flag to its block and then flips the entry, so
        // applying the same list again sets the opposite state.
        for(int i = 0; i < size; i++){
            bBlock = (WrapBlock) list.elementAt(i);
            int level = bBlock.getLevelIndex();
            int block = bBlock.getBlockIndex();
            boolean isHidden = bBlock.getIsHidden();
            boolean isHorizontal = bBlock.getIsHorizontal();
            bBlock.setIsHidden(!isHidden);
            if(isHorizontal)
                ((Level) sheet.getHorizontalLevels().elementAt(level)).setBlockAttribute(block, isHidden);
            else
                ((Level) sheet.getVerticalLevels().elementAt(level)).setBlockAttribute(block, isHidden);
        }
        // Each direction is marked changed whenever its levels exist, not only the directions the
        // list touched.
        if((sheet.getHorizontalLevels()) != null)
            sheetPanel.setBlocksAttributeChanged(true);
        if((sheet.getVerticalLevels()) != null)
            sheetPanel.setBlocksAttributeChanged(false);
        sheetPanel.repaint();
    }
}
