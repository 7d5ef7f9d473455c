/*
 * Japanese title and button texts for the paste name dialog, stored under the same six keys as the
 * English bundle so lookups match.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPasteNameBundle_ja extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents = {
        {"Title","名前の貼り付け"},
        {"pasteNameLabel","貼り付ける名前:"},
        {"pasteListBtn", "一覧の貼り付け"},
        {"okBtn","OK"},
        {"cancelBtn", "キャンセル"},
        {"helpBtn","ヘルプ(H)"}
    };
}
