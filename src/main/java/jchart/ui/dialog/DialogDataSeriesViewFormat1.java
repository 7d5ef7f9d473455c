/*
 * A modal dialog holding only a pattern tab in area mode, driven by a locale passed in rather than
 * by a chart element. Its labels come from the dialog bundle through updateLocale, and OK and
 * Cancel go straight to the inherited actionFinish and actionCancel. Callers read the tab's
 * settings through getPatternTab.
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

import jchart.ui.tab.PatternTab;

public class DialogDataSeriesViewFormat1 extends ChartDialog implements CDialog {

  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  PatternTab tabPattern;

  /**
   * Starts null, so the constructor's updateLocale call applies labels for any non-null locale.
   */
  public Locale currentLocale;

  public DialogDataSeriesViewFormat1(Frame owner, Locale locale) {
    super(owner, true);

    tabPattern = new PatternTab(locale, PatternTab.AREA_MODE);
    try {
      jbInit();
    }
    catch (Exception exception) {}

    updateLocale(locale);
    setResizable(false);
    setLocationRelativeTo(owner);
  }

  public void call(Object[] params) {
    // params[1] must be a Locale and the other entries are ignored; the dialog is not shown here,
    // which visible does.
    updateLocale( (Locale) params[1]);
  }

  public void visible() {
    setVisible(true);
  }

  private void jbInit() throws Exception {
    contentPane = (JPanel)this.getContentPane();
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
    // Inserted at index 0 with no title; updateLocale sets the title through that index.
    tabPaneMain.add(tabPattern, 0);
    contentPane.add(buttonCancel, null);
    contentPane.add(buttonOk, null);
  }

  private void addListeners() {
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
    // Reference comparison: passing the same Locale instance skips reloading the labels.
    if (currentLocale == locale)
      return;
    currentLocale = locale;
    ResourceBundle rBundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        locale);

    setTitle(rBundle.getString("dataSeries"));
    tabPaneMain.setTitleAt(0, rBundle.getString("patternTab"));
    buttonOk.setText(rBundle.getString("ok"));
    buttonCancel.setText(rBundle.getString("cancel"));

    tabPattern.updateLocale(locale);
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

}
