/*
 * Traditional Chinese labels for the data analysis dialog; for a zh_TW locale getBundle tries this
 * class first and uses DialogDataAnalysis_zh as its parent.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDataAnalysis_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Index 0 here names the single-factor analysis of variance, matching index 0 in the other
     * locales.
     */
    String[] analysisString = {
        "單因數變異數分析",
        "雙因數變異數分析:重複試驗",
        "雙因數變異數分析:無重複試驗",
        "相關係數",
        "共變數",
        "敘述統計",
        "指數平滑法",
        "F-檢驗 :兩個常態母體變異數的檢定",
        "傅立葉分析",
        "直方圖",
        "移動平均法",
        "亂數產生器",
        "等級和百分比",
        "回歸",
        "抽樣",
        "T-檢驗:成對母體平均數差異檢定",
        "T-檢驗:兩個母體平均數差的檢定,假設變異數相等",
        "T-檢驗:兩個母體平均數差的檢定,假設變異數不相等",
        "Z-檢驗:兩個母體平均數差異檢定",};
    private Object[][] contents = {
        {"Title", "資料分析"},
        {"analysisString", analysisString},
        {"analysisToolLabel", "分析工具"},
        {"okButton", "確定"},
        {"cancelButton", "取消"},};
}
