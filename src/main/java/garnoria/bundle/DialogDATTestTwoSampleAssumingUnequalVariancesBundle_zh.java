/*
 * Simplified Chinese captions for the unequal-variance two-sample t-test dialog, kept as key and
 * value rows that ListResourceBundle indexes.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATTestTwoSampleAssumingUnequalVariancesBundle_zh extends ListResourceBundle { 
	
	protected Object[][] getContents() {
		return contents;
	}

	String[] title = { "t-检验: 双样本异方差假设 " };
	/**
	 * Eight labels ending with the two-tail critical value; there is one entry fewer than in the
	 * paired-test labels because there is no correlation row.
	 */
	String[] labels = { "平均" , "方差", "观测值", "df", "P(T<=t) 单尾",
			"t 单尾临界", "P(T<=t) 双尾", "t 双尾临界" };

	private Object[][] contents = { { "Title", "t-检验: 双样本异方差假设" },
			{ "panelInput", "输入" },
			{ "labelInputRangeForVar1", "变量 1 的区域:" },
			{ "labelInputRangeForVar2", "变量 2 的区域:" },			
			{ "labelMeanError", "假设平均差:" },	
			{ "chkBoxName", "标志" },
			{ "labelSignificantLevel", "α" },			
			{ "panelOutputOption", "输出选项" },
			{ "radioBtnOuputRange", "输出区域:" },
			{ "radioNewWorkSheet", "新工作表组:" },			
			{ "okBtn1", "确定" }, { "cancelBtn1", "取消" },	{ "help", "帮助(H)" }, 
			{"str", title}, {"str1", labels}	};
}
