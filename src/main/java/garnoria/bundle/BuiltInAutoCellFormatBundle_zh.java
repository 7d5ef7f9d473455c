/*
 * Chinese display names for the built-in automatic cell formats under the same 19 keys, with
 * currency holding a number-format pattern.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class BuiltInAutoCellFormatBundle_zh extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * The currency pattern uses the ￥ sign in each section and keeps the positive, negative, zero
     * and text sections separated by semicolons.
     */
    private Object[][] contents = {
        { "simple", "简单" },
        { "basic1", "经典1" },
        { "basic2", "经典2" },
        { "basic3", "经典3" },
        { "account1", "会计1" },
        { "account2", "会计2" },
        { "account3", "会计3" },
        { "account4", "会计4" },
        { "color1", "彩色1" },
        { "color2", "彩色2" },
        { "color3", "彩色3" },
        { "list1", "序列1" },
        { "list2", "序列2" },
        { "list3", "序列3" },
        { "threeD1", "三维效果1" },
        { "threeD2", "三维效果2" },
        { "none", "无" },
        { "analysis", "数据分析型" },   
        { "currency", "_-￥ * #,##0_-;-￥ * #,##0_-;_-￥ * \"-\"_-;_-@_-" }
    };
}
