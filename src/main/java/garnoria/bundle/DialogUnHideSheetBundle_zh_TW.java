/*
 * Supplies the Traditional Chinese texts for the sheet unhide dialog as four key/text pairs.
 * ListResourceBundle returns them on lookup by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * [ファイル] - [シートの再表示] メニューメニューのダイアログ資源バンドル(中文繁體)
 */
public class DialogUnHideSheetBundle_zh_TW extends ListResourceBundle{

    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents = {
        {"title","取消隱藏"},
        {"ok","確定"},
        {"cancel","取消"},
        {"unHideSheet","取消隱藏工作表"}
    };
}
