/*
 * Traditional Chinese strings for a go-to dialog and its special-target sub-dialog, packaged as a
 * ListResourceBundle so that a zh_TW locale lookup resolves each key to the text in the table
 * below.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogGotoBundle_zh_TW extends ListResourceBundle {
    /**
     * Returns the contents field itself, not a copy, each time it is called.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Each row pairs a String key with its text; a key absent here falls back to parent bundles
     * and, failing those, raises MissingResourceException.
     */
    private Object[][] contents = {
        { "Title", "到" },
        { "gotoLabel", "到:" },
        { "referenceLabel", "參照位址:" },
        { "specialBtn", "特殊.." },
        { "okBtn", "確定" },
        { "cancelBtn", "取消" },
        { "help", "說明(H)" },
        { "title2", "特殊目標" },
        { "labelOptions", "選擇" },
        { "radioBtnMemo", "注解" },
        { "radioBtnConstant", "常數" },
        { "radioBtnExpression", "公式" },
        { "chkBoxNumber", "數字" },
        { "chkBoxText", "文字" },
        { "chkBoxLogic", "邏輯值" },
        { "chkBoxError", "錯誤值" },
        { "radioBtnBlankCell", "空格" },
        { "radioBtnRange", "目前範圍" },
        { "radioBtnArray", "目前陳列" },
        { "radioBtnEntity", "物件" },
        { "radioBtnDeferenctAtRow", "列差異" },
        { "radioBtnDeferentAtColumn", "欄差異" },
        { "radioBtnReferencingCell", "前導參照" },
        { "radioBtnReferencedCell", "從導參照" },
        { "radioBtnLinkedDirectly", "直接參照" },
        { "radioBtnEveryCell", "所有參照" },
        { "radioBtnLastDataCell", "最右下角" },
        { "radioBtnViewingCell", "可見儲存格" },
        { "radioBtnForm", "條件化格式" },
        { "radioBtnDataValidity", "資料驗證" },
        { "radioBtnAll", "全部" },
        { "radioBtnAgree", "相同時才做" }
    };
}
