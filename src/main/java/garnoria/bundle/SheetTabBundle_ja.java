/*
 * Japanese sheet-tab resources served by key through getContents: a "menu" table of rows and a
 * "deleteConfirm" message.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class SheetTabBundle_ja extends ListResourceBundle {
    //ボタンとメニュー用の文字列と、アクセラレーターやアクションイベントを示すキー文字
    String[][] menuString={
    	{"グループシートの解除", "null", "U"},
    	{"挿入...", "null", "I"},
    	{"削除", "null", "D"},
    	{"名前の変更", "null", "R"},
    	{"移動/コピー...", "null", "M"},
        {"すべて選択", "null", "S"},
        {"コード表示", "viewcode", "V"}
    };
    
    /**
     * Must follow menuString, whose value it reads, and "menu" maps to a String[][], so callers
     * need getObject and a cast, since getString would throw ClassCastException.
     */
    private Object contents[][]={
    	{"menu", menuString},
        {"deleteConfirm", "選択したシートを削除します。一度削除すると元に戻すことはできません。\n選択したシートを削除する場合は[OK]をクリックしてください。削除しない場合は[キャンセル]をクリックしてください。"}
    };
    
      protected Object[][] getContents(){
      	return contents;
      }
}
