/*
 * Supplies the English strings for the theme dialog, which ListResourceBundle reads as key/value
 * pairs through getContents. The themeItems entry holds a whole string array rather than a single
 * string.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 設定畫面主題對話方塊之資源檔(英語)
 */
public class DialogThemeBundle_en extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * This field must be declared above contents because instance fields initialize in source
     * order; declared later, the themeItems entry would hold null.
     */
    String[] themeItems = new String[] {"Default","Light Gray","Light Cyan","Peach Puff",
    "Khaki","Light Blue","Papaya Whip","Lavender","LightSteelBlue","Olive Green","Lemon Chiffon","Light Pink"};

    private Object[][] contents = {
            {"title","Theme"},
            {"themeItems",themeItems},
            {"okBtn","OK"},
            {"cancelBtn","Cancel"},
            {"helpBtn","Help"},
            {"preview","Preview"}
    };
}
