/*
 * Axis tab for the preview-based dialog: two check boxes mirror the primary item-axis and
 * value-axis flags of a PropertiesChartOption. initializeDialogTab stores the option and ticks the
 * boxes. After that, a click on either box copies both boxes back into the stored option and
 * notifies the preview listeners.
 */
package jchart.ui.dialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import jchart.ui.PropertiesChartOption;
import jchart.ui.component.LinePanel;
import jchart.ui.preview.PreviewChartContainer;

/**
 * Tab panel for setting the axis.
 */
public class DialogChartOptionAxisTab2 extends PreviewChartContainer {
    JLabel labelPrimaryAxis = new JLabel();
    LinePanel line = new LinePanel();
    JCheckBox checkBoxItemAxis = new JCheckBox();
    JCheckBox checkBoxValueAxis = new JCheckBox();

    /**
     * Set by initializeDialogTab, which must run before any click, because
     * setPreviewChartProperties writes into it.
     */
    PropertiesChartOption pco;


    public DialogChartOptionAxisTab2(Locale locale) {
        try {
            jbInit();
        } catch (Exception e) {
        }
         // Runs after jbInit so the label and boxes exist before their texts are set; a failed
         // jbInit is ignored.
         setComponentTexts(locale);
    }

    private void jbInit() throws Exception {
        this.setLayout(null);
        labelPrimaryAxis.setBounds(new Rectangle(5, 6, 72, 20));
        line.setBounds(new Rectangle(81, 11, 125, 12));

        checkBoxItemAxis.setBounds(new Rectangle(15, 26, 120, 20));
        checkBoxValueAxis.setBounds(new Rectangle(15, 50, 120, 20));

        
        setUp();
        addListeners();
    }
    
    private void setUp() {
        this.add(checkBoxItemAxis, null);
        this.add(checkBoxValueAxis, null);
        this.add(labelPrimaryAxis, null);
        this.add(line, null);
    }
    
    private void addListeners() {
        checkBoxItemAxis.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                
                checkBoxItemAxis_actionPerformed(e);
            }
        });
        checkBoxValueAxis.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                checkBoxValueAxis_actionPerformed(e);
            }
        });

    }
    
    public void initializeDialogTab(PropertiesChartOption pco) {
        this.pco = pco;
        // setSelected fires no ActionEvent, so loading values does not notify listeners.
        checkBoxItemAxis.setSelected(pco.getHasPrimaryItemAxis());
        checkBoxValueAxis.setSelected(pco.getHasPrimaryValueAxis());

    }
    
    public void setPreviewChartProperties() {
       // Both flags are written whichever box was clicked, so the option matches the screen before
       // listeners are told.
       pco.setHasPrimaryItemAxis(checkBoxItemAxis.isSelected());
       pco.setHasPrimaryValueAxis(checkBoxValueAxis.isSelected());
       super.notifyListeners();
    }
    
    @Override
    public void setComponentTexts(Locale locale) {
        // Loads the bundle for the given locale on every call, unlike the dialog, which skips
        // reloading when it gets the same locale object.
        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle(
            "jchart/bundle/DialogChartOptionBundle", locale);
        labelPrimaryAxis.setText(rb.getString("primaryAxis"));
        checkBoxItemAxis.setText(rb.getString("checkXAxis"));
        checkBoxValueAxis.setText(rb.getString("checkYAxis"));
    }


    void checkBoxItemAxis_actionPerformed(ActionEvent e) {
        setPreviewChartProperties();
    }

    void checkBoxValueAxis_actionPerformed(ActionEvent e) {
        setPreviewChartProperties();
    }

    
    @Override
    public Rectangle getPreviewChartPanelBounds() {
       // The same rectangle the dialog uses for its static preview panel.
       return new Rectangle(220, 10, 227, 178);
    }
}
