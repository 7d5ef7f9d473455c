/*
 * Supplies Traditional Chinese strings for the apply-names dialog; getBundle picks this class over
 * the plain zh variant for zh_TW.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogApplyNamesBundle_zh_TW extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Keys match the other variants one for one, so switching locale changes only the displayed
     * text.
     */
    private Object[][] contents = {
    {"Title", "套用名稱"},
    {"applyLabel", "套用名稱(N):"},
    {"ignoreCheckbox", "忽略相對或絕對參照(I)"},
    {"useCheckbox", "使用欄或列名稱(U)"},
    {"okBtn", "確定"},
    {"cancelBtn", "取消"},
    {"optionsBtn", "選項 (O)>>"},
    {"help", "說明(H)"},
    };
}
