/*
 * Supplies the Japanese labels and button text for the row-height dialog.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 日语
 */
public class DialogRowHeightBundle_ja extends ListResourceBundle {

    /**
     * ListResourceBundle calls this on the first key lookup and copies the returned rows into its
     * own map.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }
    private Object[][] contents = {

        {"Title", "行の高さ"},
        {"rowHeightLabel", "行の高さ:"},
        {"okBtn", "OK"},
        {"cancelBtn", "キャンセル"},
        {"helpBtn", "ヘルプ(H)"}
    };
}
