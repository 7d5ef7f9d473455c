/*
 * English strings for a goal-seek dialog and its status box, served by key through getContents.
 * Most values are plain strings, but goalSeek holds a three-element String array.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogGoalSeekBundle_en extends ListResourceBundle {
    
     protected Object[][] getContents() {
          return contents;
     }
     
     /**
      * Declared before contents because field initializers run in source order; placed below it,
      * contents would store null under goalSeek.
      */
     private String[] goalSeek = {"cell ", "found a solution.","not found a solution."};
     
     private Object[][] contents = {
         {"Title","Goal Seek"},  // ゴールシーク ダイアログ タイトル
         {"setLabel","Set cell:"},  // 数式入力セル ラベル
         {"valueLabel","To value:"},  // 目標値 ラベル
         {"changeLabel","By changing cell:"},  // 変化させるセル ラベル
         {"okBtn","OK"},  // ＯＫボタン
         {"cancelBtn","Cancel"},  // キャンセルボタン
         {"help", "Help"}, // ヘルプボタン
         {"option", "Option"}, //オプションボタン
         
         {"title2","Goal Seek Status"}, //ゴールシークのタイトル
         {"currentValueLabel", "Current value:"}, //現在値ラベル
         {"goalValueLabel", "Target value:"}, //目標値ラベル
         {"descriptionText", "Goal Seeking found a solution."},// 解を見つけた文
         {"goalSeek", goalSeek},
         
     };
}
