/*
 * Picture tab labels for the zh locale, chosen by ResourceBundle from the _zh suffix of this
 * class.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class PictureTabBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
  
    private Object[][] contents = {
        {"pictureLbl", "图片 :"},
        {"loadImageBtn", "选择图片(L)..."}
    };
}
