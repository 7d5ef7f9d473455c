/*
 * Supplies the Simplified Chinese texts for the sheet unhide dialog as four key/text pairs.
 * ListResourceBundle returns them on lookup by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * [ファイル] - [シートの再表示] メニューメニューのダイアログ資源バンドル(中文簡體)
 */
public class DialogUnHideSheetBundle_zh extends ListResourceBundle{

    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents = {
        {"title","取消隐藏"},
        {"ok","确认"},
        {"cancel","取消"},
        {"unHideSheet","重新显示被隐藏的工作簿窗口(U)"}
    };
}
