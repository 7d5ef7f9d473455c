/*
 * Maps the keys noFill, noLine, effects and background to English labels, each beginning with two
 * spaces, for ListResourceBundle lookup.
 */
package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

public class EffectsSelectorBundle_en extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    private Object[][] contents =
    { 
      { "noFill", "  No Fill" },
      { "noLine", "  No Line" },
      { "effects", "  Fill Effects..." },
      { "background", "  Background" },
    };
};
