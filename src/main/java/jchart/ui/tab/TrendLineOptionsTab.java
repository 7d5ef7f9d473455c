/*
 * Builds the fixed-layout options tab for a trend line and moves values between its Swing controls
 * and a TrendLineData. The constructor lays out the name, forecast and checkbox areas and fills
 * their texts from the locale bundle. setTrendLineData must then supply the data object before
 * initializeDialogTab copies its values into the controls, and applyToChartElement later copies
 * the edited name, forecast periods and display flags back. The intercept controls are filled but
 * stay disabled, and their values are never written back; changeMenuText can run again to relabel
 * the tab.
 */
package jchart.ui.tab;

import com.dormedor.component.SICSpindle;

import java.awt.Rectangle;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import jchart.TrendLineData;
import jchart.ui.ChartResource;

import org.openjoffice.util.ResourceBundle;

/**
 * <p>TrendLineOptions表示用のタブ
 * </p>
 * 
 */
public class TrendLineOptionsTab extends TabPanel {

  /**
   * Both initializeDialogTab and applyToChartElement read and write this object. It stays null
   * until setTrendLineData runs, so either method throws a NullPointerException if called before
   * that.
   */
  private TrendLineData trendLineData;

  /**
   * Loaded once at construction so jbInit can read the border titles. changeMenuText reloads it
   * with whatever locale ChartResource reports at the time it runs.
   */
  java.util.ResourceBundle bundle =
    org.openjoffice.util.ResourceBundle.getBundle(
      "jchart/bundle/TrendLineOptionsTabBundle",
      ChartResource.getLocale());

  /**
   * Never assigned, so each TitledBorder built from it falls back to the look-and-feel's default
   * titled border.
   */
  Border border1;
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JPanel panelName = new JPanel();
  JPanel panelForecast = new JPanel();
  SICSpindle cmpSpinForward = new SICSpindle(0, Float.MAX_VALUE, 1, true);
  SICSpindle cmpSpinBackward = new SICSpindle(0, Float.MAX_VALUE, 1, true);
  JLabel labelAutoName = new JLabel();
  JRadioButton radioBtnCustom = new JRadioButton();
  JRadioButton radioBtnAuto = new JRadioButton();
  JTextField textFieldName = new JTextField();
  JLabel labelForward = new JLabel();
  JLabel labelBackward = new JLabel();
  JLabel labelPeriod1 = new JLabel();
  JLabel labelPeriod2 = new JLabel();
  JCheckBox checkBoxIntercept = new JCheckBox();
  JCheckBox checkBoxDisplayEq = new JCheckBox();
  JCheckBox checkBoxRSqured = new JCheckBox();
  JTextField textFieldIntercept = new JTextField();
  ButtonGroup groupName = new ButtonGroup();

