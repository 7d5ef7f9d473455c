/*
 * Japanese labels for the picture tab, keyed like the other locales and served by
 * ListResourceBundle.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class PictureTabBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
  
    private Object[][] contents = {
        {"pictureLbl", "図 : "},
        {"loadImageBtn", "図の選択(L)..."}
    };
}
