/*
 * Supplies Korean defaults for a locale-keyed bundle: line height 18 and line spacing 0, both as
 * Float objects.
 */
package com.dormedor.locale.bundle;

import java.util.ListResourceBundle;

public class DifferentValuesBundle_ko extends ListResourceBundle {
    protected Object[][] getContents() { return contents; }
    
    private Object[][] contents = {
        {"DefaultLineHeight", new Float(18)},
        {"DefaultLineSpacing", new Float(0)},
    };
}
