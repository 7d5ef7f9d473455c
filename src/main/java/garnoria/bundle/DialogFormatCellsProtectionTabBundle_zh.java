/*
 * Simplified Chinese cell-protection strings; ListResourceBundle reads the contents array returned
 * by getContents on the first lookup.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsProtectionTabBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"lockedCheckBox", "锁定"},
        {"hiddenCheckBox", "隐藏"},
        {"message", "只有在工作表被保护时，锁定单元格或隐藏公式才有效。\n如要保护工作表，请选择“工具”菜单中的“保护”命令，\n然后选择“保护工作表”。可以选择是否加密码保护。"},
    };

}
