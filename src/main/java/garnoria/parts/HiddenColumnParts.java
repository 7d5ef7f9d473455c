/*
 * Tracks which of the 256 columns, zero-based 0 to 255, are hidden, as a list of HiddenColumnPart
 * ranges; the public methods take one-based columns. addPart cuts the parts at the new range's
 * ends, sets the flag on the parts between the cuts and merges neighbours with the same flag.
 * hide, show and the shift methods all go through it. The two navigation helpers use the range
 * that contains a column to jump past it or to the column before it.
 */
package garnoria.parts;

import java.util.Vector;

import garnoria.selection.SelectedRange;

public class HiddenColumnParts extends Parts {

    public HiddenColumnParts() {
        // A new list starts as one visible range covering all 256 columns.
        HiddenColumnPart chp = new HiddenColumnPart(0, 255, false);
        partList.add(chp);

    }

    /**
     * Uses the same cut, overwrite and merge steps as HeightParts.addPart, applied to the hidden
     * flag; neighbours merge when their flags match.
     */
    public void addPart(Part part, boolean isMerge) {
        HiddenColumnPart shp = (HiddenColumnPart) searchPart(part.startIndex);
        int shpi = 0;
        if (shp.startIndex == part.startIndex) {
            shpi = partList.indexOf(shp);
        } else {
            HiddenColumnPart ihp = new HiddenColumnPart(part.startIndex, shp.endIndex, shp.isHidden());
            int ci = partList.indexOf(shp);
            partList.insertElementAt(ihp, (ci + 1));
            shp.endIndex = part.startIndex - 1;
            shpi = partList.indexOf(ihp);
        }
        HiddenColumnPart ehp = (HiddenColumnPart) searchPart(part.endIndex);
        int ehpi = 0;
        if (ehp.endIndex == part.endIndex) {
            ehpi = partList.indexOf(ehp);
        } else {
            HiddenColumnPart ihp = new HiddenColumnPart(ehp.startIndex, part.endIndex, ehp.isHidden());
            int ci = partList.indexOf(ehp);
            partList.insertElementAt(ihp, ci);
            ehp.startIndex = part.endIndex + 1;
            ehpi = partList.indexOf(ihp);
        }
        for (int i = shpi; i <= ehpi; i++) {
            HiddenColumnPart chp = getHiddenColumnPart(i);
            chp.setHidden(((HiddenColumnPart) part).isHidden());
        }
        if (isMerge) {
            return;
        }

        // merge neighbouring parts with equal hidden state
        if ((shpi - 1) >= 0) {
            shpi--;
        }
        if ((ehpi + 1) <= (partList.size() - 1)) {
            ehpi++;
        }
        for (int i = shpi; i < ehpi; i++) {
            shp = getHiddenColumnPart(shpi);
            HiddenColumnPart chp = getHiddenColumnPart(shpi + 1);
            if (shp.isHidden() == chp.isHidden()) {
                shp.setEndIndex(chp.endIndex);
                partList.removeElement(chp);
            } else {
                shpi++;
            }
        }
    }

    public HiddenColumnPart getHiddenColumnPart(int index) {
        return (HiddenColumnPart) partList.elementAt(index);
    }

    /**
     * Takes a one-based column and returns false when no range covers it.
     */
    public boolean isHidden(int columnIndex) {
        HiddenColumnPart chp = (HiddenColumnPart) searchPart(columnIndex - 1);
        if (chp == null) {
            return false;
        }
        return chp.isHidden();
    }

    public void hide(int si) {
        addPart(new HiddenColumnPart(si - 1, si - 1, true), false);
    }

    public void hide(int si, int ei) {
        addPart(new HiddenColumnPart(si - 1, ei - 1, true), false);
    }

    /**
     * Covers all 256 columns, so after merging the list holds one range.
     */
    public void hideAll() {
        addPart(new HiddenColumnPart(0, 255, true), false);
    }

    public void show(int si) {
        addPart(new HiddenColumnPart(si - 1, si - 1, false), false);
    }

    public void show(int si, int ei) {
        addPart(new HiddenColumnPart(si - 1, ei - 1, false), false);
    }

    public void showAll() {
        addPart(new HiddenColumnPart(0, 255, false), false);
    }

    public HiddenColumnParts getClone() {
        HiddenColumnParts tempParts = new HiddenColumnParts();
        tempParts.partList.removeAllElements();
        for (int i = 0; i < getSize(); i++) {
            HiddenColumnPart hcp = getHiddenColumnPart(i);
            tempParts.partList.addElement(hcp.getClone());
        }
        return tempParts;
    }

    /**
     * Returns the one-based column just after the range that contains one-based column ci, or 256
     * at the right edge. When no range covers ci, it returns ci+1 capped at 256. Example: for a
     * range over zero-based 4..9, ci 6 returns 11, the first column past one-based column 10.
     */
    public int getNextPartStartIndex(int ci) { // ci -> startColumnIndex + 1
        HiddenColumnPart hcp = (HiddenColumnPart) searchPart(ci - 1);
        if (hcp == null) {
            if ((ci + 1) < 256) {
                return (ci + 1);
            } else {
                return 256;
            }
        } else {
            int result = hcp.getEndIndex();
            if ((result + 1) < 255) {
                return (result + 2);
            } else {
                return 256;
            }
        }
    }

