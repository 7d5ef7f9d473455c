/*
 * Korean strings for the label-range dialog; each of the nine keys matches the English table, so a
 * Korean locale overrides every entry.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogLabelNamesBundle_ko extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "Title", "레이블 범위" },
        { "addLabel", "레이블 범위 추가" },
        { "rowRadio", "행 레이블(O)" },
        { "columnRadio", "열 레이블(C)" },
        { "existingLabel", "정의된 레이블 범위" },
        { "addBtn", "추가(A)" },
        { "okBtn", "확인" },
        { "cancelBtn", "취소" },
        { "removeBtn", "제거(R)" }
    };
}
