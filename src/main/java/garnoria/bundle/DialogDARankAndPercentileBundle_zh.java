/*
 * Simplified Chinese labels for the rank and percentile keys. getBundle chooses this class for a
 * zh locale, and when it is present it also serves as the parent of the zh_TW bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARankAndPercentileBundle_zh extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	String[] labels = {"点", "行", "排位", "百分比"};
	private Object[][] contents = {
			{"Title", "排位与百分比排位"},
			{"panelInput", "输入"},
			{"lebelInputRange", "输入区域:"},
			{"labelDataDirection", "分组方式:"},
			{"radioRow", "行"},
			{"radioCol", "列"},
			{"chkUseFirstRow", "标志位于第一行"},
			{"chkUseFirstCol", "标志位于第一列"},
			{"panelOutputOption", "输出选项"},
			{"radioBtnOuputRange", "输出区域:"},
			{"radioNewWorkSheet", "新工作表组:"},
			{"okBtn1", "确定"},
			{"cancelBtn1", "取消"},
			{"help", "帮助(H)"},
			{"str", labels}
	};

}
