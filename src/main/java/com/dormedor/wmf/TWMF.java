/*
 * Shows a metafile or bitmap document as a rotatable frame object. The document is rendered once
 * into an offscreen ARGB image sized to the frame times the zoom rate. drawTObject paints that
 * image between an optional background fill and an optional outline, all rotated by theta around
 * the center. The image is rebuilt in setTObject and whenever drawTObject gets a zoom rate
 * different from the stored one, and the size, zoom mode and isotropic settings set the GDI2State
 * viewport and window that drawWMF uses. The document reports its size through actionPerformed,
 * which fills a zero width or height and raises isDone.
 */
package com.dormedor.wmf;

import com.dormedor.tgraphics.FillEffects;
import com.dormedor.tobjects.TObjectFrame;
import com.dormedor.tobjects.TObjectStaticValues;
import com.dormedor.tobjects.TRotatableObjectFrame;
import com.dormedor.wmf.Gdi.BMP2Object;
import com.dormedor.wmf.Gdi.GDI2State;
import com.dormedor.wmf.Gdi.WMF2DrawListener;
import com.dormedor.wmf.Gdi.WMF2Object;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.io.InputStream;

public class TWMF extends TRotatableObjectFrame implements ActionListener, WMF2DrawListener, WMF2Component {

  /**
   * Offscreen rendering of the document, sized |w|·zoomRate by |h|·zoomRate, or to the view area
   * when smallbuffer is set; getWMFImage returns it as is.
   */
  private BufferedImage buffer;
  private WMF2Object file;
  private Thread drawThread;

  private int wmfsizemode = WMF_ORG_SIZE; //Size mode
  private Dimension wmfusersize = new Dimension(500, 500); //Specify User Size
  private Dimension wmfwindowsize = new Dimension(500, 500); //Specify Window Size
  /**
   * Zoom the buffer was last built for; drawTObject compares its argument against this to decide
   * whether to rebuild, and setWMFZoom writes it directly.
   */
  private double zoomRate = 1.0;
  private int zoommode = GDI_ZOOM;
  private boolean isotropic;
  /**
   * Visible region in unzoomed frame units; it is used only once a full-size buffer could not be
   * allocated.
   */
  private Rectangle viewarea;
  /**
   * True when buffer covers only viewarea, so drawWMF must shift the viewport origin and
   * setViewArea must rebuild the buffer.
   */
  private boolean smallbuffer;

  /**
   * Volatile so a value written by actionPerformed on another thread is seen by callers of
   * getDone.
   */
  volatile boolean isDone;

  /**
   * Hit area of the rotated frame, rebuilt by setTObject from the rotated corners.
   */
  Area objectArea;

  public TWMF() {

  }

  /**
   * The document is attached, and this listener registered on it, before the position is set;
   * initConfig then switches background and outline effects off, so drawTObject paints only the
   * rendered image.
   */
  public TWMF(int x, int y, java.io.InputStream in) {
    super();
    loadWMF(in);
    setX(x);
    setY(y);
    initConfig();
  }

  public void initConfig() {
    fillEffectsProperties.setEffects((byte) 0);
    lineEffectsProperties.setEffects((byte) 0);
  }

  public void drawTObject(Graphics2D g) {

  }

