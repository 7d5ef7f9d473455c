/*
 * Japanese strings for the header and footer editor, with the same keys as the other locale tables
 * and a three-line help text held as a String array.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogHeadTailEditBundle_ja extends ListResourceBundle{
    String[] help = {
        "文字書式の設定：文字を選択し、フォント ボタンをクリックします。",
        "ページ番号、日付、時刻、ファイル名、シート名の挿入：",
        "テキストボックスにカーソルを移動し、対応するボタンをクリックします。"
    };
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Here "help" precedes "helpBtn", which changes nothing because lookups go by key, not by
     * position in the table.
     */
    private Object[][] contents = {
        { "titleHead", "ヘッダー" },
        { "titleTail", "フッター" },
        { "btnOK", "OK" },
        { "btnCancel", "キャンセル" },
        { "page", "ページ番号" },
        { "pages", "総ページ数" },
        { "date", "日付" },
        { "time", "時刻" },
        { "path", "経路" },
        { "file", "ファイル名" },
        { "tab", "タブ" },
        { "leftSection", "左側(L)" },
        { "centerSection", "中央部(C)" },
        { "rightSection", "右側(R)" },
        { "help", help },
        { "helpBtn", "ヘルプ(H)" },
        { "font", "フォント" }
    };
}
