/*
 * Provides a tab for choosing a trend line's type, polynomial order and source data series, and
 * writes the choice into a TrendLineData. Six toggle buttons stand for type codes 0 to 5, and the
 * first five share a ButtonGroup. Their action handlers record the code in trendLineType and
 * enable the order spinner only for code 2. initializeDialogTab needs setTrendLineData and the
 * inherited chartElement, and loads type, order, period and series into the controls.
 * applyToChartElement writes them back, taking the type from the field rather than from the
 * buttons.
 */
package jchart.ui.tab;

import com.dormedor.component.SICSpindle;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import jchart.DataElementView;
import jchart.DataSeriesView;
import jchart.TendencyLineView;
import jchart.TrendLineData;
import jchart.ui.ChartResource;
import jchart.util.ImageUtility;

import org.openjoffice.util.ResourceBundle;

/**
 * <p>TrendLineType表示用のタブ
 * </p>
 *
 */
public class TrendLineTypeTab extends TabPanel {
  java.util.ResourceBundle bundle = ResourceBundle.getBundle(
    "jchart/bundle/TrendLineTypeTabBundle", ChartResource.getLocale());

  /**
   * Set by setTrendLineData. initializeDialogTab and applyToChartElement both need it to be
   * non-null.
   */
  TrendLineData trendLineData;
  /**
   * Holds the pending type code. initializeDialogTab loads it, each button handler replaces it,
   * and applyToChartElement stores it.
   */
  byte trendLineType;
  Border border1;
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JPanel panelTRType = new JPanel();
  SICSpindle cmpSpinOrder = new SICSpindle(2, 5, 1, true);
  SICSpindle cmpSpinPeriod = new SICSpindle(0, Float.MAX_VALUE, 1, true);
  JToggleButton tBtnLinear = new JToggleButton();
  JToggleButton tBtnLog = new JToggleButton();
  JToggleButton tBtnPoly = new JToggleButton();
  JLabel labelLinear = new JLabel();
  JLabel labelLog = new JLabel();
  JLabel labelPoly = new JLabel();
  ButtonGroup groupType = new ButtonGroup();
  JToggleButton tBtnPower = new JToggleButton();
  JToggleButton tBtnMovingAvg = new JToggleButton();
  JToggleButton tBtnExp = new JToggleButton();
  JLabel labelMovingAvg = new JLabel();
  JLabel labelExp = new JLabel();
  JLabel labelPower = new JLabel();
  JLabel labelOrder = new JLabel();
  JLabel labelPeriod = new JLabel();
  JLabel labelSeriesTitle = new JLabel();
  JList listSeriesTitle = new JList();
  JScrollPane scrollPaneSeriesTitle = new JScrollPane();

  public TrendLineTypeTab() {
    try {
      jbInit();
    } catch (Exception e) {
    }
  }

