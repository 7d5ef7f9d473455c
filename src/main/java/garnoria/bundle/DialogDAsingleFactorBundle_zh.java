/*
 * Simplified Chinese texts for the single-factor Anova dialog and result sheet. getBundle also
 * links this bundle as the parent of the zh_TW bundle, so keys that bundle does not list resolve
 * here. For example, a zh_TW lookup of summaryTable returns the value given in this table.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAsingleFactorBundle_zh extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    // Summary table columns name
    String[] summaryString = {"\u7EC4", "\u8BB0\u6570", "\u6C42\u548C", "\u5E73\u5747", "\u65B9\u5DEE"};

    // Analysis table columns name
    String[] analysisString = {"\u5DEE\u5F02\u6E90", " SS ", "df", " MS ", "F", "P-value", "F crit"};

    // List of applications for parts of analysis table
    String[] groupLabels = {"\u7EC4\u95F4", "\u7EC4\u5185", " ", "\u603B\u8BA1"};

    /**
     * Same text as the Title entry, held separately as a one-element array for callers that use
     * getStringArray.
     */
    String[] titleString = {"\u65B9\u5DEE\u5206\u6790 : \u5355\u56E0\u7D20\u65B9\u5DEE\u5206\u6790"};

    /**
     * Some analysis headers are padded with spaces, and the third group label is a single space.
     * getString and getStringArray hand these back exactly as written, so any trimming is up to
     * the caller.
     */
    private Object[][] contents =
            {
            {"Title",                "\u65B9\u5DEE\u5206\u6790 : \u5355\u56E0\u7D20\u65B9\u5DEE\u5206\u6790"},
            {"InputPanel",           "\u8F93\u5165"},
            {"inputRange",           "\u8F93\u5165\u533A\u57DF:"},
            {"dataDirectionLabel",   "\u5206\u7EC4\u65B9\u5F0F:"},
            {"colBtn",               "\u5217"},
            {"rowBtn",               "\u884C"},
            {"useNameCheckBox1",     "\u6807\u5FD7\u4F4D\u4E8E\u7B2C\u4E00\u884C"},
            {"useNameCheckBox2",     "\u6807\u5FD7\u4F4D\u4E8E\u7B2C\u4E00\u5217"},
            {"alphaLabel",           "\u03B1"},
            {"outputPanel",          "\u8F93\u51FA\u9009\u9879"},
            {"outputRangeRadioBtn",  "\u8F93\u51FA\u533A\u57DF:"},
            {"wSheetRadioBtn",       "\u65B0\u5DE5\u4F5C\u8868\u7EC4:"},
            {"okBtn",                "\u786E\u5B9A"},
            {"cancelBtn",            "\u53D6\u6D88"},
            {"help",                 "\u5E2E\u52A9(H)"},
            {"summaryTable",         "SUMMARY"},
            {"analysis",             "\u65B9\u5DEE\u5206\u6790 : \u5355\u56E0\u7D20\u65B9\u5DEE\u5206\u6790"},
            {"summaryString",        summaryString},
            {"analysisString",        analysisString},
            {"str2",                 groupLabels},
            {"str3",                 titleString},
            };
}
