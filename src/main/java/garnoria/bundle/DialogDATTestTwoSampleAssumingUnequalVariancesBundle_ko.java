/*
 * Korean captions for the unequal-variance two-sample t-test dialog, returned from getContents as
 * key and value rows.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATTestTwoSampleAssumingUnequalVariancesBundle_ko extends ListResourceBundle {
	
	protected Object[][] getContents() {
		return contents;
	}

	String[] title = { "T-검정: 이분산 가정 두집단" };
	String[] labels = { "평균", "분산", "관측수", "자유도",
			"P(T<=t)단측 검정",  "t기각치 단측 검정", "P(T<=t)양측 검정", "t기각치 양측 검정"};

	/**
	 * Built after title and labels because fields initialize in textual order; declared first, str
	 * and str1 would hold null, which ListResourceBundle rejects with NullPointerException on
	 * first lookup.
	 */
	private Object[][] contents = { { "Title", "T-검정: 이분산 가정 두집단" },
			{ "panelInput", "입력" },
			{ "labelInputRangeForVar1", "변수1 입력 범위:" },
			{ "labelInputRangeForVar2", "변수2 입력 범위:" },			
			{ "labelMeanError", "가설 평균차:" },	
			{ "chkBoxName", "이름표" },
			{ "labelSignificantLevel", "유의 수준:" },			
			{ "panelOutputOption", "출력 옵션" },
			{ "radioBtnOuputRange", "출력 범위:" },
			{ "radioNewWorkSheet", "새로운 워크시트:" },			
			{ "okBtn1", "확인" }, { "cancelBtn1", "취소" },	{ "help", "도움말(H)" } , 
			{"str", title}, {"str1", labels}	};
}
