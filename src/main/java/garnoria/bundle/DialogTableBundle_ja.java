/*
 * Japanese labels for the table dialog under the same six keys as the English bundle, read by
 * ResourceBundle via getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogTableBundle_ja extends ListResourceBundle {
    protected Object[][] getContents() { 
        return contents;
    }

    private Object[][] contents = {
        {"Title", "テーブル"},
        {"rowLabel", "行の代入セル:"},
        {"columnLabel", "列の代入セル:"},
        {"okBtn", "OK"},
        {"cancelBtn", "キャンセル"},
        {"helpBtn", "ヘルプ(H)"}
    };


    
}
