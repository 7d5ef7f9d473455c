/*
 * Dialog tab that lists a chart's series titles, one selectable at a time, beside move-up and
 * move-down buttons placed at fixed pixel positions. The constructor builds the widgets and sets
 * their text through changeMenuText. Once a ChartElement is set, initializeDialogTab binds the
 * list to the series-title model held by the chart data.
 */
package jchart.ui.tab;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import jchart.ui.ChartResource;

public class SeriesOrderTab extends TabPanel {
  Border border1;
  TitledBorder titledBorder1;
  JLabel labelSeriesOrder = new JLabel();
  JList listSeriesTitle = new JList();
  JButton buttonMoveUp = new JButton();
  JButton buttonMoveDown = new JButton();
  JScrollPane scrollPaneSeriesTitle = new JScrollPane();
  
  public SeriesOrderTab() {
    try  {
      jbInit();
    } catch (Exception e) {
    }
  }

  private void jbInit() throws Exception {
    // With a null layout each component needs explicit bounds; the list gets none because the
    // scroll pane's viewport sizes it.
    this.setLayout(null);
    labelSeriesOrder.setBounds(new Rectangle(34, 33, 90, 21));
    listSeriesTitle.setFont(new java.awt.Font("Serif", 0, 11));
    listSeriesTitle.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    scrollPaneSeriesTitle.setBounds(new Rectangle(32, 56, 143, 59));
    buttonMoveUp.setBounds(new Rectangle(216, 60, 119, 22));
    buttonMoveUp.addMouseListener(new java.awt.event.MouseAdapter() {

      public void mouseClicked(MouseEvent e) {
        buttonMoveUp_mouseClicked(e);
      }
    });
    buttonMoveDown.setBounds(new Rectangle(216, 88, 118, 22));
    buttonMoveDown.addMouseListener(new java.awt.event.MouseAdapter() {

      public void mouseClicked(MouseEvent e) {
        buttonMoveDown_mouseClicked(e);
      }
    });
    this.add(listSeriesTitle, null);
    this.add(buttonMoveUp, null);
    this.add(buttonMoveDown, null);
    this.add(labelSeriesOrder, null);
    this.add(scrollPaneSeriesTitle, null);
    // A component has a single parent, so adding the list to the viewport moves it out of this
    // panel and it shows only inside the scroll pane.
    scrollPaneSeriesTitle.getViewport().add(listSeriesTitle, null);
    changeMenuText();
  }

  public void initializeDialogTab() {
    // chartElement must be set through setChartElement first, or this throws a
    // NullPointerException.
    listSeriesTitle.setModel(chartElement.getChartData().getSeriesTitleModel());
  }

  public void changeMenuText() {
    // Labels come from the bundle for the current ChartResource locale, so calling this again
    // after a locale change relabels the tab.
    java.util.ResourceBundle messages = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/SeriesOrderTabBundle", ChartResource.getLocale());
    labelSeriesOrder.setText(messages.getString("seriesOrder"));
    buttonMoveUp.setText(messages.getString("moveUp"));
    buttonMoveDown.setText(messages.getString("moveDown"));
  }

  public void applyToChartElement() {}

  void buttonMoveUp_mouseClicked(MouseEvent e) {}

  void buttonMoveDown_mouseClicked(MouseEvent e) {}
  
}
