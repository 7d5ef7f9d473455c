/*
 * Builds and queries the on-screen header cells for one axis of a table. Full layout walks model
 * indexes, skips hidden ones, zooms each length and places each cell right after the previous one
 * until the pixel limit is reached. When frozen, it lays out the start-to-fixed block first and
 * then continues from the base index, so indexes strictly between fixed and base get no cell. Each
 * added Header is linked to its neighbours through foreHeader and nextHeader. Position and length
 * queries answer from built cells for laid-out indexes and fall back to zoomed model lengths
 * outside them, while each cell's status comes from the selection manager's column or row status
 * depending on orientation.
 */
package com.dormedor.table.headers;

import com.dormedor.boundedranges.DefaultBoundedRanges;
import com.dormedor.range.Range;
import com.dormedor.table.Orientation;
import com.dormedor.table.selection.RangesManager;
import com.dormedor.table.selection.SelectionManager;
import com.dormedor.util.Zoom;

import java.util.Vector;

/**
 * The Vector itself holds the laid-out Header objects in display order, so a Vector position is a
 * display slot, not a model index.
 */
public class Headers extends Vector implements Orientation {

    /**
     * Selects column status and the x coordinate when HORIZONTAL, row status and the y coordinate
     * otherwise.
     */
    private byte orientation = HORIZONTAL;

    public HeadersModel model;

    /**
     * Kept from the last full layout so incremental layout and the length queries zoom with the
     * same rate.
     */
    protected float zoomRate = 1;
    
    /**
     * Pixel extent to fill; layout stops as soon as the running start reaches it.
     */
    protected int limit;

    public RangesManager selectionManager;

    public RangesManager referenceManager;

    /**
     * Indexes hidden on top of the model's own hidden set; isHidden checks both.
     */
    public TempHiddenList tempHiddenList;

    public Headers() {
        // Passes the same orientation byte to both this object and the default model.
        this((byte) 2, new DefaultHeadersModel((byte) 2));
    }

    public Headers(byte orientation, HeadersModel dataList) {
        this.orientation = orientation;
        this.model = dataList;
        this.tempHiddenList = new TempHiddenList(this);
        // Each instance built here gets its own selection manager over fresh ranges;
        // referenceManager stays null until set.
        this.selectionManager = new SelectionManager(new DefaultBoundedRanges());
    }
    
    public Headers(byte orientation, HeadersModel dataList,SelectionManager manager) {
        this.orientation = orientation;
        this.model = dataList;
        this.tempHiddenList = new TempHiddenList(this);
        // Uses the caller's manager as given, so it may be shared with other objects.
        this.selectionManager = manager;
    }

    public void setSelectionManager(RangesManager selectionManager) {
        this.selectionManager = selectionManager;
    }

    public void setReferenceManager(RangesManager referenceManager) {
        this.referenceManager = referenceManager;
    }

    public byte getOrientation() {
        return orientation;
    }

    public void setOrientation(byte orientation) {
        this.orientation = orientation;
    }

    /**
     * Clears and rebuilds everything. Example: fixed mode, start 1, fixed 2, base 5, limit 300,
     * every length 100 at zoom 1: the first pass puts 1 at 0 and 2 at 100 and returns 200; since
     * 200 < 300 the second pass puts 5 at 200 and stops at 300, so 3 and 4 get no Header.
     */
    public void setUp(int limit, float zoomRate) {
        this.zoomRate = zoomRate;
        this.limit = limit;
        this.removeAllElements();
        if (isFixed()) {
            int acc = setUp(limit, zoomRate, 0, model.getStartIndex(), model.getFixedIndex());
            if (acc < limit) {
                setUp(limit, zoomRate, acc, model.getBaseIndex(), model.getMaxIndex());
            }
        } else {
            setUp(limit, zoomRate, 0, model.getStartIndex(), model.getMaxIndex());
        }
    }

