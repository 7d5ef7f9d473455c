/*
 * Traditional Chinese text for the source-data step, chosen ahead of the zh bundle when the locale
 * is zh_TW. It defines every key the zh bundle defines, so none of those keys falls through to the
 * zh parent.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSourceDataBundle_zh_TW extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Each value is found only by its key, so rows may appear in any order. The keys must stay
     * spelled exactly as in the other locales' tables.
     */
    private Object[][] contents = {
            { "title", "來源資料" },
            { "processtitle", "來源資料" },
            { "tabName1", "資料範圍" },
            { "tabName2", "數列" },
            { "dataRange", "資料範圍:" },
            { "seriesIn", "數列資料取自:" },
            { "row", "列" },
            { "column", "欄" },
            { "series", "數列:" },
            { "name", "名稱:" },
            { "value", "數值:" },
            { "categoryLabels", "X(類別) 軸標籤:" },
            { "ok", "確定" },
            { "cancel", "取消" },
            { "help", "說明(H)" },
            { "back", "上一步" },
            { "next", "下一步" },
            { "finish", "完成" },
            { "add", " 新增" },
            { "remove", " 刪除" },
            { "toCreateAChart", "\n\n\n如要建立圖表，請先在[資料範圍]方塊上按一下。然後在工作表中，選取您要的圖表資料及其標題." },
            { "cannotDisplay", "圖表範圍過於複雜不能表示." }
    };

}
