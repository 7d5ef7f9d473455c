/*
 * Supplies Korean strings for the chart-location step, with keys matching every other variant.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogChartLocationBundle_ko extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Returned unchanged by getContents, which ListResourceBundle reads once to build its lookup
     * map.
     */
    private Object[][] contents = {
    {"title", "차트 위치"},
    {"asNewSheet", "새로운 시트로"},
    {"asObjectIn", "워크시트에 삽입"},
    {"ok", "확인"},
    {"cancel", "취소"},
    {"back", "뒤로"},
    {"next", "다음"},
    {"finish", "마침"},

    };
}
