/*
 * Supplies Japanese text for a gradient fill tab: fourteen single labels and an eight-entry
 * preset-name array. They are returned from getContents and read by ListResourceBundle into its
 * key map on first lookup.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

/*
 *  Language pack [ GradientTabBundle_ja ]
 */
public class GradientTabBundle_ja extends ListResourceBundle{
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Eight preset names, fetched as one array with getStringArray("presetString"). The zh and
     * zh_TW bundles also hold eight entries each.
     */
    String[] presetString = { "\u65e9\u3044\u65e5\u306e\u66ae\u308c", "\u5915\u713c\u3051", "\u5915\u95c7", "\u591c\u660e\u3051", "\u6d77", "\u708e", "\u30b3\u30b1", "\u30de\u30db\u30ac\u30cb\u30fc" };

    /**
     * Padding after the keys sits outside the quotes, so keys such as "color" carry no spaces.
     */
    private Object[][] contents = {
        { "color"        , "\u8272" },
        { "oneColor"     , "\uff11\u8272" },
        { "twoColor"     , "\uff12\u8272" },
        { "preset"       , "\u65e2\u5b9a" },
        { "shadingStyle" , "\u30b0\u30e9\u30c7\u30fc\u30b7\u30e7\u30f3\u306e\u7a2e\u985e" },
        { "horizontal"   , "\u6a2a" },
        { "vertical"     , "\u7e26" },
        { "diagonalUp"   , "\u53f3\u4e0a\u5bfe\u89d2\u7dda" },
        { "diagonalDown" , "\u53f3\u4e0b\u5bfe\u89d2\u7dda" },
        { "fromCorner"   , "\u89d2\u304b\u3089" },
        { "fromCenter"   , "\u4e2d\u592e\u304b\u3089" },
        { "variants"     , "\u30d0\u30ea\u30a8\u30fc\u30b7\u30e7\u30f3" },
        { "dark"         , "\u6697" },
        { "light"        , "\u660e" },
        { "presetString" , presetString }
    };
}
