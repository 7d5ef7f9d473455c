/*
 * Chinese strings for the color options tab, served by ResourceBundle.getBundle as six key/String
 * rows for a zh locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsColorTabBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The zh_TW bundle falls back here for keys it lacks.
     */
    private Object[][] contents = {
            {"standardColorsLabel", "标准颜色："},
            {"chartFilesLabel", "图表填充："},
            {"chartLinesLabel", "图表线条："},
            {"modifyButton", "更改(M)..."},
            {"resetButton", "重新设置(R))"},
            {"border", "复制颜色来自(C)"}
    };
}
