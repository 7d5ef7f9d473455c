/*
 * Korean strings for the cell-protection tab under the same three keys; any key missing here is
 * looked up in a parent bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsProtectionTabBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"lockedCheckBox", "잠금"},
        {"hiddenCheckBox", "숨김"},
        {"message", "시트를 보호하지 않으면 셀 잠금이나 숨김은 효과가 없습니다. \n시트를 보호하려면 [도구] 메뉴에서 [보호]를 선택한뒤 [시트 보호]를 \n선택합니다. 암호를 설정할 수도 있습니다."},
    };

}
