/*
 * Supplies six English labels through ListResourceBundle. The keys "areaAuto" and "automatic" both
 * resolve to the same text, "Automatic".
 */
package jchart.bundle;

import java.util.ListResourceBundle;

/*
 *  Language pack [ InteriorPanelBundle_en ]
 */
public class InteriorPanelBundle_en extends ListResourceBundle{
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "areaAuto"  , "Automatic" },
        { "automatic" , "Automatic" },
        { "areaNone"  , "None" },
        { "areaColor" , "Color:" },
        { "fillEffect", "FillEffects..." },
        { "invert"    , "Invert if negative" }
    };
}
