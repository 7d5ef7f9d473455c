/*
 * Supplies the English text for the conversion dialog. ListResourceBundle answers each getString
 * key from the key and value pairs that getContents returns. Unlike the Japanese and Korean
 * bundles, the labels here carry no mnemonic letter in parentheses.
 */
package com.dormedor.hanja;

import java.util.ListResourceBundle;

public class DialogHanjaHangulConversionBundle_en extends ListResourceBundle {

	/**
	 * Keys must match those the dialog requests, or getString throws MissingResourceException.
	 */
	static final Object[][] contents = {
	  { "title",			 "Hangul Hanja Conversion" }, 
	  { "suggestingFor",	 "Suggesting For:" }, 
	  { "changeTo",		 	 "Change To:" }, 
	  { "suggestions",	 	 "Suggestions:" }, 
	  { "change",			 "Change" }, 
	  { "changeAll",		 "Change All" }, 
	  { "ignore",			 "Ignore" }, 
	  { "ignoreAll",		 "Ignore All" }, 
	  { "suggest",			 "Suggest" }, 
	  { "autoCorrect",		 "Auto Correct" }, 
	  { "noSuggestions","No Suggestions" }, 
	  { "close",			 "Close" }, 
	  { "help",			 "Help" },
    { "displayType", "Display Style"},
    { "hanja", "Hanja"},
    { "hangulHanja", "Hangul(Hanja)"},
    { "hanjaHangul", "Hanja(Hangul)"}
	};

	public Object[][] getContents() {
      return contents;
    }
    
}
