/*
 * Supplies the Simplified Chinese text and format tables for a cell-format dialog's number tab as
 * a java.util.ListResourceBundle. The private arrays hold category names, currency symbols,
 * sample-and-pattern pairs and custom format codes. contents then binds each array, plus the plain
 * label and message strings, to a lookup key. ResourceBundle reads that key table through
 * getContents. A caller therefore gets either a String or an array back, depending on the key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Locale variant picked by ResourceBundle name lookup; the _zh suffix makes it a candidate for
 * Chinese locales. Every key it defines must be present for the dialog code that reads it, since a
 * missing key surfaces as MissingResourceException rather than a fallback value.
 */
public class DialogFormatCellsNumberTabBundle_zh extends ListResourceBundle {
	/**
	 * ListResourceBundle calls this lazily on the first key lookup and copies the pairs into its
	 * own map, so later edits to contents after that point are not seen. A null key or null value
	 * in any row makes that first lookup throw NullPointerException.
	 */
	protected Object [][] getContents() {
		return contents;
	}
	
	/**
	 * Category names in list order, twelve entries running from the general format through the
	 * custom one. Each name is a plain display string; fetch it with
	 * getStringArray("categoryData"), which casts the value to String[].
	 */
	private String [] categoryData = {
		"常规 ", "数值", "货币", "会计专用", "日期", "时间", "百分比", "分数", "科学记数", "文本", "特殊", "自定义"}; 
	
