/*
 * Korean strings for the insert-cells dialog, with "Title1" and "Title2" giving separate titles
 * for insert and insert-paste, plus the shift and whole row or column options.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogInsertBundle_ko extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "Title1", "삽입" },
        { "Title2", "삽입하여 붙여넣기" },
        { "insertLabel", "삽입" },
        { "shiftCellsRightRadioBtn", "셀을 오른쪽으로 밀기" },
        { "shiftCellsDownRadioBtn", "셀을 아래로 밀기" },
        { "okBtn", "확인" },
        { "cancelBtn", "취소" },
        { "help", "도움말(H)" },
        { "entireRowRadioBtn", "행 전체" },
        { "entireColumnRadioBtn", "열 전체" }
    };
}
