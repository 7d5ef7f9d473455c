/*
 * Supplies Simplified Chinese strings for the apply-names dialog, using the same key set as the
 * other locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogApplyNamesBundle_zh extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Each row is a key followed by its value, and the capitalised "Title" key must stay spelled
     * exactly as the dialog requests it.
     */
    private Object[][] contents = {
    {"Title", "应用名称"},
    {"applyLabel", "应用名称(N):"},
    {"ignoreCheckbox", "忽略相对/绝对引用(I)"},
    {"useCheckbox", "应用行/列名(U)"},
    {"okBtn", "确定"},
    {"cancelBtn", "取消"},
    {"optionsBtn", "选项 (O)>>"},
    {"help", "帮助(H)"},
    };
}
