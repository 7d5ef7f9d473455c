/*
 * Keeps, for one header axis, a length and a hidden flag for each index, plus start, base, fixed
 * and current indices. The constructor builds both arrays once and fills them with a default
 * length, 75 when orientation is HORIZONTAL and 19 otherwise, and every query reads the arrays
 * directly. Range sums and the previous and next walks skip hidden indices, while setBaseIndex
 * moves the start index only when the model is not fixed.
 */
package com.dormedor.table.headers;

import com.dormedor.table.Orientation;

public final class DefaultHeadersModel implements HeadersModel, Orientation {
    private int[] lengthList;
    private boolean[] hiddenList;
    private int startIndex = 1;
    private int fixedIndex;
    private int baseIndex;
    private boolean isFixed;
    private int orientation;

    public DefaultHeadersModel() {
        this(HORIZONTAL, HORIZONTAL_MAX);
    }

    public DefaultHeadersModel(byte orientation) {
        this(orientation, (orientation == HORIZONTAL) ? HORIZONTAL_MAX : VERTICAL_MAX);
    }

    public DefaultHeadersModel(byte orientation, int size) {
        this.orientation = orientation;
        // Sized size+1 so that index size itself is valid; with size 100 the indices run from 0 to
        // 100.
        lengthList = new int[size+1];
        hiddenList = new boolean[size+1];
        int wh;
        if (orientation == HORIZONTAL) {
            wh = 75;
        } else {
            wh = 19;
        }
        for(int i=0; i < lengthList.length; i++) {
            lengthList[i] = wh;
            hiddenList[i] = false;
        }
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getLength(int index) {
        return lengthList[index];
    }

    /**
     * Both ends are inclusive and hidden indices are skipped; with all lengths 75 and index 2
     * hidden, the range 1 to 3 gives 150. A start above the end gives 0.
     */
    public int getLength(int sci, int eci) {
        int length = 0;
        for(int i=sci; i <= eci; i++) {
            if ( ! hiddenList[i] ) {
                length += lengthList[i];
            }
        }
        return length;
    }

    public void setStartIndex(int index) {
        startIndex = index;
    }

    public void setLength(int index, int height) {
        lengthList[index] = height;
    }

    /**
     * A positive length also unhides each index in the range, while zero or less leaves the hidden
     * flags untouched. The single-index setLength never changes the flag.
     */
    public void setLength(int startIndex, int endIndex, int length) {
        for(int i=startIndex; i <= endIndex; i++) {
            lengthList[i] = length;
            if ( length > 0 ) {
                hiddenList[i] = false;
            }
        }
    }

    public boolean isHidden(int index) {
        return hiddenList[index];
    }

    public String getTitle(int index) {
        return new StringBuffer().append(index).toString();
    }

    public void show(int index) {
        hiddenList[index] = false;
    }

    public void show(int startIndex, int endIndex) {
        for(int i= startIndex; i <= endIndex; i++) {
            hiddenList[i] = false;
        }
    }

    public void hide(int index) {
        hiddenList[index] = true;
    }

    public void hide(int startIndex, int endIndex) {
        for(int i= startIndex; i <= endIndex; i++) {
            hiddenList[i] = true;
        }
    }

    /**
     *
     * @return  int Index of Maximum size
     *
     */
    public int getMaxIndex() {
        // Depends only on orientation, not on the size passed to the constructor.
        return (orientation == HORIZONTAL) ? HORIZONTAL_MAX : VERTICAL_MAX;
    }

    int currentStartIndex = 0;
    int currentEndIndex = 0;
    int currentindex;
    public void setCurrentIndex(int index) {
        currentindex = index;
    }

    public int getCurrentIndex() {
        return currentindex;
    }

    /**
     * Walks down to the nearest visible index; from 5 with 4 hidden it returns 3. An index of 1 or
     * below gives 1, and if nothing below is visible the input comes back.
     */
    public int getPreviousIndex(int index) {
        if ( index <= 1) {
            return 1;
        }

        for(int i=index-1; i >= 1; i--) {
            if ( ! hiddenList[i]) {
                return i;
            }
        }
        return index;
    }

    /**
     * Mirror of getPreviousIndex, bounded by getMaxIndex: from 5 with 6 hidden it returns 7, and
     * if nothing above is visible the input comes back.
     */
    public int getNextIndex(int index) {
        int max = getMaxIndex();
        if ( index >= max) {
            return max;
        }

        for(int i=index+1; i <= max; i++) {
            if ( ! hiddenList[i]) {
                return i;
            }
        }
        return index;
    }

    public int getBaseIndex() {
        return baseIndex;
    }

    /**
     * When the model is fixed, startIndex keeps its value: with start 4, setBaseIndex(10) leaves
     * start at 4 and sets base to 10. When it is not fixed, start follows the base.
     */
    public void setBaseIndex(int index) {
        this.baseIndex = index;
        startIndex = (isFixed ? startIndex : index);
    }

    public int getFixedIndex() {
        return fixedIndex;
    }

    public void setFixedIndex(int index)  {
        this.fixedIndex = index;
    }

    public boolean isFixed() {
        return isFixed;
    }

    public void setFixed(boolean isFixed) {
        this.isFixed = isFixed;
    }


}
