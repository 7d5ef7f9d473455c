package jchart.ui.component;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Provides property management UI for tick mark of an axis.
 */
public class TickMarkPanel2
    extends JPanel
    implements ActionListener
{

    /**No tick mark. */
    public static final byte TICK_MARK_NONE = 0;
    /**Tick mark on the external side of the region of Y axis. */
    public static final byte TICK_MARK_OUTSIDE = 1;
    /**Tick mark on the internal side of the region of Y axis. */
    public static final byte TICK_MARK_INSIDE = 2;
    /**Tick mark on both side of the region of Y axis. */
    public static final byte TICK_MARK_CROSS = 3;
    /**Tick mark type. */
    public static final String TICK_MARK_TYPE = "TICK_MARK_TYPE";
    /**Tick mark value. */
    public static final String TICK_MARK_VALUE = "TICK_MARK_VALUE";
    /**Properties that manages pane/plot style information.*/
    Properties properties;
    /**Customized group that controls radio buttons. */
    ButtonGroup existenceGroup = new ButtonGroup();
    /**Radio button for TICK_MARK_INSIDE. */
    JRadioButton radioButtonTickMarkInside = new JRadioButton();
    /**Radio button for TICK_MARK_OUTSIDE. */
    JRadioButton radioButtonTickMarkOutside = new JRadioButton();
    /**Radio button for TICK_MARK_CROSS. */
    JRadioButton radioButtonTickMarkCross = new JRadioButton();
    /**Radio button for TICK_MARK_NONE. */
    JRadioButton radioButtonTickMarkNone = new JRadioButton();

    /**
     * Builds the four radio buttons, then labels them for the given locale. A failure while
     * building is ignored, so the labels are still applied.
     */
    public TickMarkPanel2(Locale locale)
    {
        try
        {
            jbInit();
        }
        catch (Exception exception)
        {
            // do nothing
        }
        updateLocale(locale);
    }

    /**
     * UI component builder.
     * @throws Exception
     */
    private void jbInit()
            throws Exception
    {

        // No layout manager: the buttons sit in a fixed 2x2 grid, with none and outside on the top
        // row and inside and cross below.
        this.setLayout(null);
        radioButtonTickMarkNone.setBounds(new Rectangle(12, 15, 80, 22));
        radioButtonTickMarkOutside.setBounds(new Rectangle(106, 15, 80, 22));
        radioButtonTickMarkInside.setBounds(new Rectangle(12, 42, 80, 22));
        radioButtonTickMarkCross.setBounds(new Rectangle(106, 42, 80, 22));

        // Buttons are added and grouped before any listener is attached.
        setUp();

        addListeners();
    }

    /**
     * Adds action listeners.
     */
    private void addListeners()
    {

        // All four buttons share this panel as listener, and actionPerformed tells them apart by
        // source.
        radioButtonTickMarkNone.addActionListener(this);

        radioButtonTickMarkOutside.addActionListener(this);

        radioButtonTickMarkInside.addActionListener(this);

        radioButtonTickMarkCross.addActionListener(this);
    }

    private void setUp()
    {

        add(radioButtonTickMarkNone, null);

        add(radioButtonTickMarkOutside, null);

        add(radioButtonTickMarkInside, null);

        add(radioButtonTickMarkCross, null);

        // Grouping makes the four choices mutually exclusive.
        existenceGroup.add(radioButtonTickMarkNone);

        existenceGroup.add(radioButtonTickMarkOutside);

        existenceGroup.add(radioButtonTickMarkInside);

        existenceGroup.add(radioButtonTickMarkCross);
    }

    /**
     * Keeps the given Properties, and later reads and writes go to this same instance. A missing
     * or unparsable type selects TICK_MARK_NONE, and a value outside 0..3 selects no button.
     */
    public void initializeDialogTab(Properties properties)
    {
        this.properties = properties;

        byte tickMark = getTickMarkType();

        switch (tickMark)
        {
            case TICK_MARK_NONE:
                radioButtonTickMarkNone.setSelected(true);
                break;
            case TICK_MARK_OUTSIDE:
                radioButtonTickMarkOutside.setSelected(true);
                break;
            case TICK_MARK_INSIDE:
                radioButtonTickMarkInside.setSelected(true);
                break;
            case TICK_MARK_CROSS:
                radioButtonTickMarkCross.setSelected(true);
                break;
        }

    }

    /**
     * The bundle must hold the keys "none", "outside", "inside" and "cross", or getString throws
     * MissingResourceException.
     */
    public void updateLocale(Locale locale)
    {
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/TickMarkPanelBundle",
                locale);

        radioButtonTickMarkNone.setText(bundle.getString("none"));
        radioButtonTickMarkOutside.setText(bundle.getString("outside"));
        radioButtonTickMarkInside.setText(bundle.getString("inside"));
        radioButtonTickMarkCross.setText(bundle.getString("cross"));

    }

    public void actionPerformed(ActionEvent event)
    {
        Object src = event.getSource();

        // Any source other than none, outside or cross is treated as inside.
        if (src == radioButtonTickMarkNone)
            setTickMarkValue(TICK_MARK_NONE);
        else if (src == radioButtonTickMarkOutside)
            setTickMarkValue(TICK_MARK_OUTSIDE);
        else if (src == radioButtonTickMarkCross)
            setTickMarkValue(TICK_MARK_CROSS);
        else
            setTickMarkValue(TICK_MARK_INSIDE);
    }

    /**
     * Get tick mark type.
     * @return One of TICK_MARK_*.
     */
    public byte getTickMarkType()
    {
        try
        {
            // A missing key, unparsable text, a value outside byte range, or properties not yet
            // set all end in the catch and give TICK_MARK_NONE.
            return Byte.parseByte(properties.getProperty(TICK_MARK_TYPE));
        }
        catch (Exception e)
        {
            return TickMarkPanel2.TICK_MARK_NONE;
        }
    }

    public void setTickMarkType(byte tickMarkType)
    {
        try
        {
            // Stored as decimal text, so TICK_MARK_CROSS becomes "3". Before initializeDialogTab,
            // properties is null and the write is silently dropped.
            properties.setProperty(TICK_MARK_TYPE, String.valueOf(tickMarkType));
        }
        catch (Exception e)
        {
            // bypass
        }

    }

    /**
     * Get tick mark value.
     * @return One of TICK_MARK_*.
     */
    public byte getTickMarkValue()
    {
        try
        {
            // Same fallback rules as getTickMarkType.
            return Byte.parseByte(properties.getProperty(TICK_MARK_VALUE));
        }
        catch (Exception e)
        {
            return TickMarkPanel2.TICK_MARK_NONE;
        }
    }

    public void setTickMarkValue(byte tickMarkValue)
    {
        try
        {
            properties.setProperty(TICK_MARK_VALUE, String.valueOf(tickMarkValue));
        }
        catch (Exception e)
        {
            // bypass
        }

    }
}
