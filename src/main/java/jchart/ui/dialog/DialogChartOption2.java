/*
 * Builds a chart-options dialog with five tabs (title, axis, grid, legend, data table) in one
 * tabbed pane, above a button row whose buttons depend on step mode. The constructor makes the
 * tabs for a locale, lays everything out with absolute bounds and then wires listeners. call(...)
 * re-reads step mode, rebuilds the button row and shows the dialog. initializeDialog hands one
 * PropertiesChartOption to every tab, and addPreviewChartListener registers one listener on every
 * tab, so tab edits and tab switches end in listener notifications. OK and Finish both lead to
 * actionFinish, while Cancel only disposes the dialog.
 */
package jchart.ui.dialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jchart.ui.PropertiesChartOption;
import jchart.ui.preview.PreviewChartContainer;
import jchart.ui.preview.PreviewChartListener;
import jchart.ui.tab.TabPanel;

public class DialogChartOption2 extends ChartDialog2 implements CDialog {

    private boolean state = false;
    private boolean initTabPanel = false;
    /**
     * True shows Cancel, Finish, Next and Back; false shows Cancel and OK. The constructor sets
     * it, and call(...) replaces it from its argument.
     */
    private boolean isStepMode = true;
    private int selectedIndex;
    
    JPanel contentPane;
    JTabbedPane tabPaneMain = new JTabbedPane();

    /**
     * Holds the button row under a null layout; setUpProcessButton removes and re-adds its
     * contents.
     */
    JPanel processPanel = new JPanel();
    DialogChartOptionTitleTab2 tabTitle;
    DialogChartOptionAxisTab2 tabAxis;
    DialogChartOptionGridTab2 tabGrid;
    DialogChartOptionLegendTab2 tabLegend;
    DialogChartOptionDataTableTab2 tabDataTable;
    JButton buttonOk;
    JButton buttonBack;
    JButton buttonFinish;
    JButton buttonNext;
    JButton buttonCancel;
    /**
     * Static, so every instance of this dialog shares one preview panel; its bounds (220, 10, 227,
     * 178) match the rectangle the axis tab returns from getPreviewChartPanelBounds.
     */
    public static JPanel panelPreview = new JPanel();
    private TabPanel previousTab;

