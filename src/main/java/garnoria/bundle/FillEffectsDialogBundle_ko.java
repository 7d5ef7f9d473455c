/*
 * Korean labels for the fill effects dialog, keyed like the English bundle; ListResourceBundle
 * loads the pairs lazily on the first lookup.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FillEffectsDialogBundle_ko extends ListResourceBundle{
    
    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents={
        {"title","채우기 효과"},
        {"gradientTab","그라데이션"},
        {"textureTab","질감"},
        {"patternTab","무늬"},
        {"pictureTab","그림"}, 
        {"lblSample", "미리보기"},
    };

}
