/*
 * Keeps a width for every cell of a 256-column by 65536-row grid as an ordered list of WidthPart
 * ranges over one integer key, (column-1)*65536 + (row-1), so a fresh instance holds a single part
 * 0..0x00ffffff with width -1. The setters, fills and shifts all write through addPart, which
 * splits the parts at the edges of the new range, sets the width inside it and merges equal
 * neighbours. Reads turn a cell or column into keys and take widths from the parts searchPart
 * finds. The shift methods move key ranges by a column stride of 0x10000 or by rows, then set the
 * vacated keys to -1.
 */
package garnoria.parts;

import java.util.Vector;

import garnoria.Cell;
import garnoria.Sheet;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Width -1 marks a cell with no width of its own; sumCellWidth counts such a column as 79.
 */
public class CellWidthParts extends Parts {

    public CellWidthParts() {
        //由WidthPart组成的链表,该链表是有序的,因此,可以使用二分插入法.
        //它能够保持列宽.

        WidthPart wp = new WidthPart(0, 0x00ffffff, -1);
        // The single part spans every key, 0 to 0x00ffffff = 256*65536 - 1, so any in-range key
        // finds a part before any width is set.
        partList.add(wp);
    }

    public CellWidthParts(Sheet sheet, Selection selection) {
        this.sheet = sheet;
        // Replaces the list with pieces the sheet's parts manager extracts for the selection, so
        // this instance holds only those ranges, not a full cover of the key space.
        partList = sheet.getCellPartsManager().getCellWidthParts(selection);
    }

    public CellWidthParts(Sheet sheet, Cell cell) {
        this.sheet = sheet;
        // Holds a clone of the manager's part for the cell, so changes here do not reach the
        // manager's part.
        partList.addElement(sheet.getCellPartsManager().getCellWidthPart(cell).
                            getClone());
    }

    public WidthPart getCellWidthPart(Cell cell) {
        int columnIndex = cell.cellPosition.getColumnIndex();
        int rowIndex = cell.cellPosition.getRowIndex();
        // Example: column 2, row 3 gives (2-1)*65536 + (3-1) = 65538.
        int key = (columnIndex - 1) * 65536 + (rowIndex - 1);
        return (WidthPart) searchPart(key);
    }

    /**
     * Makes keys startIndex..endIndex of the given part carry its width. The part found at each
     * end is split so a part boundary falls exactly on the range edge, every part from the first
     * to the last inside the range gets the width, and equal-width neighbours are merged. Example:
     * on the initial single part, adding 5..10 with width 100 splits it into 0..4, 5..0xffffff,
     * then 5..10 and 11..0xffffff, sets index 1 to 100, and no merge happens because the widths
     * -1, 100 and -1 differ.
     */
    public void addPart(final Part part, final boolean isMerge) {
        WidthPart widthPart = (WidthPart) part;

        //////////////////////////////////////////////////////
        //////////////////////////////////////////////////////
        WidthPart swp = (WidthPart) searchPart(widthPart.
                                               startIndex);
        if (swp == null)
            toString();

        int ewpi; //该part的开始和结束Part Number;
        int swpi;
        // When the range starts exactly at a part boundary, no split is needed and that part is
        // the first one to change.
        if (swp.startIndex == widthPart.startIndex) {
            swpi = partList.indexOf(swp);
        } else {
            //如果开头的索引不是该Part的开头,那么将这个part进行分割.
            WidthPart iwp = new WidthPart(widthPart.startIndex,
                                       swp.endIndex, swp.getWidth());
            int ci = partList.indexOf(swp);
            partList.insertElementAt(iwp, ci + 1);
            // The found part is cut to end just before the new range, and the inserted copy
            // carries its old width from the range start onward.
            swp.endIndex = widthPart.startIndex - 1;
            swpi = partList.indexOf(iwp);
        }

        ////////////////////////////////////////////////

        WidthPart ewp = (WidthPart) searchPart(widthPart.
                                               endIndex);

        // The end is searched only after the start split, so it may find the copy just inserted
        // above.
        if (ewp.endIndex == widthPart.endIndex) {
            ewpi = partList.indexOf(ewp);
        } else {
            //如果结束Part的结束索引,不在该Part的范围内.
            //结束索引大于,那么就需要插入一个新的part来响应.
            WidthPart iwp = new WidthPart(ewp.startIndex,
                                       widthPart.endIndex,
                                       ewp.getWidth());
            int ci = partList.indexOf(ewp);
            // Inserting before ewp keeps the list ordered: the new piece ends at the range end,
            // and ewp is moved to start just after it.
            partList.insertElementAt(iwp, ci);

            ewp.startIndex = widthPart.endIndex + 1;
            ewpi = partList.indexOf(iwp);
        }

        // Parts between the two edges are already contained in the range, so only their widths
        // change here; their bounds stay as they are.
        for (int i = swpi; i <= ewpi; i++) {
            WidthPart cwp = getWidthPart(i);
            cwp.setWidth(widthPart.getWidth());
        }
        //合并part
        //每次合并之后,都要从新从列表中得到这些part;因为上次调用的part失效了.

        if (swpi - 1 >= 0)
            swpi--;
        // The merge window is widened by one part on each side, when such a part exists, so the
        // changed run can also join equal-width parts outside the range.
        if (ewpi + 1 <= partList.size() - 1)
            ewpi++;
        // swpi is a cursor that stays put after a merge, because the next part shifts into swpi+1,
        // and advances only when widths differ. The loop runs once for each adjacent pair in the
        // window, since every pass either removes one part or moves the cursor by one.
        for (int i = swpi; i < ewpi; i++) {
            swp = getWidthPart(swpi);
            WidthPart cwp = getWidthPart(swpi + 1);
            if (swp.getWidth() == cwp.getWidth()) {
                swp.setEndIndex(cwp.endIndex);
                partList.removeElement(cwp);
            } else {
                swpi++;
            }
        }
    }

