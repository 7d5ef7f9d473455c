/*
 * Supplies Traditional Chinese (Taiwan) labels and value lists for an options dialog.
 * ResourceBundle.getBundle picks this class for the zh_TW locale by its name suffix.
 * ListResourceBundle builds its key table from getContents. customList, fontSize and directionList
 * hold String arrays, and langList holds an Object[][]; read these with getObject (or
 * getStringArray for the String arrays), since getString on them throws ClassCastException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptions2Bundle_zh_TW extends ListResourceBundle{

	/**
	 * ListResourceBundle reads this only after construction, so every field initializer below has
	 * already run.
	 */
	protected Object[][] getContents(){
		return this.contents;
	}
	/**
	 * Same order as the English calculation-tab array (Down, Right, Up, Left), so index 0 means
	 * down in every locale.
	 */
	String[] directionList = new String[]{"下","右","上","左"};
	/**
	 * Sixteen strings rising from 8 to 72; they are text, so a caller that needs numbers must
	 * parse them.
	 */
	String[] fontSizeLstArray = new String[] {"8","9","10","11","12","14","16","18","20","22","24","26","28","36","48","72"};
	/**
	 * Each row pairs a display name with its Locale; Locale.ENGLISH has no country, while KOREA
	 * and JAPAN are ko_KR and ja_JP.
	 */
	Object[][] langList = new Object[][] {
			{"英語(English)",java.util.Locale.ENGLISH},
			{"中文(台灣)",new java.util.Locale("zh","TW")},
			{"韓國語",java.util.Locale.KOREA},
			{"日本語",java.util.Locale.JAPAN},
			{"中國語(中國)",new java.util.Locale("zh","CN")}
	};

	/**
	 * Each element is one whole list in a single comma-separated string; splitting the first on
	 * commas gives 7 items, the month entries give 12.
	 */
	String[] customListArray = new String[]{
			"Sun,Mon,Tue,Wed,Thu,Fri,Sat",
			"Sunday,Monday,Thesday,Wednewday,Thursday,Friday,Saturday",
			"Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec",
			"January,February,March,April,May,June,July,August,September,October,November,December",
			"日,一,二,三,四,五,六",
			"星期日,星期一,星期二,星期三,星期四,星期五,星期六",
			"一月,二月,三月,四月,五月,六月,七月,八月,九月,十月,十一月,十二月",
			"第一季,第二季,第三季,第四季",
			"正月,二月,三月,四月,五月,六月,七月,八月,九月,十月,十一月,臘月",
			"子,醜,寅,卯,辰,巳,午,末,申,西,成,亥",
			"甲,乙,丙,丁,戊,己,庚,辛,壬,葵",
			"1月,2月,3月,4月,5月,6月,7月,8月,9月,10月,11月,12月",
			"1四分期,2四分期,3四分期,4四分期",
			"甲子,乙丑,丙,丁,戊辰,己,庚午,辛末,葵申,聖酉,甲戌,乙亥"
	};

	/**
	 * Must stay below the arrays it references: instance initializers run top to bottom, so moving
	 * it up would store nulls, which ListResourceBundle rejects with NullPointerException.
	 */
	private Object[][] contents = new Object[][]{
		{"customList",customListArray},
		{"fontSize",fontSizeLstArray},
		{"langList",langList},
		{"directionList",directionList},
		{"lang","使用語言:"},
		{"checkBoxFormulabar","資料編輯列"},
		{"checkBoxStatusbar","狀態列"},
		{"show","顯示"},
		{"settings","設定"},
		{"windowOption","視窗選項"},
		{"checkBoxPageBreaks","自動分頁線"},
		{"checkBoxFormulas","公式"},
		{"checkBoxGridlines","格線"},
		{"checkBoxRow","列於欄標題"},
		{"checkBoxZeroValues","零值"},
		{"checkBoxHScroll","水平卷軸"},
		{"checkBoxVScroll","垂直卷軸"},
		{"checkBoxSheetTabs","工作表索引標籤"},
		{"checkBoxShowOutline","分級符號"},
		{"labelColor","格線色彩 :"},
		{"labelSheets","新活頁薄內的工作表 :"},
		{"labelFont","標準字型 :"},
		{"labelDefaulteLocation","預設檔案位置 :"},
		{"labelAlternateLocation","啟動時,開啟所有檔案於 :"},
		{"labelUserName","使用者名稱 :"},
		{"labelSize","大小 :"},
		{"buttonOK","確定"},
		{"buttonCancel","取消"},
		{"buttonHelp","說明"},
		{"checkBoxMove","按<Enter>鍵後,移移動選定範圍"},
		{"labelDirection","方向:"},
		{"title","選項"},
		{"optionTabTitle","Exemplar Calc 選項"},
		{"userInfoTabTitle","使用者資料"},
		{"customListTabTitle","自定清單"},
		{"labelName","名稱"},
		{"labelInitials","標題"},
		{"labelMailingAddress","地址"},
		{"loginInfoTitle","使用者設定"},
		{"labelInfo","可以改變當前使用者設定."},
		{"labelUserID","User ID:"},
		{"labelPassword","加密:"},
		{"checkBoxSavePassword","加密儲存"},
		{"checkBoxAutoLogin","自動登錄"},
		{"buttonRestore","最初值"},
		{"notConfirm","密碼錯誤."},
		{"generalTab","普通"},
		{"customListLabel","自訂清單 :"},
		{"listEntryLabel","清單專案:"},
		{"pressLabel","要輸入下一個清單專案,請按<ENTER>鍵."},
		{"importLabel","彙入清單來源 :"},
		{"addBtn","新增"},
		{"deleteBtn","刪除"},
		{"importBtn","彙入"},
		{"repeatCalc","反複運算"},
		{"maxRepeatNumLabel","最高次數:"},
		{"changeLimitLabel","C最大誤差 :"},
		{"customTitle","插入使用者目錄"},
		{"importListLabel","選取目錄範圍"},
		{"rowRadioBtn","列"},
		{"columnRadioBtn","欄"},
		{"viewTab","檢視"},
		{"editTab","編輯"},
		{"saveTab","儲存"},
		{"languageTab","語言"},
		{"systemFontRadioBtn","使用系統字型(S)"},
		{"javaFontRadioBtn","使用Java基本字型(J)"},
		{"autoSaveSpaceChkBox","自動儲存間距:"},
		{"saveLabel","以下例形式儲存:"},
		{"sNameLabel","名字(N):"},
		{"fNameLabel","姓:"},
		{"emailLabel","E-Mail:"},
		{"serverAddTextField","office.exemplar.example"},
		{"labelHostName","伺服器位址:"},
		{"autoSavePanel","自動儲存"},
		{"fontPanel","字型"},
		{"minuteLabel","分"},
		{"multiLang","多國語選擇"},
		{"passwordSave","加密儲存"},
		{"calc","計算"},
		{"dubusic","雙重"},
		{"sebulsic","三重"},
		{"invalidNumber","請輸入範圍內的數位!"},
		{"NOT_TEXT_IGNORE_CELL","沒有文字的儲存格被忽略了"},
		{"cbStandard","標準"}
	};
}
