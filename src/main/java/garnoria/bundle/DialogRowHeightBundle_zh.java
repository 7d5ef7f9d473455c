/*
 * Supplies the Simplified Chinese labels and button text for the row-height dialog.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 简体中文
 */
public class DialogRowHeightBundle_zh extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * A null key or null value in any row would make ListResourceBundle throw NullPointerException
     * while loading.
     */
    private Object[][] contents = {

        {"Title", "行高"},
        {"rowHeightLabel", "行高:"},
        {"okBtn", "确定"},
        {"cancelBtn", "取消"},  
        {"helpBtn", "帮助(H)"}
    };
}
