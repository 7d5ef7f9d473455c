package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link ColorPopupButton} Component.
 */
public class ColorPopupButtonBundle_zh_TW extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * This bundle is picked for Locale.TAIWAN before the zh bundle, and it overrides all six keys.
     */
    private Object[][] contents = 
        {
                { "auto", "自動" }, 
                { "more", "仔細..." }, 
                { "noFill", "  無填滿" }, 
                { "noLine", "  無線條" }, 
                { "fillEffects", "  填滿效果..." },
                { "lineEffects", "  線條效果..." }
        };
};
