/*
 * Supplies five Korean labels under the same keys as the Japanese bundle. A lookup of "automatic"
 * finds no row here, so it falls to a parent bundle or throws MissingResourceException.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

/*
 *  Language pack [ InteriorPanelBundle_ko ]
 */
public class InteriorPanelBundle_ko extends ListResourceBundle{
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "areaAuto"  , "\uC790\uB3D9" },
        { "areaNone"  , "\uC5C6\uC74C" },
        { "areaColor" , "\uC0C9:" },
        { "fillEffect", "\uCC44\uC6B0\uAE30 \uD6A8\uACFC..." },
        { "invert"    , "\uC74C\uC218\uC774\uBA74 \uBC18\uC804" }
    };
}
