/*
 * Korean labels for the delete-cells dialog, keyed like the other DialogDeleteBundle locale
 * classes.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDeleteBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Keys are case-sensitive, so "Title" here must match the capitalised key a caller requests.
     */
    private Object[][] contents = {
        {"Title", "삭제"},
        {"okBtn", "확인"},
        {"cancelBtn", "취소"},
        {"help", "도움말(H)"},
        {"deleteLabel", "삭제"},
        {"shiftCellsLeftRadioBtn", "셀을 왼쪽으로 밀기"},
        {"shiftCellsUpRadioBtn", "셀을 위로 밀기"},
        {"entireRowRadioBtn", "행 전체"},
        {"entireColumnRadioBtn", "열 전체"},};
}
