/*
 * Holds the drawing state that GDI commands read and change while painting: the object table,
 * colors, background, fill and text modes, raster op, the selected pen, brush and font, the
 * current position, the map mode, the window and viewport rectangles, and the clip shape. saveDC
 * pushes a snapshot onto a stack that all snapshots share, and restoreDC takes one back and copies
 * it in through setState. getX, getY, getWidth and getHeight turn logical coordinates into device
 * coordinates from the map mode, window, viewport and dpi. Snapshots share the object array, pen,
 * brush, font and clip by reference; the window, viewport and position are copied.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Stack;

/**
 * Device context state used while drawing GDI commands:
 * objects, colors, modes, pen position, window/viewport mapping and clip.
 */
public class GDI2State
{

  /**
   * dpi is the number of device units per inch used by the fixed-unit map modes of getX and getY.
   */
  public GDI2State(int dpi)
  {
    this.dpi = dpi;
  }

  /**
   * Replaces the table with count empty slots and drops any objects it held. createObject needs
   * this to run first, since it does not handle a null table.
   */
  public void setGDI2ObjectCount(int count) {
    objects = new GDI2Object[count];
  }
  public Stack getDCStack(){return savedDC;}
  public void setDCStack(Stack stack){savedDC= stack;}

  /**
   * The snapshot is built with this dpi because setState copies every other setting but not dpi.
   * Pushing before setState does no harm, because setState gives the snapshot this same stack.
   */
  public void saveDC(){
    GDI2State newState = new GDI2State(this.dpi);
    savedDC.push(newState);
    newState.setState(this);
  }

  /**
   * An index of -1 pops the latest save. Any other index counts from the bottom of the stack, and
   * that entry and every later one are dropped. Example: with three saves, index 1 restores the
   * second save and leaves one entry. An empty stack or an out-of-range index makes Stack throw.
   */
  public void restoreDC(int index){
    GDI2State destState;
    if(index != -1) {
      destState = (GDI2State)savedDC.elementAt(index);
      // drop the restored state and everything saved after it
      for(int i=savedDC.size()-1;i>=index;i--)
        savedDC.removeElementAt(i);
    } else {
      destState = (GDI2State)savedDC.pop();
    }
    setState(destState);
  }
  public void setState(GDI2State destState){
    setDCStack(destState.getDCStack());
    setGDI2Objects(destState.getGDI2Objects());
    setBKMode(destState.getBKMode());
    setBKColor(destState.getBKColor());
    setTextColor(destState.getTextColor());
    setPolyFillMode(destState.getPolyFillMode());
    setROP2(destState.getROP2());
    setTextAlign(destState.getTextAlign());
    setCurrentPen(destState.getCurrentPen());
    setCurrentBrush(destState.getCurrentBrush());
    setCurrentFont(destState.getCurrentFont());
    // moveTo builds a new Point, so this state never holds destState's Point object.
    Point p = destState.getCurrentPosition();
    moveTo(p.x,p.y);
    setMapMode(destState.getMapMode());
    Rectangle window =destState.getWindow();
    // The setters write into this state's own Rectangles, so later changes here leave destState's
    // window and viewport alone.
    setWindowOrg(window.x,window.y);
    setWindowExt(window.width,window.height);
    Rectangle viewport=destState.getViewport();
    setViewportOrg(viewport.x,viewport.y);
    setViewportExt(viewport.width,viewport.height);
    setClipRegion(destState.getClipRegion());
  }

