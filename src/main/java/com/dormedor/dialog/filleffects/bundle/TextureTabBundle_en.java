/*
 * English label for the texture tab, provided as a single key/value pair to ListResourceBundle.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class TextureTabBundle_en extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
  
    private Object[][] contents = {
        {"textureLbl", "Texture :"}
    };
}
