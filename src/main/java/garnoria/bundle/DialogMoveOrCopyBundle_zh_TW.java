/*
 * Supplies the Traditional Chinese text for the sheet move-or-copy dialog, chosen by getBundle for
 * the zh_TW locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Provides resources for Traditional Chinese locale.
 */
public class DialogMoveOrCopyBundle_zh_TW extends ListResourceBundle {

    protected Object [] [] getContents(){
	    return contents;
    }

    /**
     * All eight keys are defined here, so none of them falls back to the zh bundle.
     */
    private Object [] [] contents =
    {
	    {"Title", "移動或複製"},

	    {"selectSheetLabel", "將選定工作表移到."},
	    {"nextSheetLabel", "選定工作表之前:"},

	    {"copyCheckBox", "建立副本"},

	    {"okBtn", "確定"},
	    {"cancelBtn", "取消"},
	    {"help", "說明(H)"},

	    {"endMove", "(移動到最後)"},
    };
}