	/**
	 * Each row has three strings: the label shown in the symbol list, the symbol text with any
	 * padding space kept inside it, and FRONT or BACK naming the side of the number it goes on.
	 * For example, {"DM German(Standard)", " DM", "BACK"} carries its separating space at the
	 * start of the symbol text. The first row, NONE, has an empty symbol. Rows are
	 * two-dimensional, so callers need getObject plus a cast to String[][] rather than
	 * getStringArray.
	 */
	private String [][] symbolData = {
		{"NONE", "", "FRONT"}, 
		{"￥", "￥", "FRONT"}, 
		{"$", "$", "FRONT"},
		{"US$", "US$", "FRONT"}, 
		{"$ Malay(Brunei)", "$", "FRONT"}, 
		{"$ English(Caribbean)", "$", "FRONT"},
		{"₩ Korean", "₩", "FRONT"},
		{"$ English(Auttralian)", "$", "FRONT"},
		{"$ English(Canadian)", "$", "FRONT"},
		{"$ English(NewZealand)", "$", "FRONT"},
		{"$ English(United States)", "$", "FRONT"},
		{"$ French(Canadian)", " $", "BACK"},
		{"$ Spanish(Argentina)", "$ ", "FRONT"},
		{"$ Spanish(Chile)", "$ ", "FRONT"},
		{"$ Spanish(Columbia)", "$ ", "FRONT"},
		{"$ Spanish(Mexico)", "$", "FRONT"},
		{"$ Spanish(Puerto Rico)", "$ ", "FRONT"},
		{"$b Spanish(Bolivia)", "$b ", "FRONT"},
		{"$U Spanish(Uruguay)", "$U ", "FRONT"},
		{"¢ Spanish(Costa Rica)", "¢", "FRONT"},
		{"¢ Spanish(El Salvador)", "¢", "FRONT"},
		{"£ English(United Kingdom)", "£", "FRONT"},
		{"€ Euro(€123)", "€ ", "FRONT"},
		{"€ Euro(123€)", "€", "BACK"},
		{"B/. Spanish(Panama)", "B/. ", "FRONT"},
		{"BF Dutch(Belgian)", " BF", "BACK"},
		{"Bs Spanish(Venezuela)", "Bs ", "FRONT"},
		{"BZ$ English(Belize)", "BZ$", "FRONT"},
		{"C$ Spanish(Nicaragua)", " C$", "FRONT"},
		{"CHF Germa(Liechtenstein)", "CHF ", "FRONT"},
		{"DM German(Standard)", " DM", "BACK"},
		{"Esc. Portugese(Standard)", " Esc.", "BACK"},
		{"F French(Luxembourg)", " F", "BACK"},
		{"F French(Standard)", " F", "BACK"},
		{"F German(Luxembourg)", " F", "BACK"},
		{"F French(Monaco)", " F", "BACK"},
		{"FB French(Belgian)", " FB", "BACK"},
		{"fl Dutch(Standard)", "fl ", "FRONT"},
		{"Gs Spanish(Paraguay)", "Gs ", "FRONT"},
		{"IR£ English(Ireland)", "IR£", "FRONT"},
		{"J$ English(Jamaica)", "J$", "FRONT"},
		{"kr Danish", "kr ", "FRONT"},
		{"kr Norwegian(Bokmal)", "kr ", "BACK"},
		{"kr Norwegian(Nynorsk)", "kr ", "BACK"},
		{"kr Swedish", " kr", "BACK"},
		{"kr Faeroes", "kr ", "FRONT"},
		{"kr. Icelandic", " kr.", "BACK"},
		{"L. Italian(Standard)", "L. ", "FRONT"},
		{"L. Spanish(Honduras)", "L. ", "FRONT"},
		{"mk Finnish", " mk", "BACK"},
		{"mk Swedish(Finland)", " mk", "BACK"},
		{"öS German(Austrian)", "öS ", "FRONT"},
		{"Php English(Philippine)", "Php", "FRONT"},
		{"pta Basque", " pta", "BACK"},
		{"pta Catalan", " pta", "BACK"},
		{"pta Spanish(International Sort)", " pta", "BACK"},
		{"pta Spanish(Traditional Sort)", " pta", "BACK"},
		{"Q Spanish(Guatemala)", "Q", "FRONT"},
		{"R Republic of South Africa", "R ", "FRONT"},
		{"R Malay(Malaysia)", "R", "FRONT"},
		{"R English(South Africa)", "R ", "FRONT"},
		{"R$ Portuguese(Brazilian)", "R$ ", "FRONT"},
		{"RD$ Spanish(Dominican Republic)", "RD$", "FRONT"},
		{"Rp Indonesian", "Rp", "FRONT"},
		{"S Swahili", "S", "FRONT"},
		{"S/. Spanish(Ecuador)", "S/. ", "FRONT"},
		{"S/. Spanish(Peru)", "S/. ", "FRONT"},
		{"SFr. French(Swiss)", "SFr. ", "FRONT"},
		{"SFr. German(Swiss)", "SFr. ", "FRONT"},
		{"SFr. Italian(Swiss)", "SFr. ", "FRONT"},
		{"SIT Slovenian", " SIT", "BACK"},
		{"Sk Slovak", " Sk", "BACK"},
		{"TT$ English(Trinidad)", "TT$", "FRONT"},
		{"zl Polish", " zl", "BACK"},
		{"Δρχ Greek", " Δρχ", "BACK"},
		{"rpн. Ukrainian", " rpн.", "BACK"},
		{"ден Macedonian(FYROM)", " ден", "BACK"},
		{"jib Bulgarian", " jib", "BACK"},
		{"p. Belarusian", " p.", "BACK"},
		{"p. Russian", "p.", "BACK"},
		{"Z$ English(Zimbabwe)", "Z$", "FRONT"},
		{"ADP", "ADP ", "FRONT"},
		{"AED", "AED ", "FRONT"},
		{"AFA", "AFA ", "FRONT"},
		{"ALL", "ALL ", "FRONT"},
		{"AMD", "AMD ", "FRONT"},
		{"ANG", "ANG ", "FRONT"},
		{"AON", "AON ", "FRONT"},
		{"ARS", "ARS ", "FRONT"},
		{"ATS", "ATS ", "FRONT"},
		{"AUD", "AUD ", "FRONT"},
		{"AWG", "AWG ", "FRONT"},
		{"AZM", "AZM ", "FRONT"},
		{"BBD", "BBD ", "FRONT"},
		{"BDT", "BDT ", "FRONT"},
		{"BEF", "BEF ", "FRONT"},
		{"BGL", "BGL ", "FRONT"},
		{"BHD", "BHD ", "FRONT"},
		{"BIF", "BIF ", "FRONT"},
		{"BMD", "BMD ", "FRONT"},
		{"BND", "BND ", "FRONT"},
		{"BOB", "BOB ", "FRONT"},
		{"BOV", "BOV ", "FRONT"},
		{"BRL", "BRL ", "FRONT"},
		{"BSD", "BSD ", "FRONT"},
		{"BTN", "BTN ", "FRONT"},
		{"BWP", "BWP ", "FRONT"},
		{"BYB", "BYB ", "FRONT"},
		{"BZD", "BZD ", "FRONT"},
		{"CAD", "CAD ", "FRONT"},
		{"CHF", "CHF ", "FRONT"},
		{"CLF", "CLF ", "FRONT"},
		{"CLP", "CLP ", "FRONT"},
		{"CNY", "CNY ", "FRONT"},
		{"COP", "COP ", "FRONT"},
		{"CRC", "CRC ", "FRONT"},
		{"CUP", "CUP ", "FRONT"},
		{"CVE", "CVE ", "FRONT"},
		{"CYP", "CYP ", "FRONT"},
		{"CZK", "CZK ", "FRONT"},
		{"DEM", "DEM ", "FRONT"},
		{"DJF", "DJF ", "FRONT"},
		{"DKK", "DKK ", "FRONT"},
		{"DOP", "DOP ", "FRONT"},
		{"DZD", "DZD ", "FRONT"},
		{"ECS", "ECS ", "FRONT"},
		{"ECV", "ECV ", "FRONT"},
		{"EEK", "EEK ", "FRONT"},
		{"EGP", "EGP ", "FRONT"},
		{"ESP", "ESP ", "FRONT"},
		{"ETB", "ETB ", "FRONT"},
		{"EUR", "EUR ", "FRONT"},
		{"FIM", "FIM ", "FRONT"},
		{"FJD", "FJD ", "FRONT"},
		{"FKP", "FKP ", "FRONT"},
		{"FRP", "FRP ", "FRONT"},
		{"GBP", "GBP ", "FRONT"},
		{"GHC", "GHC ", "FRONT"},
		{"GIP", "GIP ", "FRONT"},
		{"GMD", "GMD ", "FRONT"},
		{"GNF", "GNF ", "FRONT"},
		{"GRD", "GRD ", "FRONT"},
		{"GTQ", "GTQ ", "FRONT"},
		{"GWP", "GWP ", "FRONT"},
		{"GYD", "GYD ", "FRONT"},
		{"HKD", "HKD ", "FRONT"},
		{"HNL", "HNL ", "FRONT"},
		{"HRK", "HRK ", "FRONT"},
		{"HTG", "HTG ", "FRONT"},
		{"HUF", "HUF ", "FRONT"},
		{"IDR", "IDR ", "FRONT"},
		{"IEP", "IEP ", "FRONT"},
		{"ILS", "ILS ", "FRONT"},
		{"INR", "INR ", "FRONT"},
		{"IQD", "IQD ", "FRONT"},
		{"IRR", "IRR ", "FRONT"},
		{"ISK", "ISK ", "FRONT"},
		{"ITL", "ITL ", "FRONT"},
		{"JMD", "JMD ", "FRONT"},
		{"JOD", "JOD ", "FRONT"},
		{"JPY", "JPY ", "FRONT"},
		{"KAF", "KAF ", "FRONT"},
		{"KES", "KES ", "FRONT"},
		{"KGS", "KGS ", "FRONT"},
		{"KHR", "KHR ", "FRONT"},
		{"KMF", "KMF ", "FRONT"},
		{"KPW", "KPW ", "FRONT"},
		{"KRW", "KRW ", "FRONT"},
		{"KWD", "KWD ", "FRONT"},
		{"KYD", "KYD ", "FRONT"},
		{"KZT", "KZT ", "FRONT"},
		{"LAK", "LAK ", "FRONT"},
		{"LBP", "LBP ", "FRONT"},
		{"LKR", "LKR ", "FRONT"},
		{"LRD", "LRD ", "FRONT"},
		{"LSL", "LSL ", "FRONT"},
		{"LTL", "LTL ", "FRONT"},
		{"LUF", "LUF ", "FRONT"},
		{"LVL", "LVL ", "FRONT"},
		{"LYD", "LYD ", "FRONT"},
		{"MAD", "MAD ", "FRONT"},
		{"MDL", "MDL ", "FRONT"},
		{"MGF", "MGF ", "FRONT"},
		{"MKD", "MKD ", "FRONT"},
		{"MMK", "MMK ", "FRONT"},
		{"MNT", "MNT ", "FRONT"},
		{"MOP", "MOP ", "FRONT"},
		{"MRO", "MRO ", "FRONT"},
		{"MTL", "MTL ", "FRONT"},
		{"MUR", "MUR ", "FRONT"},
		{"MVR", "MVR ", "FRONT"},
		{"MWK", "MWK ", "FRONT"},
		{"MXN", "MXN ", "FRONT"},
		{"MYR", "MYR ", "FRONT"},
		{"MZM", "MZM ", "FRONT"},
		{"NAD", "NAD ", "FRONT"},
		{"NGN", "NGN ", "FRONT"},
		{"NIO", "NIO ", "FRONT"},
		{"NLG", "NLG ", "FRONT"},
		{"NOK", "NOK ", "FRONT"},
		{"NPR", "NPR ", "FRONT"},
		{"NTD", "NTD ", "FRONT"},
		{"NZD", "NZD ", "FRONT"},
		{"OMR", "OMR ", "FRONT"},
		{"PAB", "PAB ", "FRONT"},
		{"PEN", "PEN ", "FRONT"},
		{"PGK", "PGK ", "FRONT"},
		{"PHP", "PHP ", "FRONT"},
		{"PKR", "PKR ", "FRONT"},
		{"PLN", "PLN ", "FRONT"},
		{"PTE", "PTE ", "FRONT"},
		{"PYG", "PYG ", "FRONT"},
		{"QAR", "QAR ", "FRONT"},
		{"ROL", "ROL ", "FRONT"},
		{"RUR", "RUR ", "FRONT"},
		{"RWF", "RWF ", "FRONT"},
		{"SAR", "SAR ", "FRONT"},
		{"SBD", "SBD ", "FRONT"},
		{"SCR", "SCR ", "FRONT"},
		{"SDD", "SDD ", "FRONT"},
		{"SDP", "SDP ", "FRONT"},
		{"SEK", "SEK ", "FRONT"},
		{"SGD", "SGD ", "FRONT"},
		{"SHP", "SHP ", "FRONT"},
		{"SIT", "SIT ", "FRONT"},
		{"SKK", "SKK ", "FRONT"},
		{"SLL", "SLL ", "FRONT"},
		{"SOS", "SOS ", "FRONT"},
		{"SRG", "SRG ", "FRONT"},
		{"STD", "STD ", "FRONT"},
		{"SVC", "SVC ", "FRONT"},
		{"SYP", "SYP ", "FRONT"},
		{"SZL", "SZL ", "FRONT"},
		{"THB", "THB ", "FRONT"},
		{"TJR", "TJR ", "FRONT"},
		{"TMM", "TMM ", "FRONT"},
		{"TND", "TND ", "FRONT"},
		{"TOP", "TOP ", "FRONT"},
		{"TRE", "TRE ", "FRONT"},
		{"TRL", "TRL ", "FRONT"},
		{"TTD", "TTD ", "FRONT"},
		{"TZS", "TZS ", "FRONT"},
		{"UAK", "UAK ", "FRONT"},
		{"UGX", "UGX ", "FRONT"},
		{"USD", "USD ", "FRONT"},
		{"USN", "USN ", "FRONT"},
		{"USS", "USS ", "FRONT"},
		{"UYU", "UYU ", "FRONT"},
		{"UZS", "UZS ", "FRONT"},
		{"VEB", "VEB ", "FRONT"},
		{"VND", "VND ", "FRONT"},
		{"VUV", "VUV ", "FRONT"},
		{"WST", "WST ", "FRONT"},
		{"XAF", "XAF ", "FRONT"},
		{"XAG", "XAG ", "FRONT"},
		{"XAU", "XAU ", "FRONT"},
		{"XB5", "XB5 ", "FRONT"},
		{"XBA", "XBA ", "FRONT"},
		{"XBB", "XBB ", "FRONT"},
		{"XBC", "XBC ", "FRONT"},
		{"XCD", "XCD ", "FRONT"},
		{"XDR", "XDR ", "FRONT"},
		{"XEU", "XEU ", "FRONT"},
		{"XFO", "XFO ", "FRONT"},
		{"XFU", "XFU ", "FRONT"},
		{"XOF", "XOF ", "FRONT"},
		{"XPD", "XPD ", "FRONT"},
		{"XPF", "XPF ", "FRONT"},
		{"XPT", "XPT ", "FRONT"},
		{"XRE", "XRE ", "FRONT"},
		{"XTS", "XTS ", "FRONT"},
		{"XXX", "XXX ", "FRONT"},
		{"YER", "YER ", "FRONT"},
		{"YUN", "YUN ", "FRONT"},
		{"ZAL", "ZAL ", "FRONT"},
		{"ZAR", "ZAR ", "FRONT"},
		{"ZMK", "ZMK ", "FRONT"},
		{"ZRN", "ZRN ", "FRONT"},
		{"ZWD", "ZWD ", "FRONT"}
	};
	
