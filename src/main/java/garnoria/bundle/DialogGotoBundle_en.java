/*
 * English captions for a go-to dialog and its special-selection panel, returned by key through
 * getContents to ResourceBundle lookups. Each key names a control. The other locale classes of
 * DialogGotoBundle repeat the same keys, so one key retrieves the caption in whichever locale is
 * loaded.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogGotoBundle_en extends ListResourceBundle {
        
     /**
      * Returns the live array rather than a copy; ListResourceBundle reads it once, on the first
      * lookup, and builds its own map from it.
      */
     protected Object[][] getContents() {
          return contents;
     }
     /**
      * Keys are matched exactly as spelled. If a key is renamed here without the same change in
      * the caller and the other locales, the lookup throws MissingResourceException unless a
      * parent bundle supplies that key.
      */
     private Object[][] contents = {
         {"Title","Go to"},  // 移動ダイアログ タイトル
         {"gotoLabel","Go to:"},  // 移動先 ラベル
         {"referenceLabel","Reference:"},  // 参照先ラベル
         {"specialBtn","Special.."},  // セルの選択ダイアログ
         {"okBtn","OK"},  // ＯＫボタン
         {"cancelBtn","Cancel"},  // キャンセルボタン
         {"help", "Help"}, // ヘルプボタン
         {"title2","Go To Special"}, //移動オプションのタイトル
         {"labelOptions", "Select"}, //移動オプションラベル
         {"radioBtnMemo", "Comments"}, //コメント
         {"radioBtnConstant", "Constants"}, //定数
         {"radioBtnExpression", "Formulas"}, //数式
         {"chkBoxNumber", "Numbers"}, //数値
         {"chkBoxText", "Text"}, //文字
         {"chkBoxLogic", "Logicals"}, //論理値
         {"chkBoxError", "Errors"}, //エラー値
         {"radioBtnBlankCell", "Blanks"}, //空セル
         {"radioBtnRange", "Current region"}, //現在のセルが含まれる領域
         {"radioBtnArray", "Current array"}, //現在のセルが含まれる配列
         {"radioBtnEntity", "Objects"}, //オブジェクト
         {"radioBtnDeferenctAtRow", "Row differences"}, //同一行
         {"radioBtnDeferentAtColumn", "Column differences"}, //同一列
         {"radioBtnReferencingCell", "Precedents"}, //参照元
         {"radioBtnReferencedCell", "Dependents"}, //参照先
         {"radioBtnLinkedDirectly", "Direct only"}, //1レベルのみ
         {"radioBtnEveryCell", "All levels"}, //すべてのセル
         {"radioBtnLastDataCell", "Last cell"}, //最後のセル
         {"radioBtnViewingCell", "Visible cells only"}, //可視セル
         {"radioBtnForm", "Conditional formats"}, //条件付き書式
         {"radioBtnDataValidity", "Data validation"}, //データの入力規則
         {"radioBtnAll", "All"}, //すべて
         {"radioBtnAgree", "Same"}, //同じ入力規則
         
     };
}
