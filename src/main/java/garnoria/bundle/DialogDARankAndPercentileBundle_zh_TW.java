/*
 * Traditional Chinese labels for the rank and percentile keys, including the four-entry array
 * under str.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARankAndPercentileBundle_zh_TW extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	String[] labels = {"原順序點", "Column", "等級", "百分比"};
	/**
	 * Lookups match keys exactly and case-sensitively, so lebelInputRange must keep this spelling
	 * in every locale's table.
	 */
	private Object[][] contents = {
			{"Title", "等級和百分比"},
			{"panelInput", " 輸入 "},
			{"lebelInputRange", "輸入範圍"},
			{"labelDataDirection", "分組方式"},
			{"radioRow", "逐列"},
			{"radioCol", "逐欄"},
			{"chkUseFirstRow", "類別軸標記是在第一列上"},
			{"chkUseFirstCol", "類別軸標記是在第一欄上"},
			{"panelOutputOption", " 輸出選項 "},
			{"radioBtnOuputRange", "輸出範圍"},
			{"radioNewWorkSheet", "新工作表"},
			{"okBtn1", "確定"},
			{"cancelBtn1", "取消"},
			{"help", "說明(H)"},
			{"str", labels}
	};

}
