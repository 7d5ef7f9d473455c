/*
 * Supplies zh_TW text for the gradient fill tab: fourteen labels and an eight-entry preset array.
 * They are read by ListResourceBundle from getContents on the first lookup.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

/*
 *  Language pack [ GradientTabBundle_zh_TW ]
 */
public class GradientTabBundle_zh_TW extends ListResourceBundle{
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Eight entries. Positions 0 to 5 equal the zh bundle's, while positions 6 and 7 hold
     * different strings.
     */
    String[] presetString = { "\u7ea2\u65e5\u897f\u659c", "\u91d1\u4e4c\u5760\u5730", "\u66ae\u972d\u6c89\u6c89", "\u96e8\u540e\u51fa\u6674", "\u78a7\u6d77\u9752\u5929", "\u718a\u718a\u706b\u7130", "\u861a\u82d4", "\u7f8a\u76ae\u7d19" };

    /**
     * Only "oneColor", "twoColor" and "preset" differ from the zh bundle; the other eleven labels
     * are the same strings.
     */
    private Object[][] contents = {
        { "color"        , "\u989c\u8272" },
        { "oneColor"     , "\u55ae\u8272" },
        { "twoColor"     , "\u96d9\u8272" },
        { "preset"       , "\u9810\u8a2d" },
        { "shadingStyle" , "\u5e95\u7eb9\u5f0f\u6837" },
        { "horizontal"   , "\u6a2a\u5411" },
        { "vertical"     , "\u7eb5\u5411" },
        { "diagonalUp"   , "\u659c\u4e0a" },
        { "diagonalDown" , "\u659c\u4e0b" },
        { "fromCorner"   , "\u89d2\u90e8\u8f90\u5c04" },
        { "fromCenter"   , "\u4e2d\u5fc3\u8f90\u5c04" },
        { "variants"     , "\u53d8\u5f62" },
        { "dark"         , "\u6df1" },
        { "light"        , "\u6d45" },
        { "presetString" , presetString }
    };
}
