/*
 * Pattern tab labels for the zh locale; ResourceBundle picks this class by its suffix and reads
 * the three pairs.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class PatternTabBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
  
    private Object[][] contents = {
        {"pattern", "图案(T):"},
        {"foreground", "前景(F)"},
        {"background", "背景(B)"}
    };
}
