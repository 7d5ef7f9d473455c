/*
 * Supplies Japanese labels for the 3-D view dialog under locale ja, using the same eleven keys as
 * the English 3-D view bundle, each mapped to one display string.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class Dialog3DViewBundle_ja extends ListResourceBundle {
    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents ={
        {"3dview", "3Ｄグラフの設定"},
        {"defalut", "標準"},
        {"ok", "OK"},
        {"cancel", "キャンセル"},
        {"apply", "適用"},
        {"elevation", "仰角:"},
        {"rotation", "回転:"},
 	{"perspective", "奥行き:"},
        {"height", "高さ:X軸の:"},
        {"autoScale", "自動サイズ調整"},
        {"rightAngleAxes", "軸の直交"}
    };
 }
