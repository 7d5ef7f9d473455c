package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link com.dormedor.component.BorderPopupButton}
 * Component. "borders" holds the twelve preset names in border-type order (0 to 11); read it with
 * getStringArray.
 */
public class BorderPopupButtonBundle_ko extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    static final String[] borders = {
            "테두리 없음",
            "아래쪽 테두리",
            "왼쪽 테두리",
            "오른쪽 테두리",
            "아래쪽 이중 테두리",
            "굵은 아래쪽 테두리",
            "위쪽/아래쪽 테두리",
            "위쪽/아래쪽 이중 테두리",
            "위쪽/굵은 아래쪽 테두리",
            "모든 테두리",
            "바깥쪽 테두리",
            "굵은 상자 테두리"
    };

    private Object[][] contents =
        {
                { "more", "다른 테두리..." },
                { "borders", borders }
        };
}
