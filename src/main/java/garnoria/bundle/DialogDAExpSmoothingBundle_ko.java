/*
 * Supplies the Korean labels for an exponential smoothing dialog under the same thirteen keys as
 * the English and Japanese tables.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAExpSmoothingBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * A null key or value in any row makes the bundle throw NullPointerException when its lookup
     * map is first built.
     */
    private Object[][] contents={
            {"Title", "지수 평활법"},
            {"panelInput", "입력"},
            {"lebelInputRange", "입력 범위:"},
            {"labelDecreseArgument", "감쇠 인수:"},
            {"chkBoxName", "이름표"},
            
            {"panelOutputOption", "출력 옵션"},
            {"labelOutputRange", "출력 범위:"},
            {"lebelNewWorkSheet", "새로운 워크시트:"},
            {"chkBoxChart", "차트 출력"},
            {"chkBoxError", "표준 오차"},
            
            {"okBtn1", "확인"},
            {"cancelBtn1", "취소"},
            {"help", "도움말(H)"}
    	};
}
