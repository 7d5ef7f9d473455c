/*
 * Supplies English labels for the fill effects dialog: its title, four tab names and the sample
 * preview label, all looked up by key through ResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FillEffectsDialogBundle_en extends ListResourceBundle {
    
    protected Object[][] getContents(){
        return contents;
    }
    
    private Object[][] contents={
        {"title","Fill Effects"},
        {"gradientTab","Gradient"},
        {"textureTab","Texture"},
        {"patternTab","Pattern"},
        {"pictureTab","Picture"},  
        {"lblSample","Sample"},
    };	    

}
