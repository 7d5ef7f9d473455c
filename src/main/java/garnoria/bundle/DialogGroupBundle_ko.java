/*
 * Korean strings for the group and ungroup dialog, keyed exactly like the other locale tables,
 * with a confirmation question stored under "hasgroup".
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogGroupBundle_ko extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "groupTitle", "그룹" },
        { "cancelTitle", "그룹해제" },
        { "groupLabel", "그룹" },
        { "cancelLabel", "그룹해제" },
        { "row", "행(R)" },
        { "column", "열(C)" },
        { "ok", "확인" },
        { "cancel", "취소" },
        { "hasgroup", "기존의 윤곽을 수정하시겠습니까?"}
    };
}
