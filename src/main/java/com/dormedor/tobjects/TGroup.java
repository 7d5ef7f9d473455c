/*
 * Treats a list of wrapped objects as one rotatable frame and stores each member's position and
 * size as fractions of that frame, so members follow when the frame moves, resizes or rotates.
 * initGroup sets the frame to the union of member rectangles and records the fractions. setTObject
 * and setTObjectAtMouseDragged then rebuild each member from those fractions, turning member
 * centers about a given point. Angle changes reach members as deltas, and proportionXYWH must
 * match tObjectList in length and order.
 */
package com.dormedor.tobjects;

import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * 
 * <p>
 * <b>TGroup</b> <br>
 * <br>
 */


public class TGroup extends TRotatableObjectFrame {

	/**
	 * Members, in the same order as the rows of proportionXYWH.
	 */
	public Vector tObjectList;

	/**
	 * Each row holds a member's x and y offsets from the frame origin and its width and height,
	 * each divided by the frame width or height.
	 */
	public float[][] proportionXYWH;

	/**
	 * initGroup sets this false when any member cannot rotate and never sets it back to true.
	 */
	private boolean isAvailableRotate = true;

	public TGroup() {
		tObjectList = new Vector();
		theta = 0.0f;
	}

	public TGroup(Vector tObjectList) {
		// Keeps the given Vector itself, so initGroup's removal of nulls also changes the caller's
		// list.
		this.tObjectList = tObjectList;
		this.initGroup();
		theta = 0.0f;
	}

	/**
	 * Drops null members and recomputes the group frame and member proportions.
	 */
	public void initGroup() {
		TObjectWrapper tObject;
		Rectangle rect = null;
		for (int i = 0; i < tObjectList.size(); i++) {
			tObject = (TObjectWrapper) tObjectList.elementAt(i);
			if (tObject == null) {
				// Steps i back so the element shifted into slot i is not skipped.
				tObjectList.remove(i);
				i--;
				continue;
			}
			if (rect == null) {
				// Copied so that growing the union does not change the member's own rectangle.
				rect = new Rectangle(tObject.getRectangle());
			} else {
				rect.add(tObject.getRectangle());
			}
			if (!tObject.isAvailableRotate()) {
				isAvailableRotate = false;
			}
		}
		// With no non-null members, the frame and fractions are left as they were.
		if (rect == null) {
			return;
		}
		// The frame is set before the fractions, because setProportionXYWH reads rectX, rectY, w
		// and h.
		setRectPoints(rect.x, rect.y, rect.width, rect.height);
		setRotatedRect(center);
		setProportionXYWH();
	}

	public void addGroup(TObjectWrapper wrapper) {
		tObjectList.addElement(wrapper);
		initGroup();
	}

	public void setProportionXYWH() {
		TObjectWrapper tObject;
		proportionXYWH = new float[tObjectList.size()][4];
		for (int i = 0; i < tObjectList.size(); i++) {
			tObject = (TObjectWrapper) tObjectList.elementAt(i);
			// A frame at x 100 with width 200 and a member at x 150 with width 50 give 0.25 for
			// both. A zero w or h gives Infinity or NaN from float division.
			proportionXYWH[i][0] = ((float) (tObject.getX() - rectX[0]) / w);
			proportionXYWH[i][1] = ((float) (tObject.getY() - rectY[0]) / h);
			proportionXYWH[i][2] = ((float) tObject.getWidth() / w);
			proportionXYWH[i][3] = ((float) tObject.getHeight() / h);
		}
	}

	public int[] getTObjectXYWHByGroup(int i, boolean isHold) {
		int[] frameXYWH = new int[4];
		// Reverses setProportionXYWH with rounding: with frame x 100 and w 400, fraction 0.25
		// gives x 200 and width 100.
		frameXYWH[0] = rectX[0]
				+ (int) Math.round((double) w * proportionXYWH[i][0]);
		frameXYWH[1] = rectY[0]
				+ (int) Math.round((double) h * proportionXYWH[i][1]);
		frameXYWH[2] = (int) Math.round((double) w * proportionXYWH[i][2]);
		frameXYWH[3] = (int) Math.round((double) h * proportionXYWH[i][3]);
		// With isHold, a negative size is made positive and the origin moved back: width -30 at x
		// 50 becomes width 30 at x 20.
		if (isHold) {
			if (frameXYWH[2] < 0) {
				frameXYWH[2] = -frameXYWH[2];
				frameXYWH[0] -= frameXYWH[2];
			}
			if (frameXYWH[3] < 0) {
				frameXYWH[3] = -frameXYWH[3];
				frameXYWH[1] -= frameXYWH[3];
			}
		}
		return frameXYWH;
	}

