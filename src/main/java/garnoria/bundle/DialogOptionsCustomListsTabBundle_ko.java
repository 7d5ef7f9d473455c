/*
 * Korean strings for the custom lists tab; ResourceBundle.getBundle serves them for a Korean
 * locale, with newList as the one array-valued key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsCustomListsTabBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Must precede contents: instance fields initialize top to bottom, so the table would
     * otherwise hold null for newList.
     */
    String[] newList = {
            "새 목록",
            "Sun,Mon,Tue,Wed,Thu,Fri,Sat",
            "Sunday,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday",
            "Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec",
            "January,February,March,April,May,June,July,August,September,October,November,December",
    };

    /**
     * The trailing comma adds no row; there are eight rows in total.
     */
    private Object[][] contents = {
            {"newList", newList},
            {"custionListsLabel", "Save SICCalc files as"},
            {"listEntriesLabel", "Settings"},
            {"pressEnterToSeparateListEntriesLabel", "SICCalc menu or Help key:"},
            {"importListFromCellsLabel", "Sheet Options"},
            {"addButton", "추가(A)"},
            {"deleteButton", "삭제(D)"},
            {"importButton", "가져오기(M)"},
    };
}
