/*
 * Texture tab label for zh_TW, found before the zh bundle, which acts as this bundle's parent.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class TextureTabBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
  
    private Object[][] contents = {
        {"textureLbl", "材質(T):"}
    };
}
