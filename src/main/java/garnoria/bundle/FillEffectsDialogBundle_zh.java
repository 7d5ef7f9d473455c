/*
 * Simplified Chinese labels for the fill effects dialog, using the same six keys as the English
 * bundle, chosen for the zh language.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FillEffectsDialogBundle_zh extends ListResourceBundle {
    protected Object[][] getContents(){
        return contents;
    }
    
    private Object[][] contents={
        {"title","填充效果"},
        {"gradientTab","过渡"},
        {"textureTab","纹理"},
        {"patternTab","图案"},
        {"pictureTab","图片"},
        {"lblSample","示范"},
    };
}
