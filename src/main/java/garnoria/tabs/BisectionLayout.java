/*
 * Splits a container between at most two slots: the first is anchored at the top-left inset corner
 * and the second follows it, side by side for HORIZONTAL or stacked for VERTICAL.
 * addLayoutComponent and removeLayoutComponent fill and clear the slots, and layoutContainer sizes
 * them through the four width and height getters. The preference picks which slot keeps its
 * preferred extent along the orientation axis, while the other takes what remains of the parent;
 * across that axis both slots share the larger preferred extent.
 */
package garnoria.tabs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class BisectionLayout implements LayoutManager {

    /**
     * Slot filled by the LEFT or TOP constraint; it is placed first.
     */
    Component left;
    Component right;
    /**
     * Always one of the four side constants, with LEFT and TOP handled alike and RIGHT and BOTTOM
     * handled alike, so the getters' two branches always cover complementary slots.
     */
    String preference = "LEFT";
    int orientation = VERTICAL;

    public static final String LEFT = "LEFT";
    public static final String RIGHT = "RIGHT";
    public static final String TOP = "TOP";
    public static final String BOTTOM = "BOTTOM";

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    public BisectionLayout() {
    }

    /**
     * A null constraint goes to the first slot, as do LEFT and TOP, while RIGHT and BOTTOM go to
     * the second. Adding into an occupied slot replaces the reference, so the earlier component is
     * no longer positioned by this layout. Any other string throws.
     */
    public void addLayoutComponent(String string, Component comp) {
        synchronized (comp.getTreeLock()) {
            if (string == null) {
                string = LEFT;
            }
            if (LEFT.equals(string) || TOP.equals(string)) {
                left = comp;
            } else if (RIGHT.equals(string) || BOTTOM.equals(string)) {
                right = comp;
            } else {
                throw new UnsupportedOperationException("Exception .....");
            }
        }
    }

    public void removeLayoutComponent(Component comp) {
        synchronized (comp.getTreeLock()) {
            if (left == comp) {
                left = null;
            } else if (right == comp) {
                right = null;
            }
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        synchronized (parent.getTreeLock()) {
            Dimension dim = new Dimension(0, 0);
            // 왼쪽 부분의 크기를 구한다.
            int w1 = 0;
            int h1 = 0;
            if (left != null) {
                dim = left.getPreferredSize();
                w1 = dim.width;
                h1 = dim.height;
            }
            // 오른쪽 부분의 크기를 구한다.
            int w2 = 0;
            int h2 = 0;
            if (right != null) {
                dim = right.getPreferredSize();
                w2 = dim.width;
                h2 = dim.height;
            }
            // 두 부분의 크기를 취합한다.
            if (orientation == HORIZONTAL) {
                // Horizontal sums the widths and takes the larger height, and the else branch does
                // the reverse. Example: HORIZONTAL with preferred sizes 100x40 and 60x50 and
                // insets of 5 on every side gives 100+60+10 = 170 wide and max(40,50)+10 = 60
                // high. An empty slot counts as 0x0.
                dim.width = w1 + w2;
                dim.height = Math.max(h1, h2);
            } else {
                dim.width = Math.max(w1, w2);
                dim.height = h1 + h2;
            }
            // 여백을 적용한다.
            Insets insets = parent.getInsets();
            dim.width += insets.left + insets.right;
            dim.height += insets.top + insets.bottom;
            return dim;
        }
    }

    public Dimension minimumLayoutSize(Container parent) {
        throw new UnsupportedOperationException(
                "Method minimumLayoutSize() not yet implemented.");
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            // 여백을 고려한다.
            Insets insets = parent.getInsets();
            int x = 0;
            int y = 0;
            int w = 0;
            int h = 0;
            // 왼쪽 부분을 배치한다.
            if (left != null) {
                x = insets.left;
                y = insets.top;
                // The getters read preference and orientation at call time, so setPreference and
                // setOrientation take effect at the next layout pass.
                w = getLeftWidth(parent);
                h = getLeftHeight(parent);
                left.setBounds(x, y, w, h);
            }
            // 오른쪽 부분을 배치한다.
            if (right != null) {
                // The right component starts after the left component along the orientation
                // when a left component exists. Otherwise it starts at the insets.
                x = (orientation == HORIZONTAL && left != null ? insets.left + getLeftWidth(parent) : insets.left);
                // Example: VERTICAL with a top inset of 4 and a first slot 30 high places the
                // second slot at y = 34.
                y = (orientation == VERTICAL && left != null ? insets.top + getLeftHeight(parent) : insets.top);
                w = getRightWidth(parent);
                h = getRightHeight(parent);
                right.setBounds(x, y, w, h);
            }
        }
    }

    private boolean isRight() {
        if (right != null && (preference.equals(RIGHT) || preference.equals(BOTTOM))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Under LEFT/TOP with HORIZONTAL, this slot keeps its preferred width. Under RIGHT/BOTTOM it
     * fills the rest, which is the parent width minus the second slot's preferred width minus both
     * side insets. Example: a parent 300 wide with insets 5 and 5 and a second slot preferring 80
     * gives 300-80-10 = 210. The VERTICAL branches give the slot the larger of the two preferred
     * widths, or 0 when this slot is empty.
     */
    public int getLeftWidth(Container parent) {
        if (preference.equals(LEFT) || preference.equals(TOP)) {
            if (orientation == HORIZONTAL) {
                return (left != null ? left.getPreferredSize().width : 0);
            } else //orientation == VERTICAL
            {
                return (left != null ? Math.max(left.getPreferredSize().width, (right != null ? right.getPreferredSize().width : 0)) : 0);
            }

        } else {
            Insets insets = parent.getInsets();
            if (orientation == HORIZONTAL) {
                // The mutual call ends here: under RIGHT/BOTTOM getRightWidth takes its own
                // preferred-size branch and never calls back.
                return parent.getWidth() - getRightWidth(parent) - insets.left - insets.right;
            } else //orientation == VERTICAL
            {
                return (left != null ? Math.max(left.getPreferredSize().width, (right != null ? right.getPreferredSize().width : 0)) : 0);
            }
        }
    }

    /**
     * Mirror of getLeftWidth. Under RIGHT/BOTTOM the second slot keeps its preferred width;
     * otherwise it receives the parent width minus the first slot's width and the side insets.
     */
    public int getRightWidth(Container parent) {
        if (preference.equals(RIGHT) || preference.equals(BOTTOM)) {
            if (orientation == HORIZONTAL) {
                return (right != null ? right.getPreferredSize().width : 0);
            } else //orientation == VERTICAL
            {
                return (right != null ? Math.max(right.getPreferredSize().width, (left != null ? left.getPreferredSize().width : 0)) : 0);
            }
        } else {
            Insets insets = parent.getInsets();
            if (orientation == HORIZONTAL) {
                return parent.getWidth() - getLeftWidth(parent) - insets.left - insets.right;
            } else //orientation == VERTICAL
            {
                return (right != null ? Math.max(right.getPreferredSize().width, (left != null ? left.getPreferredSize().width : 0)) : 0);
            }
        }
    }


    /**
     * Same scheme on the vertical axis. Under VERTICAL the preferred slot keeps its preferred
     * height and the other gets the remaining parent height minus the top and bottom insets. Under
     * HORIZONTAL both slots take the larger preferred height.
     */
    public int getLeftHeight(Container parent) {
        if (preference.equals(LEFT) || preference.equals(TOP)) {
            if (orientation == VERTICAL) {
                return (left != null ? left.getPreferredSize().height : 0);
            } else //orientation == HORIZONTAL
            {
                return (left != null ? Math.max(left.getPreferredSize().height, (right != null ? right.getPreferredSize().height : 0)) : 0);
            }

        } else {
            Insets insets = parent.getInsets();
            if (orientation == VERTICAL) {
                return parent.getHeight() - getRightHeight(parent) - insets.top - insets.bottom;
            } else //orientation == HORIZONTAL
            {
                return (left != null ? Math.max(left.getPreferredSize().height, (right != null ? right.getPreferredSize().height : 0)) : 0);
            }
        }
    }

    /**
     * Counterpart of getLeftHeight for the second slot. Calls between the two never loop, because
     * the preference sends exactly one of them to its preferred-size branch.
     */
    public int getRightHeight(Container parent) {
        if (preference.equals(RIGHT) || preference.equals(BOTTOM)) {
            if (orientation == VERTICAL) {
                return (right != null ? right.getPreferredSize().height : 0);
            } else //orientation == HORIZONTAL
            {
                return (right != null ? Math.max(right.getPreferredSize().height, (left != null ? left.getPreferredSize().height : 0)) : 0);
            }
        } else {
            Insets insets = parent.getInsets();
            if (orientation == VERTICAL) {
                return parent.getHeight() - getLeftHeight(parent) - insets.top - insets.bottom;
            } else //orientation == HORIZONTAL
            {
                return (right != null ? Math.max(right.getPreferredSize().height, (left != null ? left.getPreferredSize().height : 0)) : 0);
            }
        }
    }

    /**
     * Null or any string other than the four side constants throws IllegalArgumentException and
     * leaves the preference unchanged.
     */
    public void setPreference(String prefer) {
        if (LEFT.equals(prefer) || TOP.equals(prefer) || RIGHT.equals(prefer) || BOTTOM.equals(prefer)) {
            preference = prefer;
        } else {
            throw new IllegalArgumentException(
                    "cannot set to preference : unknown constraint: " +
                    prefer);
        }
    }

    /**
     * Only HORIZONTAL (1) and VERTICAL (2) are accepted, and the value is stored and not applied
     * until the next size query or layout.
     */
    public void setOrientation(int dir) {
        if (dir == HORIZONTAL || dir == VERTICAL) {
            orientation = dir;
        } else {
            throw new IllegalArgumentException(
                    "cannot set to Orientation : unknown constraint: " +
                    dir);
        }
    }
}
