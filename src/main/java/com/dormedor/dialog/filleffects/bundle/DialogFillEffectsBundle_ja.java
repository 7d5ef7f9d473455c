/*
 * Japanese strings for the fill effects dialog, keyed the same as the other locales and read by
 * ListResourceBundle through getContents.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class DialogFillEffectsBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"title", "塗りつぶし効果"},
        {"gradientTab", "グラデーション"},
        {"textureTab", "テクスチャ"},
        {"patternTab", "パターン"},
        {"pictureTab", "図"},
        {"lblSample", "プレビュー"}
    };
}
