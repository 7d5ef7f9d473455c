/*
 * Maps the same four keys for zh_TW, a bundle picked before _zh when that locale is requested.
 */
package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

public class EffectsSelectorBundle_zh_TW extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    private Object[][] contents = 
    {
      { "noFill", "  無填滿" },
      { "noLine", "  無線條" },
      { "effects", "  填滿效果..." },
      { "background", "  背景" },
    };
};
