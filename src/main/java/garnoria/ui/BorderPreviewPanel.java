/*
 * A Swing preview of a cell's border lines that lets the user switch lines on and off with the
 * mouse. It keeps a style and a color for each of eight lines: four edges, two diagonals, and
 * horizontal and vertical centre lines. mousePressed hit-tests the press against fixed pixel
 * rectangles and switches each matched line between NONE and
 * currentBorderStyle/currentBorderColor. It then repaints and sends a BorderPreviewPanelClickEvent
 * to the registered listeners. paintComponent draws guide marks through initPaint and then every
 * line whose style is not NONE. The mode decides whether the centre lines and the half-cell
 * diagonal segments take part at all.
 */
package garnoria.ui;

import com.dormedor.MainResource;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * 设置单元格格式--边框的预览，以及对边框预览区的操作，如改变边框样式，边框颜色等
 */

public class BorderPreviewPanel extends JPanel implements MouseListener {
	/**
	 * NORMAL_MODE previews a single cell, with no centre lines and only the two full diagonals.
	 * EXTEND_MODE, the default, previews a 2x2 block with centre lines and extra half-diagonals.
	 */
	public static final byte NORMAL_MODE = 0;
	public static final byte EXTEND_MODE = 1;

	/**
	 * The constants mark the border position.
	 */
	public static final byte BORDER_TOP = 0;
	/**
	 * 底线
	 */
	public static final byte BORDER_BOTTOM = 1;
	/**
	 * 左边线
	 */
	public static final byte BORDER_LEFT = 2;
	/**
	 * 右边线
	 */
	public static final byte BORDER_RIGHT = 3;
	/**
	 * 水平中线
	 */
	public static final byte BORDER_HORIZONCENTER = 4;
	/**
	 * 垂直中线
	 */
	public static final byte BORDER_VERTICALCENTER = 5;
	/**
	 * 左斜线
	 */
	public static final byte BORDER_LEFTOBLIQUE = 6;
	/**
	 * 右斜线
	 */
	public static final byte BORDER_RIGHTOBLIQUE = 7;

	/**
	 * BorderStyle codes per line; NONE means the line is absent. mousePressed writes these public
	 * fields directly as well as the setters.
	 */
	public byte topStyle = BorderStyle.NONE;
	public byte bottomStyle = BorderStyle.NONE;
	public byte horizonStyle = BorderStyle.NONE;
	public byte verticalStyle = BorderStyle.NONE;
	public byte slashStyle = BorderStyle.NONE;
	public byte reverseStyle = BorderStyle.NONE;
	public byte rightStyle = BorderStyle.NONE;
	public byte leftStyle = BorderStyle.NONE;

	/**
	 * Null until set. getFavoriteLineColor treats a null color as black.
	 */
	public Color topColor;
	public Color bottomColor;
	public Color horizonColor;
	public Color verticalColor;
	public Color leftColor;
	public Color rightColor;
	public Color slashColor;
	public Color reverseColor;

	/**
	 * Applied as the panel size in the constructor. The hit rectangles in mousePressed and the
	 * drawing coordinates are hard-coded to this 146x94 area and do not read these fields.
	 */
	public int panelX = 146;
	public int panelY = 94;

	/**
	 * Registered BorderPreviewPanelListeners, in registration order, without duplicates.
	 */
	private Vector listeners = new Vector();

	/**
	 * Current border color and current border style.
	 */
	public Color currentBorderColor;
	/**
	 * Starts at 0, which is BorderStyle.NONE. A press made before this is set therefore "switches
	 * on" a line with style NONE, and the line stays blank.
	 */
	protected byte currentBorderStyle;

	/**
	 * 当前边框的位置（如上，下边线)
	 */
	protected byte currentBorder;

	/**
	 * Gates the setters, the getters, hit-testing and painting of the centre lines and
	 * half-diagonals.
	 */
	private byte mode = EXTEND_MODE;

	/**
	 * Uses no layout manager, because everything is painted directly rather than laid out as child
	 * components.
	 */
	public BorderPreviewPanel() {
		setVisible(true);
		setLayout(null);
		setComponentsBounds();
		addListeners();
		setSize(panelX, panelY);
	}