    /**
     * Returns the largest width among the parts that touch any row of the column, or -1 when all
     * of them are unset. A part that also spans other columns still counts, because every part
     * from the one holding row 1 to the one holding row 65536 is scanned.
     */
    public int getMaxWidth(int columnIndex) {
        int sKey = (columnIndex - 1) * 65536;
        // eKey is the last key of the column: column 1 covers 0..65535.
        int eKey = columnIndex * 65536 - 1;
        WidthPart sPart = (WidthPart) searchPart(sKey);
        WidthPart ePart = (WidthPart) searchPart(eKey);

        int si = partList.indexOf(sPart);
        int ei = partList.indexOf(ePart);
        WidthPart part;
        int maxWidth = -1;
        for (int i = si; i <= ei; i++) {
            part = getWidthPart(i);
            maxWidth = Math.max(maxWidth, part.getWidth());
        }
        return maxWidth;
    }

    /**
     * Same scan as the column version, limited to rows sri..eri of one column, both inclusive and
     * 1-based.
     */
    public int getMaxWidth(int columnIndex, int sri, int eri) {
        int sKey = (columnIndex - 1) * 65536 + (sri - 1);
        int eKey = (columnIndex - 1) * 65536 + (eri - 1);
        WidthPart sPart = (WidthPart) searchPart(sKey);
        WidthPart ePart = (WidthPart) searchPart(eKey);

        int si = partList.indexOf(sPart);
        int ei = partList.indexOf(ePart);
        WidthPart part;
        int maxWidth = -1;
        for (int i = si; i <= ei; i++) {
            part = getWidthPart(i);
            maxWidth = Math.max(maxWidth, part.getWidth());
        }
        return maxWidth;
    }

    /**
     * Adds up the widths of the columns before columnIndex; for columnIndex 3 with nothing set
     * this gives 79 + 79 = 158. Each column uses its widest part, and 1 or less yields 0.
     */
    public int sumCellWidth(int columnIndex) {
        int sumW = 0;
        int width;
        for (int i = 1; i < columnIndex; i++) {
            width = getMaxWidth(i);
            if (width == -1)
                width = 79;
            sumW += width;
        }
        return sumW;

    }

    private WidthPart getWidthPart(int index) {
        return (WidthPart) partList.elementAt(index);
    }

