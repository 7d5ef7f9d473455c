/*
 * Traditional Chinese strings for the color options tab, chosen for the zh_TW locale before the zh
 * bundle is consulted.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsColorTabBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Six rows, each a key and a String.
     */
    private Object[][] contents = {
            {"standardColorsLabel", "標準色彩:"},
            {"chartFilesLabel", "圖表填充區域:"},
            {"chartLinesLabel", "圖表線條:"},
            {"modifyButton", "修改(M)..."},
            {"resetButton", "重設(R)"},
            {"border", "複製色彩來源(C)"}
    };
}
