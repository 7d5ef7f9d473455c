/*
 * Japanese labels for the same 27 action keys, chosen by ResourceBundle.getBundle for a Japanese
 * locale. Each key has the same value type as in the English table, so a key read with
 * getStringArray there must be read the same way here.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ActionBundle_ja extends ListResourceBundle {
    protected Object[][] getContents() {
       return contents;
    }

    /**
     * Fourteen entries in the same order as the English array, so any index lands on the same
     * formatting command in both.
     */
    String[] cellFormat = {
            "フォント", "太字", "斜体", "下線",
            "左揃え", "中央揃え", "右揃え", "セルを結合して中央揃え",
            "スタイル", "罫線", "オートフォーマット", "サイズ", "セルの書式設定", "条件付き書式"
    };
    String[] clear = { "すべて", "数値と値", "書式", "コメント" };
    /**
     * Five entries, as in English: the command word at index 0, then four variants at indexes 1 to
     * 4.
     */
    String[] delete = {
            "削除", "左方向にシフト",
            "上方向にシフト", "列全体", "行全体"
    };
    
    /**
     * Two elements, the same shape as the English pair, so reading index 0 or 1 works in every
     * locale.
     */
    String[] fillAll = { "フィル", "に" };
    String[] fillDirection = {
            "フィル", "下方向へコピー",
            "上方向へコピー", "左方向へコピー", "右方向へコピー"
    };
    String[] insert = {
            "挿入", "右方向にシフト",
            "下方向にシフト", "列全体", "行全体"
    };

    String[] value = { "入力", "に" };
    String[] paste= { "貼り付け", "形式を選択して貼り付け" };
    
    /**
     * Only the undo value ends with a space here; redo and repeat have none, and getString hands
     * each value back as written.
     */
    private Object[][] contents = {
        { "cellFormat", cellFormat },
        { "clear", clear },
        { "delete", delete },
        { "fillAll", fillAll },
        { "fillDirection", fillDirection },
        { "insert", insert },
        { "insertPaste", "コピーしたセルの挿入" },
        { "insertSpecial", "切り取ったセルの挿入" },
        { "name", "名前の定義" },
        { "paste", paste },
        { "pasteLink", "リンク貼り付け" },
        { "value", value },
        { "cantUndo", "元に戻せません" },
        { "undo", "元に戻す " },
        { "redo", "やり直し" },
        { "repeat", "繰り返し" },
        { "cantRepeat", "繰返しできません" },
        { "columnWidth",  "幅" },        
        { "rowHeight", "高さ" },
        { "standardWidth", "標準の幅" },
        { "autoFill", "自動調節" },
        { "show", "表示" },
        { "seriesFill", "連続データの作成" }, 
        { "autoSum", "オートSUM" },
        { "replace", "置き換え" },
        { "find", "検索" },
        { "hideSubLevel", "詳細を表示しない" }
    };
}
