package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.util.Vector;

/**
 * One face of an extruded AutoShape: a list of vertex numbers. A negative number -k stands for
 * vertex k followed by an invisible bridge edge (holes joined to their outline). The plane values
 * a, b, c (unit normal) and h are written by T3D.planeCoeff; h is negative when the face turns
 * toward the eye.
 */
public class TPolygon3D {
	public boolean isFrontFace = false;

	private int[] nrs;

	private float a, b, c, h;

	private Tria[] t = new Tria[0];

	public TPolygon3D(Vector vnrs) {
		this(vnrs, false);
	}

	/**
	 * The numbers are copied, because callers reuse the Vector at once.
	 */
	public TPolygon3D(Vector vnrs, boolean isFrontFace) {
		this.isFrontFace = isFrontFace;
		nrs = new int[vnrs.size()];
		for (int i = 0; i < nrs.length; i++) {
			nrs[i] = ((Integer) vnrs.elementAt(i)).intValue();
		}
	}

	public int[] getNrs() {
		return nrs;
	}

	public float getA() {
		return a;
	}

	public float getB() {
		return b;
	}

	public float getC() {
		return c;
	}

	public float getH() {
		return h;
	}

	void setPlane(float a, float b, float c, float h) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.h = h;
	}

	public Tria[] getT() {
		return t;
	}

	/**
	 * Splits the face, in the screen coordinates of t3d, into triangles by ear clipping. Concave
	 * outlines, bridged holes and repeated points are accepted. When no ear is found, the corner
	 * at hand is cut off anyway, so the loop always ends.
	 */
	public void triangulate(T3D t3d) {
		TPoint2D[] v = t3d.getVScr();
		// absolute numbers, without consecutive repeats
		int[] idx = new int[nrs.length];
		int n = 0;
		for (int i = 0; i < nrs.length; i++) {
			int k = Math.abs(nrs[i]);
			if (n > 0 && samePoint(v[idx[n - 1]], v[k])) continue;
			idx[n++] = k;
		}
		while (n > 1 && samePoint(v[idx[n - 1]], v[idx[0]])) n--;
		if (n < 3) {
			t = new Tria[0];
			return;
		}

		// orientation of the outline: +1 counter-clockwise, -1 clockwise (y up)
		float area = 0;
		for (int i = 0; i < n; i++) {
			TPoint2D p = v[idx[i]];
			TPoint2D q = v[idx[(i + 1) % n]];
			area += p.x * q.y - q.x * p.y;
		}
		float orient = area >= 0 ? 1 : -1;

		Vector list = new Vector();
		int guard = 0;
		int i = 0;
		while (n > 3) {
			int i0 = (i + n - 1) % n;
			int i2 = (i + 1) % n;
			if (guard >= n || isEar(v, idx, n, i0, i, i2, orient)) {
				list.addElement(new Tria(idx[i0], idx[i], idx[i2]));
				System.arraycopy(idx, i + 1, idx, i, n - i - 1);
				n--;
				guard = 0;
				if (i >= n) i = 0;
			} else {
				i = (i + 1) % n;
				guard++;
			}
		}
		list.addElement(new Tria(idx[0], idx[1], idx[2]));

		t = new Tria[list.size()];
		list.copyInto(t);
	}

	private static boolean isEar(TPoint2D[] v, int[] idx, int n, int i0, int i1, int i2, float orient) {
		TPoint2D a = v[idx[i0]];
		TPoint2D b = v[idx[i1]];
		TPoint2D c = v[idx[i2]];
		if (cross(a, b, c) * orient <= 0) return false; // reflex or flat corner
		for (int j = 0; j < n; j++) {
			if (j == i0 || j == i1 || j == i2) continue;
			TPoint2D p = v[idx[j]];
			// bridge points repeat the corners of the triangle and do not block it
			if (samePoint(p, a) || samePoint(p, b) || samePoint(p, c)) continue;
			if (cross(a, b, p) * orient >= 0 && cross(b, c, p) * orient >= 0 && cross(c, a, p) * orient >= 0) {
				return false;
			}
		}
		return true;
	}

	private static float cross(TPoint2D a, TPoint2D b, TPoint2D c) {
		return (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
	}

	private static boolean samePoint(TPoint2D p, TPoint2D q) {
		return Math.abs(p.x - q.x) < 1e-3f && Math.abs(p.y - q.y) < 1e-3f;
	}
}
