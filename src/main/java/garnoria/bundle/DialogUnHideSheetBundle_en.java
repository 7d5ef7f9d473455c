/*
 * Supplies the English texts for the sheet unhide dialog as four key/text pairs.
 * ListResourceBundle returns them on lookup by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * [ファイル] - [シートの再表示] メニューメニューのダイアログ資源バンドル(英文)
 */
public class DialogUnHideSheetBundle_en extends ListResourceBundle{

    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents = {
        {"title","Cancel Hiding"},
        {"ok","Ok"},
        {"cancel","Cancel"},
        {"unHideSheet","Cancel sheet Hiding(U):"}
    };
}
