/*
 * Supplies the simplified Chinese toolbar tooltips and control menu labels, chosen by
 * ControlResource when MainResource reports country CN.
 */
package com.dormedor.jsa;

import java.util.ListResourceBundle;

public class ControlBundle_zh extends ListResourceBundle
{
    static final String[] controlToolbar_Tooltips =
        {"设计模式", "退出设计模式", "命令按钮" ,
         "复选框" , "组合框" , "标签" , "列表框" , "选项按钮" , "列卷轴" ,
         "文字框" , "提交按钮" , "行卷轴" , "属性" , "浏览代码" ,
         "样式保护" , "图像" ,  "文字区域"};
    
    static final String[] controlMenu = {"属性(R)" , "编辑(E)"};
                         
    /**
     * Same two keys as every other bundle; ControlResource casts each value to String[].
     */
    static final Object[][] contents =
    {
        {"ControlToolBarToolTips", controlToolbar_Tooltips},
        {"ControlMenu", controlMenu}
    };

    public Object[][] getContents () {
        return contents;
    }
}
