/*
 * Supplies Traditional Chinese labels for an align-or-distribute dialog as key/value pairs through
 * getContents. ResourceBundle.getBundle resolves a base name plus the zh_TW locale to this class.
 * Keys are case-sensitive and must match the ones the dialog requests.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAlignOrDistributeBundle_zh_TW extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * ListResourceBundle reads this array on the first lookup and rejects a null key or value with
     * NullPointerException.
     */
    private Object[][] contents = {
    {"title", "對齊或等距分佈"},
    {"align", "對齊"},
    {"top", "靠上對齊(T)"},
    {"middle", "置中對齊(M)"},
    {"bottom", "靠下對齊(B)"},
    {"left", "靠左對齊"},
    {"center", "置中對齊(C)"},
    {"right", "靠右對齊"},
    {"vertical", "垂直"},
    {"horizontal", "水平"},
    {"relative", "頁數對齊(P)"},
    {"distribute", "等距分佈"},
    {"distributeHorizon", "水平(V)"},
    {"distributeVertical", "垂直(H)"},
    {"oKBtn", "確定"},
    {"cancel", "取消"},
    {"userSelection", "適用在使用者選擇範圍"},
    {"help", "說明(H)"},
    };
}
