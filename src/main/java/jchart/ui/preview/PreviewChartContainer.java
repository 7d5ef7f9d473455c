/*
 * Base preview panel that sends a PreviewChartEvent naming itself as source to every registered
 * listener; subclasses supply the preview bounds and locale texts.
 */
package jchart.ui.preview;

import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JPanel;

abstract public class PreviewChartContainer extends JPanel {
  /**
   * Static, so all containers share one list and each listener hears every container's
   * notifications.
   */
  private static Vector listeners = new Vector();

  public void addPreviewChartListener(PreviewChartListener l) {
    if(!listeners.contains(l)) {
      listeners.addElement(l);
    }
  }

  public void removePreviewChartListener(PreviewChartListener l) {
    listeners.removeElement(l);
  }

  @SuppressWarnings("unchecked")
public void notifyListeners() {
    // Looping over a copy lets listeners add or remove themselves during dispatch.
    Vector targets = (Vector) listeners.clone();

    PreviewChartEvent  e = new PreviewChartEvent(this);
    Enumeration enumList = targets.elements();
    while(enumList.hasMoreElements()) {
      PreviewChartListener l = (PreviewChartListener) enumList.nextElement();
      l.previewChartChanged(e);
    }
  }

  abstract public Rectangle getPreviewChartPanelBounds();

  abstract public void setComponentTexts(Locale locale);
}
