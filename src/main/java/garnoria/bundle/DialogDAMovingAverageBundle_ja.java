/*
 * Supplies Japanese moving-average dialog labels under the same fourteen keys as the English
 * bundle, so getBundle can pick it for a Japanese locale and the caller needs no change to any
 * lookup or key name.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAMovingAverageBundle_ja extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }
    private Object[][] contents = {
        {"Title","移動平均"},
        {"panelInput","入力元"},
        {"lebelInputRange","入力範囲:"},
        {"chkUseFirstRow","先頭行をラベルとして使用する"},
        {"chkUseFirstCol","先頭列をラベルとして使用する"},
        {"labelSection","区間:"},
        {"panelOutputOption","出力オプション"},
        {"labelOutputRange","出力先:"},
        {"lebelNewWorkSheet","新規又は次のワークシート:"},
        {"chkBoxChart","グラフ作成"},
        {"chkBoxError","標準誤差の表示"},
        {"okBtn1","OK"},
        {"cancelBtn1","キャンセル"},
        {"help","ヘルプ(H)"}
    };
}
