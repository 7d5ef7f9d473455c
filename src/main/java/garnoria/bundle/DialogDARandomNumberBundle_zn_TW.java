/*
 * Maps the same form keys to a second set of traditional Chinese wordings, with item1 to item7
 * naming seven distributions. Going by its class-name suffix, getBundle loads it only for a locale
 * whose language code is zn and whose country is TW.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARandomNumberBundle_zn_TW extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Lookups match keys exactly; a key absent from this table, such as help, is searched in
	 * parent bundles and otherwise raises MissingResourceException.
	 */
	private Object[][] contents = {
			{"Title", "亂數產生器"},
			{"labelVariableNumber", "變數個數:"},
			{"labelRandomNumber", "亂數個數"}, {"labelDistrbution", "分配:"},
			{"panelBaseNumber", "參數"},
			{"labelRandomSeed", "亂數基值:"},
			{"panelOutputOption", " 輸出選項 "},
			{"radioBtnOuputRange", "輸出範圍:"},
			{"radioNewWorkSheet", "新工作表:"},
			{"okBtn1", "確定"},
			{"cancelBtn1", "取消"},
			{"item1", "均勻分配"},
			{"item2", "常態分配"},
			{"item3", "白努力分配"},
			{"item4", "二項分配"},
			{"item5", "波氏分配"},
			{"item6", "複製分配"},
			{"item7", "離散分配"},
			{"indexLabel1_1", "介於"},
			{"indexLabel1_2", "到"},
			{"indexLabel2_1", "平均數="},
			{"indexLabel2_2", "標準差="},
			{"indexLabel3_1", "P值="},
			{"indexLabel4_1", "P值="},
			{"indexLabel4_2", "實驗的次數="},
			{"indexLabel5_1", "平均率="},
			{"indexLabel6_1", "從"},
			{"indexLabel6_2", "到"},
			{"indexLabel6_3", "間隔"},
			{"indexLabel6_4", "重複每個數"},
			{"indexLabel6_5", "重複此數列"},
			{"indexLabel6_6", "次"},
			{"indexLabel6_7", "次"},
			{"indexLabel7_1", "值及機率:"}
	};


}