    public int getWidth(Cell cell) {
        return getWidth(cell.cellPosition.getColumnIndex(),
                        cell.cellPosition.getRowIndex());
    }

    /**
     * The returned width is the one on the part containing the key, so an unset cell gives -1.
     */
    public int getWidth(int columnIndex, int rowIndex) {
        int key = (columnIndex - 1) * 65536 + (rowIndex - 1);
        WidthPart wp = (WidthPart) searchPart(key);
        return wp.getWidth();
    }

    /**
     * Applies each part of the other list in order; later parts overwrite earlier ones where they
     * overlap.
     */
    public void applyWidthParts(CellWidthParts cwps) {
        if (cwps == null)
            return;
        for (int i = 0; i < cwps.getSize(); i++) {
            WidthPart wp = cwps.getWidthPart(i);
            addPart(wp, false);
        }
    }

    public void applyWidthParts(Vector cwps) {
        if (cwps == null)
            return;
        for (int i = 0; i < cwps.size(); i++) {
            WidthPart wp = (WidthPart) cwps.elementAt(i);
            addPart(wp, false);
        }
    }

    /**
     * copy
     *
     * @param selection Selection
     * @return Vector
     */
    public Vector getCellWidthParts(Selection selection) {
        Vector cwList = new Vector();
        for (int i = 0; i < selection.size(); i++) {
            SelectedRange sr = selection.getSelectedRange(i);
            int startRowIndex = sr.getStartRowIndex();
            int endRowIndex = sr.getEndRowIndex();

            WidthPart newWidthPart;
            for (int c = sr.getStartColumnIndex(); c <= sr.getEndColumnIndex(); c++) {
                int si = (c - 1) * 0x10000 + (startRowIndex - 1);
                int ei = (c - 1) * 0x10000 + (endRowIndex - 1);

                WidthPart wp;
                do {
                    wp = (WidthPart) searchPart(si);
                    if (wp == null)
                        return cwList;
                    wp = wp.getClone();
                    if (wp.endIndex > ei) {
                        newWidthPart = new WidthPart(si, ei, wp.getWidth());
                    } else {
                        newWidthPart = new WidthPart(si, wp.endIndex, wp.getWidth());
                    }
                    // The next search starts just after the part that was found, which walks the
                    // column's parts in order until one reaches ei.
                    si = wp.endIndex + 1;
                    cwList.addElement(newWidthPart);
                } while (wp.getEndIndex() < ei);

            }
        }
        return cwList;
    }

    public void setWidth(int columnIndex, int rowIndex, int width) {
        int key = (columnIndex - 1) * 65536 + (rowIndex - 1);
        // A one-key part, so only this cell changes, with neighbours merged by addPart when their
        // width equals the new one.
        addPart(new WidthPart(key, key, width), false);
    }

    /**
     * setSS
     *
     * @param ss Selection
     * @param width int
     */
    public void addSelection(Selection ss, int width) {
        for (int i = 0; i < ss.size(); i++) {
            SelectedRange sr = ss.getSelectedRange(i);
            addSelectedRange(sr, width);
        }
    }

    /**
     * Codes 12 and 13 fill within each column along its rows, and 14 and 15 fill across columns;
     * any other code changes nothing.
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

    /**
     * Gives every key in the range's rows of each column the width of a single source cell in that
     * column, picked by direction, so one width overwrites the whole column slice.
     */
    public void fillUpDown(Selection ss, byte direction) {
        for (int i = 0; i < ss.size(); i++) {
            SelectedRange sr = ss.getSelectedRange(i);
            WidthPart wp;
            for (int c = sr.getStartColumnIndex(); c <= sr.getEndColumnIndex(); c++) {
                int si = (c - 1) * 0x10000 + (sr.getStartRowIndex() - 1);
                int ei = (c - 1) * 0x10000 + (sr.getEndRowIndex() - 1);
                // 13 takes the width from the top of the range, otherwise from the bottom
                if (direction == 13)
                    wp = (WidthPart) searchPart(si);
                else
                    wp = (WidthPart) searchPart(ei);
                addPart(new WidthPart(si, ei, wp.getWidth()), false);
            }
        }
    }

