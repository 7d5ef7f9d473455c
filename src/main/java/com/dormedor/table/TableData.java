/*
 * Holds cell strings in a fixed array of MAX_COLUMN+1 by MAX_ROW+1 entries, indexed by ci then ri.
 */
package com.dormedor.table;

public class TableData implements TTableModel {
    public static final int MAX_COLUMN = 100;
    public static final int MAX_ROW = 100;
    
    private String[][] data = new String[MAX_COLUMN+1][MAX_ROW+1];

    public TableData() {
        // Only ci and ri from 0 to 20 are filled; for example, ci 3 and ri 5 give "ha3-5". Other
        // cells stay null.
        for(int ci = 0 ; ci <= 20; ci++) {
            for(int ri = 0; ri <= 20 ; ri++) {
                data[ci][ri] = new StringBuffer("ha").append(ci).append("-").append(ri).toString();
            }
        }
    }
    
    public String getString(int ci, int ri) {
        // Indices above the maxima return "too big" instead of reading the array, and setString
        // ignores them.
        if ( ci <= MAX_COLUMN && ri <= MAX_ROW) {
            return data[ci][ri];
        } else {
            return "too big";
        }
    }

    public void setString(int ci, int ri, String string) {
        if (ci <= MAX_COLUMN && ri <= MAX_ROW) {
            data[ci][ri] = string;
        }
    }
}
