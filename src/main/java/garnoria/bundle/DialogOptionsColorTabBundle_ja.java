/*
 * Japanese strings for the color options tab, served by ResourceBundle.getBundle as six key/String
 * rows.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsColorTabBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The comma after the last row is legal Java and adds no row.
     */
    private Object[][] contents = {
            {"standardColorsLabel", "標本色:"},
            {"chartFilesLabel", "グラフの塗りつぶし:"},
            {"chartLinesLabel", "線の色:"},
            {"modifyButton", "変更(M)"},
            {"resetButton", "リセット(R)"},
            {"border", "コピー元ファイル名(C)"},
    };
}
