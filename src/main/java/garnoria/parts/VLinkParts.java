/*
 * Stores one on/off flag for every cell of a sheet as an ordered list of VLinkPart intervals over
 * a single linear key, key = (column - 1) * 65536 + (row - 1), so column 1 row 1 is 0 and column
 * 256 row 65536 is 16777215. Every setter, fill, delete and shift turns cells or selections into
 * key ranges and passes them to addPart. addPart splits the parts at the range edges, sets the
 * flag and merges equal neighbours. The row and column navigation methods read the same list
 * together with hidden-row or hidden-column parts to find where a cursor should jump. The
 * printable-extent methods scan the list from its end.
 */
package garnoria.parts;

import java.util.Vector;

import garnoria.Cell;
import garnoria.Sheet;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * A column holds 65536 keys, so a part whose end passes a multiple of 65536 continues into the
 * next column; several methods compare start / 65536 with end / 65536 to detect that.
 */
public class VLinkParts extends Parts {

    public VLinkParts() {
        // Seeds the list with one unflagged part spanning the whole key space, 0 to 16777215, so
        // every key from the first cell to the last lies inside some part.
        VLinkPart p = new VLinkPart(0, 16777215, false);
        partList.add(p);
    }

    public VLinkParts(Sheet sheet) {
        this.sheet = sheet;
        // Replaces this object's list with the flags of the sheet's current selection, taken from
        // the sheet's shared VLinkParts as new parts clipped to each selected column.
        partList = sheet.getCellPartsManager().vLinkParts.getVLinkParts(sheet.currentSelection);
    }

    public VLinkParts(Sheet sheet, Selection selection) {
        this.sheet = sheet;
        partList = sheet.getCellPartsManager().vLinkParts.getVLinkParts(selection);
    }

    public VLinkParts(Sheet sheet, Cell cell) {
        this.sheet = sheet;
        // Holds a single part: a clone of the shared part covering the cell, which may reach well
        // beyond the cell itself.
        partList.addElement(sheet.getCellPartsManager().vLinkParts.getVLinkPart(cell).getClone());
    }

    public VLinkParts(int si, int ei) {
        // One unflagged part from si to ei; keys outside that span belong to no part.
        VLinkPart p = new VLinkPart(si, ei, false);
        partList.add(p);
    }

    public void applyVLinkParts(VLinkParts vlinkParts) {
        if (vlinkParts == null) {
            return;
        }
        // Parts are applied in order through addPart, so where two overlap the later one's flag
        // wins; a null argument leaves the list unchanged.
        for (int i = 0; i < vlinkParts.getSize(); i++) {
            VLinkPart vp = vlinkParts.getVLinkPart(i);
            addPart(vp, false);
        }
    }

    public void applyVLinkParts(Vector vlinkParts) {
        if (vlinkParts == null) {
            return;
        }
        for (int i = 0; i < vlinkParts.size(); i++) {
            // Elements must be VLinkPart; any other type fails the cast with a ClassCastException.
            VLinkPart vp = (VLinkPart) vlinkParts.elementAt(i);
            addPart(vp, false);
        }
    }

    public void addPart(int columnIndex, int rowIndex, boolean isValue) {
        // Converts the 1-based cell to its key, e.g. column 2 row 3 gives 1 * 65536 + 2 = 65538,
        // and sets just that one key.
        int key = (columnIndex - 1) * 65536 + (rowIndex - 1);
        addPart(new VLinkPart(key, key, isValue), false);
    }

    /**
     * Overwrites the flag on [startIndex, endIndex] with the given part's flag; the part object
     * itself is never inserted, and isMerge is not read. Example on [0..99 off] adding 10..20 on:
     * the start split gives [0..9 off, 10..99 off], the end split gives [0..9, 10..20, 21..99],
     * index 1 is set on, and the merge pass finds no equal neighbours to join.
     */
    public void addPart(Part part, boolean isMerge) {
        int swpi;//最初の位置
        int ewpi;//最後の位置

        VLinkPart vLinkPart = (VLinkPart) part;
        VLinkPart swp = (VLinkPart) searchPart(vLinkPart.startIndex);
        // If a part already begins at the new start no split is needed; otherwise the covering
        // part is cut in two and the right half, beginning at the new start, becomes the first
        // part to overwrite.
        if (swp.startIndex == vLinkPart.startIndex) {
            swpi = partList.indexOf(swp);
        } else {
            VLinkPart iwp = new VLinkPart(vLinkPart.startIndex, swp.endIndex, swp.isValue());
            int ci = partList.indexOf(swp);
            partList.insertElementAt(iwp, ci + 1);
            swp.endIndex = vLinkPart.startIndex - 1;
            swpi = partList.indexOf(iwp);
        }

        // The end is looked up only after the start split, so when both keys fall in the same
        // original part this finds the right half created above.
        VLinkPart ewp = (VLinkPart) searchPart(vLinkPart.endIndex);
        if (ewp.endIndex == vLinkPart.endIndex) {
            ewpi = partList.indexOf(ewp);
        } else {
            // The left piece up to the new end is inserted before the covering part, which then
            // starts one past the new end, keeping the list ordered and without gaps.
            VLinkPart iwp = new VLinkPart(ewp.startIndex, vLinkPart.endIndex, ewp.isValue());
            int ci = partList.indexOf(ewp);
            partList.insertElementAt(iwp, ci);
            ewp.startIndex = vLinkPart.endIndex + 1;
            ewpi = partList.indexOf(iwp);
        }

        //選択範囲にあたるパーツをすべて同じ値にする
        for (int i = swpi; i <= ewpi; i++) {
            // Every part from the start piece to the end piece, including whole parts between
            // them, takes the new flag.
            VLinkPart cwp = getVLinkPart(i);
            cwp.setValue(vLinkPart.isValue());
        }

        // Widening by one part on each side, where such a part exists, lets the merge below join
        // the range with equal-flagged neighbours just outside it.
        if (swpi - 1 >= 0) {
            swpi--;
        }
        if (ewpi + 1 <= partList.size() - 1) {
            ewpi++;
        }

        //選択範囲の前後1つを含めて同じ値の隣接パーツを結合する
        for (int i = swpi; i < ewpi; i++) {
            // The loop counter only bounds the number of steps; swpi is the cursor, and it stays
            // put after a merge because the removed part's successor slides into swpi + 1.
            swp = getVLinkPart(swpi);
            VLinkPart cwp = getVLinkPart(swpi + 1);
            if (swp.isValue() == cwp.isValue()) {
                swp.setEndIndex(cwp.endIndex);
                partList.removeElement(cwp);
            } else {
                swpi++;
            }
        }
    }

