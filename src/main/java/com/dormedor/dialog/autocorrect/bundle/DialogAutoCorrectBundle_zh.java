/*
 * Simplified Chinese texts for the auto-correct dialog keys, used for Chinese locales that no more
 * specific bundle matches.
 */
package com.dormedor.dialog.autocorrect.bundle;

import java.util.ListResourceBundle;

public class DialogAutoCorrectBundle_zh
       extends ListResourceBundle {

	protected Object [][] getContents()  {   return contents;        
	}

	private String[] columnNames = {
    		"替换",
    		"替换为"
    };

    /**
     * columnNames is declared first so its String array is in place when stored under the
     * columnNames key.
     */
    private Object[][] contents = {
       {"title", "自动更正"},
       {"chkCorrectTwoInitialCapitals", "更正前两个字母连续大写(O)"},
       {"chkCapitalizeFirstLetterOfSentences", "句首字母大写(S)"},
       {"chkHyperLink", "Internet及网络路径替换为超级链接(I)"},
       {"chkSpellCheck", "键入时自动检查语法(P)"},
       {"chkReplaceTextAsYouType", "键入时自动替换(T)"},
       {"lblReplace", "替换(R):"},
       {"lblWith", "替换为(W):"},
       {"btnAdd", "添加(A)"},
       {"btnDelete", "删除(D)"},
       {"columnNames", columnNames},
    };

}// end of class
