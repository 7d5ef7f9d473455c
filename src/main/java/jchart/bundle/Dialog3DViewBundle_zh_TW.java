/*
 * Supplies Traditional Chinese labels for the 3-D view dialog; getBundle tries the zh_TW class
 * before zh, so for that locale these strings win over Simplified Chinese.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class Dialog3DViewBundle_zh_TW extends ListResourceBundle {
    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents ={
        {"3dview", "立體檢視"},
        {"defalut", "原始值"},
        {"ok", "確認"},
        {"cancel", "關閉"},
        {"apply", "套用"},
        {"elevation", "上下回轉:"},
        {"rotation", "左右回轉:"},
 	{"perspective", "遠近感:"},
        {"height", "高度:項目軸長:"},
        {"autoScale", "自動調整大小"},
        {"rightAngleAxes", "固定為直角軸"}
    };
 }
