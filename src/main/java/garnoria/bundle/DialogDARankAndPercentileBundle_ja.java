/*
 * Japanese labels for the rank and percentile keys. Key str holds a String array, so
 * getString("str") throws ClassCastException while getStringArray returns it.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARankAndPercentileBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Has four entries, like the other locales' arrays, so each position carries the same meaning
	 * in every translation.
	 */
	String[] labels = {"番号", "列", "順位", "パーセント"};
	private Object[][] contents = {
			{"Title", "順位と百分位数"},
			{"panelInput", "入力元"},
			{"lebelInputRange", "入力範囲:"},
			{"labelDataDirection", "データ方向:"},
			{"radioRow", "行"},
			{"radioCol", "列"},
			{"chkUseFirstRow", "先頭行をラベルとして使用する"},
			{"chkUseFirstCol", "先頭列をラベルとして使用する"},
			{"panelOutputOption", "出力オプション"},
			{"radioBtnOuputRange", "出力先:"},
			{"radioNewWorkSheet", "新規又は次のワークシート:"},
			{"okBtn1", "OK"},
			{"cancelBtn1", "キャンセル"},
			{"help", "ヘルプ(H)"},
			{"str", labels}
	};

}
