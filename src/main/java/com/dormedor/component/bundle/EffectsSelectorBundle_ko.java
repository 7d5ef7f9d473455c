/*
 * Maps noFill, noLine, effects and background to Korean labels with two leading spaces; the
 * trailing comma adds no row.
 */
package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

public class EffectsSelectorBundle_ko extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    private Object[][] contents = 
    {
      { "noFill", "  채우기 없음" },
      { "noLine", "  선 없음" },
      { "effects", "  채우기 효과..." },
      { "background", "  배경" },
    };
};