    //nextIndexはとりあえずもとのrowIndexに設定
    public int getNextRowIndex(int columnIndex, int rowIndex, HiddenRowParts hiddenParts) {
        // Returns the 1-based row to jump to below rowIndex in the same column: the last row of
        // the flagged run holding the cell, or else the first flagged row further down, adjusted
        // so it does not land in hidden rows. Hidden-row parts use 0-based rows, so nextIndex - 1
        // is looked up, hp.startIndex is the 1-based row just above a hidden block and hp.endIndex
        // + 2 the row just below it.
        int nextIndex = rowIndex;

        //列インデクスと行インデクスを使って相対座標を設定
        int cKey = (columnIndex - 1) * 65536 + (rowIndex - 1);

        VLinkPart cp = (VLinkPart) searchPart(cKey);
        // The cell sits inside a flagged run that continues below it, so the target is the run's
        // last row; e.g. a run ending at key 65545 gives 65545 % 65536 + 1 = row 10.
        if (cp.isValue() == true && cKey != cp.getEndIndex()) {
            nextIndex = cp.getEndIndex() % 65536 + 1;
            // A run that passes this column's last key, columnIndex * 65536 - 1, continues into
            // the next column, so the target is capped at row 65536.
            if (cp.getEndIndex() > columnIndex * 65536 - 1) {
                nextIndex = 65536;
            }
            HiddenRowPart hp = (HiddenRowPart) hiddenParts.searchPart(nextIndex - 1);

            if (hp.isHidden()) {
                // The hidden block starts more than one row below the cursor, so stop on the last
                // visible row above it.
                if ((rowIndex + 1 < hp.startIndex + 1)) {
                    nextIndex = hp.startIndex;
                } else if (hp.endIndex == 65535) {
                    //選択していたところと次のところが両方非表示だったときのためのもの
                    nextIndex = rowIndex;
                } else {
                    // Otherwise step part by part past the run's end, stopping at a flagged part
                    // whose row is visible, at the row after a hidden block that ends inside a
                    // flagged part, or above a hidden block reaching the column's end.
                    do {
                        if (cp.endIndex < columnIndex * 65536 - 1) {
                            cKey = cp.endIndex + 1;
                            nextIndex = cKey % 65536 + 1;
                        } else {
                            cKey = columnIndex * 65536 - 1;
                            nextIndex = 65536;
                        }
                        cp = (VLinkPart) searchPart(cKey);
                        hp = (HiddenRowPart) hiddenParts.searchPart(nextIndex - 1);
                        if (cp.isValue() && hp.isHidden() == true) {
                            int partRowIndex = cp.endIndex % 65536 + 1;
                            int hiddenRowIndex = hp.endIndex + 1;
                            if (hiddenRowIndex < partRowIndex) {
                                nextIndex = hiddenRowIndex + 1;
                                break;
                            } else if (hiddenRowIndex == 65536) {
                                nextIndex = hp.startIndex;
                                break;
                            }
                        } else if (cp.isValue() && hp.isHidden() == false) {
                            break;
                        }
                    } while (nextIndex < 65536);
                }
            }
            return nextIndex;
        }

        //値のあるパーツを探し、非表示行に当たった場合は探索を続ける
        while (true) {
            // When the cell is unflagged or already at its run's end, scan downward part by part;
            // unflagged parts are skipped with continue, and a part reaching past the column's end
            // pins the result to row 65536.
            if (cp.endIndex < columnIndex * 65536 - 1) {
                cKey = cp.endIndex + 1;
                nextIndex = cKey % 65536 + 1;
                cp = (VLinkPart) searchPart(cKey);
                if (cp.isValue() == false && nextIndex <= 65536) {
                    continue;
                }
            } else {
                nextIndex = 65536;
            }

            // nextIndex is now the first row of the next flagged part; if that row is visible it
            // is the answer.
            HiddenRowPart hp = (HiddenRowPart) hiddenParts.searchPart(nextIndex - 1);

            if (hp.isHidden() == false) {
                return nextIndex;
            }
            int partRowIndex = cp.endIndex % 65536 + 1;
            int hiddenRowIndex = hp.endIndex + 1;
            // A hidden block that ends inside the flagged part yields the first visible row after
            // it; one running to the column's last row yields the row above it.
            if (hiddenRowIndex < partRowIndex) {
                nextIndex = hiddenRowIndex + 1;
                return nextIndex;
            } else if (hp.endIndex == 65535) {
                nextIndex = hp.startIndex;
                return nextIndex;
            }
            // Otherwise the scan resumes after the current part, stopping once the last row is
            // reached.
            if (nextIndex >= 65536) {
                break;
            }
        }
        return nextIndex;
    }

