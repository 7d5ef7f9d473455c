/*
 * A modal dialog for formatting the chart's grid lines, with a pattern tab and a value-axis grid
 * tab, working on the element ChartProcessor reports as being processed. The constructor and call
 * read that element, and call also resets the tab-validation state before showing the dialog. OK
 * validates the selected tab, applies the grid tab to the element, then selects a grid line group
 * of the same type in the picture extent before repainting. A change listener on the tab pane
 * blocks leaving a tab whose data does not validate, using selectedIndex and isCheckValidData as
 * state shared with call.
 */
package jchart.ui.dialog;

import java.awt.Component;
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

import jchart.Chart;
import jchart.ChartElement;
import jchart.ChartProcessor;
import jchart.GridLineGroup;
import jchart.PictureExtent;
import jchart.ui.ChartResource;
import jchart.ui.tab.PatternTab;
import jchart.ui.tab.DataCheckPanel;
import jchart.ui.tab.TabPanel;
import jchart.ui.tab.ValueAxisGridTab;

/**
 * This class is class for dialog which is showing grid lines format.
 */
public class DialogGridLineGroupFormat extends ChartDialog implements CDialog{

    /**
     * Index of the tab that was selected before the latest tab change; the change listener
     * validates the panel at this index, not the newly selected one.
     */
    private int selectedIndex = 0;
    /**
     * When true, the next tab change skips validation once. This lets call's reset and the
     * listener's own snap-back selection pass without being validated again.
     */
    private boolean isCheckValidData = true;

    ChartElement chartElement;
    JPanel contentPane;
    JTabbedPane tabPaneMain = new JTabbedPane();
 
    PatternTab tabPattern;
    ValueAxisGridTab tabGrid;

    Locale currentLocale;
	
	/**
	 * Constructs the DialogGridLineGroupFormat.
	 * @param parent the reference of parent frame of dialog.
	 */
    public DialogGridLineGroupFormat(Frame parent) {
        super(parent, true);
        chartElement = ChartProcessor.getProcessedChartElement();
        currentLocale = ChartResource.getLocale();

        tabPattern = new PatternTab(PatternTab.LINE_MODE);
        tabGrid = new ValueAxisGridTab(currentLocale);

        try {
            jbInit();
        } catch(Exception e) {
        }
        initializeDialog();
        this.setResizable(false);
        this.setLocationRelativeTo(parent);
    }

	/**
	 * Invokes the dialog, this dialog loads previous settings or value of chart element, shows dialog.
	 * @param obj the array of invoking dialog's context.
	 */
    public void call(Object[] obj) {
        chartElement = ChartProcessor.getProcessedChartElement();
        // Reset so the first tab change after reopening is not validated, and record the tab that
        // is showing now as the one to check later.
        isCheckValidData = true;
        selectedIndex = tabPaneMain.getSelectedIndex();
        initializeDialog();

        setVisible(true);
    }

	/**
	 * Shows this dialog.
	 */
    public void visible() {
        setVisible(true);
    }

    private void jbInit() throws Exception {
        currentLocale = ChartResource.getLocale();
        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);

        contentPane = (JPanel)getContentPane();
        contentPane.setLayout(null);
        setSize(new Dimension(469, 426));
        tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
        buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
        buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
        contentPane.add(tabPaneMain, null);
        tabPaneMain.add(tabPattern, rb.getString("patternTab"));
        tabPaneMain.add(tabGrid, rb.getString("scaleTab"));
        contentPane.add(buttonCancel, null);
        contentPane.add(buttonOk, null);

        this.setTitle(rb.getString("gridLine"));

        buttonOk.setText(rb.getString("ok"));
        buttonCancel.setText(rb.getString("cancel"));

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

        // Every selection change, including ones made in code by setSelectedIndex, goes through
        // tabPaneMain_stateChanged.
        tabPaneMain.addChangeListener(new ChangeListener(){
                public void stateChanged(ChangeEvent e) {
                    tabPaneMain_stateChanged(e);
                }
            });
    }

	/**
	 * Is invoked when OK button is clicked, calls this method <U>actionFinish()</U>.
	 * @param e the ActionEvent object.
	 */
    void buttonOk_actionPerformed(ActionEvent e) {
        actionFinish();
    }
    
	/**
	 * Is invoked when OK button is clicked, applies current settings to the chart element and close this dialog.
	 */
    public void actionFinish() {
        // Only the selected tab is validated, and the cast requires every tab to be a
        // DataCheckPanel. On failure the method returns and the dialog stays open.
        DataCheckPanel tabPanel = (DataCheckPanel)tabPaneMain.getSelectedComponent();
        if(!tabPanel.isValidData()) return;

        // The type is read before the grid tab is applied, so the search below looks for the type
        // the element had when OK was pressed.
        byte gridLineType = ((GridLineGroup)chartElement).getGridLineType();

        tabGrid.applyToChartElement();

        Chart chart = chartElement.getChart();
        PictureExtent pe = chart.getPictureExtent();
        int size = pe.size();
        // The first grid line group in the picture extent with a matching type becomes the
        // selected element. If none matches, the loop ends and the selection is cleared below.
        for(int i = 0; i < size; i++){
            ChartElement element = pe.getChartElement(i);
            if(element instanceof GridLineGroup){
                GridLineGroup gridLineGroup = (GridLineGroup)element;
                if(gridLineGroup.getGridLineType() == gridLineType){
                    dispose();
                    Chart.setSelectedChartElement(gridLineGroup);
                    chart.repaintAll();
                    return;
                }
            }
        }
        dispose();
        Chart.setSelectedChartElement(null);
        chart.repaintAll();
    }
	
	/**
	 * Is invoked when Cancel button is clicked, calls this method <U>actionCancel()</U>.
	 * @param e the ActionEvent object.
	 */
    void buttonCancel_actionPerformed(ActionEvent e) {
        actionCancel();
    }

    private void updateLocale(Locale locale){
        // Locales are compared by reference, so a different Locale object with equal value still
        // refreshes the texts.
        if(currentLocale == locale) return;
        currentLocale = locale;
        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);

        this.setTitle(rb.getString("gridLine"));

        // Indices 0 and 1 rely on the order jbInit adds the tabs: pattern first, then grid.
        tabPaneMain.setTitleAt(0, rb.getString("patternTab"));
        tabPaneMain.setTitleAt(1, rb.getString("scaleTab"));

        buttonOk.setText(rb.getString("ok"));
        buttonCancel.setText(rb.getString("cancel"));

        int size = tabPaneMain.getTabCount();
        for(int i = 0; i < size; i++){
            Component comp = tabPaneMain.getComponentAt(i);
            if(comp instanceof TabPanel){
                TabPanel tabPanel = (TabPanel)comp;
                tabPanel.changeMenuText();
            }
        }
    }

    private void initializeDialog(){

    }
	
	/**
	 * This method is called when the tab is changed.
	 * @param e the ChangeEvent object.
	 */
    void tabPaneMain_stateChanged(ChangeEvent e) {
        // Example: moving from tab 0 to tab 1 with invalid data on tab 0. The check fails, the
        // flag is set, and setSelectedIndex(0) fires this listener again. That second call skips
        // the check, clears the flag and stores 0 as selectedIndex.
        DataCheckPanel tabPanel = (DataCheckPanel)tabPaneMain.getComponentAt(selectedIndex);
        if(!isCheckValidData && !tabPanel.isValidData()){
            isCheckValidData = true;
            tabPaneMain.setSelectedIndex(selectedIndex);
            return;
        }
        isCheckValidData = false;
        selectedIndex = tabPaneMain.getSelectedIndex();
    }
}
