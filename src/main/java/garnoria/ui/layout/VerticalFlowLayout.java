/*
 * Places a container's visible children in a single column. preferredLayoutSize and
 * layoutContainer walk the children in the same index order and both skip hidden ones, so the
 * reported size matches the placement. Both hold the container's tree lock while they read the
 * children. The minimum size is the preferred size, so the column never reports that it can shrink
 * below its content.
 */
package garnoria.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the visible children top to bottom at their preferred heights, vgap apart, each stretched
 * to the container width less the insets and hgap on either side.
 */
public class VerticalFlowLayout implements LayoutManager {

  /**
   * hgap is a margin on the left and right, added inside the insets. vgap only separates
   * neighbouring children; there is none above the first child or below the last.
   */
  private int hgap = 5;
  private int vgap = 5;

  public VerticalFlowLayout() {
  }

  public void setHgap(int hgap) {
    this.hgap = hgap;
  }

  public void setVgap(int vgap) {
    this.vgap = vgap;
  }

  /**
   * No children are recorded because every layout pass reads them from the container. The name
   * constraint is ignored.
   */
  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
  }

  public Dimension preferredLayoutSize(Container parent) {
    synchronized (parent.getTreeLock()) {
      Insets insets = parent.getInsets();
      int width = 0;
      int height = 0;
      int count = 0;
      for (int i = 0; i < parent.getComponentCount(); i++) {
        Component c = parent.getComponent(i);
        if (!c.isVisible()) {
          continue;
        }
        // The widest preferred width sets the column width. Preferred widths are not used when
        // placing children.
        Dimension d = c.getPreferredSize();
        width = Math.max(width, d.width);
        height += d.height;
        count++;
      }
      // With three visible children 20 high and vgap 5, height is 60 + 2 * 5 = 70. With none
      // visible, only the insets and 2 * hgap remain.
      if (count > 1) {
        height += (count - 1) * vgap;
      }
      return new Dimension(width + insets.left + insets.right + 2 * hgap,
                           height + insets.top + insets.bottom);
    }
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent) {
    synchronized (parent.getTreeLock()) {
      Insets insets = parent.getInsets();
      int x = insets.left + hgap;
      // Children take the container's actual width, not the preferred one. For a width of 200,
      // zero insets and hgap 5, x is 5 and every child is 190 wide.
      int width = parent.getWidth() - insets.left - insets.right - 2 * hgap;
      int y = insets.top;
      for (int i = 0; i < parent.getComponentCount(); i++) {
        Component c = parent.getComponent(i);
        if (!c.isVisible()) {
          continue;
        }
        int h = c.getPreferredSize().height;
        c.setBounds(x, y, width, h);
        // After the last child y carries one unused vgap. Children that run past the container's
        // height are still placed at full height.
        y += h + vgap;
      }
    }
  }
}