    /**
     * Lays out si..ei starting at pixel start and returns the next free position, which lets the
     * frozen pass hand its end to the base pass.
     */
    private int setUp(int limit, float zoomRate, int start, int si, int ei) {
        Header header;
        int length = 0;
        for (int index = si; index <= ei; index++) {
            if (!isHidden(index)) {
                length = Zoom.encode(model.getLength(index), zoomRate);
                header = new Header(orientation, index, start, length);
                header.setTitle(model.getTitle(index));
                header.setStatus(getHeaderStatus(index));
                start += length;
                addHeader(header);
                // Checked after adding, so the last cell may extend past the limit and cover a
                // partly visible cell at the edge.
                if (limit <= start) {
                    return start;
                }
            }
        }
        return start;
    }

    /**
     * Extends the current list after its last cell without rebuilding, for a grown limit; it
     * reuses the stored zoomRate.
     */
    public void setUp(int limit) {
        this.limit = limit;
        Header header;
        int index = 0;
        int x = 0;
        int length = 0;
        try {
            // lastElement throws on an empty Vector, so with no cells there is nothing to extend
            // and the method returns.
            header = (Header) lastElement();
        } catch (Exception e) {
            return;
        }
        if (limit <= header.getStart() + header.getLength()) {
            return;
        }
        x = header.getStart() + header.getLength();
        index = header.getIndex() + 1;
        for (; index <= model.getMaxIndex(); index++) {
            if (!isHidden(index)) {
                length = Zoom.encode(model.getLength(index), zoomRate);
                header = new Header(orientation, index, x, length);
                x += length;
                header.setTitle(model.getTitle(index));
                header.setStatus(getHeaderStatus(index));
                addHeader(header);
                if (limit <= x) {
                    break;
                }
            }
        }
        header = null;
    }

    /**
     * Refreshes only the status of existing cells, for example after the selection changed;
     * positions stay as they are.
     */
    public void setUp() {
        Header header;
        for (int i = 0; i < size(); i++) {
            header = (Header) elementAt(i);
            header.setStatus(getHeaderStatus(header.getIndex()));
        }
        header = null;
    }

    private byte getHeaderStatus(int index) {
        if (orientation == HORIZONTAL) {
            return selectionManager.getColumnStatus(index);
        } else {
            return selectionManager.getRowStatus(index);
        }
    }

    public float getZoomRate() {
        return zoomRate;
    }

    /**
     * Replacing the model rebuilds at once with the stored limit and zoom.
     */
    public void setHeadersModel(HeadersModel dataList) {
        this.model = dataList;
        setUp(limit, zoomRate);
    }

    /**
     * 显示当前操作的范围
     */
    public void show() {
        Range range;
        for (int i = 0; i < selectionManager.size(); i++) {
            range = selectionManager.getRange(i);
            // Each selected range gives its column span for horizontal headers and its row span
            // otherwise; no layout happens here, so cells change only at a later setUp.
            if (orientation == HORIZONTAL) {
                model.show(range.sci(), range.eci());
            } else {
                model.show(range.sri(), range.eri());
            }
        }
    }

    /**
     * 隐藏当前操作的范围
     */
    public void hide() {
        Range range;
        for (int i = 0; i < selectionManager.size(); i++) {
            range = selectionManager.getRange(i);
            if (orientation == HORIZONTAL) {
                model.hide(range.sci(), range.eci());
            } else {
                model.hide(range.sri(), range.eri());
            }
        }
    }

    /**
     * Goes straight to the model, independent of the selection.
     */
    public void hide(int si, int ei) {
        model.hide(si, ei);
    }

    public void show(int si, int ei) {
        model.show(si, ei);
    }

    /**
     * Appends and links the new cell to the previous last one; it does not compute the start,
     * which the caller must set.
     */
    public void addHeader(Header header) {
        if (size() == 0) {
            add(header);
        } else {
            Header lh = (Header) lastElement();
            lh.nextHeader = header;
            header.foreHeader = lh;
            add(header);
        }
    }

