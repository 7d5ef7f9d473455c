/*
 * Event with id 1999 whose source is the notifying container; getContainer casts it back, or
 * returns null if the cast fails.
 */
package jchart.ui.preview;

import java.awt.AWTEvent;

public class PreviewChartEvent extends AWTEvent {
  public PreviewChartEvent(PreviewChartContainer source) {
    super(source, 1999);
  }

  public PreviewChartContainer getContainer() {
    PreviewChartContainer pcc;
    try {
      pcc = (PreviewChartContainer) this.getSource();
    } catch(Exception e) {
      pcc = null;
    }

    return pcc;
  }
}
