/*
 * Korean texts for the auto-correct dialog keys. The row order differs from the other locales,
 * which is harmless because lookup is by key.
 */
package com.dormedor.dialog.autocorrect.bundle;

import java.util.ListResourceBundle;

public class DialogAutoCorrectBundle_ko
extends ListResourceBundle {

	protected Object [][] getContents()  {   return contents;        
}

	private String[] columnNames = {
			"입력 단어",
			"바꿀 단어"
	};

	/**
	 * columnNames must stay declared above this field, or the array would capture null.
	 */
	private Object[][] contents = {
			{"title", "자동 교정"},
			{"chkCorrectTwoInitialCapitals", "처음 두 문자가 대문자일 때 교정(O)"},
			{"chkCapitalizeFirstLetterOfSentences", "문장 첫 문자를 대문자로(S)"},
			{"chkReplaceTextAsYouType", "입력된 내용으로 교정하기(T)"},
			{"chkHyperLink", "인터넷과 네트워크 경로를 하이퍼링크로 설정(I)"},
			{"chkSpellCheck", "입력할 때 자동으로 맞춤법 검사(P)"},
			{"lblReplace", "입력할 단어(R):"},
			{"lblWith", "교정될 단어(W):"},
			{"btnAdd", "추가(A)"},
			{"btnDelete", "삭제(D)"},
			{"columnNames", columnNames},
	};

}// end of class
