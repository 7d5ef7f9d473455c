package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link com.dormedor.component.BorderPopupButton}
 * Component. "borders" holds the twelve preset names in border-type order (0 to 11); read it with
 * getStringArray.
 */
public class BorderPopupButtonBundle_en extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    static final String[] borders = {
            "No Border",
            "Bottom Border",
            "Left Border",
            "Right Border",
            "Bottom Double Border",
            "Thick Bottom Border",
            "Top and Bottom Border",
            "Top and Double Bottom Border",
            "Top and Thick Bottom Border",
            "All Borders",
            "Outside Borders",
            "Thick Box Border"
    };

    private Object[][] contents =
        {
                { "more", "More Borders..." },
                { "borders", borders }
        };
}
