package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link ColorPopupButton} Component.
 */
public class ColorPopupButtonBundle_en extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Here auto and more have no leading spaces, while the other four labels have two. Keep that
     * padding per key in every locale.
     */
    private Object[][] contents =
        {
                { "auto", "Auto" }, 
                { "more", "More..." }, 
                { "noFill", "  No Fill" }, 
                { "noLine", "  No Line" }, 
                { "fillEffects", "  Fill Effects..." },
                { "lineEffects", "  Line Effects..." } 
        };
};
