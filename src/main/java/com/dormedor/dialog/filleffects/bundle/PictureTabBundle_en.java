/*
 * English labels for the picture tab, supplying the label and the picture button text to
 * ListResourceBundle through getContents.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class PictureTabBundle_en extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
  
    private Object[][] contents = {
        {"pictureLbl", "Picture : "},
        {"loadImageBtn", "Select Picture..."}
    };
}
