/*
 * Traditional Chinese labels for the fill effects dialog; for a zh_TW locale ResourceBundle checks
 * this class before the zh one.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FillEffectsDialogBundle_zh_TW extends ListResourceBundle {
    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents={
        {"title","填滿效果"},
        {"gradientTab","漸層"},
        {"textureTab","材質"},
        {"patternTab","圖樣"},
        {"pictureTab","圖片"},
        {"lblSample","範例"},
    };
}
