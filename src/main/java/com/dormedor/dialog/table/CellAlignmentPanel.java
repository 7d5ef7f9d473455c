/*
 * Paints a 50 by 50 pixel picture of one vertical cell alignment choice. paintComponent fills a
 * white tile with a dark outline and a black cell square. It then draws three doubled gray text
 * lines placed by alignmentType, draws the selection frame and restores the caller's color.
 * setSelected repaints at once, while setAlignmentType only stores the value.
 */
package com.dormedor.dialog.table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * 
 * picture panel for select cell alignment in SplitCells dialog
 */
public class CellAlignmentPanel extends JPanel {

	/**
	 * alignment cell mode
	 */
	private byte alignmentType = 0;

	/**
	 * alignment state: selected for draw focus rect
	 */
	private boolean isSelected = false;

	/**
	 * create a new cell alignment panel
	 * 
	 * @param alignType type of alignment, 0:top, 1: center, 2: bottom
	 */
	public CellAlignmentPanel(byte alignType) {
		try {
			alignmentType = alignType;

			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		// drawRect reads this preferred size back as its drawing size, while the cell square and
		// lines use fixed coordinates.
		setPreferredSize(new Dimension(50, 50));
		setLayout(null);
	}

	public void setAlignmentType(byte newType) {
		alignmentType = newType;
	}

	public void paintComponent(Graphics g) {
		Color backupColor = g.getColor();

		drawRect(g);

		// Types outside 0 to 2 match no case and show an empty cell square.
		switch (alignmentType) {
		case 1:
			drawAlignCenter(g);
			break;

		case 2:
			drawAlignBottom(g);
			break;

		case 0:
			drawAlignTop(g);
			break;
		}
		alignmentState(g);
		g.setColor(backupColor);
	}

	private void drawAlignTop(Graphics g) {
		g.setColor(Color.gray);
		// Each pass draws a two-pixel band. With i from 0 to 2 the bands sit at y 15-16, 19-20 and
		// 23-24, near the top of the square that spans 12 to 38.
		for (int i = 0; i < 3; i++) {
			g.drawLine(14, 15 + i * 4, 36, 15 + i * 4);
			g.drawLine(14, 16 + i * 4, 36, 16 + i * 4);
		}
	}

	private void drawAlignCenter(Graphics g) {
		g.setColor(Color.gray);
		for (int i = 0; i < 3; i++) {
			// Bands at 21-22, 25-26 and 29-30, around the middle of the square.
			g.drawLine(14, 21 + i * 4, 36, 21 + i * 4);
			g.drawLine(14, 22 + i * 4, 36, 22 + i * 4);
		}
	}

	private void drawAlignBottom(Graphics g) {
		g.setColor(Color.gray);
		for (int i = 0; i < 3; i++) {
			// Bands at 26-27, 30-31 and 34-35, ending three pixels above the square's bottom edge
			// at 38.
			g.drawLine(14, 26 + i * 4, 36, 26 + i * 4);
			g.drawLine(14, 27 + i * 4, 36, 27 + i * 4);
		}
	}

	private void drawRect(Graphics g) {
		int width = (int) getPreferredSize().getWidth();
		int height = (int) getPreferredSize().getHeight();

		g.setColor(Color.white);
		g.fillRect(0, 0, width, height);

		g.setColor(Color.darkGray);
		g.drawRect(1, 1, width - 3, height - 3);

		g.setColor(Color.black);
		// Cell square from 12 to 38 on both axes, inside the frame that alignmentState draws from
		// 4 to 45.
		g.drawRect(12, 12, 26, 26);
	}

	private void alignmentState(Graphics g) {

		// Drawing white when not selected erases a frame left by an earlier selected paint. The
		// frame lies between the outline and the cell square, so it covers nothing else.
		if (isSelected) {
			g.setColor(UIManager.getColor("Button.focus"));
		} else {
			g.setColor(Color.white);
		}

		g.drawRect(4, 4, 41, 41);
		g.drawRect(5, 5, 39, 39);
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
		repaint();
	}
}
