/*
 * Traditional Chinese labels for the table and cell options dialog, picked for the zh_TW locale
 * before the zh bundle, which stays its parent for missing keys.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogCellOptionsBundle_zh_TW extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
			{ "titleTable", "表格選項" },
			{ "titleCell", "儲存格選項" },
			{ "cellMargins", "基本儲存格邊界" },
			{ "top", "上(T):" },
			{ "bottom", "下(B):" },
			{ "left", "左(L):" },
			{ "right", "右(R):" },
			{ "enterSameValue", "輸入同值(E)" },
			{ "btnOk", "確認" },
			{ "btnCancel", "取消" },
			{ "btnHelp", "說明(H)" },
	};

}
