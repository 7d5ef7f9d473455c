/*
 * Supplies the toolbar tooltips and control menu labels that ControlResource chooses when
 * MainResource reports country TW.
 */
package com.dormedor.jsa;

import java.util.ListResourceBundle;

public class ControlBundle_zh_TW extends ListResourceBundle
{
    /**
     * Seventeen entries, read by index in the same order as the other locale bundles.
     */
    static final String[] controlToolbar_Tooltips =
        {"設計模式", "結束設計模式", "命令按鈕" ,
         "核取方塊" , "下拉式方塊" , "提交" , "專案清單" ,
         "選項按鈕" , "捲軸列" , "文字區域" , "交付按鈕" ,
         "捲軸列" , "屬性" , "顯示" , "樣式保護" ,
         "圖片" ,  "文字區域"};
    
    static final String[] controlMenu = {"屬性®", "編輯(E)"};
                         
    static final Object[][] contents =
    {
        {"ControlToolBarToolTips", controlToolbar_Tooltips},
        {"ControlMenu", controlMenu}
    };

    public Object[][] getContents () {
        return contents;
    }
}
