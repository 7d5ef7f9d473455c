package garnoria.parts;

import java.util.Vector;

import garnoria.Sheet;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * The list covers 0-based columns 0 to 255. Each part covers a run of columns that share one
 * width, and parts are kept in column order.
 */
public class WidthParts extends Parts {
	//	standardWidth (default : 79) is the width given to columns without a custom width.
	private int standardWidth;
	
	public WidthParts() {
		super();
		standardWidth = 79;
		// A single part spans all 256 columns at the standard width.
		WidthPart wp = new WidthPart(0, 255, standardWidth);
		partList.add(wp);
	}
	
	/**
	 * Holds clones of only those sheet parts that touch the selection. addWidthPart writes them
	 * back.
	 */
	public WidthParts(Sheet sheet, Selection selection) {
		this.sheet = sheet;
		partList = getCloneWidthPart(selection);
	}
	
	public void setStandardWidth(int width) {
		this.standardWidth = width;
	}
	
	public int getStandardWidth() {
		return standardWidth;
	}
	
	/**
	 * Takes 1-based columns and includes both ends. Two standard columns, 2 to 3, give 158.
	 */
	public int getWidth(int sci, int eci) {
		int width = 0;
		for (int i = sci; i <= eci; i++) {
			width += ((WidthPart) searchPart(i - 1)).getWidth();
		}
		return width;
	}
	
	public WidthParts getClone() {
		WidthParts newParts = new WidthParts();
		newParts.standardWidth = standardWidth;
		newParts.partList.removeAllElements();
		for (int i = 0; i < getSize(); i++) {
			WidthPart widthPart = (WidthPart) partList.elementAt(i);
			newParts.partList.addElement(widthPart.getClone());
		}
		return newParts;
	}
	
	public Vector getCloneWidthPart(Selection ss) {
		Vector wpList = new Vector();
		// Create WidthParts for each selectedRange.
		for (int i = 0; i < ss.size(); i++) {
			SelectedRange sr = ss.getSelectedRange(i);
			int si = sr.getStartColumnIndex()- 1;
			int ei = sr.getEndColumnIndex() - 1;
			WidthPart wp;
			do {
				// The whole part is cloned, even where it reaches past the selection. The next
				// search starts just after its end.
				wp = ((WidthPart) ss.sheet.columns.widthParts.searchPart(si)).getClone();
				// Avoiding same width part
				if(!isSameFP(wpList, wp)) wpList.addElement(wp);
				si = wp.endIndex+1;
			} while(wp.endIndex < ei);
		}
		return wpList;
	}
	
	private boolean isSameFP(Vector wpList, WidthPart wp) {
		for (int i = 0; i < wpList.size(); i++) {
			WidthPart widhtPart = (WidthPart) wpList.elementAt(i);
			if (widhtPart.equals(wp)) {
				return true;
			}
				
		}
		return false;
	}
	
	public void addWidthPart() {
		for (int i = 0; i < partList.size(); i++) {
			WidthPart wp = (WidthPart) partList.elementAt(i);
			sheet.columns.widthParts.addPart(wp, false);
		}	
	}
	
	/**
	 * Parts are split first so that one part starts exactly at widthPart.startIndex and one ends
	 * at widthPart.endIndex. Only then are the widths between them set. Setting 0-based 4..5 to
	 * 100 on [0-255] gives [0-3], [4-5:100], [6-255].
	 */
	public void addPart(Part part, boolean isMerge) {
		WidthPart widthPart = (WidthPart) part;
		int swpi;
		// Finding start part
		WidthPart swp = (WidthPart) searchPart(widthPart.startIndex);
		if(swp.startIndex == widthPart.startIndex) {
			swpi = partList.indexOf(swp);
		} else {
			WidthPart iwp = new WidthPart(widthPart.startIndex, swp.endIndex, swp.getWidth());
			int ci = partList.indexOf(swp);
			partList.insertElementAt(iwp, ci + 1);
			swp.endIndex = widthPart.startIndex - 1;
			swpi = partList.indexOf(iwp);
		}
		// The end is searched after the start split, so an end that falls in the same part finds
		// the new part.
		int ewpi;
		// Finding end part
		WidthPart ewp = (WidthPart) searchPart(widthPart.endIndex);
		if(ewp.endIndex == widthPart.endIndex) {
			ewpi = partList.indexOf(ewp);
		} else {
			WidthPart iwp = new WidthPart(ewp.startIndex, widthPart.endIndex, ewp.getWidth());
			int ci = partList.indexOf(ewp);
			partList.insertElementAt(iwp, ci);
			ewp.startIndex = widthPart.endIndex+1;
			ewpi = partList.indexOf(iwp);				
		}
		// Apply widthPart
		for(int i=swpi;i<=ewpi;i++) {
			WidthPart cwp = getWidthPart(i);
			cwp.setWidth(widthPart.getWidth());
		}
		if(!isMerge) {
			// Merge neighbouring WidthParts of equal width
			if(swpi-1 >= 0) swpi = swpi-1;
			if(ewpi+1 <= (partList.size()-1)) ewpi = ewpi + 1;
			// The loop runs once per adjacent pair. A merge keeps swpi so the grown part can be
			// compared again.
			for(int i=swpi;i<ewpi;i++) {
				swp = getWidthPart(swpi);
				WidthPart cwp = getWidthPart(swpi+1);
				if(swp.getWidth() == cwp.getWidth()) {
					swp.setEndIndex(cwp.endIndex);
					partList.removeElement(cwp);
				} else {
					swpi = swpi + 1;
				}
			}
		}
	}
	
