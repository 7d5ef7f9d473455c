/*
 * Supplies the Japanese labels, messages and format tables for a number-formatting tab through the
 * ListResourceBundle mechanism. Each table is an instance array built by a field initializer. The
 * contents array at the end pairs each lookup key with either one of those tables or a single
 * label or message string. ListResourceBundle reads that array through getContents only when a key
 * is first looked up, after construction has finished, so every field is filled by then. Callers
 * fetch a table with getObject and cast it to String[] or String[][], because getString casts its
 * result to String and would throw ClassCastException for an array value.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for a Japanese locale by its _ja suffix. The class
 * has no lookup logic of its own, so every value it hands out comes from the contents table.
 */
public class DialogFormatCellsNumberTabBundle_ja extends ListResourceBundle {

    /**
     * ListResourceBundle calls this once and copies the pairs into its own map, answering later
     * lookups from that map. Replacing rows of contents after the first lookup therefore has no
     * effect, but the arrays stored as values are the same objects a caller receives.
     */
    protected Object[][] getContents() {
        // Hands back the field itself, so any caller that edits a returned table changes it for
        // every later lookup from this instance.
        return contents;
    }

    /**
     * Holds twelve category names in display order and is returned whole under the key
     * categoryData. Any code that selects a category by its position sees every later index shift
     * if an entry is inserted, removed or reordered here.
     */
    private String[] categoryData = {
        "標準",
        "数値",
        "通貨",
        "会計",
        "日付",
        "時刻",
        "パーセンテージ",
        "分数",
        "指数",
        "文字列",
        "その他",
        "ユーザー定義"
    };

