package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogGoalSeekBundle_zh_TW extends ListResourceBundle {
    
     protected Object[][] getContents() {
          return contents;
     }
     
     /**
      * For zh_TW lookups this array replaces the zh one whole, not slot by slot, so all three
      * entries are needed.
      */
     private String[] goalSeek = {"儲存格", "找到了答案.","找不到答案."};
     
     /**
      * Every key here shadows the zh bundle's entry when the locale is zh_TW.
      */
     private Object[][] contents = {
         {"Title","目標搜尋"},  // ゴールシーク ダイアログ タイトル
         {"setLabel","目標儲存格"},  // 数式入力セル ラベル
         {"valueLabel","目標值 (V):"},  // 目標値 ラベル
         {"changeLabel","變數儲存格"},  // 変化させるセル ラベル
         {"okBtn","確定"},  // ＯＫボタン
         {"cancelBtn","取消"},  // キャンセルボタン
         {"help", "說明(H)"}, // ヘルプボタン
         {"option", "選項(O)"}, //オプションボタン
         
         {"title2","目標搜尋"}, //ゴールシークのタイトル
         {"currentValueLabel", "當前值:"}, //現在値ラベル
         {"goalValueLabel", "目標值:"}, //目標値ラベル
         {"descriptionText", "找到了."},// 解を見つけた文
         {"goalSeek", goalSeek},
         
     };
}
