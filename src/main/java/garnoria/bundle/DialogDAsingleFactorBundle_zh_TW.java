/*
 * Traditional Chinese texts for the single-factor Anova dialog and result sheet, returned by
 * getBundle for a zh_TW locale with the zh bundle as its parent. Callers read plain captions with
 * getString and the four table arrays with getStringArray. A key absent from every bundle in the
 * chain makes either call throw MissingResourceException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAsingleFactorBundle_zh_TW extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    // Summary table columns name
    String[] summaryString = {"\u7D44", "\u500B\u6578", "\u7E3D\u548C", "\u5E73\u5747", "\u8B8A\u7570\u6578"};

    // Analysis table columns name
    String[] analysisString = {"\u8B8A\u6E90", "SS", "\u81EA\u7531\u5EA6", "MS", "F", "P-\u503C", "\u81E8\u754C\u503C F "};

    // List of applications for parts of analysis table
    String[] groupLabels = {"\u7D44\u9593", "\u7D44\u5167", "", "\u7E3D\u548C"};

    /**
     * Identical to the Title and analysis values here, but each is a separate entry.
     */
    String[] titleString = {"\u55AE\u56E0\u6578\u8B8A\u7570\u6578\u5206\u6790"};

    /**
     * This table lists twenty keys and has no summaryTable pair. A lookup of that key is therefore
     * answered by the parent zh bundle rather than here.
     */
    private Object[][] contents =
            {
            {"Title",                "\u55AE\u56E0\u6578\u8B8A\u7570\u6578\u5206\u6790"},
            {"InputPanel",           " \u8F38\u5165 "},
            {"inputRange",           "\u8F38\u5165\u7BC4\u570D:"},
            {"dataDirectionLabel",   "\u5206\u7D44\u65B9\u5F0F:"},
            {"colBtn",               "\u9010\u6B04"},
            {"rowBtn",               "\u9010\u5217"},
            {"useNameCheckBox1",     "\u985E\u5225\u8EF8\u6A19\u8A18\u662F\u5728\u7B2C\u4E00\u5217\u4E0A"},
            {"useNameCheckBox2",     "\u985E\u5225\u8EF8\u6A19\u8A18\u662F\u5728\u7B2C\u4E00\u6B04\u4E0A"},
            {"alphaLabel",           "a(A):"},
            {"outputPanel",          " \u8F38\u51FA\u9078\u9805 "},
            {"outputRangeRadioBtn",  "\u8F38\u51FA\u7BC4\u570D:"},
            {"wSheetRadioBtn",       "\u65B0\u5DE5\u4F5C\u8868:"},
            {"okBtn",                "\u78BA\u5B9A"},
            {"cancelBtn",            "\u53D6\u6D88"},
            {"help",                 "\u8AAA\u660E(H)"},
            {"analysis",             "\u55AE\u56E0\u6578\u8B8A\u7570\u6578\u5206\u6790"},
            {"summaryString",        summaryString},
            {"analysisString",        analysisString},
            {"str2",                 groupLabels},
            {"str3",                 titleString},
            };
}
