/*
 * Builds a grid-line formatting dialog with two tabs, a pattern tab in line mode and an item-axis
 * grid tab, placed at fixed pixel positions. jbInit titles the window and buttons, wires the
 * listeners and adds the tabs. The constructor then runs updateLocale, which also titles the tabs
 * by index and passes the locale down to both tabs. The same tab-switch guard as in the axis
 * dialog keeps the user on a tab whose DataCheckPanel reports invalid data. call relocalizes an
 * existing instance rather than building a new one.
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
import jchart.ui.tab.ItemAxisGridTab;
import jchart.ui.tab.PatternTab;

public class DialogItemGridLineGroupFormat1
    extends ChartDialog implements CDialog {

  Locale currentLocale;
  int selectedIndex = 0;
  /**
   * True at start, so the first selection change is accepted unchecked. It is set again only while
   * the listener reselects a tab that failed its check.
   */
  boolean isCheckValidData = true;

  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  PatternTab tabPattern;
  ItemAxisGridTab tabItemAxisGrid;

  public DialogItemGridLineGroupFormat1(Frame parent, Locale locale) {
    super(parent, true);
    currentLocale = locale;
    tabPattern = new PatternTab(PatternTab.LINE_MODE);
    tabItemAxisGrid = new ItemAxisGridTab(currentLocale);
    // Exceptions from jbInit are caught and ignored, and construction goes on to updateLocale.
    try {
      jbInit();
    }
    catch (Exception ex) {
    }

    // Runs after jbInit because setTitleAt needs both tabs present at indices 0 and 1.
    updateLocale(locale);
    setResizable(false);
    setLocationRelativeTo(parent);

  }

  /**
   * Expects param to hold at least two elements with a Locale at index 1; index 0 is not read
   * here. A shorter array or another type at index 1 throws.
   */
  public void call(Object[] param) {
    updateLocale( (Locale) param[1]);
  }

  public void visible() {
    setVisible(true);
  }

  private void jbInit() throws Exception {
	  // The title and button texts set here are set again by updateLocale in the constructor,
	  // using the same locale.
	  ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        currentLocale);
    contentPane = (JPanel)getContentPane();
    contentPane.setLayout(null);
    this.setSize(new Dimension(469, 426));
    tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
    buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
    buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
    this.setTitle(res.getString("gridLine"));
    buttonOk.setText(res.getString("ok"));
    buttonCancel.setText(res.getString("cancel"));

    // Listeners are attached before setUp adds the tabs, so selection events from the tab
    // insertions already pass through the validity guard.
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
    tabPaneMain.add(tabPattern);
    tabPaneMain.add(tabItemAxisGrid);
    contentPane.add(buttonCancel);
    contentPane.add(buttonOk);
  }

  public void initializeDialog() {
  }

  private void updateLocale(Locale locale) {
    // There is no same-locale shortcut here, so every call reloads the bundle and retitles
    // everything.
    currentLocale = locale;
	  ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        currentLocale);
    setTitle(res.getString("gridLine"));
    tabPaneMain.setTitleAt(0, res.getString("patternTab"));
    // The grid tab at index 1 takes the scale tab's title key.
    tabPaneMain.setTitleAt(1, res.getString("scaleTab"));
    buttonOk.setText(res.getString("ok"));
    buttonCancel.setText(res.getString("cancel"));
    tabPattern.updateLocale(locale);
    tabItemAxisGrid.updateLocale(locale);
  }

  void buttonOk_actionPerformed(ActionEvent e) {
    actionFinish();
  }

  void buttonCancel_actionPerformed(ActionEvent e) {
    actionCancel();
  }

  // Keeps the previous tab selected while its data is invalid
  void tabPaneMain_stateChanged(ChangeEvent e) {
    // If the flag is set or the tab being left is valid, the new selection becomes selectedIndex.
    // Otherwise the old tab is reselected and the flag is set, so the nested event from that
    // reselection is accepted and clears the flag.
    DataCheckPanel panelValidData = (DataCheckPanel)tabPaneMain.
        getComponentAt(selectedIndex);
    if (isCheckValidData || panelValidData.isValidData()) {
      isCheckValidData = false;
      selectedIndex = tabPaneMain.getSelectedIndex();
    }
    else {
      isCheckValidData = true;
      tabPaneMain.setSelectedIndex(selectedIndex);
    }
  }

  public PatternTab getPatternTab() {
   return tabPattern;
 }

 public ItemAxisGridTab getGridTab() {
   return tabItemAxisGrid;
 }

}
