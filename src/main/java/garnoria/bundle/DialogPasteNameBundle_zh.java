/*
 * Simplified Chinese texts for the paste name dialog, under the same six keys, used for Chinese
 * locales without a closer class.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPasteNameBundle_zh extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents = {
        {"Title","粘贴名称"},
        {"pasteNameLabel","粘贴名称(N)"},
        {"pasteListBtn", "名称清单(L)"},
        {"okBtn","确定"},
        {"cancelBtn", "取消"},
        {"helpBtn","帮助(H)"}
    };
}
