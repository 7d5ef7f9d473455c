/*
 * Supplies the Japanese text for the file open, save, overwrite, error and image-insert dialogs as
 * key/value pairs, found by key through the standard ResourceBundle lookup for a Japanese locale.
 * ListResourceBundle reads the pairs on the first lookup and caches them in a map, so later
 * lookups never call getContents again.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FileSaveConfirmBundle_ja extends ListResourceBundle {
    /**
     * Returns the same array on every call; a null key or value in it makes ListResourceBundle
     * throw NullPointerException when it loads the pairs.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Java escapes apply inside values: \n starts a new dialog line, \\ gives one backslash and \"
     * a quote, so filenameerror shows \ / : * ? " < > | on its second line.
     */
    private Object[][] contents={
    {"fileSave", "このファイルを保存しますか?"},
    {"fileSaveTitle", "Dormedor Calc"},
    {"cannotsave", "ファイルを保存することができません!"},
                
    {"connectfailed", "接続失敗"},

    {"filenameerror", "ファイル名には次の文字を使うことができません。\n              \\ / : * ? \" < > |" },
   
    {"thefile", "選択した "},
    {"alreadyexist", "が既に存在します. 既存のファイルを置き換えますか。"},
                                        
    {"fileerror", "Dormedor Calc ファイルエラー"},
                                        
    {"doesnotexist", "ファイルが存在しません。"},
    {"doesnotsupport", "ファイルは対応できません。"},
                                    
    {"notenough", "用量が足りません。"},
    {"readonly", " [読み取り専用]"},
    {"longFileName", "ファイル名が長すぎます。"},

    {"openfail", "ファイルを開くのに失敗しました。"},
    {"memoryfail", "メモリが不足しています。\nファイルを開けません。"},
    {"memoryfail2", "メモリが不足しています。\n元のファイルと異なる場合があります。"},
    {"savefail", "ファイルを保存できませんでした。"},

    {"passwd-protected", "パスワードが指定されています。\nファイルを開けません。"},
    {"autoSaveFileMessage", "保存されていない一時ファイルがあります。\n一時ファイルで作業しますか?"},
    {"autoSaveFileTitle", "確認"},

    {"macrostream", "マクロが含まれています。\n元のファイルと異なる場合があります。"},
    {"oleObject", "ワークブックが挿入されています。\n元のファイルと異なる場合があります。"},

    {"save", "保存"},
    {"saveas", "名前をつけて保存"},
    {"group", "[グループ]"},

    {"yes", "はい"},
    {"no", "いいえ"},
    {"cancel", "キャンセル"},

    {"open", "開く"},
    {"openImage", "図の挿入"},
    {"allImage", "All Image File (*.gif, *.jpg, *.jpeg, *.wmf)"},
    {"gif", "GIF File (*.gif)"},
    {"jpg", "JPEG File (*.jpg, *.jpeg)"},
    {"bmp", "Windows BitMap (*.bmp)"},
    {"wmf", "Windows MetaFile (*.wmf)"},
                   
    };  

}
