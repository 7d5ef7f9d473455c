/*
 * English strings for the fill effects dialog, served by ListResourceBundle from the key/value
 * pairs that getContents returns.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class DialogFillEffectsBundle_en extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Each row pairs a lookup key with its text, and the keys must match those in the other locale
     * versions.
     */
    private Object[][] contents = {
        {"title", "Fill Effects"},
        {"gradientTab", "Gradient"},
        {"textureTab", "Texture"},
        {"patternTab", "Pattern"},
        {"pictureTab", "Picture"},
        {"lblSample", "Preview"}
    };
}
