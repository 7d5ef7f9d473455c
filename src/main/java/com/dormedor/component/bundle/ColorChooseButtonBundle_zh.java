/*
 * Supplies Chinese text, chosen by the _zh suffix, for keys auto and more, each with two leading
 * spaces.
 */
package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

public class ColorChooseButtonBundle_zh extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    private Object[][] contents = 
        {
                { "auto", "  自动" }, 
                { "more", "  更多..." }
        };
};
