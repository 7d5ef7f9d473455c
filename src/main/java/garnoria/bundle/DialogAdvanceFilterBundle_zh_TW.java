/*
 * Holds Traditional Chinese text for the advanced filter dialog; for zh_TW locales, ResourceBundle
 * picks this class before any zh bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAdvanceFilterBundle_zh_TW extends ListResourceBundle {

	public DialogAdvanceFilterBundle_zh_TW() {
	}

	/**
	 * The superclass builds its lookup table from these pairs, so a null key or value here would
	 * fail at lookup time.
	 */
	private Object[][] contents = {
			{ "buttonCancel", "取消"},
			{ "buttonOK", "確定" },
			{ "labelResult", "結果" },
			{ "rButtonFilter", "在原有範圍顯示篩選結果(F)"},
			{ "rButtonCopy", "將篩選結果複製到其他地方(O)" },

			{ "labelData", "資料範圍(L)" },
			{ "labelCondition", "準則範圍(C)"},
			{ "labelTarget", "複製到(T)" },
			{ "checkBoxRecord", "不選重複的記錄(R)"  },

			{ "referenceError1", "參照錯誤"},
			{ "referenceError2", "資料庫或資料範圍錯了" },
			{ "referenceError3", "條件範圍錯了" },
			{ "referenceError4", "輸出範圍錯了" },

			{ "cannotcopy", "不能複製到其他工作表中" },

			{ "title", "進階篩選" },
			{ "help", "說明(H)" }, 

	};

	protected Object[][] getContents() {
		return contents;
	}
}
