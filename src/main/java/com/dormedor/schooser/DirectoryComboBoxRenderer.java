/*
 * Draws each entry of a directory combo box as a ComboIcon's description and icon, handing the row
 * index to the icon as its depth.
 */
package com.dormedor.schooser;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 *	The Class is a directory selecting of Directory ComboBox
 */
class DirectoryComboBoxRenderer extends DefaultListCellRenderer {
	ComboIcon icon;
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(
			list, value, index, isSelected, cellHasFocus);
		icon = ((ComboIcon)value);
		String directory = icon.description;
		if (directory == null) {
			setText("");
			return this;
		}
		setText(directory);
		int depth = 0;
		if (index != -1)
			depth = index;
		icon.depth = depth;
		setIcon(icon);
		return this;
	}
}
