/*
 * Holds traditional Chinese labels for the same keys as the simplified Chinese random number
 * bundle. ResourceBundle.getBundle picks this class for a zh_TW locale and looks in the zh bundle
 * next for any key not listed here.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARandomNumberBundle_zh_TW extends ListResourceBundle {
	/**
	 * Returns the instance array itself; ListResourceBundle reads it on the first lookup and keeps
	 * its own map of the pairs.
	 */
	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
			{"Title", "亂數產 生器"},
			{"labelVariableNumber", "變數個數:"},
			{"labelRandomNumber", "亂數個數"}, {"labelDistrbution", "分配:"},
			{"panelBaseNumber", "參數"},
			{"labelRandomSeed", "亂數基值:"},
			{"panelOutputOption", " 輸出選項 "},
			{"radioBtnOuputRange", "輸出範圍:"},
			{"radioNewWorkSheet", "新工作表:"},
			{"okBtn1", "確定"},
			{"cancelBtn1", "取消"},
			{"help", "說明(H)"},
			{"item1", "均勻分配"},
			{"item2", "常態分配"},
			{"item3", "柏努力分佈"},
			{"item4", "二項式分佈"},
			{"item5", "泊松分佈"},
			{"item6", "模式分佈"},
			{"item7", "離散分佈"},
			{"indexLabel1_1", "介於"},
			{"indexLabel1_2", "到"},
			{"indexLabel2_1", "平均數="},
			{"indexLabel2_2", "標準差="},
			{"indexLabel3_1", "P值="},
			{"indexLabel4_1", "P值="},
			{"indexLabel4_2", "試驗次數="},
			{"indexLabel5_1", "平均率="},
			{"indexLabel6_1", "從"},
			{"indexLabel6_2", "到"},
			{"indexLabel6_3", "間隔"},
			{"indexLabel6_4", "重複每個數"},
			{"indexLabel6_5", "重複此數列"},
			{"indexLabel6_6", "次"},
			{"indexLabel6_7", "次"},
			{"indexLabel7_1", "數值與概率輸入範圍"}
	};


}
