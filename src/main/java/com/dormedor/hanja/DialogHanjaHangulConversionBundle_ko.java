/*
 * Supplies Korean text for the dialog keys. A letter in parentheses names the mnemonic the dialog
 * sets, such as T for changeTo and C for change. The display-style labels mix Hangul and Hanja.
 */
package com.dormedor.hanja;

import java.util.ListResourceBundle;

public class DialogHanjaHangulConversionBundle_ko extends ListResourceBundle {

	static final Object[][] contents = {
	  { "title",			"한글/한자 변환" }, 
	  { "suggestingFor",	"찾는 단어:" },  
	  { "changeTo",		 	"바꿀 단어(T):" }, 
	  { "suggestions",	 	"추천 단어(G):" }, 
	  { "change",			"변경(C)" }, 
	  { "changeAll",		"모두 변경(L)" }, 
	  { "ignore",			 "건너뛰기(I)" }, 
	  { "ignoreAll",		 "모두 건너뛰기(N)" }, 
	  { "suggest",			 "단어 추천(S)" }, 
	  { "autoCorrect",		 "자동 고침(R)" }, 
	  { "noSuggestions","추천 단어 없음" }, 
	  { "close",			 "닫기" }, 
	  { "help",			 "도움말(H)" },
    { "displayType", "입력"},
    { "hanja", "漢字"},
    { "hangulHanja", "한글(漢字)"},
    { "hanjaHangul", "漢字(한글)"}
	};

	public Object[][] getContents() {
      return contents;
    }
    
}