    /**
     * Copies the width pattern of one source column slice onto the other columns of each range,
     * keeping each piece's row offsets. repeat is the number of target columns; it is 0 for a
     * one-column range, and then nothing is written. Each target is the source key plus or minus
     * c*0x10000, which is the same rows c columns away.
     */
    public void fillLeftRight(Selection ss, byte direction) {
        WidthPart wp;
        for (int i = 0; i < ss.size(); i++) {
            SelectedRange sr = ss.getSelectedRange(i);
            int sKey, eKey;
            // 15 copies the first column rightwards, otherwise the last column leftwards
            if (direction == 15) {
                sKey = (sr.getStartColumnIndex() - 1) * 0x10000 + (sr.getStartRowIndex() - 1);
                eKey = (sr.getStartColumnIndex() - 1) * 0x10000 + (sr.getEndRowIndex() - 1);
            } else {
                sKey = (sr.getEndColumnIndex() - 1) * 0x10000 + (sr.getStartRowIndex() - 1);
                eKey = (sr.getEndColumnIndex() - 1) * 0x10000 + (sr.getEndRowIndex() - 1);
            }
            int repeat = sr.getEndColumnIndex() - sr.getStartColumnIndex();
            do {
                wp = (WidthPart) searchPart(sKey);
                for (int c = 1; c <= repeat; c++) {
                    // The piece's end is cut to eKey when the part runs past the range's last row,
                    // so the copy stays within the range's rows.
                    if (eKey < wp.getEndIndex())
                        if (direction == 15) {
                            addPart(new WidthPart(sKey + c * 0x10000, eKey + c * 0x10000, wp.getWidth()), false);
                        } else {
                            addPart(new WidthPart(sKey - c * 0x10000, eKey - c * 0x10000, wp.getWidth()), false);
                        }
                    else {
                        if (direction == 15)
                            addPart(new WidthPart(sKey + c * 0x10000, wp.getEndIndex() + c * 0x10000, wp.getWidth()), false);
                        else
                            addPart(new WidthPart(sKey - c * 0x10000, wp.getEndIndex() - c * 0x10000, wp.getWidth()), false);
                    }
                }
                // Continues from just after the part just copied, until a part reaches eKey.
                sKey = wp.endIndex + 1;
            } while (wp.getEndIndex() < eKey);
        }
    }

    /**
     * Sets width on the keys a range covers, picked by its type. Types 0 and 3 set each column's
     * start-to-end row slice, so rows outside the range keep their widths. Type 1 sets one span
     * from row 1 of the start column to row 65536 of the end column. Type 4 sets every key. Other
     * types change nothing.
     */
    public void addSelectedRange(SelectedRange sr, int width) {
        int si = 0;
        int ei = 0;
        int repeat = 0;
        byte srType = sr.getType();

        switch (srType) {
            case 0:
            case 3:
                for (int i = sr.getStartColumnIndex(); i <= sr.getEndColumnIndex(); i++) {
                    si = (i - 1) * 0x10000 + sr.getStartRowIndex() - 1;
                    ei = (i - 1) * 0x10000 + sr.getEndRowIndex() - 1;
                    addPart(new WidthPart(si, ei, width), false);
                }
                break;
            case 1:
                si = (sr.getStartColumnIndex() - 1) * 0x10000 + 0x00000000;
                // 0xffff is row 65536, so the span ends on the end column's last row.
                ei = (sr.getEndColumnIndex() - 1) * 0x10000 + 0x0000ffff;
                addPart(new WidthPart(si, ei, width), false);
                break;
            case 4:
                addPart(new WidthPart(0x00000000, 0x00ffffff, width), false);
                break;
        }

    }

    public void delete(Selection selection) {
        // Writing -1 returns the selected cells to the unset width.
        addSelection(selection, -1);
    }

    public void copyWidthParts(Cell sourceCell, int key) {

        // The width comes from the source cell's own sheet, which may differ from the sheet this
        // list belongs to.
        int width = sourceCell.getSheet().getCellPartsManager().getWidth(sourceCell);
        addPart(new WidthPart(key, key, width), false);

    }