    public DialogChartOption2(Frame owner, Locale locale, Boolean stepMode) {
        super(owner, true);
        // Auto-unboxing stepMode throws NullPointerException if null is passed.
        this.isStepMode = stepMode;
        // The tabs must exist before jbInit, because setUp adds them to the tabbed pane.
        this.tabTitle = new DialogChartOptionTitleTab2(locale);
        this.tabAxis = new DialogChartOptionAxisTab2(locale);
        this.tabGrid = new DialogChartOptionGridTab2(locale);
        this.tabLegend = new DialogChartOptionLegendTab2(locale);
        this.tabDataTable = new DialogChartOptionDataTableTab2(locale);
        try {
            // A layout failure is printed and construction continues with whatever was built.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setResizable(false);
        setLocationRelativeTo(owner);
        // Runs before currentLocale is assigned, so the same-locale check inside compares against
        // whatever currentLocale held before this line.
        setComponentTexts(locale);        
        currentLocale = locale;
    }
 
    public void call(Object[] data) {
        state = false;
        initTabPanel = false;
        // data[1] must be a Boolean: null fails unboxing and any other type throws
        // ClassCastException; no other element is read.
        isStepMode = (Boolean) data[1];
        setUpProcessButton();
        setUpTabPanel();
        tabPaneMain.repaint();
        setVisible(true);

    }

    private void jbInit() throws Exception {
        contentPane = (JPanel) getContentPane();
        contentPane.setLayout(null);
        processPanel.setLayout(null);
        // All layouts are null, so these bounds are final: the 500 by 315 dialog holds the tab
        // pane from y 15 to 242, with the button panel starting right below it at y 242.
        this.setSize(new Dimension(500, 315));

        tabPaneMain.setBounds(new Rectangle(15, 15, 463, 227));

        processPanel.setBounds(new Rectangle(133, 242, 346, 40));


        panelPreview.setBackground(Color.white);
        panelPreview.setBounds(new Rectangle(220, 10, 227, 178));
        panelPreview.setLayout(null);
                
        buttonOk = new JButton();
        buttonCancel = new JButton();
        buttonBack = new JButton();
        buttonNext = new JButton();
        buttonFinish = new JButton();
        // OK and Next share x 177 but are never in the panel together, since setUpProcessButton
        // adds OK only outside step mode and Next only in it.
        buttonOk.setBounds(new Rectangle(177, 9, 80, 20));
        buttonCancel.setBounds(new Rectangle(260, 9, 80, 20));
        buttonBack.setBounds(new Rectangle(89, 9, 80, 20));
        buttonNext.setBounds(new Rectangle(177, 9, 80, 20));
        buttonFinish.setBounds(new Rectangle(265, 9, 80, 20));
        // setUp must follow the button creation above, because setUpProcessButton adds these
        // buttons to the panel.
        setUp();
        addListeners();


    }

    private void setUp() {
        contentPane.add(tabPaneMain);
        contentPane.add(processPanel);
        // Insertion order fixes the tab indexes 0 to 4 that setComponentTexts passes to
        // setTitleAt; these placeholder titles are replaced there whenever it gets past its
        // same-locale check.
        tabPaneMain.add(tabTitle, "tabTitle");
        tabPaneMain.add(tabAxis, "tabAxis");
        tabPaneMain.add(tabGrid, "tabGrid");
        tabPaneMain.add(tabLegend, "tabLegend");
        tabPaneMain.add(tabDataTable, "tabDataTable");
        setUpTabPanel();
        setUpProcessButton();
    }

    private void addListeners() {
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
        buttonFinish.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                buttonFinish_actionPerformed(e);
            }
        });
        buttonBack.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                buttonBack_actionPerformed(e);
            }
        });
        buttonNext.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                buttonNext_actionPerformed(e);
            }
        });
        // Switching tabs makes the newly selected tab notify its preview listeners.
        tabPaneMain.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                tabPaneMain_stateChanged(e);
            }
        });
    }

    public void visible() {
        this.setVisible(true);
    }

    private void setUpProcessButton() {
        // removeAll runs first in both branches, so the calls from setUp and from call(...) never
        // leave duplicate buttons.
        if (!isStepMode) {
            processPanel.removeAll();
            processPanel.add(buttonCancel, null);
            processPanel.add(buttonOk, null);
            // Cancel belongs to both layouts, so its position is reset on each call: x 265 here,
            // and x 1 in step mode, where Back, Next and Finish sit at 89, 177 and 265.
            buttonCancel.setBounds(new Rectangle(265, 9, 80, 20));
        } else {
            processPanel.removeAll();
            buttonCancel.setBounds(new Rectangle(1, 9, 80, 20));
            processPanel.add(buttonCancel);
            processPanel.add(buttonFinish);
            processPanel.add(buttonNext);
            processPanel.add(buttonBack);
        }
    }

    private void setUpTabPanel() {
    }

    /**
     * Every tab receives the same PropertiesChartOption; the axis tab keeps this reference and
     * writes its check-box changes back into it.
     */
    public void initializeDialog(PropertiesChartOption pco) {
        tabTitle.initializeDialogTab(pco);
        tabAxis.initializeDialogTab(pco);
        tabGrid.initializeDialogTab(pco);
        tabLegend.initializeDialogTab(pco);
        tabDataTable.initializeDialogTab(pco);
    }

    private void tabPaneMain_stateChanged(ChangeEvent e) {
        repaintSelectedTab();
    }

    private void repaintSelectedTab() {
        getSelectedChartContainer().notifyListeners();
    }

    /**
     * Returns null when the selected component is not a PreviewChartContainer, because the failed
     * cast is caught; getSelectedComponent also gives null when no tab is selected.
     */
    private PreviewChartContainer getSelectedChartContainer() {
        PreviewChartContainer pcc;
        try {
            pcc = (PreviewChartContainer) tabPaneMain.getSelectedComponent();
        } catch (Exception e) {
            pcc = null;
        }
        return pcc;
    }

    void buttonOk_actionPerformed(ActionEvent e) {
        actionFinish();
    }

    void buttonFinish_actionPerformed(ActionEvent e) {
        actionFinish();
    }

    void buttonCancel_actionPerformed(ActionEvent e) {
        actionCancel();
    }

    /**
     * Closes the dialog without going through actionFinish.
     */
    public void actionCancel() {
        this.dispose();
    }

    void buttonBack_actionPerformed(ActionEvent e) {
    }

    void buttonNext_actionPerformed(ActionEvent e) {
    }

    public void setComponentTexts(Locale locale) {
        // Compares by reference, so an equal Locale held in a different object still reloads every
        // text.
        if (locale == currentLocale) {
            return;
        }
        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", locale);
        this.setTitle(rb.getString("chartOption"));

        tabPaneMain.setTitleAt(0, rb.getString("titleTab"));
        tabPaneMain.setTitleAt(1, rb.getString("axisTab"));
        tabPaneMain.setTitleAt(2, rb.getString("gridTab"));
        tabPaneMain.setTitleAt(3, rb.getString("legendTab"));
        tabPaneMain.setTitleAt(4, rb.getString("dataTableTab"));

        buttonOk.setText(rb.getString("ok"));
        buttonCancel.setText(rb.getString("cancel"));
        buttonBack.setText(rb.getString("back"));
        buttonNext.setText(rb.getString("next"));
        buttonFinish.setText(rb.getString("finish"));
        
        tabTitle.setComponentTexts(locale);
        tabAxis.setComponentTexts(locale);
        tabGrid.setComponentTexts(locale);
        tabLegend.setComponentTexts(locale);
        tabDataTable.setComponentTexts(locale);
    }
    
    /**
     * The same listener is registered on all five tabs, so it is notified by whichever tab reports
     * a change.
     */
    public void addPreviewChartListener(PreviewChartListener pcl){
        tabAxis.addPreviewChartListener(pcl);
        tabDataTable.addPreviewChartListener(pcl);
        tabGrid.addPreviewChartListener(pcl);
        tabLegend.addPreviewChartListener(pcl);
        tabTitle.addPreviewChartListener(pcl);
    }
}
