/*
 * English strings for the custom lists tab. Besides the labels, it supplies newList, a String
 * array that is read with getStringArray rather than getString.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsCustomListsTabBundle_en extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Five entries: a title, then four comma-separated lists. It must stay above contents, since
     * fields initialize in order and it would otherwise be stored as null.
     */
    String[] newList = {
            "NEW LIST",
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
            {"addButton", "Add"},
            {"deleteButton", "Delete"},
            {"importButton", "Import"}
    };
}
