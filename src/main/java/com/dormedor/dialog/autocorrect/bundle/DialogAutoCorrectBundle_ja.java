/*
 * Japanese texts for the same keys as the English bundle, each ending in its mnemonic letter in
 * parentheses.
 */
package com.dormedor.dialog.autocorrect.bundle;

import java.util.ListResourceBundle;

public class DialogAutoCorrectBundle_ja
       extends ListResourceBundle {

	protected Object [][] getContents()  {   return contents;        
	}

	private String[] columnNames = {
    		"修正文字列",
    		"修正する文字列"
    };

    /**
     * columnNames is declared above so it is filled before this array captures it. It holds the
     * two column headings.
     */
    private Object[][] contents = {
       {"title", "オートコレクト"},
       {"chkCorrectTwoInitialCapitals", "2文字目を小文字にする(O)"},
       {"chkCapitalizeFirstLetterOfSentences", "文の先頭文字を大文字にする(S)"},
       {"chkHyperLink", "インターネットとネットワークのアドレスをハイパーリンクに変更する(I)"},
       {"chkSpellCheck", "入力中にスペルミスを自動校正する(P)"},
       {"chkReplaceTextAsYouType", "入力中に自動修正する(T)"},
       {"lblReplace", "修正文字列(R):"},
       {"lblWith", "修正後の文字列(W):"},
       {"btnAdd", "追加(A)"},
       {"btnDelete", "削除(D)"},
       {"columnNames", columnNames},
    };

}// end of class
