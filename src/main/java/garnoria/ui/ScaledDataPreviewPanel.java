package garnoria.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.JPanel;

/**
 * The fixed-width step of the text import wizard: it holds the ScalePanel ruler and the scroll
 * pane with the TextPreviewPanel, and it owns the column breaks both of them show and edit. A break
 * is the byte offset within a line where a new column starts.
 */
public class ScaledDataPreviewPanel extends JPanel {
	/** pixels per byte, shared with ScalePanel and TextPreviewPanel */
	static final int BYTE_WIDTH = 6;
	/** pixels per row */
	static final int ROW_HEIGHT = 19;

	TreeSet breaks = new TreeSet();
	int startPoint = 0;

	public ScaledDataPreviewPanel() {
		super();
		setLayout(null);
	}

	/**
	 * Column number (1..n) to the exclusive end byte offset of that column, rising with the key.
	 * An empty map means a single column.
	 */
	public HashMap getSelectedPosition() {
		HashMap map = new HashMap();
		int column = 1;
		Iterator iter = breaks.iterator();
		while(iter.hasNext()) {
			map.put(Integer.valueOf(column++), iter.next());
		}
		return map;
	}

	public void clearSelectedMap() {
		breaks.clear();
		repaint();
	}

	public void setStartPoint(int startPoint) {
		this.startPoint = startPoint;
	}

	public int getStartPoint() {
		return startPoint;
	}

	boolean hasBreak(int position) {
		return breaks.contains(Integer.valueOf(position));
	}

	void addBreak(int position) {
		if(position <= 0) return;
		breaks.add(Integer.valueOf(position));
		repaint();
	}

	void removeBreak(int position) {
		breaks.remove(Integer.valueOf(position));
		repaint();
	}

	/**
	 * Moving a break onto another one merges the two.
	 */
	void moveBreak(int from, int to) {
		if(from == to || to <= 0) return;
		breaks.remove(Integer.valueOf(from));
		breaks.add(Integer.valueOf(to));
		repaint();
	}

	/**
	 * The break within tolerance pixels of x, where x is measured from the byte at firstByte, or -1.
	 */
	int findBreak(int x, int firstByte, int tolerance) {
		Iterator iter = breaks.iterator();
		while(iter.hasNext()) {
			int position = ((Integer)iter.next()).intValue();
			if(Math.abs((position - firstByte) * BYTE_WIDTH - x) <= tolerance) {
				return position;
			}
		}
		return -1;
	}

	int[] getBreaks() {
		int[] result = new int[breaks.size()];
		int i = 0;
		Iterator iter = breaks.iterator();
		while(iter.hasNext()) {
			result[i++] = ((Integer)iter.next()).intValue();
		}
		return result;
	}
}
