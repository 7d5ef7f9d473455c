package com.dormedor.boundedranges;

import com.dormedor.range.Range;

/**
 * Keeps a current Range that each addRange call replaces with the newly added one.
 */
public class DefaultBoundedRanges extends BoundedRanges {
	
	public int maxColumn = 256;
	public int maxRow = 65536;
	
	private BoundedRange currentRange;

	/**
	 * Constructor for DefaultBoundedRanges, starting with the range A1.
	 */
	public DefaultBoundedRanges() {
		super();
		// The group starts with A1 (1,1,1,1), so currentRange is not null after construction.
		currentRange = addRange(1,1,1,1);
	}

	/**
	 * 
	 * @see com.dormedor.boundedranges.BoundedRanges#addRange(int, int, int, int)
	 */
	public BoundedRange addRange(int sci, int sri, int eci, int eri) {
		BoundedRange r = new BoundedRange(sci, sri, eci, eri);
		add(r);
		currentRange = r;
		return r;
	}

	/**
	 * 
	 * @see com.dormedor.boundedranges.BoundedRanges#addRange(Range)
	 */
	public BoundedRange addRange(Range range) {
		BoundedRange r = new BoundedRange(range);
		add(r);
		currentRange = r;
		return r;
	}
	
	public void addRange(BoundedRange range) {
		add(range);
		currentRange = range;
	}

	/**
	 * Changes the current Range and adds it if it is not in the group.
	 * 
	 */
	public BoundedRange changeCurrentRange(int sci, int sri, int eci, int eri) {
		// Changes the current Range in place, so an entry already in the group is updated. It is
		// added again only when contains() no longer finds it, for example after removeAll.
		this.currentRange.setRange(sci, sri, eci, eri);
		if ( ! this.contains(this.currentRange) ) 
			this.add(this.currentRange);
		return currentRange;
	}

	/**
	 * Changes the current Range and adds it if it is not in the group.
	 * 
	 */
	public BoundedRange changeCurrentRange(Range r) {
		this.currentRange.setRange(r);
		if ( ! this.contains(this.currentRange) ) 
			this.add(this.currentRange);
		return currentRange;
	}
	
	/**
	 * Returns the bounded Range at the given position.
	 */
	public BoundedRange getRange(int i) {
		return (BoundedRange) this.elementAt(i);
	}

	/**
	 * Not supported; always returns null.
	 * 
	 */
	public BoundedRanges createRanges(int sci, int sri, int eci, int eri) {
		return null;
	}

	/**
	 * Not supported; always returns null.
	 * 
	 */
	public BoundedRanges createRanges(Range r) {
		return null;
	}

	/**
	 * Sets the current Range.
	 * 
	 */
	public void setCurrentRange(BoundedRange r) {
		// Does not add r to the group.
		this.currentRange = r;
	}

	/**
	 * Returns the current Range.
	 * 
	 */
	public BoundedRange getCurrentRange() {
		return this.currentRange;
	}

}
