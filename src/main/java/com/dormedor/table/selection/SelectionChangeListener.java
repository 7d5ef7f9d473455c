/*
 * Callback that takes a SelectionEvent when a selection changes.
 */
package com.dormedor.table.selection;

public interface SelectionChangeListener extends java.util.EventListener{
	public void selectionChanged(SelectionEvent evt);
}
