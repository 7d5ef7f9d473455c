package jchart.ui.dialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import jchart.Chart;
import jchart.ChartElement;
import jchart.ChartProcessor;
import jchart.GraphExtent;
import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.ui.tab.PatternTab;

/**
 * This class is class for dialog which is showing graph extent chart element format.
 */
public class DialogGraphExtentFormat extends ChartDialog implements CDialog{

    /**
     * Holds the picture extent of the processed GraphExtent, not the GraphExtent itself.
     */
    ChartElement chartElement;
    JPanel contentPane;
    JTabbedPane tabPaneMain = new JTabbedPane();
    PatternTab tabPattern;
    JButton buttonOk = new JButton();
    JButton buttonCancel = new JButton();

    private ShapeStyle shapeStyle = new ShapeStyle();
    private Font font;
    private Color fontColor;

    Locale currentLocale;

	/**
	 * Constructs the DialogGraphExtentFormat class.
	 * parent the reference of parent frame of the dialog.
	 */
    public DialogGraphExtentFormat(Frame parent) {
        super(parent, true);
        currentLocale = ChartResource.getLocale();

        // The cast requires the processed element to be a GraphExtent; any other element throws
        // ClassCastException.
        chartElement = ((GraphExtent)ChartProcessor.getProcessedChartElement()).getPictureExtent();

        tabPattern = new PatternTab(PatternTab.AREA_MODE);

        try {
            jbInit();
        }
        catch(Exception e) {
        }
        // changeMenuText here is a no-op unless ChartResource's locale changed since it was read
        // above.
        initializeDialog();
        this.setResizable(false);
        this.setLocationRelativeTo(parent);
    }

	/**
	 * Invokes the dialog, this dialog loads previous settings or value of chart element, shows dialog.
	 * @param obj the array of invoking dialog's context.
	 */
    public void call(Object[] obj) {
        // Re-read each opening so the dialog and the later repaint follow the current graph
        // extent.
        chartElement = ((GraphExtent)ChartProcessor.getProcessedChartElement()).getPictureExtent();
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
        this.setSize(new Dimension(469, 426));
        this.setTitle(rb.getString("graphExtent"));
        tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
        buttonOk.setText(rb.getString("ok"));
        buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
        buttonOk.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    buttonOk_actionPerformed(e);
                }
            });
        buttonCancel.setText(rb.getString("cancel"));
        buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
        buttonCancel.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    buttonCancel_actionPerformed(e);
                }
            });

        contentPane.add(tabPaneMain, null);
        // The only tab, at index 0; changeMenuText retitles it by that index.
        tabPaneMain.add(tabPattern, rb.getString("patternTab"));
        contentPane.add(buttonCancel, null);
        contentPane.add(buttonOk, null);
    }

    private void initializeDialog(){
        changeMenuText();

        tabPattern.initializeDialogTab();   
    }

    private void changeMenuText(){
        // Reference comparison: texts are reloaded only when ChartResource returns a different
        // Locale instance.
        if(currentLocale == ChartResource.getLocale()) return;
        currentLocale = ChartResource.getLocale();

        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);

        this.setTitle(rb.getString("graphExtent"));

        tabPaneMain.setTitleAt(0, rb.getString("patternTab"));

        buttonOk.setText(rb.getString("ok"));
        buttonCancel.setText(rb.getString("cancel"));

        tabPattern.updateLocale(ChartResource.getLocale());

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
        // OK writes nothing back from tabPattern; it closes the dialog and redraws the chart of
        // the stored extent.
        dispose();
        // chartElement is a field, so it is still set after dispose.
        Chart chart = chartElement.getChart();
        chart.repaintAll();
    }
	
	/**
	 * Is invoked when Cancel button is clicked, calls this method <U>actionCancel()</U>.
	 * @param e the ActionEvent object.
	 */
    void buttonCancel_actionPerformed(ActionEvent e) {
        actionCancel();
    }
}
