/*
 * Simplified Chinese labels for the data analysis dialog; ResourceBundle.getBundle picks this
 * class by its _zh suffix when no more specific Chinese class matches the locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDataAnalysis_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Read back with getStringArray("analysisString"), which casts the stored Object to String[].
     */
    String[] analysisString = {
        "方差分析 : 单因素方差分析",
        "方差分析 : 可重复双因素分析",
        "方差分析 : 无重复双因素分析",
        "相关系数",
        "协方差",
        "描述统计",
        "指数平滑",
        "F-检验 : 双样本方差",
        "傅利叶分析",
        "直方图",
        "移动平均",
        "随机数发生器",
        "排位与百分比排位",
        "回归",
        "抽样",
        "t-检验 : 平均值的成对二样本分析",
        "t-检验 : 双样本等方差假设",
        "t-检验 : 双样本异方差假设",
        "z-检验 : 双样本平均差检验",};
    /**
     * Each row is a key and its value; a null key or value makes the first lookup throw
     * NullPointerException.
     */
    private Object[][] contents = {
        {"Title", "数据分析"},
        {"analysisString", analysisString},
        {"analysisToolLabel", "分析工具"},
        {"okButton", "确定"},
        {"cancelButton", "取消"},};
}
