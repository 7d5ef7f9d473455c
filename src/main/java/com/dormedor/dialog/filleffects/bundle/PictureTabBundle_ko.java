/*
 * Korean labels for the picture tab, with the same two keys as the other locales, returned by
 * getContents.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class PictureTabBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
  
    private Object[][] contents = {
        {"pictureLbl", "그림 : "},
        {"loadImageBtn", "그림 선택(L)..."}
    };
}
