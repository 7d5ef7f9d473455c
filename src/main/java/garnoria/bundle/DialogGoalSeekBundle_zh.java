package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogGoalSeekBundle_zh extends ListResourceBundle {
    
     protected Object[][] getContents() {
          return contents;
     }
     
     /**
      * These three entries use the same order as the other locales: the cell word, then the found
      * and not-found texts.
      */
     private String[] goalSeek = {"单元格", "找到了答案", "无法找到"};
     
     /**
      * Keys must match the en bundle exactly. A key left out falls back to a parent bundle.
      */
     private Object[][] contents = {
         {"Title","单变量求解"},  // ゴールシーク ダイアログ タイトル
         {"setLabel","目标单元格(E):"},  // 数式入力セル ラベル
         {"valueLabel","目标值(V):"},  // 目標値 ラベル
         {"changeLabel","可变单元格(C):"},  // 変化させるセル ラベル
         {"okBtn","确定"},  // ＯＫボタン
         {"cancelBtn","取消"},  // キャンセルボタン
         {"help", "帮助(H)"}, // ヘルプボタン
         {"option", "选项(O)"}, //オプションボタン
         
         {"title2","单变量求解状态"}, //ゴールシークのタイトル
         {"currentValueLabel", "当前解:"}, //現在値ラベル
         {"goalValueLabel", "目标值:"}, //目標値ラベル
         {"descriptionText", "单变量求解求得一个解"},// 解を見つけた文
         {"goalSeek", goalSeek},
         
     };
}
