/*
 * English labels for a fill-effects dialog with gradient, texture, pattern and picture sections,
 * plus an array of preset names. The names can be reached two ways: through the public static
 * field, or as the value under "presetNames", since the table holds a reference to that same
 * array.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFillEffectsBundle_en extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * The field is static, so it exists before any instance initializer runs and the table below
     * never sees it null; it holds eight names at indexes 0 to 7, in the same order as the ja and
     * ko classes.
     */
    public static final String[] presetNames = {
                "Early Sunset",
                "Late Sunset",
                "Nightfall",
                "Daybreak",
                "Ocean",
                "Fire",
                "Moss",
                "Mahogany"
            };
    /**
     * Lookup is by exact key, so mixed-case keys such as "oKBtn" and "foreGround" must be
     * requested with that spelling.
     */
    private Object[][] contents = {
                {"title", "Fill Effects"},
                {"gradientTitle", "Gradient"},
                {"textureTitle", "Texture"},
                {"patternTitle", "Pattern"},
                {"pictureTitle", "Picture"},
                {"sample", "Sample:"},
                {"colors", "Colors"},
                {"oneColor", "One Color"},
                {"twoColor", "Two Color"},
                {"color1", "Color1"},
                {"color2", "Color2"},
                {"preset", "Preset"},
                {"dark", "Dark"},
                {"light", "Light"},
                {"shading", "Shading Styles"},
                {"horizontal", "Horizontal"},
                {"vertical", "Vertical"},
                {"diagonalUp", "Diagonal up"},
                {"diagonalDown", "Diagonal down"},
                {"fromCorner", "From corner"},
                {"fromCenter", "From center"},
                {"variants", "Variants"},
                {"textureLabel", "Texture"},
                {"patternLabel", "Pattern"},
                {"pictureLabel", "Picture"},
                {"foreGround", "Foreground"},
                {"backGround", "Background"},
                {"selectPicture", "Select Picture..."},
                {"oKBtn", "Ok"},
                {"cancel", "Cancel"},
                {"presetNames", presetNames},
    };
}
