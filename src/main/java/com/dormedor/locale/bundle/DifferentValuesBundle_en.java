/*
 * Supplies English defaults for a locale-keyed bundle: line height 15 and line spacing 0, both as
 * Float objects.
 */
package com.dormedor.locale.bundle;

import java.util.ListResourceBundle;

public class DifferentValuesBundle_en extends ListResourceBundle {
    protected Object[][] getContents() { return contents; }
    
    private Object[][] contents = {
        {"DefaultLineHeight", new Float(15)},
        {"DefaultLineSpacing", new Float(0)},
    };
}