	/**
	 * Pairs of a rendered sample and the format pattern that produces it, all drawn from one fixed
	 * sample moment. Literal CJK characters are wrapped in escaped double quotes so the pattern
	 * treats them as text rather than tokens. For example, YYYY"年" M"月" D"日" keeps 年, 月 and 日
	 * literal. Tokens here are upper case, unlike the lower-case codes in userDefineData.
	 */
	private String [][] dateTypeData = {
		{"1997年3月4日", "YYYY\"年\" M\"月\" D\"日\""},
		{"97年 3月 4日", "YY\"年\" M\"月\" D\"日\""}, 
		{"1997年3月", "YYYY\"年\" M\"月\""}, 
		{"3月4日", "M\"月\" D\"日\""}, 
		{"97-3-4", "YY-M-D"},
		{"97-3-4 1:30 PM", "YY-M-D H:MM AM/PM"},
		{"97-3-4 13:30", "YY-M-D HH:MM"},
		{"97/3/4", "YY/M/D"},
		{"1997-3-4", "YYYY-M-D"},
		{"1997/3/4", "YYYY/M/D"},
		{"3/4", "M/D"},
		{"3/4/97", "M/D/YY"},
		{"03/04/97", "MM/DD/YY"},
		{"4-Mar", "D-MMM"},
		{"4-Mar-97", "D-MMM-YY"},
		{"04-Mar-97", "DD-MMM-YY"},
		{"Mar-97", "MMM-YY"},
		{"March-97", "MMMM-YY"},
		{"M", "MMMMM"},
		{"M-97", "MMMMM-YY"}
	};
	
