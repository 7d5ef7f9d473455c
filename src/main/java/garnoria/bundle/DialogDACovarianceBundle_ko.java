/*
 * Supplies the Korean labels for a covariance dialog as key/value pairs that ListResourceBundle
 * loads into its lookup map on first use.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDACovarianceBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * Only String values appear here, so any key can be read with getString without a
     * ClassCastException.
     */
    private Object[][] contents={
            {"Title", "공분산 분석"},
            {"jPanel1", "입력"},
            {"inputRangeLabel", "입력 범위:"},
            {"dataLabel", "데이터 방향:"},
            {"colBtn", "열"},
            {"rowBtn", "행"},
            {"nameCheckBox", "첫째 행 이름표 사용"},
            {"nameCheckBox2", "첫째 열 이름표 사용"},
            
            {"jPanel2", "출력 옵션"},
            {"outputRangeLabel", "출력 범위:"},
            {"jRadioButton4", "새로운 워크시트:"},
            
            {"okBtn", "확인"},
            {"cancelBtn", "취소"},
            {"help", "도움말(H)"}
    	};
}
