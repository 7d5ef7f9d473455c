/*
 * Supplies the Traditional Chinese popup-menu labels for table editing, and
 * ResourceBundle.getBundle picks it for the zh_TW locale ahead of the plain zh table.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class TablePopupBundle_zh_TW extends ListResourceBundle {

    /**
     * ListResourceBundle reads these pairs to build its lookup when a key is first requested.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Every key of the zh table is repeated here, so none of these keys falls through to
     * TablePopupBundle_zh. A key dropped from this list would quietly get the Simplified Chinese
     * label from that parent.
     */
    private Object[][] contents = {
        // LOCALIZE THIS BEGIN
        {"cut", "剪下(T)"},
        {"copy", "複製(C)"},
        {"paste", "貼上(P)"},
        {"font", "字形(F)..."},
        {"bullets", "項目符號及編號(B)..."},
        {"caption", "標注(C)..."},
        {"insertCell", "插入儲存格(E)..."},
        {"deleteCell", "刪除儲存格(D)..."},
        {"insertRow", "插入行(I)"},
        {"deleteRow", "刪除行(D)"},
        {"insertColumn", "插入列(I)"},
        {"deleteColumn", "刪除列(D)"},
        {"deleteTable", "刪除表格(D)"},
        {"merge", "合併儲存格(M)"},
        {"split", "分割儲存格(S)..."},
        {"distributeRows", "對齊行高(N)"},
        {"distributeColumns", "對齊列寬(Y)"},
        {"bordersNshading", "外框及陰影(B)..."},
        {"cellAlign", "對齊儲存格(G)"},
        {"tableProperties", "表格屬性(R)..."},
        {"tableFormat", "表格格式(O)..."},
        {"order", "對齊(R)"},
        {"bringToFront", "送到最上層(T)"},
        {"sendToBack", "送到最下層(K)"},
        {"bringForward", "向前推移(F)"},
        {"sendBackward", "向後推移(B)"},
        {"hyperlink", "超連結(H)..."},
        {"editHyperlink", "編輯超連結(H)..."},
        {"openHyperlink", "打開超連結(O)"},
        {"copyHyperlink", "複製超連結(C)"},
        {"removeHyperlink", "刪除超連結(R)"}
         // LOCALIZE THIS END
    };
}
