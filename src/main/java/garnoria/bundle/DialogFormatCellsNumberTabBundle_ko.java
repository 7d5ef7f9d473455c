/*
 * Supplies Korean text and format tables for a number tab of a cell-format dialog through Java's
 * ListResourceBundle key lookup. Each table is a private instance field, and the contents array at
 * the end pairs a string key with each table or label. Callers fetch these with getObject or
 * getString, or with getStringArray for the one-dimensional String[] entries such as categoryData;
 * the two-dimensional tables come back as Object and must be cast to String[][]. Java runs field
 * initializers in declaration order, so contents must stay declared after every table it names, or
 * those slots would hold null. The _ko suffix is what lets ResourceBundle.getBundle choose this
 * class for a Korean locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key-to-value map from getContents on the first lookup, so nothing
 * here does work until a key is first requested.
 */
public class DialogFormatCellsNumberTabBundle_ko extends ListResourceBundle {   
	
	/**
	 * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
	 * constructor, so this constructor must stay public and take no parameters.
	 */
	public DialogFormatCellsNumberTabBundle_ko() {
		super();
	}
	
	// overrides super class     
	protected Object[][] getContents(){     
		// Returns the field itself rather than building a new array, and ListResourceBundle reads
		// it when it first builds its map. A null key or a null value in any row makes that step
		// throw NullPointerException.
		return contents;     
	}          
	
	// 범주
	private String[] categoryData = {           
			"일반",           
			"숫자",           
			"통화",           
			"회계",           
			"날짜",           
			"시간",           
			"백분율",           
			"분수",           
			"지수",           
			"텍스트",           
			"기타",           
			"사용자 정의"   
	};   
	
