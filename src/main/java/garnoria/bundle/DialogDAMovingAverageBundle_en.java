/*
 * Supplies English moving-average dialog labels as a ListResourceBundle; the ja, ko, zh and zh_TW
 * variants use the same fourteen keys with identical spelling, so one set of caller lookups works
 * for each.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAMovingAverageBundle_en extends ListResourceBundle{
    /**
     * Returns the field itself, which ListResourceBundle reads on first lookup to build its key
     * map.
     */
    protected Object[][] getContents(){
        return contents;
    }
    private Object[][] contents = {
        {"Title","Moving Average"},
        {"panelInput"," Input "},
        {"lebelInputRange","Input Range:"},
        {"chkUseFirstRow","Labels in First Row"},
        {"chkUseFirstCol","Labels in First Col"},
        {"labelSection","Interval:"},
        {"panelOutputOption"," Output options "},
        {"labelOutputRange","Output Range:"},
        {"lebelNewWorkSheet","New Work Sheet Ply:"},
        {"chkBoxChart","Chart Output"},
        {"chkBoxError","Standard Error"},
        {"okBtn1","Ok"},
        {"cancelBtn1","Cancel"},
        {"help","Help"}
    };
}
