package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link SICInputList} Component.
 */
public class SICInputListBundle_zh extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * This is the parent of the zh_TW bundle, so it answers any key that bundle omits.
     */
    private Object[][] contents = 
        {
            { "invalidValue", "无效数字。" }, 
            { "OK", "确定" } 
        };
};
