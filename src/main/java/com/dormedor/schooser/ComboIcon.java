/*
 * Paints a wrapped icon shifted right by depth times five pixels and widens its reported width by
 * the same amount, so combo entries indent by depth.
 */
package com.dormedor.schooser;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

		//階層の深さに応じて字下げしたアイコン
		class ComboIcon implements Icon {
			final int space = 5;
			Icon icon = null;
	
			int depth = 0;
			String description;
	
			public void paintIcon(Component c, Graphics g, int x, int y) {
				icon.paintIcon(c, g, x + depth * space, y);
			}
	
			public int getIconWidth() {
				// Depth 2 on a 16 px icon gives 16 + 2 * 5 = 26.
				return icon.getIconWidth() + depth * space;
			}
	
			public int getIconHeight() {
				return icon.getIconHeight();
			}
	
			public String getDescription() {
				return description;
			}
	
		}