  /**
   * Colour, stroke, paint and transform are saved first and restored at the end, so the caller's
   * Graphics2D comes back unchanged; the composite is restored where it is changed.
   */
  public void drawTObject(Graphics2D g, double zoomRate) {
    Color bkColor = g.getColor();
    Stroke bkStroke = g.getStroke();
    Paint bkPaint = g.getPaint();
    AffineTransform bkAT = g.getTransform();

    // Rotation pivot in zoomed units, because the rotation is applied before the scale.
    Point tempCenter = new Point((int) (center.x * zoomRate), (int) (center.y * zoomRate));

    g.transform(AffineTransform.getRotateInstance(theta * Math.PI / 180.0, tempCenter.x, tempCenter.y));
    g.transform(AffineTransform.getScaleInstance(zoomRate, zoomRate));

    FillEffects fillEffects;
    /* 背景の描画 */
    if (fillEffectsProperties.getEffects() != 0) {
      if (fillEffectsProperties.getEffects() == 1) {

        g.setColor(fillEffectsProperties.getBackColor());

      } else {
        fillEffects = new FillEffects();

        fillEffects.apply(
            fillEffectsProperties.getEffects(),
            this.getRectangle(),
            fillEffectsProperties.getBackColor(),
            fillEffectsProperties.getForeColor(),
            fillEffectsProperties.getEffectImage(),
            g
            );
      }
      // Half transparency is honoured only for effect 1, the solid colour; every other effect
      // fills opaquely.
      if (fillEffectsProperties.isSemitransparent() && fillEffectsProperties.getEffects() == 1) {

        Composite backupAC = g.getComposite();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
        g.fill(new Polygon(rectX, rectY, rectX.length));
        g.setComposite(backupAC);
      } else {
        g.fill(new Polygon(rectX, rectY, rectX.length));
      }
    }

    // The image is drawn under rotation alone because the buffer already holds zoomed pixels and
    // scaling again would enlarge it twice; for zoom 2 and w 100 the 200-pixel-wide buffer is
    // placed at rectX[0]*2 with width 200.
    g.setTransform(bkAT);
    g.transform(AffineTransform.getRotateInstance(theta * Math.PI / 180.0, tempCenter.x, tempCenter.y));

    boolean isCreateBuffer = false;

    if (buffer == null) {
      isCreateBuffer = true;
    }

    // The new zoom is stored before createBuffer, so the rebuilt buffer is sized with it.
    if (this.zoomRate != zoomRate) {
      this.zoomRate = zoomRate;
      isCreateBuffer = true;
    }

    if (isCreateBuffer) {
      createBuffer();
      drawWMF(buffer);
    }

    // A Frame with a peer serves only as ImageObserver for drawImage and is disposed right after.
    Frame f = new Frame();
    f.addNotify();

    g.drawImage(buffer, (int) (rectX[0] * this.zoomRate), (int) (rectY[0] * this.zoomRate), (int) (w * this.zoomRate),
        (int) (h * this.zoomRate), f);
    f.dispose();

    // The scale is applied again for the outline, so its corners and stroke width match the
    // background fill.
    g.setTransform(bkAT);
    g.transform(AffineTransform.getRotateInstance(theta * Math.PI / 180.0, tempCenter.x, tempCenter.y));
    g.transform(AffineTransform.getScaleInstance(zoomRate, zoomRate));

    /* 線の描画 */
    if (lineEffectsProperties.getEffects() != 0) {

      if (lineEffectsProperties.getEffects() == 1) {
        g.setColor(lineEffectsProperties.getBackColor());
      } else {

        fillEffects = new FillEffects();

        fillEffects.apply(
            lineEffectsProperties.getEffects(),
            this.getRectangle(),
            lineEffectsProperties.getBackColor(),
            lineEffectsProperties.getForeColor(),
            lineEffectsProperties.getEffectImage(),
            g
            );
      }

      g.setStroke(TObjectStaticValues.getStrokeByDashStyle(lineEffectsProperties.getDashStyle(),
          lineEffectsProperties.getLineWidth()));
      g.drawPolygon(new Polygon(rectX, rectY, rectX.length));
    }
    g.setTransform(bkAT);
    g.setPaint(bkPaint);
    g.setColor(bkColor);
    g.setStroke(bkStroke);
  }

  public void drawTObjectPlaceHolder(Graphics2D g) {
    Color bkColor = g.getColor();
    g.setColor(lineEffectsProperties.getBackColor());

    // Uses the already rotated corners with the caller's transform untouched, so no rotation or
    // zoom is added here.
    g.draw(new Polygon(rotatedRectX, rotatedRectY, rotatedRectX.length));
    g.setColor(bkColor);
  }

  public Area getArea() {
    return objectArea;
  }

  public void setArea(Area area) {
    objectArea = area;
  }

  /**
   * After the base class sets the geometry, the buffer is reallocated and rendered at the current
   * zoomRate, and the hit area follows the rotated corners.
   */
  public void setTObject(int x, int y, int w, int h) {
    super.setTObject(x, y, w, h);
    createBuffer();
    this.drawWMF(buffer);

    objectArea = new Area(new Polygon(rotatedRectX, rotatedRectY, rotatedRectX.length));
  }

  public void setPropertiesByTObject(TObjectFrame tObject, byte settingMode) {
    super.setPropertiesByTObject(tObject, settingMode);
    // Mode 0 also shares the source's document object instead of loading it again; tObject must
    // then be a TWMF or the cast fails.
    if (settingMode == 0) {
      this.setWMF2Object(((TWMF) tObject).getWMF2Object());
    }
  }

  /**
   * The clone shares this object's document and registers itself as a second listener on it.
   */
  public TWMF getClone() {
    TWMF tWMF = new TWMF();
    tWMF.setPropertiesByTObject(this, (byte) 0);
    return tWMF;
  }

