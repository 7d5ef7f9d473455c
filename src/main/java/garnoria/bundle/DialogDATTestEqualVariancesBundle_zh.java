/*
 * Supplies simplified Chinese text for the two-sample equal-variance t-test dialog as a
 * ListResourceBundle, mapping each widget key to its caption.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATTestEqualVariancesBundle_zh extends ListResourceBundle { 
	
	protected Object[][] getContents() {
		return contents;
	}

	String[] title = { "t-检验 : 双样本等方差假设" };
	/**
	 * Nine entries in a fixed order, with pooled variance fourth, between observations and df.
	 */
	String[] labels = { "平均", "方差", "观测值", "合并方差", "df",
			"P(T<=t) 单尾", "t 单尾临界", "P(T<=t) 双尾", "t 双尾临界" };

	/**
	 * title and labels are declared above, so they are already set when this initializer runs; str
	 * and str1 hold arrays, so they are read with getStringArray, not getString.
	 */
	private Object[][] contents = { { "Title", "t-检验 :  双样本等方差假设" },
			{ "panelInput", "输入" },
			{ "labelInputRangeForVar1", "变量 1 的区域:" },
			{ "labelInputRangeForVar2", "变量 2 的区域:" },
			{ "labelMeanError", "假设平均差 :" }, { "chkBoxName", "标志" },
			{ "labelSignificantLevel", "α" },			
			{ "panelOutputOption", "输出选项" },
			{ "radioBtnOuputRange", "输出区域:" },
			{ "radioNewWorkSheet", "新工作表组:" },			
			{ "okBtn1", "确定" }, { "cancelBtn1", "取消" },	{ "help", "帮助(H)" } , 
			{"str", title}, {"str1", labels}	};
}
