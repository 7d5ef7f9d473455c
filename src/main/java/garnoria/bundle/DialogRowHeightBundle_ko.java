/*
 * Supplies the Korean labels and button text for the row-height dialog.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 韩语
 */
public class DialogRowHeightBundle_ko extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Uses the same five keys as the English table, so a dialog reading any of those keys finds
     * each one here.
     */
    private Object[][] contents = {

        {"Title", "행 높이"},
        {"rowHeightLabel", "행 높이:"},
        {"okBtn", "확인"},
        {"cancelBtn", "취소"},
        {"helpBtn", "도움말(H)"}
    };
}
