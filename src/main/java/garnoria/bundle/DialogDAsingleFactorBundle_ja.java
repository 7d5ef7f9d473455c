/*
 * Japanese texts for the single-factor Anova dialog and result sheet, picked by
 * ResourceBundle.getBundle for a ja locale. The five summary headers, seven analysis headers and
 * four group labels sit in String arrays. These keep the same counts as the English table, so an
 * index chosen for one locale points at the same slot in every locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAsingleFactorBundle_ja extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    // Summary table columns name
    String[] summaryString = {"\u56E0\u5B50\u306E\u6C34\u6E96", "\u89B3\u6E2C\u6570", "\u5408", "\u5E73\u5747", "\u5206\u6563"};

    // Analysis table columns name
    String[] analysisString = {"\u5909\u52D5\u8981\u56E0", "\u5909\u52D5", "\u81EA\u7531\u5EA6", "\u5206\u6563", "\u89B3\u6E2C\u3055\u308C\u305F\u5206\u6563\u6BD4", "P-\u5024", "F \u5883\u754C\u5024"};

    // List of applications for parts of analysis table
    String[] groupLabels = {"\u30B0\u30EB\u30FC\u30D7\u9593", "\u30B0\u30EB\u30FC\u30D7\u5185", "", "\u5408\u8A08"};

    /**
     * There is no space after the colon, unlike in the Title value, because the two are separate
     * entries.
     */
    String[] titleString = {"\u5206\u6563\u5206\u6790:\u4E00\u5143\u914D\u7F6E"};

    /**
     * The summaryTable and analysis pairs come in the opposite order from the English table, which
     * changes nothing. The base class loads all pairs into a map, so only the keys matter.
     */
    private Object[][] contents =
            {
            {"Title",                "\u5206\u6563\u5206\u6790: \u4E00\u5143\u914D\u7F6E"},
            {"InputPanel",           "\u5165\u529B\u5143"},
            {"inputRange",           "\u5165\u529B\u7BC4\u56F2:"},
            {"dataDirectionLabel",   "\u30C7\u30FC\u30BF\u65B9\u5411:"},
            {"colBtn",               "\u5217"},
            {"rowBtn",               "\u884C"},
            {"useNameCheckBox1",     "\u5148\u982D\u884C\u3092\u30E9\u30D9\u30EB\u3068\u3057\u3066\u4F7F\u7528\u3059\u308B"},
            {"useNameCheckBox2",     "\u5148\u982D\u5217\u3092\u30E9\u30D9\u30EB\u3068\u3057\u3066\u4F7F\u7528\u3059\u308B"},
            {"alphaLabel",           "\u03B1:"},
            {"outputPanel",          "\u51FA\u529B\u30AA\u30D7\u30B7\u30E7\u30F3"},
            {"outputRangeRadioBtn",  "\u51FA\u529B\u5148:"},
            {"wSheetRadioBtn",       "\u65B0\u898F\u53C8\u306F\u6B21\u306E\u30EF\u30FC\u30AF\u30B7\u30FC\u30C8:"},
            {"okBtn",                "OK"},
            {"cancelBtn",            "\u30AD\u30E3\u30F3\u30BB\u30EB"},
            {"help",                 "\u30D8\u30EB\u30D7(H)"},
            {"summaryTable",         "\u8981\u7D04\u8868"},
            {"analysis",             "\u5206\u6563\u5206\u6790"},
            {"summaryString",        summaryString},
            {"analysisString",        analysisString},
            {"str2",                 groupLabels},
            {"str3",                 titleString},
            };
}
