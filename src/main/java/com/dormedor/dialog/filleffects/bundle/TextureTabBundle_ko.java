/*
 * Korean label for the texture tab, served as one key/value pair through getContents.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class TextureTabBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
  
    private Object[][] contents = {
        {"textureLbl", "질감 :"}
    };
}
