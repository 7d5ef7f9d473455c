package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link ColorPopupButton} Component.
 */
public class ColorPopupButtonBundle_ja extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Same six keys as the other ColorPopupButtonBundle locales. getString throws
     * MissingResourceException for a key no bundle in the chain holds.
     */
    private Object[][] contents = 
        {
                { "auto", "自動" }, 
                { "more", "その他の色..." }, 
                { "noFill", "  塗りつぶしなし" }, 
                { "noLine", "  線なし" }, 
                { "fillEffects", "  塗りつぶし効果..." },
                { "lineEffects", "  線のパターン..." }
        };
};
