package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link com.dormedor.component.BorderPopupButton}
 * Component. "borders" holds the twelve preset names in border-type order (0 to 11); read it with
 * getStringArray.
 */
public class BorderPopupButtonBundle_zh_TW extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    static final String[] borders = {
            "無框線",
            "下框線",
            "左框線",
            "右框線",
            "雙底框線",
            "粗底框線",
            "上下框線",
            "上框線及雙底框線",
            "上框線及粗底框線",
            "所有框線",
            "外框線",
            "粗外框線"
    };

    private Object[][] contents =
        {
                { "more", "其他框線..." },
                { "borders", borders }
        };
}
