/*
 * Builds a dialog with pattern, font and alignment tabs for formatting a title, labelled as a
 * chart title or an axis title according to the constructor flag. The constructor creates the tabs
 * for the given locale, registers the listeners, adds the tabs and then labels everything in
 * updateLocale. That labelling relies on the tabs sitting at indices 0, 1 and 2 in that order. A
 * change listener on the tab pane blocks leaving a tab whose data check fails, and it keeps
 * selectedIndex and isCheckValidData as state shared between successive events. Callers fetch the
 * three tabs through the getters to read the entered values.
 */
package jchart.ui.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jchart.ui.tab.AlignmentTab;
import jchart.ui.tab.DataCheckPanel;
import jchart.ui.tab.FontTab1;
import jchart.ui.tab.PatternTab;

import org.openjoffice.util.ResourceBundle;


public class DialogTitleFormat1
    extends ChartDialog
    implements CDialog {
  /**
   * Chooses the window title key: chartTitle when true, axisTitle otherwise.
   */
  boolean isChartTitile = false;
  Locale currentLocale;
  /**
   * Index of the tab last accepted by tabPaneMain_stateChanged; its data is the data checked when
   * the selection moves away.
   */
  int selectedIndex = 0;
  /**
   * When true, the next selection change is accepted without a check. It starts true so that the
   * event fired when the first tab is added is accepted.
   */
  boolean isCheckValidData = true;
  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  PatternTab tabPattern;
  FontTab1 tabFont;
  AlignmentTab tabAlign;


  public DialogTitleFormat1(Frame owner, Locale locale,
      boolean isChartTitle) {
    super(owner, true);
    isChartTitile = isChartTitle;
    currentLocale = locale;
    tabPattern = new PatternTab(PatternTab.AREA_MODE);
    tabFont = new FontTab1(currentLocale);
    tabAlign = new AlignmentTab(currentLocale);
    try {
      jbInit();
    }
    catch (Exception e) {
    }
    updateLocale(locale);
    setResizable(false);
    setLocationRelativeTo(owner);
  }

  public void call(Object[] param) {
  }

  public void visible() {
    setVisible(true);
  }

  private void jbInit() throws Exception {
    ResourceBundle.getBundle(
        "jchart/bundle/DialogBundle", currentLocale);
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(null);
    this.setSize(new Dimension(469, 426));
    tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
    buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
    buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
    // Listeners are registered before setUp adds the tabs, so the change listener already runs
    // when adding the first tab selects it. By then tab 0 exists, so the lookup at selectedIndex 0
    // succeeds.
    addListeners();

    setUp();
  }

  private void addListeners() {
    tabPaneMain.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        tabPaneMain_stateChanged(e);
      }
    });
    buttonOk.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonOk_actionPerformed(e);
      }
    });
    buttonCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonCancel_actionPerformed(e);
      }
    });
  }

  private void setUp() {
    contentPane.add(tabPaneMain, null);
    // The order of these adds fixes the indices used by the setTitleAt calls in updateLocale and
    // by the validity check.
    tabPaneMain.add(tabPattern);
    tabPaneMain.add(tabFont);
    tabPaneMain.add(tabAlign);
    contentPane.add(buttonCancel);
    contentPane.add(buttonOk);
  }

  public void initializeDialog() {
  }

  private void updateLocale(Locale locale) {
    // The bundle is loaded for the currentLocale field, while the tabs below get the locale
    // argument; the constructor passes the same value to both.
    java.util.ResourceBundle rb = ResourceBundle.getBundle(
        "jchart/bundle/DialogBundle", currentLocale);
    if (isChartTitile) {
      this.setTitle(rb.getString("chartTitle"));
    }
    else {
      this.setTitle(rb.getString("axisTitle"));
    }
    tabPaneMain.setTitleAt(0, rb.getString("patternTab"));
    tabPaneMain.setTitleAt(1, rb.getString("fontTab"));
    tabPaneMain.setTitleAt(2, rb.getString("alignmentTab"));
    buttonOk.setText(rb.getString("ok"));
    buttonCancel.setText(rb.getString("cancel"));
    tabPattern.updateLocale(locale);
    tabFont.updateLocale(locale);
    tabAlign.updateLocale(locale);
  }

  void buttonOk_actionPerformed(ActionEvent e) {
    actionFinish();
  }

  void buttonCancel_actionPerformed(ActionEvent e) {
    actionCancel();
  }

  // Switches back to the previous tab while its data is invalid.
  void tabPaneMain_stateChanged(ChangeEvent e) {
    DataCheckPanel selectedTab;
    // Every tab must be a DataCheckPanel, or this cast fails.
    selectedTab = (DataCheckPanel) tabPaneMain.getComponentAt(selectedIndex);
    // Example: the user is on tab 0 with invalid data and picks tab 2. The flag is false, so tab 0
    // is checked and fails, the flag is set and the selection is forced back to 0. That forced
    // change fires this method again, where the set flag lets it through, clears the flag and
    // records 0 as the selected index.
    if (isCheckValidData || selectedTab.isValidData()) {
      isCheckValidData = false;
      selectedIndex = tabPaneMain.getSelectedIndex();
    }
    else {
      isCheckValidData = true;
      tabPaneMain.setSelectedIndex(selectedIndex);
    }
  }

  public FontTab1 getFontTab() {
    return tabFont;
  }

  public PatternTab getPatternTab() {
    return tabPattern;
  }

  public AlignmentTab getAlignmentTab() {
    return tabAlign;
  }

}
