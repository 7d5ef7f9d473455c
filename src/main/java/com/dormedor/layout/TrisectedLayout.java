/*
 * Splits a container into up to three slots laid out left to right or top to bottom. It uses the
 * same slot filling and size sums as SplitLayout, but has no divider. In layoutContainer the first
 * two visible slots take their preferred width (or height) and the right slot gets whatever is
 * left of the parent. addLayoutComponent assigns slots by constraint name or in fill order, and
 * removeLayoutComponent clears them by identity.
 */
package com.dormedor.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;

public class TrisectedLayout implements LayoutManager, LayoutManager2 {

	public static final String LEFT = "Left";
	public static final String CENTER = "Center";
	public static final String RIGHT = "Right";
	public static final int VERTICAL_SPLIT = 0;
	/**
	 * Only HORIZONTAL_SPLIT is tested; any other value gives the vertical layout.
	 */
	public static final int HORIZONTAL_SPLIT = 1;

	private int orientation = HORIZONTAL_SPLIT;
	private Component left;
	private Component center;
	private Component right;

	public void addLayoutComponent(String name, Component comp) {
		synchronized (comp.getTreeLock()) {
			// An empty name fills left, then center, then right; with all three taken it
			// overwrites left. Unknown names leave the component untracked.
			if (name.equals("")) {
				if (left == null) {
					name = LEFT;
				} else if (center == null) {
					name = CENTER;
				} else if (right == null) {
					name = RIGHT;
				} else {
					name = LEFT;
				}
			}

			if (name.equals(LEFT)) {
				left = comp;
			} else if (name.equals(CENTER)) {
				center = comp;
			} else if (name.equals(RIGHT)) {
				right = comp;
			}
		}
	}

	public void removeLayoutComponent(Component comp) {
		synchronized (comp.getTreeLock()) {
			// Slots are matched by identity and only the first matching slot is cleared.
			if (comp == left) {
				left = null;
			} else if (comp == center) {
				center = null;
			} else if (comp == right) {
				right = null;
			}
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			Dimension result = new Dimension(0, 0);
			// Horizontal: widths add up and height is the tallest visible slot; vertical swaps the
			// axes. Hidden or empty slots add nothing.
			if (this.orientation == HORIZONTAL_SPLIT) {
				if (isLeft()) {
					Dimension dim = left.getPreferredSize();
					result.width += dim.width;
					result.height = Math.max(dim.height, result.height);
				}
				if (isCenter()) {
					Dimension dim = center.getPreferredSize();
					result.width += dim.width;
					result.height = Math.max(dim.height, result.height);
				}
				if (isRight()) {
					Dimension dim = right.getPreferredSize();
					result.width += dim.width;
					result.height = Math.max(dim.height, result.height);
				}
			} else {
				if (isLeft()) {
					Dimension dim = left.getPreferredSize();
					result.width = Math.max(dim.width, result.width);
					result.height += dim.height;
				}
				if (isCenter()) {
					Dimension dim = center.getPreferredSize();
					result.width = Math.max(dim.width, result.width);
					result.height += dim.height;
				}
				if (isRight()) {
					Dimension dim = right.getPreferredSize();
					result.width = Math.max(dim.width, result.width);
					result.height += dim.height;
				}
			}
			return result;
		}
	}

	/**
	 * Same sums as preferredLayoutSize, over minimum sizes.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			Dimension result = new Dimension(0, 0);
			if (this.orientation == HORIZONTAL_SPLIT) {
				if (isLeft()) {
					Dimension dim = left.getMinimumSize();
					result.width += dim.width;
					result.height = Math.max(dim.height, result.height);
				}
				if (isCenter()) {
					Dimension dim = center.getMinimumSize();
					result.width += dim.width;
					result.height = Math.max(dim.height, result.height);
				}
				if (isRight()) {
					Dimension dim = right.getMinimumSize();
					result.width += dim.width;
					result.height = Math.max(dim.height, result.height);
				}
			} else {
				if (isLeft()) {
					Dimension dim = left.getMinimumSize();
					result.width = Math.max(dim.width, result.width);
					result.height += dim.height;
				}
				if (isCenter()) {
					Dimension dim = center.getMinimumSize();
					result.width = Math.max(dim.width, result.width);
					result.height += dim.height;
				}
				if (isRight()) {
					Dimension dim = right.getMinimumSize();
					result.width = Math.max(dim.width, result.width);
					result.height += dim.height;
				}
			}
			return result;
		}
	}

	public void layoutContainer(Container parent) {
		int parentW = parent.getWidth();
		int parentH = parent.getHeight();

		if (this.orientation == HORIZONTAL_SPLIT) {
			// accX tracks where the next slot starts. Example: parent 400 wide, left prefers 100
			// and center 50: left 0..100, center 100..150, right 150..400 (width 250).
			int accX = 0;
			int width = 0;
			
			if (isLeft()) {
				width = left.getPreferredSize().width;
				left.setBounds(0, 0, width, parentH);
				accX += width;
			}

			if (isCenter()) {
				width = center.getPreferredSize().width;
				center.setBounds(accX, 0, width, parentH);
				accX += width;
			}

			// Right always fills to the parent's edge; without a visible right, the space after
			// center stays empty.
			if (isRight()) {
				width = right.getPreferredSize().width;
				right.setBounds(accX, 0, parentW - accX, parentH);				
			}
		} else {
			// Does the same along y with preferred heights.
			int accY = 0;
			int height = 0;

			if (isLeft()) {
				height = left.getPreferredSize().height;
				left.setBounds(0, 0, parentW, height);
				accY += height;
			}

			if (isCenter()) {
				height = center.getPreferredSize().height;
				center.setBounds(0, accY, parentW, height);
				accY += height;
			}

			if (isRight()) {
				right.setBounds(0, accY, parentW, parentH - accY);
			}
		}
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public int getOrientation() {
		return this.orientation;
	}

	/**
	 * A slot counts only when it holds a visible component.
	 */
	private boolean isLeft() {
		if (left != null)
			if (left.isVisible())
				return true;
		return false;
	}

	private boolean isCenter() {
		if (center != null)
			if (center.isVisible())
				return true;
		return false;
	}

	private boolean isRight() {
		if (right != null)
			if (right.isVisible())
				return true;
		return false;
	}

	public Component getLeftComponent() {
		return (left);
	}

	public Component getRightComponent() {
		return (right);
	}

	/**
	 * Returns the center slot, null when empty.
	 */
	public Component getCelnerComponent() {
		return (center);
	}

	public void addLayoutComponent(Component comp, Object constraints) {
		this.addLayoutComponent(constraints instanceof String ? (String) constraints : "", comp);
	}

	/**
	 * Reports the container's current size as the maximum.
	 */
	public Dimension maximumLayoutSize(Container target) {
		return (new Dimension(target.getWidth(), target.getHeight()));
	}

	public float getLayoutAlignmentX(Container target) {
		return (0.5f);
	}

	public float getLayoutAlignmentY(Container target) {
		return (0.5f);
	}

	/**
	 * No cached state, so nothing to clear.
	 */
	public void invalidateLayout(Container target) {

	}
}
