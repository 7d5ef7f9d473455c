/*
 * Keeps the current selection as a Vector of TObjectWrapper and keeps each wrapper's selected flag
 * in line with membership. add and insert set the flag; remove by object and removeAllElements
 * clear it. The class also draws control points for the selection and computes the union of member
 * rectangles for drag checks.
 */
package com.dormedor.tobjects;

import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * 
 * <p>
 * <b>SelectedTObjects</b> <br>
 * <br>
 */


public class SelectedTObjects extends Vector {

	/**
	 * Overloads rather than overrides Vector.add(Object), so a call whose argument is typed as
	 * Object skips both the null check and the flag.
	 */
	public void add(TObjectWrapper tObject) {
		if (tObject == null) {
			return;
		}
		tObject.setSelected(true);
		super.add(tObject);
	}

	/**
	 * Unlike add, a null argument throws here, because setSelected is called on it.
	 */
	public void insert(TObjectWrapper tObject, int index) {
		tObject.setSelected(true);
		this.insertElementAt(tObject, index);
	}

	public TObjectWrapper getTObject(int index) {
		// Index -1 or an empty list gives null; any other index out of range still throws from
		// get.
		if (index == -1 || size() == 0) {
			return null;
		} else {
			return (TObjectWrapper) get(index);
		}
	}

	public int indexOf(TObjectWrapper tObject) {
		return super.indexOf(tObject);
	}

	/**
	 * Removes the first occurrence of the object found at index and, unlike
	 * remove(TObjectWrapper), leaves its selected flag unchanged.
	 */
	public Object remove(int index) {
		TObjectWrapper tObject = getTObject(index);
		super.remove(tObject);
		return tObject;
	}

	public boolean remove(TObjectWrapper tObject) {
		tObject.setSelected(false);
		return super.remove(tObject);
	}

	public void removeAllElements() {
		// Flags are cleared before the Vector is emptied, because afterwards the objects can no
		// longer be reached from here.
		for (int i = 0; i < size(); i++) {
			getTObject(i).setSelected(false);
		}
		super.removeAllElements();
	}

	public TObjectWrapper firstTObject() {
		// Throws NoSuchElementException on an empty selection, as firstElement does.
		return (TObjectWrapper) firstElement();
	}

	public TObjectWrapper lastTObject() {
		return (TObjectWrapper) lastElement();
	}

	public void drawTObjectControlPointsAll(Graphics2D g, float zoomRate,
			boolean isEditable) {
		for (int i = 0; i < size(); i++) {
			TObjectWrapper tObject = getTObject(i);
			// Objects that report isAddText use the overload that also takes isEditable.
			if (tObject.isAddText()) {
				tObject.drawTObjectControlPoint(g, zoomRate, isEditable);
			} else {
				tObject.drawTObjectControlPoint(g, zoomRate);
			}
		}
		// The proportion control point is drawn only for a single selection that is not editable.
		if (size() == 1) {
			TObjectWrapper tObject = getTObject(0);
			if (isEditable != true) {
				tObject.drawProportionCP(g, zoomRate);
			}
		}
	}

	public void drawTObjectControlPointsAllExceptEditingTObject(Graphics2D g,
			float zoomRate, boolean isEditable) {
		for (int i = 0; i < size(); i++) {
			TObjectWrapper tObject = getTObject(i);
			if (tObject.isAddText()) {
				// While editable, objects that report isAddText get no control points at all.
				if (isEditable != true) {
					tObject.drawTObjectControlPoint(g, zoomRate, isEditable);
				}
			} else {
				tObject.drawTObjectControlPoint(g, zoomRate);
			}
		}
		if (size() == 1) {
			TObjectWrapper tObject = getTObject(0);
			if (isEditable != true) {
				tObject.drawProportionCP(g, zoomRate);
			}
		}
	}

	public void drawTObjectControlPoints(Graphics2D g, float zoomRate,
			Rectangle viewRect, boolean isEditable) {
		for (int i = 0; i < size(); i++) {
			TObjectWrapper tObject = getTObject(i);
			if (viewRect.intersects(tObject.getRectangle())) {
				if (tObject.isAddText()) {
					tObject.drawTObjectControlPoint(g, zoomRate, isEditable);
				} else {
					tObject.drawTObjectControlPoint(g, zoomRate);
				}
			}
		}
		// Unlike the two methods above, this draws the proportion point for a single selection
		// whatever isEditable is, and even when that object lies outside viewRect.
		if (size() == 1) {
			getTObject(0).drawProportionCP(g, zoomRate);
		}
	}

	/**
	 * Bounds of the selected TObjects.
	 * 
	 * @param isIncludeControlPoint
	 *            true to include control points, false to exclude them
	 * @return Rectangle, or null if nothing is selected
	 */
	public Rectangle getBounds(boolean isIncludeControlPoint) {
		int size = size();
		Rectangle rect;
		if (size == 0) {
			return null;
		} else if (isIncludeControlPoint) {
			// Starts from the first member's rectangle and grows it with Rectangle.add;
			// (0,0,10,10) plus (20,5,10,10) gives (0,0,30,15).
			rect = ((TObjectWrapper) firstElement())
					.getRectangleIncludeControlPoint();
		} else {
			rect = ((TObjectWrapper) firstElement()).getRectangle();
		}
		for (int i = 1; i < size; i++) {
			if (isIncludeControlPoint) {
				rect
						.add(((TObjectWrapper) elementAt(i))
								.getRectangleIncludeControlPoint());
			} else {
				rect.add(((TObjectWrapper) elementAt(i)).getRectangle());
			}
		}
		return rect;
	}

	public boolean isEnableToBeDragged(Rectangle area) {
		Rectangle bounds = getBounds(true);
		if (bounds == null) {
			return false;
		}
		// Dragging is allowed only if the bounds, control points included, lie wholly inside area;
		// an empty selection returns false.
		return area.contains(bounds);
	}

	public boolean contains(int tObjectType) {
		// Compares exact type values and returns at the first match.
		for (int i = 0; i < size(); i++) {
			if (getTObject(i).getTObjectType() == tObjectType) {
				return true;
			}
		}
		return false;
	}
}
