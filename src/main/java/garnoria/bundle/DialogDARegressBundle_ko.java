/*
 * Supplies the Korean texts for the regression dialog as a ListResourceBundle, whose getContents
 * hands the Java runtime one key/value table to search by key. Twenty keys map to single String
 * labels. The keys "str" to "str8" map to String arrays of report headings, so callers must read
 * them as arrays, because getString on them fails with a ClassCastException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARegressBundle_ko extends ListResourceBundle {

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		// The runtime reads this table once to build its key map. A null key or value anywhere in
		// it makes that load throw a NullPointerException.
		return contents;
	}

    String[] summaryOutput = {"요약 출력"};
    String[] regressionStatistics = {"회귀 분석 통계량", "다중 상관 계수", "결정 계수", "조정된 결정계수", "표준 오차", "관측수"};
    String[] anovaHeaders = {"자유도", "제곱합", "제곱 평균", "F비", "유의한 F"};
    String[] anovaRows = {"회귀", "잔차", "계"};
    String[] coefficientHeaders = {"계수", "표준 오차", "t통계량"};
    String[] residualHeaders = {"관측수", "예측치", "잔차"};
    String[] probabilityHeaders = {"관측수", "예측치", "잔차", "표준 잔차"};
    String[] axisLabels = {"Y절편", "X"};
    String[] chartTitles = {"분산 분석", "잔차 출력"};
    
    /**
     * The arrays above must be declared before this field, because an instance initializer may not
     * refer to a later field by its simple name.
     */
    private Object[][] contents = {
        {
		"Title",
		"회귀 분석"
	}, {
		"panelInput",
		"입력"
	}, {
		"labelyAxisInputRange",
		"Y축 입력 범위:"
	}, {
		"labelxAxisInputRange",
		"X축 입력 범위:"
	}, {
		"chkBoxName",
		"이름표"
	}, {
		"chkBoxConfidence",
		"신뢰 수준"
	}, {
		"chkBoxUseZero",
		"상수에 0을 사용"
	}, {
		"panelOutputOption",
		"출력 옵션"
	}, {
		"radioBtnOuputRange",
		"출력 범위:"
	}, {
		"radioNewWorkSheet",
		"새로운 워크시트:"
	}, {
		"panelRateDifference",
		"잔차"
	}, {
		"chkBoxRateDifference",
		"잔차"
	}, {
		"chkBoxStandardRD",
		"표준 잔차"
	}, {
		"chkBoxRDDegree",
		"잔차도"
	}, {
		"chkBoxLineFitness",
		"선적합도"
	}, {
		"panelRegularProbability",
		"정규 확률"
	}, {
		"chkBoxRPDegree",
		"정규 확율도"
	}, {
		"okBtn1",
		"확인"
	}, {
		"cancelBtn1",
		"취소"
	}, {
		"help",
		"도움말(H)"
	},
    {
		"str",
        summaryOutput
	}, {
		"str1",
		regressionStatistics
	}, {
		"str2",
		anovaHeaders
	}, {
		"str3",
		anovaRows
	}, {
		"str4",
		coefficientHeaders
	}, {
		"str5",
		residualHeaders
	}, {
		"str6",
		probabilityHeaders
	}, {
		"str7",
		axisLabels
	}, {
		"str8",
		chartTitles
	}};
}