  /***********************************************************************
   *  functions for WMF
   ****************************************************************************/
  protected void createBuffer() {
    // Flushing releases the old image's cached resources before a new one replaces it.
    if (buffer != null) {
      buffer.flush();
    }
    // On OutOfMemoryError with no view area but an earlier buffer, that flushed buffer is kept
    // with its old size and its old smallbuffer flag.
    try {
      buffer = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration()
          .createCompatibleImage((int) (Math.abs(w) * zoomRate), (int) (Math.abs(h) * zoomRate),
              BufferedImage.TYPE_INT_ARGB);
      smallbuffer = false;
    } catch (OutOfMemoryError e) {
      // fall back to a buffer covering only the visible area
      if (viewarea != null) {
        // A view area of 400x300 at zoom 2 gives an 800x600 buffer, whatever the frame size.
        buffer = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration()
            .createCompatibleImage((int) (viewarea.width * zoomRate), (int) (viewarea.height * zoomRate),
                BufferedImage.TYPE_INT_ARGB);
        smallbuffer = true;
      } else if (buffer == null) {
        // With no earlier image to keep drawing into, the error is passed on.
        throw e;
      }
    }

    Graphics2D gbuffer = buffer.createGraphics();
    gbuffer.dispose();
  }

  protected void start() {
    stop();
  }

  public void run() {

  }

  protected void stop() {
    if (drawThread != null) {
      try {
        // The field is cleared before interrupting, so the reference is dropped even if interrupt
        // throws; any exception is ignored.
        Thread threadtmp = drawThread;
        drawThread = null;
        threadtmp.interrupt();
      } catch (Exception e) {
      } // ignore
    }
  }

  public void hasDrawn() {
  }

  public void drawingFinished() {
  }

  public boolean isDrawingInterrupted() {
    return false;
  }

  /***********************************************************************
   * draw WMF
   */

  public void setSize(Dimension size) {
    stop();
    createBuffer();
    redraw();
  }

  protected void changeSize() {
    getWMFSize();
    redraw();
  }

  /**
   * Renders the document into drawbuffer through a fresh GDI2State built for the screen
   * resolution; with no document nothing is drawn.
   */
  private void drawWMF(BufferedImage drawbuffer) {
    Graphics2D gbuffer;
    GDI2State state;
    if (file != null) {
      gbuffer = drawbuffer.createGraphics();
      state = new GDI2State(Toolkit.getDefaultToolkit().getScreenResolution());
      state.setViewportOrg(0, 0);
      if (smallbuffer && viewarea != null) {
        // In small-buffer mode the origin moves up and left by the zoomed view-area offset, so
        // viewarea.x 300 at zoom 2 gives -600 and the visible part lands at the buffer's corner.
        state.setViewportOrg((int) (-viewarea.x * zoomRate), (int) (-viewarea.y * zoomRate));
      } else {
        state.setViewportOrg(0, 0);
      }
      // The viewport starts as the frame size, so the picture fills the frame. GDI_ZOOM scales the
      // viewport extents, while GRAPHICS2D_ZOOM keeps them and scales the graphics instead.
      Dimension size = new Dimension(Math.abs(w), Math.abs(h));
      if (zoommode == GDI_ZOOM) {
        state.setViewportExt((int) (size.width * zoomRate), (int) (size.height * zoomRate));
      } else {
        state.setViewportExt(size.width, size.height);
        gbuffer.scale(zoomRate, zoomRate);
      }
      // Isotropic mode shrinks one viewport extent so that the document's own aspect ratio is
      // kept.
      if (isWMFIsotropicMode() == true) {
        java.awt.Rectangle viewport = state.getViewport();
        Dimension isotropicport = makeIsotropic(new Dimension(viewport.width, viewport.height));
        state.setViewportExt(isotropicport.width, isotropicport.height);
      }

      getWMFOrgSize();
      // A metafile that sets no window extent gets the buffer size, so one logical unit maps to
      // one buffer pixel.
      state.setWindowExt((int) (Math.abs(w) * zoomRate), (int) (Math.abs(h) * zoomRate));
      // This object is passed as the draw listener; its callbacks do nothing here, and
      // isDrawingInterrupted always reports false.
      file.drawWMF(gbuffer, state, this, 250);

      gbuffer.dispose();
    }
  }

  public void redraw() {
    if (file != null) {
      start();
    }
  }

  /******************************************************************
   * Listener
   */
  //For WMF2Object sizeLoaded and loadFinished
  public void actionPerformed(ActionEvent e) {
    // Only sizeLoaded or loadFinished from the current document is handled: a document that was
    // loaded before this listener came sends only loadFinished. w and h are filled only while
    // still zero, so a size already set is kept.
    if ((e.getSource() == this.getWMF2Object()) && ((e.getActionCommand() == "sizeLoaded")
        || (e.getActionCommand() == "loadFinished"))) {
      if (w == 0) {
        w = getWMFSize().width;
      }
      if (h == 0) {
        h = getWMFSize().height;
      }
      isDone = true;
    }
  }

