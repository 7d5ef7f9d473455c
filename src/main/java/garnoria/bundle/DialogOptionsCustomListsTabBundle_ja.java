/*
 * Japanese strings for the custom lists tab, including newList. Callers must fetch that String
 * array with getStringArray; getString on it throws ClassCastException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsCustomListsTabBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Only element 0 is localized here; the four comma-separated lists match the other locales. It
     * is declared before contents because fields initialize in order.
     */
    String[] newList = {
            "新しいリスト",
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
            {"addButton", "追加(A)"},
            {"deleteButton", "削除(D)"},
            {"importButton", "インポート(M)"},
    };
}
