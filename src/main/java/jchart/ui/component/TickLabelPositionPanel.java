/*
 * Four exclusive radio buttons choose where an axis's tick labels go, placed by fixed bounds in
 * two rows of two. The panel has no accessor of its own, so the chosen position is read from the
 * package fields. changeMenuText labels the radios from TickLabelPositionPanelBundle in
 * ChartResource's locale. It runs once at construction and can run again later to relabel.
 */
package jchart.ui.component;

import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jchart.ui.ChartResource;

/**
 * Tick label position chooser (none, high, low, next to axis), laid out in a 2x2 grid like
 * TickMarkPanel2.
 */
public class TickLabelPositionPanel
    extends JPanel
{
    /**
     * In the group, selecting one radio clears the others, and none is selected until code picks
     * one.
     */
    ButtonGroup positionGroup = new ButtonGroup();
    JRadioButton radioButtonNone = new JRadioButton();
    JRadioButton radioButtonHigh = new JRadioButton();
    JRadioButton radioButtonLow = new JRadioButton();
    JRadioButton radioButtonNextToAxis = new JRadioButton();

    public TickLabelPositionPanel()
    {
        // An exception from jbInit is ignored, and construction goes on to the labelling step.
        try
        {
            jbInit();
        }
        catch (Exception exception)
        {
            // do nothing
        }
        changeMenuText();
    }

    private void jbInit()
            throws Exception
    {
        // With a null layout, these bounds are the only placement, and the right column ends at x
        // 196 (106 + 90).
        this.setLayout(null);
        radioButtonNone.setBounds(new Rectangle(12, 15, 80, 22));
        radioButtonHigh.setBounds(new Rectangle(106, 15, 80, 22));
        radioButtonLow.setBounds(new Rectangle(12, 42, 80, 22));
        radioButtonNextToAxis.setBounds(new Rectangle(106, 42, 90, 22));

        add(radioButtonNone, null);
        add(radioButtonHigh, null);
        add(radioButtonLow, null);
        add(radioButtonNextToAxis, null);

        positionGroup.add(radioButtonNone);
        positionGroup.add(radioButtonHigh);
        positionGroup.add(radioButtonLow);
        positionGroup.add(radioButtonNextToAxis);
    }

    /**
     * Relabels the radios with the chart locale.
     */
    public void changeMenuText()
    {
        // The bundle must define none, high, low and nextToAxis, since getString throws
        // MissingResourceException for a missing key.
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
                "jchart/bundle/TickLabelPositionPanelBundle", ChartResource.getLocale());

        radioButtonNone.setText(bundle.getString("none"));
        radioButtonHigh.setText(bundle.getString("high"));
        radioButtonLow.setText(bundle.getString("low"));
        radioButtonNextToAxis.setText(bundle.getString("nextToAxis"));
    }
}
