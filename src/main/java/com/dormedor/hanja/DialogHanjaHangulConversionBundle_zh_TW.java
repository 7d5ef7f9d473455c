/*
 * Holds the zh_TW strings of the same ListResourceBundle family; getBundle prefers it over the _zh
 * bundle for that locale, and getContents passes this table to the base class.
 */
package com.dormedor.hanja;

import java.util.ListResourceBundle;

public class DialogHanjaHangulConversionBundle_zh_TW extends ListResourceBundle {

	/**
	 * Uses the same keys as the _zh table; a few values carry a leading or trailing space, which
	 * lookups return unchanged.
	 */
	static final Object[][] contents = {
	  { "title", "\u97D3\u6587/\u6F22\u5B57\u8B8A\u63DB" },
	  { "suggestingFor", "\u5C0B\u627E" },
	  { "changeTo", "\u53D6\u4EE3" },
	  { "suggestions", "\u63A8\u85A6" },
	  { "change", " \u66FF\u63DB" },
	  { "changeAll", "\u5168\u90E8\u66FF\u63DB" },
	  { "ignore", "\u67E5\u627E\u4E0B\u4E00\u500B" },
	  { "ignoreAll", "\u5168\u90E8\u8DF3\u8DC3" },
	  { "suggest", "\u63A8\u85A6" },
	  { "autoCorrect","\u81EA\u52D5\u6821\u6B63" },
	  { "noSuggestions", "\u7121\u63A8\u85A6\u55AE\u8A5E" },
	  { "close", "\u95DC\u9589" },
	  { "help", "\u8AAA\u660E " },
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
