/*
 * Holds Simplified Chinese text for the advanced filter dialog, keyed the same way as the other
 * locale bundles so one dialog can use any of them.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAdvanceFilterBundle_zh extends ListResourceBundle {

	public DialogAdvanceFilterBundle_zh() {
	}

	/**
	 * "labelResult" names the group that holds the two radio choices: filter in place or copy
	 * elsewhere.
	 */
	private Object[][] contents = {
			{ "buttonCancel", "取消"},
			{ "buttonOK", "确定" },
			{ "labelResult", "方式" },
			{ "rButtonFilter", "在原有区域显示筛选结果(F)"},
			{ "rButtonCopy", "将筛选结果复制到其它位置(O)" },

			{ "labelData", "数据区域(L)" },
			{ "labelCondition", "条件区域(C)"},
			{ "labelTarget", "复制到(T)" },
			{ "checkBoxRecord", "选择不重复的记录(R)"  },

			{ "referenceError1", "参照无效"},
			{ "referenceError2", "数据库或数据清单区域无效" },
			{ "referenceError3", "条件区域无效" },
			{ "referenceError4", "输出区域无效" },

			{ "cannotcopy", "不能复制到其它工作表中." },

			{ "title", "高级筛选" },
			{ "help", "帮助(H)" }, 

	};

	protected Object[][] getContents() {
		return contents;
	}
}
