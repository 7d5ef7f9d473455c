/*
 * Supplies the Korean labels for the sampling dialog as a ListResourceBundle. Its fifteen String
 * entries use the same keys as the other sampling bundles.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDASamplingBundle_ko extends ListResourceBundle {

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		// The runtime calls this once and caches the resulting key map. Changes to the table after
		// loading are therefore not seen by later lookups.
		return contents;
	}
    
    private Object[][] contents = {
        {
		"Title",
		"표본 추출"
	},
		//input panel
        {
		"panelInput",
		"입력"
	},{
		"labelInputRange",
		"입력 범위:"
	}, {
		"chkBoxName",
		"이름표"
	},
        //sampling panel
        {
		"panelSampling",
		"표본 추출 방법"
	}, {
		"radioPeriodic",
		"주기적 추출"
	}, {
		"labelPeriod",
		"주기:"
	}, {
		"radioRandom",
		"무작위 추출"
	}, {
		"labelSampleNumber",
		"표본수:"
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
	}
    };
}
