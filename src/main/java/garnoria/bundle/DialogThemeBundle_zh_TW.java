/*
 * Supplies the Traditional Chinese strings for the theme dialog through getContents. The theme
 * names travel as one string array under the themeItems key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 設定畫面主題對話方塊之資源檔(中文繁體)
 */
public class DialogThemeBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * This field must come before contents so the array exists when contents is built; it holds
     * twelve names, the same count as the other locales.
     */
    String[] themeItems = new String[] {"本色","淺灰色","淺藍色","淺橙色","黃褐色","淺青綠色","淺褐色",
    "淺紫色","淺青紫色","淺綠黃色","淡黃色","淺粉紅色"};

    private Object[][] contents = {
            {"title","主題"},
            {"themeItems",themeItems},
            {"okBtn","確定"},
            {"cancelBtn","取消"},
            {"helpBtn","說明"},
            {"preview","預覽"}
    };
}
