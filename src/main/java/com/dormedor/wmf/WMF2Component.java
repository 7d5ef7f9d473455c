/*
 * Declares what a component offers for showing a WMF or BMP document, with integer codes that
 * select the sizing mode and the zoom mode.
 */
package com.dormedor.wmf;

import com.dormedor.wmf.Gdi.WMF2Object;

import java.awt.Color;
import java.awt.Dimension;
import java.io.InputStream;

public interface WMF2Component {

    /* WMF_WINDOW_SIZE map to viewer's window */

    final int WMF_ORG_SIZE = 0;
    /**
     * Size modes for setWMFSizeMode: the document's own size, a size the user gives, or the viewer
     * window size; interface fields are implicitly static and final.
     */
    final int WMF_USER_SIZE = 1;
    final int WMF_WINDOW_SIZE = 2;

    /**
     * In TWMF, GDI_ZOOM scales the viewport extents, while GRAPHICS2D_ZOOM keeps them and scales
     * the Graphics2D instead.
     */
    final int GDI_ZOOM = 0;
    final int GRAPHICS2D_ZOOM = 1;

    /* Set a WMF document to the component */
    public void loadWMF(InputStream in);

    public void loadBMP(InputStream in);

    public void setWMF2Object(WMF2Object newfile);

    public WMF2Object getWMF2Object();

    public void setWMFWindowSize(Dimension size);

    public Dimension getWMFWindowSize();

    public void setWMFUserSize(Dimension size);

    public Dimension getWMFUserSize();

    /* Set or Get WMF Viewport Size mode */
    /* Parameters :
    *
    * WMF_ORG_SIZE
    * WMF_WINDOW_SIZE
    * WMF_USER_SIZE
    * */
    public void setWMFSizeMode(int sizemode);

    public int getWMFSizeMode();

    /**
     * Zoom factor, where 1.0 leaves the picture unscaled.
     */
    public void setWMFZoom(double zoom);

    public double getWMFZoom();

    public void setWMFZoomMode(int mode);

    public int getWMFZoomMode();

    public void setWMFIsotropicMode(boolean mode);

    public boolean isWMFIsotropicMode();

    public void setWMFBackground(Color background);

    public Color getWMFBackground();

}
