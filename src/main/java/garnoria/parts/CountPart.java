/*
 * Holds a span startIndex..endIndex with a count, and checks cell values, format parts and merged
 * ranges in the last count positions before a fixed bound across that span. The bound is 257 in
 * column mode and 65537 otherwise.
 */
package garnoria.parts;

import com.dormedor.range.Range;

import java.util.Vector;

import garnoria.Cell;
import garnoria.Cells;
import garnoria.Sheet;

public class CountPart extends Part {
	public int count;

	public CountPart(int startIndex, int endIndex, int count) {
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.count = count;
	}

	public CountPart getClone() {
		return new CountPart(startIndex, endIndex, count);
	}
	
	/**
	 * Adds to the current count rather than replacing it, so a count of 3 followed by setCount(2)
	 * gives 5.
	 */
	public void setCount(int count) {
		this.count += count;
	}

	/**
	 * True when key's span lies wholly inside this one, with equal ends counting as inside, so
	 * [2,5] contains [2,5].
	 */
	public boolean contains(CountPart key) {
		if (startIndex <= key.startIndex && startIndex <= key.endIndex && endIndex >= key.startIndex && endIndex >= key.endIndex)
			return true;
		else
			return false;
	}
	
	public boolean greaterThan(CountPart key) {
		if (startIndex > key.startIndex) {
			return true;
		}
		else
			return false;
	}
	public boolean lessThan(CountPart key) {
		if (startIndex < key.startIndex)
			return true;
		else
			return false;
	}
	
	public boolean isValidInsertValue(boolean isColumn, Cells cells) {
		int XorY = 0;
		if (isColumn) XorY = 257;
		else XorY = 65537;
		
		// With count 2 in column mode, i runs over 255 and 256; a count of zero skips the scan and
		// returns true.
		for (int i = XorY -count; i < XorY; i++) {
			for (int j = startIndex; j <= endIndex; j++) {
				Cell cell;
				if (isColumn) cell = cells.getCell(i, j);
				else cell = cells.getCell(j, i);
				if (cell != null) {
					// Any present cell whose value type is not 5 fails the check.
					if (cell.value.getValueType() != 5) return false;	
				}				
			}
		}
		return true;
	}
	
	public boolean isValidInsertFormat(boolean isColumn, FormatParts formatParts) {
		int XorY = 0;
		int key = 0;
		if (isColumn) XorY = 257;
		else XorY = 65537;
		
		for (int i = XorY -count; i < XorY; i++) {
			for (int j = startIndex; j <= endIndex; j++) {
				// Folds both indices into one zero-based key; i=3, j=2 in column mode gives
				// 2*65536+1 = 131073.
				if (isColumn) key = (i - 1) * 65536 + j - 1;
				else key = (j - 1) * 65536 + i - 1;
				FormatPart fp = (FormatPart)formatParts.searchPart(key);
				if (fp != null) {
					if (fp.isShiftObject())
						return false;
					// j becomes the found part's endIndex modulo 65536 plus one, before the loop's
					// own increment.
					if (isColumn)
						j = fp.endIndex % 65536 + 1;
				}
			}
		}
		return true;
	}
	
	public boolean isValidInsertCellMerge(boolean isColumn, Sheet sheet) {
		int XorY = 0;
		int endPos = 0;
		int limit = 0;
		if (isColumn) {
			XorY = 257;
			limit = 256;
		}
		else {
			XorY = 65537;
			limit = 65536;
		}
		
		for (int i = XorY - count; i < XorY; i++) {
			Range sr;
			if (isColumn) sr = new Range(i, startIndex, i, endIndex);
			else sr = new Range(startIndex, i, endIndex, i);			 
			Vector list = sheet.getCellMergeInfo().getMergeList(sr, false);
			int listSize = list != null ? list.size() : 0;
			for (int j = 0; j < listSize; j++) {
				Range range = (Range)list.elementAt(j);
				if (isColumn) endPos = range.getEndColumnIndex();
				else endPos = range.getEndRowIndex();
				// Fails when a merged range found on this line would end beyond limit once count
				// is added, e.g. an end of 250 plus 10 is over 256.
				if (endPos + count > limit)
					return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		return "";
	}
	
}
