/*
 * Keeps a list of merged cell regions of a grid, each a Range, and updates it as cells are copied,
 * moved, inserted or deleted. add is the central way in: before appending, it drops any stored
 * merge that overlaps the new one. getRange and getMergeIndex look up the merge covering a cell,
 * and getMergeList, getMergeRange and getUnionRange collect or combine merges for an area. moveTo,
 * copyTo and the insertShift/deleteShift methods rewrite coordinates in place. Each testXxx
 * predicate reports whether the matching operation would cut through an existing merge, so callers
 * can check before they change anything.
 */
package garnoria;

import com.dormedor.range.Range;

import java.util.Vector;

import garnoria.selection.SelectedRange;

/**
 * Elements are stored as raw Objects, and every method casts them to Range, so storing anything
 * else through the inherited Vector methods makes later calls throw ClassCastException.
 */
public class CellMergeInfo extends Vector {

    /**
     * getClone
     * 
     * @return CellMergeInfo
     */
    public CellMergeInfo getClone() {
        // Builds a new list by cloning each stored Range with getCloneRange, so changing the
        // copy's coordinates leaves this list's ranges untouched.
        Range cloneRange = null;
        Range tempRange = null;
        CellMergeInfo newCellMergeInfo = new CellMergeInfo();
        int size = size();
        for (int i = 0; i < size; i++) {
            tempRange = (Range) elementAt(i);
            cloneRange = tempRange.getCloneRange();
            // cloneRange has static type Range, so this calls the overlap-checking add(Range)
            // rather than Vector.add(Object); ranges that overlap are dropped from the copy.
            newCellMergeInfo.add(cloneRange);
        }
        return newCellMergeInfo;
    }

    /**
     * add
     * 
     * @param newRange
     *            Range
     */
    public void add(Range newRange) {
        // Removes every stored merge that intersects newRange, then appends newRange, so a new
        // merge replaces whatever it overlaps. For example, with (0,0)-(1,1) and (5,5)-(6,6)
        // stored, adding (1,1)-(2,2) leaves (5,5)-(6,6) and (1,1)-(2,2).
        for (int i = 0; i < size(); i++) {
            Range range = (Range) elementAt(i);
            if (newRange.intersection(range) != null) {
                // Stepping i back after the removal makes the loop examine the element that has
                // shifted down into slot i; without it that element would be skipped.
                removeElementAt(i--);
            }
        }
        // New merges go last, so the in-order searches in getRange and getMergeIndex find older
        // entries first.
        addElement(newRange);
    }

    /**
     * getRange
     * 
     * @param col
     *            int
     * @param row
     *            int
     * @return Range
     */
    public Range getRange(int col, int row) {
        // Returns the first stored merge that covers cell (col,row). This is the stored object
        // itself, so changing it changes the list.
        for (int i = 0; i < size(); i++) {
            Range range = (Range) elementAt(i);
            if (range.containsColumn(col) && range.containsRow(row)) {
                return range;
            }
        }
        // A cell outside every merge gets a fresh one-cell Range, so the result is never null.
        // Constructor arguments are start column, start row, end column, end row.
        return new Range(col, row, col, row);
    }

    /**
     * remove
     * 
     * @param removeRange
     *            Range
     */
    public void remove(Range removeRange) {
        // Drops only the merges that removeRange wholly contains; merges that merely overlap it
        // stay in the list.
        for (int i = 0; i < size(); i++) {
            Range range = (Range) elementAt(i);
            if (removeRange.contains(range)) {
                removeElementAt(i--);
            }
        }
    }

    /**
     * moveTo
     * 
     * @param sr
     *            Range
     * @param toCol
     *            int
     * @param toRow
     *            int
     * @param isTranspose
     *            boolean
     */
    public void moveTo(Range sr, int toCol, int toRow, boolean isTranspose) {
        // Moves the merges that lie wholly inside sr so that sr's top-left corner lands on
        // (toCol,toRow), optionally swapping each merge's width and height.
        int x = 0;
        int y = 0;
        int w = 0;
        int h = 0;
        int toX = 0;
        int toY = 0;
        Range range = null;

        // The offset is the destination minus the source origin. For example, sr at columns 2-4,
        // rows 1-3 moved to (5,1) gives x=3, y=0.
        x = toCol - sr.getStartColumnIndex(); // 移動量
        y = toRow - sr.getStartRowIndex();

        // A zero offset returns before anything changes, so moving a block onto itself does not
        // clear its own merges.
        if (x == 0 && y == 0) {
            return;
        }

        // w and h are end minus start, one less than the column and row counts. In the example
        // above, w=2 and h=2.
        w = sr.getEndColumnIndex() - sr.getStartColumnIndex();
        h = sr.getEndRowIndex() - sr.getStartRowIndex();
        toX = sr.getStartColumnIndex() + x;
        toY = sr.getStartRowIndex() + y;
        // With transpose, the destination box swaps width and height. The example gives
        // (5,1)-(7,3) without transpose; a 3x1 source would give a 1x3 box.
        if (isTranspose) {
            range = new Range(toX, toY, toX + h, toY + w);
        } else {
            range = new Range(toX, toY, toX + w, toY + h);
        }
        // The complete=false list holds every merge that touches the destination box at all, even
        // partly. All of them are deleted before the move, so nothing is left partly covered.
        Vector list = getMergeList(range, false);
        Range temp = null;
        for (int i = 0; i < list.size(); i++) {
            temp = (Range) list.elementAt(i);
            removeElement(temp);
        }

        int count = 0;

        // This list shares the stored Range objects, so the setters below move the merges in
        // place. Because the destination was cleared first, a source merge that also touched the
        // destination is already gone and is not moved.
        Vector moving = getMergeList(sr);
        for (int i = 0; i < moving.size(); i++) {
            range = (Range) moving.elementAt(i);
            w = range.getEndColumnIndex() - range.getStartColumnIndex();
            h = range.getEndRowIndex() - range.getStartRowIndex();
            toX = range.getStartColumnIndex() + x;
            toY = range.getStartRowIndex() + y;
            // Each merge keeps its offset from sr's origin, and only its own extent is swapped
            // under transpose. With x=3, y=0, the merge (3,2)-(4,2) becomes (6,2)-(7,2), or
            // (6,2)-(6,3) when transposed.
            range.setStartColumnIndex(toX);
            range.setStartRowIndex(toY);
            if (!isTranspose) {
                range.setEndColumnIndex(toX + w);
                range.setEndRowIndex(toY + h);
            } else {
                range.setEndColumnIndex(toX + h);
                range.setEndRowIndex(toY + w);
            }
            // The moved Range is still an element when add runs, so add's overlap scan also visits
            // it, and the moved merge ends up at the end of the list.
            add(range);

            count++;
        }
        // When no merge lay inside sr, the destination box is rebuilt from sr and every merge it
        // wholly contains is removed.
        if (count == 0) {
            range = new Range();
            w = sr.getEndColumnIndex() - sr.getStartColumnIndex();
            h = sr.getEndRowIndex() - sr.getStartRowIndex();
            toX = sr.getStartColumnIndex() + x;
            toY = sr.getStartRowIndex() + y;
            range.setStartColumnIndex(toX);
            range.setStartRowIndex(toY);
            if (!isTranspose) {
                range.setEndColumnIndex(toX + w);
                range.setEndRowIndex(toY + h);
            } else {
                range.setEndColumnIndex(toX + h);
                range.setEndRowIndex(toY + w);
            }
            remove(range);
        }

    }

