/*
 * Supplies traditional-Chinese histogram dialog labels; getBundle places the zh bundle above it as
 * parent, and this table overrides every key there, including more, which becomes a visible label
 * instead of a single space.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAHistogramBundle_zh_TW extends ListResourceBundle {
    
    protected Object[][] getContents() {
        return contents;
    }
    
    //各組界上限以外の場合に表示する別の文字列
    String[] labelPair ={"其他","頻率"};         /*その他*/
    String[] labelQuad ={"其他","頻率","其他","頻率"};    /*その他*/
    String[] labelTriple = {"其他","頻率","累積%"}; /*その他*/
    /**
     * labelSix is labelTriple written twice and labelQuad is labelPair written twice, so the str3
     * and str1 arrays have six and four entries in matching column order.
     */
    String[] labelSix ={"其他","頻率","累積%","其他","頻率","累積%"}; /*その他*/
    private Object[][] contents = {
        { "Title","直方圖" },
        { "panelInput", "輸入" },
        { "labelInputRange","輸入範圍:"},
        { "labelRankSection","組界範圍:"},
        { "chkBoxName","標記" },
        { "jPanel1","輸出選項" },
        { "radioOutputRange","輸出範圍:" },
        { "radioNewWorkSheet","新工作表:" },
        { "chkBoxOrderHistogram","柏拉圖(經排序的直方圖)"},
        { "chkBoxAccumulatePersentage","累積百分率"},
        { "chkBoxChart","圖表輸出" },
        { "okBtn1","確定" },
        { "cancelBtn1","取消" },
        { "help","說明(H)" },
        {"more","總和"},
        {"str",labelPair},
        {"str1",labelQuad},
        {"str2",labelTriple},
        {"str3",labelSix}
    };
}
