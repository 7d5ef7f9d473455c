package jchart.ui.component;

/**
 * The colour grid of the chart dialogs: the shared com.dormedor.component.ColorPanel.
 */
public class ColorPanel extends com.dormedor.component.ColorPanel {
}