    /**
     * copyTo
     * 
     * @param sr
     *            Range
     * @param toCol
     *            int
     * @param toRow
     *            int
     * @param isTranspose
     *            boolean
     */
    public void copyTo(Range sr, int toCol, int toRow, boolean isTranspose) {
        // Same steps as moveTo, but each source merge is copied into a new Range and the originals
        // stay where they are.
        int x = 0;
        int y = 0;
        int w = 0;
        int h = 0;
        int toX = 0;
        int toY = 0;
        Range range = null;

        // Offset from sr's origin to the destination, as in moveTo. A zero offset leaves
        // everything unchanged.
        x = toCol - sr.getStartColumnIndex(); // 差分量
        y = toRow - sr.getStartRowIndex();

        if (x == 0 && y == 0) {
            return;
        }

        w = sr.getEndColumnIndex() - sr.getStartColumnIndex();
        h = sr.getEndRowIndex() - sr.getStartRowIndex();
        toX = sr.getStartColumnIndex() + x;
        toY = sr.getStartRowIndex() + y;
        if (isTranspose) {
            range = new Range(toX, toY, toX + h, toY + w);
        } else {
            range = new Range(toX, toY, toX + w, toY + h);
        }
        // Clears every merge that touches the destination box before copying, the same as moveTo.
        Vector list = getMergeList(range, false);
        Range temp = null;
        for (int i = 0; i < list.size(); i++) {
            temp = (Range) list.elementAt(i);
            removeElement(temp);
        }

        int count = 0;

        // size() is read again on each pass because add appends each copy and may remove entries
        // it overlaps, so the loop runs over a list that is changing.
        for (int i = 0; i < size(); i++) {
            range = (Range) elementAt(i);
            if (sr.contains(range)) {
                // A new Range is built so that the source merge stays where it is. Only its
                // position and its end points, swapped under transpose, differ from the source.
                Range newRange = new Range();
                w = range.getEndColumnIndex() - range.getStartColumnIndex();
                h = range.getEndRowIndex() - range.getStartRowIndex();
                toX = range.getStartColumnIndex() + x;
                toY = range.getStartRowIndex() + y;
                newRange.setStartColumnIndex(toX);
                newRange.setStartRowIndex(toY);
                if (!isTranspose) {
                    newRange.setEndColumnIndex(toX + w);
                    newRange.setEndRowIndex(toY + h);
                } else {
                    newRange.setEndColumnIndex(toX + h);
                    newRange.setEndRowIndex(toY + w);
                }
                add(newRange);
                count++;
            }
        }
        // When nothing was copied, merges wholly inside the destination box are removed, the same
        // as in moveTo.
        if (count == 0) {
            range = new Range();
            w = sr.getEndColumnIndex() - sr.getStartColumnIndex();
            h = sr.getEndRowIndex() - sr.getStartRowIndex();
            toX = sr.getStartColumnIndex() + x;
            toY = sr.getStartRowIndex() + y;
            range.setStartColumnIndex(toX);
            range.setStartRowIndex(toY);
            if (!isTranspose) {
                range.setEndColumnIndex(toX + w);
                range.setEndRowIndex(toY + h);
            } else {
                range.setEndColumnIndex(toX + h);
                range.setEndRowIndex(toY + w);
            }
            remove(range);
        }

    }

