/*
 * Records ranges of linear keys as Points, with x the start and y the end, where a key is a
 * zero-based column times 65536 plus a zero-based row. addEmptyPart appends ranges built from a
 * selection. removePart cuts one key out of the range that holds it, using searchPoint's binary
 * search and insertList's ordered insert. Both of those assume the list is ordered by x.
 */
package garnoria.parts;

import java.awt.Point;
import java.util.Vector;

import garnoria.selection.SelectedRange;

public class EmptyParts {
	public Vector emptyFormatList = new Vector();

	public EmptyParts() {

	}

	public void addEmptyPart(SelectedRange sr) {
		int si,ei;
		switch (sr.getType()) {
		case 0:
		case 3:
			// Builds one range per column, each covering the selected rows in that column.
			for (int i = sr.getStartColumnIndex() - 1; i < sr.getEndColumnIndex(); i++) {
				si = i * 65536 + (sr.getStartRowIndex() - 1);
				ei = i * 65536 + (sr.getEndRowIndex() - 1);
				addEmptyPart(si, ei);
			}
			break;
		case 1:
			si = (sr.getStartColumnIndex() - 1) * 65536;
			// Builds a single range spanning whole columns; columns 2 to 3 give 65536 to 196607.
			ei = sr.getEndColumnIndex() * 65536 - 1;
			addEmptyPart(si, ei);
			break;
		case 2:
			// Covers the selected rows in each of 256 columns.
			for (int i = 0; i < 256; i++) {
				si = i * 65536 + (sr.getStartRowIndex() - 1);
				ei = i * 65536 + (sr.getEndRowIndex() - 1);
				addEmptyPart(si, ei);
			}
			break;
		case 4:
			si = (sr.getStartColumnIndex() - 1) * 65536;
			ei = sr.getEndColumnIndex() * 65536 - 1;
			addEmptyPart(si, ei);
			break;
		}
	}

	public void addEmptyPart(int startIndex, int endIndex) {
		emptyFormatList.addElement(new Point(startIndex, endIndex));
	}

	public void removePart(int key) {
		Point sp = searchPoint(key);
		// Removing an endpoint narrows the range, and a range of one key is dropped.
		if (sp.x == key) {
			if (sp.x == sp.y) {
				emptyFormatList.removeElement(sp);
			}
			else
				sp.x++;
		}
		else if (sp.y == key) {
			if (sp.x == sp.y) {
				emptyFormatList.removeElement(sp);
			}
			else
				sp.y--;
		}
		else {
			// Removing an inner key splits the range: (10,20) minus 15 leaves (10,14) and inserts
			// (16,20).
			int tempIndex = sp.y;
			sp.y = key - 1;
			Point np = new Point(key + 1, tempIndex);
			insertList(np);
		}
	}	

	public void insertList(Point key) {
		int size;
		int mid = 0;
		int left = 0;
		int pos = 0;
		Point sp = null;
		if (emptyFormatList.size() == 0) {
			emptyFormatList.addElement(key);
			return;
		}
		size = emptyFormatList.size();
		int right = size - 1;

		while (right >= left) {
			mid = (right + left) / 2;
			sp = (Point) emptyFormatList.elementAt(mid);
			if (sp == null) {
				emptyFormatList.addElement(key);
				return;
			}
			if (greaterThan(sp, key)) {
				right = mid - 1;
			}
			else if (lessThan(sp, key)) {
				left = mid + 1;
			}
			else
				break;
		}
		// The insert position is the last point probed, moved one on when that point starts before
		// key.
		pos = emptyFormatList.indexOf(sp);
		if (lessThan(sp, key))
			pos++; 
		emptyFormatList.insertElementAt(key, pos);
	}

	public boolean greaterThan(Point base, Point key) {
		if (base.x > key.x) {
			return true;
		}
		else
			return false;
	}

	public boolean lessThan(Point base, Point key) {
		if (base.x < key.x)
			return true;
		else
			return false;
	}

	public Point searchPoint(int key) {
		Point point = null;
		int size = emptyFormatList.size();
		int mid = 0;
		int left = 0;
		int right = size - 1;
		while (right >= left) {
			mid = (right + left) / 2;
			point = getPoint(mid);
			if (this.contains(point, key)) {
				return point;
			}
			if (greaterThan(point, key)) {
				right = mid - 1;
			}
			else if (lessThan(point, key)) {
				left = mid + 1;
			}
		}
		// With no containing range, returns the first range after key, or null when key lies past
		// the last one.
		int pos = emptyFormatList.indexOf(point);
		if(lessThan(point, key)) {
			if (++pos >= size)
				return null;
			point = (Point) emptyFormatList.elementAt(pos);
		}
		return point;
	}	

	public boolean contains(Point base, int key) {   
		if (base.x <= key && key <= base.y) {
			return true;
		}
		else
			return false;
	}

	public boolean greaterThan(Point base, int key) {
		// Unlike the Point overload, this compares the range end with key.
		if (base.y > key) {
			return true;
		}
		else
			return false;
	}

	public boolean lessThan(Point base, int key) {
		if (base.x < key)
			return true;
		else
			return false;
	}

	public Point getPoint(int index) {
		if (index >= getSize())
			return null;
		else
			return (Point) emptyFormatList.elementAt(index);
	}

	public int getSize() {
		return emptyFormatList.size();
	}

	@Override
	public String toString() {
		Point	tempPoint;
		for (int i = 0; i < getSize(); i++) {
			tempPoint = (Point)emptyFormatList.elementAt(i);
		}
		return "";
	}
	
}