  private void jbInit() throws Exception {

    // レイアウトの定義
    this.setLayout(null);
    titledBorder1 =
      new TitledBorder(border1, bundle.getString("trType"));
    panelTRType.setLayout(null);

    // コンポーネントの配置
    panelTRType.setBorder(titledBorder1);
    panelTRType.setBounds(new Rectangle(15, 15, 370, 174));
    tBtnLinear.setBounds(new Rectangle(15, 21, 85, 48));
    tBtnLinear.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        tBtnLinear_actionPerformed(e);
      }
    });
    tBtnLog.setBounds(new Rectangle(110, 21, 85, 48));
    tBtnLog.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        tBtnLog_actionPerformed(e);
      }
    });
    tBtnPoly.setBounds(new Rectangle(205, 21, 85, 48));
    tBtnPoly.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        tBtnPoly_actionPerformed(e);
      }
    });
    tBtnPower.setBounds(new Rectangle(15, 96, 85, 48));
    tBtnPower.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        tBtnPower_actionPerformed(e);
      }
    });
    tBtnExp.setBounds(new Rectangle(110, 96, 85, 48));
    tBtnExp.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        tBtnExp_actionPerformed(e);
      }
    });
    tBtnMovingAvg.setBounds(new Rectangle(205, 96, 85, 48));
    tBtnMovingAvg.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        tBtnMovingAvg_actionPerformed(e);
      }
    });
    // Each icon file's digit matches the code its button's handler assigns; for example,
    // trtype_2.gif is on tBtnPoly, whose handler sets 2.
    tBtnLinear.setIcon(
      new ImageIcon(ImageUtility.getResource("trtype_0.gif")));
    tBtnLog.setIcon(
      new ImageIcon(ImageUtility.getResource("trtype_1.gif")));
    tBtnPoly.setIcon(
      new ImageIcon(ImageUtility.getResource("trtype_2.gif")));
    tBtnPower.setIcon(
      new ImageIcon(ImageUtility.getResource("trtype_3.gif")));
    tBtnExp.setIcon(
      new ImageIcon(ImageUtility.getResource("trtype_4.gif")));
    tBtnMovingAvg.setIcon(
      new ImageIcon(ImageUtility.getResource("trtype_5.gif")));
    labelLinear.setBounds(new Rectangle(15, 72, 84, 19));
    labelLog.setBounds(new Rectangle(112, 72, 84, 19));
    labelPoly.setBounds(new Rectangle(209, 72, 84, 19));
    labelPower.setBounds(new Rectangle(15, 146, 84, 19));
    labelExp.setBounds(new Rectangle(113, 146, 84, 19));
    labelMovingAvg.setBounds(new Rectangle(207, 146, 94, 19));
    labelOrder.setBounds(new Rectangle(306, 21, 53, 19));
    labelPeriod.setBounds(new Rectangle(306, 96, 53, 19));
    labelSeriesTitle.setBounds(new Rectangle(14, 195, 116, 21));
    // Single selection, because applyToChartElement stores exactly one series index.
    listSeriesTitle.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    scrollPaneSeriesTitle.setVerticalScrollBarPolicy(
      ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    scrollPaneSeriesTitle.setBounds(new Rectangle(14, 220, 132, 66));

    this.add(panelTRType, null);
    cmpSpinOrder.setBounds(new Rectangle(306, 46, 41, 23));
    cmpSpinPeriod.setBounds(new Rectangle(306, 121, 41, 23));
    cmpSpinOrder.setComponentBounds();
    cmpSpinPeriod.setComponentBounds();
    panelTRType.add(tBtnLog, null);
    panelTRType.add(labelLinear, null);
    panelTRType.add(labelExp, null);
    panelTRType.add(labelPoly, null);
    panelTRType.add(tBtnPower, null);
    panelTRType.add(cmpSpinOrder);
    panelTRType.add(tBtnPoly, null);
    panelTRType.add(cmpSpinPeriod);
    panelTRType.add(labelLog, null);
    panelTRType.add(tBtnLinear, null);
    panelTRType.add(labelPower, null);
    panelTRType.add(tBtnExp, null);
    panelTRType.add(labelPeriod, null);
    panelTRType.add(labelOrder, null);

    this.add(scrollPaneSeriesTitle, null);
    this.add(labelSeriesTitle, null);
    scrollPaneSeriesTitle.getViewport().add(listSeriesTitle, null);

    changeMenuText();

    // The moving-average button and the period spinner start disabled, so the user cannot pick
    // code 5 or edit the period here. initializeDialogTab still loads both values from the data.
    tBtnMovingAvg.setEnabled(false);

    cmpSpinPeriod.setEnabled(false);

    // initializeDialogTab changes only the list's visibility, model and selection, so the list
    // stays disabled.
    listSeriesTitle.setEnabled(false);
    scrollPaneSeriesTitle.setEnabled(false);

    // Only these five buttons join the group, so tBtnMovingAvg's selection is set independently of
    // them.
    groupType.add(tBtnLinear);
    groupType.add(tBtnLog);
    groupType.add(tBtnPoly);
    groupType.add(tBtnPower);
    groupType.add(tBtnExp);
  }
  /**
   * Must run after setTrendLineData. It reads chartElement to decide whether to show the series
   * chooser.
   */
  public void initializeDialogTab() {

    // For a TendencyLineView the series chooser is hidden and its model is left untouched. For any
    // other element, the model comes from that element's chart data.
    if (chartElement instanceof TendencyLineView) {
      labelSeriesTitle.setVisible(false);
      scrollPaneSeriesTitle.setVisible(false);

    } else {
      labelSeriesTitle.setVisible(true);
      scrollPaneSeriesTitle.setVisible(true);
      listSeriesTitle.setModel(chartElement.getChartData().getSeriesTitleModel());

      // Falls back to the first series when the element is neither a DataSeriesView nor a
      // DataElementView.
      int seriesIndex = 0;
      if (chartElement instanceof DataSeriesView) {
        seriesIndex = ((DataSeriesView) chartElement).getSeriesIndex();
      } else if(chartElement instanceof DataElementView){
        seriesIndex = ((DataElementView) chartElement).getSeriesIndex();
      }
      listSeriesTitle.setSelectedIndex(seriesIndex);
    }

    // TrendLineType
    trendLineType = trendLineData.getTendencyType();
    // Clearing the group first means a stored code with no grouped button leaves all five
    // unselected. Examples are 5, or an out-of-range value such as 9.
    groupType.clearSelection();
    // The array order matches the codes, so code 2 selects tBtnPoly. The bounds check stops a
    // negative or too-large code from indexing outside the array.
    JToggleButton[] typeButtons = {tBtnLinear, tBtnLog, tBtnPoly, tBtnPower, tBtnExp};
    if (trendLineType >= 0 && trendLineType < typeButtons.length) {
      typeButtons[trendLineType].setSelected(true);
    }
    // Code 5 selects the moving-average button, which sits outside the group. The order spinner is
    // enabled for code 2 only, the same rule tBtnPoly's handler follows.
    tBtnMovingAvg.setSelected(trendLineType == 5);
    cmpSpinOrder.setEnabled(trendLineType == 2);
    // Order
    cmpSpinOrder.setSpinValue(trendLineData.getOrder());
    // Period
    cmpSpinPeriod.setSpinValue(trendLineData.getPeriod());
  }
  public void setTrendLineData(TrendLineData trendLineData) {
    this.trendLineData = trendLineData;
  }
  public void changeMenuText() {
    bundle = ResourceBundle.getBundle(
      "jchart/bundle/TrendLineTypeTabBundle", ChartResource.getLocale());
    titledBorder1.setTitle(bundle.getString("trType"));
    labelLinear.setText(bundle.getString("liear"));
    labelLog.setText(bundle.getString("log"));
    labelPoly.setText(bundle.getString("ploy"));
    labelPower.setText(bundle.getString("power"));
    labelExp.setText(bundle.getString("exp"));
    labelMovingAvg.setText(bundle.getString("movingAvg"));
    labelOrder.setText(bundle.getString("order"));
    labelPeriod.setText(bundle.getString("period"));
    labelSeriesTitle.setText(bundle.getString("basedOnSeries"));
  }

  /**
   * Stores the type code last set by initializeDialogTab or a button handler, along with the order
   * and period. A series index is stored only for series or element views.
   */
  public void applyToChartElement() {
    byte trendLineType = this.trendLineType;
    // Both spinner floats are cast to byte, dropping any fraction; for example, 3.0 becomes 3.
    byte order = (byte) cmpSpinOrder.getVal();
    byte period = (byte) cmpSpinPeriod.getVal();

    trendLineData.setTendencyType(trendLineType);
    trendLineData.setOrder(order);
    trendLineData.setPeriod(period);

    //データ系列・データ要素の場合はデータ系列を設定する
    if (chartElement instanceof DataSeriesView ||
        chartElement instanceof DataElementView) {
      // JList returns -1 when nothing is selected, and that value is passed to setSeriesIndex as
      // is.
      int seriesIndex = listSeriesTitle.getSelectedIndex();
      trendLineData.setSeriesIndex(seriesIndex);
    }
  }

  /**
   * This handler and those for codes 0, 3, 4 and 5 disable the order spinner. Only
   * tBtnPoly_actionPerformed enables it again.
   */
  void tBtnLog_actionPerformed(ActionEvent e) {
    trendLineType = 1;
    cmpSpinOrder.setEnabled(false);
  }

  void tBtnLinear_actionPerformed(ActionEvent e) {
    trendLineType = 0;
    cmpSpinOrder.setEnabled(false);
  }

  void tBtnPower_actionPerformed(ActionEvent e) {
    trendLineType = 3;
    cmpSpinOrder.setEnabled(false);
  }

  void tBtnExp_actionPerformed(ActionEvent e) {
    trendLineType = 4;
    cmpSpinOrder.setEnabled(false);
  }

  void tBtnMovingAvg_actionPerformed(ActionEvent e) {
    trendLineType = 5;
    cmpSpinOrder.setEnabled(false);
  }

  /**
   * Polynomial is the only type that uses the order spinner, so this is the only handler that
   * enables it.
   */
  void tBtnPoly_actionPerformed(ActionEvent e) {
    trendLineType = 2;
    cmpSpinOrder.setEnabled(true);
  }
}
