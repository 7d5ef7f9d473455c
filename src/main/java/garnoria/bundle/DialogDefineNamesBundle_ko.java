/*
 * Korean labels for the define-name dialog, under the same eight keys as the other locale classes.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDefineNamesBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * The trailing comma after the last row adds no ninth row.
     */
    private Object[][] contents = {
        {"Title", "이름 정의"},
        {"labelReference", "참조:"},
        {"buttonOK", "확인"},
        {"buttonClose", "닫기"},
        {"buttonAdd", "추가"},
        {"buttonDelete", "삭제"},
        {"labelDefineName", "정의된 이름:"},
        {"help", "도움말(H)"},
    };
}
