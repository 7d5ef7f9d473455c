package jchart.util;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.util.Hashtable;

import jchart.editor.DefaultFont;

/**
 * <p>Description: This class is used to generate all java.awt.Font objects for the chart. </p>
 */

public class FontManager {
    /**save all font instance with correct key*/
    private static Hashtable fonts = new Hashtable();

    /**names of the available font families*/
    public static String[] fontNames;

    /**
     * Get the default Font instance, built from DefaultFont.FONT_NAME and DefaultFont.FONT_SIZE.
     *
     * @return Font
     */
    public static Font getDefaultFont() {
        // The int cast drops any fractional part of the default size.
        return getFont(DefaultFont.FONT_NAME, Font.PLAIN,
                       (int) DefaultFont.FONT_SIZE);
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
        // Cached fonts are kept for the life of the class.
        StringBuffer key = new StringBuffer(String.valueOf(attribute));
        key.append(family).append(size);
        Font font = (Font) fonts.get(key.toString());
        // The lookup and the put are separate steps, so two threads can each build a Font for one
        // key. The later put replaces the earlier one.
        if (font == null) {
            font = new Font(family, attribute, size);
            fonts.put(key.toString(), font);
        }
        return font;
    }

    public static Font getToolTipFont() {
        return getFont("Monospaced", Font.PLAIN, 12);
    }

    /**
     * <p>It is used to get all font names which can be got using lib of system.</p>
     * @param isOfcGraphicsEnvrionment
     * is using the method of
     * java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment()
     */
    public static void initFontNames(boolean isOfcGraphicsEnvrionment) {
        // fontNames stays null until this method is called. The Toolkit branch uses the deprecated
        // getFontList, which returns logical font names rather than installed families.
        if (isOfcGraphicsEnvrionment) {
                    fontNames = (GraphicsEnvironment.getLocalGraphicsEnvironment()).
                                getAvailableFontFamilyNames();
        } else {
            fontNames = Toolkit.getDefaultToolkit().getFontList();
        }
    }

    public static String[] getFontNames() {
        return fontNames;
    }

    public static int size() {
        return fonts.size();
    }
}