    public int getPreRowIndex(int columnIndex, int rowIndex, HiddenRowParts hiddenParts) {

        //列インデクスと行インデクスを使って相対座標を設定
        int cKey = (columnIndex - 1) * 65536 + (rowIndex - 1);
        // Mirror of getNextRowIndex going upward: returns the first row of the flagged run holding
        // the cell, or else the last row of the nearest flagged part above, with row 1 and the
        // column's first key, (columnIndex - 1) * 65536, as lower bounds.
        int nextIndex;

        VLinkPart cp = (VLinkPart) searchPart(cKey);
        if (cp.isValue() == true && cKey != cp.getStartIndex()) {
            // Example: a run starting at key 65540 gives 65540 % 65536 + 1 = row 5; a run that
            // starts in an earlier column is capped at row 1.
            nextIndex = cp.getStartIndex() % 65536 + 1;
            if (cp.getStartIndex() < (columnIndex - 1) * 65536) {
                nextIndex = 1;
            }
            HiddenRowPart hp = (HiddenRowPart) hiddenParts.searchPart(nextIndex - 1);

            if (hp.isHidden()) {
                // The hidden block ends two or more rows above the cursor, so land on the row just
                // below it, hp.endIndex + 2.
                if ((rowIndex - 1 > hp.endIndex + 1)) {
                    nextIndex = hp.endIndex + 2;

                } else if (hp.startIndex == 0) {
                    // The hidden rows reach up to row 1, so the cursor stays where it is.
                    nextIndex = rowIndex;
                } else {
                    // Step part by part above the run, stopping at a visible flagged row, at the
                    // row above a hidden block that starts inside a flagged part, or below a
                    // hidden block that reaches row 1.
                    do {
                        if (cp.startIndex > (columnIndex - 1) * 65536) {
                            cKey = cp.startIndex - 1;
                            nextIndex = cKey % 65536 + 1;
                        } else {
                            cKey = (columnIndex - 1) * 65536;
                            nextIndex = 1;
                        }
                        cp = (VLinkPart) searchPart(cKey);
                        hp = (HiddenRowPart) hiddenParts.searchPart(nextIndex - 1);
                        if (cp.isValue() && hp.isHidden() == true) {
                            int partRowIndex = cp.startIndex % 65536 + 1;
                            int hiddenRowIndex = hp.startIndex + 1;
                            if (hiddenRowIndex > partRowIndex) {
                                nextIndex = hiddenRowIndex - 1;
                                break;
                            } else if (hiddenRowIndex == 1) {
                                nextIndex = hp.endIndex + 2;
                                break;
                            }
                        } else if (cp.isValue() && hp.isHidden() == false) {
                            break;
                        }
                    } while (nextIndex > 1);
                }
            }
            return nextIndex;
        }

        //値のあるパーツを探し、非表示行に当たった場合は探索を続ける
        while (true) {
            // Upward scan: cp becomes the part ending at cKey, so a flagged hit gives that part's
            // last row; at the column's first key the result is row 1.
            if (cp.startIndex > (columnIndex - 1) * 65536) {
                cKey = cp.startIndex - 1;
                nextIndex = cKey % 65536 + 1;
                cp = (VLinkPart) searchPart(cKey);
                if (cp.isValue() == false && nextIndex >= 1) {
                    continue;
                }
            } else {
                nextIndex = 1;
            }

            HiddenRowPart hp = (HiddenRowPart) hiddenParts.searchPart(nextIndex - 1);

            if (hp.isHidden() == false) {
                return nextIndex;
            }
            int partRowIndex = cp.startIndex % 65536 + 1;
            int hiddenRowIndex = hp.startIndex + 1;
            // A hidden block starting below the flagged part's first row yields the row above the
            // block; one reaching row 1 yields the row below it.
            if (hiddenRowIndex > partRowIndex) {
                nextIndex = hiddenRowIndex - 1;
                return nextIndex;
            } else if (hp.startIndex == 0) {
                nextIndex = hp.endIndex + 2;
                return nextIndex;
            }
            if (nextIndex <= 1) {
                break;
            }
        }
        return nextIndex;
    }

    /**
     * 印刷可能最上位の列インデックスを取得します。
     * 値が設定されていない場合は1を返します。
     * @return 印刷可能な列インデックス
     */
    public int getMaxPrintableColumnIndex() {
        int index = 1;
        for (int i = partList.size() - 1; i >= 0; i--) {
            // Only the last flagged part in list order matters; e.g. one ending at key 131071
            // gives 131071 / 65536 + 1 = column 2.
            VLinkPart vp = (VLinkPart) getPart(i);
            if (vp.isValue()) {
                index = (vp.getEndIndex() / 65536) + 1;
                break;
            }
        }
        return index;
    }

    /**
     * 印刷可能最上位の行インデックスを取得します。
     * 値が設定されていない場合は1を返します。
     * @return 印刷可能な行インデックス
     */
    public int getMaxPrintableRowIndex() {
        int index = 1;

        for (int i = partList.size() - 1; i >= 0; i--) {
            // Every part is scanned, not just the last flagged one, because an earlier
            // single-column part may end on a higher row; e.g. flagged parts ending at column 1
            // row 500 and column 3 row 10 give 500.
            VLinkPart vp = (VLinkPart) getPart(i);
            if (vp.isValue()) {
                //パーツが複数の列にまたがっている場合は行インデックスを最大とする
                if (vp.getStartIndex() / 65536 != vp.getEndIndex() / 65536) {
                    // A flagged part crossing a column boundary covers that column's last row, so
                    // the largest row is returned at once.
                    index = 65536;
                    break;
                }
                //1つの列に設定されている場合は、終端の行インデックスとの大きい方を逐次比較する
                index = Math.max(index, (vp.getEndIndex() % 65536) + 1);
            }
        }
        return index;
    }

