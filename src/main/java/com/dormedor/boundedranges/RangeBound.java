package com.dormedor.boundedranges;

import com.dormedor.range.Range;

/**
 * Codes returned by getControlIndex. Its two arguments are compared with the pixel bounds, not
 * with cell indexes.
 */
public interface RangeBound {
	/**
	 * NONE means the point is on no handle and not inside.
	 */
	static final byte NONE = -1;
	static final byte INSIDE = 0;
	static final byte NORTH = 1;
	static final byte SOUTH = 2;
	static final byte WEST = 3;
	static final byte EAST = 4;
	static final byte NORTHWEST = 5;
	static final byte NORTHEAST = 6;
	static final byte SOUTHWEST = 7;
	static final byte SOUTHEAST = 8;

	/**
	 * Sets the screen bounds of the Range.
	 * 
	 * @param x
	 *            The new x-coordinate
	 * @param y
	 *            The new y-coordinate
	 * @param width
	 *            The new width
	 * @param height
	 *            The new height
	 */
	public void setBounds(int x, int y, int width, int height);

	/**
	 * Returns which part of the bounds (edge, corner or inside) lies at the
	 * given point, or NONE.
	 */
	public byte getControlIndex(int ci, int ri);

	/**
	 * Shifts the Range by the given values dci, dri.
	 */
	public void move(int dci, int dri);

	/**
	 * Resizes the Range from its base cell to the given column and row.
	 * 
	 * @param ci
	 *            column re-size to
	 * @param ri
	 *            row re-size to
	 */
	public Range resize(int ci, int ri);
}
