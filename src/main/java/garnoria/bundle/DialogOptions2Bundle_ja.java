/*
 * Supplies the Japanese text and choice lists for the same options dialog, picked by
 * ResourceBundle.getBundle for a Japanese locale through the _ja suffix. It defines the same key
 * set as the English bundle, with four keys holding arrays and the rest label strings, so the
 * dialog code reads either bundle the same way.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;
import java.util.Locale;

/**
 * Resolved for Locale.JAPAN or any Japanese locale; ListResourceBundle fills its lookup map from
 * getContents on the first key lookup.
 */
public class DialogOptions2Bundle_ja extends ListResourceBundle{
    /**
     * Returns the contents table itself, not a copy.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Direction labels in the same Down, Right, Up, Left order as the English bundle, so an index
     * stored under one locale still names the same direction after switching.
     */
    String directionList[] = new String[] {"下側","右側","上側","左側"};
        
    /**
     * The same sixteen ascending sizes, 8 to 72, as the English bundle, stored as strings that
     * callers parse.
     */
    String fontSizeLstArray[] = new String[] {"8","9","10","11","12","14","16","18","20","22","24","26","28","36","48","72"};
        
    /**
     * Each row pairs a display name with its Locale; here index 1 is Locale.JAPAN and index 2
     * Locale.KOREA, the reverse of the English bundle, so a caller should take the Locale from the
     * row rather than rely on its position.
     */
    Object langList[][] = new Object[][] {
        {"英語(English)",Locale.ENGLISH},{"日本語",Locale.JAPAN},{"韓国語",Locale.KOREA},
        {"中文(中國)",new Locale("zh","CN")},{"中文(臺灣)",new Locale("zh","TW")}
    };
    
    /**
     * Twelve custom lists split on commas into items; the first four match the English bundle's
     * first four, while the fifth, for example, splits into seven single-character weekday names.
     */
    String customListArray[] = new String[] {
        "Sun,Mon,Tue,Wed,Thu,Fri,Sat",
        "Sunday,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday",
        "Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec",
        "January,February,March,April,May,June,July,August,September,October,November,December",
        "日,月,火,水,木,金,土",
        "日曜日,月曜日,火曜日,水曜日,木曜日,金曜日,土曜日",
        "1月,2月,3月,4月,5月,6月,7月,8月,9月,10月,11月,12月",
        "一月,二月,三月,四月,五月,六月,七月,八月,九月,十月,十一月,十二月",
        "子,丑,寅,卯,辰,巳,午,末,申,西,成,亥",
        "甲,乙,丙,丁,戊,己,庚,辛,壬,癸",
        "睦月,如月,弥生,卯月,皐月,水無月,文月,葉月,長月,神無月,霜月,師走 ",
        "第1四半期､,第2四半期､,第3四半期､,第4四半期"
    };

    /**
     * Declared after the arrays so that, with fields initialized in textual order, the four array
     * entries are not null when the table is built; the rest map control keys to Japanese labels.
     */
    private Object[][] contents = {
        {"customList",customListArray},
        {"fontSize",fontSizeLstArray},
        {"langList",langList},
        {"directionList",directionList},

        {"lang","言語:"},
        {"checkBoxFormulabar","数式バー"},
        {"checkBoxStatusbar","ステータス バ-"},
        {"show","表示"},
        {"settings","設定"},
        {"windowOption","ウィンドウオプション"},
        {"checkBoxPageBreaks","改ページ"},
        {"checkBoxFormulas","数式"},
        {"checkBoxGridlines","罫線"},
        {"checkBoxRow","行列番号"},
        {"checkBoxZeroValues","ゼロ値"},
        {"checkBoxHScroll","水平スクロール バー"},
        {"checkBoxVScroll","垂直スクロール バー"},
        {"checkBoxSheetTabs","シート見出し"},
        {"checkBoxShowOutline","アウトライン記号"},
        {"labelColor","線の色:"},
        {"labelSheets","新しいブックのシート数 :"},
        {"labelFont","標準フォント :"},
        {"labelDefaulteLocation","カレンダ フォルダ名:"},
        {"labelAlternateLocation","XLSTART代替フォルダ名:"},
        {"labelUserName","ユーザー名 :"},
        {"labelSize","サイズ :"},

        {"buttonOK","OK"},
        {"buttonCancel","キャンセル"},
        {"buttonHelp","ヘルプ"},

        {"checkBoxMove","入力後にセルを移動する"},
        {"labelDirection","方向:"},

        {"title","オプション"},
        {"optionTabTitle","Sample Spreadsheet オプション"},
        {"userInfoTabTitle","ユーザー情報"},
        {"customListTabTitle","ユーザー指定リスト"},

        {"generalTab","一般"},
        {"labelName","名前"},
        {"labelInitials","名字"},
        {"labelMailingAddress","E-Mail"},
        {"loginInfoTitle","使用者設定"},
        {"labelInfo","現在のユーザー設定を変更できます。"},
        {"labelUserID","サーバ　アドレス:"},
        {"labelPassword","パスワード:"},
        {"checkBoxSavePassword","暗号保存"},
        {"checkBoxAutoLogin","自動ログイン"},
        {"buttonRestore","初期値"},
        {"notConfirm","パスワードが正しくありません。"},
        {"customListLabel","ユーザー設定リスト:"},
        {"listEntryLabel","リストの項目:"},
        {"pressLabel","リストを区切る場合は、<ENTER>キーを押します。"},
        {"importLabel","リストの取り込み元範囲:"},
        {"addBtn","追加"},
        {"deleteBtn","削除"},
        {"importBtn","インポート"},

        {"repeatCalc","反復計算"},
        {"maxRepeatNumLabel","最大反復回数:"},
        {"changeLimitLabel","変化の最大値:"},
        {"customTitle","ユーザー設定リストの取り込み"},
        {"importListLabel","リストの取り込み元範囲"},
        {"rowRadioBtn","行"},
        {"columnRadioBtn","列"},

        {"viewTab","表示"},
        {"editTab","編集"},
        {"saveTab","保存"},
        {"languageTab","言語"},

        {"systemFontRadioBtn","システム フォント使用(S)"},
        {"javaFontRadioBtn","ジャバ フォント使用(J)"},
        {"autoSaveSpaceChkBox","自動バックアップ"},

        {"saveLabel","次の形式で保存:"},
        {"sNameLabel","名前(N):"},
        {"fNameLabel","頭文字(I):"},
        {"emailLabel","電子メール:"},
        {"serverAddTextField","server.example"},
        {"labelHostName","サーバーアドレス:"},
        {"autoSavePanel","自動保存"},
        {"fontPanel","フォント"},
        {"minuteLabel","分ごとに行う"},
        {"multiLang","多国語選択"},
        {"passwordSave","暗号化して保存する"},
        {"fileSaveType","次の形式で保存:"},
        {"calc","計算方法"},
        {"dubusic","二着式"},
        {"sebulsic","世閥式"},
        {"invalidNumber","範囲に当たる数を入力してください!"},
        {"NOT_TEXT_IGNORE_CELL","リストには単純な文字列が入力されているセルだけが取り込まれます。"},

        {"cbStandard","標準"}
    };
}
