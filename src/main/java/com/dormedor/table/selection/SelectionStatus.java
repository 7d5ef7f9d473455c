/*
 * Status codes 0, 1 and 2, and the per-column and per-row queries a selection model answers.
 * SelectionManager implements it and takes the two isOnly methods from RangesManager.
 */
package com.dormedor.table.selection;

public interface SelectionStatus{

    public static final byte DEFAULT_STATUS = 0;
    public static final byte SELECT_STATUS = 1;
    public static final byte ACTIVE_STATUS = 2;

    public byte getColumnStatus(int columnIndex);
    
    public byte getRowStatus(int rowIndex);    

    public boolean isSelectAll();

    public boolean isSelectedColumn(int columnIndex);

    public boolean isActivatedColumn(int columnIndex);

    public boolean isSelectedRow(int rowIndex);

    public boolean isActivatedRow(int rowIndex);

	public boolean isOnlyColumnSelection();

	public boolean isOnlyRowSelection();
}
