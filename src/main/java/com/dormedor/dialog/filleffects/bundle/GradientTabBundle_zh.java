/*
 * Gradient tab labels for the zh locale, with the same keys as the other locales and a string
 * array under presetCbo.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class GradientTabBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * The trailing comma adds no element, so the array keeps eight names, matching the other
     * locales position for position.
     */
    private String[] presetType = {"初幕", "夕阳", "夜色", "黎明","海洋", "火", "苔藓",
    "桃花心木",};
    
    /**
     * presetCbo holds presetType itself, so that field must be initialized earlier; fetch it with
     * getStringArray rather than getString.
     */
    private Object[][] contents = {
        {"oneColorRdo", "单色(O)"},
        {"twoColorRdo", "双色(T)"},
        {"presetRdo", "预设(R)"},
        {"color1Label", "颜色1:"},
        {"color2Label", "颜色 2:"},
        {"dark", "深"},
        {"light", "浅"},
        {"horizontalRdo", "横向(Z)"},
        {"verticalRdo", "纵向(V)"},
        {"diagonalUpRdo", "斜上(U)"},
        {"diagonaldownRdo", "斜下(D)"},
        {"colorsPanel", " 颜色 "},
        {"shadingPanel", " 底纹式样 "},
        {"variantsPanel", " 变形 "},
        {"presetCbo", presetType}
    };
}
