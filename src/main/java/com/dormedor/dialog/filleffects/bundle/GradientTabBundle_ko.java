/*
 * Korean labels for the gradient tab, served by ListResourceBundle with the same keys as the other
 * locales, including the presetCbo string array.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class GradientTabBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Eight preset names in the same positions as the arrays in the other locale versions; declare
     * this above contents, which refers to it.
     */
    private String[] presetType = {"이른 해질녘", "늦은 해질녘", "밤의 어둠","새벽", "해양",
    "불", "이끼", "마호가니"};
    
    /**
     * Read the presetCbo row with getStringArray, since getString casts the value to String and
     * fails on an array.
     */
    private Object[][] contents = {
        {"oneColorRdo", "한 색(O)"},
        {"twoColorRdo", "두 색(T)"},
        {"presetRdo", "기본 설정 색(R)"},
        {"color1Label", "색 1:"},
        {"color2Label", "색 2:"},
        {"dark", "진하게"},
        {"light", "흐리게"},
        {"horizontalRdo", "가로(Z)"},
        {"verticalRdo", "세로(V)"},
        {"diagonalUpRdo", "상향 대각선(U)"},
        {"diagonaldownRdo", "하향 대각선(D)"},
        {"colorsPanel", " 색상 "},
        {"shadingPanel", " 음영 스타일 "},
        {"variantsPanel", " 적용 "},
        {"presetCbo", presetType}
    };
}
