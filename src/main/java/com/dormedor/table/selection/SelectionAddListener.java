/*
 * Callback that takes a SelectionEvent when a selection is added.
 */
package com.dormedor.table.selection;

public interface SelectionAddListener extends java.util.EventListener{
	public void selectionAdded(SelectionEvent evt);
}
