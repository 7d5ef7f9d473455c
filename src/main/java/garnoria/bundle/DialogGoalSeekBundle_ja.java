/*
 * Japanese strings for the goal-seek dialog and status box, keyed the same as the other locale
 * bundles so one lookup works in each language.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogGoalSeekBundle_ja extends ListResourceBundle {
    
     protected Object[][] getContents() {
          return contents;
     }
     
     /**
      * Index 0 holds the cell word, index 1 the found ending and index 2 the not-found ending;
      * callers using getStringArray rely on this order.
      */
     private String[] goalSeek = {"セル", "に対する値が見つかりました。", "に対する値が見つかりませんでした。"};
     
     private Object[][] contents = {
         {"Title","ゴールシーク"},  // ゴールシーク ダイアログ タイトル
         {"setLabel","数式入力セル(E):"},  // 数式入力セル ラベル
         {"valueLabel","目標値(V):"},  // 目標値 ラベル
         {"changeLabel","変化させるセル(C):"},  // 変化させるセル ラベル
         {"okBtn","OK"},  // ＯＫボタン
         {"cancelBtn","キャンセル"},  // キャンセルボタン
         {"help", "ヘルプ(H)"}, // ヘルプボタン
         {"option", "オプション(O)"}, //オプションボタン
         
         {"title2","ゴールシーク。"}, //ゴールシークのタイトル
         {"currentValueLabel", "現在値:"}, //現在値ラベル
         {"goalValueLabel", "目標値:"}, //目標値ラベル
         {"descriptionText", "解答が見つかりました。"},// 解を見つけた文
         {"goalSeek", goalSeek},
         
     };
}
