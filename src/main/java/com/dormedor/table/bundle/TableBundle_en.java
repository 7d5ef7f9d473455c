/*
 * English labels for the width and height keys, returned by ResourceBundle lookups for the en
 * locale.
 */
package com.dormedor.table.bundle;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle for Language Resource
 */
public class TableBundle_en extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"width", "Width :"},
        {"height", "Height :"}
    };
}