    /**
     * 指定した行の次の有効なセルのある列インデックスを取得します。
     * @param columnIndex 基準となる列インデックス
     * @param rowIndex 基準となる行インデックス
     * @param hiddenParts 非表示列を含む非表示オブジェクトリスト
     * @return 次のセルが存在する列のインデックス
     */
    public int getNextColumnIndex(int columnIndex, int rowIndex, HiddenColumnParts hiddenParts) {
        // Works on one row across columns 1 to 256, treating a column as usable when the row's key
        // there is flagged and the column is not hidden (hidden-column parts are 0-based). From a
        // usable cell whose right neighbour is usable it returns the last column of that run;
        // otherwise the next usable column to the right, defaulting to 256.
        int nextIndex = 256;
        if (columnIndex >= 256) {
            columnIndex = 256;
        }

        int key = (columnIndex - 1) * 65536 + (rowIndex - 1);
        VLinkPart vp = (VLinkPart) searchPart(key);
        HiddenColumnPart hp = (HiddenColumnPart) hiddenParts.searchPart(columnIndex - 1);

        //有効かどうか::条件 非表示でない
        boolean startFlag = vp.isValue() && !hp.isHidden();

        //後方の列に値がないか非表示の場合、対象の列インデックスを1加算して以降の走査位置を合わせる
        if (startFlag && columnIndex < 256) {
            // Example with columns 3 to 6 flagged in this row: from column 3 the run scan stops at
            // i = 7 and returns 6; from column 6 the neighbour fails, columnIndex becomes 7 and
            // the search starts at column 8.
            key = columnIndex * 65536 + (rowIndex - 1);
            vp = (VLinkPart) searchPart(key);
            hp = (HiddenColumnPart) hiddenParts.searchPart(columnIndex);
            if (!vp.isValue() || hp.isHidden()) {
                startFlag = false;
                columnIndex++;
            }
        }
        if (startFlag) {
            for (int i = columnIndex + 1; i <= 256; i++) {
                key = (i - 1) * 65536 + (rowIndex - 1);
                vp = (VLinkPart) searchPart(key);
                hp = (HiddenColumnPart) hiddenParts.searchPart(i-1);
                if (!vp.isValue() || hp.isHidden()) {
                    // i is the first unusable column, so the run ends at i - 1.
                    nextIndex = i-1;
                    break;
                }
            }
        } else {

            for (int i = columnIndex + 1; i <= 256; i++) {
                key = (i - 1) * 65536 + (rowIndex - 1);
                vp = (VLinkPart) searchPart(key);
                hp = (HiddenColumnPart) hiddenParts.searchPart(i-1);
                if (vp.isValue() && !hp.isHidden()) {
                    nextIndex = i;
                    break;
                }
            }
        }
        if(nextIndex >= 256) {
            nextIndex = 256;
        }
        // If the result column is hidden, hp.startIndex read as a 1-based column is the column
        // just left of the hidden block.
        hp = (HiddenColumnPart) hiddenParts.searchPart(nextIndex-1);
        if(hp.isHidden()) {
            nextIndex = hp.startIndex;
        }
        return nextIndex;
    }

    /**
     * 指定した行の1つ前の有効なセルのある列インデックスを取得します。
     * @param columnIndex 基準となる列インデックス
     * @param rowIndex 基準となる行インデックス
     * @param hiddenParts 非表示列を含む非表示オブジェクトリスト
     * @return 1つ前のセルが存在する列のインデックス
     */
    public int getPreColumnIndex(int columnIndex, int rowIndex, HiddenColumnParts hiddenParts) {
        // Mirror of getNextColumnIndex moving left, with column 1 as default and lower bound; a
        // hidden result moves to hp.endIndex + 2, the first column right of the hidden block.
        int nextIndex = 1;
        if (columnIndex <= 1) {
            columnIndex = 1;
        }

        int key = (columnIndex - 1) * 65536 + (rowIndex - 1);
        VLinkPart vp = (VLinkPart) searchPart(key);
        HiddenColumnPart hp;
        hp = (HiddenColumnPart) hiddenParts.searchPart(columnIndex - 1);

        //有効かどうか::条件 非表示でない
        boolean startFlag = vp.isValue() && !hp.isHidden();

        //前方の列に値がないか非表示の場合、対象の列インデックスを1減算して以降の走査位置を合わせる
        if (startFlag && columnIndex > 1) {
            key = (columnIndex - 2) * 65536 + (rowIndex - 1);
            vp = (VLinkPart) searchPart(key);
            hp = (HiddenColumnPart) hiddenParts.searchPart(columnIndex - 2);
            if (!vp.isValue() || hp.isHidden()) {
                startFlag = false;
                columnIndex--;
            }
        }
        if (startFlag) {
            for (int i = columnIndex - 1; i >= 1; i--) {
                key = (i - 1) * 65536 + (rowIndex - 1);
                vp = (VLinkPart) searchPart(key);
                hp = (HiddenColumnPart) hiddenParts.searchPart(i - 1);
                if (!vp.isValue() || hp.isHidden()) {
                    // i is the first unusable column to the left, so the run starts at i + 1.
                    nextIndex = i+1;
                    break;
                }
            }
        } else {
            for (int i = columnIndex - 1; i >= 1; i--) {
                key = (i - 1) * 65536 + (rowIndex - 1);
                vp = (VLinkPart) searchPart(key);
                hp = (HiddenColumnPart) hiddenParts.searchPart(i - 1);
                if (vp.isValue() && !hp.isHidden()) {
                    nextIndex = i;
                    break;
                }
            }
        }
        if(nextIndex  <= 1) {
            nextIndex = 1;
        }
        hp = (HiddenColumnPart) hiddenParts.searchPart(nextIndex-1);
        if(hp.isHidden()) {
            nextIndex = hp.endIndex + 2;
        }
        return nextIndex;
    }

    public VLinkPart getVLinkPart(Cell cell) {
        int columnIndex = cell.getColumnIndex();
        int rowIndex = cell.getRowIndex();
        // Returns the part covering the cell, which may span many cells and columns.
        int key = (columnIndex - 1) * 65536 + (rowIndex - 1);
        return (VLinkPart) searchPart(key);
    }

    /**
     * Takes a list position from 0 to size - 1, not a key.
     */
    private VLinkPart getVLinkPart(int index) {
        return (VLinkPart) partList.elementAt(index);
    }

