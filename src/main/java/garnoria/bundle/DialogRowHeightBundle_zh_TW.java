/*
 * Supplies the Traditional Chinese labels and button text for the row-height dialog.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 繁體中文
 */
public class DialogRowHeightBundle_zh_TW extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * This table is built when the instance is constructed, so it already exists when getContents
     * is first called.
     */
    private Object[][] contents = {

        {"Title", "列高"},
        {"rowHeightLabel", "列高:"},
        {"okBtn", "確定"},
        {"cancelBtn", "取消"},  
        {"helpBtn", "說明(H)"}
    };
}