    /**
     * Cells not in the list are ignored; neighbours are relinked, but the starts of following
     * cells are not shifted.
     */
    public void removeHeader(Header header) {
        if (contains(header)) {
            if (header.foreHeader != null) {
                header.foreHeader.nextHeader = header.nextHeader;
            }
            if (header.nextHeader != null) {
                header.nextHeader.foreHeader = header.foreHeader;
            }
            remove(header);
        }
    }

    /**
     * Inserts before the cell in display slot index; an out-of-range slot makes elementAt throw
     * and the method returns unchanged, so appending at size() needs addHeader instead.
     */
    public void insertHeader(Header header, int index) {
        Header nH; // next Header
        try {
            nH = (Header) elementAt(index);
        } catch (Exception e) {
            return;
        }
        Header pH = nH.foreHeader; // pre Header
        if (pH != null) {
            pH.nextHeader = header;
        }
        if (nH != null) {
            nH.foreHeader = header;
        }
        header.foreHeader = pH;
        header.nextHeader = nH;
        insertElementAt(header, index);
    }

    /**
     * Sets status 0 on every built cell without touching the selection manager, so the next
     * setUp() restores the managed status.
     */
    public void releaseAll() {
        Header header;
        for (int i = 0; i < size(); i++) {
            header = (Header) elementAt(i);
            header.setStatus((byte) 0);
        }
    }

    /**
     * Like releaseAll, but with status 1 and again bypassing the selection manager.
     */
    public void selectAll() {
        Header header;
        for (int i = 0; i < size(); i++) {
            header = (Header) elementAt(i);
            header.setStatus((byte) 1);
        }
    }

    /**
     * Uses the range form with equal bounds to change a single index.
     */
    public void setLength(int index, int length) {
        model.setLength(index, index, length);
    }

    /**
     * Applies one length to every selected span along this axis.
     */
    public void setLength(int length) {
        Range range;
        for (int i = 0; i < selectionManager.size(); i++) {
            range = selectionManager.getRange(i);
            if (orientation == HORIZONTAL) {
                model.setLength(range.sci(), range.eci(), length);
            } else {
                model.setLength(range.sri(), range.eri(), length);
            }
        }
    }

    public void show(int index) {
        model.show(index);
    }

    /**
     * Uses the range form with equal bounds, while show(index) calls the single-index form.
     */
    public void hide(int index) {
        model.hide(index, index);
    }

    /**
     * Return true, when the header is Hidden.
     */
    public boolean isHidden(int index) {
        if (model.isHidden(index) || tempHiddenList.isHidden(index)) {
            return true;
        }
        return false;
    }

    public int getMaxIndex() {
        return model.getMaxIndex();
    }

    /**
     * Linear scan by model index; returns null for indexes without a cell (hidden, in the frozen
     * gap or off screen).
     */
    public Header getHeader(int index) {
        Header header;
        for (int i = 0; i < size(); i++) {
            header = (Header) elementAt(i);
            if (header.getIndex() == index) {
                return header;
            }
        }
        return null;
    }

    /**
     * Hit test on the axis coordinate only; the other coordinate passed to contains is half the
     * cell's length, whatever the caller gave.
     */
    public Header getHeader(int mx, int my) {
        Header header;
        for (int i = 0; i < size(); i++) {
            header = (Header) elementAt(i);
            if (orientation == HORIZONTAL) {
                if (header.contains(mx, header.getLength() / 2)) {
                    return header;
                }
            } else {
                if (header.contains(header.getLength() / 2, my)) {
                    return header;
                }
            }
        }
        return null;
    }

    /**
     * Display slot of the model's current index, or -1 when that index has no cell.
     */
    public int getCurrentHeaderIndex() {
        Header header;
        for (int i = 0; i < size(); i++) {
            header = (Header) elementAt(i);
            if (header.getIndex() == getCurrentIndex()) {
                return i;
            }
        }
        return -1;
    }

    public void setCurrentIndex(int Index) {
        model.setCurrentIndex(Index);
    }

    public int getCurrentIndex() {
        return model.getCurrentIndex();
    }

