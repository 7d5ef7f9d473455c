/*
 * Holds the objects being moved or inserted and draws their drag outlines in XOR mode against
 * white. Drawing the same outline twice with the same stroke restores the pixels underneath, so an
 * outline can be erased by drawing it again. Each draw method switches the Graphics2D back to
 * paint mode at the end, but only drawSelectedObjectsArea also puts back the previous stroke.
 */
package com.dormedor.tobjects;

import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.util.Zoom;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * 
 * <p>
 * <b>MoveTObjects</b> <br>
 * <br>
 */
public class MoveTObjects extends Vector {

	/**
	 * Copies the references from the given list, so later changes to that list do not change this
	 * one.
	 */
	public MoveTObjects(Vector moveTObjectList) {
		this.addAll(moveTObjectList);
	}

	public MoveTObjects(TObjectWrapper moveTObject) {
		this.add(moveTObject);
	}

	public TObjectWrapper getMovedTObjectByIndex(int index) {
		return (TObjectWrapper) this.get(index);
	}

	public void drawTObjectsAll(Graphics2D g, float zoomRate) {
		g.setXORMode(Color.white);
		// The dash length comes from Zoom.decode(4f, zoomRate), while drawSelectedObjectsArea uses
		// a fixed 4f.
		g.setStroke(new BasicStroke(.01f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL, 3.0f,
				new float[] { Zoom.decode(4f, zoomRate) }, 0.0f));
		for (int i = 0; i < this.size(); i++) {
			((TObjectWrapper) this.elementAt(i)).drawTObjectAtMouseDragged(g,
					zoomRate);
		}
		g.setPaintMode();
	}

	public void draw(Graphics2D g, float zoomRate, Rectangle viewRect) {
		g.setXORMode(Color.white);
		g.setStroke(new BasicStroke(.01f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL, 3.0f,
				new float[] { Zoom.decode(4f, zoomRate) }, 0.0f));
		for (int i = 0; i < this.size(); i++) {
			TObjectWrapper tObject = (TObjectWrapper) this.elementAt(i);
			// Objects whose rectangle misses viewRect are skipped, so only outlines that touch the
			// view are drawn.
			if (viewRect.intersects(tObject.getRectangle())) {
				tObject.drawTObjectAtMouseDragged(g, zoomRate);
			}
		}
		g.setPaintMode();
	}

	public void drawTObjectAtInsert(Graphics2D g, float zoomRate) {
		g.setXORMode(Color.white);
		// Uses a solid thin stroke instead of the dashed one used by the other draw methods.
		g.setStroke(new BasicStroke(.01f));
		for (int i = 0; i < this.size(); i++) {
			((TObjectWrapper) this.elementAt(i)).drawTObjectAtMouseDragged(g,
					zoomRate);
		}
		g.setPaintMode();
	}

	/**
	 * Draws the dashed selection rectangle spanned by two opposite corners.
	 */
	public static void drawSelectedObjectsArea(Graphics2D g,
			int selectObjectsRectPoints0X, int selectObjectsRectPoints0Y,
			int selectObjectsRectPoints2X, int selectObjectsRectPoints2Y) {
		// Saved so the caller's stroke can be restored afterwards; the cast requires the current
		// stroke to be a BasicStroke, or ClassCastException is thrown.
		BasicStroke bkStroke = (BasicStroke) g.getStroke();
		g.setXORMode(Color.white);
		g.setStroke(new BasicStroke(.01f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL, 3.0f,
				new float[] { 4f }, 0.0f));
		int[] selectObjectsRectX = new int[4]; // corner points 0-1-2-3
		int[] selectObjectsRectY = new int[4];
		selectObjectsRectX[0] = selectObjectsRectPoints0X;
		selectObjectsRectY[0] = selectObjectsRectPoints0Y;
		selectObjectsRectX[2] = selectObjectsRectPoints2X;
		selectObjectsRectY[2] = selectObjectsRectPoints2Y;
		// Corners 1 and 3 come from corners 0 and 2: (10,20) and (50,80) give the polygon (10,20),
		// (10,80), (50,80), (50,20).
		selectObjectsRectX[1] = selectObjectsRectX[0];
		selectObjectsRectY[1] = selectObjectsRectY[2];
		selectObjectsRectX[3] = selectObjectsRectX[2];
		selectObjectsRectY[3] = selectObjectsRectY[0];
		g.drawPolygon(selectObjectsRectX, selectObjectsRectY,
				selectObjectsRectX.length);
		g.setStroke(bkStroke);
		g.setPaintMode();
	}

}