  // Background modes and polygon fill modes
  public static final int TRANSPARENT = 1;
  public static final int OPAQUE = 2;
  public static final int ALTERNATE = 1;
  public static final int WINDING = 2;
  //  GDIのTextAlignmentの定数。
  public static final int TA_TOP = 0x00;
  /**
   * Vertical values use bits 8 and 16, horizontal values bits 2 and 4, and TA_UPDATECP bit 1;
   * GDI2TextOut.paint splits them on those bits. TA_CENTER (6) contains the TA_RIGHT bit, so the
   * whole horizontal value must be compared, not single bits.
   */
  public static final int TA_BOTTOM = 0x08;
  public static final int TA_BASELINE = 0x18;
  public static final int TA_LEFT = 0x00;
  public static final int TA_RIGHT = 0x02;
  public static final int TA_CENTER = 0x06;
  public static final int TA_NOUPDATECP = 0x00;
  public static final int TA_UPDATECP = 0x01;
  // GDIのラスタオペレーションのコード。
  public static final int BLACKNESS = 0x000042; // 66 - BLACKNESS
  public static final int NOTSRCERASE = 0x1100A6; // 1114278 - NOTSRCERASE
  public static final int NOTSRCCOPY = 0x330008; // 3342344 - NOTSRCCOPY
  public static final int SRCERASE = 0x440328; // 4457256 - SRCERASE
  public static final int DSTINVERT = 0x550009; // 5570569 - DSTINVERT
  public static final int PATINVERT = 0x5A0049; // 5898313 - PATINVERT
  public static final int SRCINVERT = 0x660046; // 6684742 - SRCINVERT
  public static final int SRCAND = 0x8800C6; // 8913094 - SRCAND
  public static final int MERGEPAINT = 0xBB0226; // 12255782 - MERGEPAINT
  public static final int SRCCOPY = 0xCC0020; // 13369376 - SRCCOPY
  public static final int SRCPAINT = 0xEE0086; // 15597702 - SRCPAINT
  public static final int PATCOPY = 0xF00021; // 15728673 - PATCOPY
  public static final int PATPAINT = 0xFB0A09; // 16452105 - PATPAINT
  public static final int WHITENESS = 0xFF0062; // 16711778 - WHITENESS
  public static final int ETO_OPAQUE = 0x0002;
  public static final int ETO_CLIPPED = 0x0004;
  // MapMode
  public static final int MM_TEXT = 1;
  public static final int MM_LOMETRIC = 2;
  public static final int MM_HIMETRIC = 3;
  public static final int MM_LOENGLISH = 4;
  public static final int MM_HIENGLISH = 5;
  public static final int MM_TWIPS = 6;
  public static final int MM_ISOTROPIC = 7;
  public static final int MM_ANISOTROPIC = 8;
  // Others
  public static final int MFCOMMENT=0x0f;

  /**
   * Shared by every snapshot made by saveDC, and replaced by setState with destState's stack.
   */
  private Stack savedDC = new Stack();
  /**
   *    bkmode mode TRANSPARENT, OPAQUE.
   */
  private int bkmode = OPAQUE;
  /**
   *    bkcolor background color.
   */
  private Color bkcolor = Color.white;
  /**
   *   textalign
   */
  private int textalign = 0;
  /**
   *    textcolor text color.
   */
  private Color textcolor = Color.black;
  /**
   *    polyfillmode mode ALTERNATE, WINDING.
   */
  private int polyfillmode = 1;
  /**
   * Raster op-code
   */
  private int rop2 = 13;

  /**
   *    gdi2objects gdi object array.
   */
  private GDI2Object[] objects;
  /**
   *    pen object, this is default pen.
   */
  private GDI2Pen pen = new GDI2Pen(0, 1, Color.black);
  /**
   *    brush object, this is default brush.
   */
  private GDI2Brush brush = new GDI2Brush(Color.white);
  /**
   *    font object, this is default font.
   */
  private GDI2Font font = new GDI2Font(12, 0, 400, false, false, false,
                                       (byte) 32, "SansSerif");

  /**
   *    current latest pen position.
   */
  private Point current = new Point(0, 0);

