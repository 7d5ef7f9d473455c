/*
 * Maps noFill, noLine, effects and background to Chinese labels with two leading spaces; the
 * trailing comma adds no row.
 */
package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

public class EffectsSelectorBundle_zh extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    private Object[][] contents =
    {
      { "noFill", "  无填充" },
      { "noLine", "  无线条" },
      { "effects", "  填充效果..." },
      { "background", "  背景" },
    };
};