	/**
	 * Runs the default constructor first, so the mouse listener and size are in place, and only
	 * then overrides the mode.
	 */
	public BorderPreviewPanel(byte aMode) {
		this();
		mode = aMode;
	}

	public void setComponentsBounds() {
	}

	/**
	 * The panel listens to its own presses; mousePressed holds all the click logic.
	 */
	public void addListeners() {
		addMouseListener(this);
	}

	public void setTopColor(Color c) {
		topColor = c;
	}

	public void setHorizonColor(Color c) {
		horizonColor = c;
	}

	public void setBottomColor(Color c) {
		bottomColor = c;
	}

	public void setReverseColor(Color c) {
		reverseColor = c;
	}

	public void setLeftColor(Color c) {
		leftColor = c;
	}

	public void setVerticalColor(Color c) {
		verticalColor = c;
	}

	public void setRightColor(Color c) {
		rightColor = c;
	}

	public void setSlashColor(Color c) {
		slashColor = c;
	}

	/**
	 * Sets all eight line colors, including the centre and diagonal lines. Styles are left
	 * unchanged.
	 */
	public void setNoneBorderColor(Color c) {
		topColor = c;
		horizonColor = c;
		bottomColor = c;
		reverseColor = c;
		leftColor = c;
		verticalColor = c;
		rightColor = c;
		slashColor = c;
	}

	/**
	 * Outline means the four edge lines only.
	 */
	public void setOutLineBorderColor(Color c) {
		topColor = c;
		bottomColor = c;
		leftColor = c;
		rightColor = c;

	}

	/**
	 * Inside means the two centre lines only.
	 */
	public void setInsideBorderColor(Color c) {
		horizonColor = c;
		verticalColor = c;
	}

	public void setTopStyle(byte s) {
		topStyle = s;

	}

	/**
	 * Ignored outside EXTEND_MODE, so a value passed while in NORMAL_MODE is lost and not stored
	 * for later.
	 */
	public void setHorizonStyle(byte s) {
		if (mode == EXTEND_MODE) {
			horizonStyle = s;
		}
	}

	public void setBottomStyle(byte s) {
		bottomStyle = s;

	}

	public void setReverseStyle(byte s) {
		reverseStyle = s;

	}

	public void setLeftStyle(byte s) {
		leftStyle = s;

	}

	public void setVerticalStyle(byte s) {
		if (mode == EXTEND_MODE) {
			verticalStyle = s;
		}

	}

	public void setRightStyle(byte s) {
		rightStyle = s;

	}

	public void setSlashStyle(byte s) {
		slashStyle = s;
	}

	/**
	 * Clears all eight styles whatever the mode; colors are kept.
	 */
	public void setNoneBorder() {
		topStyle = BorderStyle.NONE;
		horizonStyle = BorderStyle.NONE;
		bottomStyle = BorderStyle.NONE;
		reverseStyle = BorderStyle.NONE;
		leftStyle = BorderStyle.NONE;
		verticalStyle = BorderStyle.NONE;
		rightStyle = BorderStyle.NONE;
		slashStyle = BorderStyle.NONE;
	}

	public void setOutLineBorder(byte s) {
		topStyle = s;
		bottomStyle = s;
		leftStyle = s;
		rightStyle = s;
	}

	/**
	 * Writes both centre styles regardless of mode. In NORMAL_MODE the getters still report NONE
	 * for them.
	 */
	public void setInsideBorder(byte s) {
		horizonStyle = s;
		verticalStyle = s;
	}

	public void setCurrentBorderColor(Color c) {
		currentBorderColor = c;
	}

	public void setCurrentBorderStyle(byte s) {
		currentBorderStyle = s;
	}

	public byte getTopStyle() {
		return topStyle;
	}

	/**
	 * In NORMAL_MODE this returns NONE even when the field holds a style, for example one kept
	 * from an earlier EXTEND_MODE session.
	 */
	public byte getHorizonStyle() {
		if (mode == EXTEND_MODE) {
			return horizonStyle;
		} else {
			return BorderStyle.NONE;
		}
	}

	public byte getBottomStyle() {
		return bottomStyle;
	}

