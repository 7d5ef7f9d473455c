package com.dormedor;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.util.Hashtable;

import com.dormedor.editor.DefaultFont;

/**
 * <p>Description: This class is used to generate all java.awt.Font objects of the spreadsheet. </p>
 */
public class FontManager {
    /**save all font instance with correct key*/
    private static Hashtable fonts = new Hashtable();

    /**names of the available font families*/
    public static String[] fontNames;

    /**the default font, built by setDefaultFont*/
    private static Font defaultFont;

    /**
     * Builds the default font from DefaultFont.FONT_NAME and DefaultFont.FONT_SIZE.
     */
    public static void setDefaultFont() {
        defaultFont = getFont(DefaultFont.FONT_NAME, Font.PLAIN, (int) DefaultFont.FONT_SIZE);
    }

    /**
     * Get the default Font instance. It is built on first use when setDefaultFont has not run.
     *
     * @return Font
     */
    public static Font getDefaultFont() {
        if (defaultFont == null) {
            setDefaultFont();
        }
        return defaultFont;
    }

    /**
     * <p>Description: Returns a cached font, creating it on first request.</p>
     * @param family
     * font family
     * @param attribute
     * font attribute
     * @param size
     * font size
     * @return
     * java.awt.Font instance
     */
    public static Font getFont(String family, int attribute, int size) {
        // The key is attribute, then family, then size: PLAIN (0), "Serif", 12 gives "0Serif12".
        StringBuffer key = new StringBuffer(String.valueOf(attribute));
        key.append(family).append(size);
        Font font = (Font) fonts.get(key.toString());
        if (font == null) {
            font = new Font(family, attribute, size);
            fonts.put(key.toString(), font);
        }
        return font;
    }

    /**
     * A fractional size keeps its fraction: "0Serif10.5" is another key than "0Serif10".
     */
    public static Font getFont(String family, int attribute, float size) {
        StringBuffer key = new StringBuffer(String.valueOf(attribute));
        key.append(family).append(size);
        Font font = (Font) fonts.get(key.toString());
        if (font == null) {
            font = new Font(family, attribute, (int) size).deriveFont(size);
            fonts.put(key.toString(), font);
        }
        return font;
    }

    /**
     * <p>It is used to get all font names which can be got using lib of system.</p>
     * @param isSystemFont
     * true lists the families of java.awt.GraphicsEnvironment, false the logical names of the
     * toolkit
     */
    public static void initFontNames(boolean isSystemFont) {
        if (isSystemFont) {
            fontNames = (GraphicsEnvironment.getLocalGraphicsEnvironment()).
                        getAvailableFontFamilyNames();
        } else {
            fontNames = Toolkit.getDefaultToolkit().getFontList();
        }
    }

    public static String[] getFontNames() {
        return fontNames;
    }
}