	public void setThetaNoAction(float theta) {
		this.theta = theta;
	}

	public void setTheta(float theta) {
		// Members receive only the change in angle after modifyAngle, not the new absolute angle.
		float deltaAngle = modifyAngle(theta - this.theta);
		this.theta = theta;
		for (int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = getTObjectByIndex(i);
			tObject.setThetaByDeltaAngle(deltaAngle);
		}
	}

	public void setThetaByDeltaAngle(float deltaAngle) {
		// The frame turns through the superclass first, then each member turns by the same delta.
		super.setThetaByDeltaAngle(deltaAngle);
		for (int i = 0; i < tObjectList.size(); i++) {
			TObjectWrapper tObject = getTObjectByIndex(i);
			tObject.setThetaByDeltaAngle(deltaAngle);
		}
	}

	private void setElements(Point centerPoint) {
		TObjectWrapper tObject;
		int[] frameXYWH = new int[4];
		boolean isResizeAutoShapeToFit = false;
		for (int i = 0; i < tObjectList.size(); i++) {
			tObject = getTObjectByIndex(i);
			frameXYWH = getTObjectXYWHByGroup(i, false);
			if (tObject.isAvailableRotate()) {
				// rotate the member's center around the group center
				Point tempPoint = getRotatedPoint(frameXYWH[0]
						+ Math.round(frameXYWH[2] / 2), frameXYWH[1]
						+ Math.round(frameXYWH[3] / 2), centerPoint, theta);
				tObject.setTObject(
						tempPoint.x - Math.round(frameXYWH[2] / 2),
						tempPoint.y - Math.round(frameXYWH[3] / 2),
						frameXYWH[2], frameXYWH[3]);
			} else {
				// Members that cannot rotate keep their unrotated place within the frame.
				tObject.setTObject(frameXYWH[0], frameXYWH[1], frameXYWH[2],
						frameXYWH[3]);
			}

		}
	}

	public void setTObject(int x, int y, int w, int h) {
		// The superclass updates the frame first so that setElements reads the new origin and
		// size.
		super.setTObject(x, y, w, h);
		setElements(center);
	}

	public void setTObjectAtMouseDragged(int x, int y, int w, int h,
			Point centerPoint) {
		super.setTObjectAtMouseDragged(x, y, w, h, centerPoint);
		setElements(centerPoint);
	}

	public void drawTObject(Graphics2D g) {

	}

	public boolean isAvailableRotate() {
		return isAvailableRotate;
	}

	public TGroup getClone() {
		// Members are replaced by their getClone results, and the fraction rows are copied value
		// by value before the properties are copied from this group.
		TGroup gp = new TGroup();
		gp.tObjectList = new Vector();
		for (int i = 0; i < tObjectList.size(); i++) {
			gp.tObjectList.add(i, ((TObjectWrapper) tObjectList.elementAt(i))
					.getClone());
			gp.getTObjectByIndex(i).setTObject();
		}

		gp.isAvailableRotate = this.isAvailableRotate;
		gp.proportionXYWH = new float[tObjectList.size()][4];
		for (int i = 0; i < tObjectList.size(); i++) {
			for (int j = 0; j < 4; j++) {
				gp.proportionXYWH[i][j] = proportionXYWH[i][j];
			}
		}
		gp.setPropertiesByTObject(this, (byte) 0);
		return gp;
	}

	public TGroup getCloneForMouseDragged() {
		// Like getClone, but uses each member's getCloneForMouseDragged and skips the per-member
		// setTObject call.
		TGroup gp = new TGroup();
		gp.tObjectList = new Vector();
		for (int i = 0; i < tObjectList.size(); i++) {
			gp.tObjectList.add(i, ((TObjectWrapper) tObjectList.elementAt(i))
					.getCloneForMouseDragged());
		}

		gp.isAvailableRotate = this.isAvailableRotate;
		gp.proportionXYWH = new float[tObjectList.size()][4];
		for (int i = 0; i < tObjectList.size(); i++) {
			for (int j = 0; j < 4; j++) {
				gp.proportionXYWH[i][j] = proportionXYWH[i][j];
			}
		}
		gp.setPropertiesByTObject(this, (byte) 0);
		return gp;
	}

	public boolean isInside(int mx, int my) {
		// Returns false for any point.
		return false;
	}

	public TObjectWrapper getTObjectByIndex(int index) {
		return (TObjectWrapper) tObjectList.get(index);
	}

	public void setTObjectList(Vector value) {
		// Replaces the list without calling initGroup, so proportionXYWH does not match the new
		// list until initGroup or setProportionXYWH runs.
		this.tObjectList = value;
	}
}
