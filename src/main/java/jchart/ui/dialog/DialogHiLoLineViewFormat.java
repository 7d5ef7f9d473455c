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
import jchart.ui.tab.PatternTab;

/**
 * This class is class for dialog which is showing HiLoLine chart element format.
 */
public class DialogHiLoLineViewFormat extends ChartDialog implements CDialog{

    /**
     * Reassigned on every call(), so it is the element processed when the dialog is opened.
     */
    ChartElement chartElement;
    JPanel contentPane;
    JTabbedPane tabPaneMain = new JTabbedPane();
	PatternTab tabPattern;
    
    /**
     * Locale of the current labels; changeMenuText reloads texts only when ChartResource returns a
     * different instance.
     */
    Locale currentLocale;

	/** Constructs of the DialogHiLoLineViewFormat class which has a parent. */
    public DialogHiLoLineViewFormat(Frame parent) {
        super(parent, true);
        // Set before jbInit, which loads the bundle with it; the first changeMenuText call is then
        // a no-op unless the locale changes in between.
        currentLocale = ChartResource.getLocale();

        chartElement = ChartProcessor.getProcessedChartElement();

        tabPattern = new PatternTab(PatternTab.LINE_MODE);

        try {
            jbInit();
        }
        catch(Exception e) {
        }
        // Must follow jbInit: changeMenuText retitles tab 0, which exists only after jbInit adds
        // it.
        initializeDialog();
        this.setResizable(false);
        this.setLocationRelativeTo(parent);
    }

	/**
	 * Invokes the dialog, this dialog loads previous settings or value of chart element, shows dialog.
	 * @param obj the array of invoking dialog's context.
	 */
    public void call(Object[] obj) {
        // Re-read so this opening and the repaint on OK follow the currently processed element.
        chartElement = ChartProcessor.getProcessedChartElement();
        initializeDialog();

        setVisible(true);
    }

	/**
	 * Call to show the dialog.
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
        // The only tab, at index 0; changeMenuText retitles it by that index.
        tabPaneMain.add(tabPattern, rb.getString("patternTab"));
        contentPane.add(buttonCancel, null);
        contentPane.add(buttonOk, null);

        setTitle(rb.getString("hiLoLine"));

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
	 * Is invoked when OK button is clicked, closes this dialog and repaints the chart.
	 */
    public void actionFinish() {
        // OK writes nothing back from tabPattern; it closes the dialog and redraws the element's
        // chart. chartElement is a field, so it is still set after dispose.
        dispose();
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

        this.setTitle(rb.getString("hiLoLine"));

        tabPaneMain.setTitleAt(0, rb.getString("patternTab"));

        buttonOk.setText(rb.getString("ok"));
        buttonCancel.setText(rb.getString("cancel"));

        tabPattern.updateLocale(ChartResource.getLocale());
    }

    private void initializeDialog(){
		// Labels are brought up to the current locale before the pattern tab reloads its values.
		changeMenuText();
        tabPattern.initializeDialogTab();
	}
}
