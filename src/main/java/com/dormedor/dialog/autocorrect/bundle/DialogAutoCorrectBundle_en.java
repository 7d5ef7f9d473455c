/*
 * English texts for the auto-correct dialog. Each row pairs a lookup key with its value, and
 * Java's ResourceBundle picks this class for English locales.
 */
package com.dormedor.dialog.autocorrect.bundle;

import java.util.ListResourceBundle;

public class DialogAutoCorrectBundle_en
       extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this to build its key table, so returning the field itself is
	 * enough.
	 */
	protected Object [][] getContents()  {   return contents;        
	}

	private String[] columnNames = {
    		"Replace",
    		"With"
    };

    /**
     * Instance fields initialize in declaration order, so columnNames is already set when stored
     * here. Its value is a String array, read with getObject or getStringArray.
     */
    private Object[][] contents = {
       {"title", "AutoCorrect"},
       {"chkCorrectTwoInitialCapitals", "Correct Two Initial Capitals"},
       {"chkCapitalizeFirstLetterOfSentences", "Capitalize first letter of sentences"},
       {"chkHyperLink", "Internet and network paths with hyperlinks"},
       {"chkSpellCheck", "Check Spelling as you type"},
       {"chkReplaceTextAsYouType", "Replace text as you type"},
       {"lblReplace", "Replace"},
       {"lblWith", "With"},
       {"btnAdd", "Add"},
       {"btnDelete", "Delete"},
       {"columnNames", columnNames},
    };

}// end of class
