/*
 * Simplified Chinese labels for the standard column width dialog. As the zh parent, it also serves
 * zh_TW lookups for any key that bundle lacks.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogStandardWidthBundle_zh extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
            { "Title", "标准列宽" },
            { "standardColumnWidthLabel", "标准列宽:" },
            { "okBtn", "确定" },
            { "cancelBtn", "取消" },
            { "helpBtn", "帮助(H)" }
    };

}
