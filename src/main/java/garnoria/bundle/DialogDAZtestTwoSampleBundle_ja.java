/*
 * Supplies the Japanese texts for the two-sample z-test dialog as a ListResourceBundle.
 * getContents hands this key/value table to the base class, which loads it into a lookup map when
 * the bundle is first queried. Plain captions are String values read with getString. The "str" and
 * "str1" entries hold String arrays, so they need getStringArray or getObject, because getString
 * on them throws ClassCastException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAZtestTwoSampleBundle_ja extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Must stay above contents: instance fields initialize in source order, so contents captures
     * these arrays. Declared after it, the entries would hold null and the first lookup would
     * throw NullPointerException.
     */
    String[] titleString = {"Z-\u691c\u5b9a: 2\u6a19\u672c\u306b\u3088\u308b\u5e73\u5747\u306e\u691c\u5b9a"};
    /**
     * Nine labels whose meaning comes from their position. The trailing comma after the last one
     * is legal Java and adds no element.
     */
    String[] statLabels = {
        "\u5e73\u5747", // Mean
        "\u5206\u6563", // Variance
        "\u89b3\u6e2c\u6570", // Observations
        "\u4eee\u8aac\u5e73\u5747\u3068\u306e\u5dee\u7570", // Hypothesized Mean Difference
        "z-\u7d71\u8a08\u91cf", // z
        "P(Z<=z) \u7247\u5074", // P(Z<=z) one-tail
        "z\u5883\u754c\u5024 \u7247\u5074", // z Critical one-tail
        "P(Z<=z) \u4e21\u5074", // P(Z<=z) two-tail
        "z\u5883\u754c\u5024 \u4e21\u5074", // z Critical two-tail
    };

    private Object[][] contents =
            {
            {"Title",                "Z-\u691c\u5b9a: \uFF12\u6A19\u672C\u306B\u3088\u308B\u5E73\u5747\u306E\u691C\u5B9A"},
            {"panelInput",           "\u5165\u529B"},
            {"labelInputRangeForVar1", "\u5909\u65701\u306E\u5165\u529B\u7BC4\u56F2:"},
            {"labelInputRangeForVar2", "\u5909\u65702\u306E\u5165\u529B\u7BC4\u56F2:"},
            {"labelMeanError",       "\u4EEE\u8AAC\u5E73\u5747\u3068\u306E\u5DEE\u7570"},
            {"labelDispersValueForVar1", "\u5909\u6570 1\u306E\u5206\u6563(\u65E2\u77E5):"},
            {"labelDispersValueForVar2", "\u5909\u6570 2\u306E\u5206\u6563(\u65E2\u77E5):"},
            {"chkBoxName",           "\u30E9\u30D9\u30EB"},
            {"labelSignificantLevel", "\u03B1:"},
            {"panelOutputOption",    "\u51FA\u529B\u30AA\u30D7\u30B7\u30E7\u30F3"},
            {"radioBtnOuputRange",   "\u51FA\u529B\u5148:"},
            {"radioNewWorkSheet",    "\u65B0\u898F\u53C8\u306F\u6B21\u306E\u30EF\u30FC\u30AF\u30B7\u30FC\u30C8"},
            {"okBtn",                "OK"},
            {"cancelBtn",            "\u30AD\u30E3\u30F3\u30BB\u30EB"},
            {"help",                 "\u30D8\u30EB\u30D7(H)"},
            {"str",                  titleString},
            {"str1",                 statLabels},
            };
}
