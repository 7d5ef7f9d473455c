/*
 * Chinese strings for the custom lists tab for a zh locale. This bundle is also the fallback for
 * keys missing from the zh_TW bundle; newList is array-valued.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsCustomListsTabBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * A title entry followed by four comma-separated lists, five elements in all. It is kept above
     * contents so it is set before the table is built.
     */
    String[] newList = {
            "新序列",
            "Sun,Mon,Tue,Wed,Thu,Fri,Sat",
            "Sunday,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday",
            "Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec",
            "January,February,March,April,May,June,July,August,September,October,November,December",
    };

    private Object[][] contents = {
            {"newList", newList},
            {"custionListsLabel", "Save SICCalc files as"},
            {"listEntriesLabel", "Settings"},
            {"pressEnterToSeparateListEntriesLabel", "SICCalc menu or Help key:"},
            {"importListFromCellsLabel", "Sheet Options"},
            {"addButton", "新增(A)"},
            {"deleteButton", "删除(D)"},
            {"importButton", "导入(M)"},
    };
}
