package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Japanese texts for the Go To dialog. The key set should mirror the en bundle, or lookups fall
 * through to a parent bundle.
 */
public class DialogGotoBundle_ja extends ListResourceBundle {
        
     protected Object[][] getContents() {
          return contents;
     }
     /**
      * ListResourceBundle loads these pairs into a map once, so a duplicate key would silently
      * replace the earlier one.
      */
     private Object[][] contents = {
         {"Title","ジャンプ"},  // 移動ダイアログ タイトル
         {"gotoLabel","移動先:"},  // 移動先 ラベル
         {"referenceLabel","参照先:"},  // 参照先ラベル
         {"specialBtn","セルの選択..."},  // セルの選択ダイアログ
         {"okBtn","OK"},  // ＯＫボタン
         {"cancelBtn","キャンセル"},  // キャンセルボタン
         {"help", "ヘルプ(H)"}, // ヘルプボタン
         {"title2","選択オプション"}, //移動オプションのタイトル
         {"labelOptions", "選択"}, //移動オプションラベル
         {"radioBtnMemo", "コメント"}, //コメント
         {"radioBtnConstant", "定数"}, //定数
         {"radioBtnExpression", "数式"}, //数式
         {"chkBoxNumber", "数値"}, //数値
         {"chkBoxText", "文字"}, //文字
         {"chkBoxLogic", "論理値"}, //論理値
         {"chkBoxError", "エラー値"}, //エラー値
         {"radioBtnBlankCell", "空白セル"}, //空セル
         {"radioBtnRange", "アクティブ セル領域"}, //現在のセルが含まれる領域
         {"radioBtnArray", "アクティブ セル配列"}, //現在のセルが含まれる配列
         {"radioBtnEntity", "オブジェクト"}, //オブジェクト
         {"radioBtnDeferenctAtRow", "アクティブ行との相違"}, //同一行
         {"radioBtnDeferentAtColumn", "アクティブ列との相違"}, //同一列
         {"radioBtnReferencingCell", "参照元"}, //参照元
         {"radioBtnReferencedCell", "参照先"}, //参照先
         {"radioBtnLinkedDirectly", "１レベルのみ"}, //1レベルのみ
         {"radioBtnEveryCell", "すべてのセル"}, //すべてのセル
         {"radioBtnLastDataCell", "最後のセル"}, //最後のセル
         {"radioBtnViewingCell", "可視セル"}, //可視セル
         {"radioBtnForm", "条件付き書式"}, //条件付き書式
         {"radioBtnDataValidity", "データの入力規則"}, //データの入力規則
         {"radioBtnAll", "すべて"}, //すべて
         {"radioBtnAgree", "同じ入力規則"}, //同じ入力規則
         
     };
}
