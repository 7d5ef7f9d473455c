package com.dormedor.tautoshape;

/**
 * A triangle of a face, as three vertex numbers (indexes into T3D.getVScr() and T3D.getE()).
 */
public class Tria {
	public int iA;
	public int iB;
	public int iC;

	public Tria(int iA, int iB, int iC) {
		this.iA = iA;
		this.iB = iB;
		this.iC = iC;
	}
}