    /**
     * Moves the range's row band in every column from cSr's start column to 256 right by cSr's
     * width, then sets the band in the start-to-end columns to -1. Columns go from 256 down to the
     * start column, so a column is read before any shifted write lands on it. Example: width 2
     * sends column 3's band to column 5, and a piece bound for a column past 256 is dropped.
     */
    public void insertShiftRight(SelectedRange cSr) {

        int si = 0, ei = 0;
        int oei = 0;

        // x is the key of the range's last row in column 256, the highest key a shifted piece may
        // reach.
        int x =0xff0000+ cSr.getEndRowIndex() - 1;
        int distance = cSr.getWidth() * 0x10000;
        WidthPart sfp;
        WidthPart nfp;
        WidthPart tfp;
        for (int j = 256; j >= cSr.getStartColumnIndex(); j--) {
            int skey = (j - 1) * 0x10000 + cSr.getStartRowIndex() - 1;
            int ekey = (j - 1) * 0x10000 + cSr.getEndRowIndex() - 1;
            do {
                sfp = (WidthPart) searchPart(skey);
                if(sfp.startIndex<=skey)
                    si = skey;

                // ei is clipped to the band's last row, so one iteration handles only the part of
                // sfp inside this column's band.
                if (sfp.endIndex <= ekey)
                    ei = sfp.endIndex;
                else if (sfp.endIndex > ekey)
                    ei = ekey;

                // A piece that would cross x is cut to end at x, and a piece that would start past
                // x is not written at all.
                if (si + distance <= x && ei + distance > x) {
                    nfp = new WidthPart(si + distance, x, sfp.getWidth());
                    addPart(nfp, false);
                } else if (si + distance <= x && ei + distance <= x) {
                    nfp = new WidthPart(si + distance, ei + distance, sfp.getWidth());
                    addPart(nfp, false);

                }

                if (sfp.startIndex < skey) {
                    //无论是移动,添加,删除.都有可能生成一个新的part.
                    //而该part和该Part应该识别不同的Part.
                    //但是它是由于算法的特性,而固有的部分.
                    tfp = new WidthPart(sfp.getStartIndex(), skey - 1, sfp.getWidth());
                    addPart(tfp, false);
                }
                // The two writes re-apply sfp's own width to its keys outside the band, before
                // skey and after ekey.
                if (sfp.endIndex > ekey) {
                    tfp = new WidthPart(ekey + 1, sfp.getEndIndex(), sfp.getWidth());
                    addPart(tfp, false);
                }
                // Continues from just after the handled piece until the band's last row is
                // reached.
                skey = ei + 1;
            } while (ei < ekey);
        }
        // The shifted-out band of each inserted column becomes unset.
        for (int j = cSr.getStartColumnIndex(); j <= cSr.getEndColumnIndex(); j++) {
            si = (j - 1) * 0x10000 + cSr.getStartRowIndex() - 1;
            ei = (j - 1) * 0x10000 + cSr.getEndRowIndex() - 1;
            tfp = new WidthPart(si, ei, -1);
            addPart(tfp, false);
        }

    }

