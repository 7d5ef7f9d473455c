package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link com.dormedor.component.BorderPopupButton}
 * Component. "borders" holds the twelve preset names in border-type order (0 to 11); read it with
 * getStringArray.
 */
public class BorderPopupButtonBundle_ja extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    static final String[] borders = {
            "枠なし",
            "下罫線",
            "左罫線",
            "右罫線",
            "下二重罫線",
            "下太罫線",
            "上罫線 + 下罫線",
            "上罫線 + 下二重罫線",
            "上罫線 + 下太罫線",
            "格子",
            "外枠",
            "太い外枠"
    };

    private Object[][] contents =
        {
                { "more", "その他の罫線..." },
                { "borders", borders }
        };
}
