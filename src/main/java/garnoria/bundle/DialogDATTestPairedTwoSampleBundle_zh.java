/*
 * Simplified Chinese captions for the paired two-sample t-test dialog, served by
 * ListResourceBundle from the key and value rows in contents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATTestPairedTwoSampleBundle_zh extends ListResourceBundle { 
	
	protected Object[][] getContents() {
		return contents;
	}

	String[] title = { "t-检验: 成对双样本均值分析" };
	String[] labels = { "平均","方差","观测值","泊松相关系数","df",
			"P(T<=t) 单尾", "t 单尾临界", "P(T<=t) 双尾", "t 双尾临界"};

	/**
	 * The Title row and the title array are separate values and differ here, so a caption read by
	 * key and a heading read from str show different text.
	 */
	private Object[][] contents = { { "Title", "t-检验: 平均值的成对二样本分析" },
			{ "panelInput", "输入" },
			{ "labelInputRangeForVar1", "变量 1 的区域:" },
			{ "labelInputRangeForVar2", "变量 2 的区域:" },			
			{ "labelMeanError", "假设平均差:" },	
			{ "chkBoxName", "标志" },
			{ "labelSignificantLevel", "α" },			
			{ "panelOutputOption", "输出选项" },
			{ "radioBtnOuputRange", "输出区域:" },
			{ "radioNewWorkSheet", "新工作表组:" },	
			{ "okBtn1", "确定" },	{ "cancelBtn1", "取消" }, { "help", "帮助(H)" },
			{"str", title}, {"str1", labels} 
			};
}
