/*
 * Supplies Japanese random-number dialog labels under the same 35 keys as the English bundle. Here
 * the range labels of item1 and item6 share text, indexLabel1_1 with indexLabel6_1 and
 * indexLabel1_2 with indexLabel6_2, yet each remains its own key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARandomNumberBundle_ja extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }
    /**
     * The seed label embeds a Unicode escape, which the compiler turns into a full-width
     * ideographic space before parsing, so the stored string holds that character rather than the
     * escape text.
     */
    private Object[][] contents = {
        {"Title","乱数発生"},
        {"labelVariableNumber","変数の数:"},
        {"labelRandomNumber","乱数の数:"},
        {"labelDistrbution","分布:"},
        {"panelBaseNumber","パラメータ"},
        {"labelRandomSeed","ランダム\u3000シート:"},
        {"panelOutputOption","出力オプション"},
        {"radioBtnOuputRange","出力先:"},
        {"radioNewWorkSheet","新規又は次のワークシート:"},
        {"okBtn1","OK"},
        {"cancelBtn1","キャンセル"},
        {"help","ヘルプ(H)"},
        {"item1","均一"},
        {"item2","正規"},
        {"item3","ベルヌーイ"},
        {"item4","二項"},
        {"item5","ポワソン"},
        {"item6","パターン"},
        {"item7","離散"},
        {"indexLabel1_1","から"},
        {"indexLabel1_2","まで"},
        {"indexLabel2_1","平均="},
        {"indexLabel2_2","標準偏差="},
        {"indexLabel3_1","P値="},
        {"indexLabel4_1","P値="},
        {"indexLabel4_2","試行回数="},
        {"indexLabel5_1","λ(L)="},
        {"indexLabel6_1","から"},
        {"indexLabel6_2","まで"},
        {"indexLabel6_3","ステップ"},
        {"indexLabel6_4","数値の繰り返し回数"},
        {"indexLabel6_5","数列の繰り返し回数"},
        {"indexLabel6_6","回"},
        {"indexLabel6_7","回"},
        {"indexLabel7_1","値と確率の入力範囲:"}
    };
}
