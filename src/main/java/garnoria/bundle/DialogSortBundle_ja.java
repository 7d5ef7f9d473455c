/*
 * Japanese text for the sort, options and warning keys, the same 29 keys the English sort bundle
 * defines. ResourceBundle.getBundle picks this class for a Japanese locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSortBundle_ja extends ListResourceBundle {
   protected Object[][] getContents() {
      return contents;
   }
   
   /**
    * Here jLabel1 and jLabel2 each hold a whole sentence, so each reads on its own. Only the row
    * value keeps a trailing space; column has none.
    */
   private Object[][] contents = { 
  {"title"        , "並べ替え" },
  {"firstLabel"    , "最優先されるキー" },
  {"firstAscendRadio"     , "昇順" },
  {"firstDescendRadio"     , "降順"},
  {"secondLabel"    , "２番目に優先されるキー"},
  {"thirdLabel"    , "３番目に優先されるキー"},
  {"selectRowLabel"    , "範囲の先頭行"},
  {"headRowRadio"    , "タイトル行"},
  {"noHeadRowRadio"  , "データ"},
  {"optionBtn"    , "オプション..."},
  {"okBtn"        , "OK"},
  {"cancelBtn"    , "キャンセル"},
  {"helpBtn"   , "ヘルプ(H)"},
  {"column"   , "列"},
  {"row"  , "行 "},
  {"none"    , "(なし)"},
  {"title2"      , "並べ替えオプション"},
  {"orderLabel"      , "並べ替え順序の指定"},
  {"caseCheckBox"      , "大/小文字を区別する"},
  {"directLabel"      , "方向"},
  {"columnRadio"      , "行単位"},
  {"rowRadio"      , "列単位"},
  {"title3"      , "並べ替える前に"},
  {"okBtn2"       , "並べ替え"},
  {"currentRadio"     , "現在選択されている範囲を並べ替える"},
  {"extendRadio"     , "選択範囲を拡張する"},
  {"jLabel3",   "操作を選択してください。"},
  {"jLabel2",   "選択されていないデータは並べ替えられません。"},
  {"jLabel1",   "選択範囲に隣接するセルにもデータが入力されています。"} 
  };
}
