/*
 * Supplies the Japanese strings for the theme dialog through getContents. The theme names travel
 * as one string array under the themeItems key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 設定畫面主題對話方塊之資源檔(日語)
 */
public class DialogThemeBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * This field must come before contents so the array exists when contents is built; it holds
     * twelve names, the same count as the other locales.
     */
    String[] themeItems = new String[] {"基本色","明るい灰色","明るい青色","ピンク","カーキ色","明るい青緑色","赤茶色","薄紫色","明るい青色","オリーブグリーン",
    "レモン色","薄いピンク"};

    private Object[][] contents = {
            {"title","テーマ"},
            {"themeItems",themeItems},
            {"okBtn","OK"},
            {"cancelBtn","キャンセル"},
            {"helpBtn","ヘルプ"},
            {"preview","プレビュー"}
    };
}
