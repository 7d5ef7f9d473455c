/*
 * Simplified Chinese strings for the insert-cells dialog; its key set mirrors the other locale
 * tables, so a zh locale finds every key the English table defines.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogInsertBundle_zh extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "Title1", "插入" },
        { "Title2", "插入粘贴" },
        { "insertLabel", "插入" },
        { "shiftCellsRightRadioBtn", "活动单元格右移" },
        { "shiftCellsDownRadioBtn", "活动单元格下移" },
        { "okBtn", "确定" },
        { "cancelBtn", "取消" },
        { "help", "帮助(H)" },
        { "entireRowRadioBtn", "整行" },
        { "entireColumnRadioBtn", "整列" }
    };
}
