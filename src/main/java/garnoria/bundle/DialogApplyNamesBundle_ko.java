/*
 * Supplies Korean strings for the apply-names dialog, keyed the same way as the other locale
 * variants.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogApplyNamesBundle_ko extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * getContents hands back this array itself, and ListResourceBundle copies its pairs into a
     * lookup map once, on first use.
     */
    private Object[][] contents = {
    {"Title", "이름 적용"},
    {"applyLabel", "이름 적용(N):"},
    {"ignoreCheckbox", "절대/상대 참조 무시(I)"},
    {"useCheckbox", "행과 열 이름 사용(U)"},
    {"okBtn", "확인"},
    {"cancelBtn", "취소"},
    {"optionsBtn", "옵션(O)>>"},
    {"help", "도움말(H)"},
    };
}
