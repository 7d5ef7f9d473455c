/*
 * Builds a dialog for formatting an item axis with four tabs: pattern in axis mode, item-axis
 * grid, font and alignment, each placed at fixed pixel positions. The constructor creates the tabs
 * and then runs jbInit, which sizes the components, wires the listeners and adds the tabs.
 * updateLocale then titles the window, tabs and buttons from the DialogBundle resources. Tab
 * titles are set by index, so they depend on the insertion order in setUp. A change listener on
 * the tab pane refuses to leave a tab whose DataCheckPanel reports invalid data, recording the
 * accepted tab in selectedIndex. Callers reach the tabs through the getters.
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

import jchart.ui.tab.AlignmentTabForAxis;
import jchart.ui.tab.DataCheckPanel;
import jchart.ui.tab.FontTab1;
import jchart.ui.tab.ItemAxisGridTab;
import jchart.ui.tab.PatternTab;

public class DialogItemAxisFormat
    extends ChartDialog implements CDialog {

  Locale currentLocale;
  /**
   * Index of the last tab the validity check accepted. Both the change listener and isValidData
   * read the tab at this index.
   */
  int selectedIndex = 0;
  /**
   * Starts true, so the first selection change is accepted without a check. After that it is set
   * again only while the listener reselects an invalid tab, which lets that reselection through.
   */
  boolean isCheckValidData = true;

  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  PatternTab tabPattern;
  ItemAxisGridTab tabItemAxisGrid;
  FontTab1 tabFont;
  JPanel tabDisplayFormat;
  AlignmentTabForAxis tabAlign;

  public DialogItemAxisFormat(Frame parent, Locale locale) {
    super(parent, true);
    currentLocale = locale;
    tabPattern = new PatternTab(PatternTab.AXIS_MODE);
    tabItemAxisGrid = new ItemAxisGridTab(currentLocale);
    tabFont = new FontTab1(currentLocale);
    tabDisplayFormat = new JPanel();
    tabAlign = new AlignmentTabForAxis(currentLocale);
    // An exception thrown while building the layout is caught and ignored, and construction
    // carries on to updateLocale.
    try {
      jbInit();
    }
    catch (Exception ex) {
    }

    // Must run after jbInit, because setTitleAt needs all four tabs already added or it throws for
    // a missing index.
    updateLocale(locale);
    setResizable(false);
    setLocationRelativeTo(parent);

  }

  public void call(Object[] param) {
  }

  public void visible() {
    setVisible(true);
  }

  private void jbInit() throws Exception {
    contentPane = (JPanel)getContentPane();
    // With no layout manager, every component needs explicit bounds. OK spans x 259 to 349 and
    // Cancel spans 357 to 447, so Cancel's right edge lines up with the tab pane's (15 + 432 =
    // 447).
    contentPane.setLayout(null);
    this.setSize(new Dimension(469, 426));
    tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
    buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
    buttonOk.setBounds(new Rectangle(259, 366, 90, 20));

    // Listeners are attached before setUp adds the tabs, so any selection change caused by
    // inserting tabs already reaches the change listener.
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
    tabPaneMain.add(tabFont);
    tabPaneMain.add(tabAlign);
    contentPane.add(buttonCancel);
    contentPane.add(buttonOk);
  }

  public void initializeDialog() {
  }

  private void updateLocale(Locale locale) {
    // The bundle is loaded with currentLocale while the tabs receive the locale argument; the
    // constructor passes the same value for both.
    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        currentLocale);
    setTitle(res.getString("axis"));
    // Indices 0 to 3 follow the add order in setUp: pattern, grid (titled with the scale key),
    // font and alignment.
    tabPaneMain.setTitleAt(0, res.getString("patternTab"));
    tabPaneMain.setTitleAt(1, res.getString("scaleTab"));
    tabPaneMain.setTitleAt(2, res.getString("fontTab"));
    tabPaneMain.setTitleAt(3, res.getString("alignmentTab"));
    buttonOk.setText(res.getString("ok"));
    buttonCancel.setText(res.getString("cancel"));
    tabPattern.updateLocale(locale);
    tabItemAxisGrid.updateLocale(locale);
    tabFont.updateLocale(locale);
    tabAlign.updateLocale(locale);

  }

  void buttonOk_actionPerformed(ActionEvent e) {
    actionFinish();
  }

  void buttonCancel_actionPerformed(ActionEvent e) {
    actionCancel();
  }

  // Keeps the previous tab selected while its data is invalid
  void tabPaneMain_stateChanged(ChangeEvent e) {
    // Example: tab 0 is invalid and the user clicks tab 2. This fires with selectedIndex 0, the
    // check fails, so the flag is set and tab 0 is reselected. That reselection fires a nested
    // event, which sees the flag, accepts index 0 and clears the flag, leaving tab 0 shown. Every
    // tab must be a DataCheckPanel or the cast fails.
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

  public FontTab1 getFontTab() {
    return tabFont;
  }
  public PatternTab getPatternTab() {
   return tabPattern;
 }

 public ItemAxisGridTab getGridTab() {
   return tabItemAxisGrid;
 }

 public AlignmentTabForAxis getAlignmentTab() {
   return tabAlign;
 }

 /**
  * Checks only the tab last accepted by the change listener, not every tab.
  */
 public boolean isValidData() {
   DataCheckPanel panelValidData = (DataCheckPanel)tabPaneMain.
       getComponentAt(selectedIndex);
   return panelValidData.isValidData();
 }

}