	// display name, symbol, symbol position
	private String[][] symbolData = {          
			{"NONE", "", "FRONT"},
			{"₩", "₩", "FRONT"},                 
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
	 * Each row pairs a sample shown to the user with the pattern that yields it, all for the date
	 * March 4, 1997. Comparing the first row's sample 1997년 3월 4일 with YYYY"년" M"월" D"일" shows
	 * that double-quoted parts are printed as they stand. It also shows that YYYY gives four year
	 * digits where YY gives 97, and that a single M or D drops the leading zero that MM/DD keeps,
	 * as in 3/4/97 against 03/04/97.
	 */
	private String[][] dateTypeData = {   
			{"1997년 3월 4일", "YYYY\"년\" M\"월\" D\"일\""},         
			{"97年 3月 4日", "YY\"年\" M\"月\" D\"日\""},            
			{"1997년 3월", "YYYY\"년\" M\"월\""},
			{"3월 4일", "M\"월\" D\"일\""},     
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
	 * The two rows differ only in their first and third entries. The label (1234) goes with the
	 * pattern (0) and the label -1234 goes with -0, so the third entry is where the negative form
	 * is chosen. The second, fourth and fifth entries are the same in both rows.
	 */
	private String[][] numberData = {     
			{"(1234)", "0", "(0)", "0", "@"},             
			{"-1234", "0", "-0", "0", "@"}            
	};        	  
	
	/**
	 * Same five-entry shape as numberData, with the token [SYMBOL] in front of the digits. In the
	 * first row the parentheses wrap the token, giving ([SYMBOL]#,##0). In the second row the
	 * minus sign comes after the token, so a negative amount shows the symbol before the sign
	 * rather than after it.
	 */
	private String[][] currencyData = {  
			{"(1234)", "[SYMBOL]#,##0", "([SYMBOL]#,##0)", "[SYMBOL]0", "@"}, 
			{"-1234", "[SYMBOL]#,##0", "[SYMBOL]-#,##0", "[SYMBOL]0", "@"}  
	};         	  
	
	
	/**
	 * Label and pattern pairs for times. The samples show that MM means minutes here next to H or
	 * SS, while in dateTypeData M/D means month. [H]:MM:SS is paired with 37:30:55, so bracketed
	 * hours run past 24 instead of wrapping. MM:SS.0 is paired with 30:55.7, so .0 adds tenths of
	 * a second.
	 */
	private String[][] timeTypeData =  {   
			{"13:30", "H:MM"},                        
			{"1:30 PM", "H:MM AM/PM"},                
			{"13:30:55", "H:MM:SS"},                  
			{"1:30:55 PM", "H:MM:SS AM/PM"},          
			{"30:55.7", "MM:SS.0"},                   
			{"37:30:55", "[H]:MM:SS"},                  
			{"1998-3-14 1:30 PM", "YYYY-M-D H:MM AM/PM"},    
			{"1998-3-14 13:30", "YYYY-M-D H:MM"},            
			{"13시 30분", "H\"시\" M\"분\""},              
			{"13시 30분 55초", "H\"시\" M\"분\" S\"초\""} 
	};   
	
	/**
	 * The number of ? marks after the slash matches the denominator width named in the label. ?/?
	 * goes with 1/4, ?/?? with 21/25, and ?/??? with 312/943. Unlike the other tables, these
	 * labels are in English rather than Korean.
	 */
	private String[][] fractionTypeData = {	
			{"Up to one digit (1/4)", "# ?/?"},
			{"Up to two digits (21/25)", "# ?/??"},
			{"Up to three digits (312/943)", "# ?/???"}
	};   
	
	/**
	 * Each 0 holds one digit place. 000-000 splits six digits three and three, and 000000-0000000
	 * splits thirteen digits six and seven around a literal hyphen.
	 */
	private String[][] specialTypeData =  {  
			{"우편 번호", "000-000"}, 
			{"주민등록번호", "000000-0000000"}      	
	};   
	
	/**
	 * A flat list of raw format codes with no sample labels, unlike the paired tables above. Codes
	 * with semicolons give separate sections for positive and negative values, and in the
	 * four-part codes a zero section and a text section follow. Take #,##0;-#,##0: 1234 shows as
	 * 1,234 and -1234 as -1,234. In Java source "\\" is a single backslash, so the stored code
	 * reads \#,##0. These date codes use lowercase letters while dateTypeData uses uppercase. The
	 * trailing comma after the last element is legal Java and adds no extra element.
	 */
	private String[] userDefineData =  {           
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
			"[h]:mm:ss",                                      
	};	  
	
	/**
	 * Each row is a key and its value, and callers must use these exact key strings. A key not
	 * found here or in a parent bundle makes getObject or getString throw
	 * MissingResourceException. If a key appeared twice, the later row would replace the earlier
	 * one in the lookup map without any error. The first nine rows hand out the table arrays
	 * themselves, and the later rows hold dialog labels and help messages. General maps to
	 * GENERAL, which is not Korean text, while categoryData shows the same category to the user as
	 * 일반. Messages split with + are joined into one constant string at compile time.
	 */
	private Object[][] contents = {
			{"categoryData",    categoryData},
			{"symbolData",      symbolData},    
			{"currencyData",    currencyData},    
			{"fractionTypeData",fractionTypeData},   
			{"numberData",      numberData},                                 
			{"specialTypeData", specialTypeData},   
			{"timeTypeData",    timeTypeData},  
			{"userDefineData",  userDefineData},	  
			{"dateTypeData",    dateTypeData},    
			
			{"General", "GENERAL"},                           	  // 일반 (format type)	  
			{"labelCategory", "범주"},
			{"titledBorder1", "보기"},                              
			{"labelType", "형식:"},
			{"buttonDelete", "삭제(D)"},                           
			{"labelDecimalPlaces", "소수 자릿수 :"}, 
			{"labelNegativeNumbers", "음수 :"}, 
			{"checkBoxSeperator", "1000 단위 구분 기호 사용"},    	  
			{"labelSymbol", "기호(S) :"},
			{"errorMsg", "입력한 표시형식이 잘못되었습니다."},         
			
			{"generalFormatMsg", "일반 셀 서식에서는 특정 서식을 지정하지 않습니다." },  // 일반셀 서식
			{"NumberFormatMsg", "숫자 서식은 일반적인 숫자를 나타내는데 사용합니다. 통화 및 " +
					"회계 표시 형식에는 화폐 가치에 대한 특수 서식이 있습니다."},       // 숫자 서식    
			{"CurrencyFormatMsg", "통화 서식은 일반 통화 수치에 사용합니다. 회계 서식을 사용하면 소수점에 " +
					"맞추어 열이 정렬됩니다."},  // 통화 서식                       
			
			{"AccountFormatMsg", "회계 서식을 사용하면 통화 기호와 소수점에 맞추어 열이 정렬됩니다."}, // 회계 서식
			{"DateFormatMsg", "날짜 서식으로 날자와 시간에 해당하는 일련의 숫자를 " +
					"날짜값으로 나타낼 수 있습니다. 시간 서식을 사용하면 시간만 나타냅니다."},   // 날짜 서식    
			{"TimeFormatMsg", "시간 서식으로 날자와 시간에 해당하는 일련의 숫자를 " +
					"시간으로 나타낼 수 있습니다." +
					"날짜 서식을 사용하면 날짜만 나타냅니다."},    // 시간 서식       
			
			{"PercentageFormatMsg", "백분율 서식을 사용하면 셀 값에 100을 곱한 값이 " +
					"백분율 기호화 함께 나타납니다."}, // 백분율 서식
			{"TextFormatMsg", "텍스트 서식으로 지정된 셀에 있는 숫자는 " +
					"텍스트로 처리되므로 입력한 대로 표시됩니다."},     // 텍스트 서식       
			{"SpecialFormatMsg", "기타 서식은 목록 및 데이터베이스 값을 찾을 때에 " +
					"사용합니다."},   // 기타 서식           
			
			{"CustomFormatMsg", "기존의 코드 중 하나를 기점으로 숫자 서식 코드를 " +
					"입력하십시오."}, // 사용자 정의
					
	  };
}
