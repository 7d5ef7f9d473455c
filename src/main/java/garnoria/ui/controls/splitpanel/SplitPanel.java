/*
 * Provides a two-pane container whose divider can be dragged to resize the panes, delegating
 * placement to a SplitLayout that holds the left/top part, the right/bottom part and the divider
 * under "Center". Mouse press records a grab point, drag moves the divider's position in the
 * layout (clamped to the panel) and re-lays out, and release stores the left pane's share of the
 * total size. When rate keeping is on, a resize of the panel recomputes the divider position from
 * that stored share, so the split scales with the panel.
 */
package garnoria.ui.controls.splitpanel;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JPanel;

import garnoria.ui.layout.SplitLayout;

public class SplitPanel extends JPanel {
  private SplitLayout splitLayout = new SplitLayout();
  private SplitDivider divider = new SplitDivider();
  
  /**
   * When true, a resize of the panel moves the divider so the left or top pane keeps the fraction
   * stored in leftRate.
   */
  private boolean isRateable = false;
  /**
   * Left or top pane's share of the combined pane size; 0 is treated as not yet measured.
   */
  private float leftRate = 0.0F;
  /**
   * Press position in the divider's own coordinates, used as the reference for drag offsets.
   */
  private Point pressedPoint = new Point(0,0);

