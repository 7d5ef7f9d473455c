/*
 * Traditional Chinese texts for the paste name dialog; for zh_TW this class is tried before the
 * _zh bundle, its parent.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPasteNameBundle_zh_TW extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents = {
        {"Title","貼上名稱"},
        {"pasteNameLabel","貼上名稱(N)"},
        {"pasteListBtn", "全部貼上(L)"},
        {"okBtn","確定"},
        {"cancelBtn", "取消"},
        {"helpBtn","說明(H)"}
    };
}
