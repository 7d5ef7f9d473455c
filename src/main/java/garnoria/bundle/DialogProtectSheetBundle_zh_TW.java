/*
 * Supplies the Traditional Chinese text for the protect-sheet dialog. Under the standard lookup
 * chain, a key missing here is searched in the Simplified Chinese bundle first and then in the
 * base bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 繁體中文
 */
public class DialogProtectSheetBundle_zh_TW extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Holds the same fifteen keys as the Simplified Chinese table but in a different order. Order
     * is irrelevant because ListResourceBundle loads the rows into a map.
     */
    private Object[][] contents = {

        {"title", "保護工作表"},
        {"title2", "設定文本密碼"},
        {"ok", "確定"},
        {"cancel", "取消"},
        {"help", "說明(H)"},
        {"contents", "內容(C)"},
        {"objects", "物件(O)"},
        {"scenarios", "分析藍本(S)"},
        {"protections", "保護對象"},
        {"password", "密碼(選向)(P):"},
        {"confirmPassword", "確認密碼"},
        {"retypePassword", "想要繼續時,請重新輸入密碼(R)"},
        {"warning", "警告:忘了密碼時,無法打開.\n密碼,相應檔案的名稱,工作表名稱,記錄在安全的地方比較\n好(密碼區分大小寫)."},  
        {"unProtectSheet", "取消保護"},
        {"password2", "密碼(P):"}

    };
}
