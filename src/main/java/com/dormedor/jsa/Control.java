/*
 * Abstract base for controls that wrap a Swing component on a form and behave differently in
 * design mode and at run time. In design mode it forwards mouse events to listeners with
 * coordinates converted into the parent's space. It also tracks eight resize handles around its
 * bounds and moves or resizes itself through pressedPoint, draggedPoint and releasedPoint. At run
 * time mouse, focus and key events become named actions, resolved through the inherited event
 * handler and delivered as JSAEvent objects to registered listeners. Bounds live in rectX[0],
 * rectY[0], w and h, and setRectangle derives every handle position and the center from them.
 */
package com.dormedor.jsa;

import com.dormedor.jsa.event.JSAEvent;
import com.dormedor.jsa.event.JSAEventListener;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public abstract class Control extends TSO
                              implements MouseListener,
                                         MouseMotionListener,
                                         FocusListener,
                                         KeyListener {
  
  protected String       name;
  protected String       className    = "Control";
  private   final int    MINIMUM_SIZE = 11;
  protected int          w, h;
  public    short        alignment    = 1;
 
  /**
   * Handle positions after setRectangle: 0 top-left, 1 left middle, 2 bottom-left, 3 bottom
   * middle, 4 bottom-right, 5 right middle, 6 top-right, 7 top middle; index 0 doubles as the
   * control's position.
   */
  public    int[]     rectX = new int[8];
  public    int[]     rectY = new int[8];
  
  /**
   * Bounds as they were before the latest drag step, written by backupArray.
   */
  protected int       oldX, oldY, oldW, oldH;
  /**
   * Hit rectangles for the handles; they stay null until initControlPoints runs, and
   * setControlPoints and getControlPointIndex dereference them.
   */
  protected Rectangle[]   controlPoints = new Rectangle[8];
  /**
   * Midpoint taken from handle 3's x and handle 1's y whenever setRectangle runs.
   */
  protected Point       center        = new Point();
  /**
   * Receives the center's value at the end of a move, before setRectangle recomputes the center.
   */
  protected Point       oldCenter     = new Point();
  /**
   * Top-left at the start of a move; each drag step offsets from this fixed point rather than from
   * the previous step, so rounding does not accumulate.
   */
  protected Point       oldRectPoint  = new Point();
  /**
   * Handle grabbed by the last press, or -1 when the press hit none; setResizedControl switches on
   * it.
   */
  protected byte        controlPointIndex;
  protected Point       markPoint     = new Point();
  private   boolean  isInserting = false;
  private   boolean  isResized   = false;
  private   boolean  isMoved     = false;
  private   boolean  isActive;
  /**
   * Offset of the cursor from markPoint during the current move.
   */
  protected int       gx, gy;

  /**
   * Multicaster chains, null while nothing is registered; every mouse handler checks for null
   * before doing anything.
   */
  protected MouseListener       mouselistenerlist;
  protected MouseMotionListener motionlistenerlist;
  protected FocusListener       focuslistenerlist;
  protected KeyListener         keylistenerlist;
  
  protected boolean     isDesignMode;
  /**
   * Run-time enabled and visible state, applied to basicComp only when design mode is switched
   * off.
   */
  protected boolean     isEnable           = true;
  public    boolean     isVisible          = true;
  protected JComponent  basicComp;

  protected ControlsManager controlsManager;
  
  protected String toolTipText = null;
  
  /**
   * Set when focus arrives and consumed by the next run-mode mouse release, so
   * performAtFocusGained fires once per focus gain that is followed by a click.
   */
  protected boolean     isFocusGainedPointOfTime = false;
  
  /**
   * Font size at zoom 1; changeFontSizeByZoom scales it.
   */
  protected short   fontSize        = 10;
  
  public Control() {
  }

  public Control(String name) {
    this.name = name;
  }

  /**
   * Must run before any handle lookup, because only this path allocates the hit rectangles.
   */
  protected void init(String name) {
    this.name = name;
    initControlPoints();
  }

  public void initControlPoints() {
    for (int i = 0; i < 8; i++) controlPoints[i] = new Rectangle();
  }
  /**
   * Centers a 6x6 box on each handle, e.g. a handle at (10,20) gets the box (7,17,6,6).
   */
  public void setControlPoints() {
    for (int i = 0; i < 8; i++) controlPoints[i].setBounds(rectX[i] - 3, rectY[i] - 3, 6, 6);
  }
  public String getClassName() {
    return className;
  }
  
  public abstract void setVisible(boolean visible);
  
  public abstract boolean isVisible();
  
  public abstract void setEnabled(boolean enabled);
  
  public abstract boolean isEnabled();

  public abstract void setToolTipText(String text);
  
  public abstract String getToolTipText();

  /**
   * The contains check keeps a listener from being registered twice, so it receives each event
   * once.
   */
  public void addJSAEventListener(JSAEventListener jasal) {
    if (!eventListeners.contains(jasal)) {
      eventListeners.addElement(jasal);
    }
  }
  public void removeJSAEventListener(JSAEventListener jasal) {
    eventListeners.removeElement(jasal);
  }  

  /**
   * Takes a snapshot of the listener list first, so listeners that add or remove themselves while
   * handling the event do not disturb the loop. The action name is resolved to a TFunction.
   * Nothing is sent when there is no handler, no function for the action, or the function has no
   * name. The event carries the function name, not the action name.
   */
  public void notifyListeners(String act) {
    JSAEvent ev;
    Vector copyOfListeners = (Vector)eventListeners.clone();
    if (eventHandler == null) return;

    TFunction function = eventHandler.getTFunction(act);
    if (function == null) return;
    
    String functionName = function.getFunctionName();
    if (functionName == null) return;

    ev = new JSAEvent(this, functionName);
    for (Enumeration enumeration = copyOfListeners.elements();
         enumeration.hasMoreElements();
         ) {
      JSAEventListener listener = (JSAEventListener)enumeration.nextElement();
      listener.jsaEventCatched(ev);
    }
  }
  /**
   * Same resolution and delivery as the one-argument form, with params attached to the event.
   */
  protected void notifyListeners(String act, Object[] params) {
    JSAEvent ev;
    Vector copyOfListeners = (Vector)eventListeners.clone();
    if (eventHandler == null) return;

    TFunction function = eventHandler.getTFunction(act);
    if (function == null) return;
    
    String functionName = function.getFunctionName();
    if (functionName == null) return;

    ev = new JSAEvent(this, functionName, params);
    for (Enumeration enumeration = copyOfListeners.elements();
         enumeration.hasMoreElements();
         ) {
      JSAEventListener listener = (JSAEventListener)enumeration.nextElement();
      listener.jsaEventCatched(ev);
    }
  }

  /**
   * AWTEventMulticaster returns the listener itself when the chain was null and null once the last
   * one is removed, which keeps the null checks in the handlers meaningful.
   */
  public void addMouseListener(MouseListener listener) {
    mouselistenerlist = AWTEventMulticaster.add(mouselistenerlist, listener);
  }

  public void removeMouseListener(MouseListener listener) {
    mouselistenerlist = AWTEventMulticaster.remove(mouselistenerlist, listener);
  }

  public void addMouseMotionListener(MouseMotionListener listener) {
    motionlistenerlist = AWTEventMulticaster.add(motionlistenerlist, listener);
  }

  public void removeMouseMotionListener(MouseMotionListener listener) {
    motionlistenerlist = AWTEventMulticaster.remove(motionlistenerlist, listener);
  }
  
  public void addFocusListener(FocusListener listener) {
    focuslistenerlist = AWTEventMulticaster.add(focuslistenerlist, listener);
  }

  public void removeFocusListener(FocusListener listener) {
    focuslistenerlist = AWTEventMulticaster.remove(focuslistenerlist, listener);
  }

  public void addKeyListener(KeyListener listener) {
    keylistenerlist = AWTEventMulticaster.add(keylistenerlist, listener);
  }

  public void removeKeyListener(KeyListener listener) {
    keylistenerlist = AWTEventMulticaster.remove(keylistenerlist, listener);
  }  

  /**
   * Both branches need at least one MouseListener, so a run-mode mouseDown action only fires while
   * a mouse listener is attached. Design mode re-creates the event with basicComp as source and
   * coordinates in the parent's space. Run mode passes x, y in the component's own coordinates,
   * then modifiers and click count.
   */
  public void mousePressed(MouseEvent e) {
    if (mouselistenerlist != null) {
      if (isDesignMode) {
        Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), basicComp.getParent());
        MouseEvent event = new MouseEvent(basicComp, e.getID(), e.getWhen(), e.getModifiers(), p.x, p.y, e.getClickCount(), e.isPopupTrigger());
        mouselistenerlist.mousePressed(event);
      } else {
        Object params[] = new Object[] { new Integer(e.getX()),
                                         new Integer(e.getY()),
                                         new Integer(e.getModifiers()),
                                         new Integer(e.getClickCount()) };
        notifyListeners("mouseDown", params);
      }
    }
  }

  /**
   * The focus flag is checked before the mouseUp action is sent, so the focus-gained work happens
   * first.
   */
  public void mouseReleased(MouseEvent e) {
    if (mouselistenerlist != null) {
      if (isDesignMode) {
        Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), basicComp.getParent());
        MouseEvent event = new MouseEvent(basicComp, e.getID(), e.getWhen(), e.getModifiers(), p.x, p.y, e.getClickCount(), e.isPopupTrigger());
        mouselistenerlist.mouseReleased(event);
      } else {
        if (isFocusGainedPointOfTime) {
          if (controlsManager != null) controlsManager.performAtFocusGained();
          isFocusGainedPointOfTime = false;
        }
        Object params[] = new Object[] { new Integer(e.getX()),
                                         new Integer(e.getY()),
                                         new Integer(e.getModifiers()),
                                         new Integer(e.getClickCount()) };
        notifyListeners("mouseUp", params);
      }
    }
  }

  /**
   * Clicks produce nothing here; run-mode scripts see presses and releases as mouseDown and
   * mouseUp.
   */
  public void mouseClicked(MouseEvent e) {
  }

  /**
   * Drags are forwarded only in design mode, and run mode has no drag action.
   */
  public void mouseDragged(MouseEvent e) {
    if (motionlistenerlist != null && isDesignMode) {
      Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), basicComp.getParent());
      MouseEvent event = new MouseEvent(basicComp, e.getID(), e.getWhen(), e.getModifiers(), p.x, p.y, e.getClickCount(), e.isPopupTrigger());
      motionlistenerlist.mouseDragged(event);
    }
  }

  /**
   * Unlike the others, moves are forwarded in both modes and never produce a script action.
   */
  public void mouseMoved(MouseEvent e) {
    if (motionlistenerlist != null) {
      Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), basicComp.getParent());
      MouseEvent event = new MouseEvent(basicComp, e.getID(), e.getWhen(), e.getModifiers(), p.x, p.y, e.getClickCount(), e.isPopupTrigger());
      motionlistenerlist.mouseMoved(event);
    }
  }

  /**
   * Run mode sends mouseEntered with no parameters.
   */
  public void mouseEntered(MouseEvent e) {
    if (mouselistenerlist != null) {
      if (isDesignMode) {
        Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), basicComp.getParent());
        MouseEvent event = new MouseEvent(basicComp, e.getID(), e.getWhen(), e.getModifiers(), p.x, p.y, e.getClickCount(), e.isPopupTrigger());
        mouselistenerlist.mouseEntered(event);
      } else {
        notifyListeners("mouseEntered");
      }
    }
  }

  public void mouseExited(MouseEvent e) {
    if (mouselistenerlist != null) {
      if (isDesignMode) {
        Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), basicComp.getParent());
        MouseEvent event = new MouseEvent(basicComp, e.getID(), e.getWhen(), e.getModifiers(), p.x, p.y, e.getClickCount(), e.isPopupTrigger());
        mouselistenerlist.mouseExited(event);
      } else {
        notifyListeners("mouseExited");
      }
    }
  }
  
  /**
   * Arms the flag consumed by mouseReleased.
   */
  public void focusGained(FocusEvent e) {
    isFocusGainedPointOfTime = true;
    
    notifyListeners("gotFocus");
  }
  
  /**
   * Clearing here means a focus gain with no click in between never triggers performAtFocusGained.
   */
  public void focusLost(FocusEvent e) {
    isFocusGainedPointOfTime = false;

    notifyListeners("lostFocus");
  }
  
  /**
   * Parameters are key code, key character and modifiers, in that order.
   */
  public void keyPressed(KeyEvent e) {
    Object params[] = new Object[] { new Integer(e.getKeyCode()),
                                     new Character(e.getKeyChar()),
                                     new Integer(e.getModifiers()) };
    notifyListeners("keyDown", params);
  }
  
  public void keyReleased(KeyEvent e) {
    Object params[] = new Object[] { new Integer(e.getKeyCode()),
                                     new Character(e.getKeyChar()),
                                     new Integer(e.getModifiers()) };
    notifyListeners("keyUp", params);
  }

  /**
   * For KEY_TYPED events AWT reports the key code as VK_UNDEFINED, so only the character is
   * meaningful in the keyType action.
   */
  public void keyTyped(KeyEvent e) {
    Object params[] = new Object[] { new Integer(e.getKeyCode()),
                                     new Character(e.getKeyChar()),
                                     new Integer(e.getModifiers()) };
    notifyListeners("keyType", params);
  }

  /**
   * Coordinates are in the same space as rectX and rectY. An active control grabbed on a handle
   * starts a resize; otherwise any press inside the bounds starts a move. Handle boxes reach
   * outside the bounds, so on an inactive control with bounds (10,10,100,50) a press at (9,9) hits
   * handle 0, fails isInside and does nothing.
   */
  public void pressedPoint(int cx, int cy) {
    controlPointIndex = (byte)getControlPointIndex(cx, cy);

    if (isActive && controlPointIndex != -1) {
      isResized = true;
    } else if (controlPointIndex != -1 && isInside(cx, cy)) {
      setBeforeMove(cx, cy);
    } else if (isInside(cx, cy)) {
      setBeforeMove(cx, cy);
    }
  }

  /**
   * backupArray runs before each step so the old values describe the bounds before that step. Only
   * the position, w and h change while dragging; the other handles keep their positions from the
   * last setRectangle until release.
   */
  public void draggedPoint(int cx, int cy) {
    if (isMoved) {
      backupArray();
      setMovedControl(cx, cy);
    } else if (isResized) {
      backupArray();
      setResizedControl(cx, cy);
    }
  }

  /**
   * A resize or move is committed with setRectangle, which rebuilds every handle and the center.
   * For a move, the center is copied into oldCenter first, and the release point is applied once
   * more so the final position matches where the button went up. A release with nothing in
   * progress only refreshes the hit boxes.
   */
  public void releasedPoint(int cx, int cy) {
    if (isResized) {
      isResized = false;
      setRectangle(rectX[0], rectY[0], w, h);
    } else if (isMoved) {
      isMoved = false;
      oldCenter.x = center.x;
      oldCenter.y = center.y;

      setMovedControl(cx, cy);
      setRectangle(rectX[0], rectY[0], w, h);
    } else {
      setControlPoints();
    }
  }


  /**
   * Handle indices map to AWT predefined cursors in the same compass order: 0 NW, 1 W, 2 SW, 3 S,
   * 4 SE, 5 E, 6 NE, 7 N. Elsewhere in design mode the cursor is the move cursor, and outside
   * design mode the default one. The parent's cursor is replaced only when the type differs.
   */
  public void setCursor(int dx, int dy) {
    // basicComp must already be inside a container, because the parent's cursor is read below.
    Container bcp = getBasicComponent().getParent();
    Cursor csr = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

    if (isDesignMode()) {
      if (isActive()) {
        int cpIndex = getControlPointIndex(dx, dy);
        switch (cpIndex) {
        case 0: csr = Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR); break;
        case 1: csr = Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR); break;
        case 2: csr = Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR); break;
        case 3: csr = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR); break;
        case 4: csr = Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR); break;
        case 5: csr = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR); break;
        case 6: csr = Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR); break;
        case 7: csr = Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR); break;
        default: csr = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR); break;
        }
      } else {
        csr = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);

      }
    }
	  // Comparing types avoids resetting the parent's cursor on every mouse move.
	  if (csr.getType() != bcp.getCursor().getType()) {
      bcp.setCursor(csr);
    }
  }
  /**
   * Pressing inside a control also makes it active, so its handles are drawn and become grabbable.
   */
  public void setBeforeMove(int cx, int cy) {
    isActive = true;
    isMoved = true;
    setMarkPoint(cx, cy);
    setOldRectPoint();
  }
  
  public void setMarkPoint(int mx, int my) {
    markPoint.x = mx;
    markPoint.y = my;
  }  
  public void setOldRectPoint() {
    oldRectPoint.x = rectX[0];
    oldRectPoint.y = rectY[0];
  }
  /**
   * Example: markPoint (50,40), oldRectPoint (20,30), cursor at (65,35) gives gx=15, gy=-5 and a
   * new top-left of (35,25); w and h are untouched.
   */
  public void setMovedControl(int cx, int cy) {
    gx = cx - markPoint.x;
    gy = cy - markPoint.y;
    rectX[0] = oldRectPoint.x + gx;
    rectY[0] = oldRectPoint.y + gy;
  }

  /**
   * Each case keeps the opposite edge or corner fixed, reading it from the handles of the last
   * setRectangle, which do not move during the drag. A negative size means the cursor crossed that
   * anchor: the anchor becomes the top or left edge and the size is negated. Example for case 0
   * with bounds (10,10,100,50): anchor (110,60); cursor (30,20) gives (30,20,80,40); cursor
   * (130,20) gives x=110, w=20. Cases 1 and 5 change only width, cases 3 and 7 only height.
   */
  public void setResizedControl(int mx, int my) {
    switch (controlPointIndex) {
    case 0:
      w = rectX[4] - mx;
      h = rectY[4] - my;
      if (w < 0) {
        rectX[0] = rectX[4];
        w = -w;
      } else {
        rectX[0] = mx;
      }

      if (h < 0) {
        rectY[0] = rectY[4];
        h = -h;
      } else {
        rectY[0] = my;
      }
      break;
    case 1:
      w = rectX[4] - mx;
      if (w < 0) {
        rectX[0] = rectX[4];
        w = -w;
      } else {
        rectX[0] = mx;
      }
      break;
    // Bottom-left handle: the right edge (handle 4) and the top edge (handle 6) stay fixed.
    case 2:
      w = rectX[4] - mx;
      h = my - rectY[6];
      if (w < 0) {
        rectX[0] = rectX[4];
        w = -w;
      } else {
        rectX[0] = mx;
      }
      if (h < 0) {
        rectY[0] = my;
        h = -h;
      } else {
        rectY[0] = rectY[6];
      }
      break;
    case 3:
      h = my - rectY[6];
      if (h < 0) {
        rectY[0] = my;
        h = -h;
      } else {
        rectY[0] = rectY[6];
      }
      break;
    // Bottom-right handle: the left edge (handle 2) and the top edge (handle 6) stay fixed.
    case 4:
      w = mx - rectX[2];
      h = my - rectY[6];
      if (w < 0) {
        rectX[0] = mx;
        w = -w;
      } else {
        rectX[0] = rectX[2];
      }
      if (h < 0) {
        rectY[0] = my;
        h = -h;
      } else {
        rectY[0] = rectY[6];
      }
      break;
    case 5:
      w = mx - rectX[2];
      if (w < 0) {
        rectX[0] = mx;
        w = -w;
      } else {
        rectX[0] = rectX[2];
      }
      break;
    // Top-right handle: the left edge and the bottom edge, both read from handle 2, stay fixed.
    case 6:
      w = mx - rectX[2];
      h = rectY[2] - my;
      if (w < 0) {
        rectX[0] = mx;
        w = -w;
      } else {
        rectX[0] = rectX[2];
      }
      if (h < 0) {
        rectY[0] = rectY[2];
        h = -h;
      } else {
        rectY[0] = my;
      }
      break;
    case 7:
      h = rectY[2] - my;
      if (h < 0) {
        rectY[0] = rectY[2];
        h = -h;
      } else {
        rectY[0] = my;
      }
      break;
    }
  }

  
  
  /**
   * Places the component at (boundsX, boundsY) with its zoomed size, then shifts the graphics so
   * it paints at boundsX - offImageX horizontally; offImageX applies to x only. Combo boxes,
   * scroll panes and labels also paint their children. Any exception from painting is swallowed,
   * so the translation is always undone and g goes back to the caller as it came.
   */
  public void drawControl(Graphics2D g,int boundsX,int boundsY,int offImageX,double zoomRateX,double zoomRateY) {
    setBoundsBasicComponent(boundsX,boundsY,(int)(w * zoomRateX),(int)(h * zoomRateY));
    g.translate(boundsX - offImageX,boundsY);
    {
      try {
        changeFontSizeByZoom(zoomRateX,zoomRateY);
        if (basicComp instanceof JComboBox) {
          basicComp.paintAll(g);
          basicComp.paintComponents(g);
        } else if (basicComp instanceof JScrollPane) {
          basicComp.paintAll(g);
          basicComp.paintComponents(g);
        } else if (basicComp instanceof JScrollBar) {
          basicComp.paintAll(g);
        } else if (className.equals("TLabel")) {
          basicComp.paintAll(g);
          basicComp.paintComponents(g);
        } else {
          basicComp.paint(g);
        }
      } catch (Exception e) {
      }
    }
    g.translate(-(boundsX - offImageX),-boundsY);
  }

  /**
   * Handles are scaled by zoom and shifted by (cx, cy); e.g. rectX 100, zoom 1.5 and cx 20 give a
   * box starting at 150-3-20=127. Each box is filled white and then outlined black.
   */
  public void drawControlPoints(Graphics2D g,int cx,int cy,double zoomRateX,double zoomRateY) {
    if (isActive() && isDesignMode()) {
      g.setColor(Color.white);
      for (int i = 0; i < 8; i++) g.fillRect((int)(rectX[i] * zoomRateX) - 3 - cx,(int)(rectY[i] * zoomRateY) - 3 - cy,6,6);

      g.setColor(Color.black);
      for (int i = 0; i < 8; i++) g.drawRect((int)(rectX[i] * zoomRateX) - 3 - cx,(int)(rectY[i] * zoomRateY) - 3 - cy,6,6);
    }
  }
  
  /**
   * Nothing happens when the bounds already match. Otherwise the component is removed, resized and
   * added back, and Container.add puts it at the end of the parent's child list.
   */
  public void setBoundsBasicComponent(int x,int y,int w,int h) {
    Rectangle rect = basicComp.getBounds();
    if (rect.x != x || rect.y != y || rect.width != w || rect.height != h) {
      Container parent = basicComp.getParent();
      if (parent != null) {
        parent.remove(basicComp);
      }

      basicComp.setBounds(x,y,w,h);

      if (parent != null) {
        parent.add(basicComp);
      }
    }
  }


  /**
   * Only the vertical zoom is used, truncated: base 10 at zoom 1.25 gives 12. A null font is left
   * alone, and the same remove and re-add as for bounds surrounds the font change.
   */
  void changeFontSizeByZoom(double zoomRateX,double zoomRateY) {
    try {
      Font bkFont;
      int fontSize;
      
      fontSize = (int)(this.fontSize * zoomRateY);

      bkFont = basicComp.getFont();
      if (bkFont != null && bkFont.getSize() != fontSize) {
        Container parent = basicComp.getParent();
        if (parent != null) {
          parent.remove(basicComp);
        }

        basicComp.setFont(new Font(bkFont.getFontName(),bkFont.getStyle(),fontSize));

        if (parent != null) {
          parent.add(basicComp);
        }
      }
    } catch (Exception e) {
    }
  }


  /**
   * "#RRGGBB" is read as three hex pairs, e.g. "#1A2B3C" gives (26,43,60). A string too short for
   * the pairs or with bad hex throws, and names are matched case-insensitively. An unknown name
   * returns null.
   */
  public static Color convertStringToColor(String color)
    throws Exception {
    if (color.startsWith("#")) {
      String red = color.substring(1, 3);
      String green = color.substring(3, 5);
      String blue = color.substring(5, 7);

      return new Color(Integer.parseInt(red, 16), Integer.parseInt(green, 16), Integer.parseInt(blue, 16));
    } else {
      if (color.toLowerCase().equals("black")) {
        return Color.black;
      } else if (color.toLowerCase().equals("blue")) {
        return Color.blue;
      } else if (color.toLowerCase().equals("cyan")) {
        return Color.cyan;
      } else if (color.toLowerCase().equals("darkgray")) {
        return Color.darkGray;
      } else if (color.toLowerCase().equals("gray")) {
        return Color.gray;
      } else if (color.toLowerCase().equals("green")) {
        return Color.green;
      } else if (color.toLowerCase().equals("lightgray")) {
        return Color.lightGray;
      } else if (color.toLowerCase().equals("magenta")) {
        return Color.magenta;
      } else if (color.toLowerCase().equals("orange")) {
        return Color.orange;
      } else if (color.toLowerCase().equals("pink")) {
        return Color.pink;
      } else if (color.toLowerCase().equals("red")) {
        return Color.red;
      } else if (color.toLowerCase().equals("white")) {
        return Color.white;
      } else if (color.toLowerCase().equals("yellow")) {
        return Color.yellow;
      } else
        return null;
    }
  }

  /**
   * Each channel is padded to two uppercase hex digits, e.g. (10,255,0) gives "#0AFF00"; alpha is
   * not included. The result parses back through the "#" branch of convertStringToColor.
   */
  protected String convertColorToString(Color color) {
    int red = color.getRed();
    int green = color.getGreen();
    int blue = color.getBlue();
    String str = "";
    if (red < 16)
      str = str + "0";
    str = str + Integer.toHexString(red).toUpperCase();
    if (green < 16)
      str = str + "0";
    str = str + Integer.toHexString(green).toUpperCase();
    if (blue < 16)
      str = str + "0";
    str = str + Integer.toHexString(blue).toUpperCase();
    return "#" + str;
  }


  abstract public String getForeColor();
  public abstract void setForeColor(String str);
  public abstract String getBackColor();
  public abstract void setBackColor(String str);

  
  public Color getForeColorByColorObject() {
    return basicComp.getForeground();
  }
  
  public void setForeColorByColorObject(Color color) {
      basicComp.setForeground(color);
    }

  
  public Color getBackColorByColorObject() {
    return basicComp.getBackground();
  }

  
  public void setBackColorByColorObject(Color color) {
      basicComp.setBackground(color);
    }

  
  public String getForeColorByString() {
    Color color = basicComp.getForeground();
    return convertColorToString(color);
  }

  
  /**
   * An unparsable string leaves c null, and equals(null) is false, so changedContent runs and the
   * foreground is set to null. The comparison is made before the new color is applied, so an
   * unchanged color does not mark content as changed.
   */
  public void setForeColorByString(String color) {
    Color c = null;
    try {
      c = convertStringToColor(color);
    } catch (Exception e) {
    }
    if (!basicComp.getForeground().equals(c))
      changedContent();
    basicComp.setForeground(c);
    if (controlsManager != null)
      controlsManager.repaintControlParent(this);
  }

  public String getBackColorByString() {
    Color color = basicComp.getBackground();
    return convertColorToString(color);
  }

  /**
   * Same flow as setForeColorByString, applied to the background.
   */
  public void setBackColorByString(String color) {
    Color c = null;
    try {
      c = convertStringToColor(color);
    } catch (Exception e) {
    }
    if (!basicComp.getBackground().equals(c))
      changedContent();
    basicComp.setBackground(c);
    if (controlsManager != null)
      controlsManager.repaintControlParent(this);
  }

  public JComponent getBasicComponent() {
    return basicComp;
  }

  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

  /**
   * The position setters touch only handle 0; the other handles and hit boxes keep their old
   * places until setRectangle runs.
   */
  public int getXValue() {
    return rectX[0];
  }
  public void setXValue(int x) {
    rectX[0] = x;
  }

  public int getYValue() {
    return rectY[0];
  }
  public void setYValue(int y) {
    rectY[0] = y;
  }

  public int getWidthValue() {
    return w;
  }
  public void setWidthValue(int width) {
    w = width;
  }

  public int getHeightValue() {
    return h;
  }
  public void setHeightValue(int height) {
    h = height;
  }

  public int getOldX() {
    return oldX;
  }

  public int getOldY() {
    return oldY;
  }

  public int getOldWidth() {
    return oldW;
  }

  public int getOldHeight() {
    return oldH;
  }

  /**
   * A new Rectangle each call, so callers may change it freely.
   */
  public Rectangle getRectangle() {
    return new Rectangle(rectX[0], rectY[0], w, h);
  }
  /**
   * Midpoints use integer division before the 0.5 is added, so h=51 gives an offset of 25.
   * Example: (10,20,100,51) puts handle 1 at (10,45) and handle 3 at (60,71), and the center at
   * (60,45). The hit boxes are rebuilt at the end so they follow the new handles.
   */
  public void setRectangle(int x, int y, int w, int h) {
    this.w = w;
    this.h = h;
    
    rectX[0] = x;
    rectY[0] = y;
    rectX[1] = x;
    rectY[1] = y + (int)(h / 2 + 0.5);
    rectX[2] = x;
    rectY[2] = y + h;
    rectX[3] = x + (int)(w / 2 + 0.5);
    rectY[3] = y + h;
    rectX[4] = x + w;
    rectY[4] = y + h;
    rectX[5] = x + w;
    rectY[5] = y + (int)(h / 2 + 0.5);
    rectX[6] = x + w;
    rectY[6] = y;
    rectX[7] = x + (int)(w / 2 + 0.5);
    rectY[7] = y;
    center.x = rectX[3];
    center.y = rectY[1];

    setControlPoints();
  }
  public void setRectangle(Rectangle rect) {
    setRectangle(rect.x, rect.y, rect.width, rect.height);
  }


  public boolean isActive() {
    return isActive;
  }
  public void setActive(boolean active) {
    isActive = active;
  }
  public boolean isMoved() {
    return isMoved;
  }
  public void setMoved(boolean move) {
    isMoved = move;
  }
  public boolean isDesignMode() {
    return isDesignMode;
  }
  /**
   * Design mode disables the component and forces it visible, so even a hidden control can be seen
   * and placed. Leaving design mode reapplies the run-time isEnable and isVisible values, and both
   * paths need basicComp to be set.
   */
  public void setDesignMode(boolean designmode) {
    isDesignMode = designmode;
    if ( !designmode )
    {
      basicComp.setEnabled( isEnable );
      basicComp.setVisible( isVisible );
    }
    else
    {
      basicComp.setEnabled( !designmode );
      basicComp.setVisible( true );
    }
  }

  public boolean isControlPoint(int cx, int cy) {
    if (getControlPointIndex(cx, cy) != -1)
      return true;
    else
      return false;
  }
  /**
   * Uses Rectangle.contains, so the right and bottom edges (x+w, y+h) count as outside.
   */
  public boolean isInside(int cx, int cy) {
    Rectangle r = new Rectangle(rectX[0], rectY[0], w, h);
    return r.contains(cx, cy);
  }
  /**
   * A 4x4 probe around the point is tested against each 6x6 handle box, and touching edges do not
   * count. A handle at (10,10) is hit for x from 6 to 14. When boxes overlap on a small control,
   * the lowest index wins.
   */
  public int getControlPointIndex(int cx, int cy) {
    for (int i = 0; i < 8; i++) {
      if (controlPoints[i].intersects(new Rectangle(cx - 2, cy - 2, 4, 4)))
        return i;
    }
    return -1;
  }
  public void backupArray() {
    oldX = rectX[0];
    oldY = rectY[0];
    oldW = w;
    oldH = h;
  }

  /**
   * Takes position from rep but keeps its own width and height, then rebuilds the handles. The
   * points, state flags and listener containers are assigned by reference, so this control and rep
   * share those objects afterward. Design mode is applied last so basicComp's enabled and visible
   * state matches rep's mode.
   */
  protected void replaceControl(Control rep) {
    setXValue(rep.getXValue());
    setYValue(rep.getYValue());
    setRectangle(getXValue(),getYValue(),getWidthValue(),getHeightValue());

    center        = rep.center;
    oldCenter     = rep.oldCenter;
    oldRectPoint  = rep.oldRectPoint;
    isInserting   = rep.isInserting;
    isResized     = rep.isResized;
    isMoved       = rep.isMoved;
    isActive      = rep.isActive;
    gx = rep.gx;  gy = rep.gy;

    handlers    = rep.handlers;
    eventHandler   = rep.eventHandler;
    eventListeners = rep.eventListeners;
    mouselistenerlist   = rep.mouselistenerlist;
    motionlistenerlist  = rep.motionlistenerlist;
    focuslistenerlist   = rep.focuslistenerlist;
    keylistenerlist     = rep.keylistenerlist;

    setDesignMode(rep.isDesignMode());
  }

  
  public String toString() {
    return (getClass().getName() + " Name: [" + name + "] Bounds: [x=" + rectX[0] + ",y=" + rectY[0] + ",width=" + w + ",height=" + h + "]");
  }

  public Control getClone() {
    return null;
  }
  /**
   * Without a manager nothing is reported.
   */
  public void changedContent() {
    if (controlsManager != null)
        controlsManager.changedControlContent();
  }

  /**
   * Bounds are copied straight into the fields; handles and hit boxes are not recomputed here.
   * isVisible is stored without touching the component, while enabled state and tooltip go through
   * the abstract setters.
   */
  public void setProperties(Control source, boolean isChangeName) {
    if (isChangeName) {
      name = source.name;
    }

    rectX[0] = source.rectX[0];
    rectY[0] = source.rectY[0];
    w = source.w;
    h = source.h;

    setForeColorByColorObject(source.getForeColorByColorObject());
    setBackColorByColorObject(source.getBackColorByColorObject());
    isVisible = source.isVisible;
    setEnabled(source.isEnabled());
    setToolTipText(source.getToolTipText());
  }
  private boolean isProtectForm = false;
  public void setProtectForm(boolean newProtectForm) {
    isProtectForm = newProtectForm;
  }
  public boolean isProtectedForm() {
    return isProtectForm;
  }
  public void setControlsManager(ControlsManager cm) {
    controlsManager = cm;
  }
  /**
   * The old bounds are captured before setRectangle so the manager receives the rectangle from
   * before the change. Unlike changedContent, the last call needs a non-null controlsManager.
   */
  private void setControlByScript(int x, int y, int w, int h) {
    Rectangle oldRect = getRectangle();
    changedContent();
    
    setRectangle(x, y, w, h);
    controlsManager.reCalcAndRepaintControlParent(this, oldRect);
  }
  public abstract void setX(int x);
  public abstract int getX();
  public abstract void setY(int y);
  public abstract int getY();
  public abstract void setWidth(int width);
  public abstract int getWidth();
  public abstract void setHeight(int height);
  public abstract int getHeight();
  /**
   * The script setters act only on a real change, so assigning the current value neither marks
   * content changed nor repaints.
   */
  public void setXByScript(int x) {
    if (rectX[0] != x)
      setControlByScript(x, rectY[0], w, h);
  }
  public void setYByScript(int y) {
    if (rectY[0] != y)
      setControlByScript(rectX[0], y, w, h);
  }
  public void setWidthByScript(int width) {
    if (w != width) {
      setControlByScript(rectX[0], rectY[0], width, h);
    }
  }
  public void setHeightByScript(int height) {
    if (h != height)
      setControlByScript(rectX[0], rectY[0], w, height);
  }
  
  
  
  public void setNextFocusableControlName(String name) {}
  public String getNextFocusableControlName() {return null;}
  /**
   * The name is looked up through the manager. For lists and text areas the focus target is the
   * inner component from getList or getTextArea rather than basicComp. With no manager or an
   * unknown name nothing changes, and content is not marked changed.
   */
  public void setNextFocusableControl(JComponent cBasicComp, String name) {
    if (controlsManager != null) {
      Control nextControl = controlsManager.getControlByName(name);
      if (nextControl != null) {
        if (nextControl instanceof TList) {
          TList tlist = (TList)nextControl;
          cBasicComp.setNextFocusableComponent(tlist.getList());
        } else if (nextControl instanceof TTextArea) {
          TTextArea ttextarea = (TTextArea)nextControl;
          cBasicComp.setNextFocusableComponent(ttextarea.getTextArea());
        } else {
          cBasicComp.setNextFocusableComponent(nextControl.basicComp);
        }
        changedContent();
      }
    }
  }
  public ControlsManager getControlManager() {
    return controlsManager;
  }

  public byte getControlPointIndex() {
    return controlPointIndex;
  }

  public void setControlPointIndex(byte controlPointIndex) {
    this.controlPointIndex = controlPointIndex;
  }
}
