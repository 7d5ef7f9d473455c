/*
 * Korean strings for the color options tab, served by ResourceBundle.getBundle as six key/String
 * rows through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsColorTabBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Keys must match the other locales' spelling exactly.
     */
    private Object[][] contents = {
            {"standardColorsLabel", "기본색:"},
            {"chartFilesLabel", "차트 채우기:"},
            {"chartLinesLabel", "차트선:"},
            {"modifyButton", "수정(M)..."},
            {"resetButton", "원래대로(R)"},
            {"border", "색 복사(C)"}
    };
}
