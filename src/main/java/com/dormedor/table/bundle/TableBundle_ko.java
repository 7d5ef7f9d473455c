/*
 * Korean labels for the width and height keys, returned by ResourceBundle lookups for the ko
 * locale.
 */
package com.dormedor.table.bundle;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle for Language Resource
 */
public class TableBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"width", "너비 :"},
        {"height", "높이 :"}
    };
}
