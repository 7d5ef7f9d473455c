/*
 * Supplies the Korean texts for the sheet unhide dialog as four key/text pairs. ListResourceBundle
 * returns them on lookup by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * [ファイル] - [シートの再表示] メニューメニューのダイアログ資源バンドル(한국文)
 */
public class DialogUnHideSheetBundle_ko extends ListResourceBundle{

    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents = {
        {"title","숨기기 취소"},
        {"ok","확인"},
        {"cancel","취소"},
        {"unHideSheet","시트 숨기기 취소(U)"}
    };
}
