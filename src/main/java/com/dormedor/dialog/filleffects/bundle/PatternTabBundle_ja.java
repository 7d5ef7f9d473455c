/*
 * Japanese labels for the pattern tab of the fill effects dialog, returned to ListResourceBundle
 * as key/value pairs by getContents.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class PatternTabBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
  
    private Object[][] contents = {
        {"pattern", "パターン :"},
        {"foreground", "前景(F)"},
        {"background", "背景(B)"}
    };
}
