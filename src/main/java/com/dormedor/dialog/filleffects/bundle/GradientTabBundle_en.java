/*
 * English labels for the gradient tab of the fill effects dialog, holding plain strings plus one
 * string array that ListResourceBundle serves through getContents.
 */
package com.dormedor.dialog.filleffects.bundle;

import java.util.ListResourceBundle;

public class GradientTabBundle_en extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Eight preset names; presetType must stay declared above contents, because contents reads it
     * while the instance is initialized.
     */
    private String[] presetType = {"Early Sunset", "Late Sunset", "Nightfall",
        "Daybreak", "Ocean", "Fire", "Moss", "Mahogany"};

    /**
     * The presetCbo value is a String[], so fetch it with getStringArray or getObject; getString
     * would throw ClassCastException.
     */
    private Object[][] contents = {
        {"oneColorRdo", "One Color"},
        {"twoColorRdo", "Two Color"},
        {"presetRdo", "Preset"},
        {"color1Label", "Color1"},
        {"color2Label", "Color2"},
        {"dark", "Dark"},
        {"light", "Light"},
        {"horizontalRdo", "Horizontal"},
        {"verticalRdo", "Vertical"},
        {"diagonalUpRdo", "Diagonal Up"},
        {"diagonaldownRdo", "Diagonal down"},
        {"colorsPanel", " Colors "},
        {"shadingPanel", " Shading styles "},
        {"variantsPanel", " Variants "},
        {"presetCbo", presetType}
    };
}