    /**
     * Moves the band in every column after cSr's end column, up to column 256, left by cSr's
     * width, then sets the band in the last width columns to -1. Columns go left to right, so each
     * source is read before a later shift writes over it. Example: width 2 sets columns 255 and
     * 256.
     */
    public void deleteShiftLeft(SelectedRange cSr) {
        int si = 0, ei = 0;
        int oei = 0;
        // x is the key of the range's first row in column 1; a piece that would start below it is
        // cut to start at x.
        int x =  cSr.getStartRowIndex() - 1;
        int distance = cSr.getWidth() * 0x10000;
        WidthPart sfp;
        WidthPart nfp;
        WidthPart tfp;
        for (int j = cSr.getEndColumnIndex() + 1; j <= 256; j++) {
            int skey = (j - 1) * 0x10000 + cSr.getStartRowIndex() - 1;
            int ekey = (j - 1) * 0x10000 + cSr.getEndRowIndex() - 1;
            do {
                sfp = (WidthPart) searchPart(skey);
                if(sfp.startIndex<=skey)
                    si = skey;

                if (sfp.endIndex <= ekey)
                    ei = sfp.endIndex;
                else if (sfp.endIndex > ekey)
                    ei = ekey;

                // A piece that would cross below x is cut to start at x, and a piece wholly below
                // x is not written.
                if (si - distance < x && ei - distance >= x) {
                    nfp = new WidthPart(x, ei - distance, sfp.getWidth());
                    addPart(nfp, false);
                } else if (si - distance >= x && ei - distance >= x) {
                    nfp = new WidthPart(si - distance, ei - distance, sfp.getWidth());
                    addPart(nfp, false);

                }

                if (sfp.startIndex < skey) {
                    //无论是移动,添加,删除.都有可能生成一个新的part.
                    //而该part和该Part应该识别不同的Part.
                    //但是它是由于算法的特性,而固有的部分.
                    tfp = new WidthPart(sfp.getStartIndex(), skey - 1, sfp.getWidth());
                    addPart(tfp, false);
                }
                if (sfp.endIndex > ekey) {
                    tfp = new WidthPart(ekey + 1, sfp.getEndIndex(), sfp.getWidth());
                    addPart(tfp, false);
                }
                skey = ei + 1;
            } while (ei < ekey);
        }

        // (256 - j) * 0x10000 is the first key of column 257 - j, so j = 1 gives column 256.
        for (int j = 1; j <= cSr.getWidth(); j++) {
            si = (256 - j) * 0x10000 + cSr.getStartRowIndex() - 1;
            ei = (256 - j) * 0x10000 + cSr.getEndRowIndex() - 1;
            tfp = new WidthPart(si, ei, -1);
            addPart(tfp, false);
        }

    }

    /**
     * Pushes each selected column's cells from the start row down by cSr's height rows, then sets
     * the opened rows to -1. Each column is walked upward from its last key to the start row, so
     * lower cells are moved before the cells above them are written there. Example: height 3 with
     * start row 5 moves row 5 to row 8 and unsets rows 5..7.
     */
    public void insertShiftDown(SelectedRange cSr) {

        int si = 0, ei = 0;
        int oei = 0;

        int distance = cSr.getHeight();
        WidthPart sfp;
        WidthPart nfp;
        WidthPart tfp;

        for (int j = cSr.getStartColumnIndex(); j <= cSr.getEndColumnIndex(); j++) {
            // skey starts at the column's last key, row 65536, and moves up; ekey is the start
            // row's key and bounds the walk from below.
            int skey = j * 0x10000 - 1;
            int ekey = (j - 1) * 0x10000 + cSr.getStartRowIndex() - 1;
            int x = skey;
            do {
                sfp = (WidthPart) searchPart(skey);
                // si and ei clip the found part to the stretch between the start row and the
                // current position.
                if (sfp.getStartIndex() <= ekey)
                    si = ekey;
                else
                    si = sfp.getStartIndex();

                if (sfp.getEndIndex() > skey)
                    ei = skey;
                else
                    ei = sfp.getEndIndex();
                // Pieces pushed past the column's last key (x) are cut at it or dropped, so
                // nothing spills into the next column.
                if (si + distance <= x && ei + distance > x) {
                    nfp = new WidthPart(si + distance, x, sfp.getWidth());
                    addPart(nfp, false);
                } else if (si + distance <= x && ei + distance <= x) {
                    nfp = new WidthPart(si + distance, ei + distance, sfp.getWidth());
                    addPart(nfp, false);

                }
                if (sfp.startIndex < ekey) {
                    tfp = new WidthPart(sfp.getStartIndex(), ekey - 1, sfp.getWidth());
                    addPart(tfp, false);

                }
                if (sfp.endIndex > skey) {
                    tfp = new WidthPart(skey + 1, sfp.getEndIndex(), sfp.getWidth());
                    addPart(tfp, false);
                }
                // Moves the position to the row just above the piece handled, until the piece
                // reaches the start row.
                skey = si - 1;
            } while (si > ekey);

            // The rows opened by the push, from the start row down height rows, become unset.
            tfp = new WidthPart(ekey, ekey + distance - 1, -1);
            addPart(tfp, false);
        }

    }