	/**
	 * Returns the right edge of 1-based column columnIndex, which is the sum of the widths of
	 * columns 1 through columnIndex. Three standard columns give 237.
	 */
	public int accumulateWidth(int columnIndex) {
		int accX = 0;
		if(columnIndex == 0) return 0;

		WidthPart cwp = (WidthPart) searchPart(columnIndex - 1);
		int cwpi = partList.indexOf(cwp);
		
		for(int i = 0; i < cwpi; i++) {
			WidthPart wp = (WidthPart) partList.elementAt(i);
			int columnNum = (wp.endIndex - wp.startIndex + 1);
			accX = accX + wp.getWidth()*columnNum;
		}
		int columnNum = columnIndex - cwp.startIndex;
		accX = accX + cwp.getWidth()*columnNum;
		return accX;
	}

	public void copyWidthParts(SelectedRange clipSr, Selection targetSelection) {
		int si, ei;
		si = clipSr.getStartColumnIndex() - 1;
		for(int i=0;i<targetSelection.size();i++) {
			SelectedRange tsr = targetSelection.getSelectedRange(i);
			int distance = tsr.getStartColumnIndex() - si - 1;
			// The clip widths are repeated a whole number of times across the target, at least
			// once. A clip 3 wide in a target 7 wide gives 2 copies.
			int repeatX = Math.max(tsr.getWidth()/clipSr.getWidth(), 1);
			for(int j=0;j<repeatX;j++) {
				WidthPart swp;
				do {
					swp = (WidthPart) clipSr.getSheet().columns.widthParts.searchPart(si);
					// part ends inside the clip range
					if(swp.endIndex < clipSr.getEndColumnIndex()) {
						ei = swp.endIndex;
					// part reaches the end of the clip range
					} else {
						ei = clipSr.getEndColumnIndex() - 1;
					}
					WidthPart nwp = new WidthPart(si + distance, ei + distance, swp.getWidth());
					tsr.getSheet().columns.widthParts.addPart(nwp, false);
					si = ei + 1;
				} while(swp.endIndex < clipSr.getEndColumnIndex() - 1);
				distance = distance + clipSr.getWidth();
				// Each repeat reads the clip from its first column again.
				si = clipSr.getStartColumnIndex() - 1;			
			}
		}
	}

	/**
	 * Returns the width part at the position 'index' in the part list.
	 * @param index the position of the width part to be returned.
	 */
	private WidthPart getWidthPart(int index) {
		return (WidthPart) partList.elementAt(index);
	}
	
	/**
	 * Returns the width for columnIndex.
	 * @param columnIndex 1-based column index; values below 1 are treated as 1
	 */
	public int getWidth(int columnIndex) {
		if(columnIndex < 1) {
			columnIndex = 1;
		}
		WidthPart wp = (WidthPart) searchPart(columnIndex - 1);
		if(wp == null) return 0;
		return wp.getWidth();
	}
	
	/**
	 * Set the width of a single column.
	 * @param index 1-based column index
	 * @param width new width
	 */
	public void setWidth(int index, int width) {
		addPart(new WidthPart(index - 1, index - 1, width), false);
	}

	public void setWidth(int si, int ei, int width) {
		addPart(new WidthPart(si - 1, ei - 1, width), false);
	}

	
	/**
	 * Apply new standard width. Find the part having the previous standard width value, and replace it to new standard width.
	 * @param newWidth new value for standard width
	 */	
	public void applyStandardWidth(int newWidth) {
		// Any part that equals the old standard width changes, including a custom width that
		// happens to match.
		for(int i = 0; i < getSize(); i++) {
			WidthPart wp = getWidthPart(i);
			if(wp.getWidth() == standardWidth) wp.setWidth(newWidth);
		}
		setStandardWidth(newWidth);
	}
	
