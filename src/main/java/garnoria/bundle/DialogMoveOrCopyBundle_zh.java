/*
 * Supplies the Simplified Chinese text for the sheet move-or-copy dialog. getBundle also makes
 * this class the parent of the zh_TW variant.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Provides resources for Simplified Chinese locale.
 */
public class DialogMoveOrCopyBundle_zh extends ListResourceBundle {

    protected Object [] [] getContents(){
	    return contents;
    }

    /**
     * endMove labels the choice that places the sheet after all the others.
     */
    private Object [] [] contents =
    {
	    {"Title", "移动或复制工作表"},

	    {"selectSheetLabel", "将选定工作表移至."},
	    {"nextSheetLabel", "下列选定工作表之前:"},

	    {"copyCheckBox", "建立副本"},

	    {"okBtn", "确定"},
	    {"cancelBtn", "取消"},
	    {"help", "帮助(H)"},

	    {"endMove", "(移到最后)"},
    };
}
