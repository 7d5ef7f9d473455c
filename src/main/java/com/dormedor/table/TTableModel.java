/*
 * Gets and sets one string for each (ci, ri) cell pair; TableData implements it.
 */
package com.dormedor.table;

public interface TTableModel {
    public String getString(int ci, int ri);

    public void setString(int ci, int ri, String string);
}