  public SplitPanel() {
    try {
      jbInit();
    }
    catch (Exception ex) {
    }
  }
  /**
   * The layout is installed before the divider is added under "Center" so that the layout records
   * it as the middle piece.
   */
  private void jbInit() throws Exception {
    splitLayout.setCenterWidth(5);
    this.setLayout(splitLayout);
    this.add("Center", divider);
    divider.addMouseMotionListener(new MouseMotionAdapter() {
      public void mouseDragged(MouseEvent e) {
        divider_mouseDragged(e);
      }
    });
    divider.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        divider_mousePressed(e);
      }
      public void mouseReleased(MouseEvent e) {
        divider_mouseReleased(e);
      }
    });
    this.addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent e) {
        this_componentResized(e);
      }
    });
  }
 
  public void setOrientation(int orientation) {
    splitLayout.setOrientation(orientation);
    doLayout();
    int cursor;
    // Orientation 1 places the panes side by side, so the divider moves horizontally and gets a
    // horizontal resize cursor.
    if(orientation == 1) {
      cursor = Cursor.W_RESIZE_CURSOR;
    }
    else {
      cursor = Cursor.N_RESIZE_CURSOR;
    }
    divider.setCursor(Cursor.getPredefinedCursor(cursor));
  }

  public int getOrientation() {
    return splitLayout.getOrientation();
  }
  
  public void setDividerSize(int size) {
    splitLayout.setCenterWidth(size);
    doLayout();
  }
  
  public int getDividerSize() {
    return splitLayout.getCenterWidth();
  }
  
  public int getDividerLocation() {
    return splitLayout.getCenterX();
  }
  
  public void setDividerLocation(int x) {
    splitLayout.setCenterX(x);
    doLayout();
  }
  
  public Component getBottomComponent() {
    return splitLayout.getRightComponent();
  }
  public Component getRightComponent() {
    return splitLayout.getRightComponent();
  }
  public Component getTopComponent() {
    return splitLayout.getLeftComponent();
  }
  public Component getLeftComponent() {
    return splitLayout.getLeftComponent();
  }
  
  public void setLeftComponent(Component comp) {
    Component old = splitLayout.getLeftComponent();
    if(old != null) {
      this.remove(old);
    }
    this.add(comp, "Left");
  }
  
  public void setTopComponent(Component comp) {
    setLeftComponent(comp);
  }
  public void setBottomComponent(Component comp) {
    Component old = splitLayout.getRightComponent();
    if(old != null) {
      this.remove(old);
    }
    this.add(comp, "Right");
  }
  public void setRightComponent(Component comp) {
    setBottomComponent(comp);
  }

  
  final void divider_mouseDragged(MouseEvent e) {
    if(getOrientation() == 1)   {
      // Event coordinates are relative to the divider, so the distance from the grab point is the
      // distance the divider must move.
      int dx = e.getX() - pressedPoint.x;
      int centerX = splitLayout.getCenterX();
      int centerW = splitLayout.getCenterWidth();
      int pos;
      // Clamps the divider inside the panel: with width 400, divider width 5, position 390 and dx
      // 10, 405 >= 400 gives position 395; a negative result gives 0.
      if(centerX + centerW + dx >= getWidth())  {
        pos = getWidth() - centerW;
      }
      else if(centerX + dx <= 0)   {
        pos = 0;
      }
      else  {
        pos = centerX + dx;
      }
      splitLayout.setCenterX(pos);
    }
    else   {
      int dy = e.getY() - pressedPoint.y;
      int centerY = splitLayout.getCenterY();
      int centerH = splitLayout.getCenterHeight();
      int pos;
      if(centerY + centerH + dy >= getHeight())   {
        pos = getHeight() - centerH;
      }
      else if(centerY + dy <= 0)   {
        pos = 0;
      }
      else  {
        pos = centerY + dy;
      }
      splitLayout.setCenterY(pos);
    }
    doLayout();
  }
  
  final void divider_mousePressed(MouseEvent e) {
    pressedPoint.x = e.getX();
    pressedPoint.y = e.getY();
  }
  
  final void divider_mouseReleased(MouseEvent e) {
    this.leftRate = getLeftRate();
  }

  /**
   * Lays out each child right after this panel so nested containers follow the new divider
   * position at once.
   */
  public void doLayout() {
    super.doLayout();
    for(int i=0; i<this.getComponentCount(); i++) {
      this.getComponent(i).doLayout();
    }
  }
  
  final void this_componentResized(ComponentEvent e) {
    if(!isRateable) {
      return;
    }
    if(splitLayout.getLeftComponent() == null ||
       splitLayout.getRightComponent() == null) {
      return;
    }
    // A stored 0 is measured again; if it is still 0, the divider is left where it is rather than
    // collapsed to the edge.
    if(this.leftRate == 0) {
      this.leftRate = getLeftRate();
      if(this.leftRate == 0) {
        return;
      }
    }
    if(splitLayout.getOrientation() == 1 ) {
      // With a share of 0.75 and a new width of 800, the divider moves to 600.
      setDividerLocation((int)(this.getWidth() * leftRate));
    }
    else {
      setDividerLocation((int)(this.getHeight() * leftRate));
    }
  }
  
  /**
   * Reads the current sizes of both panes, so both must already be set; returns 0 when their
   * combined size is 0, e.g. 300 and 100 wide give 0.75.
   */
  private float getLeftRate() {
    Dimension leftSize = splitLayout.getLeftComponent().getSize();
    Dimension rightSize = splitLayout.getRightComponent().getSize();
    if(splitLayout.getOrientation() == 1 ) {
      if(leftSize.width + rightSize.width == 0) {
        return 0.0F;
      }
      return (float)leftSize.width / (leftSize.width + rightSize.width);
    }
    else {
      if(leftSize.height + rightSize.height == 0) {
        return 0.0F;
      }
      return (float)leftSize.height / (leftSize.height + rightSize.height);
    }
  }
  
  /**
   * A hidden divider receives no mouse events, so the split cannot be dragged until release()
   * shows it again.
   */
  public void fix() {
    divider.setVisible(false);
  }
  
  public void release() {
    divider.setVisible(true);
  }
  
  public boolean isFixed() {
    return !divider.isVisible();
  }
  
  public void setRateable(boolean isRateable) {
    this.isRateable = isRateable;
    if(isRateable) {
      this.leftRate = getLeftRate();
    }
  }
  
  public boolean isRateable() {
    return isRateable;
  }
  /**
   * JPanel's constructor calls updateUI before this class's fields are initialised, so the divider
   * can still be null here.
   */
  public void updateUI() {
    if(divider != null) {
      divider.updateUI();
    }
    super.updateUI();
  }

}
