/*
 * Maps noFill, noLine, effects and background to Japanese labels with two leading spaces; the
 * trailing comma adds no row.
 */
package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

public class EffectsSelectorBundle_ja extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    private Object[][] contents =
    {
      { "noFill", "  塗りつぶしなし" },
      { "noLine", "  線なし" },
      { "effects", "  塗りつぶし効果..." },
      { "background", "  背景色" },
    }; 
};
