/*
 * Builds a legend formatting dialog for a given locale, with a pattern tab in area mode and a
 * disabled placement tab, placed at fixed pixel positions. It only builds, localizes and shows
 * itself; callers reach the tabs through the getters to work with their settings. updateLocale
 * retitles the window, tabs and buttons and passes the locale down, skipping the work when the
 * same locale object is passed again. call reuses updateLocale with the locale at param[1].
 */
package jchart.ui.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import jchart.ui.tab.FontTab;
import jchart.ui.tab.PatternTab;
import jchart.ui.tab.PlacementTab2;

public class DialogLegendFormat1
    extends ChartDialog implements CDialog {


  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  PatternTab tabPattern;
  FontTab tabFont;
  PlacementTab2 tabPlacement;
  /**
   * Null until the first updateLocale, so that first call always runs for a non-null locale.
   */
  public Locale currentLocale;

  public DialogLegendFormat1(Frame parent, Locale locale) {
    super(parent, true);
    tabPattern = new PatternTab(locale, PatternTab.AREA_MODE);
    tabPlacement = new PlacementTab2(locale);
    try {
      jbInit();
    }
    catch (Exception ex) {
    }
    // Must follow jbInit, since setTitleAt needs tabs at indices 0 and 1.
    updateLocale(locale);
    setResizable(false);
    setLocationRelativeTo(parent);
  }

  /**
   * Reads a Locale from param[1], so the array needs at least two elements.
   */
  public void call(Object[] param) {
    updateLocale((Locale) param[1]);
  }

  public void visible() {
    setVisible(true);
  }

  private void jbInit() throws Exception {
    contentPane = (JPanel)getContentPane();
    contentPane.setLayout(null);
    this.setSize(new Dimension(469, 426));
    tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
    buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
    buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
    setUp();
    addListeners();
  }

  private void setUp() {
    contentPane.add(tabPaneMain, null);
    // Explicit indices tie each tab to its setTitleAt position in updateLocale.
    tabPaneMain.add(tabPattern, 0);
    tabPaneMain.add(tabPlacement, 1);
    contentPane.add(buttonCancel, null);
    contentPane.add(buttonOk, null);
    tabPlacement.setEnabled(false);
  }

  private void addListeners() {
    // The buttons call actionFinish and actionCancel directly.
    buttonOk.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        actionFinish();
      }
    });
    buttonCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        actionCancel();
      }
    });
  }

  public void initializeDialog() {
  }

  private void updateLocale(Locale locale) {
    // Reference comparison: passing the same Locale object again skips retitling. A null locale on
    // the first call returns before any titles are set.
    if (this.currentLocale == locale) {
      return;
    }
    this.currentLocale = locale;
    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        locale);
    setTitle(res.getString("legend"));
    tabPaneMain.setTitleAt(0, res.getString("patternTab"));
    tabPaneMain.setTitleAt(1, res.getString("placementTab"));

    buttonOk.setText(res.getString("ok"));
    buttonCancel.setText(res.getString("cancel"));

    tabPattern.updateLocale(locale);
    tabPlacement.updateLocale(locale);

  }

  void buttonOk_actionPerformed(ActionEvent e) {
    actionFinish();
  }

  void buttonCancel_actionPerformed(ActionEvent e) {
    actionCancel();
  }

  public PatternTab getPatternTab() {
    return tabPattern;
  }

  public PlacementTab2 getPlacementTab() {
    return tabPlacement;
  }
}
