/*
 * Supplies the Japanese toolbar tooltips and control menu labels, keyed and ordered exactly like
 * the English bundle so index lookups in ControlResource line up.
 */
package com.dormedor.jsa;

import java.util.ListResourceBundle;

public class ControlBundle_ja extends ListResourceBundle
{
    static final String[] controlToolbar_Tooltips =
          {"デザインモード", "デザインモードの終了", "コマンド　ボタン" ,
           "チェック　ボックス" , "コンボ　ボックス" , "ラベル" , "リスト　ボックス" , "オプション　ボタン" , "垂直スクロールバー" ,
           "テキスト　フィールド" , "トグル　ボタン" , "水平スクロールバー" , "プロパティ" , "コードの表示" ,
           "フォームの保護" , "イメージ" ,  "テキスト　領域"};
    
   /**
    * Two entries, in the same order as the other bundles' menu arrays.
    */
   static final String[] controlMenu = {"プロパティ(R)" , "ソース編集(E)"};

   static final Object[][] contents =
   {
       {"ControlToolBarToolTips", controlToolbar_Tooltips},
       {"ControlMenu", controlMenu}
   };

   public Object[][] getContents () {
       return contents;
   }
}
