/*
 * Supplies text for the zh_TW locale, picked before the _zh bundle, for keys auto and more.
 */
package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

public class ColorChooseButtonBundle_zh_TW extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    private Object[][] contents = 
        {
                { "auto", "  自動" }, 
                { "more", "  仔細..." }
        };
};
