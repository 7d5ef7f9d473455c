/*
 * Simplified Chinese subtotal dialog strings; ResourceBundle asks getContents for the pairs and
 * resolves keys such as "title" and "calcItem" from them.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSubtotalBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Positions must stay aligned with the other locales' calcItem arrays, since all of them keep
     * eleven entries in the same slot order.
     */
    String [] calcItem = {
        /*0*/ "求和",
        /*1*/ "计数",
        /*2*/ "平均值",
        /*3*/ "最大值",
        /*4*/ "最小值",
        /*5*/ "乘积",
        /*6*/ "计数值",
        /*7*/ "总体标准偏差",
        /*8*/ "标准偏差",
        /*9*/ "总体方差",
        /*10*/ "方差"
    };
    
    /**
     * Uses the same fifteen keys as the other subtotal bundles.
     */
    private Object [][] contents = {
        {"calcItem", calcItem },
        {"title", "分类汇总"},
        {"itemToGroup", "分类字段(A):"},
        {"functionToUse", "汇总方式 (U):"},
        {"subtotalCalcItem", "选定汇总项(可有多个) (D）"},
        {"replaceNewValue", "替换当前分类汇总(C)"},
        {"dividePage", "每组数据分页(P)"},
        {"summaryBelow", "汇总结果显示在下方(S)"},
        {"ok", "确定"},
        {"cancel", "取消"},
        {"help", "帮助(H)"},
        {"removeAll", "全部删除"},
        {"total", "汇总"},
        {"total2", "总计"},
        {"column", "按列"}
    };


    
}