    /**
     * Returns the one-based column just before the range that contains ci, never less than 1. When
     * no range covers ci, it returns ci-1 with a floor of 1. Example: a range over zero-based 4..9
     * returns 4, the column left of one-based column 5; a range starting at zero-based 0 or 1
     * gives 1.
     */
    public int getPreviousPartEndIndex(int ci) { // ci -> startColumnIndex + 1
        HiddenColumnPart hcp = (HiddenColumnPart) searchPart(ci - 1);
        if (hcp == null) {
            if ((ci - 1) > 1) {
                return (ci - 1);
            } else {
                return 1;
            }
        } else {
            int result = hcp.getStartIndex();
            if ((result - 1) > 0) {
                return result;
            } else {
                return 1;
            }
        }
    }

    /**
     * Scans backwards from the last range and returns the end column of the last hidden range, or
     * 0 when nothing is hidden.
     */
    public int getMaxDefinedIndex() {
        for (int i = (partList.size() - 1); i >= 0; i--) {
            HiddenColumnPart hiddenPart = getHiddenColumnPart(i);
            if (hiddenPart.isHidden() == true) { // if hidden
                return hiddenPart.getEndColumnIndex();
            }
        }
        return 0;
    }

    /**
     * Makes room for cSr's width of inserted columns at its first column. Every range to the right
     * of the one containing the start is copied distance columns further right. This goes from the
     * last range leftwards, so each copy lands on columns that have already been read. A copy that
     * crosses column 255 is cut there, and one that starts past it is dropped. The range
     * containing the start moves from the start column onward, and the inserted columns are then
     * made visible. Example with start 3 and width 2: a hidden range 10..12 becomes 12..14.
     */
    public void insertShiftRightByColumn(SelectedRange cSr) {

        int si = 0,  ei = 0,  spi = 0;
        int x = 255; // last column index
        int distance = cSr.getWidth(); // insert distance
        int skey = cSr.getStartColumnIndex() - 1;
        int ekey = cSr.getEndColumnIndex() - 1;

        HiddenColumnPart sfp = (HiddenColumnPart) searchPart(skey);
        spi = partList.indexOf(sfp);

        for (int i = (partList.size() - 1); i > spi; i--) {
            HiddenColumnPart nfp = (HiddenColumnPart) partList.elementAt(i);
            si = nfp.getStartIndex();
            ei = nfp.getEndIndex();

            if (((si + distance) <= x) && ((ei + distance) > x)) {
                HiddenColumnPart tfp = new HiddenColumnPart(si + distance, x, nfp.isHidden());
                addPart(tfp, false);
            } else if (((si + distance) <= x) && ((ei + distance) <= x)) {
                HiddenColumnPart tfp = new HiddenColumnPart(si + distance, ei + distance, nfp.isHidden());
                addPart(tfp, false);
            }
        }

        si = skey;
        ei = sfp.getEndIndex();

        if (((si + distance) <= x) && ((ei + distance) > x)) {
            HiddenColumnPart tfp = new HiddenColumnPart(si + distance, x, sfp.isHidden());
            addPart(tfp, false);
        } else if (((si + distance) <= x) && ((ei + distance) <= x)) {
            HiddenColumnPart tfp = new HiddenColumnPart(si + distance, ei + distance, sfp.isHidden());
            addPart(tfp, false);
        }

        // set loose area default
        HiddenColumnPart tfp = new HiddenColumnPart(skey, (cSr.getEndColumnIndex() - 1), false);
        addPart(tfp, false);
    }

    /**
     * Removes cSr's columns by moving every column after them left by the width. The ranges from
     * the one containing the first column past the deleted range are copied into a new Vector
     * first, because addPart inserts and removes entries while the loop runs. A copy that would
     * start left of the deleted start x is cut to start at x, and one that would end left of x is
     * dropped. Example with x 2 and width 3: a hidden range 8..9 becomes 5..6.
     */
    public void deleteShiftLeftByColumn(SelectedRange cSr) {
        int si = 0,  ei = 0,  spi = 0;
        int x = cSr.getStartColumnIndex() - 1; // delete start index
        int distance = cSr.getWidth(); // delete distance
        int skey = cSr.getEndColumnIndex();
        HiddenColumnPart sfp = (HiddenColumnPart) searchPart(skey);
        spi = partList.indexOf(sfp); // index of skey part
        if (spi != -1) {
            Vector shiftParts = new Vector(partList.subList(spi, partList.size()));
            for (int i = 0; i < shiftParts.size(); i++) {
                HiddenColumnPart nfp = (HiddenColumnPart) shiftParts.elementAt(i);
                si = nfp.getStartIndex();
                ei = nfp.getEndIndex();
                // backward start
                if (((si - distance) < x) && ((ei - distance) >= x)) {
                    HiddenColumnPart tfp = new HiddenColumnPart(x, ei - distance, nfp.isHidden());
                    addPart(tfp, false);
                } else if (((si - distance) >= x) && ((ei - distance) >= x)) {
                    HiddenColumnPart tfp = new HiddenColumnPart(si - distance, ei - distance, nfp.isHidden());
                    addPart(tfp, false);
                }
            }
        }
        // set loose area default
        si = (256 - cSr.getWidth());
        ei = 255;
        // The rightmost width columns, 256-width to 255, left empty by the shift, are made
        // visible.
        HiddenColumnPart tfp = new HiddenColumnPart(si, ei, false);
        addPart(tfp, false);
    }

    /**
     * Replaces this list with copies of the other list's ranges, so later edits to one do not
     * reach the other.
     */
    public void setParts(HiddenColumnParts parts) {
        partList.removeAllElements();
        for (int i = 0; i < parts.getSize(); i++) {
            HiddenColumnPart hp = parts.getHiddenColumnPart(i);
            partList.addElement(hp.getClone());
        }
    }

}
