package com.dormedor.tgraphics;

/**
 * Mutable 3D point with public float fields; there is no equals, so comparisons use identity.
 */
public class TPoint3D {
	public float x;
	public float y;
	public float z;
	
	public TPoint3D(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
