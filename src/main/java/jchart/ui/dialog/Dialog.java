package jchart.ui.dialog;

import java.awt.Component;

import javax.swing.JDialog;

import jchart.ChartElement;

/**
 * Base class for all JavaChart dialog.
 * 
 */
public abstract class Dialog extends JDialog {
    /**
     * The element the dialog edits, fixed at construction.
     */
    protected ChartElement chartElement;

    /**
     * Starts in APPLY_MODE. STEP_MODE and APPLY_MODE are the only values defined here.
     */
    protected int mode = APPLY_MODE;

    public static final int STEP_MODE = 0;

    public static final int APPLY_MODE = 1;

    /**
     * Construct a Dialog object.
     * 
     * @param chartElement
     *            the chart element the dialog works on; its chart's
     *            component is used to place the dialog.
     */
    public Dialog(ChartElement chartElement) {
        // The dialog has no owner window. The chart component is used only to position it.
        super();
        // chartElement and its chart must not be null.
        Component owner = chartElement.getChart().getComponent();

        this.chartElement = chartElement;
        this.setResizable(false);
        // A null owner component centers the dialog on the screen.
        setLocationRelativeTo(owner);
    }
}
