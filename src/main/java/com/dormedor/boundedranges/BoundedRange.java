package com.dormedor.boundedranges;

import com.dormedor.range.Range;

import java.awt.Rectangle;

/**
 * A cell Range plus its pixel bounds on screen, which the handle hit tests use.
 */
public class BoundedRange extends Range implements RangeBound {
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected boolean isVisible = true;

	/**
	 * Construct a blank bounded Range.
	 */
	public BoundedRange() {
		super();
	}

	/**
	 * Construct a bounded Range.
	 * 
	 * @param sci
	 * @param sri
	 * @param eci
	 * @param eri
	 */
	public BoundedRange(int sci, int sri, int eci, int eri) {
		super(sci, sri, eci, eri);
	}

	/**
	 * Construct a bounded Range copying the given Range and its base cell.
	 * 
	 * @param r
	 */
	public BoundedRange(Range r) {
		super(r.getStartColumnIndex(), r.getStartRowIndex(), r.getEndColumnIndex(), r
				.getEndRowIndex());
		// Copies the base cell too, so later resizes anchor on the same cell.
		setCurrent(r.bci(), r.bri());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dormedor.boundedranges.RangeBound#setBounds(int, int, int, int)
	 */
	public void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Rectangle getBounds() {
		return new Rectangle(x, y, width, height);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dormedor.boundedranges.RangeBound#getControlIndex(int, int)
	 */
	public byte getControlIndex(int mx, int my) {
		// Handles are 5 pixels wide (±2 around each edge line), and edge zones start 3 pixels in
		// from the corners, so corner and edge zones do not overlap. For x=10 and width=100:
		// NORTHWEST covers 8..12, NORTH 13..106, NORTHEAST 107..111. With very small bounds the
		// ranges overlap and the earlier test wins.
		if (y - 2 <= my && my <= y + 2) {
			if (x - 2 <= mx && mx <= x + 2)
				return NORTHWEST;
			if (x + width - 1 - 2 <= mx && mx <= x + width - 1 + 2)
				return NORTHEAST;
			if (x + 3 <= mx && mx <= x + width - 1 - 3)
				return NORTH;
			return NONE;
		}

		if (y + 3 <= my && my <= y + height - 1 - 3) {
			if (x - 2 <= mx && mx <= x + 2)
				return WEST;
			if (x + width - 1 - 2 <= mx && mx <= x + width - 1 + 2)
				return EAST;
			if (x + 3 <= mx && mx <= x + width - 1 - 3)
				return INSIDE;
			return NONE;
		}

		if (y + height - 1 - 2 <= my && my <= y + height - 1 + 2) {
			if (x - 2 <= mx && mx <= x + 2)
				return SOUTHWEST;
			if (x + width - 1 - 2 <= mx && mx <= x + width - 1 + 2)
				return SOUTHEAST;
			if (x + 3 <= mx && mx <= x + width - 1 - 3)
				return SOUTH;
			return NONE;
		}
		return NONE;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dormedor.range.Range#move(int, int)
	 */
	public void move(int dci, int dri) {
		super.move(dci, dri);
	}

	/**
	 * Moves the Range so that it starts at the given column and row,
	 * keeping its size and shifting it back inside the sheet limits.
	 */
	public void setLocation(int sci, int sri) {
		// Keeps the size and shifts the Range back inside columns 1..256 and rows 1..65536.
		int temp_sci = this.startColumnIndex, temp_eci = this.endColumnIndex;

		this.endColumnIndex += sci - this.startColumnIndex;
		this.startColumnIndex = sci;
		if (this.startColumnIndex < 1) {
			this.startColumnIndex = 1;
			this.endColumnIndex = temp_eci - (temp_sci - 1);
		} else if (this.endColumnIndex > 256) {
			this.startColumnIndex = temp_sci + (256 - temp_eci);
			this.endColumnIndex = 256;
		}
		
		temp_sci = this.startRowIndex;
		temp_eci = this.endRowIndex;

		this.endRowIndex += sri - this.startRowIndex;
		this.startRowIndex = sri;
		if (this.startRowIndex < 1) {
			this.startRowIndex = 1;
			this.endRowIndex = temp_eci - (temp_sci - 1);
		} else if (this.endRowIndex > 65536) {
			this.startRowIndex = temp_sci + (65536 - temp_eci);
			this.endRowIndex = 65536;
		}
	}

	/**
	 * Resizes the Range to the given Range, keeping the base cell inside it.
	 */
	public void resize(Range range) {

		// Whichever side the new Range extends to, the base row stays inside the result.
		if (range.sri() <= this.bri()) {
			this.startRowIndex = range.sri();
			this.endRowIndex = Math.max(this.baseRowIndex, range.eri());
		} else {
			this.startRowIndex = Math.min(this.baseRowIndex, range.sri());
			this.endRowIndex = range.eri();
		}

		if (range.sci() <= this.bci()) {
			this.startColumnIndex = range.sci();
			this.endColumnIndex = Math.max(this.baseColumnIndex, range.eci());
		} else {
			this.startColumnIndex = Math.min(this.baseColumnIndex, range.sci());
			this.endColumnIndex = range.eci();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dormedor.boundedranges.RangeBound#resize(int, int)
	 */
	public Range resize(int ci, int ri) {
		// the base cell falls back to the start corner when it lies outside the range
		if ( baseColumnIndex < startColumnIndex || baseColumnIndex > endColumnIndex )
			baseColumnIndex = startColumnIndex;
		if ( baseRowIndex < startRowIndex  || baseRowIndex > endRowIndex )
			baseRowIndex = startRowIndex;
		
		// The base cell is the fixed corner and ci/ri the dragged corner, on either side. For
		// example, base column 5 with ci=2 gives columns 2..5.
		if (baseColumnIndex < ci) {
			this.startColumnIndex = baseColumnIndex;
			this.endColumnIndex = ci;
		} else {
			this.startColumnIndex = ci;
			this.endColumnIndex = baseColumnIndex;
		}

		if (baseRowIndex < ri) {
			this.startRowIndex = baseRowIndex;
			this.endRowIndex = ri;
		} else {
			this.startRowIndex = ri;
			this.endRowIndex = baseRowIndex;
		}

		// Returns this object itself, already changed.
		return this;
	}

	public int getBoundedX() {
		return this.x;
	}
	public int getBoundedY() {
		return this.y;
	}
	public int getBoundedHeight() {
		return this.height;
	}
	public int getBoundedWidth() {
		return this.width;
	}
	
	public boolean isVisible() {
		return isVisible;
	}
	
	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

}