	/**
	 * Each row gives a sample of how negative numbers look, then four codes in the order of
	 * spreadsheet format sections: positive, negative, zero and text (@). The first row shows
	 * negatives in parentheses, e.g. (0) gives (1234); the second uses a leading minus.
	 */
	private String [][] numberData = {
		{"(1234)", "0", "(0)", "0", "@"},
		{"-1234", "0", "-0", "0", "@"}
	};
	
	/**
	 * Same five-column layout as numberData, with [SYMBOL] as a token inside each code that stands
	 * in place of a currency symbol. The symbol text comes from symbolData. The first row wraps
	 * the whole negative code in parentheses; the second puts the minus sign after the symbol.
	 */
	private String [][] currencyData = {
		{"(1234)", "[SYMBOL]#,##0", "([SYMBOL]#,##0)", "[SYMBOL]0", "@"},
		{"-1234", "[SYMBOL]#,##0", "[SYMBOL]-#,##0", "[SYMBOL]0", "@"}
	};

	
	/**
	 * Sample and pattern pairs for the time category. [H]:MM:SS shows elapsed hours past 24, so
	 * 37:30:55 is possible. MM:SS.0 adds one tenth-of-a-second digit, giving 30:55.7. Quoted 时, 分
	 * and 秒 are literals, as in dateTypeData.
	 */
	private String [][] timeTypeData = {
		{"13:30", "H:MM"},
		{"1:30 PM", "H:MM AM/PM"},
		{"13:30:55", "H:MM:SS"},
		{"1:30:55 PM", "H:MM:SS AM/PM"},
		{"30:55.7", "MM:SS.0"},
		{"37:30:55", "[H]:MM:SS"},
		{"1998-3-14 1:30 PM", "YYYY-M-D H:MM AM/PM"},
		{"1998-3-14 13:30", "YYYY-M-D H:MM"},
		{"13时30分", "H\"时\" M\"分\""},
		{"13时30分55秒", "H\"时\" M\"分\" S\"秒\""}
	};
	
