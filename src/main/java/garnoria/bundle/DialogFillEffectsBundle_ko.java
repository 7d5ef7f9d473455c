/*
 * Korean preset names for fill effects; the bundle table is empty.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFillEffectsBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    public static final String[] presetNames = {
                "이른 해질녁",
                "늦은 해질녁",
                "밤의 어둠",
                "새벽",
                "해양",
                "불",
                "이끼",
                "마호가니"
            };
    /**
     * With no rows, lookups go to the parent bundle or throw MissingResourceException.
     */
    private Object[][] contents = {
            
    };
}