    /**
     * testConflict
     * 
     * @param newRange
     *            Range
     * @return boolean
     */
    public boolean testConflict(Range newRange) {
        // Reports whether newRange would partly cut a stored merge. Stored merges that newRange
        // wholly contains, or that equal it, are ignored. Any other merge that contains or
        // intersects newRange counts as a conflict.
        Range range = null;
        for (int i = 0; i < size(); i++) {
            range = (Range) elementAt(i);
            // For example, with (0,0)-(2,2) stored, newRange (1,1)-(3,3) conflicts, while
            // (0,0)-(5,5) does not, because it contains the stored merge.
            if (!newRange.contains(range)) {
                if (!range.equals(newRange)) {
                    if (range.contains(newRange) || range.intersection(newRange) != null) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * getMergeIndex
     * 
     * @param col
     *            int
     * @param row
     *            int
     * @return int
     */
    public int getMergeIndex(int col, int row) {
        // Finds a cell's merge in the same order as getRange, but returns its position in the
        // list, or -1 when no merge covers the cell.
        for (int i = 0; i < size(); i++) {
            Range range = (Range) elementAt(i);
            if (range.containsColumn(col) && range.containsRow(row)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * getMergedRange
     * 
     * @param index
     *            int
     * @return Range
     */
    public Range getMergedRange(int index) {
        // Plain indexed access. Passing -1 from getMergeIndex makes elementAt throw
        // ArrayIndexOutOfBoundsException.
        return (Range) elementAt(index);
    }

    /**
     * testDestructByMove
     * 
     * @param sourceRange
     *            Range
     * @param targetRange
     *            Range
     * @return boolean
     */
    public boolean testDestructByMove(Range sourceRange, Range targetRange) {
        // Flags a move when targetRange intersects the union of the merges wholly inside
        // sourceRange and the two ranges differ. With no merge inside the source, the union is
        // null and the result is false.
        boolean bConfilict = false;
        Range intersection = null;
        Range sourceMergeUnion = getMergeRange(sourceRange);
        if (sourceMergeUnion != null) {
            intersection = targetRange.intersection(sourceMergeUnion);

        }
        if (intersection != null) {
            // A move onto the same range is never reported, even though the target then overlaps
            // the source merges.
            if (!sourceRange.equals(targetRange)) {
                bConfilict = true;
            }
        }
        return bConfilict;
    }

    /**
     * getMergeList
     * 
     * @param sr
     *            Range
     * @param complete
     *            boolean
     * @return Vector
     */
    public Vector getMergeList(Range sr, boolean complete) {
        // complete=true keeps only merges that sr wholly contains, and false keeps any merge that
        // intersects sr. The returned Vector is new but holds the stored Range objects, not
        // copies.
        Vector list = new Vector();
        for (int i = 0; i < size(); i++) {
            Range range = (Range) elementAt(i);
            if (complete) {
                if (sr.contains(range)) {
                    list.addElement(range);
                }
            } else {
                if (sr.intersection(range) != null) {
                    list.addElement(range);
                }
            }
        }
        return list;
    }

    /**
     * getMergeList
     * 
     * @param sr
     *            Range
     * @return Vector
     */
    public Vector getMergeList(Range sr) {
        // Defaults to whole containment, which is the set that moveTo moves and getMergeRange
        // combines.
        return getMergeList(sr, true);
    }

    /**
     * getMergeRange
     * 
     * @param sr
     *            Range
     * @return Range
     */
    public Range getMergeRange(Range sr) {
        // Combines the merges wholly inside sr with Range.union. It returns null when there are
        // none and the lone merge when there is one.
        Range range = null;
        Vector list = getMergeList(sr);
        if (list.size() < 1) {
            return null;
        }
        // The fold starts from the first element, so the loop starts at index 1 and no merge is
        // combined twice.
        Range unionRange = (Range) list.firstElement();
        for (int i = 1; i < list.size(); i++) {
            range = (Range) list.elementAt(i);
            unionRange = unionRange.union(range);
        }
        return unionRange;
    }

    /**
     * insertShiftRight
     * 
     * @param sr
     *            SelectedRange
     * @param column
     *            boolean
     */
    public void insertShiftRight(SelectedRange sr, boolean column) {
        // Adjusts merges for cells inserted at sr's start column and shifted right by
        // sr.getWidth(). column=true inserts whole columns, and false shifts only sr's rows.
        Range range = null;
        int inc = 0;
        if (column) {
            // 列全体の挿入
            for (int i = 0; i < size(); i++) {
                range = (Range) elementAt(i);

                // Whole-column case: a merge starting at or right of the insert column moves
                // right. For example, inserting at column 3 with width 2 turns columns 3-4 into
                // 5-6.
                if (sr.getStartColumnIndex() <= range.getStartColumnIndex()) {
                    inc = sr.getWidth();
                    range.setStartColumnIndex(range.getStartColumnIndex() + inc);
                    range.setEndColumnIndex(range.getEndColumnIndex() + inc);
                } else if (range.getStartColumnIndex() < sr.getStartColumnIndex()
                        && sr.getStartColumnIndex() <= range.getEndColumnIndex()) {
                    // A merge that straddles the insert column only grows at its right end:
                    // columns 1-4 become 1-6 in the same example. A merge ending before column 3
                    // is untouched.
                    inc = sr.getWidth();
                    range.setEndColumnIndex(range.getEndColumnIndex() + inc);
                }
            }
        } else {
            for (int i = 0; i < size(); i++) {
                range = (Range) elementAt(i);

                // Row-limited case: a merge at or right of the insert column moves right only if
                // its rows lie wholly within sr's rows. If its rows only partly overlap sr's, it
                // is removed. If no row is shared, nothing changes.
                if (sr.getStartColumnIndex() <= range.getStartColumnIndex()) {
                    if (sr.getStartRowIndex() <= range.getStartRowIndex()
                            && range.getEndRowIndex() <= sr.getEndRowIndex()) {
                        // 選択範囲に含まれるか
                        // マージ範囲のずらし
                        inc = sr.getWidth();
                        range.setStartColumnIndex(range.getStartColumnIndex() + inc);
                        range.setEndColumnIndex(range.getEndColumnIndex() + inc);

                    } else if (sr.getEndRowIndex() >= range.getStartRowIndex()
                            && range.getEndRowIndex() >= sr.getStartRowIndex()) {
                        // 削除の対象となるマージ範囲
                        this.removeElementAt(i--);
                    }
                } else if (range.getStartColumnIndex() < sr.getStartColumnIndex()
                        && sr.getStartColumnIndex() <= range.getEndColumnIndex()) {

                    // A straddling merge whose rows lie within sr's rows grows to the right. One
                    // that only partly shares rows is removed, and the index is stepped back so
                    // the next element is not skipped.
                    if (sr.getStartRowIndex() <= range.getStartRowIndex()
                            && range.getEndRowIndex() <= sr.getEndRowIndex()) { // 選択範囲に含まれるか
                        // マージ範囲のずらし
                        inc = sr.getWidth();
                        range.setEndColumnIndex(range.getEndColumnIndex() + inc);

                    } else if (sr.getEndRowIndex() >= range.getStartRowIndex()
                            && range.getEndRowIndex() >= sr.getStartRowIndex()) {
                        // 削除の対象となるマージ範囲
                        this.removeElementAt(i--);
                    }
                }
            }
        }

    }

    /**
     * insertShiftDown
     * 
     * @param sr
     *            SelectedRange
     * @param row
     *            boolean
     */
    public void insertShiftDown(SelectedRange sr, boolean row) {
        // Row counterpart of insertShiftRight: inserts sr.getHeight() rows at sr's start row.
        // row=true inserts whole rows, and false shifts only sr's columns.
        Range range = null;
        int inc = 0;
        if (row) {
            // 行全体の挿入
            for (int i = 0; i < size(); i++) {
                range = (Range) elementAt(i);

                // A merge starting at or below the insert row moves down. One straddling the
                // insert row grows at its bottom. For example, with height 2 at row 3, rows 1-4
                // become 1-6.
                if (sr.getStartRowIndex() <= range.getStartRowIndex()) {
                    inc = sr.getHeight();
                    range.setStartRowIndex(range.getStartRowIndex() + inc);
                    range.setEndRowIndex(range.getEndRowIndex() + inc);
                } else if (range.getStartRowIndex() < sr.getStartRowIndex()
                        && sr.getStartRowIndex() <= range.getEndRowIndex()) {
                    inc = sr.getHeight();
                    range.setEndRowIndex(range.getEndRowIndex() + inc);
                }
            }
        } else {
            // Otherwise only sr's columns shift down. A merge whose columns lie wholly within sr's
            // columns moves or grows down. In either branch, one that only partly shares those
            // columns is removed.
            for (int i = 0; i < size(); i++) {
                range = (Range) elementAt(i);

                // Merges at or below the insert row are the ones that move. The straddling branch
                // below grows a merge instead of moving it.
                if (sr.getStartRowIndex() <= range.getStartRowIndex()) {
                    if (sr.getStartColumnIndex() <= range.getStartColumnIndex()
                            && range.getEndColumnIndex() <= sr.getEndColumnIndex()) {
                        // 選択範囲に含まれるか
                        // マージ範囲のずらし
                        inc = sr.getHeight();
                        range.setStartRowIndex(range.getStartRowIndex() + inc);
                        range.setEndRowIndex(range.getEndRowIndex() + inc);

                    } else if (sr.getEndColumnIndex() >= range.getStartColumnIndex()
                            && range.getEndColumnIndex() >= sr.getStartColumnIndex()) {
                        // 削除の対象となるマージ範囲
                        this.removeElementAt(i--);
                    }
                } else if (range.getStartRowIndex() < sr.getStartRowIndex()
                        && sr.getStartRowIndex() <= range.getEndRowIndex()) {
                    if (sr.getStartColumnIndex() <= range.getStartColumnIndex()
                            && range.getEndColumnIndex() <= sr.getEndColumnIndex()) {
                        // 選択範囲に含まれるか
                        // マージ範囲のずらし
                        inc = sr.getHeight();
                        range.setEndRowIndex(range.getEndRowIndex() + inc);

                    } else if (sr.getEndColumnIndex() >= range.getStartColumnIndex()
                            && range.getEndColumnIndex() >= sr.getStartColumnIndex()) {
                        // 削除の対象となるマージ範囲
                        this.removeElementAt(i--);
                    }
                }
            }
        }

    }

    /**
     * deleteShiftLeft
     * 
     * @param sr
     *            SelectedRange
     * @param column
     *            boolean
     */
    public void deleteShiftLeft(SelectedRange sr, boolean column) {
        // Adjusts merges after sr's columns are deleted and the cells to their right shift left by
        // sr.getWidth(). column=true deletes whole columns, and false deletes only within sr's
        // rows.
        Range range = null;
        int inc = 0;
        int type = 0;
        if (column) {
            // 列全体の削除
            for (int i = 0; i < size(); i++) {
                range = (Range) elementAt(i);

                // Merges ending before the first deleted column are untouched. All later branches
                // handle merges that reach the deleted columns or lie right of them.
                if (range.getEndColumnIndex() >= sr.getStartColumnIndex()) {
                    // Wholly right of the deleted columns: the merge shifts left. Deleting columns
                    // 2-3 turns columns 5-6 into 3-4.
                    if (range.getStartColumnIndex() > sr.getEndColumnIndex()) {
                        inc = sr.getWidth();
                        range.setStartColumnIndex(range.getStartColumnIndex() - inc);
                        range.setEndColumnIndex(range.getEndColumnIndex() - inc);
                    } else if (sr.getStartColumnIndex() <= range.getStartColumnIndex()
                            && range.getEndColumnIndex() <= sr.getEndColumnIndex()) {
                        // Wholly inside the deleted columns: the merge is collapsed to its start
                        // cell, so the single-cell check below removes it.
                        range.setEndColumnIndex(range.getStartColumnIndex());
                        range.setEndRowIndex(range.getStartRowIndex());
                    } else if (sr.getStartColumnIndex() <= range.getStartColumnIndex()
                            && sr.getEndColumnIndex() < range.getEndColumnIndex()) {
                        // Starts inside and ends beyond: the merge starts at the first deleted
                        // column and loses the deleted width. Deleting columns 2-3 turns 3-6 into
                        // 2-4.
                        range.setStartColumnIndex(sr.getStartColumnIndex());
                        range.setEndColumnIndex(range.getEndColumnIndex() - sr.getWidth());
                    } else if (range.getStartColumnIndex() < sr.getStartColumnIndex()
                            && range.getEndColumnIndex() <= sr.getEndColumnIndex()) {
                        // Starts left and ends inside: the merge is cut just before the deleted
                        // columns. Deleting columns 2-3 turns 0-2 into 0-1.
                        range.setEndColumnIndex(sr.getStartColumnIndex() - 1);
                    } else if (range.getStartColumnIndex() < sr.getStartColumnIndex()
                            && sr.getEndColumnIndex() < range.getEndColumnIndex()) {
                        // Spans all deleted columns: only the right end pulls in. Deleting columns
                        // 2-3 turns 1-5 into 1-3.
                        range.setEndColumnIndex(range.getEndColumnIndex() - sr.getWidth());
                    }

                    // A merge reduced to one cell no longer merges anything and is dropped. This
                    // also catches a one-row merge trimmed down to one column, such as (0,5)-(2,5)
                    // after deleting columns 1-2.
                    if (range.getStartColumnIndex() == range.getEndColumnIndex()
                            && range.getStartRowIndex() == range.getEndRowIndex()) { // 単一セルになった場合、削除
                        this.removeElementAt(i--);
                    }
                }
            }
        } else {
            for (int i = 0; i < size(); i++) {
                range = (Range) elementAt(i);
                // Row-limited case: type 1 means the merge's rows lie within sr's rows, and type 0
                // means they partly overlap. A merge sharing no row is skipped by continue.
                if (sr.getStartRowIndex() <= range.getStartRowIndex()
                        && range.getEndRowIndex() <= sr.getEndRowIndex()) {
                    // 範囲が含まれる
                    type = 1;
                } else if (sr.getEndRowIndex() >= range.getStartRowIndex()
                        && range.getEndRowIndex() >= sr.getStartRowIndex()) {
                    // 範囲の一部が含まれる
                    type = 0;
                } else {
                    // 範囲が含まれない
                    type = 2;
                    continue;
                }

                // Merges ending left of the deleted columns keep their shape whatever their type.
                if (range.getEndColumnIndex() < sr.getStartColumnIndex()) {
                    // 何もしない
                } else {
                    if (range.getStartColumnIndex() > sr.getEndColumnIndex()) {
                        // ずらし
                        if (type == 1) {
                            inc = sr.getWidth();
                            range.setStartColumnIndex(range.getStartColumnIndex() - inc);
                            range.setEndColumnIndex(range.getEndColumnIndex() - inc);

                        } else if (type == 0) {
                            // A partly covered merge cannot shift as a whole, so every branch that
                            // reaches a type 0 merge collapses it, and the check below removes it.
                            range.setEndColumnIndex(range.getStartColumnIndex());
                            range.setEndRowIndex(range.getStartRowIndex());
                        }
                    } else if (sr.getStartColumnIndex() <= range.getStartColumnIndex()
                            && range.getEndColumnIndex() <= sr.getEndColumnIndex()) {
                        // すっぽり削除範囲内
                        range.setEndColumnIndex(range.getStartColumnIndex());
                        range.setEndRowIndex(range.getStartRowIndex());

                    } else if (sr.getStartColumnIndex() <= range.getStartColumnIndex()
                            && sr.getEndColumnIndex() < range.getEndColumnIndex()) {
                        // 左が範囲内
                        if (type == 1) {
                            // Type 1 merges get the same trimming as in the whole-column case
                            // above.
                            range.setStartColumnIndex(sr.getStartColumnIndex());
                            range.setEndColumnIndex(range.getEndColumnIndex() - sr.getWidth());
                        } else if (type == 0) {
                            range.setEndColumnIndex(range.getStartColumnIndex());
                            range.setEndRowIndex(range.getStartRowIndex());
                        }

                    } else if (range.getStartColumnIndex() < sr.getStartColumnIndex()
                            && range.getEndColumnIndex() <= sr.getEndColumnIndex()) {
                        // 右が範囲内
                        if (type == 1) {
                            range.setEndColumnIndex(sr.getStartColumnIndex() - 1);
                        } else if (type == 0) {
                            range.setEndColumnIndex(range.getStartColumnIndex());
                            range.setEndRowIndex(range.getStartRowIndex());
                        }

                    } else if (range.getStartColumnIndex() < sr.getStartColumnIndex()
                            && sr.getEndColumnIndex() < range.getEndColumnIndex()) {
                        // 範囲内に削除範囲が含まれている
                        if (type == 1) {
                            range.setEndColumnIndex(range.getEndColumnIndex() - sr.getWidth());
                        } else if (type == 0) {
                            range.setEndColumnIndex(range.getStartColumnIndex());
                            range.setEndRowIndex(range.getStartRowIndex());
                        }
                    }

                    // Single-cell results are removed, and i is stepped back so the element that
                    // shifts into slot i is still checked.
                    if (range.getStartColumnIndex() == range.getEndColumnIndex()
                            && range.getStartRowIndex() == range.getEndRowIndex()) { // 単一セルになった場合、削除
                        this.removeElementAt(i--);
                    }

                }

            }
        }

    }

    /**
     * deleteShiftUp
     * 
     * @param sr
     *            SelectedRange
     * @param row
     *            boolean
     */
    public void deleteShiftUp(SelectedRange sr, boolean row) {
        // Row counterpart of deleteShiftLeft: deletes sr's rows and shifts later rows up by
        // sr.getHeight(). row=true deletes whole rows, and false deletes only within sr's columns.
        Range range = null;
        int inc = 0;
        int type = 0;
        if (row) {
            // 行全体の削除
            for (int i = 0; i < size(); i++) {
                range = (Range) elementAt(i);

                // Merges ending above the first deleted row are untouched. A merge wholly below
                // the deleted rows shifts up, so deleting rows 2-3 turns 5-6 into 3-4.
                if (range.getEndRowIndex() >= sr.getStartRowIndex()) {
                    if (range.getStartRowIndex() > sr.getEndRowIndex()) {
                        inc = sr.getHeight();
                        range.setStartRowIndex(range.getStartRowIndex() - inc);
                        range.setEndRowIndex(range.getEndRowIndex() - inc);
                    } else if (sr.getStartRowIndex() <= range.getStartRowIndex()
                            && range.getEndRowIndex() <= sr.getEndRowIndex()) {
                        range.setEndColumnIndex(range.getStartColumnIndex());
                        range.setEndRowIndex(range.getStartRowIndex());
                    } else if (sr.getStartRowIndex() <= range.getStartRowIndex()
                            && sr.getEndRowIndex() < range.getEndRowIndex()) {
                        // Starts inside and ends below: the merge starts at the first deleted row
                        // and loses the deleted height. Deleting rows 2-3 turns 3-6 into 2-4.
                        range.setStartRowIndex(sr.getStartRowIndex());
                        range.setEndRowIndex(range.getEndRowIndex() - sr.getHeight());
                    } else if (range.getStartRowIndex() < sr.getStartRowIndex()
                            && range.getEndRowIndex() <= sr.getEndRowIndex()) {
                        // Starts above and ends inside: the merge ends just above the deleted
                        // rows. Spanning all deleted rows instead shrinks its bottom by the
                        // height.
                        range.setEndRowIndex(sr.getStartRowIndex() - 1);
                    } else if (range.getStartRowIndex() < sr.getStartRowIndex()
                            && sr.getEndRowIndex() < range.getEndRowIndex()) {
                        range.setEndRowIndex(range.getEndRowIndex() - sr.getHeight());
                    }

                    // A merge collapsed to, or trimmed down to, a single cell is dropped.
                    if (range.getStartColumnIndex() == range.getEndColumnIndex()
                            && range.getStartRowIndex() == range.getEndRowIndex()) { // 単一セルになった場合、削除
                        this.removeElementAt(i--);
                    }
                }
            }
        } else {
            for (int i = 0; i < size(); i++) {
                range = (Range) elementAt(i);

                // Column-limited case: type 1 means the merge's columns lie within sr's columns,
                // type 0 means they partly overlap, and no overlap skips the merge.
                if (sr.getStartColumnIndex() <= range.getStartColumnIndex()
                        && range.getEndColumnIndex() <= sr.getEndColumnIndex()) {
                    // すっぽり選択範囲に含まれる
                    type = 1;
                } else if (sr.getEndColumnIndex() >= range.getStartColumnIndex()
                        && range.getEndColumnIndex() >= sr.getStartColumnIndex()) {
                    // 範囲の一部が含まれる
                    type = 0;
                } else {
                    // 範囲が含まれない
                    type = 2;
                    continue;
                }

                // Merges ending above the deleted rows keep their shape.
                if (range.getEndRowIndex() < sr.getStartRowIndex()) {
                    // 何もしない
                } else {
                    if (range.getStartRowIndex() > sr.getEndRowIndex()) {
                        // ずらし
                        if (type == 1) {
                            inc = sr.getHeight();
                            range.setStartRowIndex(range.getStartRowIndex() - inc);
                            range.setEndRowIndex(range.getEndRowIndex() - inc);

                        } else if (type == 0) {
                            // As in deleteShiftLeft, a type 0 merge that reaches the deleted rows
                            // or lies below them is collapsed to one cell and then removed.
                            range.setEndColumnIndex(range.getStartColumnIndex());
                            range.setEndRowIndex(range.getStartRowIndex());
                        }
                    } else if (sr.getStartRowIndex() <= range.getStartRowIndex()
                            && range.getEndRowIndex() <= sr.getEndRowIndex()) {
                        // すっぽり削除範囲内
                        range.setEndColumnIndex(range.getStartColumnIndex());
                        range.setEndRowIndex(range.getStartRowIndex());

                    } else if (sr.getStartRowIndex() <= range.getStartRowIndex()
                            && sr.getEndRowIndex() < range.getEndRowIndex()) {
                        // 上が範囲内
                        if (type == 1) {
                            range.setStartRowIndex(sr.getStartRowIndex());
                            range.setEndRowIndex(range.getEndRowIndex() - sr.getHeight());
                        } else if (type == 0) {
                            range.setEndColumnIndex(range.getStartColumnIndex());
                            range.setEndRowIndex(range.getStartRowIndex());
                        }

                    } else if (range.getStartRowIndex() < sr.getStartRowIndex()
                            && range.getEndRowIndex() <= sr.getEndRowIndex()) {
                        // 下が範囲内
                        if (type == 1) {
                            range.setEndRowIndex(sr.getStartRowIndex() - 1);
                        } else if (type == 0) {
                            range.setEndColumnIndex(range.getStartColumnIndex());
                            range.setEndRowIndex(range.getStartRowIndex());
                        }

                    } else if (range.getStartRowIndex() < sr.getStartRowIndex()
                            && sr.getEndRowIndex() < range.getEndRowIndex()) {
                        // 範囲内に削除範囲が含まれている
                        if (type == 1) {
                            range.setEndRowIndex(range.getEndRowIndex() - sr.getHeight());
                        } else if (type == 0) {
                            range.setEndColumnIndex(range.getStartColumnIndex());
                            range.setEndRowIndex(range.getStartRowIndex());
                        }
                    }

                    // Removes single-cell results, stepping i back so no element is skipped.
                    if (range.getStartColumnIndex() == range.getEndColumnIndex()
                            && range.getStartRowIndex() == range.getEndRowIndex()) { // 単一セルになった場合、削除
                        this.removeElementAt(i--);
                    }

                }

            }
        }

    }

    /**
     * getUnionRange
     * 
     * @param newRange
     *            Range
     * @return Range
     */
    public Range getUnionRange(Range newRange) {
        // Grows newRange until it covers every merge linked to it through a chain of overlaps, and
        // returns the grown range. The stored merges are left unchanged.
        Range range = null;
        Range intersection = null;
        // The loop removes absorbed merges from a shallow clone, so this list keeps them. The
        // clone and this list share the Range objects.
        Vector list = (Vector) this.clone();
        for (int i = 0; i < list.size(); i++) { // 保持してるマージ属性の数だけ回す
            range = (Range) list.elementAt(i);
            intersection = newRange.intersection(range); // 被りがあるかの判定
            if (intersection != null) {
                newRange = newRange.union(range); // 被るマージ範囲を結合
                list.removeElementAt(i);
                // Setting i to -1 makes the loop's i++ restart the scan at 0. The grown range may
                // now reach a merge that was already passed. If merge B at index 1 is absorbed and
                // the grown range then touches merge A at index 0, the restart picks up A.
                i = -1;
            }
        }
        return newRange;
    }

    /**
     * testDestructionByCopy
     * 
     * @param sr
     *            SelectedRange
     * @return boolean
     */
    public boolean testDestructionByCopy(SelectedRange sr) {
        // Reports whether some merge lies partly inside sr: it intersects sr but is not wholly
        // contained. The loop stops at the first such merge.
        Range range = null;
        boolean isDestruction = false;
        for (int i = 0; i < size(); i++) {
            range = (Range) elementAt(i);
            // A merge wholly inside sr travels with the copied cells intact, so it does not count
            // as broken.
            if (!sr.contains(range)) {
                if (sr.isIntersect(range)) {
                    isDestruction = true;
                    break;
                }
            }
        }
        return isDestruction;
    }

    /**
     * testDestructByShiftRight
     * 
     * @param sr
     *            SelectedRange
     * @param column
     *            boolean
     * @return boolean
     */
    public boolean testDestructByShiftRight(SelectedRange sr, boolean column) {
        // Predicts removals by insertShiftRight. Whole-column inserts only move or widen merges,
        // so column=true returns false.
        Range range = null;
        int inc = 0;
        if (column) {

        } else {
            for (int i = 0; i < size(); i++) {
                range = (Range) elementAt(i);

                // These conditions are the same as insertShiftRight's removal branches, so true
                // means insertShiftRight(sr, false) would remove at least one merge.
                if (sr.getStartColumnIndex() <= range.getStartColumnIndex()) {
                    if (sr.getStartRowIndex() <= range.getStartRowIndex()
                            && range.getEndRowIndex() <= sr.getEndRowIndex()) {
                        // 選択範囲に含まれる
                    } else if (sr.getEndRowIndex() >= range.getStartRowIndex()
                            && range.getEndRowIndex() >= sr.getStartRowIndex()) {
                        // 削除の対象となるマージ範囲
                        return true;
                    }
                } else if (range.getStartColumnIndex() < sr.getStartColumnIndex()
                        && sr.getStartColumnIndex() <= range.getEndColumnIndex()) {
                    if (sr.getStartRowIndex() <= range.getStartRowIndex()
                            && range.getEndRowIndex() <= sr.getEndRowIndex()) { // 選択範囲に含まれる
                    } else if (sr.getEndRowIndex() >= range.getStartRowIndex()
                            && range.getEndRowIndex() >= sr.getStartRowIndex()) {
                        // 削除の対象となるマージ範囲
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * testDestructByShiftDown
     * 
     * @param sr
     *            SelectedRange
     * @param row
     *            boolean
     * @return boolean
     */
    public boolean testDestructByShiftDown(SelectedRange sr, boolean row) {

        // Predicts removals by insertShiftDown. row=true returns false, and the row-limited checks
        // match insertShiftDown's removal branches.
        Range range = null;
        int inc = 0;
        if (row) {

        } else {
            for (int i = 0; i < size(); i++) {
                range = (Range) elementAt(i);

                // A merge at or below the insert row whose columns only partly overlap sr's
                // columns is the first case that returns true.
                if (sr.getStartRowIndex() <= range.getStartRowIndex()) {
                    if (sr.getStartColumnIndex() <= range.getStartColumnIndex()
                            && range.getEndColumnIndex() <= sr.getEndColumnIndex()) {
                        // 選択範囲に含まれる
                    } else if (sr.getEndColumnIndex() >= range.getStartColumnIndex()
                            && range.getEndColumnIndex() >= sr.getStartColumnIndex()) {
                        // 削除の対象となるマージ範囲
                        return true;
                    }
                } else if (range.getStartRowIndex() < sr.getStartRowIndex()
                        && sr.getStartRowIndex() <= range.getEndRowIndex()) {
                    if (sr.getStartColumnIndex() <= range.getStartColumnIndex()
                            && range.getEndColumnIndex() <= sr.getEndColumnIndex()) {
                        // 選択範囲に含まれる
                    } else if (sr.getEndColumnIndex() >= range.getStartColumnIndex()
                            && range.getEndColumnIndex() >= sr.getStartColumnIndex()) {
                        // 削除の対象となるマージ範囲
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * testDestructByShiftLeft
     * 
     * @param sr
     *            SelectedRange
     * @param column
     *            boolean
     * @return boolean
     */
    public boolean testDestructByShiftLeft(SelectedRange sr, boolean column) {
        // Predicts breakage from deleteShiftLeft with column=false; column=true returns false. It
        // uses the same type classification as deleteShiftLeft.
        Range range = null;
        int inc = 0;
        int type = 0;
        if (column) {

        } else {
            for (int i = 0; i < size(); i++) {
                range = (Range) elementAt(i);
                if (sr.getStartRowIndex() <= range.getStartRowIndex()
                        && range.getEndRowIndex() <= sr.getEndRowIndex()) {
                    // 範囲が含まれる
                    type = 1;
                } else if (sr.getEndRowIndex() >= range.getStartRowIndex()
                        && range.getEndRowIndex() >= sr.getStartRowIndex()) {
                    // 範囲の一部が含まれる
                    type = 0;
                } else {
                    // 範囲が含まれない
                    type = 2;
                }

                if (range.getEndColumnIndex() < sr.getStartColumnIndex()) {
                    // 何もしない
                } else {
                    // Returns true for a merge that only partly shares sr's rows (type 0) and lies
                    // right of the deleted columns, starts inside them, ends inside them or spans
                    // them.
                    if (range.getStartColumnIndex() > sr.getEndColumnIndex()) {
                        // ずらし
                        if (type == 1) {

                        } else if (type == 0) {
                            return true;
                        }
                    } else if (sr.getStartColumnIndex() <= range.getStartColumnIndex()
                            && range.getEndColumnIndex() <= sr.getEndColumnIndex()) {
                        // すっぽり削除範囲内

                    } else if (sr.getStartColumnIndex() <= range.getStartColumnIndex()
                            && sr.getEndColumnIndex() < range.getEndColumnIndex()) {
                        // 左が範囲内
                        if (type == 1) {

                        } else if (type == 0) {
                            return true;
                        }

                    } else if (range.getStartColumnIndex() < sr.getStartColumnIndex()
                            && range.getEndColumnIndex() <= sr.getEndColumnIndex()) {
                        // 右が範囲内
                        if (type == 1) {

                        } else if (type == 0) {
                            return true;
                        }

                    } else if (range.getStartColumnIndex() < sr.getStartColumnIndex()
                            && sr.getEndColumnIndex() < range.getEndColumnIndex()) {
                        // 範囲内に削除範囲が含まれている
                        if (type == 1) {

                        } else if (type == 0) {
                            return true;
                        }
                    }
                }

            }
            return false;
        }
        return false;
    }

    /**
     * testDestructByShiftUp
     * 
     * @param sr
     *            SelectedRange
     * @param row
     *            boolean
     * @return boolean
     */
    public boolean testDestructByShiftUp(SelectedRange sr, boolean row) {

        // Predicts breakage from deleteShiftUp with row=false; row=true returns false. The
        // classification is by columns, as in deleteShiftUp.
        Range range = null;
        int inc = 0;
        int type = 0;
        if (row) {

        } else {
            for (int i = 0; i < size(); i++) {
                range = (Range) elementAt(i);

                if (sr.getStartColumnIndex() <= range.getStartColumnIndex()
                        && range.getEndColumnIndex() <= sr.getEndColumnIndex()) {
                    // すっぽり選択範囲に含まれる
                    type = 1;
                } else if (sr.getEndColumnIndex() >= range.getStartColumnIndex()
                        && range.getEndColumnIndex() >= sr.getStartColumnIndex()) {
                    // 範囲の一部が含まれる
                    type = 0;
                } else {
                    // 範囲が含まれない
                    type = 2;
                }

                if (range.getEndRowIndex() < sr.getStartRowIndex()) {
                    // 何もしない
                } else {
                    // Returns true for a merge that only partly shares sr's columns and lies below
                    // the deleted rows, starts inside them, ends inside them or spans them. A
                    // merge whose rows lie wholly within the deleted rows is not flagged.
                    if (range.getStartRowIndex() > sr.getEndRowIndex()) {
                        // ずらし
                        if (type == 1) {

                        } else if (type == 0) {
                            return true;
                        }
                    } else if (sr.getStartRowIndex() <= range.getStartRowIndex()
                            && range.getEndRowIndex() <= sr.getEndRowIndex()) {
                        // すっぽり削除範囲内

                    } else if (sr.getStartRowIndex() <= range.getStartRowIndex()
                            && sr.getEndRowIndex() < range.getEndRowIndex()) {
                        // 上が範囲内
                        if (type == 1) {

                        } else if (type == 0) {
                            return true;
                        }

                    } else if (range.getStartRowIndex() < sr.getStartRowIndex()
                            && range.getEndRowIndex() <= sr.getEndRowIndex()) {
                        // 下が範囲内
                        if (type == 1) {

                        } else if (type == 0) {
                            return true;
                        }

                    } else if (range.getStartRowIndex() < sr.getStartRowIndex()
                            && sr.getEndRowIndex() < range.getEndRowIndex()) {
                        // 範囲内に削除範囲が含まれている
                        if (type == 1) {

                        } else if (type == 0) {
                            return true;
                        }
                    }
                }

            }
            return false;
        }
        return false;
    }
}
