/*
 * Supplies the Simplified Chinese strings for the theme dialog through getContents. The theme
 * names travel as one string array under the themeItems key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 設定畫面主題對話方塊之資源檔(中文簡體)
 */
public class DialogThemeBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * This field must come before contents so the array exists when contents is built; it holds
     * twelve names, the same count as the other locales.
     */
    String[] themeItems = new String[] {"本色","浅灰色","浅蓝色","浅橙色","黄褐色","浅青绿色","浅褐色",
    "浅紫色","浅青紫色","浅绿黄色  ","淡黄色","浅粉红色"};

    private Object[][] contents = {
            {"title","主题"},
            {"themeItems",themeItems},
            {"okBtn","确定"},
            {"cancelBtn","取消"},
            {"helpBtn","帮助"},
            {"preview","预览"}
    };
}
