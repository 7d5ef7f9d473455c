/*
 * Traditional Chinese strings for the custom lists tab, preferred over the zh bundle for the zh_TW
 * locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsCustomListsTabBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Initialized before contents because field initializers run in source order. Element 0 is the
     * title, and elements 1 to 4 are comma-separated lists.
     */
    String[] newList = {
            "新清單",
            "Sun,Mon,Tue,Wed,Thu,Fri,Sat",
            "Sunday,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday",
            "Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec",
            "January,February,March,April,May,June,July,August,September,October,November,December",
    };

    /**
     * Keys such as custionListsLabel must be used exactly as spelled.
     */
    private Object[][] contents = {
            {"newList", newList},
            {"custionListsLabel", "Save SICCalc files as"},
            {"listEntriesLabel", "Settings"},
            {"pressEnterToSeparateListEntriesLabel", "SICCalc menu or Help key:"},
            {"importListFromCellsLabel", "Sheet Options"},
            {"addButton", "新增(A)"},
            {"deleteButton", "刪除(D)"},
            {"importButton", "彙入(M)"},
    };
}
