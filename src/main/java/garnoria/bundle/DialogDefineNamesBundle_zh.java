/*
 * Simplified Chinese labels for the define-name dialog; for a zh_TW locale, the zh_TW class is
 * tried before this one.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDefineNamesBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    private Object[][] contents = {
        {"Title", "定义名称"},
        {"labelReference", "引用位置:"},
        {"buttonOK", "确定"},
        {"buttonClose", "关闭"},
        {"buttonAdd", "添加"},
        {"buttonDelete", "删除"},
        {"labelDefineName", "在当前工作薄中的名称:"},
        {"help", "帮助(H)"},
    };
}
