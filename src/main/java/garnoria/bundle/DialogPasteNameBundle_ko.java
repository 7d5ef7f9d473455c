/*
 * Korean title and button texts for the paste name dialog, using the same six keys so one lookup
 * name serves every language.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPasteNameBundle_ko extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents = {
        {"Title","이름 붙여넣기"},
        {"pasteNameLabel","이름 붙여넣기(N)"},
        {"pasteListBtn", "목록 붙여넣기(L)"},
        {"okBtn","확인"},
        {"cancelBtn", "취소"},
        {"helpBtn","도움말(H)"}
    };
}
