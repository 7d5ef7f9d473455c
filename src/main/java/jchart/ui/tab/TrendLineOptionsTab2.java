/*
 * Builds a trend-line options panel whose texts come from the bundle for the Locale passed to the
 * constructor, and links it to a PropertiesTrendLineData. The display-equation checkbox is the
 * only control added directly to this panel. It is also the only value exchanged:
 * initializeDialogTab reads it from the properties and applyToProperties writes it back.
 * setProperties must be called before either of those two methods.
 */
package jchart.ui.tab;

import com.dormedor.component.SICSpindle;

import java.awt.Rectangle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import jchart.ui.PropertiesTrendLineData;

/**
 * <p>トレンドラインオプションタブ
 * </p>
 *
 */
public class TrendLineOptionsTab2 extends JPanel{
  /**
   * Stays null until setProperties is called, and both initializeDialogTab and applyToProperties
   * dereference it.
   */
  private PropertiesTrendLineData properties;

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

  /**
   * Layout runs before setComponentTexts because the text step sets titles on the two borders that
   * jbInit creates.
   */
  public TrendLineOptionsTab2(Locale locale) {
    try {
      jbInit();
    } catch (Exception e) {
    }
    setComponentTexts(locale);
  }
  private void jbInit() throws Exception {

    // レイアウトの設定
    this.setLayout(null);
    // The borders are built without a title, which setComponentTexts supplies later. border1 is
    // null, so the look-and-feel default border is used.
    titledBorder1 = new TitledBorder(border1);
    titledBorder2 = new TitledBorder(border1);
    panelName.setLayout(null);
    panelForecast.setLayout(null);

    // TrendLine名エリア
    panelName.setBorder(titledBorder1);
    panelForecast.setBorder(titledBorder2);
    panelName.setBounds(new Rectangle(11, 18, 294, 78));
    panelForecast.setBounds(new Rectangle(11, 108, 224, 72));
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
    checkBoxIntercept.setBounds(new Rectangle(14, 18, 105, 23));
    checkBoxDisplayEq.setBounds(new Rectangle(13, 15, 208, 23));
    checkBoxRSqured.setBounds(new Rectangle(14, 75, 208, 23));
    textFieldIntercept.setBounds(new Rectangle(125, 19, 89, 22));

    // コンポーネントの設置
    setUp();

    // リスナーの追加
    addListeners();
  }
  /**
   * Only the display-equation checkbox is attached to this panel itself. The forecast labels and
   * spinners go into panelForecast.
   */
  private void setUp(){
    this.add(checkBoxDisplayEq, null);

    panelForecast.add(labelForward, null);
    panelForecast.add(cmpSpinForward, null);
    panelForecast.add(labelPeriod1, null);
    panelForecast.add(labelPeriod2, null);
    panelForecast.add(labelBackward, null);
    panelForecast.add(cmpSpinBackward, null);

    // The intercept controls start locked, as in TrendLineOptionsTab.
    checkBoxIntercept.setEnabled(false);
    textFieldIntercept.setEditable(false);
  }
  private void addListeners(){

  }
  /**
   * Only the display-equation flag is loaded; every other control keeps its constructed state.
   */
  public void initializeDialogTab() {
    checkBoxDisplayEq.setSelected(properties.isDisplayEq());
  }
  public void setProperties(PropertiesTrendLineData properties) {
    this.properties = properties;
  }
  /**
   * Loads the bundle for the given locale on every call, so calling it again with another Locale
   * relabels the panel. It uses the same bundle and keys as TrendLineOptionsTab.
   */
  public void setComponentTexts(Locale locale){
    ResourceBundle bundle =
      org.openjoffice.util.ResourceBundle.getBundle(
        "jchart/bundle/TrendLineOptionsTabBundle", locale);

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

    // Grouping makes the auto and custom radio buttons mutually exclusive once the constructor has
    // run.
    groupName.add(radioBtnAuto);
    groupName.add(radioBtnCustom);
  }

  /**
   * Writes back only the checkbox state; the properties keep every other value they already had.
   */
  public void applyToProperties(){
    //Display Equation
    properties.setDisplayEq(
      checkBoxDisplayEq.isSelected());
  }
}
