/*
 * Simplified Chinese table dialog labels with the same six keys; getBundle falls back to this
 * class for zh locales that have no more specific bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogTableBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object [][] contents = {
        {"Title", "模拟运算表"},
        {"rowLabel", "输入引用行的单元格:"},
        {"columnLabel", "输入引用列的单元格:"},
        {"okBtn", "确定"},
        {"cancelBtn", "取消"},
        {"helpBtn", "帮助(H)"}
    };


    
}