    /**
     * Indexes before start get a negative offset: start 5, index 3, lengths 100 at zoom 1 gives
     * -200. Indexes after the end count from the last cell's start: last cell 8 at 700, index 10
     * gives 700 + lengths 8..9 = 900.
     */
    public int getHeaderStart(int index) {
        if (index < getStartIndex()) {
            return -Zoom.encode((model.getLength(index, getStartIndex() - 1)), zoomRate);
        } else if (index > getEndIndex()) {
            if (size() == 0) {
                return 0;
            } else {
                return ((Header) lastElement()).getStart() + Zoom.encode(model.getLength(getEndIndex(), index - 1), zoomRate);
            }
        } else if (isHiddenByFrozen(index)) {
            // A gap index is placed before the base cell by its zoomed lengths up to base-1,
            // overlapping the frozen block.
            return getHeaderStart(getBaseIndex()) - getZoomedLength(index, getBaseIndex() - 1);
        } else {
            // A model-hidden index takes the start of the next index's cell; -1000 marks an index
            // with no cell.
            if (model.isHidden(index)) {
                index = model.getNextIndex(index);
            }
            Header header = getHeader(index);
            if (header == null) {
                return -1000;
            } else {
                return header.getStart();
            }
        }
    }

    /**
     * With fixed 2, base 5, base start 200 and lengths 100: index 3 gives 200-200=0 and index 4
     * gives 200-100=100; indexes at or below fixed also subtract the whole gap because the range
     * is clamped to it.
     */
    public int getVirtualStart(int index) {
        if (isFixed() && getBaseIndex() > index) {
            int baseX = getHeaderStart(getBaseIndex());
            int hiddenLength = getHiddenLengthByFrozon(index, getBaseIndex() - 1);
            return baseX - hiddenLength;
        }
        return getHeaderStart(index);
    }

    /**
     * Gap indexes report 0 because they take no screen space; hidden indexes inside the list also
     * report 0 as they have no cell.
     */
    public int getHeaderLength(int index) {
        if (index < getStartIndex()) {
            return Zoom.encode(model.getLength(index), zoomRate);
        } else if (index > getEndIndex()) {
            return Zoom.encode(model.getLength(index), zoomRate);
        } else if (getFixedIndex() < index && index < getBaseIndex()) {
            return 0;
        } else {
            Header header = getHeader(index);
            if (header == null) {
                return 0;
            } else {
                return header.getLength();
            }
        }
    }

    /**
     * 获取指定索引号的缩放后的长度，不分隐藏/冻结等情况 *
     * 
     * @param index
     * @return
     */
    public int getZoomedLength(int index) {
        if (index < getStartIndex()) {
            return Zoom.encode(model.getLength(index), zoomRate);
        } else if (index > getEndIndex()) {
            return Zoom.encode(model.getLength(index), zoomRate);
        } else if (getFixedIndex() < index && index < getBaseIndex()) {
            // Unlike getHeaderLength, gap indexes report their real zoomed length, which
            // getHiddenLengthByFrozon sums.
            return Zoom.encode(model.getLength(index), zoomRate);
        } else {
            Header header = getHeader(index);
            if (header == null) {
                return 0;
            } else {
                return header.getLength();
            }
        }
    }

    /**
     * Splits the inclusive range into the part inside the list, summed per index, and the parts
     * before and after it, each zoomed from one model sum.
     */
    public int getZoomedLength(int sci, int eci) {
        int length = 0;
        int msci = (sci < getStartIndex()) ? getStartIndex() : sci;
        int meci = (eci > getEndIndex()) ? getEndIndex() : eci;
        for (int i = msci; i <= meci; i++) {
            length += getZoomedLength(i);
        }
        if (sci < msci) {
            length += Zoom.encode(model.getLength(sci, msci - 1), zoomRate);
        }
        if (eci > meci) {
            length += Zoom.encode(model.getLength(meci + 1, eci), zoomRate);
        }
        return length;
    }