    /**
     * For each selected range and each of its columns, walks the parts covering the range's rows
     * and emits new parts clipped to them. Example: column 1 rows 1 to 10 over [0..3 on, 4..99
     * off] gives [0..3 on, 4..9 off]. A null from searchPart stops the whole walk and returns what
     * was collected so far.
     */
    public Vector getVLinkParts(Selection selection) {

        Vector cwList = new Vector();
        for (int i = 0; i < selection.size(); i++) {
            SelectedRange sr = selection.getSelectedRange(i);

            int startRowIndex = sr.getStartRowIndex();
            int endRowIndex = sr.getEndRowIndex();
            for (int c = sr.getStartColumnIndex(); c <= sr.getEndColumnIndex(); c++) {

                int si = (c - 1) * 65536 + (startRowIndex - 1);
                int ei = (c - 1) * 65536 + (endRowIndex - 1);
                VLinkPart wp;
                do {
                    wp = (VLinkPart) searchPart(si);
                    if (wp == null) {
                        return cwList;
                    }
                    wp = wp.getClone();
                    VLinkPart newVLinkPart;
                    if (wp.endIndex > ei) {
                        newVLinkPart = new VLinkPart(si, ei, wp.isValue());
                    } else {
                        newVLinkPart = new VLinkPart(si, wp.endIndex, wp.isValue());
                    }
                    // Continue from the key after the covering part; the loop ends once a part
                    // reaches the range's last key.
                    si = wp.endIndex + 1;
                    cwList.addElement(newVLinkPart);
                } while (wp.getEndIndex() < ei);
            }
        }
        return cwList;
    }

    /**
     * True if any cell of the selection is flagged; the walk stops at the first flagged clipped
     * part, and an empty selection gives false.
     */
    public boolean hasValue(Selection selection) {

        Vector list = getVLinkParts(selection);

        int size = list != null ? list.size() : 0;
        boolean hasValue = false;
        for (int i = 0; i < size; i++) {
            VLinkPart part = (VLinkPart) list.elementAt(i);
            hasValue = part.isValue();
            if (hasValue == true) {
                break;
            }
        }
        return hasValue;
    }

    public boolean isValue(int columnIndex, int rowIndex) {
        int key = (columnIndex - 1) * 65536 + (rowIndex - 1);
        VLinkPart vp = (VLinkPart) searchPart(key);
        return vp.isValue();
    }

    public void setValue(int columnIndex, int rowIndex, boolean isValue) {
        int key = (columnIndex - 1) * 65536 + (rowIndex - 1);
        addPart(new VLinkPart(key, key, isValue), false);
    }

    /**
     * Each part is written in order through addPart, later parts winning where they overlap; null
     * changes nothing.
     */
    public void setVLinkParts(VLinkParts vLinkParts) {
        if (vLinkParts == null) {
            return;
        }
        for (int i = 0; i < vLinkParts.getSize(); i++) {
            VLinkPart vlp = vLinkParts.getVLinkPart(i);
            addPart(vlp, false);
        }
    }

    /**
     * For each column of each range, reads one cell's flag and writes it over the column's whole
     * row span: direction 13 reads the top row's key si, any other value reads the bottom row's
     * key ei.
     */
    public void fillUpDown(Selection ss, byte direction) {
        for (int i = 0; i < ss.size(); i++) {
            SelectedRange sr = ss.getSelectedRange(i);

            for (int c = sr.getStartColumnIndex(); c <= sr.getEndColumnIndex(); c++) {

                int si = (c - 1) * 65536 + (sr.getStartRowIndex() - 1);
                int ei = (c - 1) * 65536 + (sr.getEndRowIndex() - 1);
                VLinkPart vp;
                if (direction == 13) {
                    vp = (VLinkPart) searchPart(si);
                } else {
                    vp = (VLinkPart) searchPart(ei);
                }
                addPart(new VLinkPart(si, ei, vp.isValue()), false);
            }
        }
    }

    /**
     * Copies the flags of one edge column across the other columns of each range: direction 15
     * reads the start column and writes to the columns on its right, any other value reads the end
     * column and writes leftward. repeat is the width minus one, so a one-column range copies
     * nothing.
     */
    public void fillLeftRight(Selection ss, byte direction) {
        for (int i = 0; i < ss.size();) {
            // The range index advances only inside the loop below, after the part reaching the
            // source column's last row has been copied.
            SelectedRange sr = ss.getSelectedRange(i);
            int sKey;
            int eKey;
            if (direction == 15) {
                sKey = (sr.getStartColumnIndex() - 1) * 65536 + (sr.getStartRowIndex() - 1);
                eKey = (sr.getStartColumnIndex() - 1) * 65536 + (sr.getEndRowIndex() - 1);
            } else {
                sKey = (sr.getEndColumnIndex() - 1) * 65536 + (sr.getStartRowIndex() - 1);
                eKey = (sr.getEndColumnIndex() - 1) * 65536 + (sr.getEndRowIndex() - 1);
            }
            int repeat = sr.getEndColumnIndex() - sr.getStartColumnIndex();
            do {

                // Each piece starts at sKey and ends at the lower of the part's end and eKey;
                // adding or subtracting 65536 * c moves it c columns over.
                VLinkPart vp = (VLinkPart) searchPart(sKey);

                for (int c = 1; c <= repeat; c++) {

                    if (eKey < vp.getEndIndex()) {
                        if (direction == 15) {
                            addPart(new VLinkPart(sKey + 65536 * c, eKey + 65536 * c, vp.isValue()), false);

                        } else {
                            addPart(new VLinkPart(sKey - 65536 * c, eKey - 65536 * c, vp.isValue()), false);

                        }
                    } else {
                        if (direction == 15) {
                            addPart(new VLinkPart(sKey + 65536 * c, vp.getEndIndex() + 65536 * c, vp.isValue()), false);
                        } else {
                            addPart(new VLinkPart(sKey - 65536 * c, vp.getEndIndex() - 65536 * c, vp.isValue()), false);
                        }
                    }
                }
                sKey = vp.endIndex + 1;
                if (vp.getEndIndex() >= eKey) {
                    i++;
                    break;
                }
            } while (true);
        }
    }

