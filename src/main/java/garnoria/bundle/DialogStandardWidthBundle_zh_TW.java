/*
 * Traditional Chinese labels for the standard column width dialog, found before the zh bundle for
 * a zh_TW locale. It defines all five keys itself.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogStandardWidthBundle_zh_TW extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
            { "Title", "標準欄寬" },
            { "standardColumnWidthLabel", "標準欄寬:" },
            { "okBtn", "確定" },
            { "cancelBtn", "取消" },
            { "helpBtn", "說明(H)" }
    };

}