  public TrendLineOptionsTab() {
    try {
      jbInit();
    } catch (Exception e) {
    }
  }
  private void jbInit() throws Exception {

    // レイアウトの定義
    this.setLayout(null);
    titledBorder1 =
      new TitledBorder(border1, bundle.getString("trendLineName"));
    titledBorder2 =
      new TitledBorder(border1, bundle.getString("forecast"));
    panelName.setLayout(null);
    panelForecast.setLayout(null);

    // TrendLine名エリア
    panelName.setBorder(titledBorder1);
    panelForecast.setBorder(titledBorder2);
    panelName.setBounds(new Rectangle(11, 18, 294, 78));
    panelForecast.setBounds(new Rectangle(11, 108, 224, 72));
    // The later setBounds in the forecast area replaces this position and moves the spinner to x
    // 111.
    cmpSpinBackward.setBounds(new Rectangle(112, 42, 80, 23));
    radioBtnAuto.setBounds(new Rectangle(15, 18, 69, 23));
    radioBtnCustom.setBounds(new Rectangle(15, 42, 105, 23));
    textFieldName.setBounds(new Rectangle(125, 42, 130, 22));
    labelAutoName.setBounds(new Rectangle(96, 20, 91, 19));
    labelAutoName.setHorizontalAlignment(SwingConstants.CENTER);
    panelName.add(radioBtnAuto, null);
    panelName.add(radioBtnCustom, null);
    panelName.add(labelAutoName, null);
    panelName.add(textFieldName, null);

    // 予測エリア
    cmpSpinForward.setBounds(new Rectangle(111, 18, 80, 23));
    cmpSpinBackward.setBounds(new Rectangle(111, 42, 80, 23));
    cmpSpinForward.setComponentBounds();
    cmpSpinBackward.setComponentBounds();
    labelForward.setBounds(new Rectangle(16, 20, 87, 22));
    labelBackward.setBounds(new Rectangle(15, 40, 88, 22));
    labelPeriod1.setBounds(new Rectangle(187, 21, 35, 17));
    labelPeriod2.setBounds(new Rectangle(188, 45, 35, 17));

    // チェックボックスエリア
    checkBoxIntercept.setBounds(new Rectangle(14, 193, 105, 23));
    checkBoxDisplayEq.setBounds(new Rectangle(14, 222, 208, 23));
    checkBoxRSqured.setBounds(new Rectangle(14, 250, 210, 23));
    textFieldIntercept.setBounds(new Rectangle(125, 194, 89, 22));

    // コンポーネントの設置
    this.add(checkBoxIntercept, null);
    this.add(checkBoxDisplayEq, null);
    this.add(checkBoxRSqured, null);
    this.add(textFieldIntercept, null);
    this.add(panelName, null);
    this.add(panelForecast, null);
    panelForecast.add(labelForward, null);
    panelForecast.add(cmpSpinForward, null);
    panelForecast.add(labelPeriod1, null);
    panelForecast.add(labelPeriod2, null);
    panelForecast.add(labelBackward, null);
    panelForecast.add(cmpSpinBackward, null);

    // コンポーネントテキストの初期化
    changeMenuText();

    // The intercept checkbox and field only mirror TrendLineData. Locking them here matches
    // applyToChartElement, which never reads them.
    checkBoxIntercept.setEnabled(false);
    textFieldIntercept.setEditable(false);
  }
  /**
   * Overwrites every control this tab shows with the current TrendLineData values, so it must run
   * after setTrendLineData and before the user edits.
   */
  public void initializeDialogTab() {
    // TrendLineName
    radioBtnAuto.setSelected(trendLineData.getNameIsAuto());
    // Both radio buttons are set from the one flag with opposite values, so exactly one ends up
    // selected.
    radioBtnCustom.setSelected(!trendLineData.getNameIsAuto());
    textFieldName.setText(trendLineData.getTendencyName());

    // ForecastParameters
    cmpSpinForward.setVal(
      Float.valueOf(
        new StringBuffer(String.valueOf(trendLineData.getForward())).toString()).floatValue());
    // Like the forward value above, the backward value goes to text and is parsed back because
    // setVal takes a float. For example, a stored 3 becomes "3" and then 3.0f.
    cmpSpinBackward.setVal(
      Float.valueOf(
        new StringBuffer(String.valueOf(trendLineData.getBackward())).toString()).floatValue());
    //Intercept
    checkBoxIntercept.setSelected(trendLineData.getInterceptIsAuto());
    textFieldIntercept.setText(String.valueOf(trendLineData.getIntercept()));

    checkBoxDisplayEq.setSelected(trendLineData.getDisplayEq());
    checkBoxRSqured.setSelected(trendLineData.getDisplayRSqure());
  }
  public void setTrendLineData(TrendLineData trendLineData) {
    this.trendLineData = trendLineData;
  }
  /**
   * Reloads the bundle for the current locale, then relabels the borders, radio buttons, labels
   * and checkboxes. jbInit calls it only after both TitledBorders exist, because it dereferences
   * them.
   */
  public void changeMenuText() {
    bundle =
      org.openjoffice.util.ResourceBundle.getBundle(
        "jchart/bundle/TrendLineOptionsTabBundle",
        ChartResource.getLocale());

    titledBorder1.setTitle(bundle.getString("trendLineName"));
    titledBorder2.setTitle(bundle.getString("forecast"));

    radioBtnAuto.setText(bundle.getString("auto"));
    radioBtnCustom.setText(bundle.getString("custom"));

    labelForward.setText(bundle.getString("forward"));
    labelBackward.setText(bundle.getString("backward"));
    labelPeriod1.setText(bundle.getString("period"));
    labelPeriod2.setText(bundle.getString("period"));

    checkBoxIntercept.setText(bundle.getString("intercept"));
    checkBoxDisplayEq.setText(bundle.getString("displayEq"));
    checkBoxRSqured.setText(bundle.getString("displayRsqure"));

    // Adding the radio buttons to one group here makes selecting one clear the other. The first
    // call, from jbInit, sets this up before the tab is shown.
    groupName.add(radioBtnAuto);
    groupName.add(radioBtnCustom);
  }
  /**
   * Writes the name, forecast periods and display flags back to trendLineData; the intercept is
   * display-only.
   */
  public void applyToChartElement() {
    trendLineData.setNameIsAuto(radioBtnAuto.isSelected());
    trendLineData.setTendencyName(textFieldName.getText());
    // The spinner's float is cast to byte, dropping any fraction; for example, 2.9 is stored as 2.
    // The backward period below is cast the same way.
    trendLineData.setForward((byte) cmpSpinForward.getVal());
    trendLineData.setBackward((byte) cmpSpinBackward.getVal());
    trendLineData.setDisplayEq(checkBoxDisplayEq.isSelected());
    trendLineData.setDisplayRSqure(checkBoxRSqured.isSelected());
  }
}
