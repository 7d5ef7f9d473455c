/*
 * Simplified Chinese strings for the group and ungroup dialog; the key set matches the other
 * locale tables so that lookups succeed for any of them.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogGroupBundle_zh extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "groupTitle", "组合" },
        { "cancelTitle", "取消组" },
        { "groupLabel", "组合" },
        { "cancelLabel", "取消组" },
        { "row", "行(R)" },
        { "column", "列(C)" },
        { "ok", "确定" },
        { "cancel", "取消" },
        { "hasgroup", "是否修改现有分级显示?"}
    };
}
