/*
 * Traditional Chinese strings for the insert-cells dialog, looked up before the zh table whenever
 * the locale is zh_TW, with the same ten keys as the others.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogInsertBundle_zh_TW extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "Title1", "插入" },
        { "Title2", "插入貼上" },
        { "insertLabel", "插入" },
        { "shiftCellsRightRadioBtn", "現有儲存格右移" },
        { "shiftCellsDownRadioBtn", "現有儲存格下移" },
        { "okBtn", "插入" },
        { "cancelBtn", "取消" },
        { "help", "說明(H)" },
        { "entireRowRadioBtn", "整列" },
        { "entireColumnRadioBtn", "整欄" }
    };
}
