/*
 * Supplies the simplified Chinese labels for the sampling dialog as a ListResourceBundle. Its
 * fifteen String entries use the same keys as the English version.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDASamplingBundle_zh extends ListResourceBundle {

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}
    
    /**
     * All values here are plain Strings, so every key can be read with getString, unlike the array
     * entries of the regression bundles.
     */
    private Object[][] contents = {
        {
		"Title",
		"抽样"
	},
		//input panel
        {
		"panelInput",
		"输入"
	},{
		"labelInputRange",
		"输入区域:"
	}, {
		"chkBoxName",
		"标志"
	},
        //sampling panel
        {
		"panelSampling",
		"抽样方法"
	}, {
		"radioPeriodic",
		"周期"
	}, {
		"labelPeriod",
		"间隔:"
	}, {
		"radioRandom",
		"随机"
	}, {
		"labelSampleNumber",
		"样本数:"
	},
		//outputOption panel
        {
		"panelOutputOption",
		"输出选项"
	}, {
		"radioBtnOuputRange",
		"输出区域:"
	}, {
		"radioNewWorkSheet",
		"新工作表组:"
	}, {
		"okBtn1",
		"确定"
	}, {
		"cancelBtn1",
		"取消"
	}, {
		"help",
		"帮助(H)"
	}
    };
}
