/*
 * Taiwan Chinese cell-protection strings, chosen over the zh bundle when the requested locale
 * carries the TW country.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsProtectionTabBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"lockedCheckBox", "鎖定"},
        {"hiddenCheckBox", "隱藏"},
        {"message", "只有當工作在被保護的情況下，鎖定儲存格或隱藏儲存格才會生效。\n要保護工作表，請選擇[工具] [保護]，再選[保護工作表]。您可選擇是否要加密保護。"},
    };

}