  /**
   * With MM_ANISOTROPIC and both rectangles at 0,0,1,1, the mapping starts as identity: getX(25) =
   * 0 + 25*1/1 = 25.
   */
  private int mapmode = MM_ANISOTROPIC;
  /**
   * The extents start at 1 and the window setters skip zero, so getWidth and getHeight never
   * divide by zero through the window.
   */
  private Rectangle window = new Rectangle(0,0,1,1);
  private Rectangle viewport = new Rectangle(0,0,1,1);
  private Shape clip = null;
  /**
   * Replaced by the constructor argument.
   */
  private int dpi = 72;

  public void setBKMode(int mode) {
    this.bkmode = mode;
  }

  public int getBKMode() {
    return this.bkmode;
  }

  public void setBKColor(Color color) {
    this.bkcolor = color;
  }

  public Color getBKColor() {
    return this.bkcolor;
  }

  public void setTextColor(Color color) {
    this.textcolor = color;
  }

  public Color getTextColor() {
    return this.textcolor;
  }

  public void setPolyFillMode(int mode) {
    this.polyfillmode = mode;
  }

  public int getPolyFillMode() {
    return this.polyfillmode;
  }

  public void setROP2(int rop2) {
    this.rop2 = rop2;
  }

  public int getROP2() {
    return this.rop2;
  }

  public void setTextAlign(int textalign) {
    this.textalign = textalign;
  }

  public int getTextAlign() {
    return this.textalign;
  }

  public void setCurrentPen(GDI2Pen pen) {
    this.pen = pen;
  }

  public GDI2Pen getCurrentPen() {
    return this.pen;
  }

  public void setCurrentBrush(GDI2Brush brush) {
    this.brush = brush;
  }

  public GDI2Brush getCurrentBrush() {
    return this.brush;
  }

  public void setCurrentFont(GDI2Font font) {
    this.font = font;
  }

  public GDI2Font getCurrentFont() {
    return this.font;
  }

  public void setGDI2Objects(GDI2Object[] objects) {
    this.objects = objects;
  }

  public GDI2Object[] getGDI2Objects() {
    return this.objects;
  }

  /**
   * Puts obj in the first empty slot and returns that index; for [A, null, C] it returns 1. When
   * no slot is empty, the scan runs off the end, obj is not stored, and objects.length is
   * returned, which selectObject then ignores.
   */
  public int createObject(GDI2Object obj) {
    int i;
    try {
      for (i = 0; this.objects[i] != null; i++) ;

      this.objects[i] = obj;
      return i;
    }
    catch (ArrayIndexOutOfBoundsException ex) {
      return objects.length;
    }
  }

  /**
   * An index past the table is ignored. An emptied slot raises a NullPointerException, which this
   * method does not catch.
   */
  public void selectObject(int index, Graphics2D g2) {
    try {
      this.objects[index].selectObject(g2, this);
    }
    catch (ArrayIndexOutOfBoundsException ex) {
    }
  }

  /**
   * Empties the slot so that createObject can reuse it.
   */
  public void deleteObject(int index) {
    this.objects[index] = null;
  }

  /**
   * A new Point on each move leaves any Point returned earlier by getCurrentPosition unchanged.
   */
  public void moveTo(int x, int y) {
    this.current = new Point(x, y);
  }

  public Point getCurrentPosition() {
    return this.current;
  }

  public void setMapMode(int mapmode) {
    this.mapmode = mapmode;
  }

  public int getMapMode() {
    return mapmode;
  }

  public void setWindowOrg(int x, int y) {
    this.window.x = x;
    this.window.y = y;
  }

  public void offsetWindowOrg(int x, int y) {
    this.window.x += x;
    this.window.y += y;
  }

  /**
   * A zero argument leaves that extent as it was.
   */
  public void setWindowExt(int x, int y) {
    if(x!=0)
      this.window.width = x;
    if(y!=0)
      this.window.height = y;
  }

  /**
   * Multiplies before the integer division; width 100 scaled by 1/3 becomes 33. A result of 0 is
   * skipped, and a zero denominator throws ArithmeticException.
   */
  public void scaleWindowExt(int xNum, int xDenom, int yNum, int yDenom) {
    int tmp;
    if((tmp=this.window.width*xNum/xDenom)!=0)
      this.window.width = tmp;
    if((tmp=this.window.height*yNum/yDenom)!=0)
      this.window.height = tmp;
  }