  /******************************************************************
   * WMF2Component
   */
  public void loadWMF(InputStream in) {
    setWMF2Object(new WMF2Object(in));
  }

  public void loadBMP(InputStream in) {
    setWMF2Object(new BMP2Object(in));
  }

  /**
   * Unhooks this listener from the previous document first, so that document's events stop
   * arriving; newfile must not be null, since a listener is added to it.
   */
  public void setWMF2Object(WMF2Object newfile) {
    if (file != null) {
      file.removeActionListener(this);
    }
    file = newfile;
    file.addActionListener(this);
  }

  public WMF2Object getWMF2Object() {
    return file;
  }

  public void setWMFWindowSize(Dimension size) {
    wmfwindowsize = size;
    changeSize();
  }

  public Dimension getWMFWindowSize() {
    return wmfwindowsize;
  }

  public void setWMFUserSize(Dimension size) {
    wmfusersize = size;
    changeSize();
  }

  public Dimension getWMFUserSize() {
    return wmfusersize;
  }

  /**
   * Fits size to the document's aspect ratio, keeping the width when size is relatively taller and
   * the height otherwise; a 400x200 document turns 300x300 into 300x150 and 800x200 into 400x200,
   * and zero heights give infinite or NaN ratios.
   */
  protected Dimension makeIsotropic(Dimension size) {
    Dimension orgsize = getWMFOrgSize();
    double orgsizeaspect = (double) orgsize.width / (double) orgsize.height;
    double sizeaspect = (double) size.width / (double) size.height;
    if (sizeaspect < orgsizeaspect) {
      return new Dimension(size.width, (int) (size.width / orgsizeaspect));
    } else {
      return new Dimension((int) (size.height * orgsizeaspect), size.height);
    }
  }

  /**
   * Asks the document for its size at the screen resolution; with no document, or when it reports
   * null, the wmfusersize object itself is returned.
   */
  protected Dimension getWMFOrgSize() {
    java.awt.Rectangle size;
    Dimension ret = wmfusersize;

    if (file != null) {
      size = file.getWMFSize(Toolkit.getDefaultToolkit().getScreenResolution());
      if (size != null) {
        ret = new Dimension(size.width, size.height);
      }
    }
    return ret;
  }

  /**
   * WMF_USER_SIZE and any unknown mode both return the user size.
   */
  protected Dimension getWMFSize() {
    switch (wmfsizemode) {
      case WMF_ORG_SIZE:
        return getWMFOrgSize();
      case WMF_WINDOW_SIZE:
        return wmfwindowsize;
      default:
        return wmfusersize;
    }
  }

  public void setWMFSizeMode(int sizemode) {
    wmfsizemode = sizemode;
    changeSize();
  }

  public int getWMFSizeMode() {
    return wmfsizemode;
  }

  /**
   * Because zoomRate is stored here, the next drawTObject rebuilds the buffer only if its own zoom
   * differs from this one.
   */
  public void setWMFZoom(double zoom) {
    zoomRate = zoom;
    changeSize();
  }

  public double getWMFZoom() {
    return zoomRate;
  }

  public void setWMFZoomMode(int mode) {
    zoommode = mode;
    redraw();
  }

  public int getWMFZoomMode() {
    return zoommode;
  }

  public void setWMFIsotropicMode(boolean mode) {
    isotropic = mode;
    redraw();
  }

  public boolean isWMFIsotropicMode() {
    return isotropic;
  }

  public void setWMFBackground(Color background) {
    redraw();
  }

  public Color getWMFBackground() {
    return fillEffectsProperties.getBackColor();
  }

  /**
   * Only a small buffer depends on the view area: it is reallocated when the width or height
   * changes, and a full-size buffer ignores the new area.
   */
  public void setViewArea(Rectangle newarea) {
    Rectangle oldarea = viewarea;
    this.viewarea = newarea;
    if (smallbuffer) {
      if ((oldarea.width != newarea.width) || (oldarea.height != newarea.height)) {
        createBuffer();
      }
      redraw();
    }
  }

  public boolean getDone() {
    return isDone;
  }

  public void setDone(boolean isDone) {
    this.isDone = isDone;
  }

  public WMF2Object getFile() {
    return file;
  }

  /**
   * Returns the live buffer, which createBuffer may flush and replace later.
   */
  public BufferedImage getWMFImage() {
    return buffer;
  }
}
