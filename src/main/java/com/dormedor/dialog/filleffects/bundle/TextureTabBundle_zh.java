/*
 * Texture tab label for the zh locale, returned as a single pair that ListResourceBundle looks up.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class TextureTabBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
  
    private Object[][] contents = {
        {"textureLbl", "纹理(T):"}
    };
}
