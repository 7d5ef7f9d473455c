package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese texts for the Go To dialog. The key names must match the en bundle exactly,
 * case included.
 */
public class DialogGotoBundle_zh extends ListResourceBundle {
        
     protected Object[][] getContents() {
          return contents;
     }
     /**
      * A key missing here falls back to a parent bundle, and getString throws
      * MissingResourceException if none has it.
      */
     private Object[][] contents = {
         {"Title","定位"},  // 移動ダイアログ タイトル
         {"gotoLabel","定位:"},  // 移動先 ラベル
         {"referenceLabel","引用位置:"},  // 参照先ラベル
         {"specialBtn","定位条件..."},  // セルの選択ダイアログ
         {"okBtn","确定"},  // ＯＫボタン
         {"cancelBtn","取消"},  // キャンセルボタン
         {"help", "帮助(H)"}, // ヘルプボタン
         {"title2","定位条件"}, //移動オプションのタイトル
         {"labelOptions", "选择"}, //移動オプションラベル
         {"radioBtnMemo", "批注"}, //コメント
         {"radioBtnConstant", "常数"}, //定数
         {"radioBtnExpression", "公式"}, //数式
         {"chkBoxNumber", "数字"}, //数字
         {"chkBoxText", "文本"}, //文字
         {"chkBoxLogic", "逻辑值"}, //論理値
         {"chkBoxError", "错误"}, //エラー値
         {"radioBtnBlankCell", "空值"}, //空セル
         {"radioBtnRange", "当前区域"}, //現在のセルが含まれる領域
         {"radioBtnArray", "当前数组"}, //現在のセルが含まれる配列
         {"radioBtnEntity", "对象"}, //オブジェクト
         {"radioBtnDeferenctAtRow", "行内容差异单元格"}, //同一行
         {"radioBtnDeferentAtColumn", "列内容差异单元格"}, //同一列
         {"radioBtnReferencingCell", "引用单元格"}, //参照元
         {"radioBtnReferencedCell", "从属单元格"}, //参照先
         {"radioBtnLinkedDirectly", "直属"}, //1レベルのみ
         {"radioBtnEveryCell", "所有级别"}, //すべてのセル
         {"radioBtnLastDataCell", "最后一个单元格"}, //最後のセル
         {"radioBtnViewingCell", "可见单元格"}, //可視セル
         {"radioBtnForm", "条件格式"}, //条件付き書式
         {"radioBtnDataValidity", "数据有效性"}, //データの入力規則
         {"radioBtnAll", "全部"}, //すべて
         {"radioBtnAgree", "相同时才做"}, //同じ入力規則
         
     };
}
