/*
 * Gradient tab labels for zh_TW; ResourceBundle looks here before the zh bundle and falls back to
 * it for absent keys.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class GradientTabBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Eight preset names, still eight despite the trailing comma; this must stay above contents,
     * which reads it during initialization.
     */
    private String[] presetType = {"初幕", "夕陽", "夜色", "黎明","海洋", "火", "苔蘚",
    "桃花心木",};
    
    /**
     * The presetCbo value is an array, so getString on that key would throw ClassCastException.
     */
    private Object[][] contents = {
        {"oneColorRdo", "單色(O)"},
        {"twoColorRdo", "雙色(T)"},
        {"presetRdo", "預設(R)"},
        {"color1Label", "色彩 1:"},
        {"color2Label", "色彩 2:"},
        {"dark", "暗"},
        {"light", "亮"},
        {"horizontalRdo", "水平(Z)"},
        {"verticalRdo", "垂直(V)"},
        {"diagonalUpRdo", "上向對角線(U)"},
        {"diagonaldownRdo", "下向對角線(D)"},
        {"colorsPanel", " 色彩 "},
        {"shadingPanel", " 陰影 "},
        {"variantsPanel", " 適用 "},
        {"presetCbo", presetType}
    };
}