    /**
     * Pulls each selected column's cells below the range up by cSr's height rows, then sets the
     * last height rows of the column to -1. The walk goes down from the row after the range's last
     * row to the column's last key, so each cell is read before a later write reaches it.
     */
    public void deleteShiftUp(SelectedRange cSr) {
        int si = 0, ei = 0;
        int oei = 0;

        int x = (cSr.getStartColumnIndex()-1)*65536+(cSr.getStartRowIndex()-1);
        int distance = cSr.getHeight();
        WidthPart sfp;
        WidthPart nfp;
        WidthPart tfp;
        for (int j = cSr.getStartColumnIndex(); j <= cSr.getEndColumnIndex(); j++) {
            // Because getEndRowIndex is 1-based, (j-1)*65536 + endRow is the key of the row just
            // after the range.
            int skey = (j-1)*65536+(cSr.getEndRowIndex());
            int ekey = j*65536-1;
            do {

                sfp = (WidthPart) searchPart(skey);
                // A missing part ends this column's walk, but the unsetting below still runs.
                if (sfp==null)
                    break;
                if(sfp.getStartIndex()<=skey)
                    si = skey;
                else
                    si = sfp.getStartIndex();

                if (sfp.getEndIndex() > ekey)
                    ei = ekey;
                else
                    ei = sfp.getEndIndex();
                // Pieces that would rise above x are cut to start at x, or dropped when they lie
                // wholly above it.
                if (si - distance < x && ei - distance >= x) {
                    nfp = new WidthPart(x, ei - distance, sfp.getWidth());
                    addPart(nfp, false);
                } else if (si - distance >= x && ei - distance >= x) {
                    nfp = new WidthPart(si - distance, ei - distance, sfp.getWidth());
                    addPart(nfp, false);

                }

                if (sfp.startIndex < skey) {
                    //无论是移动,添加,删除.都有可能生成一个新的part.
                    //而该part和该Part应该识别不同的Part.
                    //但是它是由于算法的特性,而固有的部分.
                    tfp = new WidthPart(sfp.getStartIndex(), skey - 1, sfp.getWidth());
                    addPart(tfp, false);
                }
                if (sfp.endIndex > ekey) {
                    tfp = new WidthPart(ekey + 1, sfp.getEndIndex(), sfp.getWidth());
                    addPart(tfp, false);
                }
                skey = ei+1;
            } while (ei < ekey);


            // The column's bottom height rows, emptied by the pull, become unset.
            tfp = new WidthPart(ekey-distance+1, ekey, -1);
            addPart(tfp, false);
        }

    }
    /**
     * Shifts every part after the one holding the range's start key, and that part from the start
     * key on, right by cSr's width in columns, as a flat key range. The list is read from its end
     * back to spi+1, so each part is shifted before any write from a part lying before it lands on
     * its keys. Afterwards keys from the start key to the end column's last key are set to -1.
     */
    public void insertShiftRightByColumn(SelectedRange cSr) {

        int si = 0, ei = 0;
        int spi = 0;
        int x =0x00ffffff;
        int distance = cSr.getWidth() * 0x10000;
        WidthPart nfp;
        WidthPart tfp;


        int skey = (cSr.getStartColumnIndex()-1)*0x10000+(cSr.getStartRowIndex()-1);
        int ekey = (cSr.getEndColumnIndex()-1)*0x10000+(cSr.getEndRowIndex()-1);
        WidthPart sfp = (WidthPart)searchPart(skey);
        spi = partList.indexOf(sfp);

        ///////////////////////
        for (int i = partList.size() - 1; i > spi; i--) {
            nfp = (WidthPart) partList.elementAt(i);

            si = nfp.getStartIndex();
            ei = nfp.getEndIndex();
            // Parts shifted past the last key, 0x00ffffff, are cut at it or dropped.
            if (si + distance <= x && ei + distance > x) {
                //无论是移动,添加,删除.都有可能生成一个新的part.
                //而该part和该Part应该识别不同的Part.
                tfp = new WidthPart(si + distance, x, nfp.getWidth());
                addPart(tfp, false);
            } else if (si + distance <= x && ei + distance <= x) {
                //无论是移动,添加,删除.都有可能生成一个新的part.
                //而该part和该Part应该识别不同的Part.
                tfp = new WidthPart(si + distance, ei + distance, nfp.getWidth());
                addPart(tfp, false);

            }

        }
        //////////////////

        si = skey;
        // The part holding the start key moves only from skey onward; its keys before skey stay
        // where they are.
        ei = sfp.getEndIndex();
        if (si + distance <= x && ei + distance > x) {
            //无论是移动,添加,删除.都有可能生成一个新的part.
            //而该part和该Part应该识别不同的Part.
            tfp = new WidthPart(si + distance, x, sfp.getWidth());
            addPart(tfp, false);
        } else if (si + distance <= x && ei + distance <= x) {
            //无论是移动,添加,删除.都有可能生成一个新的part.
            //而该part和该Part应该识别不同的Part.
            tfp = new WidthPart(si + distance, ei + distance, sfp.getWidth());
            addPart(tfp, false);

        }

        // cSr.getEndColumnIndex() * 65536 - 1 is the last key of the end column, so the unset run
        // reaches its bottom row.
        tfp = new WidthPart(skey, cSr.getEndColumnIndex() * 65536 - 1, -1);
        addPart(tfp, false);

    }
    /**
     * Shifts the parts from the one holding the first key of the column after the range onward
     * left by cSr's width in columns, then sets the last width columns to -1. The parts are read
     * from a copied Vector, since the writes add and remove parts in partList during the loop.
     */
    public void deleteShiftLeftByColumn(SelectedRange cSr) {
        int si = 0, ei = 0;
        int spi = 0;
        // x is the first key of the start column; shifted parts are cut to start there, or dropped
        // when they end before it.
        int x = (cSr.getStartColumnIndex() - 1)*0x10000;
        int distance = cSr.getWidth() * 0x10000;
        WidthPart sfp;
        WidthPart nfp;
        WidthPart tfp;

        int skey = cSr.getEndColumnIndex() * 65536;
        sfp = (WidthPart) searchPart(skey);
        spi = partList.indexOf(sfp);

        // When the search finds no part, nothing is moved and only the last columns are unset.
        if (spi != -1) {

            Vector moveList = new Vector(partList.subList(spi, partList.size()));
            for (int i = 0; i < moveList.size(); i++) {
                nfp = (WidthPart) moveList.elementAt(i);
                si = nfp.getStartIndex();
                ei = nfp.getEndIndex();

                if (si - distance < x && ei - distance >= x) {
                    tfp = new WidthPart(x, ei - distance, nfp.getWidth());
                    addPart(tfp, false);
                } else if (si - distance >= x && ei - distance >= x) {
                    tfp = new WidthPart(si - distance, ei - distance, nfp.getWidth());
                    addPart(tfp, false);
                }
            }
        }

        // Example: width 2 unsets from column 255's first key, (256-2)*65536, to the last key.
        si = (256 - cSr.getWidth()) * 65536;
        ei = 0x00ffffff;
        tfp = new WidthPart(si, ei, -1);
        addPart(tfp, false);

    }

    public String toString() {
        for (int i = 0; i < partList.size(); i++) {
            getWidthPart(i);
        }
        return "";
    }

    /**
     * The new instance's default full-range part is removed before the copies are added, so the
     * clone holds exactly one getClone copy of each part in the same order.
     */
    public CellWidthParts getClone() {
        CellWidthParts cwp = new CellWidthParts();
        cwp.partList.removeAllElements();
        WidthPart wp;
        for (int i = 0; i < partList.size(); i++) {
            wp = ( (WidthPart) partList.elementAt(i)).getClone();
            cwp.partList.addElement(wp);
        }
        return cwp;
    }

    /**
     * Appends a full-range unset part without clearing the list, so it holds one cover only when
     * called on an empty list.
     */
    public void initCellWidthParts() {

        WidthPart wp = new WidthPart(0, 0x00ffffff, -1);
        partList.add(wp);
    }
}
