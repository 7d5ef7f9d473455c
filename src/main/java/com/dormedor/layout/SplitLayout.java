/*
 * Arranges up to three components of a container as a split pane: a left (or top) pane, a divider
 * strip at a set position, and a right (or bottom) pane, laid out left to right or top to bottom.
 * Components land in the left, center and right slots through addLayoutComponent, by constraint
 * name or in fill order, and removeLayoutComponent clears a slot by identity. The size queries sum
 * the visible slots along the split axis and take the largest across it. layoutContainer ignores
 * those sizes and cuts the parent at centerPos with a strip centerThick wide. Orientation, divider
 * position and thickness are plain fields changed by setters and read at the next layout.
 */
package com.dormedor.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;

public class SplitLayout implements LayoutManager, LayoutManager2  {
	
	/**
	 * Constraint names for the three slots; addLayoutComponent compares them with equals, so any
	 * other non-empty string leaves the component untracked.
	 */
	public static final String LEFT = "Left";
	public static final String CENTER = "Center";
	public static final String RIGHT = "Right";
	/**
	 * Only HORIZONTAL_SPLIT is tested, so any orientation value other than it, not just
	 * VERTICAL_SPLIT, gives the top-to-bottom layout.
	 */
	public static final int VERTICAL_SPLIT = 0;
	public static final int HORIZONTAL_SPLIT = 1;
	
	private int orientation = HORIZONTAL_SPLIT;
	private Component left;
	private Component center;
	private Component right;
	/**
	 * Divider offset in pixels from the parent's left edge (horizontal) or top edge (vertical);
	 * setCenterX and setCenterY both write it.
	 */
	private int centerPos = 50;
	/**
	 * Divider thickness along the split axis; setCenterWidth and setCenterHeight both write it.
	 */
	private int centerThick = 10;

	public void addLayoutComponent(String name, Component comp) {
		synchronized (comp.getTreeLock()) {
			// An empty name fills the first free slot in left, center, right order; with all three
			// taken it overwrites left, so a fourth unnamed add replaces the first.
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
			// Slots are matched by identity and only the first match is cleared; a component held
			// in no slot is ignored.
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
			// Horizontal: widths add up and height is the tallest slot. Example: 100x40, 10x30 and
			// 200x50 give 310x50. Hidden or empty slots add nothing, and the divider settings play
			// no part here.
			if(this.orientation == HORIZONTAL_SPLIT){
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
			}else{
				// Vertical: heights add up and width is the widest slot.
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
	 * Same sums as preferredLayoutSize, over the components' minimum sizes.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			Dimension result = new Dimension(0, 0);
			if(this.orientation == HORIZONTAL_SPLIT){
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
			}else{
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

		if(this.orientation == HORIZONTAL_SPLIT) {
			// Horizontal example: parent 300 wide, centerPos 50 and centerThick 10 give left
			// 0..50, center 50..60 and right 60..300 (width 240).
			int centerX = centerPos;
			int centerW = centerThick;
			// Without a visible center the divider takes no width, so right starts directly at
			// centerPos.
			if (!isCenter()) {
				centerW = 0;
			}
			// Without a visible right the divider moves to the far edge, so left spans the whole
			// width.
			if (!isRight()) {
				centerX = parentW;
				centerW = 0;
			}
			if (isLeft()) {
				left.setBounds(0, 0, centerX, parentH);
			} else {
				// Without a visible left the divider collapses to 0, so right starts at x 0 and
				// fills the parent.
				centerX = 0;
				centerW = 0;
			}

			if (isCenter()) {
				center.setBounds(centerX, 0, centerW, parentH);
			}

			if (isRight()) {
				right.setBounds(centerX + centerW,0, parentW - (centerX + centerW), parentH);
			}
		}else{
			// Mirrors the horizontal case, with centerPos as a y offset and centerThick as a
			// height.
			int centerY = centerPos;
			int centerH = centerThick;
			if (!isCenter()) {
				centerH = 0;
			}
			if (!isRight()) {
				centerY = parentH;
				centerH = 0;
			}
			if (isLeft()) {
				left.setBounds(0, 0, parentW, centerY);
			} else {
				centerY = 0;
				centerH = 0;
			}

			if (isCenter()) {
				center.setBounds(0, centerY, parentW, centerH);
			}

			if (isRight()) {
				right.setBounds(0,centerY + centerH, parentW, parentH - (centerY + centerH));
			}
		}
	}

	public void setOrientation(int orientation){
		this.orientation = orientation;
	}

	public int getOrientation(){
		return this.orientation;
	}

	/**
	 * A slot counts only when it holds a visible component; these three checks gate every size sum
	 * and setBounds call.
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

	/**
	 * The X and Y setters and getters share centerPos, and the width and height ones share
	 * centerThick; orientation decides which axis they mean.
	 */
	public void setCenterX(int x) {
		centerPos = x;
	}

	public void setCenterY(int y) {
		centerPos = y;
	}

	public void setCenterWidth(int width) {
		centerThick = width;
	}

	public void setCenterHeight(int height) {
		centerThick = height;
	}
	
	public int getCenterX() {
		return(centerPos);
	}

	public int getCenterY() {
		return(centerPos);
	}

	public int getCenterWidth() {
		return(centerThick);
	}

	public int getCenterHeight() {
		return(centerThick);
	}

	public Component getLeftComponent() {
		return(left);
	}
	
	public Component getRightComponent() {
		return(right);
	}
	
	public void addLayoutComponent(Component comp, Object constraints) {
		this.addLayoutComponent(constraints instanceof String ? (String) constraints : "", comp);
	}

	/**
	 * Reports the container's current size, so the layout never asks to grow beyond it.
	 */
	public Dimension maximumLayoutSize(Container target) {
		return(new Dimension(target.getWidth(),target.getHeight()));
	}

	public float getLayoutAlignmentX(Container target) {
		return(0.5f);
	}

	public float getLayoutAlignmentY(Container target) {
		return(0.5f);
	}

	/**
	 * Nothing is cached between calls, so there is nothing to clear.
	 */
	public void invalidateLayout(Container target) {

	}	
}
