/*
 * Supplies Japanese text for the same keys, and each trailing comment gives an English gloss.
 * Labels end in the mnemonic letter in parentheses, such as (C) and (T), matching the mnemonics
 * the dialog sets. The last four entries are left in English.
 */
package com.dormedor.hanja;

import java.util.ListResourceBundle;

public class DialogHanjaHangulConversionBundle_ja extends ListResourceBundle {

	static final Object[][] contents = {
	  { "title",			"ひらがな/漢字変換" }, 
	  { "suggestingFor",	"辞書にない単語:" },       //"Not found word:" 
	  { "changeTo",		 	"修正候補(T):" },          //"Revising Suggestion(T):" 
	  { "suggestions",	 	"修正候補一覧(G):" },     //"Revising Suggestions(G):" 
	  { "change",			"修正(C)" },              //"Revise(C)" 
	  { "changeAll",		 "すべて修正(L)" },       //"Revise All(L)" 
	  { "ignore",			 "無視(I)" },             //"Ignore(I)" 
	  { "ignoreAll",		 "すべて無視(N)" },       //"Ignore All(N)" 
	  { "suggest",			 "候補表示(S)" },         //"Display Suggestion(S)" 
	  { "autoCorrect",		 "オートコレクト(R)" },   //"Auto Correct(R)" 
	  { "noSuggestions","修正候補なし" }, 
	  { "close",			 "閉じる" }, 
	  { "help",			 "ヘルプ(H)" },
    { "displayType", "Display Style"},
    { "hanja", "Hanja"},
    { "hangulHanja", "Hangul(Hanja)"},
    { "hanjaHangul", "Hanja(Hangul)"}
	};

	public Object[][] getContents() {
      return contents;
    }
    
}
