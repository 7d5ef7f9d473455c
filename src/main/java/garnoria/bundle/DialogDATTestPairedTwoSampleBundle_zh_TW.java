/*
 * Traditional Chinese captions for the paired two-sample t-test dialog, with the same keys as the
 * other locale bundles for this dialog.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATTestPairedTwoSampleBundle_zh_TW extends ListResourceBundle { 
	
	protected Object[][] getContents() {
		return contents;
	}

	String[] title = {"T-檢驗:成對母體平均數差異檢定"};
	String[] labels = { "平均數" , "變異數", "觀察值個數", "皮耳森相關係數", "自由度",
			 "P(T<=t) 單尾", "臨界值：單尾",  "P(T<=t) 雙尾","臨界值：雙尾"  };

	/**
	 * title and labels precede this field, so their values exist when it is built; a lookup for a
	 * key not listed goes on to the bundle's parent, if getBundle set one.
	 */
	private Object[][] contents = { 
			{ "Title", "T-檢驗:成對母體平均數差異檢定"},
			{ "panelInput", "輸入" },
			{ "labelInputRangeForVar1", "變數 1 的範圍:" },
			{ "labelInputRangeForVar2", "變數 2 的範圍:" },			
			{ "labelMeanError", "假設的均數差:" },	
			{ "chkBoxName", "標記" },
			{ "labelSignificantLevel", "a(A):" },			
			{ "panelOutputOption", "輸出選項" },
			{ "radioBtnOuputRange", "輸出範圍:" },
			{ "radioNewWorkSheet", "新工作表:" },	
			{ "okBtn1", "確定" },	{ "cancelBtn1", "取消" }, { "help", "說明(H)" } ,
			{"str", title}, {"str1", labels}
			};
}
