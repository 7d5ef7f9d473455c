/*
 * Provides a tab panel for choosing a trend line type with toggle buttons, a polynomial order and
 * a moving-average period with spinners, and a base series from a list. The constructor lays out
 * the controls at fixed pixel positions and fills their texts from a locale bundle. Callers must
 * call setProperties before initializeDialogTab or applyToProperties, since both read the
 * properties object. initializeDialogTab loads stored values into the controls, actionPerformed
 * tracks clicks in trendLineType and enables only the matching spinner, and applyToProperties
 * writes the values back.
 */
package jchart.ui.tab;

import com.dormedor.component.SICSpindle;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import jchart.ui.PropertiesTrendLineData;
import jchart.util.ImageUtility;

/**
 * The panel is its own listener for the type buttons, and trendLineType carries the chosen type
 * between initializeDialogTab, actionPerformed and applyToProperties.
 */
public class TrendLineTypeTab2 extends JPanel implements ActionListener {
  /**
   * Stays null until setProperties runs, so initializeDialogTab and applyToProperties would throw
   * NullPointerException before that.
   */
  PropertiesTrendLineData properties;
  /**
   * Holds the current type code: loaded from properties on init, replaced on each type button
   * click, and written back by applyToProperties.
   */
  byte trendLineType;
  //構成部品
  Border border1;
  /**
   * Its title is set later in setComponentTexts, so it must exist before that method runs.
   */
  TitledBorder titledBorder1;
  JPanel panelTRType = new JPanel();
  SICSpindle cmpSpinOrder = new SICSpindle(2.0F, 5.0F, 1.0F, true);
  SICSpindle cmpSpinPeriod = new SICSpindle(0.0F, Float.MAX_VALUE, 1.0F, true);
  JToggleButton tBtnLinear = new JToggleButton();
  JToggleButton tBtnLog = new JToggleButton();
  JToggleButton tBtnPoly = new JToggleButton();
  JToggleButton tBtnPower = new JToggleButton();
  JToggleButton tBtnMovingAvg = new JToggleButton();
  JToggleButton tBtnExp = new JToggleButton();
  JLabel labelLinear = new JLabel();
  JLabel labelLog = new JLabel();
  JLabel labelPoly = new JLabel();
  /**
   * Makes the buttons added to it mutually exclusive, so selecting one deselects the others.
   */
  ButtonGroup groupType = new ButtonGroup();
  JLabel labelMovingAvg = new JLabel();
  JLabel labelExp = new JLabel();
  JLabel labelPower = new JLabel();
  JLabel labelOrder = new JLabel();
  JLabel labelPeriod = new JLabel();
  JLabel labelSeriesTitle = new JLabel();
  JList listSeriesTitle = new JList();
  JScrollPane scrollPaneSeriesTitle = new JScrollPane();
  TitledBorder titledBorder2;
  //コンストラクタ
  public TrendLineTypeTab2(Locale locale) {
    // jbInit must run before setComponentTexts, because the texts go into titledBorder1 and labels
    // that jbInit creates and places.
    try {
      jbInit();
    }
    catch (Exception e) {
    }
    setComponentTexts(locale);
  }
  //コンポーネントの初期化
  private void jbInit() throws Exception {
    // With a null layout every child is placed only by its setBounds rectangle, and nothing
    // reflows when the panel is resized.
    this.setLayout(null);

    titledBorder1 = new TitledBorder(border1);
    panelTRType.setLayout(null);
    panelTRType.setBorder(titledBorder1);
    panelTRType.setBounds(new Rectangle(15, 15, 370, 174));
    //パネル内パーツ
    tBtnLinear.setBounds(new Rectangle( 15, 21, 85, 48));
    tBtnLog.setBounds( new Rectangle(110, 21, 85, 48));
    tBtnPoly.setBounds( new Rectangle(205, 21, 85, 48));
    tBtnPower.setBounds( new Rectangle( 15, 96, 85, 48));
    tBtnExp.setBounds( new Rectangle(110, 96, 85, 48));
    tBtnMovingAvg.setBounds( new Rectangle(205, 96, 85, 48));
    tBtnLinear.setIcon( new ImageIcon( ImageUtility.getResource("trtype_0.gif") ));
    tBtnLog.setIcon( new ImageIcon( ImageUtility.getResource("trtype_1.gif") ));
    tBtnPoly.setIcon( new ImageIcon( ImageUtility.getResource("trtype_2.gif") ));
    tBtnPower.setIcon( new ImageIcon( ImageUtility.getResource("trtype_3.gif") ));
    tBtnExp.setIcon( new ImageIcon( ImageUtility.getResource("trtype_4.gif") ));
    tBtnMovingAvg.setIcon( new ImageIcon( ImageUtility.getResource("trtype_5.gif") ));
    labelLinear.setBounds(new Rectangle(15, 72, 84, 19));
    labelLog.setBounds(new Rectangle(112, 72, 84, 19));
    labelPoly.setBounds(new Rectangle(209, 72, 84, 19));
    labelPower.setBounds( new Rectangle( 15, 146, 84, 19));
    labelExp.setBounds( new Rectangle(113, 146, 84, 19));
    labelMovingAvg.setBounds( new Rectangle(207, 146, 94, 19));

    // Order and period controls share the right column at x=306, lined up with the two button
    // rows.
    labelOrder.setBounds(new Rectangle(306, 21, 53, 19));
    labelPeriod.setBounds(new Rectangle(306, 96, 53, 19));
    labelSeriesTitle.setBounds(new Rectangle(14, 195, 116, 21));
    listSeriesTitle.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    scrollPaneSeriesTitle.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    scrollPaneSeriesTitle.setBounds(new Rectangle(14, 220, 132, 66));
    this.add(panelTRType, null);

    cmpSpinOrder.setBounds(new Rectangle(306, 46, 41, 23));
    cmpSpinPeriod.setBounds( new Rectangle(306, 121, 41, 23));
    cmpSpinOrder.setComponentBounds();
    cmpSpinPeriod.setComponentBounds();

    // The period spinner starts disabled; initializeDialogTab enables it only when the stored type
    // is moving average.
    tBtnMovingAvg.setEnabled(false);
    cmpSpinPeriod.setEnabled(false);

    // Runs after all bounds are set: setUp adds and groups the components, then addListeners wires
    // the buttons.
    this.setUp();
    this.addListeners();
  }