  public Rectangle getWindow() {
    return new Rectangle(window);
  }

  public void setViewportOrg(int x, int y) {
    this.viewport.x = x;
    this.viewport.y = y;
  }

  public void offsetViewportOrg(int x, int y) {
    this.viewport.x += x;
    this.viewport.y += y;
  }

  public void setViewportExt(int x, int y) {
    this.viewport.width = x;
    this.viewport.height = y;
  }

  /**
   * Uses the same integer scaling as scaleWindowExt, but a zero result is kept.
   */
  public void scaleViewportExt(int xNum, int xDenom, int yNum, int yDenom) {
    this.viewport.width = this.viewport.width*xNum/xDenom;
    this.viewport.height = this.viewport.height*yNum/yDenom;
  }

  public Rectangle getViewport() {
    return new Rectangle(viewport);
  }

  /**
   * Only the isotropic and anisotropic modes use the extents. The fixed-unit modes scale by dpi
   * over a constant, and MM_TEXT and unknown modes only shift origins.
   */
  public int getX(int x) {
    // The fixed-unit modes multiply before dividing, so they truncate only once: at dpi 72 in
    // MM_LOMETRIC, x = window.x + 254 gives viewport.x + 72. The window extent counts only in the
    // isotropic and anisotropic cases, and both of those scale by the width ratio.
    switch(mapmode) {
      case MM_LOMETRIC:
        return viewport.x + (x-window.x) * dpi / 254;
      case MM_HIMETRIC:
        return viewport.x + (x-window.x) * dpi / 2540;
      case MM_LOENGLISH:
        return viewport.x + (x-window.x) * dpi / 100;
      case MM_HIENGLISH:
        return viewport.x + (x-window.x) * dpi / 1000;
      case MM_TWIPS:
        return viewport.x + (x-window.x) * dpi / 1440;
      case MM_ISOTROPIC:
        return viewport.x+getWidth(x-window.x);
      case MM_ANISOTROPIC:
        return viewport.x+getWidth(x-window.x);
      case MM_TEXT:
      default:
        return viewport.x+x-window.x;
    }
  }

  /**
   * Scales a length by viewport.width / window.width without moving the origin; 30 with a viewport
   * of 200 and a window of 100 gives 60.
   */
  public int getWidth(int width) {
    return width * viewport.width / window.width;
  }

  /**
   * The fixed-unit modes subtract, so logical y grows upward while device y grows downward.
   * MM_ISOTROPIC scales y with getWidth so both axes share one scale; MM_ANISOTROPIC uses
   * getHeight.
   */
  public int getY(int y) {
    switch(mapmode) {
      case MM_LOMETRIC:
        return viewport.y - (y-window.y) * dpi / 254;
      case MM_HIMETRIC:
        return viewport.y - (y-window.y) * dpi / 2540;
      case MM_LOENGLISH:
        return viewport.y - (y-window.y) * dpi / 100;
      case MM_HIENGLISH:
        return viewport.y - (y-window.y) * dpi / 1000;
      case MM_TWIPS:
        return viewport.y - (y-window.y) * dpi / 1440;
      case MM_ISOTROPIC:
        return viewport.y+getWidth(y-window.y);
      case MM_ANISOTROPIC:
        return viewport.y+getHeight(y-window.y);
      case MM_TEXT:
      default:
        return viewport.y+y-window.y;
    }
  }

  /**
   * 37 with a viewport height of 500 and a window height of 1000 gives 18 after truncation. A
   * negative height on either rectangle flips the direction.
   */
  public int getHeight(int height) {
    return height * viewport.height / window.height;
  }

  public void setClipRegion(Shape clip) {
    this.clip = clip;
  }

  public Shape getClipRegion() {
    return this.clip;
  }

}
