/*
 * Japanese labels for the fill-effects dialog, with the same thirty-one keys as the English class,
 * including the presetNames array.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFillEffectsBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Eight names in the same order as the English array, so index 0 here pairs with "Early
     * Sunset"; the trailing comma adds no ninth entry.
     */
    public static final String[] presetNames = {
        "日暮れ",
        "夕焼け",
        "夕闇",
        "夜明け",
        "海",
        "火",
        "苔",
        "マホガニー",
    };
    /**
     * Reading DialogFillEffectsBundle_ja.presetNames directly bypasses locale fallback; going
     * through the bundle key instead returns the array for the locale that was resolved.
     */
    private Object[][] contents = {
        {"title", "塗りつぶし効果"},
        {"gradientTitle", "グラデーション"},
        {"textureTitle", "テクスチャー"},
        {"patternTitle", "パタンー"},
        {"pictureTitle", "図"},
        {"sample", "サンプル:"},
        {"colors", "色"},
        {"oneColor", "1色(O)"},
        {"twoColor", "2色(T)"},
        {"color1", "色 1"},
        {"color2", "色 2"},
        {"preset", "基本色の設定"},
        {"dark", "暗く"},
        {"light", "明るく"},
        {"shading", "影スタイル"},
        {"horizontal", "横(Z)"},
        {"vertical", "縦(V)"},
        {"diagonalUp", "右上対角線(U)"},
        {"diagonalDown", "右下対角線(D)"},
        {"fromCorner", "角から(F)"},
        {"fromCenter", "中央から(M)"},
        {"variants", "適用"},
        {"textureLabel", "テスクチャ(T)"},
        {"patternLabel", "パタンー(P)"},
        {"pictureLabel", "図(P)"},
        {"foreGround", "全景(F)"},
        {"backGround", "背景(B)"},
        {"selectPicture", "図選択(L)..."},
        {"oKBtn", "OK"},
        {"cancel", "キャンセル"},
        {"presetNames", presetNames},
    };
}
