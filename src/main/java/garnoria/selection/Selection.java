/*
 * Keeps an ordered list of SelectedRange objects on one sheet, plus a type code and a cell format
 * source, and answers hit tests, clipboard shape checks and formula-building questions about them.
 * Every range is mapped to a Rectangle with column as x and row as y, and the sheet limits of 256
 * columns and 65536 rows are written in literally. The addSelectedRange and addRange methods
 * append a range and make it current. getNextSelectedRange, getPreviousSelectedRange,
 * changeCurrentRange and both getClone methods then read that current range. Removing, sorting or
 * splitting ranges leaves the current reference as it is, even if it is no longer in the list.
 */
package garnoria.selection;

import com.dormedor.boundedranges.BoundedRange;
import com.dormedor.boundedranges.BoundedRanges;
import com.dormedor.range.Range;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.util.Vector;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.Cell;
import garnoria.Expression;
import garnoria.Name;
import garnoria.References;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.cellformat.CellFormatSource;

public class Selection extends BoundedRanges {
	/**
	 * These codes are used both for the selection's own type field and for each range's getType().
	 * In the hit tests below, a WIDTH range covers whole columns, a HEIGHT range covers whole
	 * rows, and a HIDDEN_COLUMN range counts as covering every row and column.
	 */
	public static final byte CURRENT = 0;
	
	public static final byte WIDTH = 1;
	public static final byte HEIGHT = 2;
	public static final byte FORMAT = 3;
	public static final byte HIDDEN_COLUMN = 4;
	public static final byte HIDDEN_ROW = 5;
	public static final byte CUT = 6;
	public static final byte COPY = 7;
	
	public static final byte ALL = 11;
	public static final byte UP = 12;
	public static final byte DOWN = 13;
	public static final byte LEFT = 14;
	public static final byte RIGHT = 15;
	
	public Sheet sheet;
	/**
	 * Starts as a fresh instance. The setter may store null, which getCellFormatSource and the
	 * clone methods handle.
	 */
	private CellFormatSource cellFormatSource = new CellFormatSource();
	/**
	 * Only CUT changes behaviour here: isValidClip rejects a CUT selection that has more than one
	 * range.
	 */
	public byte type = CURRENT;
	/**
	 * Package-private so that clones and ReplaceAll can reach the current range of another
	 * instance directly.
	 */
	SelectedRange currentSelectedRange;
	
	public Selection() {
		super();
	}
	
	public Selection(Sheet sheet) {
		super();
		this.sheet = sheet;
	}
	
	/**
	 * A null sr is ignored by addSelectedRange, which leaves an empty selection with no current
	 * range.
	 */
	public Selection(Sheet sheet, SelectedRange sr) {
		super();
		this.sheet = sheet;
		addSelectedRange(sr);
	}
	
	public Selection(Sheet sheet, byte type) {
		super();
		this.sheet = sheet;
		this.type = type;
	}
	
	public Selection(Sheet sheet, SelectedRange sr, byte type) {
		super();
		this.sheet = sheet;
		addSelectedRange(sr);
		this.type = type;
	}
	
	/**
	 * True only when there is exactly one range. Both an empty selection and a multi-range
	 * selection give false.
	 */
	public boolean isInsertPasteMode() {
		if(size() == 1) {
			return true;
		}
		else {
			return false;
		}
	}
		
	public void setCellFormatSource(CellFormatSource cellFormatSource) {
		this.cellFormatSource = cellFormatSource;
	}
		
	/**
	 * When the field is null, a new instance is returned but not stored, so changes made to it do
	 * not persist.
	 */
	public CellFormatSource getCellFormatSource() {
		if(cellFormatSource == null) {
			return new CellFormatSource();
		}
		else {
			return cellFormatSource;
		}
	}
	
	/**
	 * Nulls are dropped silently. Because each append replaces the current range, the range added
	 * last is always current after a run of adds.
	 */
	public void addSelectedRange(SelectedRange selectedRange) {
		if(selectedRange == null) {
			return;
		}
		
		addElement(selectedRange);
		currentSelectedRange = selectedRange;
	}
	
	/**
	 * Appends a clone of each range of the other selection, so that clone of the last one ends up
	 * current. Returns this so calls can be chained.
	 */
	public Selection addSelectedRange(Selection selection) {
		for(int i=0;i<selection.size();i++) {
			SelectedRange sr = selection.getSelectedRange(i);

			addSelectedRange(sr.getClone());
		}
		return this;
	}
	
	/**
	 * Any exception while reaching the name's selection, including a null expression or value, is
	 * treated like a name with no selection, and nothing is added. The ranges are added as the
	 * same objects held by the name's selection, so later changes to them show in both.
	 */
	public void addSelectedRange(Name name) {
		Selection selection = null;
		try {
			selection = name.getExpression().value.getSelection();
		}
		catch(Exception e) {
			selection = null;
		}
		
		if(selection == null) {
			return;
		}
		
		for(int i=0;i<selection.size();i++) {
			SelectedRange sr = (SelectedRange)selection.elementAt(i);
			
			addSelectedRange(sr);
		}
	}
	
	/**
	 * The current range is found by identity. The clone of that range becomes current in the copy,
	 * so the copy cycles from the same position. If the current range is not in the list, the copy
	 * has no current range. With a null format source, the copy keeps the default instance created
	 * by its field initialiser.
	 */
	public Selection getClone() {
		Selection selection = new Selection(sheet);
		selection.type = type;
		
		for(int i=0;i<size();i++) {
			SelectedRange sr = getSelectedRange(i);
			if(sr == currentSelectedRange) {
				sr = sr.getClone();
				
				selection.addElement(sr);
				selection.setCurrentSelectedRange(sr);
			}
			else {
				selection.addElement(sr.getClone());
			}
		}
		
		if(cellFormatSource != null) {
			selection.cellFormatSource = (CellFormatSource)cellFormatSource.getClone();
		}
		
		return selection;
	}
	
	/**
	 * Same as getClone(), except that both the new selection and every range clone are bound to
	 * the given sheet instead of this one.
	 */
	public Selection getClone(Sheet sheet) {
		Selection selection = new Selection(sheet);
		selection.type = type;
		
		for(int i=0;i<size();i++) {
			SelectedRange sr = getSelectedRange(i);
			if(sr == currentSelectedRange) {
				sr = sr.getClone(sheet);
				
				selection.addElement(sr);
				selection.setCurrentSelectedRange(sr);
			}
			else {
				selection.addElement(sr.getClone(sheet));
			}
		}
		
		if(cellFormatSource != null) {
			selection.cellFormatSource = (CellFormatSource)cellFormatSource.getClone();
		}
		
		return selection;
	}	
	
	public void setType(byte type) {
		this.type = type;
	}
		
	public byte getType() {
		return type;
	}
	
	public Area getArea() {
		return makeArea();
	}
	
	/**
	 * Each range here is intersected with every range of tempSL, and the pieces are collected in
	 * this selection's order. Returns null, not an empty selection, when nothing overlaps.
	 */
	public Selection getIntersect(Selection tempSL) {
		Selection selection = new Selection(sheet);
		for (int i = 0; i < size(); i++) {
			SelectedRange sr = (SelectedRange) elementAt(i);
			Selection interSelection = tempSL.intersectSelectedRange(sr);
			if (interSelection != null) {
				selection.addSelectedRange(interSelection);
			}
		}

		if (selection.size() >= 1)
			return selection;
		else
			return null;
	}
	