    /**
     * Each row has three strings, and the symbol column already holds whatever space separates it
     * from the number. For example, Swedish stores " kr" with BACK, while Danish stores "kr " with
     * FRONT, so the spacing is chosen per row rather than by the position value. The display name
     * and the symbol can differ: "$ French(Canadian)" stores " $". After the regional names come
     * three-letter codes, each stored with one trailing space and FRONT.
     */
    private String[][] symbolData = {
        //見やすいようにカンマ区切りにてフォーマット。 // 表示対象名,通貨記号,位置の指定

        {"NONE", "", "FRONT"},
        {"¥", "¥", "FRONT"},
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
        {"S スワヒルリオ(?)", "S", "FRONT"},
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
        {"rp. Ukrainian", " rp.", "BACK"},
        {"e Macedonian(FYROM)", " e", "BACK"},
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
     * Pairs a sample date as a user would see it with the pattern that produces it; every sample
     * uses year 1997, month 3, day 4. Text inside escaped double quotes is printed literally, so
     * YYYY"年" renders 1997年. The number of M letters sets the month width: M gives 3, MM gives 03,
     * MMM gives Mar, MMMM gives March and MMMMM gives only M. YY shortens the year to 97.
     */
    private String[][] dateTypeData = {
        //見やすいようにカンマ区切りにてフォーマット。//表示対象名,正式な西暦表記
        {"1997年 3月 4日", "YYYY\"年\" M\"月\" D\"日\""},
        {"97年 3月 4日", "YY\"年\" M\"月\" D\"日\""},
        {"1997年 3月", "YYYY\"年\" M\"月\""},
        {"3月 4日", "M\"月\" D\"日\""},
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
     * Offers two choices for how negative numbers are shown, with the first column being the
     * sample text a user picks from. Both rows share the positive, zero and text patterns and
     * differ only in the negative pattern. The pattern (0) shows -1234 as (1234) in parentheses,
     * while -0 keeps the minus sign and shows -1234.
     */
    private String[][] numberData = {
        //見やすいようにカンマ区切りにてフォーマット。//表示対象名,正の数値,負の数値,ゼロの表示,文字の表示
        {"(1234)", "0", "(0)", "0", "@"},
        {"-1234", "0", "-0", "0", "@"}
    };

    /**
     * Uses the same five-column layout and the same two negative styles as numberData. Each
     * numeric pattern carries the literal marker [SYMBOL] where a currency symbol is to appear,
     * and #,##0 adds thousands grouping, so 1234 reads 1,234 after the symbol. The second row
     * places the minus sign after the marker, not before it, and the text pattern @ has no marker.
     */
    private String[][] currencyData = {
        //見やすいようにカンマ区切りにてフォーマット。//表示対象名,正の数値,負の数値,ゼロの表示,文字の表示
        {"(1234)", "[SYMBOL]#,##0", "([SYMBOL]#,##0)", "[SYMBOL]0", "@"},
        {"-1234", "[SYMBOL]#,##0", "[SYMBOL]-#,##0", "[SYMBOL]0", "@"}
    };

    /**
     * The samples use 13:30:55 with a tenth of 7. Plain H wraps at each day, while the bracketed
     * [H] keeps counting elapsed hours, which is why its sample reads 37:30:55. MM:SS.0 adds one
     * decimal place of seconds, giving 30:55.7. AM/PM switches to a twelve-hour clock, so 13:30
     * becomes 1:30 PM.
     */
    private String[][] timeTypeData = {
        //見やすいようにカンマ区切りにてフォーマット。//表示対象名,正式
        {"13:30", "H:MM"},
        {"1:30 PM", "H:MM AM/PM"},
        {"13:30:55", "H:MM:SS"},
        {"1:30:55 PM", "H:MM:SS AM/PM"},
        {"30:55.7", "MM:SS.0"},
        {"37:30:55", "[H]:MM:SS"},
        {"1998-3-14 1:30 PM", "YYYY-M-D H:MM AM/PM"},
        {"1998-3-14 13:30", "YYYY-M-D H:MM"},
        {"13時 30分", "H\"時\" M\"分\""},
        {"13時 30分 55秒", "H\"時\" M\"分\" S\"秒\""}
    };

    /**
     * The number of ? marks after the slash limits how many digits the denominator may have. One
     * mark allows 1/4, two allow 21/25 and three allow 312/943, as the sample labels show. The
     * leading # holds the whole-number part in front of the fraction.
     */
    private String[][] fractionTypeData = {
        //見やすいようにカンマ区切りにてフォーマット。//表示対象名,正式
        {"Up to one digit (1/4)", "# ?/?"},
        {"Up to two digits (21/25)", "# ?/??"},
        {"Up to three digits (312/943)", "# ?/???"}
    };

    /**
     * A 0 forces a digit to print, while # prints one only when the value has it. So 000-0000
     * always shows seven digits, split three and four, and pads with leading zeros. The
     * parentheses and hyphens in the phone pattern are printed as literal characters.
     */
    private String[][] specialTypeData = {
        //見やすいようにカンマ区切りにてフォーマット。//表示対象名,正式
        {"郵便番号", "000-0000"},
        {"電話番号(東京)", "(0###)####-####"}
    };

    /**
     * Unlike the paired tables above, this is a flat list of raw pattern strings with no separate
     * display label. A semicolon splits a pattern into sections in the same order as the columns
     * of numberData: positive, negative, zero and text. A doubled backslash in this source is a
     * single backslash in the stored pattern, which makes the character after it literal.
     * Lowercase letters such as yyyy and h:mm appear here, unlike the uppercase codes in the other
     * tables.
     */
    private String[] userDefineData = {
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
     * Java runs field initializers in textual order, so this array must stay below every table it
     * names. If it were moved above them, it would capture null references, and ListResourceBundle
     * rejects a null value with a NullPointerException on the first lookup. The first nine keys
     * map to arrays and the rest map to single strings. Keys must match what callers request
     * exactly, including case.
     */
    private Object[][] contents = {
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
        {"labelCategory", "分類"},
        {"titledBorder1", "サンプル"},
        {"labelType", "形式:"},
        {"buttonDelete", "削除(D)"},
        {"labelDecimalPlaces", "少数点以下の桁数:"},
        {"labelNegativeNumbers", "負の数の表示形式:"},
        {"checkBoxSeperator", "1000単位仕分け記号を使用する"},
        {"labelSymbol", "記号(S) :"},
        {"errorMsg", "入力した表示形式が間違いました。"},
        {"generalFormatMsg", "セルの値に対して一般の書式を適用します(特定の書式を指定しません)。"},
        {"NumberFormatMsg", "数値の表示形式を設定します。小数点位置を揃える場合は、[会計]を選択してください。"},
        {"CurrencyFormatMsg", "通貨の表示形式を設定します。小数点位置を揃える場合は、[会計]を選択してください。"},
        {"AccountFormatMsg", "[会計]は、通貨記号と小数点位置を揃えます。"},
        {"DateFormatMsg", "[日付]は、日付とシリアル番号を日付書式で表示します。ただし、アスタリスク(*)を持つアイテムは除き、書式を適用しても、オペレーティング システムの日付の並びは切り替わりません。"},
        {"TimeFormatMsg", "[時刻[は、日時とシリアル番号を日付書式で表示します。ただし、アスタリスク(*)を持つアイテムは除き、書式を適用しても、オペレーティング システムの日付または時刻の並びは切り替わりません。"},
        {"PercentageFormatMsg", "[パーセンテージ]は、セルの値の百分率にパーセンテージ記号を付けて表示します。"},
        {"TextFormatMsg", "[文字列]は、数値も文字列として扱います。セルには入力した値がそのまま表示されます。"},
        {"SpecialFormatMsg", "[その他]は、リストデータベースの管理に使用します。"},
        {"CustomFormatMsg", "元になる組み込みの表示形式を選択し、新しい表示形式を入力してください。"}
    };
}
