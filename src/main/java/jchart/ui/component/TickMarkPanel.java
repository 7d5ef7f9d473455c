package jchart.ui.component;

import java.util.Locale;

/**
 * Tick mark chooser of the axis pattern tab. The radios, layout and labels come from
 * TickMarkPanel2; the selection is read from the radios directly, with the codes
 * TICK_MARK_NONE..TICK_MARK_CROSS (0..3) used by the axis options.
 */
public class TickMarkPanel
    extends TickMarkPanel2
{

    public TickMarkPanel(Locale locale)
    {
        super(locale);
    }

    /**
     * Selects the radio of the given code. A code outside 0..3 leaves the selection unchanged.
     */
    public void initializePanel(byte tickMark)
    {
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
     * The code of the selected radio; TICK_MARK_NONE when none is selected.
     */
    public byte getTickMark()
    {
        if (radioButtonTickMarkOutside.isSelected())
            return TICK_MARK_OUTSIDE;
        if (radioButtonTickMarkInside.isSelected())
            return TICK_MARK_INSIDE;
        if (radioButtonTickMarkCross.isSelected())
            return TICK_MARK_CROSS;
        return TICK_MARK_NONE;
    }
}
