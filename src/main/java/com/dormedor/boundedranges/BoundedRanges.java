package com.dormedor.boundedranges;

import com.dormedor.range.Range;

import java.util.Vector;

/**
 * The Ranges are the Vector's elements. The min/max methods cast every element to Range.
 */
public abstract class BoundedRanges extends Vector {
	/**
	 * Adds a specific Range. 추가
	 * @return the new Range.
	 */
	public abstract BoundedRange addRange(int sci, int sri, int eci, int eri);

	/**
	 * Adds a specific Range. 추가
	 * @return the new Range.
	 */
	public abstract BoundedRange addRange(Range range);
	
	/**
	 * Adds a specific bounded Range. 추가
	 */
	public abstract void addRange(BoundedRange range);
	
	/**
	 * Removes all Ranges.
	 * 
	 */
	public void removeAll() {
		removeAllElements(); 
	}
	
	/**
	 * Changes the current Range to the given indexes.
	 * 
	 */
	public abstract BoundedRange changeCurrentRange(int sci, int sri, int eci, int eri);

	/**
	 * Changes the current Range to the given Range.
	 * 
	 */
	public abstract BoundedRange changeCurrentRange(Range range);

	/**
	 * The minimum column index of current the group of Cells.
	 * 
	 * @return the current column's StartIndex Value
	 */
	public int getMinColumnIndex() {
		// Starts at the sheet's last column, so an empty group returns 256. Column 1 ends the scan
		// early because nothing is lower.
		int ci = 256;

		for (int i = 0; i < size(); i++) {
			int temp_ci = ((Range) elementAt(i)).getStartColumnIndex();
			if (temp_ci == 1)
				return 1;

			if (temp_ci < ci)
				ci = temp_ci;
		}
		return ci;
	}

	/**
	 * The maximum column index of current the group of Cells.
	 * 
	 * @return the current column's EndIndex Value
	 */
	public int getMaxColumnIndex() {
		// An empty group returns 1, so the min can then exceed the max.
		int ci = 1;

		for (int i = 0; i < size(); i++) {
			int temp_ci = ((Range) elementAt(i)).getEndColumnIndex();
			if (temp_ci >= 256)
				return 256;

			if (temp_ci > ci)
				ci = temp_ci;
		}
		return ci;
	}

	/**
	 * The minimum row index of current the group of Cells.
	 * 
	 * @return the current row's StartIndex Value
	 */
	public int getMinRowIndex() {
		// Starts at the last row, so an empty group returns 65536.
		int ri = 65536;

		for (int i = 0; i < size(); i++) {
			int temp_ri = ((Range) elementAt(i)).getStartRowIndex();
			if (temp_ri == 1)
				return 1;

			if (temp_ri < ri)
				ri = temp_ri;
		}
		return ri;
	}

	/**
	 * The maximum row index of current the group of Cells.
	 * 
	 * @return the current row's EndIndex Value
	 */
	public int getMaxRowIndex() {
		int ri = 1;

		for (int i = 0; i < size(); i++) {
			int temp_ri = ((Range) elementAt(i)).getEndRowIndex();
			// Caps the result at 65536 even if a Range ends beyond it.
			if (temp_ri >= 65536)
				return 65536;

			if (temp_ri > ri)
				ri = temp_ri;
		}
		return ri;
	}
	
	/**
	 * Returns the bounded Range at the given position.
	 */
	public BoundedRange getRange(int i) {
		// Throws ClassCastException if the element is not a BoundedRange.
		return (BoundedRange) this.elementAt(i);
	}

	/**
	 * Creates a group of Ranges from the given indexes.
	 * 
	 */
	public abstract BoundedRanges createRanges(int sci, int sri, int eci, int eri);

	/**
	 * Creates a group of Ranges from the given Range.
	 * 
	 */
	public abstract BoundedRanges createRanges(Range r);

	/**
	 * Sets the current Range.
	 * 
	 */
	public abstract void setCurrentRange(BoundedRange r);

	/**
	 * Returns the current Range.
	 * 
	 */
	public abstract BoundedRange getCurrentRange();

	

	
}
