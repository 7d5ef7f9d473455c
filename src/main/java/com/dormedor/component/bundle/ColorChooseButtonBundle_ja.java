/*
 * Supplies Japanese text, chosen by the _ja suffix, for keys auto and more, each with two leading
 * spaces.
 */
package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

public class ColorChooseButtonBundle_ja extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    private Object[][] contents =
        {
                { "auto", "  自動" }, 
                { "more", "  その他の色..." }
        };
};
