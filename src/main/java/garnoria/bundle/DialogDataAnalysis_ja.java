/*
 * Japanese labels for the data analysis dialog, looked up by key through ListResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDataAnalysis_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Nineteen tool names at indexes 0 to 18; the trailing comma before the closing brace adds no
     * element.
     */
    String[] analysisString = {
        "分散分析: 一元配置",
        "分散分析: 繰り返しのある二元配置",
        "分散分析: 繰り返しのない二元配置",
        "相関",
        "共分散",
        "基本統計量",
        "指数平滑",
        "F-検定: ２標本を使った分散の検定",
        "フーリエ解析",
        "ヒストグラム",
        "移動平均",
        "乱数発生",
        "順位と百分位数",
        "回帰分析",
        "サンプリング",
        "T-検定 : 一対の標本による平均の検定",
        "T-検定 : 等分散を仮定した２標本による検定",
        "T-検定 : 分散が等しくないと仮定した２標本による検定",
        "Z-検定 : ２標本による平均の検定",};
    /**
     * Instance initializers run in textual order, so analysisString is already set when this table
     * stores its reference; declared after the table, the value would be null and
     * ListResourceBundle would throw NullPointerException.
     */
    private Object[][] contents = {
        {"Title", "データ分析"},
        {"analysisString", analysisString},
        {"analysisToolLabel", "分析ツール"},
        {"okButton", "OK"},
        {"cancelButton", "キャンセル"},};
}
