/*
 * Japanese labels for the same eight keys as the other DialogSetOutlineBundle classes, chosen by
 * ResourceBundle.getBundle for a Japanese locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSetOutlineBundle_ja extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }
  
  
  private Object[][] contents = { 
  {"title"         , "設定" },
  {"direction"    , "集計行または列の位置" },
  {"create"     , "作成(C）" },
  {"bottom"     , "詳細データの下(B)" },
  {"right"    , "詳細データの右(R)"},
  {"ok"           , "OK"},
  {"cancel"       , "キャンセル"},
  {"help"         , "ヘルプ(H)"} };
}