    /**
     * Before start the end is 0, after the list it is the limit, and a gap index ends where the
     * frozen block ends.
     */
    public int getHeaderEnd(int index) {
        if (index < getStartIndex()) {
            return 0;
        } else if (index > getEndIndex()) {
            return limit;
        } else if (getFixedIndex() < index && index < getBaseIndex()) {
            return getFrozenLength();
        } else {
            Header header = getHeader(index);
            if (header == null) {
                // Without a cell, falls back to the frozen length plus the unzoomed model length
                // from base to the previous index.
                return getFrozenLength() + model.getLength(getBaseIndex(), model.getPreviousIndex(index));
            } else
                return header.getEnd();
        }
    }

    /**
     * Same split as getZoomedLength(int, int), but gap indexes add 0 here.
     */
    public int getHeaderLength(int sci, int eci) {
        int width = 0;
        int msci = (sci < getStartIndex()) ? getStartIndex() : sci;
        int meci = (eci > getEndIndex()) ? getEndIndex() : eci;
        for (int i = msci; i <= meci; i++) {
            width += getHeaderLength(i);
        }
        if (sci < msci) {
            width += Zoom.encode(model.getLength(sci, msci - 1), zoomRate);
        }
        if (eci > meci) {
            width += Zoom.encode(model.getLength(meci + 1, eci), zoomRate);
        }
        return width;
    }

    public int getStartIndex() {
        return model.getStartIndex();
    }

    /**
     * Model index of the last built cell, or 0 when the list is empty.
     */
    public int getEndIndex() {
        if (size() == 0) {
            return 0;
        } else {
            return ((Header) lastElement()).getIndex();
        }
    }

    /**
     * Maps a display slot to its model index; an out-of-range slot throws.
     */
    public int getIndex(int headerIndex) {
        return ((Header) elementAt(headerIndex)).getIndex();
    }

    public int getIndex(int mx, int my) {
        Header header = getHeader(mx, my);
        if (header != null)
            return header.getIndex();
        else
            return -1;
    }

    public int getHeaderStartByIndex(int index) {
        return ((Header) elementAt(index)).getStart();
    }

    public int getHeaderLengthByIndex(int index) {
        return ((Header) elementAt(index)).getLength();
    }