	/**
	 * Each row holds an English label and a fraction code. The number of ? placeholders after the
	 * slash caps the denominator's digit count: one ? allows up to 1/4-style denominators, three
	 * allow 312/943.
	 */
	private String [][] fractionTypeData = {
		{"Up to one digit (1/4)", "# ?/?"}, 
		{"Up to two digits (21/25)", "# ?/??"},
		{"Up to three digits (312/943)", "# ?/???"}
	};
	
	/**
	 * Label and pattern pairs where every 0 forces a digit to be shown. So 000-000 always prints
	 * six digits split three and three, padding short values with leading zeros.
	 */
	private String [][] specialTypeData = {
		{"邮政编码", "000-000"},
		{"居民身份证号", "000000-0000000"}
	};
	
	/**
	 * Format codes listed under the custom category, in display order, beginning with General.
	 * Semicolons split a code into positive;negative;zero;text sections. _ followed by a character
	 * leaves a gap as wide as that character, so _- pads by one minus sign. In Java source, \\ is
	 * a single backslash, which escapes the next character in the code; "\\#,##0" is the code
	 * \#,##0. Entries may repeat, and a repeat appears as its own list item.
	 */
	private String [] userDefineData = {
		"General",
		"0",
		"0.00",
		"#,##0",
		"#,##0.00",
		
		"_- #,##0_-;- #,##0_-;_- -_-;_-@_-",
		"_- #,##0.00_-;- #,##0.00_-;_- -??_-;_-@_-",
		"_-\\ #,##0_-;-\\ #,##0_-;_-\\ -_-;_-@_-",
		"_-\\ #,##0.00_-;-\\ #,##0.00_-;_-\\ -??_-;_-@_-",
				
		"#,##0;-#,##0",
		"#,##0.00;-#,##0.00",
		"\\#,##0;-\\#,##0",
		"\\#,##0.00;-\\#,##0.00",
		
		"0%",
		"0.00%",
		"0.00E+00",
		"##0.0E+0",
		
		"# ?/?",
		"# ??/??",
		
		"$#,##0_);($#,##0)",
		"$#,##0.00_);($#,##0.00)",
		
		"yyyy-mm-dd",
		"yyyy/mm/dd",
		"yyyy-mm-dd",
		"mm-dd",
		"mm-dd-yy",
		"dd-mmm-yy",
		"dd-mmm",
		"dd-mm-dddd",
		"mmm-yy",
		
		"h:mm AM/PM",
		"h:mm:ss AM/PM",
		"h:mm",
		"h:mm:ss",
		"yyyy-mm-dd h:mm",
		"mm:ss",
		"mm:ss.0",
		
		"@",
		"[h]:mm:ss"
	};
	