	public byte getReverseStyle() {
		return reverseStyle;
	}

	public byte getLeftStyle() {
		return leftStyle;
	}

	public byte getVerticalStyle() {
		if (mode == EXTEND_MODE) {
			return verticalStyle;
		} else {
			return BorderStyle.NONE;
		}
	}

	public byte getRightStyle() {
		return rightStyle;
	}

	public byte getSlashStyle() {
		return slashStyle;
	}

	public Color getTopColor() {
		return topColor;
	}

	public Color getHorizonColor() {
		return horizonColor;
	}

	public Color getBottomColor() {
		return bottomColor;
	}

	public Color getReverseColor() {
		return reverseColor;
	}

	public Color getLeftColor() {
		return leftColor;
	}

	public Color getVerticalColor() {
		return verticalColor;
	}

	public Color getRightColor() {
		return rightColor;
	}

	public Color getSlashColor() {
		return slashColor;
	}

	public void mouseClicked(MouseEvent evt) {

	}

	public void mouseEntered(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {

	}

	/**
	 * Hit regions are tested in a fixed order, and some overlap, so one press can switch several
	 * lines. The event reports only the last match. For example, x=130,y=18 lies both in the top
	 * band (y 0..18) and the right band (y 18..76). Both lines switch, and BORDER_RIGHT is
	 * reported. In EXTEND_MODE, x=60,y=45 hits both the vertical band (x 60..85) and the
	 * horizontal band (x 18..60), and BORDER_HORIZONCENTER wins.
	 */
	public void mousePressed(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		// -1 is left in place when the press hits no region. Listeners are still notified with
		// that value and NONE.
		byte border = -1;
		byte borderStyle = BorderStyle.NONE;
		// Top Border
		if ((x >= 9 && x <= 146) && (y >= 0 && y <= 18)) {
			// Switching rule: an absent line takes the current color and style, and a present line
			// of any style becomes NONE. Its color is kept.
			if (topStyle == BorderStyle.NONE) {
				topColor = currentBorderColor;
				borderStyle = topStyle = currentBorderStyle;
			} else {
				topStyle = BorderStyle.NONE;
				borderStyle = BorderStyle.NONE;
			}
			border = BORDER_TOP;
		}
		// Bottom Border
		if ((x >= 9 && x <= 146) && (y >= 77 && y <= 94)) {
			if (bottomStyle == BorderStyle.NONE) {
				bottomColor = currentBorderColor;
				borderStyle = bottomStyle = currentBorderStyle;
			} else {
				bottomStyle = BorderStyle.NONE;
				borderStyle = BorderStyle.NONE;
			}
			border = BORDER_BOTTOM;
		}
		// Left Border
		if ((x >= 0 && x <= 8) && (y >= 0 && y <= 95)) {
			if (leftStyle == BorderStyle.NONE) {
				leftColor = currentBorderColor;
				borderStyle = leftStyle = currentBorderStyle;
			} else {
				leftStyle = BorderStyle.NONE;
				borderStyle = BorderStyle.NONE;
			}
			border = BORDER_LEFT;
		}
		// Right Border
		if ((x >= 129 && x <= 146) && (y >= 18 && y <= 76)) {
			if (rightStyle == BorderStyle.NONE) {
				rightColor = currentBorderColor;
				borderStyle = rightStyle = currentBorderStyle;
			} else {
				rightStyle = BorderStyle.NONE;
				borderStyle = BorderStyle.NONE;

			}
			border = BORDER_RIGHT;
		}
		// right oblique border
		if (((x >= 19 && x <= 41) && (y >= 19 && y <= 28))
				|| ((x >= 42 && x <= 61) && (y >= 29 && y <= 38))
				|| ((x >= 84 && x <= 105) && (y >= 57 && y <= 66))
				|| ((x >= 106 && x <= 128) && (y >= 67 && y <= 76))
				|| (mode == EXTEND_MODE && (((x >= 84 && x <= 105) && (y >= 19 && y <= 28))
						|| ((x >= 106 && x <= 128) && (y >= 29 && y <= 38))
						|| ((x >= 19 && x <= 41) && (y >= 57 && y <= 66)) || ((x >= 42 && x <= 61)
						&& (y >= 67 && y <= 76))))) {

			// Reached when the press falls on one of the stepped rectangles that follow the
			// top-left to bottom-right diagonal. In EXTEND_MODE the steps along the top-right and
			// bottom-left half-diagonals also count. These match the segments drawn for
			// slashStyle.
			if (slashStyle == BorderStyle.NONE) {
				slashColor = currentBorderColor;
				borderStyle = slashStyle = currentBorderStyle;
			} else {
				slashStyle = BorderStyle.NONE;
				borderStyle = BorderStyle.NONE;
			}
			// The slash line is reported as BORDER_RIGHTOBLIQUE.
			border = BORDER_RIGHTOBLIQUE;
		}
		// left oblique border

		if (((x >= 106 && x <= 128) && (y >= 19 && y <= 28))
				|| ((x >= 84 && x <= 105) && (y >= 29 && y <= 38))
				|| ((x >= 42 && x <= 61) && (y >= 57 && y <= 66))
				|| ((x >= 19 && x <= 41) && (y >= 67 && y <= 76))
				|| (mode == EXTEND_MODE && (((x >= 42 && x <= 61) && (y >= 19 && y <= 28))
						|| ((x >= 19 && x <= 41) && (y >= 29 && y <= 38))
						|| ((x >= 106 && x <= 128) && (y >= 57 && y <= 66)) || ((x >= 84 && x <= 105)
						&& (y >= 67 && y <= 76))))) {

			// Stepped rectangles here run from the bottom-left to the top-right, mirroring the
			// slash regions, and they match the segments drawn for reverseStyle.
			if (reverseStyle == BorderStyle.NONE) {
				reverseColor = currentBorderColor;
				borderStyle = reverseStyle = currentBorderStyle;
			} else {
				reverseStyle = BorderStyle.NONE;
				borderStyle = BorderStyle.NONE;
			}
			// The reverse line is reported as BORDER_LEFTOBLIQUE.
			border = BORDER_LEFTOBLIQUE;
		}
		// Centre lines are tested last, so when a press also hits an edge or diagonal region, the
		// centre line is the one reported.
		if (mode == EXTEND_MODE) {
			// Vertical Center Border
			if ((x >= 60 && x <= 85) && (y >= 18 && y <= 76)) {
				if (verticalStyle == BorderStyle.NONE) {
					verticalColor = currentBorderColor;
					borderStyle = verticalStyle = currentBorderStyle;
				} else {
					verticalStyle = BorderStyle.NONE;
					borderStyle = BorderStyle.NONE;
				}
				border = BORDER_VERTICALCENTER;
			}
			// Horizontal Center Border.
			if (((x >= 18 && x <= 60) && (y >= 39 && y <= 56))
					|| ((x >= 81 && x <= 128) && (y >= 39 && y <= 56))) {
				if (horizonStyle == BorderStyle.NONE) {
					horizonColor = currentBorderColor;
					borderStyle = horizonStyle = currentBorderStyle;
				} else {
					horizonStyle = BorderStyle.NONE;
					borderStyle = BorderStyle.NONE;
				}
				border = BORDER_HORIZONCENTER;
			}
		}
		// The repaint is only requested here. The fields are already updated, so listeners that
		// read the getters during notification see the new state.
		repaint();
		notifyListeners(borderStyle, border);

	}

	/**
	 * Does not call super.paintComponent, because initPaint fills the whole panel white first.
	 * Every line that is present is drawn with the stroke from BorderStyle.getBorderStyle.
	 * DOUBLE_CONTINOUSE_LINE draws two thin strokes instead of one, and DEPLICATION is drawn in
	 * dark gray whatever the line's own color.
	 */
	public void paintComponent(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics;
		new BorderStyle();
		// Line number to determine how many graphic line to draw.
		// The value is 1 for singal line, 2 for double line.
		int lineNumber = 1;
		initPaint(g);
		// Top Border
		if (topStyle != BorderStyle.NONE) {

			if (topStyle == BorderStyle.DEPLICATION) {
				g.setColor(Color.darkGray);
			} else {
				g.setColor(topColor);
			}

			// getBorderStyle returns null for a code outside BorderStyle's cases, including NONE.
			// That is why only styles other than NONE reach this call.
			g.setStroke(BorderStyle.getBorderStyle(topStyle));
			if (topStyle == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
				lineNumber = 2;
			} else {
				lineNumber = 1;
			}
			int incY = 0;
			for (int i = 0; i < lineNumber; i++) {
				// The second stroke of a double line sits 2 px lower, at y=11, so it falls inside
				// the cell frame. The bottom, left and right loops likewise step inward.
				g.drawLine(9, 9 + incY, 137, 9 + incY);
				incY += 2;
			}
		}
		// Bottom Border

		if (bottomStyle != BorderStyle.NONE) {
			if (bottomStyle == BorderStyle.DEPLICATION) {
				g.setColor(Color.darkGray);
			} else {
				g.setColor(bottomColor);
			}
			g.setStroke(BorderStyle.getBorderStyle(bottomStyle));
			if (bottomStyle == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
				lineNumber = 2;
			} else {
				lineNumber = 1;
			}

			int incY = 0;
			for (int i = 0; i < lineNumber; i++) {
				// The bottom line steps upward, from y=85 to y=83, to stay inside the frame.
				g.drawLine(9, 85 - incY, 137, 85 - incY);
				incY += 2;
			}

		}
		// Left Border

		if (leftStyle != BorderStyle.NONE) {
			if (leftStyle == BorderStyle.DEPLICATION) {
				g.setColor(Color.darkGray);
			} else {
				g.setColor(leftColor);
			}
			g.setStroke(BorderStyle.getBorderStyle(leftStyle));
			if (leftStyle == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
				lineNumber = 2;
			} else {
				lineNumber = 1;
			}

			int incX = 0;
			for (int i = 0; i < lineNumber; i++) {
				g.drawLine(9 + incX, 9, 9 + incX, 85);
				incX += 2;
			}

		}
		// Right Border

		if (rightStyle != BorderStyle.NONE) {
			if (rightStyle == BorderStyle.DEPLICATION) {
				g.setColor(Color.darkGray);
			} else {
				g.setColor(rightColor);
			}

			g.setStroke(BorderStyle.getBorderStyle(rightStyle));
			if (rightStyle == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
				lineNumber = 2;
			} else {
				lineNumber = 1;
			}

			int incX = 0;
			for (int i = 0; i < lineNumber; i++) {

				// The right line steps left, from x=137 to x=135.
				g.drawLine(137 - incX, 9, 137 - incX, 85);
				incX += 2;
			}

		}
		// Reverse Oblique Border

		if (reverseStyle != BorderStyle.NONE) {
			if (reverseStyle == BorderStyle.DEPLICATION) {
				g.setColor(Color.darkGray);
			} else {
				g.setColor(reverseColor);
			}
			g.setStroke(BorderStyle.getBorderStyle(reverseStyle));
			if (reverseStyle == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
				lineNumber = 2;
			} else {
				lineNumber = 1;
			}

			int incX = 0;
			for (int i = 0; i < lineNumber; i++) {
				// In EXTEND_MODE this line is three segments: the full diagonal plus one diagonal
				// in each of two quarter cells. A double line repeats all three segments 4 px to
				// the right.
				if (mode == EXTEND_MODE) {
					g.drawLine(9 + incX, 47, 73 + incX, 9);
				}
				g.drawLine(9 + incX, 85, 137 + incX, 9);
				if (mode == EXTEND_MODE) {
					g.drawLine(73 + incX, 85, 137 + incX, 47);
				}
				incX += 4;
			}

		}
		// Slash Oblique Border

		if (slashStyle != BorderStyle.NONE) {
			if (slashStyle == BorderStyle.DEPLICATION) {
				g.setColor(Color.darkGray);
			} else {
				g.setColor(slashColor);
			}

			g.setStroke(BorderStyle.getBorderStyle(slashStyle));
			if (slashStyle == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
				lineNumber = 2;
			} else {
				lineNumber = 1;
			}

			int incX = 0;
			for (int i = 0; i < lineNumber; i++) {
				if (mode == EXTEND_MODE) {
					g.drawLine(9 + incX, 47, 73 + incX, 85);
				}
				g.drawLine(9 + incX, 9, 137 + incX, 85);
				if (mode == EXTEND_MODE) {
					g.drawLine(73 + incX, 9, 137 + incX, 47);
				}
				incX += 4;
			}
		}
		// Centre lines are painted only in EXTEND_MODE, even if their fields hold a style.
		if (mode == EXTEND_MODE) {

			// Vertical Center Border

			if (verticalStyle != BorderStyle.NONE) {

				if (verticalStyle == BorderStyle.DEPLICATION) {
					g.setColor(Color.darkGray);
				} else {
					g.setColor(verticalColor);
				}

				g.setStroke(BorderStyle.getBorderStyle(verticalStyle));
				if (verticalStyle == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
					lineNumber = 2;
				} else {
					lineNumber = 1;
				}

				int incX = 0;
				for (int i = 0; i < lineNumber; i++) {
					// x=73 and y=47 are the cell's middle, halfway between the frame edges at
					// 9..137 and 9..85.
					g.drawLine(73 + incX, 9, 73 + incX, 85);
					incX += 2;
				}

			}
			// Horizontal Center Border

			if (horizonStyle != BorderStyle.NONE) {

				if (horizonStyle == BorderStyle.DEPLICATION) {
					g.setColor(Color.darkGray);
				} else {
					g.setColor(horizonColor);
				}

				g.setStroke(BorderStyle.getBorderStyle(horizonStyle));
				if (horizonStyle == BorderStyle.DOUBLE_CONTINOUSE_LINE) {
					lineNumber = 2;
				} else {
					lineNumber = 1;
				}

				int incY = 0;
				for (int i = 0; i < lineNumber; i++) {
					g.drawLine(9, 47 + incY, 137, 47 + incY);
					incY += 2;
				}

			}
		}
		return;

	}

	/**
	 * Clears to white, then draws the bundle's "text" string as sample content: once per quarter
	 * in EXTEND_MODE, or once centred. Light gray corner ticks at (9,9), (137,9), (137,85) and
	 * (9,85) mark the frame that paintComponent's lines follow. EXTEND_MODE adds ticks at the
	 * centre-line ends.
	 */
	public void initPaint(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics;
		ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle(
				"garnoria/bundle/DialogFormatCellsFontTabBundle", MainResource
						.getLocale());

		g.setColor(Color.white);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(Color.black);
		if (mode == EXTEND_MODE) {
			g.drawString(res.getString("text"), 30, 32);
			g.drawString(res.getString("text"), 94, 32);
			g.drawString(res.getString("text"), 30, 70);
			g.drawString(res.getString("text"), 94, 70);
		} else {
			g.drawString(res.getString("text"), 60, 52);
		}

		g.setColor(Color.lightGray);
		// Draw border lines

		// Top left corner
		g.drawLine(4, 9, 9, 9);
		g.drawLine(9, 4, 9, 9);
		// Top right corner;
		g.drawLine(137, 9, 141, 9);
		g.drawLine(137, 4, 137, 9);
		// Bottom right corner
		g.drawLine(137, 85, 141, 85);
		g.drawLine(137, 85, 137, 89);
		// Bottom left corner
		g.drawLine(4, 85, 9, 85);
		g.drawLine(9, 85, 9, 89);

		if (mode == EXTEND_MODE)

		{
			// Bottom center corner
			g.drawLine(70, 86, 75, 86);
			g.drawLine(73, 86, 73, 89);
			// Right center corner
			g.drawLine(138, 47, 141, 47);
			g.drawLine(138, 44, 138, 49);
			// Top center corner
			g.drawLine(70, 8, 75, 8);
			g.drawLine(73, 4, 73, 8);
			// Left center corner
			g.drawLine(4, 47, 8, 47);
			g.drawLine(8, 44, 8, 49);

		}
		return;
	}

	/**
	 * A listener already present, compared with equals, is not added again, so it is notified once
	 * per press.
	 */
	public void addBorderPreviewPanelListener(BorderPreviewPanelListener
                                              l) {
		if (listeners.contains(l)) {
			return;
		} else {
			listeners.addElement(l);
		}

	}

	/**
	 * Does nothing when the listener is not registered.
	 */
	public void removeBorderPrevewPanelListener(
			BorderPreviewPanelListener l) {
		listeners.removeElement(l);
	}

	private void notifyListeners(byte borderStyle, byte border) {
		// Iterates over a copy, so a listener can add or remove listeners during dispatch without
		// disturbing the loop.
		Vector list = (Vector) listeners.clone();
		BorderPreviewPanelClickEvent evt = new BorderPreviewPanelClickEvent(
				this, borderStyle, border);
		for (Enumeration enumeration = list.elements(); enumeration.hasMoreElements();) {
			BorderPreviewPanelListener l = (BorderPreviewPanelListener) enumeration
					.nextElement();
			l.borderPreviewPanelClicked(evt);
		}
	}

	/**
	 * Get default line color. First check if three lines have the same color.<BR>
	 * If these three line have the same color, return this color,<BR>
	 * If any two lines have the same color, return this color,<BR>
	 * If any two lines don't have the same color, return the first color.<BR>
	 * 
	 * @return Color The default line color.
	 */
	public Color getFavoriteLineColor() {
		// Only the four edges and two diagonals are counted. j[i] counts entry i plus the equal
		// entries after it, and the method returns as soon as any count reaches 3. For [red, blue,
		// blue, red, blue, black], i=0 reaches 2 for red, then i=1 reaches 3 for blue, so blue is
		// returned. Otherwise it returns the first color to reach a pair, or the top color when
		// nothing repeats. Unset lines count as black, so they match each other.
		Color linecolor[] = new Color[6];
		int j[] = { 1, 1, 1, 1, 1, 1 };
		int count = 0;
		int maxSameColorIndex = 0;
		linecolor[0] = (topColor == null) ? Color.black : topColor;
		linecolor[1] = (leftColor == null) ? Color.black : leftColor;
		linecolor[2] = (bottomColor == null) ? Color.black : bottomColor;
		linecolor[3] = (rightColor == null) ? Color.black : rightColor;
		linecolor[4] = (reverseColor == null) ? Color.black : reverseColor;
		linecolor[5] = (slashColor == null) ? Color.black : slashColor;

		for (int i = 0; i <= 5; i++) {
			for (int index = i + 1; index <= 5; index++) {
				if (!linecolor[i].equals(linecolor[index]))
					continue;
				j[i]++;
				if (count < j[i]) {
					count = j[i];
					maxSameColorIndex = i;
				}
				if (j[i] >= 3) {
					return linecolor[i];
				}

			}

		}
		return linecolor[maxSameColorIndex];
	}

	/**
	 * Get default line style. First check if three lines have the same style.<BR>
	 * If these three line have the same style, return this style,<BR>
	 * If any two lines have the same style, return this style,<BR>
	 * If any two lines don't have the same style, return the first style.<BR>
	 * 
	 * @return byte The default line style.
	 */
	public byte getFavoriteLineStyle() {
		// NONE counts like any other style. For example, with only the top line SOLID and the rest
		// NONE, i=1 finds three more NONE entries and returns NONE.
		byte linestyle[] = { topStyle, leftStyle, bottomStyle, rightStyle,
				reverseStyle, slashStyle };
		int j[] = { 1, 1, 1, 1, 1, 1 };
		int count = 0;
		int maxSameStyleIndex = 0;
		for (int i = 0; i <= 5; i++) {
			for (int index = i + 1; index <= 5; index++) {
				if (linestyle[i] != linestyle[index])
					continue;
				j[i]++;
				if (count < j[i]) {
					count = j[i];
					maxSameStyleIndex = i;
				}
				if (j[i] >= 3) {
					return linestyle[i];
				}

			}

		}
		return linestyle[maxSameStyleIndex];
	}

	/**
	 * Does not repaint. Stored centre styles survive a mode change, but the getters and painting
	 * hide them until EXTEND_MODE returns.
	 */
	public void setMode(byte mode) {
		this.mode = mode;
	}

	public byte getMode() {
		return mode;
	}

}
