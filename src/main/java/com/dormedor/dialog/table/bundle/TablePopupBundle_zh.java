/*
 * Supplies the Simplified Chinese popup-menu labels for table editing, which
 * ResourceBundle.getBundle selects for Chinese locales with no more specific match. It is also the
 * parent of the zh_TW bundle.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class TablePopupBundle_zh extends ListResourceBundle {

    /**
     * Returns the array to the ListResourceBundle base class, which turns the pairs into its key
     * lookup.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Each pair is a key then its label. The letter in parentheses for each key is the same one
     * used for that key in the Japanese, Korean and Traditional Chinese tables.
     */
    private Object[][] contents = {
        // LOCALIZE THIS BEGIN
        {"cut", "剪切(T)"},
        {"copy", "复制(C)"},
        {"paste", "粘贴(P)"},
        {"font", "字体(F)..."},
        {"bullets", "项目符号和编号(B)..."},
        {"caption", "题注(C)..."},
        {"insertCell", "插入单元格(E)..."},
        {"deleteCell", "删除单元格(D)..."},
        {"insertRow", "插入行(I)"},
        {"deleteRow", "删除行(D)"},
        {"insertColumn", "插入列(I)"},
        {"deleteColumn", "删除列(D)"},
        {"deleteTable", "删除表格(D)"},
        {"merge", "合并单元格(M)"},
        {"split", "拆分单元格(S)..."},
        {"distributeRows", "平均分布各行(N)"},
        {"distributeColumns", "平均分布各列(Y)"},
        {"bordersNshading", "边框和底纹(B)..."},
        {"cellAlign", "单元格对齐方式(G)"},
        {"tableProperties", "表格属性(R)..."},
        {"tableFormat", "表格格式(O)..."},
        {"order", "叠放次序(R)"},
        {"bringToFront", "置于顶层(T)"},
        {"sendToBack", "置于底层(K)"},
        {"bringForward", "上移一层(F)"},
        {"sendBackward", "下移一层(B)"},
        {"hyperlink", "超级链接(H)..."},
        {"editHyperlink", "编辑超级链接(H)..."},
        {"openHyperlink", "打开超级链接(O)"},
        {"copyHyperlink", "复制超级链接(C)"},
        {"removeHyperlink", "取消超级链接(R)"}
        // LOCALIZE THIS END
    };
}
