/*
 * Supplies the Japanese labels for an exponential smoothing dialog under the same thirteen keys as
 * the English table.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAExpSmoothingBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * Keys are matched exactly as spelled here, so they must agree character for character with
     * the names the caller passes.
     */
    private Object[][] contents={
            {"Title", "指数平滑"},
            {"panelInput", "入力元"},
            {"lebelInputRange", "入力範囲:"},
            {"labelDecreseArgument", "減衰率:"},
            {"chkBoxName", "ラベル"},
            
            {"panelOutputOption", "出力オプション"},
            {"labelOutputRange", "出力先:"},
            {"lebelNewWorkSheet", "新規又は次のワークシート:"},
            {"chkBoxChart", "グラフ作成"},
            {"chkBoxError", "標準誤差の表示"},
            
            {"okBtn1", "OK"},
            {"cancelBtn1", "キャンセル"},
            {"help", "ヘルプ(H)"}
    	};
}
