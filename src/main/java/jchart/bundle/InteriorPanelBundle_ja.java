/*
 * Supplies five Japanese labels. There is no "automatic" row, so a lookup of that key goes to a
 * parent bundle if one is set, and otherwise getObject throws MissingResourceException.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

/*
 *  Language pack [ InteriorPanelBundle_ja ]
 */
public class InteriorPanelBundle_ja extends ListResourceBundle{
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "areaAuto"  , "\u81ea\u52d5" },
        { "areaNone"  , "\u306a\u3057" },
        { "areaColor" , "\u8272:" },
        { "fillEffect", "\u5857\u308a\u3064\u3076\u3057\u52b9\u679c..." },
        { "invert"    , "\u8ca0\u306e\u6570\u306e\u53cd\u8ee2" }
    };
}
