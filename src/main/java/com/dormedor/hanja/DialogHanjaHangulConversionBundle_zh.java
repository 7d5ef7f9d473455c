/*
 * Holds the zh-locale strings of a ListResourceBundle family: ResourceBundle.getBundle selects it
 * by the _zh name suffix, and getContents hands the key/value table below to the base class, which
 * looks values up by key.
 */
package com.dormedor.hanja;

import java.util.ListResourceBundle;

public class DialogHanjaHangulConversionBundle_zh extends ListResourceBundle {

	/**
	 * A key missing here falls back to a parent bundle of the family, if one exists; the last four
	 * values are plain English text.
	 */
	static final Object[][] contents = {
	  { "title", "\u97E9\u6587/\u4E2D\u6587\u8F6C\u6362" },
	  { "suggestingFor", "\u67E5\u627E\u5185\u5BB9:" },
	  { "changeTo", "\u66FF\u6362\u4E3A(T):" },
	  { "suggestions", "\u5EFA\u8BAE(G):" },
	  { "change", "\u66F4\u6539(C)" },
	  { "changeAll", "\u5168\u90E8\u66F4\u6539(L)" },
	  { "ignore", "\u67E5\u627E\u4E0B\u4E00\u5904(I)" },
	  { "ignoreAll", "\u5168\u90E8\u5FFD\u7565(N)" },
	  { "suggest", "\u5EFA\u8BAE(S)" },
	  { "autoCorrect", "\u81EA\u52A8\u66F4\u6B63(R)" },
	  { "noSuggestions", "\u65E0\u5EFA\u8BAE\u8BCD\u6761" },
	  { "close", "\u5173\u95ED" },
	  { "help", "\u5E2E\u52A9(H)" },
	  { "displayType", "Display Style" },
	  { "hanja", "Hanja" },
	  { "hangulHanja", "Hangul(Hanja)" },
	  { "hanjaHangul", "Hanja(Hangul)" }
	};

  public Object[][] getContents()
  {
    return contents;
	}
}
