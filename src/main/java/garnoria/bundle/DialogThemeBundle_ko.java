/*
 * Supplies the Korean strings for the theme dialog through getContents. The theme names travel as
 * one string array under the themeItems key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 設定畫面主題對話方塊之資源檔(한국어)
 */
public class DialogThemeBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * This field must come before contents so the array exists when contents is built; it holds
     * twelve names, the same count as the other locales.
     */
    String[] themeItems = new String[] {"기본색","밝은 회색","밝은 청색","밝은 주황색","황갈색","밝은 청록색","밝은 갈색","연보라색",
    "밝은 청자색","밝은 연두색","담황색","연분홍색"};

    private Object[][] contents = {
            {"title","테마"},
            {"themeItems",themeItems},
            {"okBtn","확인"},
            {"cancelBtn","취소"},
            {"helpBtn","도움말"},
            {"preview","미리 보기"}
    };
}
