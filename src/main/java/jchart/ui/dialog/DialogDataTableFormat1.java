/*
 * A modal dialog built around a locale passed in, with a pattern tab in table mode as its only
 * tab. A font tab is also created but is reached only through getFontTab. Leaving the tab is
 * guarded by an isValidData check, OK and Cancel go to the inherited actionFinish and
 * actionCancel, and call does nothing.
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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jchart.ui.tab.DataCheckPanel;
import jchart.ui.tab.FontTab1;
import jchart.ui.tab.PatternTab;

public class DialogDataTableFormat1 extends ChartDialog implements CDialog {

  Locale currentLocale;
  int selectedIndex = 0;
  /**
   * True lets the next tab change pass unchecked; tabPaneMain_stateChanged clears it after
   * accepting a change and sets it before restoring a rejected one.
   */
  boolean isCheckValidData = true;

  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  PatternTab tabPattern;
  FontTab1 tabFont;

  public DialogDataTableFormat1(Frame owner, Locale locale) {
    super(owner, true);
    currentLocale = locale;

    tabPattern = new PatternTab( PatternTab.TABLE_MODE);
    tabFont = new FontTab1(currentLocale);
    try {
      jbInit();
    }
    catch (Exception exception) {}
    // Labels are loaded with the currentLocale field while the tabs get the argument; the
    // constructor has just set both to the same value.
    updateLocale(locale);
    setResizable(false);
    setLocationRelativeTo(owner);

  }

  public void call(Object[] params) {

  }

  public void visible() {
      setVisible(true);
    }

  private void jbInit() throws Exception {

    contentPane = (JPanel)this.getContentPane();
    contentPane.setLayout(null);
    this.setSize(new Dimension(469, 426));
    tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));

    buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
    buttonOk.setBounds(new Rectangle(259, 366, 90, 20));

    // Listeners are registered before setUp adds the tab, so a change event raised by adding it
    // goes through tabPaneMain_stateChanged, where the initial true flag lets it pass.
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

    // Added with no title; updateLocale names it through index 0.
    tabPaneMain.add(tabPattern);

    contentPane.add(buttonCancel);
    contentPane.add(buttonOk);
  }

  public void initializeDialog() {

  }

  private void updateLocale(Locale locale) {

    ResourceBundle  rBundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        currentLocale);

    setTitle(rBundle.getString("dataTable"));
    tabPaneMain.setTitleAt(0, rBundle.getString("patternTab"));
    buttonOk.setText(rBundle.getString("ok"));
    buttonCancel.setText(rBundle.getString("cancel"));

    tabPattern.updateLocale(locale);
    tabFont.updateLocale(locale);
  }

  void buttonOk_actionPerformed(ActionEvent e) {
    actionFinish();
  }

  void buttonCancel_actionPerformed(ActionEvent e) {
    actionCancel();
  }

  void tabPaneMain_stateChanged(ChangeEvent e) {
     // Every tab in the pane must be a DataCheckPanel for this cast. An invalid tab pulls the
     // selection back to selectedIndex, and the flag lets the restoring event through.
     DataCheckPanel selectedTab = (DataCheckPanel)tabPaneMain.getComponentAt(selectedIndex);
     if (!isCheckValidData && !selectedTab.isValidData()) {
       isCheckValidData = true;
       tabPaneMain.setSelectedIndex(selectedIndex);
       return;
     }
     isCheckValidData = false;
     selectedIndex = tabPaneMain.getSelectedIndex();
   }

 public FontTab1 getFontTab() {
     return tabFont;
   }

  public PatternTab getPatternTab() {
    return tabPattern;
  }
}
