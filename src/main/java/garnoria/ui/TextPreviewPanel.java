/*
 * Draws the bytes of a text file as a grid of fixed-size cells, one row per line, and lets the
 * user place column breaks on it. splitLines cuts the data once into byte ranges, and
 * paintComponent draws only the rows inside the clip. In selectable mode the mouse handlers read
 * and change the breaks held by the enclosing ScaledDataPreviewPanel, which repaints after each
 * change. A press picks the break to drag, a drag moves it and marks the gesture, and the click
 * that follows is ignored while that mark stands.
 */
package garnoria.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Raw preview of the file lines in the text import wizard, one row of 19 px per line and 6 px per
 * byte. A line ends at CR, and a following LF is dropped; a negative byte starts a two-byte
 * character. Normally the row numbers stand in a gutter on the left. In fixed-width mode
 * (setScale) there is no gutter, so byte 0 lines up with the ScalePanel ruler; with
 * setSelectedPosition it also shows the column breaks of the enclosing ScaledDataPreviewPanel and
 * edits them: click to create, drag to move, double-click to delete.
 */
public class TextPreviewPanel extends JPanel {
	/**
	 * Width per digit of the row-number gutter; with rowTabWidth 3 the gutter is 3 * 7 + 6 = 27
	 * px.
	 */
	static final int DIGIT_WIDTH = 7;
	static final int GUTTER_PAD = 6;
	/**
	 * Pixels on either side of a break that still hit it, half of the 6 px byte width.
	 */
	static final int BREAK_TOLERANCE = 3;

	byte[] data;
	int rowCount;
	int columnTotal;
	/**
	 * Each entry is an int[] {start, end} of indexes into data, end exclusive.
	 */
	Vector lines = new Vector();
	int rowTabWidth = 1;
	boolean isScale = false;
	boolean isSelectable = false;
	/**
	 * The break being dragged, or -1; cleared on every press and release.
	 */
	int draggedBreak = -1;
	/**
	 * Set by a drag and kept through the release, so the click event that follows adds no break;
	 * reset on the next press.
	 */
	boolean isDragged = false;
	Font font = new Font("Monospaced", Font.PLAIN, 10);

	public TextPreviewPanel(byte[] data, int rowCount, int columnTotal) {
		super();
		try {
			jbInit();
		} catch (Exception e) {
		}
		initailizePanel(data, rowCount, columnTotal);
	}