	/**
	 * A Rectangle edge is one past the last index, so the end index is x + width - 1. Example:
	 * (1,1)-(3,3) meets (2,2)-(4,4), giving x=2, y=2, width=2, height=2, which becomes the range
	 * (2,2)-(3,3). Each piece keeps the sheet of the range it came from.
	 */
	public Selection intersectSelectedRange(SelectedRange criterionSR) {
		Selection selection = new Selection(sheet);
		for (int i = 0; i < size(); i++) {
			SelectedRange sr = (SelectedRange) elementAt(i);
			Rectangle rect = sr.getRectangle().intersection(criterionSR.getRectangle());
			if (!rect.isEmpty()) {
				selection.addSelectedRange(new SelectedRange(sr.getSheet(), rect.x, rect.y, rect.x + rect.width - 1, rect.y + rect.height - 1));
			}
		}
		if (selection.size() >= 1)
			return selection;
		else
			return null;
	}
	
	/**
	 * Grows a Rectangle to the bounding box of all ranges and writes it back into a clone of the
	 * first range, so every other property of the result comes from that clone. On an empty
	 * selection it starts from the placeholder range that getSelectedRange(0) returns.
	 */
	public SelectedRange unionSelectedRange() {
		SelectedRange sr = getSelectedRange(0).getClone();
		Rectangle rect = sr.getRectangle();
		for (int i = 1; i < size(); i++) {
			rect.add(((SelectedRange) elementAt(i)).getRectangle());
		}

		sr.setRange(rect.x, rect.y, rect.width + rect.x - 1, rect.height + rect.y - 1);
		
		return sr;
	}
	
