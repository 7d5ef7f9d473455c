package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link com.dormedor.component.BorderPopupButton}
 * Component. "borders" holds the twelve preset names in border-type order (0 to 11); read it with
 * getStringArray.
 */
public class BorderPopupButtonBundle_zh extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    static final String[] borders = {
            "无框线",
            "下框线",
            "左框线",
            "右框线",
            "双底框线",
            "粗底框线",
            "上下框线",
            "上框线和双下框线",
            "上框线和粗下框线",
            "所有框线",
            "外侧框线",
            "粗匣框线"
    };

    private Object[][] contents =
        {
                { "more", "其他边框..." },
                { "borders", borders }
        };
}
