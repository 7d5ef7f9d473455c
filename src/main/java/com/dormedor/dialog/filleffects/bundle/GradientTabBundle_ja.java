/*
 * Japanese labels for the gradient tab, keyed to match the other locales, including the presetCbo
 * entry that holds a string array.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class GradientTabBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * The trailing comma is legal in Java array initializers and adds no element, so this still
     * holds eight names.
     */
    private String[] presetType = {"日暮れ", "夕焼け", "夕闇", "夜明け","海", "炎", "こけ", "マホガニー",};

    /**
     * presetCbo maps to presetType, which is why presetType has to be declared first; read that
     * key with getStringArray.
     */
    private Object[][] contents = {
        {"oneColorRdo", "1色(O)"},
        {"twoColorRdo", "2色(T)"},
        {"presetRdo", "既定(R)"},
        {"color1Label", "色 1:"},
        {"color2Label", "色 2:"},
        {"dark", "暗"},
        {"light", "明"},
        {"horizontalRdo", "横(Z)"},
        {"verticalRdo", "縦(V)"},
        {"diagonalUpRdo", "右上対角線(U)"},
        {"diagonaldownRdo", "右下対角線(D)"},
        {"colorsPanel", " 色 "},
        {"shadingPanel", " グラデーションの種類 "},
        {"variantsPanel", " バリエーション "},
        {"presetCbo", presetType}
    };
}
