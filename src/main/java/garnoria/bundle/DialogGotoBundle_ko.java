package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Korean texts for the Go To dialog. The keys must stay identical to the en bundle, including the
 * spelling of "radioBtnDeferentAtColumn".
 */
public class DialogGotoBundle_ko extends ListResourceBundle {
        
     protected Object[][] getContents() {
          return contents;
     }
     /**
      * This array is read once on first lookup and then cached. A repeated key would overwrite the
      * earlier entry without warning.
      */
     private Object[][] contents = {
         {"Title","이동"},  // 移動ダイアログ タイトル
         {"gotoLabel","이동:"},  // 移動先 ラベル
         {"referenceLabel","참조:"},  // 参照先ラベル
         {"specialBtn","옵션.."},  // セルの選択ダイアログ
         {"okBtn","확인"},  // ＯＫボタン
         {"cancelBtn","취소"},  // キャンセルボタン
         {"help", "도움말(H)"}, // ヘルプボタン
         {"title2","이동 옵션"}, //移動オプションのタイトル
         {"labelOptions", "종류"}, //移動オプションラベル
         {"radioBtnMemo", "메모"}, //コメント
         {"radioBtnConstant", "상수"}, //定数
         {"radioBtnExpression", "수식"}, //数式
         {"chkBoxNumber", "숫자"}, //数値
         {"chkBoxText", "텍스트"}, //文字
         {"chkBoxLogic", "논리값"}, //論理値
         {"chkBoxError", "오류"}, //エラー値
         {"radioBtnBlankCell", "빈 셀"}, //空セル
         {"radioBtnRange", "현재 셀이 있는 영역"}, //現在のセルが含まれる領域
         {"radioBtnArray", "현재 셀이 있는 배열"}, //現在のセルが含まれる配列
         {"radioBtnEntity", "개체"}, //オブジェクト
         {"radioBtnDeferenctAtRow", "동일한 행에서 값이 다른 셀"}, //同一行
         {"radioBtnDeferentAtColumn", "동일한 열에서 값이 다른 셀"}, //同一列
         {"radioBtnReferencingCell", "참조하는 셀"}, //参照元
         {"radioBtnReferencedCell", "참조되는 셀"}, //参照先
         {"radioBtnLinkedDirectly", "직접 연관된 셀"}, //1レベルのみ
         {"radioBtnEveryCell", "연관된 모든 셀"}, //すべてのセル
         {"radioBtnLastDataCell", "마지막 데이터 셀"}, //最後のセル
         {"radioBtnViewingCell", "화면에 보이는 셀"}, //可視セル
         {"radioBtnForm", "조건부 서식"}, //条件付き書式
         {"radioBtnDataValidity", "데이터 유효성"}, //データの入力規則
         {"radioBtnAll", "모두"}, //すべて
         {"radioBtnAgree", "조건 일치"}, //同じ入力規則
         
     };
}
