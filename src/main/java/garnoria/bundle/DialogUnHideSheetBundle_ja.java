/*
 * Supplies the Japanese texts for the sheet unhide dialog as four key/text pairs.
 * ListResourceBundle returns them on lookup by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * [ファイル] - [シートの再表示] メニューメニューのダイアログ資源バンドル(日文)
 */
public class DialogUnHideSheetBundle_ja extends ListResourceBundle{

    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents = {
        {"title","再表示"},
        {"ok","OK"},
        {"cancel","キャンセル"},
        {"unHideSheet","再表示するシート(U):"}
    };
}