    /**
     * Dispatches on direction codes: 12 and 13 fill within columns, 14 and 15 across columns; any
     * other value changes nothing.
     */
    public void addSelection(byte direction, Selection selection) {
        switch (direction) {
            case 12:
            case 13:
                fillUpDown(selection, direction);
                break;
            case 14:
            case 15:
                fillLeftRight(selection, direction);
                break;
        }
    }

    public void addSelection(Selection ss, boolean isValue) {
        for (int i = 0; i < ss.size(); i++) {
            SelectedRange sr = ss.getSelectedRange(i);
            addSelectedRange(sr, isValue);
        }
    }

    /**
     * Maps each range type to key spans: type 0 is the start cell alone, type 1 the columns from
     * row 1 to 65536 as one continuous span, types 2 and 3 the rectangle as one span per column
     * since its rows are not contiguous across columns, type 4 the whole key space; other types
     * change nothing.
     */
    public void addSelectedRange(SelectedRange sr, boolean isValue) {
        int si = 0;
        int ei = 0;
        int repeat = 0;

        switch (sr.getType()) {
            case 0:
                si = (sr.getStartColumnIndex() - 1) * 65536 + sr.getStartRowIndex() - 1;
                addPart(new VLinkPart(si, si, isValue), false);
                break;
            case 1:
                si = (sr.getStartColumnIndex() - 1) * 65536 + 0;
                ei = (sr.getEndColumnIndex() - 1) * 65536 + 65535;
                addPart(new VLinkPart(si, ei, isValue), false);
                break;
            case 2:
            case 3:
                for (int i = sr.getStartColumnIndex(); i <= sr.getEndColumnIndex(); i++) {
                    si = (i - 1) * 65536 + sr.getStartRowIndex() - 1;
                    ei = (i - 1) * 65536 + sr.getEndRowIndex() - 1;
                    addPart(new VLinkPart(si, ei, isValue), false);
                }
                break;
            case 4:
                ei = 16777215;
                addPart(new VLinkPart(0, ei, isValue), false);
                break;
        }
    }

    /**
     * Clears the flag on every cell of the selection.
     */
    public void delete(Selection selection) {
        addSelection(selection, false);
    }

    /**
     * Flags a single key; the caller supplies an encoded key, not a column and row.
     */
    public void copyVLinkParts(int key) {
        addPart(new VLinkPart(key, key, true), false);
    }

    /**
     * Moves the flags in the range's rows right by the range's width, from the start column
     * through column 256, then clears the range. Columns run from 256 leftward, so each is read
     * before its left neighbour's copy overwrites it; pieces whose shifted start passes x, the
     * end-row key of column 256, are dropped and straddling pieces are cut there. Example: width 2
     * moves column 3's rows to column 5.
     */
    public void insertShiftRight(SelectedRange cSr) {
        int si = 0;
        int ei = 0;
        int oei = 0;
        int x = 255 * 65536 + cSr.getEndRowIndex() - 1;
        int distance = cSr.getWidth() * 65536;
        for (int j = 256; j >= cSr.getStartColumnIndex(); j--) {
            int skey = (j - 1) * 65536 + cSr.getStartRowIndex() - 1;
            int ekey = (j - 1) * 65536 + cSr.getEndRowIndex() - 1;

            VLinkPart sfp;
            do {
                sfp = (VLinkPart) searchPart(skey);
                if (sfp.startIndex <= skey) {
                    si = skey;
                }
                // The piece runs from skey to the covering part's end, cut at the span's last key.
                if (sfp.endIndex <= ekey) {
                    ei = sfp.endIndex;
                } else if (sfp.endIndex > ekey) {
                    ei = ekey;
                }

                if (si + distance <= x && ei + distance > x) {
                    VLinkPart nfp = new VLinkPart(si + distance, x, sfp.isValue());
                    addPart(nfp, false);
                } else if (si + distance <= x && ei + distance <= x) {
                    VLinkPart nfp = new VLinkPart(si + distance, ei + distance, sfp.isValue());
                    addPart(nfp, false);
                }

                // The covering part's portions outside this column's row span are written back
                // with the flag read from it, so cells outside the band keep that value.
                if (sfp.startIndex < skey) {
                    VLinkPart tfp = new VLinkPart(sfp.getStartIndex(), skey - 1, sfp.isValue());
                    addPart(tfp, false);
                }
                if (sfp.endIndex > ekey) {
                    VLinkPart tfp = new VLinkPart(ekey + 1, sfp.getEndIndex(), sfp.isValue());
                    addPart(tfp, false);
                }
                // Continue with the next part until a piece reaches the span's last row.
                skey = ei + 1;
            } while (ei < ekey);
        }

        // The columns of the range itself, in its rows, become unflagged.
        for (int j = cSr.getStartColumnIndex(); j <= cSr.getEndColumnIndex(); j++) {
            si = (j - 1) * 65536 + cSr.getStartRowIndex() - 1;
            ei = (j - 1) * 65536 + cSr.getEndRowIndex() - 1;

            VLinkPart tfp = new VLinkPart(si, ei, false);
            addPart(tfp, false);
        }
    }

