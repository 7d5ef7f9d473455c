package jchart.ui.tab;

import java.awt.BorderLayout;
import java.util.Locale;

import jchart.DataSeriesView;
import jchart.ui.ChartResource;
import jchart.ui.component.DataLabelPanel;

/**
 * The data label tab of a series: one DataLabelPanel filling the tab, labelled from
 * DataLabelTabBundle, applied to the series.
 */
public class DataLabelTab extends TabPanel {

  DataLabelPanel dataLabelPanel;

  public DataLabelTab(Locale locale) {
    dataLabelPanel = new DataLabelPanel(locale, (byte) 1);
    setLayout(new BorderLayout());
    add(dataLabelPanel, BorderLayout.CENTER);
    updateLocale(locale);
  }

  /**
   * Loads the label of the series; does nothing unless the element is a series.
   */
  public void initializeDialogTab() {
    if (!(chartElement instanceof DataSeriesView)) {
      return;
    }
    dataLabelPanel.setDataLabel(((DataSeriesView) chartElement).getDataLabel());
  }

  /**
   * Applies the chosen label to the series; does nothing unless the element is a series.
   */
  public void applyToChartElement() {
    if (!(chartElement instanceof DataSeriesView)) {
      return;
    }
    ((DataSeriesView) chartElement).applyDataLabelView(dataLabelPanel.getDataLabel());
  }

  public void updateLocale(Locale locale) {
    dataLabelPanel.updateLocale(locale, "jchart/bundle/DataLabelTabBundle");
  }

  public void changeMenuText() {
    updateLocale(ChartResource.getLocale());
  }
}
