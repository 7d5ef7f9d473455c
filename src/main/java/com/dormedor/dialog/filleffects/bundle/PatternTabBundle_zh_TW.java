/*
 * Pattern tab labels for zh_TW, looked up before the zh bundle, which supplies any key this one
 * lacks.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class PatternTabBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
  
    private Object[][] contents = {
        {"pattern", "材質(T):"},
        {"foreground", "全景色(F)"},
        {"background", "背景色(B)"}
    };
}
