/*
 * Supplies the Korean texts for the two-sample equal-variance t-test dialog as a
 * ListResourceBundle. It uses the same thirteen String label keys as the English version. It also
 * has "str" and "str1" mapped to String arrays, which getString cannot return.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATTestEqualVariancesBundle_ko extends ListResourceBundle {

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}
    
    /**
     * Repeats the Title text as a one-element array so that it can be fetched under "str" together
     * with the other array entries.
     */
    String[] summaryOutput = {"T-검정: 등분산 가정 두집단"};
    /**
     * Nine entries in the same order as the English and Japanese lists, so a given index picks the
     * same statistic in all three.
     */
    String[] statistics = {"평균", "분산", "관측수", "공동(Pooled)분산", "자유도", "P(T<=t)단측 검정", "t기각치 단측 검정", "P(T<=t)양측 검정", "t기각치 양측 검정"};

    /**
     * A null in this table, for example from an array field declared after it, would make the
     * bundle throw a NullPointerException when first loaded.
     */
    private Object[][] contents = {
        // title panel
        {
            "Title",
            "T-검정: 등분산 가정 두집단"
        },
        //input panel
        {
            "panelInput",
            "입력"
        },{
            "labelInputRangeForVar1",
            "변수1 입력 범위:"
        }, {
            "labelInputRangeForVar2",
            "변수2 입력 범위:"
        }, {
            "labelMeanError",
            "가설 평균차:"
        },
        {
            "chkBoxName",
            "이름표"
        }, 
        {
            "labelSignificantLevel",
            "유의 수준:"
        },
        //outputOption panel
        {
            "panelOutputOption",
            "출력 옵션"
        }, {
            "radioBtnOuputRange",
            "출력 범위:"
        }, {
            "radioNewWorkSheet",
            "새로운 워크시트:"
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
        },
        {
            "str1",
            statistics
        }
    };
}
