/*
 * Korean title, field label and button captions for the standard column width dialog, keyed the
 * same as the English and Japanese tables.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogStandardWidthBundle_ko extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
            { "Title", "표준 너비" },
            { "standardColumnWidthLabel", "표준 열 너비:" },
            { "okBtn", "확인" },
            { "cancelBtn", "취소" },
            { "helpBtn", "도움말(H)" }
    };

}
