/*
 * Korean strings for the goal-seek dialog and status box, picked over a base bundle when the
 * locale's language is Korean.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogGoalSeekBundle_ko extends ListResourceBundle {
    
     protected Object[][] getContents() {
          return contents;
     }
     
     /**
      * Uses the same three-slot layout as the other locales, and the array object itself is the
      * value stored under the goalSeek key.
      */
     private String[] goalSeek = {"셀", "에 대한 해답을 찾았습니다", "에 대한 해답을 찾지 못했습니다."};
     
     private Object[][] contents = {
         {"Title","목표값 찾기"},  // ゴールシーク ダイアログ タイトル
         {"setLabel","수식 셀(E):"},  // 数式入力セル ラベル
         {"valueLabel","찾는 값(V):"},  // 目標値 ラベル
         {"changeLabel","값을 바꿀 셀(C):"},  // 変化させるセル ラベル
         {"okBtn","확인"},  // ＯＫボタン
         {"cancelBtn","취소"},  // キャンセルボタン
         {"help", "도움말(H)"}, // ヘルプボタン
         {"option", "옵션(O)"}, //オプションボタン
         
         {"title2","목표값 찾기 상태"}, //ゴールシークのタイトル
         {"currentValueLabel", "현재값:"}, //現在値ラベル
         {"goalValueLabel", "목표값:"}, //目標値ラベル
         {"descriptionText", "해를 찾았습니다."},// 解を見つけた文
         {"goalSeek", goalSeek},
         
     };
}
