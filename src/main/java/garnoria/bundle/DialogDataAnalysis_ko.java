/*
 * Korean labels for the data analysis dialog, under the same five keys as the other
 * DialogDataAnalysis locale classes.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDataAnalysis_ko extends ListResourceBundle {

    /**
     * ListResourceBundle calls this lazily, on the first lookup, and caches the pairs in its own
     * map.
     */
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Kept in the same order as the other locales' arrays, so index 7 is the F-test in each.
     */
    String[] analysisString = {
        "분산 분석: 일원 배치법",
        "분산 분석: 반복있는 이원 배치법",
        "분산 분석: 반복없는 이원 배치법",
        "상관 분석",
        "공분산 분석",
        "기술 통계법",
        "지수 평활법",
        "F-검정: 분산에 대한 두 집단",
        "푸리에 분석",
        "히스토그램",
        "이동 평균법",
        "난수 생성",
        "순위와 백분율",
        "회귀 분석",
        "표본 추출",
        "T-검정 : 쌍체 비교",
        "T-검정 : 등분산 가정 두집단",
        "T-검정 : 이분산 가정 두집단",
        "Z-검정 : 평균에 대한 두집단",
    };
    private Object[][] contents = {
        {"Title", "통계 데이터 분석"},
        {"analysisString", analysisString},
        {"analysisToolLabel", "분석 도구"},
        {"okButton", "확인"},
        {"cancelButton", "취소"},};
}
