/*
 * Paints a 40 by 40 pixel preview tile for one border setting choice. paintComponent fills a white
 * background with a dark outline and then draws the border pattern chosen by settingMode. It then
 * lays light-gray text lines over it, in a layout that depends on currentCellsMode. Last it draws
 * the selection frame and restores the caller's Graphics color. The mode setters and
 * setBorderColor only store values, so a caller must repaint afterwards, while setSelected
 * repaints by itself.
 */
package com.dormedor.dialog.table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * 
 * setting preview panel in BordersAndShading dialog, drawing the border
 * setting mode for the current cells mode
 */
public class BordersAndShadingSettingPanel extends JPanel {

	/**
	 * Picks the branch in paintComponent: 0 none, 1 box, 2 all, 3 custom. Any other value draws
	 * only the outline and the text lines. The constructor overwrites this default.
	 */
	private byte settingMode = 3;

	/**
	 * Read by drawTextLine and by the all and custom patterns. For inner grid lines, 4 gets a
	 * vertical one, 3 a horizontal one, 0 to 2 both, and any other value none.
	 */
	private byte currentCellsMode = 0;

	/**
	 * Only setSelectedRect reads this; when false the selection frame is skipped entirely.
	 */
	private boolean isEnabled = true;

	private boolean isSelected = false;

	private Color borderColor = Color.black;

	public BordersAndShadingSettingPanel(byte newSettingMode) {
		try {
			settingMode = newSettingMode;
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		setPreferredSize(new Dimension(40, 40));
		setLayout(null);
	}

	public void setSettingMode(byte newSettingMode) {
		settingMode = newSettingMode;
	}

	public void setCurrentCellsMode(byte selectedMode) {
		currentCellsMode = selectedMode;
	}

	public void setBorderColor(Color newBorderColor) {
		borderColor = newBorderColor;
	}

	public void paintComponent(Graphics g) {
		Color backupColor = g.getColor();

		// Order matters because each step paints over the one before, so the text lines sit above
		// the border pattern and the selection frame is drawn last.
		drawOutline(g);
		switch (settingMode) {
		case 0:
			drawSettingModeNone(g);
			break;

		case 1:
			drawSettingModeBox(g);
			break;

		case 2:
			drawSettingModeAll(g);
			break;

		case 3:
			drawSettingModeCustom(g);
			break;

		default:
			break;
		}
		drawTextLine(g);
		setSelectedRect(g);

		g.setColor(backupColor);
	}

	private void drawOutline(Graphics g) {
		// Uses the preferred size rather than the actual size, so the drawing stays 40 by 40 even
		// if a layout stretches the panel. The outline at (1,1) with size 37 spans pixels 1 to 38.
		int width = (int) getPreferredSize().getWidth();
		int height = (int) getPreferredSize().getHeight();

		g.setColor(Color.white);
		g.fillRect(0, 0, width, height);

		g.setColor(Color.darkGray);
		g.drawRect(1, 1, width - 3, height - 3);
	}

	private void drawTextLine(Graphics g) {
		g.setColor(Color.lightGray);
		// For 5 or 6, i runs 0, 2, ..., 18, giving ten full-width lines from y=10 to y=28.
		if (currentCellsMode == 5 || currentCellsMode == 6) {
			for (int i = 0; i < 20; i += 2) {
				g.drawLine(10, i + 10, 30, i + 10);
			}
		} else if (currentCellsMode == 4) {
			// i reaches 20 here, so there are eleven rows from y=10 to y=30 in two columns, 8 to
			// 17 and 22 to 31.
			for (int i = 0; i < 21; i += 2) {
				g.drawLine(8, i + 10, 17, i + 10);
				g.drawLine(22, i + 10, 31, i + 10);
			}
		} else if (currentCellsMode == 3) {
			// Four rows in each of two bands, y=10 to 16 and y=24 to 30.
			for (int i = 0; i < 8; i += 2) {
				g.drawLine(10, i + 10, 30, i + 10);
				g.drawLine(10, i + 24, 30, i + 24);
			}
		} else {
			// Six rows in each of four blocks, y=7 to 17 and y=22 to 32, leaving gaps between the
			// blocks on both axes.
			for (int i = 0; i < 12; i += 2) {
				g.setColor(Color.lightGray);
				g.drawLine(7, i + 7, 17, i + 7);
				g.drawLine(22, i + 7, 32, i + 7);

				g.drawLine(7, i + 22, 17, i + 22);
				g.drawLine(22, i + 22, 32, i + 22);
			}
		}
	}

	private void drawSettingModeNone(Graphics g) {
	}

	private void drawSettingModeBox(Graphics g) {
		g.setColor(borderColor);

		// Square from 4 to 35 on both axes; the all and custom patterns share these edges.
		g.drawRect(4, 4, 31, 31);
	}

	private void drawSettingModeAll(Graphics g) {
		g.setColor(borderColor);

		g.drawRect(4, 4, 31, 31);
		// Inner lines at x=20 and y=19 split the square; values other than 0 to 4 leave it
		// undivided.
		if (currentCellsMode == 4) {
			g.drawLine(20, 4, 20, 35);
		} else if (currentCellsMode == 3) {
			g.drawLine(4, 19, 35, 19);
		} else if (currentCellsMode == 0 || currentCellsMode == 1 || currentCellsMode == 2) {
			g.drawLine(20, 4, 20, 35);
			g.drawLine(4, 19, 35, 19);
		}
	}

	private void drawSettingModeCustom(Graphics g) {
		g.setColor(borderColor);

		// Dashed top edge: each step advances 5 pixels and draws 4, so i=0 covers 4 to 7 and i=5
		// covers 29 to 32.
		for (int i = 0; i < 6; i++) {
			g.drawLine(4 + 4 * i + i, 4, 4 + 4 * i + i + 3, 4);
		}

		int y = 4;
		// Dashed right edge at x=35, with segments 4 to 10, 16 to 22 and 28 to 34.
		for (int i = 0; i < 3; i++) {
			g.drawLine(35, y, 35, y + 6);
			y += 12;
		}
		// Left and bottom stay solid, so this preview mixes solid and dashed sides.
		g.drawLine(4, 4, 4, 35);
		g.drawLine(4, 35, 35, 35);

		if (currentCellsMode == 4) {
			g.drawLine(20, 4, 20, 35);
		} else if (currentCellsMode == 3) {
			g.drawLine(4, 19, 35, 19);
		} else if (currentCellsMode == 0 || currentCellsMode == 1 || currentCellsMode == 2) {
			g.drawLine(20, 4, 20, 35);
			g.drawLine(4, 19, 35, 19);
		}

	}

	private void setSelectedRect(Graphics g) {
		// When disabled, no frame is drawn, and the dark-gray outline from drawOutline stays
		// visible. When enabled, the first rectangle lands exactly on that outline and replaces it
		// with the focus color or white.
		if (!isEnabled) {
			return;
		}
		// mask the old sub selected rect
		
		if (isSelected) {
			g.setColor(UIManager.getColor("Button.focus"));
		} else {
			g.setColor(Color.white);
		}

		g.drawRect(1, 1, 37, 37);
		g.drawRect(2, 2, 35, 35);
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
		// Repaints at once so the focus frame follows the selection.
		repaint();
	}

	/**
	 * Overrides setEnabled without calling super and without a repaint, so only this panel's own
	 * flag changes and it shows on the next paint.
	 */
	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
}
