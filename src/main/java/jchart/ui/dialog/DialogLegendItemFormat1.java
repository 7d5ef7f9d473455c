/*
 * Builds a legend-entry formatting dialog holding one font tab for a given locale, placed at fixed
 * pixel positions. The constructor builds the tab with the locale, lays out and wires the buttons
 * in jbInit, then localizes through updateLocale. call relocalizes with a Locale taken from
 * param[1], and callers work with the font settings through getFontTab.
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

import jchart.ui.tab.FontTab1;

public class DialogLegendItemFormat1
    extends ChartDialog implements CDialog {

  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  FontTab1 tabFont;
  /**
   * Null until the first updateLocale, so that first call is never skipped for a non-null locale.
   */
  public Locale currentLocale;

  //Construct the dialog
  public DialogLegendItemFormat1(Frame parent, Locale locale) {
    super(parent, true);
    tabFont = new FontTab1(locale);

    // An exception from building the layout is caught and ignored, and construction goes on to
    // updateLocale.
    try {
      jbInit();
    }
    catch (Exception ex) {
    }
    // Must follow jbInit, because setTitleAt(0) needs the font tab already added.
    updateLocale(locale);

    setResizable(false);
    setLocationRelativeTo(parent);
  }

  /**
   * Expects a Locale at param[1], so the array needs at least two elements.
   */
  public void call(Object[] param) {
    updateLocale( (Locale) param[1]);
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
    // Index 0 matches the setTitleAt(0) in updateLocale.
    tabPaneMain.add(tabFont, 0);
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
    // Reference comparison: the same Locale object passed again skips retitling. A null locale on
    // the first call returns before any text is set.
    if (this.currentLocale == locale) {
      return;
    }
    this.currentLocale = locale;

    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        locale);
    this.setTitle(res.getString("legendEntry"));
    tabPaneMain.setTitleAt(0, res.getString("fontTab"));

    buttonOk.setText(res.getString("ok"));
    buttonCancel.setText(res.getString("cancel"));

    tabFont.updateLocale(locale);
  }

  void buttonOk_actionPerformed(ActionEvent e) {
    actionFinish();
  }

  void buttonCancel_actionPerformed(ActionEvent e) {
    actionCancel();
  }

  public FontTab1 getFontTab() {
    return tabFont;
  }
}
