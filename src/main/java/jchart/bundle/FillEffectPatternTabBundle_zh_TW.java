/*
 * Supplies the zh_TW strings for the fill-pattern tab: three labels and a 48-entry pattern-name
 * array. ListResourceBundle loads them from getContents into its lookup map the first time any key
 * is requested.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

/*
 *  Language pack [ FillEffectPatternTabBundle_zh_TW ]
 */
public class FillEffectPatternTabBundle_zh_TW extends ListResourceBundle{
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Has the same shape as the zh bundle's array: 48 entries with the percentage strings at
     * indices 0, 1, 8, 9, 16, 17, 24, 25, 32, 33, 40 and 41 in both. It must stay declared before
     * contents, which refers to it by name.
     */
    String[] patternString = { "5%", "50%",
		"\u6DFA\u8272\u9006\u65B9\u5411\u659C\u7DDA",
		"\u6DFA\u8272\u5782\u76F4\u7DDA",
		"\u6C34\u5E73\u9006\u65B9\u5411\u659C\u7DDA",
		"\u92F8\u9F52",
		"\u788E\u8349\u7D0B",
		"\u5C0F\u65B9\u683C",

		"10%", "60%",
		"\u6DFA\u8272\u6B63\u65B9\u5411\u659C\u7DDA",
		"\u6DFA\u8272\u6C34\u5E73\u7DDA",
		"\u6C34\u5E73\u6B63\u65B9\u5411\u659C\u7DDA",
		"\u6CE2\u6D6A",
		"\u9EDE\u7DDA\u65B9\u683C",
		"\u5927\u65B9\u683C",

		"20%", "70%",
		"\u6DF1\u8272\u9006\u65B9\u5411\u659C\u7DDA",
		"\u7A84\u5782\u76F4\u7DDA",
		"\u6C34\u5E73\u865B\u7DDA",
		"\u78DA\u584A\u659C\u7DDA",
		"\u9EDE\u7DDA\u83F1\u5F62",
		"\u5C0F\u68CB\u76E4\u683C",

		"25%", "75%",
		"\u6DF1\u8272\u6B63\u65B9\u5411\u659C\u7DDA",
		"\u7A84\u6C34\u5E73\u7DDA",
		"\u865B\u7DDA\u5782\u76F4\u7DDA",
		"\u6C34\u5E73\u78DA\u584A",
		"\u74E6\u7247",
		"\u5927\u68CB\u76E4\u683C",

		"30%", "80%",
		"\u5BEC\u9006\u65B9\u5411\u659C\u7DDA",
		"\u6DF1\u8272\u5782\u76F4\u7DDA",
		"\u5C0F\u7DB2\u9EDE",
		"\u91DD\u7E54",
		"\u7D30\u7DB2\u7D0B",
		"\u83F1\u5F62\u5916\u6846\u7DDA",

		"40%", "90%",
		"\u5BEC\u6B63\u65B9\u5411\u659C\u7DDA",
		"\u6DF1\u8272\u6C34\u5E73\u7DDA",
		"\u5927\u7DB2\u9EDE",
		"\u683C\u5B50\u5E03",
		"\u5713\u7403",
		"\u5BE6\u5FC3\u83F1\u5F62"};

    /**
     * ListResourceBundle throws NullPointerException if any key or value here is null when it
     * loads this table, so every row needs both parts.
     */
    private Object[][] contents = { 
		{ "pattern", "\u6A23\u5F0F:" },
		{ "foreground", "\u524D\u666F:" },
		{ "background", "\u80CC\u666F:" },
		{ "patternString", patternString }
    };
}
