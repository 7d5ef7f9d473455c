/*
 * Japanese labels for the fill effects dialog under the same six keys as the English bundle, found
 * by ResourceBundle for a Japanese locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FillEffectsDialogBundle_ja extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }
    
    private Object[][] contents={
        {"title","塗りつぶし効果"},
        {"gradientTab","グラデーション"},
        {"textureTab","テクスチャ"},
        {"patternTab","パターン"},
        {"pictureTab","図"},  
        {"lblSample","プレビュー"},
    };
}
