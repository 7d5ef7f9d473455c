/*
 * Supplies Korean labels for the 3-D view dialog under locale ko; getContents hands
 * ListResourceBundle the contents field itself rather than a copy of it.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class Dialog3DViewBundle_ko extends ListResourceBundle {
    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents ={
        {"3dview", "3차원 보기"},
        {"defalut", "기본값"},
        {"ok", "확인"},
        {"cancel", "닫기"},
        {"apply", "적용"},
        {"elevation", "상하 회전:"},
        {"rotation", "좌우 회전:"},
 	{"perspective", "원근감:"},
        {"height", "높이:항목 축 길이의:"},
        {"autoScale", "자동 크기 조정"},
        {"rightAngleAxes", "직각 축으로 고정"}
    };
 }
