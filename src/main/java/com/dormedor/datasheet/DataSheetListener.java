/*
 * Declares one callback, dataSheetClosing, that receives a DataSheetEvent.
 */
package com.dormedor.datasheet;

public interface DataSheetListener {
	
    public void dataSheetClosing(DataSheetEvent dsev);
}