	/**
	 * Key table returned by getContents. It must stay declared after the arrays it names: Java
	 * runs field initializers in textual order and rejects a forward reference by simple name.
	 * Values mix String, String[] and String[][], so each reader must cast to the type its key
	 * holds. Keys compare case-sensitively, so General and generalFormatMsg are distinct. A
	 * repeated key would leave only the later row in the lookup map. The labels with a letter in
	 * parentheses, such as 删除(D), embed their mnemonic in the text itself.
	 */
	private Object [][] contents = {
			{"categoryData", categoryData},
			{"symbolData", symbolData},
			{"currencyData", currencyData},
			{"fractionTypeData", fractionTypeData},
			{"numberData", numberData},
			{"specialTypeData", specialTypeData},
			{"timeTypeData", timeTypeData},
			{"userDefineData", userDefineData},
			{"dateTypeData", dateTypeData},
			{"General", "GENERAL"},
			{"labelCategory", "分类"},
			{"titledBorder1", "示例"},
			{"labelType", "类型:"},
			{"buttonDelete", "删除(D)"},
			{"labelDecimalPlaces", "小数位数:"},
			{"labelNegativeNumbers", "负数:"},
			{"checkBoxSeperator", "使用千位分隔符(,)"},
			{"labelSymbol", "货币符号(S):"},
			{"errorMsg", "输入的形式错误."}, 
			{"generalFormatMsg", "常规单元格格式不包含任何特定的数字格式。"}, 
			{"NumberFormatMsg", "数值格式用于一般数字的表示。货币和会计格式则提供货币值计算的专用格式。"}, 
			{"CurrencyFormatMsg", "货币格式用于表示一般货币数值。会计格式可以对一列数值进行小数点对齐。"}, 
			{"AccountFormatMsg", "会计格式可对一列数值进行货币符号和小数点对齐。"}, 
			{"DateFormatMsg", "日期格式把日期时间系列数显示为日期值，使用时间格式将只显示时间部分。"}, 
			{"TimeFormatMsg", "时间格式把日期和时间序列数显示为时间值。使用日期格式将只显示日期部分。"}, 
			{"PercentageFormatMsg", "百分比格式将单元格中数值乘以100，并以百分数形式显示。"}, 
			{"TextFormatMsg", "在文本单元格格式中，数字作为文本处理。"}, 
			{"SpecialFormatMsg", "特殊格式可用于跟踪数据清单及数据库的值。"}, 
			{"CustomFormatMsg", "以现有格式为基础，生成自定义的数字格式。"}
	};
}
