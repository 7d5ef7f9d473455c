/*
 * Fill effects dialog strings for zh_TW; ResourceBundle tries this class before the zh bundle,
 * which serves any key not found here.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class DialogFillEffectsBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"title", "填滿效果"},
        {"gradientTab", "漸層"},
        {"textureTab", "材質"},
        {"patternTab", "圖樣"},
        {"pictureTab", "圖片"},
        {"lblSample", "預覽"}
    };
}
