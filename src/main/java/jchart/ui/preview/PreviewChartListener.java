/*
 * Called once for each notifyListeners call on a PreviewChartContainer.
 */
package jchart.ui.preview;

import java.util.EventListener;

public interface PreviewChartListener extends EventListener {
  public void previewChartChanged(PreviewChartEvent e);
}