    /**
     * Moves the flags in the range's rows from the columns after the range leftward by its width,
     * then clears the same rows in the last width columns. Columns run left to right, so each
     * destination was read before it is written. x is the start-row key of column 1, the lowest
     * key a shifted piece may start at; e.g. width 2 moves column 5's rows into column 3.
     */
    public void deleteShiftLeft(SelectedRange cSr) {
        int si = 0;
        int ei = 0;
        int oei = 0;
        int x = (cSr.getStartRowIndex() - 1);
        int distance = cSr.getWidth() * 65536;
        for (int j = cSr.getEndColumnIndex() + 1; j <= 256; j++) {
            int skey = (j - 1) * 65536 + cSr.getStartRowIndex() - 1;
            int ekey = (j - 1) * 65536 + cSr.getEndRowIndex() - 1;
            VLinkPart sfp;
            do {
                sfp = (VLinkPart) searchPart(skey);
                if (sfp.startIndex <= skey) {
                    si = skey;
                }

                if (sfp.endIndex <= ekey) {
                    ei = sfp.endIndex;
                } else if (sfp.endIndex > ekey) {
                    ei = ekey;
                }
                if (si - distance < x && ei - distance >= x) {
                    VLinkPart nfp = new VLinkPart(x, ei - distance, sfp.isValue());
                    addPart(nfp, false);
                } else if (si - distance >= x && ei - distance >= x) {
                    VLinkPart nfp = new VLinkPart(si - distance, ei - distance, sfp.isValue());
                    addPart(nfp, false);
                }

                if (sfp.startIndex < skey) {
                    VLinkPart tfp = new VLinkPart(sfp.getStartIndex(), skey - 1, sfp.isValue());
                    addPart(tfp, false);
                }

                if (sfp.endIndex > ekey) {
                    VLinkPart tfp = new VLinkPart(ekey + 1, sfp.getEndIndex(), sfp.isValue());
                    addPart(tfp, false);
                }

                skey = ei + 1;
            } while (ei < ekey);
        }
        // The last width columns have no source left, so their rows are cleared; e.g. width 2
        // clears columns 256 and 255.
        for (int j = 1; j <= cSr.getWidth(); j++) {
            si = (256 - j) * 65536 + cSr.getStartRowIndex() - 1;
            ei = (256 - j) * 65536 + cSr.getEndRowIndex() - 1;

            VLinkPart tfp = new VLinkPart(si, ei, false);
            addPart(tfp, false);
        }
    }

    /**
     * Within each column of the range, moves the flags from the start row to the column's end down
     * by the range's height, then clears the inserted rows. Each column is walked upward from its
     * last key, so rows are read before pieces from above overwrite them; pieces pushed past that
     * key, x, are cut or dropped. Example: height 3 at row 10 moves row 10 to 13 and clears rows
     * 10 to 12.
     */
    public void insertShiftDown(SelectedRange cSr) {
        int si = 0;
        int ei = 0;
        int oei = 0;
        int distance = cSr.getHeight();
        for (int j = cSr.getStartColumnIndex(); j <= cSr.getEndColumnIndex(); j++) {
            int skey = j * 65536 - 1;
            int ekey = (j - 1) * 65536 + cSr.getStartRowIndex() - 1;
            int x = skey;
            VLinkPart sfp;
            do {
                sfp = (VLinkPart) searchPart(skey);

                // The piece is the covering part clipped to [ekey, skey], the rows still to be
                // moved.
                if (sfp.getStartIndex() <= ekey) {
                    si = ekey;
                } else {
                    si = sfp.getStartIndex();
                }
                if (sfp.getEndIndex() > skey) {
                    ei = skey;
                } else {
                    ei = sfp.getEndIndex();
                }
                if (si + distance <= x && ei + distance > x) {
                    VLinkPart nfp = new VLinkPart(si + distance, x, sfp.isValue());
                    addPart(nfp, false);
                } else if (si + distance <= x && ei + distance <= x) {
                    VLinkPart nfp = new VLinkPart(si + distance, ei + distance, sfp.isValue());
                    addPart(nfp, false);
                }

                if (sfp.startIndex < ekey) {
                    VLinkPart tfp = new VLinkPart(sfp.getStartIndex(), ekey - 1, sfp.isValue());
                    addPart(tfp, false);
                }
                if (sfp.endIndex > skey) {
                    VLinkPart tfp = new VLinkPart(skey + 1, sfp.getEndIndex(), sfp.isValue());
                    addPart(tfp, false);
                }
                // Step to the key above the piece; the walk ends once a piece starts at the
                // range's start row.
                skey = si - 1;
            } while (si > ekey);
            VLinkPart tfp = new VLinkPart(ekey, ekey + distance - 1, false);
            addPart(tfp, false);
        }
    }

    /**
     * Within each column of the range, moves the flags from the row below the range to the
     * column's end up by the range's height, then clears the column's last height rows. Walking
     * down from skey, each destination lies above its source and was already read; nothing moves
     * above x, the start-row key. Example: deleting rows 5 to 7 moves row 8 to row 5 and clears
     * rows 65534 to 65536.
     */
    public void deleteShiftUp(SelectedRange cSr) {
        int si = 0;
        int ei = 0;
        int oei = 0;
        int distance = cSr.getHeight();
        for (int j = cSr.getStartColumnIndex(); j <= cSr.getEndColumnIndex(); j++) {
            int skey = (j - 1) * 65536 + cSr.getEndRowIndex();
            int ekey = j * 65536 - 1;
            int x = (j - 1) * 65536 + (cSr.getStartRowIndex() - 1);
            VLinkPart sfp;
            do {
                sfp = (VLinkPart) searchPart(skey);
                if (sfp == null) {
                    break;
                }
                if (sfp.getStartIndex() <= skey) {
                    si = skey;
                } else {
                    si = sfp.getStartIndex();
                }
                if (sfp.getEndIndex() > ekey) {
                    ei = ekey;
                } else {
                    ei = sfp.getEndIndex();
                }

                if (si - distance < x && ei - distance >= x) {
                    VLinkPart nfp = new VLinkPart(x, ei - distance, sfp.isValue());
                    addPart(nfp, false);
                } else if (si - distance >= x && ei - distance >= x) {
                    VLinkPart nfp = new VLinkPart(si - distance, ei - distance, sfp.isValue());
                    addPart(nfp, false);
                }
                if (sfp.startIndex < skey) {
                    VLinkPart tfp = new VLinkPart(sfp.getStartIndex(), skey - 1, sfp.isValue());
                    addPart(tfp, false);
                }
                if (sfp.endIndex > ekey) {
                    VLinkPart tfp = new VLinkPart(ekey + 1, sfp.getEndIndex(), sfp.isValue());
                    addPart(tfp, false);
                }
                skey = ei + 1;
            } while (ei < ekey);
            VLinkPart tfp = new VLinkPart(ekey - distance + 1, ekey, false);
            addPart(tfp, false);
        }
    }

