package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

/**
 * Only pattern, foreground and background keys; others resolve through parent bundles.
 */
public class PatternTabBundle_en extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
  
    private Object[][] contents = {
        {"pattern", "Pattern"},
        {"foreground", "Foreground"},
        {"background", "Background"}
    };
}