	/**
	 * Tests each unordered pair of ranges once, using compareRect for each start index. An empty
	 * selection or a single range gives false.
	 */
	public boolean isInterSect() {
		if (size() == 1) {
			return false;
		}

		for (int i = 0; i < (size() - 1); i++) {
			if (compareRect(i)) {
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Compares only with the ranges after startIndex, because earlier pairs were already tested by
	 * the calls with lower start indexes.
	 */
	public boolean compareRect(int startIndex) {
		SelectedRange srOne = (SelectedRange) elementAt(startIndex);
		Rectangle rectOne = srOne.getRectangle();
		for (int i = startIndex + 1; i < size(); i++) {
			SelectedRange srTwo = (SelectedRange) elementAt(i);
			Rectangle rectTwo = srTwo.getRectangle();

			if (isInterSectRect(rectOne, rectTwo)) {
				return true;
			}
		}

		return false;
	}
	
	public boolean isInterSectRect(Rectangle rectOne, Rectangle rectTwo) {
		return rectOne.intersects(rectTwo);
	}
	
	/**
	 * Builds the union of all range rectangles. While the area is still empty, the next rectangle
	 * replaces it instead of being added.
	 */
	public Area makeArea() {
		Area area = new Area();
		for (int i = 0; i < size(); i++) {
			SelectedRange sr = (SelectedRange) elementAt(i);
			Rectangle rect = sr.getRectangle();
			if (area.isEmpty()) { // 영역이 비어 있으면..
				area = new Area(rect);
			}
			else {
				area.add(new Area(rect));
			}
		}
		return area;
	}
	
	/**
	 * Rebuilds the whole union on every call, so the cost grows with the number of ranges.
	 */
	public boolean contains(int columnIndex, int rowIndex) {
		Area area = makeArea();
		return area.contains(columnIndex, rowIndex);
	}
	
	/**
	 * True when nothing of this selection remains after subtracting the argument, which means the
	 * selection lies entirely inside the given area. An empty selection gives true.
	 */
	public boolean contains(Area area) {
		Area sArea = makeArea();
		sArea.subtract(area);

		if (sArea.isEmpty()) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Needs a single range that holds the whole bound. A bound that spans two adjacent ranges
	 * gives false even though their union covers it.
	 */
	public boolean contains(SelectedRange shiftBound) {
		for (int i = 0; i < size(); i++) {
			SelectedRange sr = getSelectedRange(i);
			if (sr.contains(shiftBound)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Columns outside 1..256 are rejected first. A HIDDEN_COLUMN range then answers true for any
	 * valid column. Only WIDTH ranges are checked against their column span, and unlike
	 * isSelectedColumn that span is not reordered.
	 */
	public boolean containsColumn(int columnIndex) {
		if (columnIndex < 1 || columnIndex > 256) {
			return false;
		}
		
		for (int i = 0; i < size(); i++) {
			SelectedRange sr = getSelectedRange(i);
			if (sr.getType() == HIDDEN_COLUMN) {
				return true;
			}
			
			if (sr.getType() == WIDTH && sr.getStartColumnIndex() <= columnIndex && columnIndex <= sr.getEndColumnIndex()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * There is no bounds check here. A HIDDEN_COLUMN range answers true for any row, and only
	 * HEIGHT ranges are checked against their row span.
	 */
	public boolean containsRow(int rowIndex) {
		for (int i = 0; i < size(); i++) {
			SelectedRange sr = getSelectedRange(i);
			if (sr.getType() == HIDDEN_COLUMN) {
				return true;
			}
			
			if(sr.getType() == HEIGHT && sr.getStartRowIndex() <= rowIndex && rowIndex <= sr.getEndRowIndex())
				return true;
		}
		return false;
	}
	
	public void removeAll() {
		removeAllElements();
	}

	/**
	 * Compares sheets with equals() and counts in a short.
	 */
	public short getSize(Sheet sheet) {
		short count = 0;
		for (int i = 0; i < size(); i++) {
			SelectedRange cs = (SelectedRange) elementAt(i);
			if (cs.getSheet().equals(sheet)) {
				count++;
			}
		}
		return count;
	}
	
	/**
	 * An index at or past the end does not throw. It returns a new placeholder range on this
	 * sheet, which is not added to the list.
	 */
	public SelectedRange getSelectedRange(int index) {
		if(size() > index) {
			return (SelectedRange)elementAt(index);
		}
		else {
			return new SelectedRange(sheet);
		}
	}
	
	public SelectedRange[] getSelectedRanges() {
		int size = size();
		SelectedRange[] sr = new SelectedRange[size];
		for(int i=0;i<size;i++) {
			sr[i] = getSelectedRange(i);
		}
		return sr;
	}
	
	/**
	 * A range counts as whole columns when it is WIDTH or spans rows 1 through 65536. Its column
	 * ends are swapped when reversed. Example: columns 5 to 3 over all rows give si=3 and ei=5, so
	 * index 4 returns true.
	 */
	public boolean isSelectedColumn(int index) {
		if (index < 1 || index > 256) {
			return false;
		}
		
		for (int i = 0; i < size(); i++) {
			SelectedRange cs = (SelectedRange) elementAt(i);
			if (cs.getType() == HIDDEN_COLUMN) {
				return true;
			}
			
			// 해당 selecteRange가 열 단위 인 경우..
			if (cs.getType() == WIDTH || (cs.getStartRowIndex() == 1 && cs.getEndRowIndex() == 65536)) {
				int si = 0;
				int ei = 0;
				if (cs.getStartColumnIndex() > cs.getEndColumnIndex()) {
					si = cs.getEndColumnIndex();
					ei = cs.getStartColumnIndex();
				}
				else {
					si = cs.getStartColumnIndex();
					ei = cs.getEndColumnIndex();
				}
				
				if (si <= index && index <= ei) {
					return true;
				}
			}
		}
		return false;
	}	
	
	/**
	 * Mirrors isSelectedColumn for rows. A range counts as whole rows when it is HEIGHT or spans
	 * columns 1 through 256.
	 */
	public boolean isSelectedRow(int index) {
		if (index < 1 || index > 65536) {
			return false;
		}
		
		for (int i = 0; i < size(); i++) {
			SelectedRange cs = (SelectedRange) elementAt(i);
			if (cs.getType() == HIDDEN_COLUMN) {
				return true;
			}
			
			// 해당 selecteRange가 행 단위 인 경우..
			if(cs.getType() == HEIGHT || (cs.getStartColumnIndex() == 1 && cs.getEndColumnIndex() == 256)) {
				int si = 0;
				int ei = 0;
				if (cs.getStartRowIndex() > cs.getEndRowIndex()) {
					si = cs.getEndRowIndex();
					ei = cs.getStartRowIndex();
				}
				else {
					si = cs.getStartRowIndex();
					ei = cs.getEndRowIndex();
				}
				
				if (si <= index && index <= ei) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * The return inside the switch leaves the whole method, so the first WIDTH or HIDDEN_COLUMN
	 * range makes every row active. Any other range is tested against its row span after
	 * reordering.
	 */
	public boolean isActiveRow(int index) {
		for(int i=0;i<size();i++) {
			SelectedRange cs = (SelectedRange)elementAt(i);
			switch(cs.getType()) {
			case HIDDEN_COLUMN:
			case WIDTH:
				return true;
			default:
				int si = 0;
				int ei = 0;
				// 시작 행과 끝 행을 바로 잡는다.
				if (cs.getStartRowIndex() > cs.getEndRowIndex()) {
					si = cs.getEndRowIndex();
					ei = cs.getStartRowIndex();
				}
				else {
					si = cs.getStartRowIndex();
					ei = cs.getEndRowIndex();
				}
				if(si <= index && index <= ei) {
					return true;
				}				
			}
		}
		
		return false;
	}
	
	/**
	 * Same as isActiveRow with the axes swapped: a HEIGHT or HIDDEN_COLUMN range makes every
	 * column active.
	 */
	public boolean isActiveColumn(int index) {
		for(int i=0;i<size();i++) {
			SelectedRange cs = (SelectedRange)elementAt(i);
			switch(cs.getType()) {
			case HEIGHT:
			case HIDDEN_COLUMN:
				return true;
			default:
				int si = 0;
				int ei = 0;
				// 시작 열과 끝 열을 바로 잡는다.
				if (cs.getStartColumnIndex() > cs.getEndColumnIndex()) {
					si = cs.getEndColumnIndex();
					ei = cs.getStartColumnIndex();
				}
				else {
					si = cs.getStartColumnIndex();
					ei = cs.getEndColumnIndex();
				}
				if(si <= index && index <= ei) {
					return true;
				}				
			}
		}
		
		return false;
	}
	
	public boolean hasSelectAll() {
		for (int i = 0; i < size(); i++) {
			SelectedRange sr = getSelectedRange(i);
			if (sr.getType() == HIDDEN_COLUMN) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Each range is rebound to this selection's sheet before the sheet fills tempList with its
	 * cells. The list is emptied after copying so that the next range does not copy those cells
	 * again. Cells covered by overlapping ranges are not deduplicated and appear once per range.
	 */
	public Vector getCellList(boolean isClone) {
		Vector cellList = new Vector();
		Vector tempList = new Vector();
		
		for (int i = 0; i < size(); i++) {
			SelectedRange sr = (SelectedRange) elementAt(i);
			sr.setSheet(sheet);
			tempList = sheet.getCellList(sr, isClone, tempList);
			for (int j = 0; j < tempList.size(); j++) {
				cellList.addElement((Cell) tempList.elementAt(j));
			}
			tempList.removeAllElements();
		}
		
		tempList = null;
		return cellList;
	}
	
	/**
	 * Same gathering as getCellList(boolean), with cloneMode passed through to the sheet.
	 */
	public Vector getCellList(boolean isClone, byte cloneMode) {
		Vector cellList = new Vector();
		Vector tempList = new Vector();
		for (int i = 0; i < size(); i++) {
			SelectedRange sr = (SelectedRange) elementAt(i);
			sr.setSheet(sheet);
			tempList = sheet.getCellList(sr, isClone, tempList, cloneMode);
			for (int j = 0; j < tempList.size(); j++) {
				cellList.addElement((Cell) tempList.elementAt(j));
			}
			tempList.removeAllElements();
			tempList = null;
		}
		
		return cellList;
	}
	
	/**
	 * Each range is rebound to this sheet. The caller's list is threaded through every sheet call,
	 * so the sheet decides how results from different ranges combine.
	 */
	public Vector getNetCellList(boolean isClone, Vector cellList) {
		for (int i = 0; i < size(); i++) {
			SelectedRange sr = (SelectedRange) elementAt(i);
			sr.setSheet(sheet);
			cellList = sheet.getNetCellList(sr, isClone, cellList);
		}

		return cellList;
	}
	
	/**
	 * Bounding box of all ranges. Returns null for an empty selection.
	 */
	public Rectangle getRectangle() {
		Rectangle rect = null;
		for (int i = 0; i < size(); i++) {
			SelectedRange sr = (SelectedRange) elementAt(i);
			if (rect == null) {
				rect = sr.getRectangle();
			}
			else {
				rect.add(sr.getRectangle());
			}
		}
		return rect;
	}
	
	/**
	 * Appends to hSRList the ranges whose start row equals the smallest start row, which is the
	 * top row of a grid of blocks. Example: ranges starting at (1,1), (4,1) and (1,5) give the
	 * first two. It reads firstElement(), so it needs at least one range.
	 */
	public Vector getVerticalHead(Vector hSRList) {
		SelectedRange srFirst = (SelectedRange) firstElement();
		int minRowIndex = srFirst.getStartRowIndex();
		for (int i = 1; i < size(); i++) {
			SelectedRange sr = (SelectedRange) elementAt(i);

			if (minRowIndex > sr.getStartRowIndex()) {
				minRowIndex = sr.getStartRowIndex();
			}
		}
		for (int j = 0; j < size(); j++) {
			SelectedRange sr = (SelectedRange) elementAt(j);
			
			if (minRowIndex == sr.getStartRowIndex()) {
				hSRList.addElement(sr);
			}
		}
		return hSRList;
	}
	
	/**
	 * Gathers every range that shares key's start column, including key itself if it is in the
	 * list. This is one column of a grid of blocks.
	 */
	public Vector getVerticalMember(SelectedRange key) {
		Vector hList = new Vector();
		for (int i = 0; i < size(); i++) {
			SelectedRange sr = (SelectedRange) elementAt(i);

			if (key.getStartColumnIndex() == sr.getStartColumnIndex()) {
				hList.addElement(sr);
			}
		}
		return hList;
	}
	
	/**
	 * Column counterpart of getVerticalHead: it keeps the ranges with the smallest start column,
	 * which is the left column of the grid.
	 */
	public Vector getHorizontalHead(Vector vSRList) {
		SelectedRange srFirst = (SelectedRange) firstElement();
		int minColumnIndex = srFirst.getStartColumnIndex();
		for (int i = 1; i < size(); i++) {
			SelectedRange sr = (SelectedRange) elementAt(i);

			if (minColumnIndex > sr.getStartColumnIndex()) {
				minColumnIndex = sr.getStartColumnIndex();
			}
		}
		for (int j = 0; j < size(); j++) {
			SelectedRange sr = (SelectedRange) elementAt(j);

			if (minColumnIndex == sr.getStartColumnIndex()) {
				vSRList.addElement(sr);
			}
		}

		return vSRList;
	}
	
	/**
	 * Gathers every range that shares key's start row, which is one row of the grid.
	 */
	public Vector getHorizontalMember(SelectedRange key) {
		Vector vList = new Vector();
		for (int i = 0; i < size(); i++) {
			SelectedRange sr = (SelectedRange) elementAt(i);

			if (key.getStartRowIndex() == sr.getStartRowIndex()) {
				vList.addElement(sr);
			}
		}
		return vList;
	}
	
	/**
	 * A multi-range clip must be a CUT-free grid with no overlaps. The order matters:
	 * isValidClipVertical also checks the block count that isValidClipHorizontal relies on.
	 */
	public boolean isValidClip() {
		if(type == CUT && size() > 1) {
			return false;
		}
		
		if(size() <= 1) {
			return true;
		}
		else if(isInterSect()) {
			return false;
		}
		else if(!isValidClipVertical()) {
			return false;
		}
		else if(!isValidClipHorizontal()) {
			return false;
		}
		return true;			
	}
	
	/**
	 * The top-row heads times the left-column heads must equal the number of ranges. In each grid
	 * column, every range must match its head's width, and the column heights must add up to the
	 * same total. Example: (1,1)-(2,2), (4,1)-(5,2), (1,4)-(2,5), (4,4)-(5,5) give 2 x 2 = 4
	 * ranges, and both columns total a height of 4, so the check returns true.
	 */
	public boolean isValidClipVertical() {
		Vector vSRList = new Vector();
		Vector hSRList = new Vector();
		vSRList = getVerticalHead(vSRList);
		hSRList = getHorizontalHead(hSRList);
		int[] total = new int[vSRList.size()];
		if(vSRList.size() * hSRList.size() != size()) {
			return false;
		}
		
		for(int v=0;v<vSRList.size();v++) {
			SelectedRange baseSR = (SelectedRange)vSRList.elementAt(v);
			for(int i=0;i<size();i++) {
				SelectedRange compSR = (SelectedRange)elementAt(i);
				if(baseSR.getStartColumnIndex() == compSR.getStartColumnIndex()) {
					if(baseSR.getWidth() != compSR.getWidth()) {
						return false;
					}
					else {
						total[v] += compSR.getHeight();
					}
				}
			}
		}
		
		for(int v=1;v<total.length;v++) {
			if(total[0] != total[v]) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Row counterpart of the vertical check. In each grid row the heights must match the head's
	 * height, and the summed widths must be equal across rows. It does not repeat the block count
	 * check.
	 */
	public boolean isValidClipHorizontal() {
		Vector hSRList = new Vector();
		hSRList = getHorizontalHead(hSRList);
		int[] total = new int[hSRList.size()];
		
		for(int h=0;h<hSRList.size();h++) {
			SelectedRange baseSR = (SelectedRange)hSRList.elementAt(h);
			for(int i=0;i<size();i++) {
				SelectedRange compSR = (SelectedRange)elementAt(i);
				if(baseSR.getStartRowIndex() == compSR.getStartRowIndex()) {
					if(baseSR.getHeight() != compSR.getHeight()) {
						return false;
					}
					else {
						total[h] += compSR.getWidth();
					}
				}
			}
		}
		
		for(int v=1;v<total.length;v++) {
			if(total[0] != total[v]) {
				return false;
			}
		}
		return true;
	}	
	
	/**
	 * This selection is the source. When the target has one range, each source range is checked
	 * against it by compareMultiple. When instead the source has one range, the target's grid
	 * width and height (swapped when transposing) must fit from the source start and divide the
	 * source size, unless the source is one cell, one column or one row. Any other combination of
	 * a multi-range target and a multi-range source is rejected.
	 */
	public boolean isValidCopyDest(Selection targetSelection, boolean isTranspose) {
		SelectedRange sourceSr = firstSelectedRange();
		int width = 0;
		int height = 0;
		// destination Selection이 단일 레인지인 경우
		if (targetSelection.size() == 1) {
			if(compareMultiple(targetSelection, isTranspose)) {
				return true;
			}
			else {
				return false;
			}
		}

		// source가 단일 레인지인 경우
		else if (size() == 1) {
			width = targetSelection.getWidth();
			height = targetSelection.getHeight();
			
			if(isTranspose) {
				int temp = width;
				width = height;
				height = temp;
			}
			if (!isInnerBound(sourceSr, width, height)) {
				return false;
			}
				
			if (sourceSr.isOneCell()) {
				return true;
			}
			else if (sourceSr.getHeight() % height == 0 && sourceSr.getWidth() % width == 0) {
				return true;
			}
			else if (sourceSr.getHeight() % height == 0 && sourceSr.getWidth() == 1) {
				return true;
			}
			else if (sourceSr.getWidth() % width == 0 && sourceSr.getHeight() == 1) {
				return true;
			}
			else {
				return false;
			}

		}
		else {
			return false;
		}
	}
		
	/**
	 * Checks that a block of width x height anchored at sr's start stays on the sheet. Example:
	 * start column 250 with width 8 reaches column 257, which is more than 256, so the result is
	 * false.
	 */
	public static boolean isInnerBound(SelectedRange sr, int width, int height) {
		int temp = sr.getStartColumnIndex() + width -1;
		if(temp > 256) {
			return false;
		}
		
		temp = sr.getStartRowIndex() + height - 1;
		if(temp > 65536) {
			return false;
		}
		return true;
	}

	/**
	 * Every range here must leave room for the base range's block (swapped when transposing).
	 * Every multi-cell range must also be a whole multiple of the base in each direction it
	 * extends. Example: base 2 wide by 3 high against a 4 x 6 range passes; with transpose the
	 * range reads 6 x 4, and 4 % 3 = 1, so the check fails.
	 */
	private boolean compareMultiple(Selection baseSelection, boolean isTranspose) {
		SelectedRange targetSR = getSelectedRange(0);
		SelectedRange baseSR = baseSelection.firstSelectedRange();
		int baseWidth = baseSR.getWidth();
		int baseHeight = baseSR.getHeight();
		for(int i=0;i<size();i++) {
			targetSR = getSelectedRange(i);
			int width = targetSR.getWidth();
			int height = targetSR.getHeight();
			
			if (isTranspose) {
				int temp = width;
				width = height;
				height = temp;
			}
			
			if (isTranspose == false) {
				if (isInnerBound(targetSR, baseWidth, baseHeight) == false) {
					return false;
				}
			}
			else {
				if (isInnerBound(targetSR, baseHeight, baseWidth) == false) {
					return false;
				}
			}
			
			if(targetSR.isOneCell()) {
				continue;
			}
			else if(width == 1 && height != 1) {
				if(height % baseHeight != 0) {
					return false;
				}
			}
			else if(width != 1 && height == 1) {
				if(width % baseWidth != 0) {
					return false;
				}
			}
			else if(width != 1 && height != 1) {
				if(height % baseHeight != 0 || width % baseWidth != 0) {
					return false;
				}
			}			
		}
		return true;
	}
	
	/**
	 * Sums the widths of the top-row ranges, so the result is the grid's total width only when the
	 * ranges form a grid.
	 */
	public int getWidth() {
		int width = 0;
		Vector hSRList = new Vector();
		hSRList = getVerticalHead(hSRList);
		for(int i=0;i<hSRList.size();i++) {
			SelectedRange sr = (SelectedRange)hSRList.elementAt(i);
			width += sr.getWidth();
		}
		return width;
	}
	
	/**
	 * Sums the heights of the left-column ranges.
	 */
	public int getHeight() {
		int height = 0;
		Vector vSRList = new Vector();
		vSRList = getHorizontalHead(vSRList);
		for(int i=0;i<vSRList.size();i++) {
			SelectedRange sr = (SelectedRange)vSRList.elementAt(i);
			height += sr.getHeight();
		}
		return height;
	}
	
	/**
	 * This selection is the destination and must be a single range, and the clip's block must fit
	 * from its start. A one-cell destination accepts the clip if it has no merge there, or if the
	 * clip matches the size of the first merged range there. Otherwise the sizes must be equal.
	 */
	public boolean isValidCutDest(Selection targetSelection) {
		if(size() > 1) {
			return false;
		}
		
		SelectedRange destSr = firstSelectedRange();		
		SelectedRange clipSr = targetSelection.firstSelectedRange();		
		int width = clipSr.getWidth();
		int height = clipSr.getHeight();
		if(!isInnerBound(destSr, width, height)) {
			return false;
		}
		if(destSr.isOneCell()) {
			Vector list = sheet.getMergeList(destSr);
			if(list.size() == 0) {
				return true;
			}
			else {
				int tmpWidth = ((Range)list.firstElement()).getWidth();
				int tmpHeight = ((Range)list.firstElement()).getHeight();
				if(width != tmpWidth || height != tmpHeight) {
					return false;
				}
				return true;
			}			
		}
		
		if(clipSr.isSameSize(destSr)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * True when the first ranges share a start column or a start row. Example: (3,1) and (3,9)
	 * share column 3, so the result is true.
	 */
	public boolean isParallel(Selection targetSelection) {
		if(targetSelection == null) {
			return false;
		}
		SelectedRange csr = targetSelection.firstSelectedRange();
		SelectedRange tsr = firstSelectedRange();
		if(csr.getStartColumnIndex() != tsr.getStartColumnIndex() && csr.getStartRowIndex() != tsr.getStartRowIndex()) {
			return false;
		}
		else {
			return true;
		}
	}
	
	/**
	 * Returns a whole-selection type, or a negative code. It returns -1 for overlaps, for a mix of
	 * rows and columns, and for any mix that involves HIDDEN_COLUMN or other types. It returns -2
	 * for rows or columns mixed with plain ranges. CURRENT and FORMAT both count as plain and
	 * report FORMAT. An empty selection matches all == 0 and reports HIDDEN_COLUMN.
	 */
	public byte getInsDelType() {
		int all = 0;
		int column = 0;
		int row = 0;
		int range = 0;
		if(isInterSect()) {
			return -1;
		}
		for(int i=0;i<size();i++) {
			SelectedRange sr = (SelectedRange)elementAt(i);
			switch(sr.getType()) {
			case CURRENT:
			case FORMAT:
				range++;
				break;
			case WIDTH:
				column++;
				break;
			case HEIGHT:
				row++;
				break;
			case HIDDEN_COLUMN:
				all++;
				break;
			default:
				break;
			}
		}
		
		if(size() == all) {
			return HIDDEN_COLUMN;
		}
		else if(size() == column) {
			return WIDTH;
		}
		else if(size() == row) {
			return HEIGHT;
		}
		else if(size() == range) {
			return FORMAT;
		}
		else if(row > 0 && column > 0) {
			return -1;
		}
		// 혼합의 경우
		else if(row > 0 || column > 0 || range > 0) {
			if(all > 0) {
				return -1;
			}
			else if(row > 0 || column > 0) {
				if(range > 0) {
					return -2;
				}
				else {
					return -1;
				}
			}
		}		
		return -1;
	}
	
	/**
	 * Smallest start column, starting from 256, so an empty selection gives 256.
	 */
	public int getBaseColumnIndex() {
		int baseColumnIndex = 256;
		for(int i=0;i<size();i++) {
			SelectedRange cSr = (SelectedRange)elementAt(i);
			if(cSr.getStartColumnIndex() < baseColumnIndex) {
				baseColumnIndex = cSr.getStartColumnIndex();
			}
		}
		return baseColumnIndex;
	}
	
	/**
	 * Adds up each range's column span without removing overlaps. Example: spans 1-2 and 4-4 give
	 * 2 + 1 = 3.
	 */
	public int getColumnDistance() {
		int distance = 0;
		for(int i=0;i<size();i++) {
			SelectedRange cSr = (SelectedRange)elementAt(i);
			distance += (cSr.getEndColumnIndex() - cSr.getStartColumnIndex() + 1);
		}
		return distance;
	}
	
	/**
	 * Smallest start row, starting from 65536, so an empty selection gives 65536.
	 */
	public int getBaseRowIndex() {
		int baseRowIndex = 65536;
		for(int i=0;i<size();i++) {
			SelectedRange cSr = (SelectedRange)elementAt(i);
			if(cSr.getStartRowIndex() < baseRowIndex) {
				baseRowIndex = cSr.getStartRowIndex();
			}
		}
		return baseRowIndex;
	}
	
	/**
	 * Sum of the row spans, with overlaps counted twice.
	 */
	public int getRowDistance() {
		int distance = 0;
		for(int i=0;i<size();i++) {
			SelectedRange cSr = (SelectedRange)elementAt(i);
			distance += (cSr.getEndRowIndex() - cSr.getStartRowIndex() + 1);
		}
		return distance;
	}
	
	/**
	 * Picks the range with the smallest start column (or row), and on ties keeps the earliest one.
	 * The result is a full clone, carrying type and format source, whose list is replaced by one
	 * clone of that range, which becomes current. On an empty selection tempSr stays null, and
	 * calling getClone on it throws NullPointerException.
	 */
	public Selection getMinSR(boolean isColumn) {
		SelectedRange tempSr = null;
		for(int i=0;i<size();i++) {
			SelectedRange cSr = (SelectedRange)elementAt(i);
			if(tempSr == null) {
				tempSr = cSr;
			}
			else {
				// column
				if(isColumn) {
					if(tempSr.getStartColumnIndex() > cSr.getStartColumnIndex()) {
						tempSr = cSr;
					}
				}
				else {
					if(tempSr.getStartRowIndex() > cSr.getStartRowIndex()) {
						tempSr = cSr;
					}
				}
			}
		}
		
		Selection selection = getClone();
		selection.removeAllElements();
		selection.addSelectedRange(tempSr.getClone());
		return selection;
	}
	
	
	/**
	 * Wraps past the end to the first range. A current range that is not in the list gives index
	 * -1, then 0, so the first range is returned. This does not move the current range.
	 */
	public SelectedRange getNextSelectedRange() {
		int currentSelectedRangeIndex = indexOf(currentSelectedRange);
		currentSelectedRangeIndex++;
		if(currentSelectedRangeIndex >= size()) {
			return firstSelectedRange();
		}
		else {
			return getSelectedRange(currentSelectedRangeIndex);
		}
	}
	
	/**
	 * Wraps before the start to the last range. A missing current range gives index -1, then -2,
	 * which also yields the last range.
	 */
	public SelectedRange getPreviousSelectedRange() {
		int currentSelectedRangeIndex = indexOf(currentSelectedRange);
		currentSelectedRangeIndex--;
		if(currentSelectedRangeIndex < 0) {
			return lastSelectedRange();
		}
		else {
			return getSelectedRange(currentSelectedRangeIndex);
		}
	}
	
	/**
	 * Folds the ranges left to right as ((r0 op r1) op r2) using operator code 20. A one-cell
	 * range becomes a cell reference and any other range a range reference. An empty selection
	 * gives null.
	 */
	public Expression getExpression() {
		Expression expression = null;
		for(int i = 0;i < size();i++) {
			SelectedRange sr = getSelectedRange(i);
			
			Value value;
			if(sr.isOneCell()) {
				value = sr.getCellReference();
			}
			else {
				value = sr.getRangeReference(false);
			}
			
			if(i == 0) {
				expression = getExpression(value);
			}
			else {
				expression = getExpression(expression, value);
			}
		}
		return expression;
	}
	
	public Expression getExpression(Value value) {
		return new Expression(value);
	}
	
	public Expression getExpression(Expression expA, Value value) {
		return new Expression((byte) 20,expA,new Expression(value));
	}
	
	public String toABSString() {
		StringBuffer strBuff = new StringBuffer();
		for(int i=0;i<size();i++) {
			SelectedRange sr = (SelectedRange)elementAt(i);
			strBuff.append(sr.toABSString());
			if(i != (size()-1)) {
				strBuff.append(",");
			}
		}
		
		return strBuff.toString();
	}
	
	/**
	 * Checks one direction only: each range of the argument must have a counterpart here, as
	 * judged by isSameReal. Extra ranges here are ignored, and an empty argument gives true.
	 */
	public boolean equalsReference(Selection selection) {
		for(int i=0;i<selection.size();i++) {
			SelectedRange sr = (SelectedRange)selection.elementAt(i);
			if(!isExist(sr)) {
				return false;
			}
		}
		return true;
	}
	
	public boolean isExist(SelectedRange selectedRange) {
		for(int i=0;i<size();i++) {
			SelectedRange sr = (SelectedRange)elementAt(i);
			if(sr.isSameReal(selectedRange)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Looks only at the first endSelectedRangeIndex ranges. An index past the end reaches the
	 * placeholder ranges that getSelectedRange returns.
	 */
	public boolean containsRow(int endSelectedRangeIndex, int rowIndex) {
		for(int i=0;i<endSelectedRangeIndex;i++) {
			if(getSelectedRange(i).containsRowIndex(rowIndex)) {
				return true;
			}
		}
		return false;
	}
	
	public boolean containsColumn(int endSelectedRangeIndex, int columnIndex) {
		for(int i=0;i<endSelectedRangeIndex;i++) {
			if(getSelectedRange(i).containsColumnIndex(columnIndex)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Sorts the leftmost ranges by row. For each of them it appends the ranges sharing its start
	 * row, sorted by column, which gives row-major order. Only ranges whose start row matches a
	 * leftmost range survive the rebuild, so this suits grid-shaped selections.
	 */
	public void sortSelection() {
		Vector vSRList = new Vector();
		Vector hSRList = new Vector();
		Vector rtnList = new Vector();
		vSRList = getHorizontalHead(vSRList);
		vSRList = sortList(vSRList, true);
		for (int i = 0; i < vSRList.size(); i++) {
			SelectedRange sr = (SelectedRange) vSRList.elementAt(i);
			hSRList = getHorizontalMember(sr);
			hSRList = sortList(hSRList, false);
			for (int j = 0; j < hSRList.size(); j++) {
				rtnList.addElement(hSRList.elementAt(j));
			}
		}

		removeAllElements();
		addAll(rtnList);
	}
	
	/**
	 * Builds a new ordered list by calling insertList once for each element.
	 */
	public Vector sortList(Vector srList, boolean isRow) {
		Vector orderList = new Vector();
		for(int i=0;i<srList.size();i++) {
			SelectedRange sr = (SelectedRange)srList.elementAt(i);
			orderList = insertList(orderList, sr, isRow);
		}		
		return orderList;
	}
	
	/**
	 * Binary search in which equal elements move the search right. ssr ends as the last element
	 * probed, and the key is inserted at that element's index, or just after it when it is
	 * lessThan the key. Example with row order [1,5] and key 3: the search probes 1, then 5, so
	 * pos is 1 and the result is [1,3,5].
	 */
	public Vector insertList(Vector orderList, SelectedRange key, boolean isRow) {
		int mid = 0;
		int left = 0;
		int pos = 0;
		SelectedRange ssr = null;

		if(orderList.size() == 0) {
			orderList.addElement(key);
			return orderList;
		}

		int size = orderList.size();
		int right = size-1;
		while(right >= left ) {
			mid = (right+left)/2; 
			ssr = (SelectedRange)orderList.elementAt(mid);
			if(ssr.greaterThan(key, isRow)) {
				right = mid-1;
			}
			else if(ssr.lessThan(key, isRow))  {
				left = mid + 1;
			}
			else {
				left = mid + 1;
			}
		} 
		
		pos = orderList.indexOf(ssr);
		if(ssr.lessThan(key, isRow)) {
			pos++;
		}		
		orderList.insertElementAt(key, pos);
		return orderList;
	}
	
	/**
	 * Rebinds the selection and every range it holds to the new sheet.
	 */
	public void setSheet(Sheet sheet) {
		this.sheet = sheet;
		for(int i=0;i<size();i++) {
			SelectedRange sr = (SelectedRange)elementAt(i);
			sr.setSheet(sheet);
		}
	} 
	
	/**
	 * Replaces each multi-cell range with one-cell clones, row by row, and keeps one-cell ranges
	 * as the same objects. Example: a 2 x 2 range becomes four ranges. A current range that was
	 * split is no longer in the list.
	 */
	public void sperateSelectedRange() {
		Vector nsrList = new Vector();
		for(int i=0;i<size();i++) {
			SelectedRange sr = (SelectedRange)elementAt(i);
			if(!sr.isOneCell()) {				
				for(int j=0;j<sr.getHeight();j++) {
					for(int k=0;k<sr.getWidth();k++) {
						SelectedRange tempSR = sr.getClone();
						tempSR.setRange(sr.getStartColumnIndex()+k, sr.getStartRowIndex()+j, sr.getStartColumnIndex()+k, sr.getStartRowIndex()+j);
						nsrList.addElement(tempSR);
					}
				}
			}
			else {
				nsrList.addElement(sr);
			}
		}
		removeAllElements();
		addAll(nsrList);
	}
	
	/**
	 * Works on clones, so this selection is unchanged. Each range is widened to whole rows, and
	 * addNotDuplicate drops or replaces ranges by containment.
	 */
	public Selection setEntireRow() {
		Selection selection = new Selection(sheet);
		for(int i=0;i<size();i++) {
			SelectedRange sr = (SelectedRange)elementAt(i);
			sr = sr.getClone();
			sr.setEntireRow();
			selection.addNotDuplicate(sr);
		}
		return selection;
	}
	
	/**
	 * Column counterpart of setEntireRow.
	 */
	public Selection setEntireColumn() {
		Selection selection = new Selection(sheet);
		for(int i=0;i<size();i++) {
			SelectedRange sr = (SelectedRange)elementAt(i);
			sr = sr.getClone();
			sr.setEntireColumn();
			selection.addNotDuplicate(sr);
		}
		return selection;
	}
	
	/**
	 * An existing range that reports ssr.inner(tsr) blocks the add. When instead tsr.inner(ssr),
	 * the first such range is removed, tsr is appended and made current, and the scan stops, so
	 * later ranges of that kind stay.
	 */
	public void addNotDuplicate(SelectedRange tsr) {
		boolean allowAdd = true;
		
		for(int i=0;i<size();i++) {
			SelectedRange ssr = (SelectedRange)elementAt(i);
			if(ssr.inner(tsr)) {
				allowAdd = false;
				break;
			}
			else if(tsr.inner(ssr)) {
				removeElement(ssr);
				addSelectedRange(tsr);
				return;
			}
		}
		if(allowAdd) {
			addSelectedRange(tsr);
		}
	}
	
	/**
	 * Compares every range's sheet to the first range's sheet with equals(). A selection with zero
	 * or one range is trivially on one sheet.
	 */
	public boolean isSameSheet() {
		if(size() <= 1) {
			return true;
		}
		
		Sheet sheet = getSelectedRange(0).getSheet();
		for(int i=1;i<size();i++) {
			SelectedRange sr = (SelectedRange)elementAt(i);
			if(!sheet.equals(sr.getSheet())) {
				return false;
			}
		}
		return true;
	}
	
	public String toString() {
		StringBuffer strBuff = new StringBuffer("");
		for(int i=0;i<size();i++) {
			SelectedRange sr = (SelectedRange)elementAt(i);
			strBuff.append(sr.toABSString());
			if(i != (size()-1)) {
				strBuff.append(',');
			}
		}
		
		return strBuff.toString();
	}
	
	/**
	 * An empty selection gives true. HIDDEN_COLUMN ranges count as columns here.
	 */
	public boolean isAllColumn() {
		for(int i=0;i<size();i++) {
			SelectedRange sr = getSelectedRange(i);
			if(sr.getType() != WIDTH && sr.getType() != HIDDEN_COLUMN) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * An empty selection gives true. HIDDEN_COLUMN ranges count as rows here.
	 */
	public boolean isAllRow() {
		for(int i=0;i<size();i++) {
			SelectedRange sr = getSelectedRange(i);
			if(sr.getType() != HEIGHT && sr.getType() != HIDDEN_COLUMN) {
				return false;
			}
		}
		return true;
	}	
	
	public String getRelativeAddress(boolean isRelative) {
		String string = "";
		for(int i=0;i<size();i++) {
			SelectedRange sr= (SelectedRange)elementAt(i);
			
			string += sr.getRelativeAddress(isRelative);
			if(i != (size()-1)) {
				string += ",";
			}
		}
		return string;
	}
	
	/**
	 * Records each range's reference in references and returns an Array with one row per range. A
	 * one-cell range gives a row holding that cell's value, and any other range gives a row built
	 * by the sheet.
	 */
	public Value getReference(References references) {
		Array array = new Array();
		for(int i=0;i<size();i++) {
			SelectedRange sr = (SelectedRange)elementAt(i);
			
			if(sr.isOneCell()) {
				references.addReference(sr.getCellReference());
				Cell cell = sr.getCellReference().getCell();
				array.addArrayRow(new ArrayRow(cell.value));
			}
			else {
				references.addReference(sr.getRangeReference(false));
				
				array.addArrayRow(sheet.getArrayRow(sr));
			}
		}
		return array;
	}
	
	/**
	 * Computes the bounding box, starting from the opposite sheet extremes, so an empty selection
	 * yields start 256/65536 and end 1/1. The bounds go to the static RepaintInfo.setUpdateInfo
	 * with code 12. The returned object is a newly constructed RepaintInfo.
	 */
	public RepaintInfo getRepaintInfo() {
		int sci = 256;
		int sri = 65536;
		int eci = 1;
		int eri = 1;
		
		for(int i=0;i<size();i++) {
			SelectedRange sr = (SelectedRange)elementAt(i);
			if(sci > sr.getStartColumnIndex()) {
				sci = sr.getStartColumnIndex();
			}
			if(sri > sr.getStartRowIndex()) {
				sri = sr.getStartRowIndex();
			}
			if(eci < sr.getEndColumnIndex()) {
				eci = sr.getEndColumnIndex();
			}
			if(eri < sr.getEndRowIndex()) {
				eri = sr.getEndRowIndex();
			}
		}
		
		RepaintInfo repaintInfo = new RepaintInfo();
		RepaintInfo.setUpdateInfo((byte) 12, sci, sri, eci, eri);
		SelectedRange sr = null;
		return repaintInfo;
	}
	
	/**
	 * Unlike isAllColumn and isAllRow, a HIDDEN_COLUMN range makes this false. An empty selection
	 * gives true.
	 */
	public boolean isAllRowOrColumn() {
		for(int i=0;i<size();i++) {
			SelectedRange sr = getSelectedRange(i);
			if(sr.getType() != HEIGHT && sr.getType() != WIDTH) {
				return false;
			}
		}
		SelectedRange sr = null;
		return true;
	}

	/**
	 * Checks the point against the first endSelectedRangeIndex ranges only.
	 */
	public boolean contains(int endSelectedRangeIndex, int columnIndex, int rowIndex) {
		for(int si=0;si<endSelectedRangeIndex;si++) {
			if(((SelectedRange)elementAt(si)).contains(columnIndex, rowIndex)) {
				return true;
			}
		}
		return false;
	}	

	public CellFormatSource getCommonCellFormat() {
		return null;
	}

	public void setCurrentSelectedRange(SelectedRange selectedRange) {
		currentSelectedRange = selectedRange;
	}
	
	/**
	 * Gives -1 when the current range is not in the list.
	 */
	public int getCurrentSeletedRangeIndex() {
		return indexOf(currentSelectedRange);
	}

	public SelectedRange getCurrentSelectedRange() {
		return currentSelectedRange;
	}

	public SelectedRange firstSelectedRange() {
		return (SelectedRange)firstElement();
	}
	
	public SelectedRange lastSelectedRange() {
		return (SelectedRange)lastElement();
	}
	
	public Sheet getSheet() {
		return sheet;
	}
	
	public Point getMaxPoint() {
		int x = 0;
		int y = 0;
		for(int i=0;i<size();i++) {
			SelectedRange sr = getSelectedRange(i);
			x = Math.max(x, sr.getEndColumnIndex());
			y = Math.max(y, sr.getEndRowIndex());
		}
		
		return new Point(x, y);
	}

	/**
	 * An empty selection still calls firstSelectedRange, so at least one range is required.
	 */
	public boolean isOneCell() {
		if(size() > 1) {
			return false;
		}
		
		return firstSelectedRange().isOneCell();
	}

	/**
	 * Creates the range on this selection's sheet, appends it and makes it current.
	 */
	public BoundedRange addRange(int sci, int sri, int eci, int eri) {
		SelectedRange selectedRange = new SelectedRange(sheet,sci, sri, eci, eri);
		add(selectedRange);
		currentSelectedRange = selectedRange;
		return selectedRange;
	}

	public BoundedRange addRange(Range range) {
		SelectedRange selectedRange = new SelectedRange(sheet, range);
		add(selectedRange);
		currentSelectedRange = selectedRange;
		return selectedRange;
	}

	/**
	 * Only SelectedRange is accepted. Anything else throws ClassCastException, and nothing is
	 * added.
	 */
	public void addRange(BoundedRange boundedRange) throws ClassCastException {
		if(boundedRange instanceof SelectedRange) {
			add(boundedRange);
			currentSelectedRange = (SelectedRange)boundedRange;			
		}
		else {
			throw new ClassCastException("Selection.addRange(BoundedRange) : BoundedRange is not SelectedRange!");
		}
	}
	
	/**
	 * Throws ClassCastException unless the range is a SelectedRange.
	 */
	public void setCurrentRange(BoundedRange range) {
		currentSelectedRange = (SelectedRange)range;
	}
	
	public BoundedRange getCurrentRange() {
		return currentSelectedRange;
	}
	
	/**
	 * Afterwards both selections hold the same range objects and share the current range. The
	 * type, sheet and format source stay as they were.
	 */
	public void ReplaceAll(Selection selection) {
		removeAll();
		addAll(selection);
		setCurrentSelectedRange(selection.currentSelectedRange);
	}
	
	/**
	 * Each pass merges at most one pair, so n ranges may need up to n passes of about n squared
	 * comparisons each.
	 */
	public void merge() {
		while(subMergeLoop());
	}
	
	/**
	 * Compares each range with every later one. The first successful sr.merge removes the absorbed
	 * range and returns true, because the indexes have shifted. Reaching the last index means no
	 * pair is left to try.
	 */
	public boolean subMergeLoop() {
		int size = size();
		for(int i=0;i<size;i++) {
			SelectedRange sr = getSelectedRange(i);
			if(i == size - 1) {
				return false;
			}
			
			for(int j=i+1;j<size;j++) {
				SelectedRange tempSR = getSelectedRange(j);
				// 병합이 된경우 
				if(sr.merge(tempSR)) {
					remove(tempSR);
					return true;
				}
			}			
		}
		return false;
	}
	
	/**
	 * Adds up range areas without removing overlaps. Example: (1,1)-(2,2) and (2,2)-(3,3) give 4 +
	 * 4 = 8, although only 7 distinct cells are covered.
	 */
	public int getTotalCellCount() {
		int total = 0;
		int size = size();
		for(int i=0;i<size;i++) {
			SelectedRange sr = getSelectedRange(i);
			total += (sr.getWidth() * sr.getHeight());
		}
		return total;
	}
	
	public int getNextColumnIndex(int ri, int baseIndex) {
		int size = size();
		SelectedRange[] srs = new SelectedRange[size];
		for(int i=0;i<size;i++) {
			srs[i] = getSelectedRange(i);
		}
		
		for (int i=0; i<size; i++) {
		    for (int j=0; j < size - i - 1; j++) {
		        if (srs[j].sci() > srs[j+1].sci()) {
		        	SelectedRange tsr = srs[j];
		        	srs[j] = srs[j+1];
		        	srs[j] = tsr;
		        }
		    }
		}
			
		int availableIndex = 0;
		for(int i=0;i<size;i++) {
			SelectedRange csr = getSelectedRange(i);
			if(csr.sri() <= ri && ri <= csr.eri()) {
				availableIndex++;

				if(baseIndex < csr.sci()) {
					baseIndex = csr.sci();
				}
		
			}
		}
		return 0;
	}
	
	/**
	 * 한 행 안에서 선택된 열 구간.
	 * @see	  getRowSlices(int)
	 */
	public class Slice {
		/**
		 * Inclusive column bounds. getRowSlices keeps start no greater than end.
		 */
		public int start;
		public int end;
		public boolean isSelection;
		
		public Slice(int start, int end, boolean isSelection) {
			this.start = start;
			this.end = end;
			// 선택 상태 초기 설정
			this.isSelection = true;
		}
	}

	/**
	 * Collects the column spans of the ranges whose row span covers rowIndex, reordering reversed
	 * ends. It then bubble-sorts them by start, swapping field values, and joins spans that
	 * overlap or touch. Example: spans 5-7, 1-3 and 4-4 sort to 1-3, 4-4, 5-7, then join into 1-4
	 * and finally 1-7.
	 */
	public Vector getRowSlices(int rowIndex) {
		Vector slices = new Vector();
		for (int i = 0; i < size(); i++) {
			SelectedRange csr = getSelectedRange(i);
			if (csr.sri() <= rowIndex && rowIndex <= csr.eri()) {
				int sci = csr.sci();
				int eci = csr.eci();
				if (sci > eci) {
					int temp = sci;
					sci = eci;
					eci = temp;
				}
				slices.addElement(new Slice(sci, eci, true));
			}
		}

		// sort
		int size = slices.size();
		for (int i = 0; i < size; i++) {
			for (int j = 0; j < size - i - 1; j++) {
				Slice s1 = (Slice) slices.get(j);
				Slice s2 = (Slice) slices.get(j + 1);
				if (s1.start > s2.start) {
					int sci = s1.start;
					int eci = s1.end;
					s1.start = s2.start;
					s1.end = s2.end;
					s2.start = sci;
					s2.end = eci;
				}
			}
		}

		// merge slice
		for (int i = 0; i < slices.size() - 1;) {
			Slice s1 = (Slice) slices.get(i);
			Slice s2 = (Slice) slices.get(i + 1);
			if (s2.start - s1.end > 1) {
				i++;
			}
			else {
				if(s1.end < s2.end) {
					s1.end = s2.end;
				}
				slices.remove(i + 1);
			}
		}
		return slices;
	}

	/**
	 * Returns the first range in list order that contains the cell, or null if none does.
	 */
	public SelectedRange getSelectedRange(int col, int row) {
		int size = size();
		for(int i=0;i<size;i++) {
			SelectedRange sr = getSelectedRange(i);
			if(sr.contains(col, row)) {
				return sr;
			}
		}
		return null;
	}
	
	public BoundedRange changeCurrentRange(Range range) {
		return changeCurrentRange(range.sci(),range.sri(),range.eci(),range.eri());
	}

	/**
	 * Resizes the current range in place and appends it again if it had dropped out of the list.
	 * This needs a current range to exist.
	 */
	public BoundedRange changeCurrentRange(int sci, int sri, int eci, int eri) {
		currentSelectedRange.setRange(sci, sri, eci, eri);
		if(indexOf(currentSelectedRange) < 0) {
			add(currentSelectedRange);
		}
		
		return currentSelectedRange;
	}
	
	/**
	 * Builds a separate one-range selection on this sheet, with the default type.
	 */
	public BoundedRanges createRanges(int sci, int sri, int eci, int eri) {
		SelectedRange selectedRange = new SelectedRange(sheet, sci, sri, eci, eri);
		return new Selection(sheet, selectedRange);
	}
	
	public BoundedRanges createRanges(Range range) {
		return createRanges(range.sci(),range.sri(),range.eci(),range.eri());
	}
	
	/**
	 * True when getRelateType returns 1 for any range in the list.
	 */
	public boolean isIn(SelectedRange range) {
		for(int i=0;i<size();i++) {
			SelectedRange sr = getSelectedRange(i);
			if(sr.getRelateType(range) == 1) {
				return true;
			}
		}
		return false;
	}
}