  private void setUp() {
    //TrendLine type panel
    panelTRType.add(tBtnLog, null);
    panelTRType.add(labelLinear, null);
    panelTRType.add(labelExp, null);
    panelTRType.add(labelPoly, null);
    panelTRType.add(tBtnPower, null);
    panelTRType.add(cmpSpinOrder);
    panelTRType.add(tBtnPoly, null);
    panelTRType.add(labelLog, null);
    panelTRType.add(tBtnLinear, null);
    panelTRType.add(labelPower, null);
    panelTRType.add(tBtnExp, null);
    panelTRType.add(labelOrder, null);
    //スクロールペイン
    this.add(scrollPaneSeriesTitle, null);
    this.add(labelSeriesTitle, null);
    // The list goes into the scroll pane's viewport so long series lists scroll, with the vertical
    // bar always shown.
    scrollPaneSeriesTitle.getViewport().add(listSeriesTitle, null);

    groupType.add(tBtnLinear);
    groupType.add(tBtnLog);
    groupType.add(tBtnPoly);
    groupType.add(tBtnPower);
    groupType.add(tBtnExp);
  }

  private void addListeners() {
    // Every type button reports to this panel's actionPerformed, which tells them apart by
    // comparing the event source.
    tBtnLinear.addActionListener(this);
    tBtnLog.addActionListener(this);
    tBtnPoly.addActionListener(this);
    tBtnPower.addActionListener(this);
    tBtnExp.addActionListener(this);
    tBtnMovingAvg.addActionListener(this);
  }

