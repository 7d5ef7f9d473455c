/*
 * Supplies Korean text, chosen by the _ko suffix, for keys auto and more, each with two leading
 * spaces.
 */
package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

public class ColorChooseButtonBundle_ko extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    private Object[][] contents = 
        {
                { "auto", "  자동" }, 
                { "more", "  자세히..." }
        };
};
