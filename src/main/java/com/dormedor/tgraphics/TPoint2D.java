/*
 * Mutable pair of float coordinates in public x and y fields.
 */
package com.dormedor.tgraphics;

public class TPoint2D {
	public float x;
	public float y;
	
	public TPoint2D(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
