/*
 * Japanese labels for the width and height keys, returned by ResourceBundle lookups for the ja
 * locale.
 */
package com.dormedor.table.bundle;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle for Language Resource
 */
public class TableBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"width", "の幅 :"},
        {"height", "高さ :"}
    };
}