    /**
     * Same hit test as getHeader(int, int), returning the display slot instead.
     */
    public int getHeaderIndex(int mx, int my) {
        Header header;
        for (int i = 0; i < size(); i++) {
            header = (Header) elementAt(i);
            if (orientation == HORIZONTAL) {
                if (header.contains(mx, header.getLength() / 2)) {
                    return i;
                }
            } else {
                if (header.contains(header.getLength() / 2, my)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public int getPreviousIndex(int index) {
        return model.getPreviousIndex(index);
    }

    public int getNextIndex(int index) {
        return model.getNextIndex(index);
    }

    public int getLength(int i) {
        return model.getLength(i);
    }

    public int getLength(int sci, int eci) {
        return model.getLength(sci, eci);
    }

    public Header getFirstHeader() {
        if (size() == 0) {
            return null;
        } else
            return (Header) elementAt(0);
    }

    public Header getLastHeader() {
        if (size() == 0) {
            return null;
        } else
            return (Header) lastElement();
    }

    public int getBaseIndex() {
        return model.getBaseIndex();
    }

    /**
     * Clamps to 1..maxIndex; when not fixed the start index follows the base, and every call
     * rebuilds the layout.
     */
    public void setBaseIndex(int index) {
        if (index < 1) {
            index = 1;
        }
        if (index > model.getMaxIndex()) {
            index = model.getMaxIndex();
        }
        model.setBaseIndex(index);
        model.setStartIndex((isFixed()) ? getStartIndex() : index);
        setUp(limit, zoomRate);
    }
    /**
     * 将BaseIndex设为冻结索引的下一个索引
     */
    public void setBaseIndex() {
        setBaseIndex(getFixedIndex()+1);
    }

    public int getFixedIndex() {
        return model.getFixedIndex();
    }

    public void setFixedIndex(int index) {
        model.setFixedIndex(index);
    }

    public boolean isFixed() {
        return model.isFixed();
    }

    public void setFixed(boolean isFixed) {
        model.setFixed(isFixed);
    }

    /**
     * Same clamp as setBaseIndex, then a full rebuild.
     */
    public void setStartIndex(int index) {
        if (index < 1) {
            index = 1;
        }
        if (index > model.getMaxIndex()) {
            index = model.getMaxIndex();
        }
        model.setStartIndex(index);
        setUp(limit,zoomRate);
    }

    private int decideFixedIndex() {
        return getCurrentIndex() - 1;
    }

    /**
     * Current index 4 gives fixed 3 and base 4; current 1 gives 0 and leaves freezing off.
     * setFixed comes first so setBaseIndex keeps the start index instead of moving it.
     */
    public void freeze() {
        int index = decideFixedIndex();
        if (index == 0)
            return;
        setFixed(true);
        setFixedIndex(index);
        setBaseIndex(index + 1);
    }

    /**
     * Start is read after fixed mode is off, and setBaseIndex then also sets start to it and
     * rebuilds, so the view stays at the same start.
     */
    public void unFreeze() {
        setFixed(false);
        int index = getStartIndex();
        setFixedIndex(0);
        setBaseIndex(index);
    }

    /**
     * Return true, when the index is in Frozen
     */
    public boolean isFrozenIndex(int index) {
        // Counts every index up to fixed, including ones before the start index.
        if (index <= getFixedIndex()) {
            return true;
        } else
            return false;
    }

    /**
     * True only strictly between fixed and base, the indexes skipped by frozen layout.
     */
    public boolean isHiddenByFrozen(int index) {
        if (getFixedIndex() < index && index < getBaseIndex()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isHiddenByFrozen(int startIndex, int endIndex) {
        for (int i = startIndex; i <= endIndex; i++) {
            if (isHiddenByFrozen(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Screen length from start to fixed; it is 0 when fixed is below start, e.g. after unFreeze
     * sets it to 0.
     */
    public int getFrozenLength() {
        return getHeaderLength(getStartIndex(), getFixedIndex());
    }

    public int getHiddenLengthByFrozon() {
        return getZoomedLength(getFixedIndex() + 1, getBaseIndex() - 1);
    }

    /**
     * Clamps the range to the gap fixed+1..base-1 before summing real zoomed lengths.
     */
    public int getHiddenLengthByFrozon(int si, int ri) {
        if (si < getFixedIndex() + 1) {
            si = getFixedIndex() + 1;
        }
        if (ri > getBaseIndex() - 1) {
            ri = getBaseIndex() - 1;
        }
        return getZoomedLength(si, ri);
    }

    /**
     * Integer indexes kept without duplicates and searched linearly.
     */
    static protected final class TempHiddenList extends Vector {

        final Headers owner;

        public TempHiddenList(Headers headers) {
            this.owner = headers;
        }

        /**
         * An index already present is not added again.
         */
        public void addHidden(int index) {
            Integer ihidden;
            for (int i = 0; i < size(); i++) {
                ihidden = (Integer) elementAt(i);
                if (ihidden.intValue() == index)
                    return;
            }
            add(new Integer(index));
        }

        /**
         * Removes the first match, which is the only one since addHidden refuses duplicates.
         */
        public void removeHidden(int index) {
            Integer ihidden;
            for (int i = 0; i < size(); i++) {
                ihidden = (Integer) elementAt(i);
                if (ihidden.intValue() == index) {
                    remove(i);
                    break;
                }
            }
        }

        public boolean isHidden(int index) {
            Integer ihidden;
            for (int i = 0; i < size(); i++) {
                ihidden = (Integer) elementAt(i);
                if (ihidden.intValue() == index)
                    return true;
            }
            return false;
        }

        /**
         * Earliest added index still present; an empty list makes firstElement throw.
         */
        public int getFirstIndex() {
            return ((Integer) firstElement()).intValue();
        }
    }

}
