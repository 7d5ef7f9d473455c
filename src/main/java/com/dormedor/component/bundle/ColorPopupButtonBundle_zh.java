package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link ColorPopupButton} Component.
 */
public class ColorPopupButtonBundle_zh extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Under default ResourceBundle fallback this is the parent of the zh_TW bundle, so its values
     * fill any key that bundle omits.
     */
    private Object[][] contents = 
        {
                { "auto", "自动" }, 
                { "more", "更多..." }, 
                { "noFill", "  无填充颜色" }, 
                { "noLine", "  无线条颜色" }, 
                { "fillEffects", "  填充效果..." },
                { "lineEffects", "  线条效果..." }
        };
};
