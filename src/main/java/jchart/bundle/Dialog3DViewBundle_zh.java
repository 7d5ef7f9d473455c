/*
 * Supplies Simplified Chinese labels for the 3-D view dialog under locale zh; each row pairs a
 * String key with its text, and a null in either slot makes loading throw NullPointerException.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class Dialog3DViewBundle_zh extends ListResourceBundle {
    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents ={
        {"3dview", "设置三维视图格式..."},
        {"defalut", "默认值"},
        {"ok", "确定"},
        {"cancel", "取消"},
        {"apply", "应用"},
        {"elevation", "上下仰角:"},
        {"rotation", "左右转角:"},
 	{"perspective", "透视系数:"},
        {"height", "高度:"},
        {"autoScale", "自动调整高度"},
        {"rightAngleAxes", "直角坐标轴"}
    };
 }
