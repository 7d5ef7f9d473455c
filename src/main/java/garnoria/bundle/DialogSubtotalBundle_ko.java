/*
 * Korean subtotal dialog strings, keyed as in the other locales; getContents feeds the table to
 * ResourceBundle for lookup.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSubtotalBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    String [] calcItem = {
        /*0*/ "합계",
        /*1*/ "개수",
        /*2*/ "평균",
        /*3*/ "최대값",
        /*4*/ "최소값",
        /*5*/ "곱",
        /*6*/ "수치 개수",
        /*7*/ "표본 표준 편차",
        /*8*/ "표준 편차",
        /*9*/ "표본 분산",
        /*10*/ "분산"
    };
    
    /**
     * Here "total" and "total2" hold different words, so code picking one key gets different text
     * per locale; a key missing from this table is sought in parent bundles, else
     * MissingResourceException is thrown.
     */
    private Object [][] contents = {
        {"calcItem", calcItem },
        {"title", "부분합"},
        {"itemToGroup", "그룹화할 항목(A):"},
        {"functionToUse", "사용할 함수(U):"},
        {"subtotalCalcItem", "부분합 계산 항목(D):"},
        {"replaceNewValue", "새로운 값으로 대치(C)"},
        {"dividePage", "그룹 사이에서 페이지 나누기(P)"},
        {"summaryBelow", "데이터 아래에 요약 표시(S)"},   
        {"ok", "확인"},
        {"cancel", "취소"},
        {"help", "도움말(H)"},
        {"removeAll", "모두 제거"},
        {"total", "총"},
        {"total2", "전체"},
        {"column", "열 "}
    };


    
}
