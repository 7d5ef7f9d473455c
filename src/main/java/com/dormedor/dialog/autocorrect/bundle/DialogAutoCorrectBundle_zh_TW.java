/*
 * Traditional Chinese texts for the auto-correct dialog. The lookup tries this bundle before the
 * zh bundle for the Taiwan locale, because the more specific suffix wins.
 */
package com.dormedor.dialog.autocorrect.bundle;

import java.util.ListResourceBundle;

public class DialogAutoCorrectBundle_zh_TW
       extends ListResourceBundle {

	protected Object [][] getContents()  {   return contents;        
	}

	private String[] columnNames = {
    		"取代",
    		"成爲"
    };

    /**
     * Relies on columnNames being initialized above, as field initializers run top to bottom.
     */
    private Object[][] contents = {
       {"title", "自動校正"},
       {"chkCorrectTwoInitialCapitals", "更正為兩個英文字母大寫的錯誤O)"},
       {"chkCapitalizeFirstLetterOfSentences", "英文句子第一個字母大寫(S)"},
       {"chkHyperLink", "Ienternet及網路路徑替換爲超連接(I)"},
       {"chkSpellCheck", "輸入時自動取代(P)"},
       {"chkReplaceTextAsYouType", "自動取代字串(T)"},
       {"lblReplace", "取代(R):"},
       {"lblWith", "成爲(W):"},
       {"btnAdd", "新增(A)"},
       {"btnDelete", "刪除(D)"},
       {"columnNames", columnNames},
    };

}// end of class
