package com.dormedor.tautoshape;

import static org.junit.Assert.*;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Dimension;
import java.util.Vector;

import org.junit.Test;

public class T3DTest {

	private static Vector nrs(int[] n) {
		Vector v = new Vector();
		for (int i = 0; i < n.length; i++) v.addElement(new Integer(n[i]));
		return v;
	}

	/** A 2D outline (screen coordinates, y down) extruded as TAutoShape does it. */
	private static T3D extrude(float[] xs, float[] ys, float depth) {
		T3D t3d = new T3D();
		int n = xs.length;
		t3d.addVertex(0, 0f, 50f, -50f);
		for (int i = 1; i <= n; i++) t3d.addVertex(i, 0f, xs[i - 1], -ys[i - 1]);
		for (int i = 1; i <= n; i++) t3d.addVertex(i + n, -depth, xs[i - 1], -ys[i - 1]);
		t3d.shiftToOrigin();
		int[] front = new int[n], back = new int[n];
		for (int i = 0; i < n; i++) {
			front[i] = i + 1;
			back[i] = 2 * n - i;
		}
		t3d.polyList.addElement(new TPolygon3D(nrs(front), true));
		t3d.polyList.addElement(new TPolygon3D(nrs(back)));
		return t3d;
	}

	private static float area(T3D t3d, Tria[] t) {
		TPoint2D[] v = t3d.getVScr();
		float sum = 0;
		for (int i = 0; i < t.length; i++) {
			TPoint2D a = v[t[i].iA], b = v[t[i].iB], c = v[t[i].iC];
			sum += Math.abs((b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x)) / 2;
		}
		return sum;
	}

	@Test
	public void frontFaceTurnsToTheEyeKeepsItsSizeAndBackFaceIsHidden() {
		// TAutoShape's order for a rectangle: top-left, bottom-left, bottom-right, top-right
		T3D t3d = extrude(new float[] { 0, 0, 100, 100 }, new float[] { 0, 100, 100, 0 }, 36f);
		t3d.eyeAndScreen(new Dimension(100, 100));
		t3d.planeCoeff();
		assertTrue(((TPolygon3D) t3d.polyList.elementAt(0)).getH() < 0);
		assertTrue(((TPolygon3D) t3d.polyList.elementAt(1)).getH() > 0);
		TPoint2D[] v = t3d.getVScr();
		// the front face keeps roughly its 2D width, and the image centre is vertex 0
		assertEquals(100f, v[3].x - v[2].x, 5f);
		assertEquals(v[0].x, t3d.getImgCenter().x, 0.001f);
		// the projection does not depend on the size passed in
		float x3 = v[3].x;
		t3d.eyeAndScreen(new Dimension(50, 50));
		assertEquals(x3, t3d.getVScr()[3].x, 0.001f);
	}

	@Test
	public void extrudedRectangleShowsItsFrontOverThe2DShape() {
		TAutoRectangle r = new TAutoRectangle(4);
		r.setTObject(100, 100, 120, 80);
		r.make3D(true);
		T3D t3d = r.getT3d();
		assertTrue(((TPolygon3D) t3d.polyList.elementAt(0)).getH() < 0);
		assertTrue(((TPolygon3D) t3d.polyList.elementAt(1)).getH() > 0);
		java.awt.Rectangle bounds = r.getRectangle3D();
		assertEquals(100, bounds.x, 8);
		assertEquals(120, bounds.width, 16);
		assertTrue(r.isInsideOnlyShape(160, 140));
		assertFalse(r.isInsideOnlyShape(350, 350));
	}

	@Test
	public void triangulationCoversConcaveOutlinesAndBridgedHoles() {
		// an L shape
		T3D l = extrude(new float[] { 0, 100, 100, 50, 50, 0 }, new float[] { 0, 0, 50, 50, 100, 100 }, 1f);
		l.theta = 0f;
		l.phi = (float) (Math.PI / 2);
		l.eyeAndScreen(null);
		TPolygon3D face = (TPolygon3D) l.polyList.elementAt(0);
		face.triangulate(l);
		assertEquals(4, face.getT().length);
		assertEquals(7500f, area(l, face.getT()), 150f);

		// a square with a square hole, bridged from vertex 1 (-1 marks the bridge)
		T3D d = extrude(new float[] { 0, 100, 100, 0, 0, 30, 30, 70, 70, 30 },
				new float[] { 0, 0, 100, 100, 0, 30, 70, 70, 30, 30 }, 1f);
		d.theta = 0f;
		d.phi = (float) (Math.PI / 2);
		d.eyeAndScreen(null);
		TPolygon3D ring = new TPolygon3D(nrs(new int[] { 1, 2, 3, 4, -5, 6, 7, 8, 9, -10 }), true);
		ring.triangulate(d);
		assertEquals(10000f - 1600f, area(d, ring.getT()), 200f);
	}

	@Test
	public void facesLookingAtTheLightAreBrightestAndOthersStayReadable() {
		T3D t3d = new T3D();
		t3d.setSunDirection(4);
		assertEquals(255, t3d.colorCode(0f, 0f, 1f));
		int away = t3d.colorCode(0f, 0f, -1f);
		assertTrue(away > 0 && away < 255);
		t3d.setSunDirection(5);
		assertTrue(t3d.colorCode(1f, 0f, 0f) > t3d.colorCode(-1f, 0f, 0f));
	}

	/** A bent arrow 23 pixels wide samples its inner curve in steps of at least a pixel. */
	@Test(timeout = 20000)
	public void narrowBentArrowTurnsTo3D() {
		TAutoBentArrow a = new TAutoBentArrow();
		a.setTObject(100, 100, 23, 60);
		a.make3D(true);
		assertTrue(a.getT3d().polyList.size() > 0);
	}

	/** A moon 20 pixels high steps down its inner curve and turns to 3D. */
	@Test(timeout = 20000)
	public void lowMoonTurnsTo3D() {
		TAutoMoon m = new TAutoMoon();
		m.setTObject(100, 100, 60, 20);
		m.make3D(true);
		assertTrue(m.getT3d().polyList.size() > 0);
	}

	/** A terminator drawn flat, with no height, turns to 3D. */
	@Test
	public void flatTerminatorTurnsTo3D() {
		TAutoTerminator t = new TAutoTerminator(14, 0);
		t.setTObject(100, 100, 80, 0);
		t.make3D(true);
		assertTrue(t.getT3d().polyList.size() > 0);
	}
}
