/*
 * Supplies per-index lengths, titles and hidden flags for one table axis, with the start, fixed,
 * base and current indexes that Headers reads to lay out, freeze and hit-test its cells.
 */
package com.dormedor.table.headers;

public interface HeadersModel {

    public void setStartIndex(int index);

    public int getStartIndex();

    public int getBaseIndex();

    public void setBaseIndex(int index);

    public int getFixedIndex();

    public void setFixedIndex(int index);

    public boolean isFixed();

    public void setFixed(boolean isFixed);

    public int getLength(int index);

    /**
     * Headers treats both bounds as inclusive and passes equal bounds for one index.
     */
    public int getLength(int si, int ei);

    public void setLength(int index, int length);

    public void setLength(int si, int ei, int length);

    public String getTitle(int index);

    public void show(int index);

    public void show(int si, int ei);

    public void hide(int index);

    public void hide(int si, int ei);

    public boolean isHidden(int index);

    public int getMaxIndex();

    public void setCurrentIndex(int currentIndex);

    public int getCurrentIndex();

    public int getPreviousIndex(int index);

    public int getNextIndex(int index);

}
