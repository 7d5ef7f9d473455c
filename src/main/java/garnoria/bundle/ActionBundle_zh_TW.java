/*
 * Traditional Chinese labels for the same 27 action keys. ResourceBundle.getBundle picks this
 * class for zh_TW ahead of ActionBundle_zh, which becomes its parent, so a key missing here would
 * be answered from the zh table.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ActionBundle_zh_TW extends ListResourceBundle {
    protected Object[][] getContents() {
       return contents;
    }

    /**
     * Fourteen entries in English order, so each index names the same formatting command in every
     * locale.
     */
    String[] cellFormat = {
            "字型", "粗體", "斜體", "底線",
            "靠左對齊", "置中", "靠右對齊", "儲存格合併",
            "樣式", "外框", "自動格式", "大小", "儲存格格式", "設定格式化的條件"
    };
    String[] clear = { "全部", "內容", "格式", "注解" };
    /**
     * The command word at index 0 and four variants after it, matching the five-entry English
     * layout.
     */
    String[] delete = {
            "刪除", "右側儲存格左移",
            "下方儲存格上移", "整欄", "整列"
    };
    
    String[] fillAll = { "填滿", "在" };
    String[] fillDirection = {
            "填滿", "向下填滿", "向上填滿", "向左填滿", "向右填滿"
    };
        
    String[] insert = {
            "插入", "現有儲存格右移",
            "現有儲存格下移", "整欄", "整列"
    };

    String[] value = { "輸入", "在" };
    String[] paste= { "貼上", "選擇性貼上" };
    
    /**
     * The undo, redo and repeat values end with a space that getString keeps. The replace and find
     * keys hold the same string.
     */
    private Object[][] contents = {
        { "cellFormat", cellFormat },
        { "clear", clear },
        { "delete", delete },
        { "fillAll", fillAll },
        { "fillDirection", fillDirection },
        { "insert", insert },
        { "insertPaste", "插入複製的儲存格" },
        { "insertSpecial", "插入剪下的儲存格" },
        { "name", "定義名稱" },
        { "paste", paste },
        { "pasteLink", "貼上超連接" },
        { "value", value },
        { "cantUndo", "不能取消" },
        { "undo", "取消 " },
        { "redo", "重新 " },
        { "repeat", "重複 " },
        { "cantRepeat", "不能重複" },
        { "columnWidth",  "欄寬" },        
        { "rowHeight", "列高" },
        { "standardWidth", "標準寬度" },
        { "autoFill", "自動填滿" },
        { "show", "標記" },
        { "seriesFill", "連續資料" }, 
        { "autoSum", "自動小計" },
        { "replace", "尋找及取代" },
        { "find", "尋找及取代" },
        { "hideSubLevel", "隱藏詳細資料" }
    };
    
}
