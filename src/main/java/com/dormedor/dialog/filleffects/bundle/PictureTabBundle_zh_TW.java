/*
 * Picture tab labels for zh_TW; ResourceBundle checks this class first and uses the zh bundle for
 * any missing key.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class PictureTabBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
  
    private Object[][] contents = {
        {"pictureLbl", "影像 :"},
        {"loadImageBtn", "影像選擇(L)..."}
    };
}
