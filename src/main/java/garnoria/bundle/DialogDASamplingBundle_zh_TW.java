/*
 * Supplies the traditional Chinese labels for the sampling dialog as a ListResourceBundle. Its
 * fifteen String entries use the same keys as the other sampling bundles.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDASamplingBundle_zh_TW extends ListResourceBundle {

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}
    
    /**
     * A key left out of this table is looked up in the parent bundle chosen by the runtime, not
     * reported as missing here.
     */
    private Object[][] contents = {
        {
		"Title",
		"抽樣"
	},
		//input panel
        {
		"panelInput",
		"輸入"
	},{
		"labelInputRange",
		"輸入範圍:"
	}, {
		"chkBoxName",
		"標記"
	},
        //sampling panel
        {
		"panelSampling",
		"抽樣方法"
	}, {
		"radioPeriodic",
		"週期"
	}, {
		"labelPeriod",
		"間隔:"
	}, {
		"radioRandom",
		"隨機"
	}, {
		"labelSampleNumber",
		"樣本數:"
	},
		//outputOption panel
        {
		"panelOutputOption",
		"輸出選項"
	}, {
		"radioBtnOuputRange",
		"輸出範圍:"
	}, {
		"radioNewWorkSheet",
		"新工作表:"
	}, {
		"okBtn1",
		"確定"
	}, {
		"cancelBtn1",
		"取消"
	}, {
		"help",
		"說明(H)"
	}
    };
}
