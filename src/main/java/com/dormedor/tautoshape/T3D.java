package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tgraphics.TPoint3D;

import java.awt.Dimension;
import java.util.Vector;

/**
 * Vertices, faces, view and projection of an AutoShape's extrusion.
 * <p>
 * World axes as TAutoShape builds them: x is depth (front face at 0, back at -depth), y is the
 * screen x and z is minus the screen y. The eye sits at the spherical point (rho, theta, phi) and
 * looks at the origin; eye space is right-handed with the eye at its origin looking along -z, so
 * a larger eye z is nearer. Screen coordinates have y up. The scale keeps vertex 0 (the centre of
 * the front face) at its own size and does not depend on the image size.
 */
public class T3D {
	/** Distance of the eye from the origin; above the radius of any shape. */
	public static final float RHO = 500.0f;

	/** Share of the light that reaches faces turned away from it. */
	private static final float AMBIENT = 0.5f;

	/** TPoint3D per vertex number. */
	public Vector w = new Vector();

	/** TPolygon3D faces; front and back come first. */
	public Vector polyList = new Vector();

	/** View angles; the defaults look at the front face nearly head-on. */
	public float theta = 0.1f;
	public float phi = 1.4f;

	private TPoint3D[] e = new TPoint3D[0];
	private TPoint2D[] vScr = new TPoint2D[0];
	private TPoint2D imgCenter = new TPoint2D(0f, 0f);

	/** Unit light vector in eye coordinates, pointing toward the viewer. */
	private float lightX, lightY, lightZ;

	public T3D() {
		setSunDirection(5);
	}

	public Vector getPolyList() {
		return polyList;
	}

	public void addVertex(int i, float x, float y, float z) {
		TPoint3D p = new TPoint3D(x, y, z);
		if (i < w.size()) {
			w.setElementAt(p, i);
		} else {
			while (w.size() < i) w.addElement(null);
			w.addElement(p);
		}
	}

	/**
	 * Moves every vertex so the centre of their bounding box is the origin.
	 */
	public void shiftToOrigin() {
		float xMin = Float.MAX_VALUE, yMin = Float.MAX_VALUE, zMin = Float.MAX_VALUE;
		float xMax = -Float.MAX_VALUE, yMax = -Float.MAX_VALUE, zMax = -Float.MAX_VALUE;
		int count = 0;
		for (int i = 0; i < w.size(); i++) {
			TPoint3D p = (TPoint3D) w.elementAt(i);
			if (p == null) continue;
			count++;
			xMin = Math.min(xMin, p.x); xMax = Math.max(xMax, p.x);
			yMin = Math.min(yMin, p.y); yMax = Math.max(yMax, p.y);
			zMin = Math.min(zMin, p.z); zMax = Math.max(zMax, p.z);
		}
		if (count == 0) return;
		float xC = (xMin + xMax) / 2, yC = (yMin + yMax) / 2, zC = (zMin + zMax) / 2;
		for (int i = 0; i < w.size(); i++) {
			TPoint3D p = (TPoint3D) w.elementAt(i);
			if (p == null) continue;
			p.x -= xC;
			p.y -= yC;
			p.z -= zC;
		}
	}

	/**
	 * Eye and screen coordinates of every vertex, and the image centre. dim is not used for the
	 * scale, so painting and hit testing give the same picture.
	 */
	public void eyeAndScreen(Dimension dim) {
		int n = w.size();
		e = new TPoint3D[n];
		vScr = new TPoint2D[n];
		float sinT = (float) Math.sin(theta), cosT = (float) Math.cos(theta);
		float sinP = (float) Math.sin(phi), cosP = (float) Math.cos(phi);
		for (int i = 0; i < n; i++) {
			TPoint3D p = (TPoint3D) w.elementAt(i);
			if (p == null) p = new TPoint3D(0f, 0f, 0f);
			float xe = -p.x * sinT + p.y * cosT;
			float ye = -p.x * cosT * cosP - p.y * sinT * cosP + p.z * sinP;
			float ze = p.x * sinP * cosT + p.y * sinP * sinT + p.z * cosP - RHO;
			e[i] = new TPoint3D(xe, ye, ze);
		}
		float d = n > 0 ? -e[0].z : RHO;
		for (int i = 0; i < n; i++) {
			float depth = -e[i].z;
			if (depth < 1f) depth = 1f;
			vScr[i] = new TPoint2D(d * e[i].x / depth, d * e[i].y / depth);
		}
		imgCenter = n > 0 ? new TPoint2D(vScr[0].x, vScr[0].y) : new TPoint2D(0f, 0f);
	}

	public TPoint2D getImgCenter() {
		return imgCenter;
	}

	public TPoint3D[] getE() {
		return e;
	}

	public TPoint2D[] getVScr() {
		return vScr;
	}

	/**
	 * For each face with at least three numbers: the unit normal (B - A) x (C - A) of its first
	 * three vertices in eye space, and h = n . A, which is negative when the face turns toward the
	 * eye. TAutoShape lists a front outline counter-clockwise on screen (top-left, bottom-left,
	 * bottom-right, top-right for a rectangle), so a face is seen when its projection runs
	 * counter-clockwise, y up, and its first three vertices form a convex corner.
	 */
	public void planeCoeff() {
		for (int i = 0; i < polyList.size(); i++) {
			TPolygon3D pol = (TPolygon3D) polyList.elementAt(i);
			int[] nrs = pol.getNrs();
			if (nrs.length < 3) continue;
			TPoint3D A = e[Math.abs(nrs[0])];
			TPoint3D B = e[Math.abs(nrs[1])];
			TPoint3D C = e[Math.abs(nrs[2])];
			float ux = B.x - A.x, uy = B.y - A.y, uz = B.z - A.z;
			float vx = C.x - A.x, vy = C.y - A.y, vz = C.z - A.z;
			float a = uy * vz - uz * vy;
			float b = uz * vx - ux * vz;
			float c = ux * vy - uy * vx;
			float len = (float) Math.sqrt(a * a + b * b + c * c);
			if (len > 0) {
				a /= len;
				b /= len;
				c /= len;
			}
			pol.setPlane(a, b, c, a * A.x + b * A.y + c * A.z);
		}
	}

	/**
	 * Brightness 0..255 of a face with unit normal (a, b, c): 255 when it looks at the light, and
	 * never below the ambient share.
	 */
	public int colorCode(float a, float b, float c) {
		float cos = a * lightX + b * lightY + c * lightZ;
		if (cos < 0) cos = 0;
		int code = Math.round(255 * (AMBIENT + (1 - AMBIENT) * cos));
		return Math.max(0, Math.min(255, code));
	}

	/**
	 * Light from a 3 x 3 grid, row-major: rows top, middle, bottom; columns left, centre, right.
	 * 4 is head-on and 5 (right, middle) the default.
	 */
	public void setSunDirection(int index) {
		if (index < 0 || index > 8) index = 5;
		float lx = (index % 3 - 1) * 0.5f;
		float ly = (1 - index / 3) * 0.5f;
		float lz = 1f;
		float len = (float) Math.sqrt(lx * lx + ly * ly + lz * lz);
		lightX = lx / len;
		lightY = ly / len;
		lightZ = lz / len;
	}
}
