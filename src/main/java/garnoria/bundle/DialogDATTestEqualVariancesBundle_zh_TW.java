/*
 * Traditional Chinese captions for the same equal-variance t-test dialog, under the same keys as
 * the simplified Chinese bundle, so a lookup finds the same keys in either.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATTestEqualVariancesBundle_zh_TW extends ListResourceBundle { 
	
	protected Object[][] getContents() {
		return contents;
	}

	String[] title = { "T-檢驗:兩個母體平均數差的檢定,假設變異數相等" };
	String[] labels = { "平均數", "變異數", "觀察值個數",  "Pooled 變異數",	"自由度", "P(T<=t) 單尾",
			"臨界值：單尾", "P(T<=t) 雙尾", "臨界值：雙尾" };

	/**
	 * Instance initializers run in textual order, so title and labels are filled before they are
	 * stored under str and str1; declaring this field first would store null there.
	 */
	private Object[][] contents = { 
			{ "Title", "T-檢驗:兩個母體平均數差的檢定,假設變異數相等"},
			{ "panelInput", " 輸入 " },
			{ "labelInputRangeForVar1", "變數 1 的範圍:" },
			{ "labelInputRangeForVar2", "變數 2 的範圍:" },			
			{ "labelMeanError", "假設的均數差 :" },	
			{ "chkBoxName", "標記" },
			{ "labelSignificantLevel", "a(A):" },	
			{ "panelOutputOption", " 輸出選項 " },
			{ "radioBtnOuputRange", "輸出範圍:" },
			{ "radioNewWorkSheet", "新工作表:" },
			{ "okBtn1", "確定" },	
			{ "cancelBtn1", "取消" }, 
			{ "help", "說明(H)" } ,
			{"str", title}, {"str1", labels}
			};
}