	void jbInit() throws Exception {
		this.setBackground(Color.white);
		this.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				this_mousePressed(e);
			}
			public void mouseReleased(MouseEvent e) {
				this_mouseReleased(e);
			}
			public void mouseClicked(MouseEvent e) {
				this_mouseClicked(e);
			}
		});
		this.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				this_mouseDragged(e);
			}
		});
	}

	/**
	 * Replaces the data and splits it again; the preferred size comes from rowCount and
	 * columnTotal, not from the number of lines found.
	 */
	public void initailizePanel(byte[] data, int rowCount, int columnTotal) {
		this.data = data;
		this.rowCount = rowCount;
		this.columnTotal = columnTotal;
		splitLines();
		setPanelSize();
		repaint();
	}

	/**
	 * @param digits the number of digits the row-number gutter has room for
	 */
	public void setRowTabWidth(int digits) {
		this.rowTabWidth = digits;
		setPanelSize();
	}

	public void setScale() {
		isScale = true;
		setPanelSize();
	}

	public void setSelectedPosition() {
		isSelectable = true;
	}

	int getGutterWidth() {
		if(isScale) return 0;
		return rowTabWidth * DIGIT_WIDTH + GUTTER_PAD;
	}

	private void setPanelSize() {
		setPreferredSize(new Dimension(getGutterWidth() + columnTotal * ScaledDataPreviewPanel.BYTE_WIDTH,
			rowCount * ScaledDataPreviewPanel.ROW_HEIGHT));
		revalidate();
	}

	private void splitLines() {
		lines.clear();
		if(data == null) return;
		int start = 0;
		int i = 0;
		while(i < data.length) {
			// CR ends a line and an LF right after it is skipped, while a lone LF stays inside the
			// line; for "ab\r\ncd" the lines are {0,2} and {4,6}.
			if(data[i] == 13) {
				lines.add(new int[] {start, i});
				i++;
				if(i < data.length && data[i] == 10) i++;
				start = i;
			} else {
				i++;
			}
		}
		// A trailing CR adds no empty last line, since start then equals data.length.
		if(start < data.length) {
			lines.add(new int[] {start, data.length});
		}
	}

	ScaledDataPreviewPanel getOwnerPanel() {
		return (ScaledDataPreviewPanel)SwingUtilities.getAncestorOfClass(ScaledDataPreviewPanel.class, this);
	}

	/** the byte boundary nearest to x */
	int getPosition(int x) {
		// Rounds to the nearest boundary: x 20 with no gutter gives round(3.33) = 3. The lower
		// limit 1 matches addBreak, which refuses 0 and below; with columnTotal 0 there is no
		// upper limit.
		int position = Math.round((x - getGutterWidth()) / (float)ScaledDataPreviewPanel.BYTE_WIDTH);
		if(position < 1) position = 1;
		if(columnTotal > 0 && position > columnTotal) position = columnTotal;
		return position;
	}

	void this_mousePressed(MouseEvent e) {
		ScaledDataPreviewPanel owner = getOwnerPanel();
		isDragged = false;
		draggedBreak = -1;
		if(!isSelectable || owner == null) return;
		// Mouse x is in panel coordinates, which begin at byte 0, so only the gutter is taken off.
		draggedBreak = owner.findBreak(e.getX() - getGutterWidth(), 0, BREAK_TOLERANCE);
	}

	void this_mouseDragged(MouseEvent e) {
		ScaledDataPreviewPanel owner = getOwnerPanel();
		if(!isSelectable || owner == null || draggedBreak < 0) return;
		int position = getPosition(e.getX());
		// A move onto another break is refused, so a drag never merges breaks through moveBreak.
		if(position != draggedBreak && !owner.hasBreak(position)) {
			owner.moveBreak(draggedBreak, position);
			draggedBreak = position;
		}
		// Set even when nothing moved, so any drag cancels the click that follows.
		isDragged = true;
	}

	void this_mouseReleased(MouseEvent e) {
		draggedBreak = -1;
	}

	void this_mouseClicked(MouseEvent e) {
		ScaledDataPreviewPanel owner = getOwnerPanel();
		if(!isSelectable || owner == null || isDragged || columnTotal <= 0) return;
		int found = owner.findBreak(e.getX() - getGutterWidth(), 0, BREAK_TOLERANCE);
		// A double-click removes the break within tolerance; a single click adds one only where
		// none is near.
		if(e.getClickCount() >= 2) {
			if(found >= 0) owner.removeBreak(found);
		} else if(found < 0) {
			owner.addBreak(getPosition(e.getX()));
		}
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		int rowHeight = ScaledDataPreviewPanel.ROW_HEIGHT;
		int byteWidth = ScaledDataPreviewPanel.BYTE_WIDTH;
		int gutter = getGutterWidth();
		Rectangle clip = g.getClipBounds();
		if(clip == null) clip = new Rectangle(0, 0, getWidth(), getHeight());
		// Only rows that meet the clip are drawn; with no lines, last is -1 and the loop does
		// nothing.
		int first = Math.max(0, clip.y / rowHeight);
		int last = Math.min(lines.size() - 1, (clip.y + clip.height) / rowHeight);

		if(!isScale) {
			g.setColor(Color.lightGray);
			g.fillRect(0, clip.y, gutter - 2, clip.height);
		}
		g.setFont(font);
		for(int r = first; r <= last; r++) {
			// Baseline 5 px above the bottom of the row: row 0 draws at y 14.
			int y = (r + 1) * rowHeight - 5;
			if(!isScale) {
				g.setColor(Color.black);
				g.drawString(String.valueOf(r + 1), 2, y);
			}
			g.setColor(getForeground());
			int[] line = (int[])lines.get(r);
			int k = 0;
			for(int i = line[0]; i < line[1]; i++, k++) {
				int x = gutter + k * byteWidth;
				// A negative byte and the next one are drawn as one two-byte string over two
				// cells; a negative byte at the end of the line falls through and is not drawn.
				if(data[i] < 0 && i + 1 < line[1]) {
					g.drawString(new String(data, i, 2), x, y);
					i++;
					k++;
				} else if(data[i] > 32) {
					g.drawString(String.valueOf((char)data[i]), x, y);
				}
			}
		}

		ScaledDataPreviewPanel owner = isSelectable ? getOwnerPanel() : null;
		if(owner != null) {
			g.setColor(Color.black);
			int[] breaks = owner.getBreaks();
			for(int i = 0; i < breaks.length; i++) {
				// A break at byte n is a line at the left edge of cell n, drawn over the whole
				// clip height.
				int x = gutter + breaks[i] * byteWidth;
				g.drawLine(x, clip.y, x, clip.y + clip.height);
			}
		}
	}
}
