/*
 * Japanese counterpart of the subtotal dialog strings, using the same fifteen keys; ResourceBundle
 * pulls the pairs through getContents when a key is first requested.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSubtotalBundle_ja extends ListResourceBundle {
    protected Object[][] getContents() { 
        return contents;
    }
    /**
     * Eleven function labels in index order 0 to 10, matching the other locales' arrays; read it
     * with getStringArray, because getString would throw ClassCastException on this value.
     */
    String [] calcItem = {
        /*0*/ "合計",
        /*1*/ "データの個数",
        /*2*/ "平均",
        /*3*/ "最大値",
        /*4*/ "最小値",
        /*5*/ "指数関数",
        /*6*/ "数値個数",
        /*7*/ "標本標準偏差",
        /*8*/ "標準偏差",
        /*9*/ "標本分散",
        /*10*/ "分散"
    };

    private Object[][] contents = {
        {"calcItem", calcItem},
        {"title", "集計の設定"},
        {"itemToGroup", "グループの基準(A):"},
        {"functionToUse", "集計の方法（U）:"},
        {"subtotalCalcItem", "集計するフィールド(D):"},
        {"replaceNewValue", "現在の集計表と置き換える(C)"},
        {"dividePage", "グループごとに改ページを挿入する(P)"},
        {"summaryBelow", "集計行をデータの下に挿入する(S)"},
        {"ok", "OK"},
        {"cancel", "キャンセル"},
        {"help", "ヘルプ(H)"},
        {"removeAll", "すべて削除"},   
        {"total", "全体"},
        {"total2", "全体"},
        {"column", "列"}
    };

    
}
