package jchart.ui.dialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import jchart.ui.PropertiesChartOption;
import jchart.ui.preview.PreviewChartContainer;
import jchart.ui.tab.PlacementTab2;

/**
 * A placement tab for setting the legend location on the preview panel.
 */
public class DialogChartOptionLegendTab2 extends PreviewChartContainer implements ActionListener {

  /**
   * This tab listens to its own PlacementTab2 and forwards the chosen legend location into pco.
   */
  PlacementTab2 placementTab;

  PropertiesChartOption pco;

  /**
   * Constructs a default DialogChartOptionLegendTab2 object with
   * a specified Locale.
   * @param locale
   *          Locale
   */
  public DialogChartOptionLegendTab2(Locale locale) {
    // It shares the static DialogChartOption2.panelPreview, not the one used by
    // DialogChartOptionLegendTab.
    placementTab = new PlacementTab2(locale, DialogChartOption2.panelPreview);
    try {
      jbInit();
    }
    catch (Exception ex) {
    }
    setComponentTexts(locale);
  }

  private void jbInit() throws Exception {
    setLayout(null);
    // The placement tab fills 207 by 207 at the origin, ending at x 207, left of the preview area
    // at x 220.
    placementTab.setBounds(new Rectangle(0, 0, 207, 207));
    setUp();
    addListeners();
  }

  private void setUp() {
    add(placementTab, null);
  }

  private void addListeners() {
    placementTab.addActionListener(this);
  }

  /**
   * Sets the position of a legend on the PlacementTab2 from the properties.
   */
  public void initializeDialogTab(PropertiesChartOption pco) {
    // pco is kept for later writes. setPreviewChartProperties fails with a null pointer until this
    // has run.
    this.pco = pco;
    placementTab.initializeDialogTab(pco.getLegendLocation());
  }

  /**
   * Changes the text of the components on a dialog according to a locale.
   *
   * @param locale
   *          Locale
   */
  public void setComponentTexts(Locale locale) {
    placementTab.updateLocale(locale);
  }

  /**
   * Returns the position of legend currently selected.
   *
   * @return
   *          byte
   */
  public byte getLegendLocation() {
    return placementTab.getLegendLocation();
  }

  /**
   * Handles an ActionEvent.
   *
   * @param actionevent
   *          ActionEvent
   *
   */
  public void actionPerformed(ActionEvent actionevent) {
    Object obj = actionevent.getSource();
    // Events from any other source are ignored.
    if (!(obj instanceof PlacementTab2)) {
      return;
    }
    setPreviewChartProperties();
  }

  public void setPreviewChartProperties() {
    // Only the legend location is written, taken from the placement tab's current selection.
    pco.setLegendLocation(getLegendLocation());
    super.notifyListeners();
  }

  public Rectangle getPreviewChartPanelBounds() {
    return new Rectangle(220, 10, 227, 178);
  }

}
