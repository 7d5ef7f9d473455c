/*
 * Korean labels for the pattern tab, with the same three keys as the other locales, served through
 * getContents.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class PatternTabBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
  
    private Object[][] contents = {
        {"pattern", "무늬 :"},
        {"foreground", "전경색(F)"},
        {"background", "배경색(B)"}
    };
}
