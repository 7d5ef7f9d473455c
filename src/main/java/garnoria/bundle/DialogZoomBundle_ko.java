/*
 * Korean labels for the same seven zoom dialog keys, looked up by exact key through
 * ListResourceBundle, so "custom :" keeps its space.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogZoomBundle_ko extends ListResourceBundle {
    private Object[][] contents = {
        {"title", "확대/축소"},
        {"magnification", "배율"},
        {"fitSelection", "선택 영역에 맞춤"},
        {"custom :", "사용자 지정:"},
        {"ok", "확인"},
        {"cancel", "취소"},
        {"help", "도움말(H)"},
    };

    protected Object[][] getContents() {
         return contents;
    }
}
