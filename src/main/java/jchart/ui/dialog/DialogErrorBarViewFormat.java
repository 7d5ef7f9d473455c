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

import jchart.ChartElement;
import jchart.ChartProcessor;
import jchart.ui.ChartResource;
import jchart.ui.tab.ErrorBarTab;
import jchart.ui.tab.PatternTab;

/**
 * This class is class for dialog which is showing y value error bar 
 * format of data point chart element.
 */
public class DialogErrorBarViewFormat extends ChartDialog implements CDialog{

    /**
     * The element being formatted; call() reassigns it each time, so it is whatever ChartProcessor
     * reports as processed when the dialog is opened.
     */
    ChartElement chartElement;
    JPanel contentPane;
    JTabbedPane tabPaneMain = new JTabbedPane();

    PatternTab tabPattern;
    ErrorBarTab tabErrorBar;

    /**
     * Locale whose strings the labels currently show; changeMenuText compares it with
     * ChartResource's locale by reference and reloads texts only when they differ.
     */
    Locale currentLocale;
	
	/**
	 * Constructs the DialogErrorBarViewFormat class using a parent frame.
	 * parent the reference of parent's frame of dialog.
	 */
    public DialogErrorBarViewFormat(Frame parent) {
        super(parent, true);
        chartElement = ChartProcessor.getProcessedChartElement();
        // Set before jbInit, which loads the bundle with it; because it matches ChartResource at
        // this point, the first changeMenuText call is a no-op unless the locale changes in
        // between.
        currentLocale = ChartResource.getLocale();

        tabPattern = new PatternTab(PatternTab.LINE_MODE);
        tabErrorBar = new ErrorBarTab();

        try {
            jbInit();
        } catch(Exception e) {
        }
        // Must follow jbInit: changeMenuText retitles tabs 0 and 1, which exist only after jbInit
        // adds them.
        initializeDialog();
        this.setResizable(false);
        // Runs after setSize in jbInit so the dialog is placed using its final size.
        this.setLocationRelativeTo(parent);
    }

	/**
	 * Invokes the dialog, this dialog loads previous settings or value of chart element, shows dialog.
	 * @param obj the array of invoking dialog's context.
	 */
    public void call(Object[] obj) {
        // Re-read so this opening edits the currently processed element, not the one seen at
        // construction.
        chartElement = ChartProcessor.getProcessedChartElement();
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
        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);

        contentPane = (JPanel)getContentPane();
        contentPane.setLayout(null);
        setSize(new Dimension(469, 426));
        tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
        buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
        buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
        contentPane.add(tabPaneMain, null);
        // Tab order is fixed: pattern at index 0, error bar at 1; changeMenuText retitles by these
        // indexes.
        tabPaneMain.add(tabPattern, rb.getString("patternTab"));
        tabPaneMain.add(tabErrorBar, rb.getString("yErrorBarTab"));
        contentPane.add(buttonCancel, null);
        contentPane.add(buttonOk, null);

        this.setTitle(rb.getString("errorBar"));
        buttonOk.setText(rb.getString("ok"));
        buttonCancel.setText(rb.getString("cancel"));

        buttonOk.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    buttonOk_actionPerformed(e);
                }
            }
        );
        buttonCancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    buttonCancel_actionPerformed(e);
                }
            }
        );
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
        // Only the error bar tab writes back to the element; the pattern tab has no apply step
        // here.
        tabErrorBar.applyToChartElement();
        dispose();
        // chartElement is a field, so it is still set after dispose and the chart can be redrawn
        // with the applied settings.
        chartElement.getChart().repaintAll();
    }
	
	/**
	 * Is invoked when Cancel button is clicked, calls this method <U>actionCancel()</U>.
	 * @param e the ActionEvent object.
	 */
    void buttonCancel_actionPerformed(ActionEvent e) {
        actionCancel();
    }

    private void changeMenuText(){
        if(currentLocale == ChartResource.getLocale()) return;
        currentLocale = ChartResource.getLocale();

        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);

        this.setTitle(rb.getString("errorBar"));

        tabPaneMain.setTitleAt(0, rb.getString("patternTab"));
        tabPaneMain.setTitleAt(1, rb.getString("yErrorBarTab"));

        buttonOk.setText(rb.getString("ok"));
        buttonCancel.setText(rb.getString("cancel"));

        tabPattern.updateLocale(ChartResource.getLocale());

        tabErrorBar.changeMenuText();
    }

    private void initializeDialog(){
        changeMenuText();

        tabPattern.initializeDialogTab();        
        // The element is handed over before initializeDialogTab so the tab loads the current
        // element's values.
        tabErrorBar.setChartElement(chartElement);
        tabErrorBar.initializeDialogTab();
    }
}