	/**
	 * Sets the columns of the range to the width of the column just before it.
	 * @param cSr selected range whose columns get the previous column's width
	 */	
	public void setPreviousWidth(SelectedRange cSr) {
		int si = cSr.getStartColumnIndex();
		int ei = cSr.getEndColumnIndex();
		
		if(si == 1) return;	// the first column has no previous column
		addPart(new WidthPart(si-1, ei-1, getWidth(si-1)), false);
	}
	
	/**
	 * Shifts the widths right by the width of cSr and gives the inserted columns the standard width.
	 */
	public void insertShiftRightByColumn(SelectedRange cSr) {
		int si = 0, ei = 0, spi = 0;
		// 255 is the last 0-based column. Shifted parts are clipped at it, and parts shifted
		// wholly past it are dropped.
		int x = 255;
		int distance = cSr.getWidth();
		
		int skey = cSr.getStartColumnIndex()-1;
		int ekey = cSr.getEndColumnIndex()-1;
		// Finding spi
		WidthPart sfp = (WidthPart) searchPart(skey);
		spi = partList.indexOf(sfp);
		
		// Working from right to left means each shifted part only lands on columns that have
		// already been read.
		for(int i=partList.size()-1;i>spi;i--) {
			WidthPart nfp = (WidthPart) partList.elementAt(i);
			si = nfp.getStartIndex();
			ei = nfp.getEndIndex();
			if(si+distance <= x &&  ei+distance> x) {
				WidthPart tfp = new WidthPart(si+distance, x, nfp.getWidth());
				addPart(tfp, false);
			} else if(si+distance <= x &&  ei+distance <= x) {
				WidthPart tfp = new WidthPart(si+distance, ei+distance, nfp.getWidth());
				addPart(tfp, false);
			}
		}
		
		// skey WidthPart
		si = skey;
		ei = sfp.getEndIndex();
		if(si+distance <= x &&  ei+distance> x) {
			WidthPart tfp = new WidthPart(si+distance, x, sfp.getWidth());
			addPart(tfp, false);
		} else if(si+distance <= x &&  ei+distance <= x) {
			WidthPart tfp = new WidthPart(si+distance, ei+distance, sfp.getWidth());
			addPart(tfp, false);
		}
		// standard
		WidthPart tfp = new WidthPart(skey, cSr.getEndColumnIndex()-1, standardWidth);
		addPart(tfp, false);
	}

	/**
	 * Shifts the widths after cSr left by its width and gives the freed last columns the standard width.
	 */
	public void deleteShiftLeftByColumn(SelectedRange cSr) {
		int si = 0, ei = 0, spi = 0;
		// x is the first deleted column, 0-based. skey is the first column after the range.
		int x = cSr.getStartColumnIndex()-1;
		int distance = cSr.getWidth();
		
		int skey = cSr.getEndColumnIndex();
		// Finding spi
		WidthPart sfp = (WidthPart) searchPart(skey);
		spi = partList.indexOf(sfp);
		// The shift is skipped when no listed part holds skey.
		if(spi != -1) {
			Vector shiftParts = new Vector(partList.subList(spi, partList.size()));
			for(int i=0;i<shiftParts.size();i++) {
				WidthPart nfp = (WidthPart) shiftParts.elementAt(i);
				si = nfp.getStartIndex();
				ei = nfp.getEndIndex();
				// A part that straddles the gap is clipped so it starts at x.
				if(si-distance < x &&  ei-distance >= x) {
					WidthPart tfp = new WidthPart(x, ei-distance, nfp.getWidth());
					addPart(tfp, false);
				} else if(si-distance >= x &&  ei-distance >= x) {
					WidthPart tfp = new WidthPart(si-distance, ei-distance, nfp.getWidth());
					addPart(tfp, false);
				}
			}
		}
		// standard
		si = 256 - cSr.getWidth();
		ei = 255;
		WidthPart tfp = new WidthPart(si, ei, standardWidth);
		addPart(tfp, false);
	}
	
	public int getMaxDefinedIndex() {
		WidthPart widthPart;
		for (int i = partList.size() - 1; i >= 0; i--) {
			widthPart = getWidthPart(i);
			// The check is against 79 itself, not standardWidth. 0 is returned when every part has
			// that width.
			if (widthPart.getWidth() != 79)
				return widthPart.getEndColumnIndex();
		}
		return 0;
	}
	
	public void setParts(WidthParts parts) {
		partList.removeAllElements();
		for(int i=0;i<parts.getSize();i++) {
			WidthPart wp = parts.getWidthPart(i);
			// Parts are cloned so that later edits leave the source unchanged.
			partList.addElement(wp.getClone());
		}
	}

}
