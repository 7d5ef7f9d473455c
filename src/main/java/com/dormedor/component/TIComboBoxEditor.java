/*
 * Selects all editor text each time an item is set.
 */
package com.dormedor.component;

public class TIComboBoxEditor extends javax.swing.plaf.basic.BasicComboBoxEditor.UIResource
{
	public void setItem(Object Item)
	{
		super.setItem(Item);
		editor.selectAll();
	}
}
