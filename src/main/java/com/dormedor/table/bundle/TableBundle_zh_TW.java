/*
 * Bundle for the zh_TW locale; its width and height labels are the same strings as in the zh
 * bundle.
 */
package com.dormedor.table.bundle;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle for Language Resource
 */
public class TableBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"width", "宽 :"},
        {"height", "高 :"}
    };
}
