/*
 * Offers the same single pattern tab dialog, but takes its locale from the caller instead of
 * reading any chart state. The constructor builds the tab for the given locale, lays out the
 * components and then applies the labels through updateLocale. call only relabels, using the
 * Locale in param[1], and does not show the dialog; visible does that. OK and Cancel go straight
 * to the inherited actionFinish and actionCancel, and callers read the chosen pattern back through
 * getPatternTab.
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

public class DialogLegendItemSymbolFormat1 extends ChartDialog
  implements CDialog {
  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  PatternTab tabPattern;
  /**
   * Starts null, so the first updateLocale call with a non-null locale always sets the labels.
   */
  public Locale currentLocale;

  public DialogLegendItemSymbolFormat1(Frame owner, Locale locale) {
    super(owner, true);
    tabPattern = new PatternTab(locale, PatternTab.AREA_MODE);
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
    // param must have at least two entries, and the second must be a Locale; the other entries are
    // not read.
    updateLocale( (Locale) param[1]);
  }
  public void visible(){
    setVisible(true);
  }
  private void jbInit() throws Exception {
    contentPane = (JPanel) this.getContentPane();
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
    // Inserted at index 0 without a title; updateLocale supplies the title later through
    // setTitleAt(0, ...).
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
    // This is an identity check. Passing the same Locale instance again skips reloading the
    // bundle, and a null locale returns here while currentLocale is still null, leaving the labels
    // unset.
    if (currentLocale == locale)
      return;
    currentLocale = locale;
    ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle(
        "jchart/bundle/DialogBundle", locale);
    this.setTitle(rb.getString("legendKey"));
    tabPaneMain.setTitleAt(0, rb.getString("patternTab"));
    buttonOk.setText(rb.getString("ok"));
    buttonCancel.setText(rb.getString("cancel"));
    // The pattern tab relabels itself as well, after the dialog's own title and buttons.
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