  /**
   * setSelected does not fire an ActionEvent, so trendLineType is copied here directly. Example: a
   * stored polynomial type selects tBtnPoly, enables the order spinner and disables the period
   * spinner.
   */
  public void initializeDialogTab() {
    cmpSpinOrder.setSpinValue(properties.getOrder());
    cmpSpinPeriod.setSpinValue(properties.getPeriod());
    listSeriesTitle.setModel(properties.getSeriesTitleList());
    listSeriesTitle.setSelectedIndex(properties.getSeriesIndex());
    trendLineType = properties.getTendencyType();
    // A code matching no case leaves the buttons as they were and both spinners disabled.
    switch (trendLineType) {
      case PropertiesTrendLineData.TREND_LINE_LINEAR_TYPE:
        tBtnLinear.setSelected(true);
        break;
      case PropertiesTrendLineData.TREND_LINE_LOG_TYPE:
        tBtnLog.setSelected(true);
        break;
      case PropertiesTrendLineData.TREND_LINE_POLY_TYPE:
        tBtnPoly.setSelected(true);
        break;
      case PropertiesTrendLineData.TREND_LINE_POWER_TYPE:
        tBtnPower.setSelected(true);
        break;
      case PropertiesTrendLineData.TREND_LINE_EXP_TYPE:
        tBtnExp.setSelected(true);
        break;
      case PropertiesTrendLineData.TREND_LINE_MOVING_AVG_TYPE:
        tBtnMovingAvg.setSelected(true);
        break;
      }
    cmpSpinOrder.setEnabled(trendLineType == PropertiesTrendLineData.TREND_LINE_POLY_TYPE);
    cmpSpinPeriod.setEnabled(trendLineType == PropertiesTrendLineData.TREND_LINE_MOVING_AVG_TYPE);
  }

  public void setProperties(PropertiesTrendLineData properties) {
    this.properties = properties;
  }
  //===== コンポーネントテキストの設定 ========================================
  public void setComponentTexts(Locale locale) {
    // getString on the returned bundle throws MissingResourceException if a key is absent for the
    // locale.
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/TrendLineTypeTabBundle", locale);
    titledBorder1.setTitle( bundle.getString("trType") );
    labelLinear.setText( bundle.getString("liear") );
    labelLog.setText( bundle.getString("log") );
    labelPoly.setText( bundle.getString("ploy") );
    labelPower.setText(bundle.getString("power"));
    labelExp.setText(bundle.getString("exp"));
    labelMovingAvg.setText(bundle.getString("movingAvg"));
    labelOrder.setText( bundle.getString("order") );
    labelPeriod.setText( bundle.getString("period") );
    labelSeriesTitle.setText( bundle.getString("basedOnSeries") );
  }

  public void applyToProperties() {
   // The spinner value is cast to int and then to byte, which keeps only the low 8 bits, so 200
   // would become -56.
   byte order = (byte) ((int) cmpSpinOrder.getSpinValue());
   byte period = (byte) ((int) cmpSpinPeriod.getSpinValue());
   // If no type button was clicked since initializeDialogTab, this writes back the type that was
   // loaded.
   properties.setTendencyType(trendLineType);
   properties.setOrder(order);
   properties.setPeriod(period);
   // getSelectedIndex returns -1 when no series is selected, and that value is stored as is.
   properties.setSeriesIndex(listSeriesTitle.getSelectedIndex());
 }

  /**
   * The spinners are switched first, then the type code is chosen. Clicking Log, for example,
   * disables both spinners and sets the log type. A source matching no button leaves trendLineType
   * unchanged.
   */
  public void actionPerformed(ActionEvent e) {
    Object src = e.getSource();
    if(src==tBtnPoly) {
      cmpSpinOrder.setEnabled(true);
      // Moves keyboard focus to the order spinner so its value can be typed at once.
      cmpSpinOrder.requestFocus();
    } else {
      cmpSpinOrder.setEnabled(false);
    }
    if(src==tBtnMovingAvg) {
      cmpSpinPeriod.setEnabled(true);
      cmpSpinPeriod.requestFocus();
    } else {
      cmpSpinPeriod.setEnabled(false);
    }
    if(src==tBtnLinear) {
      trendLineType = PropertiesTrendLineData.TREND_LINE_LINEAR_TYPE;
    } else if(src==tBtnLog) {
      trendLineType = PropertiesTrendLineData.TREND_LINE_LOG_TYPE;
    } else if(src==tBtnPoly) {
      trendLineType = PropertiesTrendLineData.TREND_LINE_POLY_TYPE;
    } else if(src==tBtnPower) {
      trendLineType = PropertiesTrendLineData.TREND_LINE_POWER_TYPE;
    } else if(src==tBtnExp) {
      trendLineType = PropertiesTrendLineData.TREND_LINE_EXP_TYPE;
    } else if(src==tBtnMovingAvg) {
      trendLineType = PropertiesTrendLineData.TREND_LINE_MOVING_AVG_TYPE;
    }
  }

}
