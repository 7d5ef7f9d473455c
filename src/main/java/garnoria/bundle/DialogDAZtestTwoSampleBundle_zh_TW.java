/*
 * Traditional Chinese texts for the two-sample z-test dialog, loaded by getBundle for a zh_TW
 * locale. Its parent is the zh bundle, so lookups of keys not listed here continue there. The base
 * class reads getContents once and serves later getString and getStringArray calls from its map.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAZtestTwoSampleBundle_zh_TW extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    String[] titleString = {"Z-\u6AA2\u9A57:\u5169\u500B\u6BCD\u9AD4\u5E73\u5747\u6578\u5DEE\u7570\u6AA2\u5B9A"};
    /**
     * The blank first line inside the braces is only whitespace. The array still holds nine
     * labels, with no trailing comma after the last.
     */
    String[] statLabels = {

        "\u5E73\u5747\u6578",       // Mean
        "\u5DF2\u77E5\u5171\u8B8A\u6578",   // Known Variance
        "\u89C0\u5BDF\u503C\u500B\u6578\u500B\u6578",  // Observations
        "\u5047\u8A2D\u7684\u5747\u6578\u5DEE", // Hypothesized Mean difference
        "z-\u7D71\u8A08\u91CF",     // z
        "P(Z<=z) \u55AE\u5C3E",  // P(Z<=z) one-tail
        "z\u81E8\u754C\u503C\uFF1A\u55AE\u5C3E",  // z Critical one-tail
        "P(Z<=z) \u96D9\u5C3E",  // P(Z<=z) two-tail
        "z \u81E8\u754C\u503C\uFF1A\u96D9\u5C3E"   // z Critical two-tail
    };

    /**
     * The panelInput value keeps its surrounding spaces, because the bundle returns strings
     * exactly as written. The str and str1 rows are split across lines only in layout; each is
     * still a two-element row of key and array.
     */
    private Object[][] contents = {
        {"Title",                 "Z-\u6AA2\u9A57:\u5169\u500B\u6BCD\u9AD4\u5E73\u5747\u6578\u5DEE\u7570\u6AA2\u5B9A"},
        {"panelInput",            " \u8F38\u5165 "},
        {"labelInputRangeForVar1", "\u8B8A\u6578 1 \u7684\u7BC4\u570D:"},
        {"labelInputRangeForVar2", "\u8B8A\u6578 2 \u7684\u7BC4\u570D:"},
        {"labelMeanError",         "\u5047\u8A2D\u7684\u5747\u6578\u5DEE"},
        {"labelDispersValueForVar1", "\u8B8A\u6578 1 \u4E4B\u8B8A\u7570\u6578(\u5DF2\u77E5):"},
        {"labelDispersValueForVar2", "\u8B8A\u6578 2 \u4E4B\u8B8A\u7570\u6578(\u5DF2\u77E5):"},
        {"chkBoxName",              "\u6A19\u8A18"},
        {"labelSignificantLevel",   "a(A):"},
        {"panelOutputOption",       "\u8F38\u51FA\u9078\u9805"},
        {"radioBtnOuputRange",      "\u8F38\u51FA\u7BC4\u570D:"},
        {"radioNewWorkSheet",       "\u65B0\u5DE5\u4F5C\u8868:"},
        {"okBtn",                   "\u78BA\u5B9A"},
        {"cancelBtn",               "\u53D6\u6D88"},
        {"help",                    "\u8AAA\u660E(H)"},
        {
        "str", titleString},
        {
        "str1", statLabels},
        };
}
