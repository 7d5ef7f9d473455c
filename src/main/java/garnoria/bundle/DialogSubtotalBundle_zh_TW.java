/*
 * Traditional Chinese subtotal dialog strings for the zh_TW locale, which getBundle prefers over a
 * plain zh bundle when the locale's country is TW.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSubtotalBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    String [] calcItem = {
        /*0*/ "合計", 
        /*1*/ "個數",
        /*2*/ "平均",
        /*3*/ "最大值",
        /*4*/ "最小值",
        /*5*/ "乘",
        /*6*/ "數值個數",
        /*7*/ "樣本標準偏差",
        /*8*/ "標準偏差",
        /*9*/ "樣本方差",
        /*10*/ "方差"
    };
    
    /**
     * Holds calcItem as an array object among string values; no key appears twice, so each lookup
     * has one answer.
     */
    private Object [][] contents = {
        {"calcItem", calcItem },
        {"title", "分類總匯"}, 
        {"itemToGroup", "組合專案(A):"},
        {"functionToUse", "使用函數(U):"},
        {"subtotalCalcItem", "部分合計算專案(D):"},
        {"replaceNewValue", "以新值取代(C)"},
        {"dividePage", "組合間分頁(P)"},
        {"summaryBelow", "資料下面顯示概略(S)"},
        {"ok", "確認"},
        {"cancel", "撤銷"},
        {"help", "說明(H)"},
        {"removeAll", "全部清除"},
        {"total", "總"},
        {"total2", "全部"},
        {"column", "列 "}
    };


    
}
