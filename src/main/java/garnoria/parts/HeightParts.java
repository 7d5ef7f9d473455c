/*
 * Stores a height and an auto-height flag for each row as a list of HeightPart ranges over
 * zero-based rows 0 to 65535. The public methods take one-based row numbers and subtract one. Each
 * edit goes through addPart, which cuts the parts at the new range's ends, overwrites the parts
 * between the cuts and then merges neighbours of equal height. accumulateHeight and the getHeight
 * overloads sum heights over rows. The shift, copy and selection methods rebuild ranges with
 * repeated addPart calls, either on this list or on a sheet's row height parts.
 */
package garnoria.parts;

import com.dormedor.editor.DefaultFont;

import java.util.Vector;

import garnoria.Sheet;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class HeightParts extends Parts {

    public static final boolean ENABLE_AUTOHEIGHT = true;
    public static final boolean DISABLE_AUTOHEIGHT = false;

    public HeightParts() {
        // A new list starts as a single part covering every row, at the default font height with
        // auto height on.
        HeightPart hp = new HeightPart(0, 65535, DefaultFont.FONT_HEIGHT, true);
        partList.add(hp);
    }

    /**
     * Fills the list with clones of the parts that overlap the selection, and keeps the sheet so
     * that addHeightPart can write them back later.
     */
    public HeightParts(Sheet sheet, Selection selection) {
        this.sheet = sheet;
        partList = getCloneHeightPart(selection);
    }

    /**
     * Works in three steps. If no part starts at the new start, the part containing it is cut
     * there. If no part ends at the new end, the part containing it is cut there too, and the left
     * piece is inserted in front of it. Every part between the two cuts then takes the new height
     * and flag. Example on the single part 0..65535: adding 5..9 first gives 0..4 and 5..65535,
     * then 0..4, 5..9 and 10..65535, and only 5..9 takes the new values.
     */
    public void addPart(Part part, boolean isMerge) {
        HeightPart heightPart = (HeightPart) part;
        HeightPart shp = (HeightPart) searchPart(heightPart.startIndex);
        int shpi = 0;
        if (shp.startIndex == heightPart.startIndex) {
            shpi = partList.indexOf(shp);
        } else {
            HeightPart ihp = new HeightPart(heightPart.startIndex, shp.endIndex, shp.getHeight(), shp.isEnabledAutoHeight());
            int ci = partList.indexOf(shp);
            partList.insertElementAt(ihp, (ci + 1));
            shp.endIndex = heightPart.startIndex - 1;
            shpi = partList.indexOf(ihp);
        }
        HeightPart ehp = (HeightPart) searchPart(heightPart.endIndex);
        int ehpi = 0;
        if (ehp.endIndex == heightPart.endIndex) {
            ehpi = partList.indexOf(ehp);
        } else {
            HeightPart ihp = new HeightPart(ehp.startIndex, heightPart.endIndex, ehp.getHeight(), ehp.isEnabledAutoHeight());
            int ci = partList.indexOf(ehp);
            partList.insertElementAt(ihp, ci);
            ehp.startIndex = heightPart.endIndex + 1;
            ehpi = partList.indexOf(ihp);
        }
        for (int i = shpi; i <= ehpi; i++) {
            HeightPart chp = getHeightPart(i);
            chp.setHeight(heightPart.getHeight());
            chp.setEnabledAutoHeight(heightPart.isEnabledAutoHeight());
        }
        // With isMerge true the cut pieces stay as they are; every call in this class passes
        // false.
        if (isMerge) {
            return;
        }
        // merge neighbouring parts with equal height
        if ((shpi - 1) >= 0) {
            // Widens the window by one part on each side so the edited run can join a neighbour of
            // equal height. In the example above the window becomes indices 0 to 2, and nothing
            // merges because the heights differ.
            shpi--;
        }
        if ((ehpi + 1) <= (partList.size() - 1)) {
            ehpi++;
        }
        // Each pass either absorbs the next part into the current one and removes it, or steps
        // forward, so the pass count covers every pair in the window as the list shrinks. Only
        // heights are compared, so a merged part keeps the left part's auto-height flag.
        for (int i = shpi; i < ehpi; i++) {
            shp = getHeightPart(shpi);
            HeightPart chp = getHeightPart(shpi + 1);
            if (shp.getHeight() == chp.getHeight()) {
                shp.setEndIndex(chp.endIndex);
                partList.removeElement(chp);
            } else {
                shpi++;
            }
        }
    }

    private HeightPart getHeightPart(int index) {
        return (HeightPart) partList.elementAt(index);
    }

    /**
     * Returns the summed height of the first rowIndex rows. Whole parts before the one holding
     * zero-based row rowIndex-1 add height times row count, and that part adds its height for its
     * rows from its start through rowIndex-1. Example with parts 0..4 of height A and 5..65535 of
     * height B: rowIndex 7 gives 5A + 2B.
     */
    public int accumulateHeight(int rowIndex) {
        int accY = 0;
        // A rowIndex of 0 returns before the lookup, which would otherwise search for row -1.
        if (rowIndex == 0) {
            return 0;
        }
        HeightPart chp = (HeightPart) searchPart(rowIndex - 1);
        int vi = partList.indexOf(chp);
        for (int i = 0; i < vi; i++) {
            HeightPart hp = (HeightPart) partList.elementAt(i);
            int rowNum = (hp.endIndex - hp.startIndex) + 1;
            accY += hp.getHeight() * rowNum;
        }
        int rowNum = rowIndex - chp.startIndex;
        accY += chp.getHeight() * rowNum;

        return accY;
    }

    /**
     * Returns the height of one-based row rowIndex, or 0 when no part covers that row.
     */
    public int getHeight(int rowIndex) {
        if (searchPart(rowIndex - 1) == null) {
            return 0;
        }
        return ((HeightPart) searchPart(rowIndex - 1)).getHeight();
    }

    /**
     * Sums the heights of one-based rows sri to eri inclusive, with one lookup per row; when sri
     * is greater than eri the result is 0.
     */
    public int getHeight(int sri, int eri) {
        int height = 0;
        for (int i = sri; i <= eri; i++) {
            height = height + ((HeightPart) searchPart(i - 1)).getHeight();
        }
        return height;
    }

    /**
     * Both setHeight overloads convert one-based rows to zero-based ones and apply them through
     * addPart with merging.
     */
    public void setHeight(int index, int height, boolean enabledAutoHeight) {
        addPart(new HeightPart(index - 1, index - 1, height, enabledAutoHeight), false);
    }

    public void setHeight(int si, int ei, int height, boolean enabledAutoHeight) {
        addPart(new HeightPart(si - 1, ei - 1, height, enabledAutoHeight), false);
    }

    public boolean isEnabledAutoHeight(int rowIndex) {
        HeightPart part = (HeightPart) searchPart(rowIndex - 1);
        if (part == null) {
            return false;
        }
        return part.isEnabledAutoHeight();
    }

    /**
     * Uses the default constructor only to get an instance, then swaps its single part for copies
     * of each part here, so edits to the clone leave this list alone.
     */
    public HeightParts getClone() {
        HeightParts newParts = new HeightParts();
        newParts.partList.removeAllElements();
        for (int i = 0; i < getSize(); i++) {
            HeightPart heightPart = (HeightPart) partList.elementAt(i);
            newParts.partList.addElement(heightPart.getClone());
        }
        return newParts;
    }

    public void debug() {
        for (int i = 0; i < partList.size(); i++) {
            HeightPart hp = (HeightPart) partList.elementAt(i);
        }
    }

    /**
     * Removes cSr's rows by moving every row below them up by distance. It walks the parts from
     * the deleted start x to row 65535, clips each part to the walk, and writes a copy shifted up
     * by distance. A copy that would start above x is cut to start at x, and one that would end
     * above x is dropped. Example with x 2 and distance 2: part 10..19 becomes 8..17, part 3..5
     * becomes 2..3, and part 2..3 is dropped. Shifted copies get auto height off.
     */
    public void deleteShiftUp(SelectedRange cSr) {
        int si = 0,  ei = 0,  oei = 0;
        int x = cSr.getStartRowIndex() - 1; // delete start index
        int distance = cSr.getHeight(); // delete distance
        int skey = cSr.getStartRowIndex() - 1;
        int ekey = 65535;
        do {
            HeightPart sfp = (HeightPart) searchPart(skey);
            // The walk ends early when no part covers skey.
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

            // backward start
            if (((si - distance) < x) && ((ei - distance) >= x)) {
                HeightPart nfp = new HeightPart(x, ei - distance, sfp.getHeight(), false);
                addPart(nfp, false);
            } else if (((si - distance) >= x) && ((ei - distance) >= x)) {
                HeightPart nfp = new HeightPart(si - distance, ei - distance, sfp.getHeight(), false);
                addPart(nfp, false);
            }

            // sfp is read after the addPart calls above, which may have cut it. These two steps
            // write its height back over any of its rows outside the walked range.
            if (sfp.startIndex < skey) {
                HeightPart tfp = new HeightPart(sfp.getStartIndex(), skey - 1, sfp.getHeight(), false);
                addPart(tfp, false);
            }
            if (sfp.endIndex > ekey) {
                HeightPart tfp = new HeightPart(ekey + 1, sfp.getEndIndex(), sfp.getHeight(), false);
                addPart(tfp, false);
            }
            // The next lookup starts just past this part's clipped end, and the loop stops once
            // that end reaches 65535.
            skey = ei + 1;
        } while (ei < ekey);
        // The last distance rows, left empty by the shift, go back to the default height.
        HeightPart tfp = new HeightPart(ekey - distance + 1, ekey, DefaultFont.FONT_HEIGHT, false);
        addPart(tfp, false);
    }

    /**
     * Gives the one-based rows of cSr the height of the row just above them, with auto height off.
     * Nothing happens when the range starts at row 1, which has no row above it.
     */
    public void setPreviousHeight(SelectedRange cSr) {
        int si = cSr.getStartRowIndex();
        int ei = cSr.getEndRowIndex();
        if (si == 1) {
            return;
        }
        addPart(new HeightPart(si - 1, ei - 1, getHeight(si - 1), false), false);

    }

    /**
     * Makes room for inserted rows at cSr's start by moving that row and every row below it down
     * by distance. The parts are walked from row 65535 up to the zero-based start ekey; each is
     * clipped to the walk and copied distance rows lower. A copy that runs past 65535 is cut
     * there, and one that starts past it is dropped. Walking from the bottom means each copy lands
     * on rows that have already been read. Example with ekey 4 and distance 3: part 4..9 becomes
     * 7..12.
     */
    public void insertShiftDown(SelectedRange cSr) {
        int si = 0,  ei = 0,  oei = 0;
        int distance = cSr.getHeight();
        int skey = 65535;
        int ekey = cSr.getStartRowIndex() - 1;
        int x = skey;
        do {
            HeightPart sfp = (HeightPart) searchPart(skey);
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

            if (((si + distance) <= x) && ((ei + distance) > x)) {
                HeightPart nfp = new HeightPart(si + distance, x, sfp.getHeight(), false);
                addPart(nfp, false);
            } else if (((si + distance) <= x) && ((ei + distance) <= x)) {
                HeightPart nfp = new HeightPart(si + distance, ei + distance, sfp.getHeight(), false);
                addPart(nfp, false);
            }

            // These steps write sfp's height back over its rows below ekey and above skey, after
            // the addPart calls above may have changed its bounds.
            if (sfp.startIndex < ekey) {
                HeightPart tfp = new HeightPart(sfp.getStartIndex(), ekey - 1, sfp.getHeight(), false);
                addPart(tfp, false);
            }
            if (sfp.endIndex > skey) {
                HeightPart tfp = new HeightPart(skey + 1, sfp.getEndIndex(), sfp.getHeight(), false);
                addPart(tfp, false);
            }
            // The next lookup is the row just above this part's clipped start, and the loop ends
            // once that start reaches ekey.
            skey = si - 1;
        } while (si > ekey);
        // The inserted rows, ekey to ekey+distance-1, get the default height with auto height off.
        HeightPart tfp = new HeightPart(ekey, ekey + distance - 1, DefaultFont.FONT_HEIGHT, false);
        addPart(tfp, false);

    }

    /**
     * Scans backwards from the last part and returns the end row of the last part whose height is
     * not the default. Returns 0 when every part has the default height.
     */
    public int getMaxDefinedIndex() {
        for (int i = partList.size() - 1; i >= 0; i--) {
            HeightPart heightPart = getHeightPart(i);
            int hei = heightPart.getHeight();
            int def = DefaultFont.FONT_HEIGHT;
            if (hei != def) {
                return heightPart.getEndRowIndex();
            }
        }
        return 0;
    }

    /**
     * For each selected range, walks the sheet's row height parts from the range's zero-based
     * start. It clones whole parts, not clipped to the range, until one reaches the range end. A
     * part shared by two ranges is added once, because isSameFP checks each clone against those
     * already collected with equals.
     */
    public Vector getCloneHeightPart(Selection ss) {
        Vector wpList = new Vector();
        for (int i = 0; i < ss.size(); i++) {
            SelectedRange sr = ss.getSelectedRange(i);
            int si = sr.getStartRowIndex() - 1;
            int ei = sr.getEndRowIndex() - 1;
            HeightPart wp;
            do {
                wp = ((HeightPart) ss.sheet.rows.getHeightParts().searchPart(si)).getClone();
                if (!isSameFP(wpList, wp)) {
                    wpList.addElement(wp);
                }
                si = wp.endIndex + 1;
            } while (wp.endIndex < ei);
        }
        return wpList;
    }

    private boolean isSameFP(Vector wpList, HeightPart wp) {
        for (int i = 0; i < wpList.size(); i++) {
            HeightPart heightPart = (HeightPart) wpList.elementAt(i);
            if (heightPart.equals(wp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes each stored part onto the sheet's row height parts, in list order, merging each time.
     * It needs the sheet set by the Selection constructor, since the default constructor does not
     * set it.
     */
    public void addHeightPart() {
        for (int i = 0; i < partList.size(); i++) {
            HeightPart hp = (HeightPart) partList.elementAt(i);
            sheet.rows.getHeightParts().addPart(hp, false);
        }
    }

    /**
     * Copies the heights of clipSr's rows from its sheet to the sheet of the first target range,
     * so the copied rows start at that range's first row; the copies get auto height off. distance
     * is a zero-based offset. Example: rows 3..7 pasted at row 11 give si 2 and distance 8, so
     * zero-based row 2 lands on 10, which is one-based row 11.
     */
    public void copyHeightParts(SelectedRange clipSr, Selection targetSelection) {
        int si = clipSr.getStartRowIndex() - 1;
        int ei = 0;
        SelectedRange tsr = targetSelection.getSelectedRange(0);
        int distance = (tsr.getStartRowIndex() - si) - 1;
        HeightPart shp = null;
        do {
            shp = (HeightPart) clipSr.getSheet().rows.getHeightParts().searchPart(si);
            // Compares a zero-based part end with a one-based clip end, so ei becomes the smaller
            // of the part end and the clip's zero-based end.
            if (shp.endIndex < clipSr.getEndRowIndex()) {
                ei = shp.endIndex;
            } else {
                ei = clipSr.getEndRowIndex() - 1;
            }
            HeightPart nhp = new HeightPart(si + distance, ei + distance, shp.getHeight(), false);
            tsr.getSheet().rows.getHeightParts().addPart(nhp, false);
            si = ei + 1;
        } while (shp.endIndex < (clipSr.getEndRowIndex() - 1));
    }

    /**
     * Walks the rows as copyHeightParts does, but copies only parts with auto height on, and those
     * keep it on. Target rows under the other parts are left as they were.
     */
    public void copyAutoHeightParts(SelectedRange clipSr, Selection targetSelection) {
        int si = clipSr.getStartRowIndex() - 1;
        int ei = 0;
        SelectedRange tsr = targetSelection.getSelectedRange(0);
        int distance = (tsr.getStartRowIndex() - si) - 1;
        HeightPart shp = null;
        do {
            shp = (HeightPart) clipSr.getSheet().rows.getHeightParts().searchPart(si);
            if (shp.endIndex < clipSr.getEndRowIndex()) {
                ei = shp.endIndex;
            } else {
                ei = clipSr.getEndRowIndex() - 1;
            }
            if (shp.isEnabledAutoHeight() == true) {
                HeightPart nhp = new HeightPart(si + distance, ei + distance, shp.getHeight(), true);
                tsr.getSheet().rows.getHeightParts().addPart(nhp, false);
                si = ei + 1;
            } else {
                si = ei + 1;
            }
        } while (shp.endIndex < (clipSr.getEndRowIndex() - 1));
    }

    /**
     * Replaces this list with copies of the other list's parts, so later edits to one do not reach
     * the other.
     */
    public void setParts(HeightParts parts) {
        partList.removeAllElements();
        for (int i = 0; i < parts.getSize(); i++) {
            HeightPart hp = parts.getHeightPart(i);
            partList.addElement(hp.getClone());
        }
    }
}
