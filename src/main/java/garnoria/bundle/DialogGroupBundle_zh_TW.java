/*
 * Traditional Chinese strings for the group and ungroup dialog, resolved before the plain zh table
 * for a zh_TW locale because ResourceBundle tries the most specific suffix first.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogGroupBundle_zh_TW extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "groupTitle", "工作群組" },
        { "cancelTitle", "取消工作群組設定" },
        { "groupLabel", "工作群組" },
        { "cancelLabel", "取消工作群組設定" },
        { "row", "列(R)" },
        { "column", "欄(C)" },
        { "ok", "確定" },
        { "cancel", "取消" },
        { "hasgroup", "修改以往排序嗎？"}
    };
}
