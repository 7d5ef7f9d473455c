/*
 * Fill effects dialog strings for the zh locale; ResourceBundle selects this class by its _zh
 * suffix and reads the pairs from getContents.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class DialogFillEffectsBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"title", "填充效果"},
        {"gradientTab", "过渡"},
        {"textureTab", "纹理"},
        {"patternTab", "图案"},
        {"pictureTab", "图片"},
        {"lblSample", "示范"}
    };
}