    /**
     * Shifts every part from the range's start key to the end of the key space right by whole
     * columns, width times 65536, cutting at 16777215, then clears from the start key to the end
     * of the range's last column. Parts are copied from the list's end back toward the one
     * covering skey, so each is read before a shifted copy lands on it; that covering part is
     * shifted last, starting at skey itself.
     */
    public void insertShiftRightByColumn(SelectedRange cSr) {
        int si = 0;
        int ei = 0;
        int spi = 0;
        int x = 16777215;
        int distance = cSr.getWidth() * 65536;
        int skey = (cSr.getStartColumnIndex() - 1) * 65536 + (cSr.getStartRowIndex() - 1);
        int ekey = (cSr.getEndColumnIndex() - 1) * 65536 + (cSr.getEndRowIndex() - 1);
        VLinkPart sfp = (VLinkPart) searchPart(skey);
        spi = partList.indexOf(sfp);
        for (int i = partList.size() - 1; i > spi; i--) {
            VLinkPart nfp = (VLinkPart) (partList.elementAt(i));
            si = nfp.getStartIndex();
            ei = nfp.getEndIndex();
            if (si + distance <= x && ei + distance > x) {
                VLinkPart tfp = new VLinkPart(si + distance, x, nfp.isValue());
                addPart(tfp, false);
            } else if (si + distance <= x && ei + distance <= x) {
                VLinkPart tfp = new VLinkPart(si + distance, ei + distance, nfp.isValue());
                addPart(tfp, false);
            }
        }
        si = skey;
        ei = sfp.getEndIndex();
        if (si + distance <= x && ei + distance > x) {
            VLinkPart tfp = new VLinkPart(si + distance, x, sfp.isValue());
            addPart(tfp, false);
        } else if (si + distance <= x && ei + distance <= x) {
            VLinkPart tfp = new VLinkPart(si + distance, ei + distance, sfp.isValue());
            addPart(tfp, false);
        }
        // Example: inserting columns 3 to 4 from row 1 clears keys 131072 to 262143.
        VLinkPart tfp = new VLinkPart(skey, (cSr.getEndColumnIndex()) * 65536 - 1, false);
        addPart(tfp, false);
    }

    /**
     * Shifts every part from row 1 of the column after the range to the end of the key space left
     * by the width in whole columns, clamping at x, the first key of the start column, then clears
     * the last width columns.
     */
    public void deleteShiftLeftByColumn(SelectedRange cSr) {
        int si = 0;
        int ei = 0;
        int spi = 0;
        int x = (cSr.getStartColumnIndex() - 1) * 65536;
        int distance = cSr.getWidth() * 65536;
        int skey = (cSr.getEndColumnIndex()) * 65536;
        VLinkPart sfp = (VLinkPart) searchPart(skey);
        spi = partList.indexOf(sfp);

        if (spi != -1) {
            // The tail is copied into its own Vector because addPart splits and merges partList
            // during the loop, which would move indices under an iteration of the live list.
            Vector shiftParts = new Vector(partList.subList(spi, partList.size()));
            for (int i = 0; i < shiftParts.size(); i++) {
                VLinkPart nfp = (VLinkPart) (shiftParts.elementAt(i));
                si = nfp.getStartIndex();
                ei = nfp.getEndIndex();
                if (si - distance < x && ei - distance >= x) {
                    VLinkPart tfp = new VLinkPart(x, ei - distance, nfp.isValue());
                    addPart(tfp, false);
                } else if (si - distance >= x && ei - distance >= x) {
                    VLinkPart tfp = new VLinkPart(si - distance, ei - distance, nfp.isValue());
                    addPart(tfp, false);
                }
            }
        }
        // Example: width 2 clears from 254 * 65536 = 16646144 to 16777215, columns 255 and 256.
        si = (256 - cSr.getWidth()) * 65536;
        ei = 16777215;
        VLinkPart tfp = new VLinkPart(si, ei, false);
        addPart(tfp, false);
    }

    /**
     * True when no part is flagged, including when the list is empty.
     */
    public boolean isBlank() {
        for (int i = 0; i < partList.size(); i++) {
            VLinkPart part = getVLinkPart(i);
            if (part.isValue == true) {
                return false;
            }
        }

        return true;
    }

    public String toString() {
        String val = "";

        for (int i = 0; i < partList.size(); i++) {
            VLinkPart part = getVLinkPart(i);
            val += (part.isValue()) ? "" : "";
        }
        return val;
    }

    public VLinkParts getClone() {

        // The no-argument constructor's seed part is removed, so the clone holds this list's
        // parts, each from VLinkPart.getClone, in the same order.
        VLinkParts vlp = new VLinkParts();
        vlp.partList.removeAllElements();
        for (int i = 0; i < partList.size(); i++) {
            VLinkPart vp = ((VLinkPart) (partList.elementAt(i))).getClone();
            vlp.partList.addElement(vp);
        }
        return vlp;
    }

    public void initVLinkParts() {
        // Appends a full-range unflagged part without clearing the list, so it matches the
        // no-argument constructor's state only when the list starts empty.
        VLinkPart p = new VLinkPart(0, 16777215, false);
        partList.add(p);
    }
}
