package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link ColorPopupButton} Component.
 */
public class ColorPopupButtonBundle_ko extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys are matched exactly, so renaming one means renaming it in every ColorPopupButtonBundle
     * locale file.
     */
    private Object[][] contents = 
        {
                { "auto", "자동" }, 
                { "more", "자세히..." }, 
                { "noFill", "  채우기 없음" }, 
                { "noLine", "  선 없음" }, 
                { "fillEffects", "  채우기 효과..." },
                { "lineEffects", "  선 효과..." }
        };
};
