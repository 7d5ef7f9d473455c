/*
 * Supplies English text for the keys auto and more, each value padded with two leading spaces.
 */
package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

public class ColorChooseButtonBundle_en extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    private Object[][] contents =
        {
                { "auto", "  Auto" }, 
                { "more", "  More..." }
        };
};
