/*
 * Chinese labels for the width and height keys, returned by ResourceBundle lookups for the zh
 * locale.
 */
package com.dormedor.table.bundle;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle for Language Resource
 */
public class TableBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"width", "宽 :"},
        {"height", "高 :"}
    };
}
