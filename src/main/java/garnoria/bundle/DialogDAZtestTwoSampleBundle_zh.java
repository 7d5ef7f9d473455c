/*
 * Simplified Chinese texts for the two-sample z-test dialog. getBundle selects this class for a zh
 * locale and also links it as the parent of the zh_TW bundle, so a key absent from that bundle
 * would resolve here. Array values still need getStringArray or getObject.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAZtestTwoSampleBundle_zh extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    String[] titleString = {"z-\u68c0\u9a8c : \u53cc\u6837\u672c\u5747\u503c\u5206\u6790"};
    /**
     * The second gloss differs from the Japanese and Korean tables, but the count stays at nine
     * and the slot order is the same. Any code that indexes the array depends on that order.
     */
    String[] statLabels = {
        "\u5e73\u5747", // Mean
        "\u5df2\u77e5\u534f\u65b9\u5dee", // Known Variance
        "\u89c2\u6d4b\u503c", // Observations
        "\u5047\u8bbe\u5e73\u5747\u5dee", // Hypothesized Mean Difference
        "z", // z
        "P(Z<=z) \u5355\u5c3e", // P(Z<=z) one-tail
        "z \u5355\u5c3e\u4e34\u754c", // z Critical one-tail
        "P(Z<=z) \u53cc\u5c3e", // P(Z<=z) two-tail
        "z \u53cc\u5c3e\u4e34\u754c", // z Critical two-tail
    };

    /**
     * Title and the one-element "str" array carry different texts in this table. They are separate
     * entries, and callers get whichever key they ask for.
     */
    private Object[][] contents = {
        {"Title",                   "z-\u68c0\u9a8c : \u53cc\u6837\u672c\u5e73\u5747\u5dee\u68c0\u9a8c"},
        {"panelInput",              "\u8f93\u5165"},
        {"labelInputRangeForVar1",  "\u53d8\u91cf 1 \u7684\u533a\u57df:"},
        {"labelInputRangeForVar2",  "\u53d8\u91cf 2 \u7684\u533a\u57df:"},
        {"labelMeanError",          "\u5047\u8bbe\u5e73\u5747\u5dee"},
        {"labelDispersValueForVar1", "\u53d8\u91cf 1 \u7684\u65b9\u5dee(\u5df2\u77e5):"},
        {"labelDispersValueForVar2", "\u53d8\u91cf 2 \u7684\u65b9\u5dee(\u5df2\u77e5):"},
        {"chkBoxName",              "\u6807\u5fd7"},
        {"labelSignificantLevel",   "\u03b1"},
        {"panelOutputOption",       "\u8f93\u51fa\u9009\u9879"},
        {"radioBtnOuputRange",      "\u8f93\u51fa\u533a\u57df:"},
        {"radioNewWorkSheet",       "\u65b0\u5de5\u4f5c\u8868\u7ec4:"},
        {"okBtn",                   "\u786e\u5b9a"},
        {"cancelBtn",               "\u53d6\u6d88"},
        {"help",                    "\u5e2e\u52a9(H)"},
        {"str",                     titleString},
        {"str1",                    statLabels},
        };
}
